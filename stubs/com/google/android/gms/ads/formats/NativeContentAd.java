// Stand-in for com.google.android.gms.ads.formats.NativeContentAd (play-services-ads, not served here).
package com.google.android.gms.ads.formats;

import java.util.List;

/**
 * Concrete here, built through a public constructor; in the SDK this class is abstract.
 */
public class NativeContentAd extends NativeAd {

    private final NativeAd.Image logo;

    public NativeContentAd(String headline, String body, String callToAction, NativeAd.Image logo,
                           List<NativeAd.Image> images, boolean hasVideoContent) {
        super(headline, body, callToAction, images, hasVideoContent);
        this.logo = logo;
    }

    public NativeAd.Image getLogo() {
        return logo;
    }

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd nativeContentAd);
    }
}
