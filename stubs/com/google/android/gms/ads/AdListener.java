// Stand-in for com.google.android.gms.ads.AdListener (play-services-ads, not served here).
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
