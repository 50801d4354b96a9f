// Stand-in for com.google.android.gms.ads.MobileAds (play-services-ads, not served here).
// Ads are not rebuilt: no ad service is reached. A test may hand over the ad served next.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /** The ad that the next matching loadAd serves, then clears; null serves nothing. */
    static Object nextAd;

    /**
     * Does nothing here, whereas the SDK sets itself up with the given ID.
     */
    public static void initialize(Context context, String applicationId) {
    }

    /**
     * For tests only: the next AdLoader.loadAd with a listener for this ad's type delivers it, or
     * the next InterstitialAd.loadAd takes it and reports loaded.
     */
    public static void setNextAd(Object ad) {
        nextAd = ad;
    }
}
