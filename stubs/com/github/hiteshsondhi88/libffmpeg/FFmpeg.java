// Stand-in for the loader of the FFmpegAndroid library (com.writingminds:FFmpegAndroid), which is
// not served. Instead of unpacking a bundled binary, it links the machine's own ffmpeg (found on
// PATH) to <filesDir>/ffmpeg, where the app's commands run it.
package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;

import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class FFmpeg {
    private final Context context;

    private FFmpeg(Context context) {
        this.context = context;
    }

    public static FFmpeg getInstance(Context context) {
        // Each call builds a new object, unlike the library, which hands back one shared instance.
        return new FFmpeg(context);
    }

    /** Puts ffmpeg at filesDir/ffmpeg, then calls onSuccess() and onFinish(), or onFailure() if that fails. */
    public void loadBinary(LoadBinaryResponseHandler handler) throws FFmpegNotSupportedException {
        // Runs on the calling thread and returns only after the handler calls; the library does
        // this work in a background task.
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
            throw new FFmpegNotSupportedException("no ffmpeg on PATH");
        }
        File target = new File(context.getFilesDir(), "ffmpeg");
        try {
            Files.deleteIfExists(target.toPath());
            Files.createSymbolicLink(target.toPath(), source.getAbsoluteFile().toPath());
        } catch (IOException e) {
            handler.onFailure();
            return;
        }
        handler.onSuccess();
        handler.onFinish();
    }
}
