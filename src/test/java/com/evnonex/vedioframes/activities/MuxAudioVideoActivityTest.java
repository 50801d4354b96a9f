/*
 * Robolectric tests of the screen that puts a picked audio track onto a video. setUp writes a test
 * video and opens the activity on its path. pick() taps Add Audio and answers the document picker,
 * and trim() checks the trim screen the activity then opens and answers it. next() taps Next and
 * waits for the result screen, returning the file that screen was handed. The result arrives
 * asynchronously, so next() polls with real sleeps, and outputs are checked by probing their
 * streams and duration.
 */
package com.evnonex.vedioframes.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evnonex.vedioframes.R;
import com.evnonex.vedioframes.TestMedia;
import com.evnonex.vedioframes.utils.AppUtils;
import com.facebook.android.VideoWithNativeAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MuxAudioVideoActivityTest {

    /**
     * The ad test replaces this with activities built after queuing an ad, and the helpers always
     * act on the current one.
     */
    private MuxAudioVideoActivity activity;
    private File video;

    @Before
    public void setUp() throws Exception {
        TestMedia.useStorage();
        video = TestMedia.video("mux_clip.mp4", 2, 64);
        activity = Robolectric.buildActivity(MuxAudioVideoActivity.class,
                new Intent().putExtra("filepath", video.getPath())).setup().get();
    }

    /** Taps Add Audio and answers the picker as the documents UI does for a file on primary storage. */
    private void pick(File file) {
        // Registers a 2000 ms duration with no preparation delay for this path. This lets a
        // MediaPlayer that the activity points at the file prepare it under Robolectric.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        tap(R.id.audiobtn);
        ShadowActivity shadow = shadowOf(activity);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        // The document ID primary:<name>, with the colon escaped as %3A, is the form the documents
        // UI gives for a file at the top of primary storage. The activity must turn it back into
        // the file's path, which trim() then checks in the audioPath extra.
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(
                Uri.parse("content://com.android.externalstorage.documents/document/primary%3A" + file.getName())));
    }

    /** Answers the trim screen the picked audio opened. */
    private void trim(File audio, int resultCode, File result) {
        // The trim screen is started for result with request code 5. Its answer is fed back as if
        // it had returned, carrying the path in the same audioPath extra it was sent.
        ShadowActivity.IntentForResult trim = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AudioTrimActivity.class.getName(), trim.intent.getComponent().getClassName());
        assertEquals(5, trim.requestCode);
        assertEquals(audio.getPath(), trim.intent.getStringExtra("audioPath"));
        shadowOf(activity).receiveResult(trim.intent, resultCode, new Intent().putExtra("audioPath", result.getPath()));
    }

    private void tap(int id) {
        // Runs everything posted to the main looper within one second of paused clock before the
        // tap, so work the activity scheduled earlier is done first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
    }

    /** Taps Next and waits for the result screen; returns the file it was given. */
    private File next() throws Exception {
        // Drops intents started earlier, so only one started by this tap is returned.
        shadowOf(activity).clearNextStartedActivities();
        tap(R.id.nextbtn);
        // Up to 600 rounds of 100 ms, about a minute in all. Each round runs what background work
        // has posted to the main looper, then sleeps in real time, because the clock-only idle
        // gives other threads no time.
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                assertEquals(VideoWithNativeAd.class.getName(), started.getComponent().getClassName());
                return new File(started.getStringExtra("filepath"));
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no result screen");
    }

    @Test
    public void trimmedAudioIsMuxedIntoNewVideo() throws Exception {
        File audio = TestMedia.audio("mux_song.mp3", 20);
        pick(audio);
        trim(audio, Activity.RESULT_OK, TestMedia.audio("mux_trimmed.mp3", 3));

        File out = next();
        assertTrue(out.getPath().startsWith(AppUtils.FOLDER_PATH));
        String probe = TestMedia.probe(out);
        // The probe must show both a video and an audio stream and a duration starting 3. That is
        // the length passed for the trimmed file returned from trim, not the 20 passed for the
        // picked song.
        assertTrue(probe, probe.contains("codec_type=video") && probe.contains("codec_type=audio") && probe.contains("duration=3."));
    }

    @Test
    public void newPickAfterCancelledTrimMuxesTheNewAudio() throws Exception {
        File first = TestMedia.audio("mux_first.mp3", 8);
        pick(first);
        trim(first, Activity.RESULT_OK, TestMedia.audio("mux_first_trim.mp3", 3));
        // This first result screen is only waited for; its file is not checked.
        next();

        File second = TestMedia.audio("mux_second.mp3", 6);
        pick(second);
        // Cancelling the trim hands back the untrimmed pick, and the output must then be 6 s long.
        // So neither the earlier 3 s trim nor the first song may linger in the activity's state.
        trim(second, Activity.RESULT_CANCELED, second);
        File out = next();
        assertTrue(out.getPath().startsWith(AppUtils.FOLDER_PATH));
        String probe = TestMedia.probe(out);
        assertTrue(probe, probe.contains("codec_type=audio") && probe.contains("duration=6."));
    }

    @Test
    public void failedMuxOpensTheVideoAgainOnTheNextTap() throws Exception {
        File broken = new File(TestMedia.STORAGE, "mux_broken.mp3");
        Files.write(broken.toPath(), "not audio".getBytes());
        pick(broken);
        trim(broken, Activity.RESULT_CANCELED, broken);
        // Muxing the unreadable audio ends with the original video being handed on. The second tap
        // shows that the failure leaves nothing behind that changes the next attempt.
        assertEquals(video, next());
        assertEquals(video, next());
    }

    @Test
    public void nextWithoutAudioOpensTheOriginalVideo() throws Exception {
        assertEquals(video, next());
    }

    @Test
    public void textFileIsRefused() throws Exception {
        File text = new File(TestMedia.STORAGE, "notes.txt");
        text.createNewFile();
        pick(text);
        assertEquals("Audio format not supported,supports only MP3,M4A,AAC,WAV files", ShadowToast.getTextOfLatestToast());
        // No trim screen was requested, so the refusal happens before AudioTrimActivity is
        // reached.
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void adPopupOpensWithHeadlineAndClosesByButtonAndBack() {
        UnifiedNativeAd ad = new UnifiedNativeAd("Ad headline", "Ad body", "Install", new NativeAd.Image(
                new BitmapDrawable(null, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))), Collections.<NativeAd.Image>emptyList(), false);
        // The ad is queued before a new activity is built, so it must be picked up while that
        // activity starts.
        MobileAds.setNextAd(ad);
        activity = Robolectric.buildActivity(MuxAudioVideoActivity.class,
                new Intent().putExtra("filepath", video.getPath())).setup().get();
        View container = activity.findViewById(R.id.layoutContainer);
        tap(R.id.popupButton);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals("Ad headline", ((TextView) container.findViewById(R.id.popup_appinstall_headline)).getText().toString());

        MobileAds.setNextAd(ad);
        container.findViewById(R.id.close_ad_popup).performClick();
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.popupButton).getVisibility());
        tap(R.id.popupButton);
        // Back with the popup open only hides the popup; the activity must not finish.
        activity.onBackPressed();
        assertEquals(View.GONE, container.getVisibility());
        assertTrue(!activity.isFinishing());

        // An ad without an icon shows the bundled one.
        MobileAds.setNextAd(new UnifiedNativeAd("Ad headline", "Ad body", "Install",
                null, Collections.<NativeAd.Image>emptyList(), false));
        activity = Robolectric.buildActivity(MuxAudioVideoActivity.class,
                new Intent().putExtra("filepath", video.getPath())).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.popupButton).getVisibility());
    }
}
