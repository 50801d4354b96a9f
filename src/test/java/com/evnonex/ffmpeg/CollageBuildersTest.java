/*
 * Runs each of the 45 collage command builders through reflection, executes the command with
 * ffmpeg, and checks the output. For every builder, it works out the frame count from the
 * parameter count, fills the frame paths and crop arrays, appends the shared trailing arguments,
 * runs the process and probes the file. Failures are gathered and checked only at the end, so one
 * run reports every broken layout together.
 */
package com.evnonex.ffmpeg;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.evnonex.vedioframes.TestMedia;
import com.evnonex.vedioframes.activities.CollageVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Robolectric provides the activity on which the builders are invoked.
 */
@RunWith(RobolectricTestRunner.class)
public class CollageBuildersTest {

    /** The builder CollageExportTask calls for layout N, at index N-1. */
    private static final String[] BUILDERS = {"buildSingleCommand", "buildSplitCommand", "buildTwoClipCollageArgs",
            "buildTriplePaneCommand", "buildThreeClipCollageArgs", "buildTriplePaneLayout", "buildTripleMosaicCommand",
            "buildThreeClipGridCommand", "buildThreeClipCommand", "buildTripleGridCommand", "buildShortTopRightCommand",
            "buildThreeClipLeftCommand", "buildNarrowBottomRightCommand", "buildThreeClipCornerCommand", "buildShortTopLeftCommand",
            "buildFourPaneCommand", "buildFourClipCollageArgs", "buildQuadPaneLayout", "buildQuadMosaicCommand",
            "buildQuadPaneCommand", "buildFourClipCommand", "buildSplitMiddleColumnCommand", "buildQuadGridCommand",
            "buildSplitLeftColumnCommand", "buildFourClipGridCommand", "buildFourColumnsCommand", "buildFourClipStackCommand",
            "buildWideTopThreeBottomCommand", "buildShortTopLeftBottomRightCommand", "buildShortBottomLeftTopRightCommand", "buildWideTopLeftGridCommand",
            "buildNarrowTopLeftGridCommand", "buildSmallTopMiddleCommand", "buildSmallBottomMiddleCommand",
            "buildLowerRightLayoutCommand", "buildUpperRightLayoutCommand", "buildLeftStackLayoutCommand",
            "buildLeftStackWideLayoutCommand", "buildFivePaneCommand", "buildFiveClipCollageArgs", "buildFivePaneLayout",
            "buildFivePaneGridLayout", "buildWideMiddleRowCommand", "buildFiveClipCommand", "buildTwoLeftThreeRightCommand"};

    @Before
    public void setUp() {
        TestMedia.useStorage();
    }

    /**
     * Every layout's command, with clips (cropped as computeCropRect gives it, the first one rotated)
     * and a photo in its frames, encodes a 15 s 120x120 video that keeps every crop.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void everyLayoutEncodesASquareVideoWithItsCrops() throws Exception {
        String clip = TestMedia.video("clip.mp4", 2, 160).getPath();
        String photo = TestMedia.make("photo.jpg", "-f", "lavfi", "-i", "testsrc=size=160x120", "-frames:v", "1").getPath();
        // Builders are looked up on FfmpegAndroid but invoked on this activity, which must
        // therefore be an instance of it.
        CollageVideoActivity activity = Robolectric.buildActivity(CollageVideoActivity.class,
                new Intent().putExtra("gridNum", 1)).setup().get();
        File out = new File(TestMedia.STORAGE, "layout.mp4");
        List<String> failures = new ArrayList<>();
        for (int n = 1; n <= 45; n++) {
            String name = BUILDERS[n - 1];
            // Looked up by name among the public methods, inherited ones included.
            Method builder = Arrays.stream(FfmpegAndroid.class.getMethods()).filter(m -> m.getName().equals(name)).findFirst().get();
            // Builders take the size, then one path per frame, one crop per frame and five
            // trailing arguments. A two-frame builder therefore has 10 parameters, giving (10 - 6)
            // / 2 = 2.
            int clips = (builder.getParameterCount() - 6) / 2;
            Object[] args = new Object[builder.getParameterCount()];
            // The output side length that the probe expects for both width and height.
            args[0] = 120;
            // A single-frame layout still gets the clip, so at least one crop is checked.
            int cropped = Math.max(1, clips - 1);
            for (int k = 0; k < clips; k++) {
                // The last frame of two or more holds the photo; the others the clip, panned (5,4) at zoom 2
                // over 80x60 clip pixels.
                args[1 + k] = k < cropped ? clip : photo;
                // The expected filter is crop=80:60:10:8, with the origin at twice the pan, as in
                // PanZoomView; the photo frame gets no crop.
                args[1 + clips + k] = k < cropped ? new float[]{5, 4, 2, 80, 60} : null;
            }
            // Shared trailing arguments; the first rotation entry turns the first frame's clip,
            // and the empty ones leave the others as they are.
            Object[] tail = {4, "#FF0000", 1.0F, new String[]{"transpose=1,", "", "", "", ""}, out.getPath()};
            // Placed right after the crops, starting at index 1 + 2 * clips.
            System.arraycopy(tail, 0, args, 1 + 2 * clips, tail.length);
            List<String> cmd = (List<String>) builder.invoke(activity, args);
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            // Output is read before waitFor, so a full pipe cannot stall the process.
            String log = new String(p.getInputStream().readAllBytes());
            String graph = cmd.get(cmd.indexOf("-filter_complex") + 1);
            // On failure, the last 300 characters of the log take the probe text's place in the
            // report.
            String probe = p.waitFor() == 0 ? TestMedia.probe(out) : log.substring(Math.max(0, log.length() - 300));
            if (!probe.contains("width=120\nheight=120") || !probe.contains("duration=15.0")
                    || graph.split("crop=80:60:10:8", -1).length - 1 != cropped) {
                failures.add("layout " + n + " " + name + ": " + probe);
            }
        }
        // Comparing with an empty string puts every failure line into the assertion message.
        assertEquals("", String.join("\n", failures));
    }
}
