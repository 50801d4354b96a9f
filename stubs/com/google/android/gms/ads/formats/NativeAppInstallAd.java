// Stand-in for com.google.android.gms.ads.formats.NativeAppInstallAd (play-services-ads, not served here).
package com.google.android.gms.ads.formats;

import java.util.List;

/**
 * Concrete here, built through a public constructor; in the SDK this class is abstract.
 */
public class NativeAppInstallAd extends NativeAd {

    private final NativeAd.Image icon;

    public NativeAppInstallAd(String headline, String body, String callToAction, NativeAd.Image icon,
                              List<NativeAd.Image> images, boolean hasVideoContent) {
        super(headline, body, callToAction, images, hasVideoContent);
        this.icon = icon;
    }

    public NativeAd.Image getIcon() {
        return icon;
    }

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd);
    }
}
