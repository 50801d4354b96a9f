// Stand-in for com.google.android.gms.ads.InterstitialAd (play-services-ads, not served here).
// Loaded only when a test handed an ad through MobileAds.setNextAd; show() closes at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private boolean loaded;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // Takes a handed ad of any type, and no listener call reports the load.
        if (MobileAds.nextAd != null) {
            MobileAds.nextAd = null;
            loaded = true;
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded)
            return;
        loaded = false;
        if (adListener != null)
            adListener.onAdClosed();
    }
}
