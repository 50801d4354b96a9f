// Stand-in for com.facebook.ads.NativeAd (Audience Network SDK, not served here). Ads are not
// rebuilt: an ad holds what its constructor is given, and images are shown from local files only.
package com.facebook.ads;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

public class NativeAd {

    private final String adTitle, adBody, adCallToAction;
    private final Image adIcon, adCoverImage;
    private View registeredView;

    public NativeAd(String adTitle, String adBody, String adCallToAction, Image adIcon, Image adCoverImage) {
        this.adTitle = adTitle;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adIcon = adIcon;
        this.adCoverImage = adCoverImage;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdBody() {
        return adBody;
    }

    public String getAdCallToAction() {
        return adCallToAction;
    }

    public Image getAdIcon() {
        return adIcon;
    }

    public Image getAdCoverImage() {
        return adCoverImage;
    }

    /** Keeps the view; with no ad service there are no clicks or impressions to report. */
    public void registerViewForInteraction(View view) {
        registeredView = view;
    }

    /** Shows the image in the view. Nothing is downloaded: a file path or file: URL is decoded. */
    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
        // An http or https URL gives a path with no local file, so decodeFile returns null and the
        // view is left blank; the SDK would fetch the image instead.
        imageView.setImageBitmap(BitmapFactory.decodeFile(Uri.parse(image.url).getPath()));
    }

    public static class Image {
        private final String url;
        private final int width, height;

        public Image(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
