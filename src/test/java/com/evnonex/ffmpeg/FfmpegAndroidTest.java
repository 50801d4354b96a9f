/*
 * Checks that building and starting LaunchActivity leaves an ffmpeg executable in the app's files
 * directory that runs and prints its version banner.
 */
package com.evnonex.ffmpeg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evnonex.vedioframes.activities.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FfmpegAndroidTest {

    @Test
    public void startingAnActivityInstallsARunnableFfmpeg() throws Exception {
        Activity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        File ffmpeg = new File(activity.getFilesDir(), "ffmpeg");
        // Merging stderr into stdout captures the banner whichever stream it is written to.
        Process p = new ProcessBuilder(ffmpeg.getPath(), "-version").redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        // The exit code is checked first; the next assert shows the whole output if the banner is
        // missing.
        assertEquals(0, p.waitFor());
        assertTrue(out, out.startsWith("ffmpeg version"));
    }
}
