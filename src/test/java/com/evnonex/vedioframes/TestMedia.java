/*
 * Builds real media files for the Robolectric tests by running the machine's ffmpeg, and keeps
 * them all in one temporary folder that is created when the class loads and shared by the whole
 * run. Each test calls useStorage first so that external storage points at that folder. After
 * that, make writes STORAGE/name, while video and audio are fixed recipes built on make. probe
 * reads back stream and duration facts through ffprobe, so a test can check what the app itself
 * wrote.
 */
package com.evnonex.vedioframes;

import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Test media made with the machine's ffmpeg, in one external-storage folder for the whole run. */
public final class TestMedia {

    /** AppUtils reads the external storage folder once, so every test uses this one. */
    public static final File STORAGE = createStorage();

    /**
     * A static initialiser cannot throw checked exceptions, so the failure is wrapped, and the
     * whole class then fails to load.
     */
    private static File createStorage() {
        try {
            return Files.createTempDirectory("storage").toFile();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Points Environment.getExternalStorageDirectory() at STORAGE; call in @Before. */
    public static void useStorage() {
        ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath());
    }

    /** Runs "ffmpeg -y args... STORAGE/name" and returns the file it wrote. */
    public static File make(String name, String... args) throws Exception {
        File out = new File(STORAGE, name);
        // "-y" overwrites a file of the same name, so helpers that reuse a name on every call keep
        // working; "-v error" keeps the log down to real errors.
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-v", "error"));
        cmd.addAll(Arrays.asList(args));
        cmd.add(out.getPath());
        // Merging stderr into stdout and reading all of it before waitFor stops ffmpeg from
        // blocking on a full pipe, and keeps its text for the failure message.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String log = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) throw new AssertionError("ffmpeg failed: " + log);
        return out;
    }

    /** A clip of the given seconds and size: a test pattern with a sine tone. */
    public static File video(String name, int seconds, int size) throws Exception {
        // Both inputs run for the given seconds and "-shortest" ends the file with the shorter
        // stream; for example, video("export.mp4", 2, 160) gives a 160x160 clip of 2 s at 10 fps.
        return make(name, "-f", "lavfi", "-i", "testsrc=size=" + size + "x" + size + ":rate=10:duration=" + seconds,
                "-f", "lavfi", "-i", "sine=duration=" + seconds, "-c:v", "libx264", "-pix_fmt", "yuv420p",
                "-preset", "ultrafast", "-c:a", "aac", "-shortest");
    }

    /** An mp3 tone of the given seconds. */
    public static File audio(String name, int seconds) throws Exception {
        // ffmpeg picks the container and codec from the extension of the output name.
        return make(name, "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds);
    }

    /** What ffprobe says of a file: one "codec_type=..." line a stream and "duration=..." of the file. */
    public static String probe(File f) throws Exception {
        // With noprint_wrappers the output is bare key=value lines: the entries of each stream
        // first, then the file's duration. The exit code is not checked, so errors show up only as
        // text in the result.
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,width,height:format=duration",
                "-of", "default=noprint_wrappers=1", f.getPath()).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        p.waitFor();
        return out;
    }
}
