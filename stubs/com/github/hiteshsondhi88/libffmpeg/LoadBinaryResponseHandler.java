// Stand-in for the load-binary response handler of the FFmpegAndroid library
// (com.writingminds:FFmpegAndroid), which is not served. FFmpeg.loadBinary calls onFailure() on
// failure, onSuccess() on success and then onFinish() when done; each does nothing unless overridden.
package com.github.hiteshsondhi88.libffmpeg;

public class LoadBinaryResponseHandler {
    public void onFailure() {
    }

    public void onSuccess() {
    }

    public void onFinish() {
    }
}
