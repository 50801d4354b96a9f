// Stand-in for com.google.android.gms.ads.formats.NativeAd (play-services-ads, not served here):
// the assets the native ad formats share, as given to the constructor, and NativeAd.Image.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.VideoController;

import java.util.List;

public abstract class NativeAd {

    private final String headline, body, callToAction;
    private final List<Image> images;
    private final VideoController videoController;

    protected NativeAd(String headline, String body, String callToAction, List<Image> images, boolean hasVideoContent) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.images = images;
        this.videoController = new VideoController(hasVideoContent);
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public List<Image> getImages() {
        // Returns the very list given to the constructor, null included.
        return images;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
