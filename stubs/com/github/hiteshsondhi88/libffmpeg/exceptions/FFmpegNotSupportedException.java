// Stand-in for the not-supported exception of the FFmpegAndroid library
// (com.writingminds:FFmpegAndroid), which is not served. Thrown when this machine has no ffmpeg.
package com.github.hiteshsondhi88.libffmpeg.exceptions;

public class FFmpegNotSupportedException extends Exception {
    public FFmpegNotSupportedException(String message) {
        super(message);
    }
}
