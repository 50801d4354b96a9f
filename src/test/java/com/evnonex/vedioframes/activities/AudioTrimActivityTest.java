/*
 * Drives AudioTrimActivity on a real 30-second mp3 made by ffmpeg, with every ShadowMediaPlayer
 * reporting 30000 ms. start opens the screen with the "audioPath" extra, fires the VideoView's
 * prepared listener by hand and drains the main looper, so that playback and the duration labels
 * are set. Tests then drag the range bar, press trim and poll until the activity finishes. They
 * check the result code, the returned path and the cut file's length through ffprobe. Other tests
 * cover cancel, unreadable or missing audio, and the ad popup.
 */
package com.evnonex.vedioframes.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.evnonex.vedioframes.R;
import com.evnonex.vedioframes.TestMedia;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AudioTrimActivityTest {

    /**
     * Rebuilt in every setUp; the fixed name means each run overwrites the same file.
     */
    private File audio;

    @Before
    public void setUp() throws Exception {
        TestMedia.useStorage();
        audio = TestMedia.audio("trim_song.mp3", 30);
        // Robolectric plays no sound: every player reports the 30 s of the test's file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
    }

    private AudioTrimActivity start() {
        return start(audio);
    }

    private AudioTrimActivity start(File audio) {
        AudioTrimActivity activity = Robolectric.buildActivity(AudioTrimActivity.class,
                new Intent().putExtra("audioPath", audio.getPath())).setup().get();
        VideoView videoView = activity.findViewById(R.id.videoView);
        // Robolectric's VideoView never prepares by itself, so the test calls the listener the
        // activity registered. It passes null for the player, so this works only while that
        // listener does not use its argument.
        shadowOf(videoView).getOnPreparedListener().onPrepared(null);
        // Runs whatever the prepared listener posted to the main thread, such as starting playback
        // and filling the labels.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // The touch lands at the view's vertical centre, with equal down and event times and no
        // meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0));
    }

    @Test
    public void trimFromSecondFiveReturnsFifteenSeconds() throws Exception {
        AudioTrimActivity activity = start();
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals("0:30", ((TextView) activity.findViewById(R.id.editText2)).getText().toString());
        View bar = ((ViewGroup) activity.findViewById(R.id.rangeView)).getChildAt(0);
        // The test takes the thumb radius as a third of the bar's height and the track as running
        // from radius to width - radius. Second s then sits at radius + (width - 2*radius) * s /
        // 30; for a 300x30 bar that gives 10 + 280 * 5.5 / 30 ≈ 61.3.
        float radius = bar.getHeight() / 3f;

        // The press starts on the left thumb at 0:00 and the release drags it to 5.5 s. Aiming
        // mid-second lets pixel rounding still show "0:05".
        touch(bar, MotionEvent.ACTION_DOWN, radius);
        touch(bar, MotionEvent.ACTION_UP, radius + (bar.getWidth() - 2 * radius) * 5.5f / 30);
        assertEquals("0:05", ((TextView) activity.findViewById(R.id.editText1)).getText().toString());
        // The cut is expected to last 15 s from the 0:05 start. Both 15.0 and 14.9 are accepted
        // because the encoded mp3 can fall just short.
        trim(activity);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The trimmed file comes back in the same "audioPath" extra that the screen was opened
        // with.
        File out = new File(shadowOf(activity).getResultIntent().getStringExtra("audioPath"));
        assertTrue(out.getName().endsWith(".mp3"));
        String probe = TestMedia.probe(out);
        assertTrue(probe, probe.contains("duration=15.0") || probe.contains("duration=14.9"));
    }

    private static void trim(AudioTrimActivity activity) throws Exception {
        activity.findViewById(R.id.trimButton).performClick();
        // The cut runs off the main thread, so the loop sleeps and then drains posted work. It
        // gives up after 300 rounds of 100 ms, about 30 s, and the caller's result checks then
        // fail.
        for (int i = 0; i < 300 && !activity.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void failedCutReturnsTheOriginalAudio() throws Exception {
        File broken = new File(TestMedia.STORAGE, "trim_broken.mp3");
        // Text bytes still open the screen, because the shadow player reports 30 s for any source;
        // only the ffmpeg cut fails, and the original path must come back.
        Files.write(broken.toPath(), "not audio".getBytes());
        AudioTrimActivity activity = start(broken);
        trim(activity);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals(broken.getPath(), shadowOf(activity).getResultIntent().getStringExtra("audioPath"));
    }

    @Test
    public void cancelReturnsTheOriginalAudio() {
        AudioTrimActivity activity = start();
        activity.findViewById(R.id.cancelButton).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals(audio.getPath(), shadowOf(activity).getResultIntent().getStringExtra("audioPath"));
    }

    @Test
    public void missingOrUnplayableAudioFinishesWithToast() {
        // With no "audioPath" extra at all, the screen must finish during setup with the toast.
        AudioTrimActivity activity = Robolectric.buildActivity(AudioTrimActivity.class, new Intent()).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals("Invalid audio file.", ShadowToast.getTextOfLatestToast());

        // Makes setDataSource on this path throw, which is the unplayable case.
        ShadowMediaPlayer.addException(DataSource.toDataSource(audio.getPath()), new IOException("cannot open"));
        // A screen that finishes in onCreate is not resumed.
        activity = Robolectric.buildActivity(AudioTrimActivity.class, new Intent().putExtra("audioPath", audio.getPath())).create().get();
        assertTrue(activity.isFinishing());
        assertEquals("Invalid audio file.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adPopupOpensWithHeadlineAndCloses() {
        // Any non-null drawable serves as the ad icon; 8x8 is the smallest cheap choice.
        BitmapDrawable icon = new BitmapDrawable(null, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // Sets the ad that the next opened screen receives, so the popup has content to show.
        MobileAds.setNextAd(new UnifiedNativeAd("Ad headline", "Ad body", "Install",
                new NativeAd.Image(icon), Collections.<NativeAd.Image>emptyList(), false));
        AudioTrimActivity activity = start();
        View popupButton = activity.findViewById(R.id.popupButton);
        View container = activity.findViewById(R.id.layoutContainer);
        assertEquals(View.VISIBLE, popupButton.getVisibility());

        popupButton.performClick();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals("Ad headline", ((TextView) container.findViewById(R.id.popup_appinstall_headline)).getText().toString());

        container.findViewById(R.id.close_ad_popup).performClick();
        assertEquals(View.GONE, container.getVisibility());

        // An ad without an icon shows the bundled one.
        MobileAds.setNextAd(new UnifiedNativeAd("Ad headline", "Ad body", "Install",
                null, Collections.<NativeAd.Image>emptyList(), false));
        // A second screen opened with an icon-less ad must still show the popup button and not
        // fail.
        assertEquals(View.VISIBLE, start().findViewById(R.id.popupButton).getVisibility());
    }
}
