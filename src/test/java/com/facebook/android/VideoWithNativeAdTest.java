/*
 * Robolectric tests of the result screen that plays a finished video beside native ads. Each test
 * writes a clip and starts the activity with its path and a native-ad ID extra. It then either
 * drives the play, video and done controls or checks how an ad fills its views. An AdMob ad queued
 * on MobileAds before start fills the ad container, and a Facebook native ad is bound to a
 * separately inflated ad unit through the static inflateAd.
 */
package com.facebook.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.evnonex.vedioframes.R;
import com.evnonex.vedioframes.TestMedia;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class VideoWithNativeAdTest {

    private File video;

    @Before
    public void setUp() throws Exception {
        TestMedia.useStorage();
        video = TestMedia.video("result_clip.mp4", 2, 64);
    }

    private VideoWithNativeAd start() {
        // start() queues no ad, so a test that needs one must queue it before calling start(), as
        // admobAdFillsTheAdContainer does.
        return Robolectric.buildActivity(VideoWithNativeAd.class, new Intent()
                .putExtra("filepath", video.getPath()).putExtra("nativeAd2", "YOUR_NATIVE_AD_ID_2")).setup().get();
    }

    @Test
    public void playsTheVideoAndDoneOpensShareScreen() {
        VideoWithNativeAd activity = start();
        activity.findViewById(R.id.play).performClick();
        VideoView videoView = activity.findViewById(R.id.videoView);
        // The shadow records the path handed to the VideoView, so this shows that play loaded the
        // file named in the extra.
        assertEquals(video.getPath(), shadowOf(videoView).getVideoPath());
        assertTrue(videoView.isPlaying());

        activity.findViewById(R.id.done_btn).performClick();
        // Runs anything the click posted before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Videosharekit.class.getName(), share.getComponent().getClassName());
        // The share screen receives the same filepath extra, unchanged.
        assertEquals(video.getPath(), share.getStringExtra("filepath"));
    }

    @Test
    public void tapOnTheVideoPlaysItUncovered() {
        VideoWithNativeAd activity = start();
        VideoView videoView = activity.findViewById(R.id.videoView);
        videoView.performClick();
        assertEquals(video.getPath(), shadowOf(videoView).getVideoPath());
        assertTrue(videoView.isPlaying());
        // The view's background must end as a transparent ColorDrawable, so whatever covered the
        // video before the tap is cleared; the cast fails if some other kind of drawable is left.
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) videoView.getBackground()).getColor());
    }

    @Test
    public void admobAdFillsTheAdContainer() {
        BitmapDrawable icon = new BitmapDrawable(null, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        MobileAds.setNextAd(new UnifiedNativeAd("Ad headline", "Ad body", "Install",
                new com.google.android.gms.ads.formats.NativeAd.Image(icon),
                Collections.<com.google.android.gms.ads.formats.NativeAd.Image>emptyList(), false));
        LinearLayout container = start().findViewById(R.id.nativeAdContainer);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals("Ad headline", ((TextView) container.findViewById(R.id.popup_appinstall_headline)).getText().toString());
        // BitmapDrawable keeps Object equality, so the icon view must show the very drawable that
        // was wrapped in the ad's image.
        assertEquals(icon, ((ImageView) container.findViewById(R.id.popup_appinstall_app_icon)).getDrawable());
    }

    @Test
    public void inflateAdFillsTheFacebookAdView() throws Exception {
        VideoWithNativeAd activity = start();
        // Writes a 40x40 red still image from arguments in ffmpeg's syntax. The cover below is a
        // 120x60 blue one, and the Image objects carry the same sizes.
        File icon = TestMedia.make("fb_icon.png", "-f", "lavfi", "-i", "color=c=red:s=40x40", "-frames:v", "1");
        File cover = TestMedia.make("fb_cover.png", "-f", "lavfi", "-i", "color=c=blue:s=120x60", "-frames:v", "1");
        com.facebook.ads.NativeAd ad = new com.facebook.ads.NativeAd("FB title", "FB body", "Open",
                new com.facebook.ads.NativeAd.Image(icon.getPath(), 40, 40),
                new com.facebook.ads.NativeAd.Image(cover.getPath(), 120, 60));
        // Inflated with no parent, so the ad views exist only in this detached tree.
        View adView = activity.getLayoutInflater().inflate(R.layout.native_ad_unit, null);

        VideoWithNativeAd.inflateAd(ad, adView, activity);
        assertEquals("FB title", ((TextView) adView.findViewById(R.id.nativeAdTitle)).getText().toString());
        assertEquals("FB body", ((TextView) adView.findViewById(R.id.nativeAdBody)).getText().toString());
        TextView action = adView.findViewById(R.id.nativeAdCallToAction);
        assertEquals("Open", action.getText().toString());
        assertEquals(View.VISIBLE, action.getVisibility());
        assertNotNull(((ImageView) adView.findViewById(R.id.nativeAdIcon)).getDrawable());
        ImageView media = adView.findViewById(R.id.nativeAdMedia);
        // The media image keeps the cover's 60-pixel height. So it was decoded from the cover
        // path, not scaled and not swapped with the 40x40 icon.
        assertEquals(60, ((BitmapDrawable) media.getDrawable()).getBitmap().getHeight());
    }
}
