// Stand-in for com.google.android.gms.ads.formats.NativeAdOptions (play-services-ads, not served here).
// No ad video plays here, so the options have nothing to act on.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {

    public static class Builder {
        public Builder setVideoOptions(VideoOptions videoOptions) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
