// Stand-in for com.google.android.gms.ads.formats.NativeAdView (play-services-ads, not served here):
// a plain FrameLayout that keeps the asset views set on it. Base of the three native ad views.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {

    private View headlineView, bodyView, callToActionView, iconView, imageView, logoView;
    private MediaView mediaView;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Like the other asset setters, this only stores the view; no clicks are tracked on it, unlike
     * the SDK.
     */
    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setImageView(View view) {
        imageView = view;
    }

    public View getImageView() {
        return imageView;
    }

    public void setLogoView(View view) {
        logoView = view;
    }

    public View getLogoView() {
        return logoView;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    /** The real SDK binds clicks and media here; no ad service runs, so there is nothing to bind. */
    public void setNativeAd(NativeAd nativeAd) {
    }
}
