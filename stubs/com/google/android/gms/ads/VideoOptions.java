// Stand-in for com.google.android.gms.ads.VideoOptions (play-services-ads, not served here).
// No ad video plays here, so the options have nothing to act on.
package com.google.android.gms.ads;

public class VideoOptions {

    public static class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
