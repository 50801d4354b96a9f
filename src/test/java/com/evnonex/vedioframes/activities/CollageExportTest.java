/*
 * Runs the whole Done path of CollageVideoActivity once. A two-frame grid gets a real ffmpeg clip
 * in one frame and a photo in the other. Next_btn then starts the render, and the test polls until
 * MuxAudioVideoActivity is started and probes the file named in its "filepath" extra. The loading
 * and the render both run off the main thread, so every wait sleeps and then drains the main
 * looper. Native graphics mode makes bitmaps hold real pixels.
 */
package com.evnonex.vedioframes.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import com.evnonex.vedioframes.R;
import com.evnonex.vedioframes.TestMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageExportTest {

    @Before
    public void setUp() {
        TestMedia.useStorage();
        // Storage permissions are granted up front, as an installed app holding them would have.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A video frame and a photo frame, then Done: ffmpeg renders the collage and the add-music screen gets it. */
    @Test
    public void doneRendersTheCollageAndOpensAddMusic() throws Exception {
        File clip = TestMedia.video("export.mp4", 2, 160);
        File photo = TestMedia.make("export.jpg", "-f", "lavfi", "-i", "color=red:size=300x200", "-frames:v", "1");
        // Gives the shadow MediaMetadataRetriever a frame at time 1 for this path, so frame
        // lookups on the clip return a bitmap.
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 1, Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888));
        CollageVideoActivity activity = Robolectric.buildActivity(CollageVideoActivity.class,
                new Intent().putExtra("gridNum", 2)).setup().get();
        ViewGroup videoFrame = activity.findViewById(R.id.two_one);
        videoFrame.performClick();
        // The frame is tapped first and the pick result is then delivered straight to
        // onActivityResult with code 200, so the picker screen is skipped.
        activity.onActivityResult(200, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        // A child view in the frame shows that the clip has loaded; the wait gives up after 200
        // rounds of 50 ms, about 10 s.
        for (int i = 0; i < 200 && videoFrame.getChildCount() == 0; i++) idle();
        activity.findViewById(R.id.two_two).performClick();
        // The photo arrives the way the crop screen returns it: request 300 with an "imagePath"
        // extra.
        activity.onActivityResult(300, Activity.RESULT_OK, new Intent().putExtra("imagePath", photo.getPath()));

        activity.findViewById(R.id.Next_btn).performClick();
        Intent started = null;
        // Up to 1200 rounds of 50 ms, about a minute, because the whole collage is encoded before
        // the next screen opens.
        for (int i = 0; i < 1200 && started == null; i++) {
            idle();
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(MuxAudioVideoActivity.class.getName(), started.getComponent().getClassName());
        String probe = TestMedia.probe(new File(started.getStringExtra("filepath")));
        // The output must be a square whose side is the screen view's width in pixels, and its
        // first stream must be video.
        int side = activity.findViewById(R.id.screen).getWidth();
        assertTrue(probe, probe.startsWith("codec_type=video\nwidth=" + side + "\nheight=" + side + "\n"));
        // The collage is expected to last 15 s even though the source clip lasts 2 s.
        assertTrue(probe, probe.contains("duration=15.0"));
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
