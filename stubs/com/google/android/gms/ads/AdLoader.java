// Stand-in for com.google.android.gms.ads.AdLoader (play-services-ads, not served here).
// loadAd serves only an ad that a test handed through MobileAds.setNextAd, to the listener of its type.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {

    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * The request is ignored. A handed ad with no listener for its type stays in MobileAds.nextAd
     * for a later load, and no failure is reported.
     */
    public void loadAd(AdRequest adRequest) {
        Object ad = MobileAds.nextAd;
        if (ad instanceof UnifiedNativeAd && builder.unifiedListener != null) {
            MobileAds.nextAd = null;
            builder.unifiedListener.onUnifiedNativeAdLoaded((UnifiedNativeAd) ad);
        } else if (ad instanceof NativeAppInstallAd && builder.appInstallListener != null) {
            MobileAds.nextAd = null;
            builder.appInstallListener.onAppInstallAdLoaded((NativeAppInstallAd) ad);
        } else if (ad instanceof NativeContentAd && builder.contentListener != null) {
            MobileAds.nextAd = null;
            builder.contentListener.onContentAdLoaded((NativeContentAd) ad);
        }
    }

    public static class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener unifiedListener;
        private NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener;
        private NativeContentAd.OnContentAdLoadedListener contentListener;

        /**
         * Context and ad unit ID are ignored, since no request ever goes out.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            unifiedListener = listener;
            return this;
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            appInstallListener = listener;
            return this;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            contentListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        /** No load fails here (none is attempted), so the listener is never called. */
        public Builder withAdListener(AdListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
