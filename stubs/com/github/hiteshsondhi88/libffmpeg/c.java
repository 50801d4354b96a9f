// Stand-in for the loader of the FFmpegAndroid library (com.writingminds:FFmpegAndroid), which is
// not served. Instead of unpacking a bundled binary, it links the machine's own ffmpeg (found on
// PATH) to <filesDir>/ffmpeg, where the app's commands run it.
package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;

import com.github.hiteshsondhi88.libffmpeg.a.a_2;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class c {
    private final Context context;

    private c(Context context) {
        this.context = context;
    }

    public static c a(Context context) {
        return new c(context);
    }

    /** Puts ffmpeg at filesDir/ffmpeg, then calls b() and c(), or a() if that fails. */
    public void a(g handler) throws a_2 {
        File source = null;
        String path = System.getenv("PATH");
        for (String dir : (path == null ? "" : path).split(File.pathSeparator)) {
            File candidate = new File(dir, "ffmpeg");
            if (candidate.isFile() && candidate.canExecute()) {
                source = candidate;
                break;
            }
        }
        if (source == null) {
            throw new a_2("no ffmpeg on PATH");
        }
        File target = new File(context.getFilesDir(), "ffmpeg");
        try {
            Files.deleteIfExists(target.toPath());
            Files.createSymbolicLink(target.toPath(), source.getAbsoluteFile().toPath());
        } catch (IOException e) {
            handler.a();
            return;
        }
        handler.b();
        handler.c();
    }
}
