// Stand-in for the not-supported exception of the FFmpegAndroid library
// (com.writingminds:FFmpegAndroid), which is not served. Thrown when this machine has no ffmpeg.
package com.github.hiteshsondhi88.libffmpeg.a;

public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}
