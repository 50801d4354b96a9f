/*
 * Formats a millisecond count as a clock label, adding an hours field only when one is needed.
 */
package com.evnonex.vedioframes.utils;

public class Utilities {

    /**
     * Readable time label: 83450 ms gives "1:23", 3723000 ms gives "1:02:03".
     */
    public static String milliSecondsToTimer(long milliseconds) {
        // Integer division drops the remaining milliseconds, so 59999 ms shows as "0:59"; minutes
        // are zero-padded only when hours are shown.
        long totalSeconds = milliseconds / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds / 60 % 60;
        long seconds = totalSeconds % 60;
        if (hours > 0)
            return String.format("%d:%02d:%02d", hours, minutes, seconds);
        return String.format("%d:%02d", minutes, seconds);
    }
}
