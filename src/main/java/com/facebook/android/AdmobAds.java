/*
 * Requests one native ad for the given unit. When it arrives, the code inflates the ad layout,
 * registers its headline, body, button and icon views with the ad view, fills them from the ad,
 * and puts the ad view in place of the container's content. Until a load succeeds, the container
 * keeps its earlier content and visibility.
 */
package com.facebook.android;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnonex.vedioframes.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Loads a unified native ad and shows its headline, body, call to action and icon in the container.
 */
public class AdmobAds {

    private final Context context;
    private final LinearLayout container;

    public AdmobAds(Context context, LinearLayout container) {
        this.context = context;
        this.container = container;
    }

    public void refreshAd(String adUnitId) {
        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                // Inflated without a parent; the container supplies layout params when it adds the
                // view.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(context)
                        .inflate(R.layout.ad_admob, null);
                // Registering the asset views lets the ad view track impressions and clicks on
                // them.
                adView.setHeadlineView(adView.findViewById(R.id.popup_appinstall_headline));
                adView.setBodyView(adView.findViewById(R.id.popup_appinstall_body));
                adView.setCallToActionView(adView.findViewById(R.id.popup_appinstall_call_to_action));
                adView.setIconView(adView.findViewById(R.id.popup_appinstall_app_icon));

                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                // An ad may arrive without an icon, in which case its view is hidden rather than
                // left empty.
                if (nativeAd.getIcon() == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                }
                // Called after the assets are filled, binding the ad to the populated view.
                adView.setNativeAd(nativeAd);

                // Each loaded ad replaces whatever the container held, including an earlier ad.
                container.removeAllViews();
                container.addView(adView);
                // The container is made visible only once an ad is in it.
                container.setVisibility(View.VISIBLE);
            }
        });
        // Each call makes a new request; a callback runs for every ad that loads.
        builder.build().loadAd(new AdRequest.Builder().build());
    }
}
