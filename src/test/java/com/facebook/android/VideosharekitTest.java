/*
 * A Robolectric test that the share screen, given a file path, at once offers the file through a
 * chooser started for result and closes when that chooser returns. The file need not exist, since
 * the test never creates it.
 */
package com.facebook.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class VideosharekitTest {

    @Test
    public void sharesTheVideoThroughAChooserAndFinishes() {
        File video = new File("/storage/VideoCollage/1.mp4");
        Videosharekit activity = Robolectric.buildActivity(Videosharekit.class,
                new Intent().putExtra("filepath", video.getPath())).setup().get();
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // The wrapped SEND intent carries a video/ MIME type and the file: URI of the path as its
        // stream.
        Intent send = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getType().startsWith("video/"));
        assertEquals(Uri.fromFile(video), send.getParcelableExtra(Intent.EXTRA_STREAM));

        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        // An OK result finishes the screen, even though the result intent here is null.
        assertTrue(activity.isFinishing());
    }
}
