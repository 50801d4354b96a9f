package com.evnonex.vedioframes.activities;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.kbeanie.multipicker.api.c;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.evnonex.vedioframes.R;
import com.evnonex.vedioframes.utils.AppUtils;
import com.evnonex.vedioframes.views.QuickAction;
import com.evnonex.vedioframes.views.SandboxView;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URLDecoder;
import java.util.List;

public class CollageVideoActivity extends FileHandlerActivity implements View.OnClickListener,
        com.kbeanie.multipicker.api.a.b {

    public InterstitialAd interstitialAd;
    public UnifiedNativeAd nativeAd;
    public boolean adLoaded;
    public boolean adEnabled = false;
    FrameLayout frameLayout;
    ImageView imageView;
    Animation animation;
    private SandboxView sandboxView;
    private LinearLayout adContainer, firstLayout, secondLayout, thirdLayout,
            fourthLayout, fifthLayout;
    private QuickAction actionMenu;
    /**
     * canvasHeight is used only as the slot number, 1 to 5, that addImageToLayout fills.
     */
    private int canvasHeight, aspectY = 1, aspectX = 1;
    private LinearLayout adLayout, actionButton;
    /**
     * The border dialog leaves this at 1 or more when it closes. Its range is 0–15 when
     * screenWidth is below 480, otherwise 0–20.
     */
    private int borderWidth = 1;
    private int backgroundColor = 0xFFF7FAFA;
    private String imagePath2 = null, defaultPath = null, firstInput = null;
    private String thirdInput = null, fourthInput = null, fifthInput = null;
    private boolean isFirstLoad = true;

    private Context context;
    private byte[] firstBitmapBytes = null, fourthBitmapBytes = null, fifthBitmapBytes, frameBytes2=null, frameBytes3 = null;
    private static int VIDEO_REQUEST_CODE = 200, CROP_REQUEST_CODE = 300;
    private c imagePicker;

    /*-----------------------Method to recycle bitmap-------------------*/

    protected void recycleBitmap(Bitmap bmp) {

        try {

            if (bmp != null && !bmp.isRecycled()) {

                bmp.recycle();
                System.gc();
            }
        } catch (Exception e) {
        }
    }



    /*------------------Method to show popup-----------------*/
    protected void showPopup(View anchor) {

        actionMenu.show(anchor);
        actionMenu.setAnimStyle(4);
        aspectX = anchor.getHeight();
        aspectY = anchor.getWidth();

    }


    /*-----------------------Method to show advertisement panel----------------*/

    public void showAdPanel(LinearLayout holder, FrameLayout frameLayout, LinearLayout adLayout,
                            final ImageView view, final Animation animation) {


        animation.cancel();
        animation.reset();
        adLayout.clearAnimation();
        adLayout.setVisibility(View.GONE);
        adLayout.setEnabled(false);
        holder.setVisibility(View.VISIBLE);
        // Setting adEnabled makes onClick ignore every click until the panel's close button or
        // back press clears it. The holder is shown even when no ad is inflated.
        adEnabled = true;
        // An ad view is built only when an ad has loaded and a connected network is found.
        if (holder.getVisibility() == View.VISIBLE && adLoaded && isNetworkAvailable()) {

            UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                    .inflate(R.layout.ad_unified, null);
            populateNativeAd(nativeAd, (UnifiedNativeAdView) adView);
            holder.removeAllViews();
            holder.addView(adView);
        }
    }

    /*-----------Method to populate native ad------------*/

    public void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();

        // Pass a VideoLifecycleCallbacks object to the VideoController.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {

                super.onVideoEnd();
            }
        });
        // The media area is one third of the screen height, e.g. 1920 px gives 640 px.
        int height = (int) (context.getResources().getDisplayMetrics().heightPixels / 3.0f);
        MediaView mediaView = (MediaView) adView.findViewById(R.id.popup_appinstall_image);
        ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
        layoutParams.height = height;
        ImageView imageView = (ImageView) adView.findViewById(R.id.popup_content_image);
        ViewGroup.LayoutParams layoutParams1 = imageView.getLayoutParams();
        layoutParams1.height = height;
        // Video ads use the MediaView. Otherwise the first image is shown, and an empty image list
        // leaves the ImageView blank.
        if (vc.hasVideoContent()) {
            mediaView.setLayoutParams(layoutParams);
            adView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setLayoutParams(layoutParams1);
            adView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);

            List<NativeAd.Image> images = nativeAd.getImages();
            if (images.size() > 0)
                imageView.setImageDrawable(images.get(0).getDrawable());

        }

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.popup_appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.popup_appinstall_body));
        adView.setCallToActionView(adView
                .findViewById(R.id.popup_appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.popup_appinstall_app_icon));
        View close = adView.findViewById(R.id.close_ad_popup);
        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Closing clears the panel and re-enables clicks before another ad is requested.
                adContainer.removeAllViews();
                adContainer.setVisibility(View.GONE);
                adEnabled = false;
                loadNativeAd();
            }
        });
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());

        ((Button) adView.getCallToActionView()).setText(nativeAd
                .getCallToAction());

        // The icon view is hidden when the ad has no icon.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd
                    .getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Register the populated view with this native ad.
        adView.setNativeAd(nativeAd);
    }

    /**
     * This dismisses the progress dialog opened before the picker result was handed on, and shows
     * the given reason.
     */
    @Override
    public void a(String reason) {

        dismissProgressDialog();
        Toast.makeText(CollageVideoActivity.this, reason, Toast.LENGTH_LONG).show();
    }


    /**
     * Only the first chosen image is used. A ".gif" or ".GIF" path is rejected. Any exception,
     * including an empty list, dismisses the progress dialog with the same toast.
     */
    @Override
    public void a(final List<ChosenImage> images) {

        try {
            boolean supportsFile = true;
            ChosenImage imagefile = images.get(0);
            String path = imagefile.d();
            if (path.endsWith(".gif") || path.endsWith(".GIF")) {
                supportsFile = false;
            }
            if (supportsFile) {
                openCropImage(path);
            } else {
                dismissProgressDialog();
                Toast.makeText(getApplicationContext(), "Unsupported file.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            dismissProgressDialog();
            Toast.makeText(getApplicationContext(), "Unsupported file.", Toast.LENGTH_SHORT).show();
        }

    }

    /*-----------------Method to show border thickness dialog----------------*/
    protected void showEditTextConfigDialog() {

        final Dialog dialog1 = new Dialog(this);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.border_layout);
        SeekBar bar = (SeekBar) dialog1.findViewById(R.id.seekBar1);
        // A stored width above the bar's maximum opens the bar at 1 rather than clamping to the
        // maximum.
        int i = 1;
        if (screenWidth < 480) {
            bar.setMax(15);
            if (borderWidth <= 15) {
                i = borderWidth;

            }
        } else {
            bar.setMax(20);
            if (borderWidth <= 20) {
                i = borderWidth;
            }
        }
        bar.setProgress(i);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                borderWidth = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The bar is set before the zero check, so it can show 0 while borderWidth becomes
                // 1. The dialog closes after one drag ends.
                seekBar.setProgress(borderWidth);
                if (borderWidth == 0)
                    borderWidth = 1;
                formatTime(borderWidth);
                dialog1.dismiss();
            }
        });
        dialog1.show();
    }


    /*-------------------Method to check file is a supported video or not----------------*/
    public boolean computeScale(String filePath) {

        boolean isSupported = false;
        if (filePath.endsWith(".mp4")
                || filePath.endsWith(".avi")
                || filePath.endsWith(".3gp") || filePath.endsWith(".mkv")
                || filePath.endsWith(".MP4") || filePath.endsWith(".AVI")
                || filePath.endsWith(".3GP") || filePath.endsWith(".MKV")) {

            isSupported = true;
        }

        return isSupported;
    }

    /*--------------------Method to show color picker-------------*/
    protected void showColorPicker() {


        yuku.ambilwarna.a_2 colorPickerDialog = new yuku.ambilwarna.a_2(this, Color.GREEN, new yuku.ambilwarna.a_2.a_3() {

            @Override
            public void a(yuku.ambilwarna.a_2 dialog) {

            }

            @Override
            public void a(yuku.ambilwarna.a_2 dialog, int color) {

                // Picking a color clears defaultPath.
                backgroundColor = color;
                LinearLayout parentLayout = (LinearLayout) findViewById(R.id.layoutone);
                parentLayout.setBackgroundColor(backgroundColor);
                defaultPath = null;

            }
        });
        colorPickerDialog.d();


    }

    /*-----------------Method to check file is image or not*-----------------*/
    public boolean decodeScaledBitmap(String path) {

        boolean isSupported = false;
        if (path.endsWith(".jpeg") || path.endsWith(".jpg") ||
                path.endsWith(".png") || path.endsWith(".bmp")
                || path.endsWith(".JPEG") || path.endsWith(".JPG") ||
                path.endsWith(".PNG") || path.endsWith(".BMP")) {
            isSupported = true;
        }
        return isSupported;
    }




    protected void exportCollage() {

        actionButton.setEnabled(false);
        File outdir = new File(AppUtils.FOLDER_PATH);

        if (!outdir.exists())
            outdir.mkdirs();
        File tempdir = new File(AppUtils.TEMP_FOLDER_PATH);
        if (!tempdir.exists())
            tempdir.mkdirs();
        // The output name is the current time in milliseconds, so each export writes a new file.
        // defaultPath points to it until a new color is picked.
        String filePath = outdir.toString() + "/" + System.currentTimeMillis() + ".mp4";
        defaultPath = filePath;
        // The mask drops alpha before formatting, so the default 0xFFF7FAFA becomes "#F7FAFA".
        int rgb = 0xffffff & backgroundColor;
        String color = String.format("#%06X", rgb);

        // Image slots are replaced by a snapshot of their layout before export
        if (firstInput != null) {
            if (firstInput.endsWith(".png") || firstInput.endsWith(".jpg") || firstInput.endsWith(".jpeg")
                    || firstInput.endsWith(".bmp") || firstInput.endsWith(".PNG") || firstInput.endsWith(".JPG")
                    || firstInput.endsWith(".JPEG") || firstInput.endsWith(".BMP")) {
                // The drawing cache has to be enabled before getDrawingCache can return a
                // snapshot. The snapshot shows the image as the user moved, zoomed and rotated it.
                // After saving, the slot path ends in ".jpg", so a later export snapshots it
                // again.
                firstLayout.setDrawingCacheEnabled(true);
                firstInput = saveBitmap(firstLayout.getDrawingCache(), "s1" + ".jpg");
                firstLayout.destroyDrawingCache();
            }
        }

        if (imagePath2 != null) {

            if (imagePath2.endsWith(".png")
                    || imagePath2.endsWith(".jpg")
                    || imagePath2.endsWith(".jpeg")
                    || imagePath2.endsWith(".bmp")
                    || imagePath2.endsWith(".PNG")
                    || imagePath2.endsWith(".JPG")
                    || imagePath2.endsWith(".JPEG")
                    || imagePath2.endsWith(".BMP")) {
                secondLayout.setDrawingCacheEnabled(true);
                imagePath2 = saveBitmap(secondLayout.getDrawingCache(), "s2" + ".jpg");
                secondLayout.destroyDrawingCache();
            }
        }

        if (thirdInput != null) {
            if (thirdInput.endsWith(".png")
                    || thirdInput.endsWith(".jpg")
                    || thirdInput.endsWith(".jpeg")
                    || thirdInput.endsWith(".bmp")
                    || thirdInput.endsWith(".PNG")
                    || thirdInput.endsWith(".JPG")
                    || thirdInput.endsWith(".JPEG")
                    || thirdInput.endsWith(".BMP")) {
                thirdLayout.setDrawingCacheEnabled(true);
                thirdInput = saveBitmap(thirdLayout.getDrawingCache(), "s3" + ".jpg");
                thirdLayout.destroyDrawingCache();
            }
        }

        if (fourthInput != null) {
            if (fourthInput.endsWith(".png") || fourthInput.endsWith(".jpg") || fourthInput.endsWith(".jpeg") ||
                    fourthInput.endsWith(".bmp") || fourthInput.endsWith(".PNG") || fourthInput.endsWith(".JPG")
                    || fourthInput.endsWith(".JPEG") || fourthInput.endsWith(".BMP")) {
                fourthLayout.setDrawingCacheEnabled(true);
                fourthInput = saveBitmap(fourthLayout.getDrawingCache(), "s4" + ".jpg");
                fourthLayout.destroyDrawingCache();
            }
        }

        if (fifthInput != null) {
            if (fifthInput.endsWith(".png")
                    || fifthInput.endsWith(".jpg")
                    || fifthInput.endsWith(".jpeg")
                    || fifthInput.endsWith(".bmp")
                    || fifthInput.endsWith(".PNG")
                    || fifthInput.endsWith(".JPG")
                    || fifthInput.endsWith(".JPEG")
                    || fifthInput.endsWith(".BMP")) {
                fifthLayout.setDrawingCacheEnabled(true);
                fifthInput = saveBitmap(fifthLayout.getDrawingCache(), "s5" + ".jpg");
                fifthLayout.destroyDrawingCache();
            }
        }

        // The interstitial is shown first, but the export starts whether or not an ad is loaded.
        // Any exception from either call re-enables the button and shows the same toast.
        try {

            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
            new CollageExportTask(firstInput, imagePath2, thirdInput
                    , fourthInput, fifthInput, color).execute(new String[0]);

        } catch (Exception e) {
            actionButton.setEnabled(true);
            Toast.makeText(context, "no space available ", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * canvasHeight picks the slot, 1 to 5. For any other value the bitmap is still loaded and
     * compressed, but nothing is added or stored.
     */
    protected void addImageToLayout(String imagePath) {


        Bitmap bitmap = loadScaledBitmap(imagePath, screenWidth);
        sandboxView = new SandboxView(getApplicationContext(), bitmap);
        byte[] bytes = null;
        // The PNG bytes are kept per slot. If compression throws, that slot's bytes stay null.
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            bytes = stream.toByteArray();
        } catch (Exception e) {
        }
        if (canvasHeight == 1) {
            firstLayout.setBackgroundColor(Color.WHITE);
            firstLayout.addView(sandboxView);
            firstInput = imagePath;
            firstBitmapBytes = bytes;
        } else if (canvasHeight == 2) {
            secondLayout.setBackgroundColor(Color.WHITE);
            secondLayout.addView(sandboxView);
            imagePath2 = imagePath;
            frameBytes2 = bytes;

        } else if (canvasHeight == 3) {
            thirdLayout.setBackgroundColor(Color.WHITE);
            thirdLayout.addView(sandboxView);
            thirdInput = imagePath;
            frameBytes3 = bytes;
        } else if (canvasHeight == 4) {

            fourthLayout.setBackgroundColor(Color.WHITE);
            fourthLayout.addView(sandboxView);
            fourthInput = imagePath;
            fourthBitmapBytes = bytes;
        } else if (canvasHeight == 5) {

            fifthLayout.setBackgroundColor(Color.WHITE);
            fifthLayout.addView(sandboxView);
            fifthInput = imagePath;
            fifthBitmapBytes = bytes;

        }

    }

    /**
     * This returns true as soon as any network reports CONNECTED. It returns false when none does,
     * when the service or list is null, or on any exception.
     */
    public boolean isNetworkAvailable() {
        boolean isNetworkAvail = false;
        try {
            ConnectivityManager connMgr = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connMgr != null) {
                NetworkInfo[] info = connMgr.getAllNetworkInfo();
                if (info != null) {
                    for (int i = 0; i < info.length; i++) {
                        if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
            return isNetworkAvail;
        } catch (Exception e) {
            return isNetworkAvail;
        }
    }

    @Override

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == VIDEO_REQUEST_CODE && resultCode == RESULT_OK) {

            if (data != null) {
                Uri selectedImage = null;
                String path = null;
                selectedImage = data.getData();

                if (selectedImage.toString().endsWith(".mp4")
                        || selectedImage.toString().endsWith(".avi")
                        || selectedImage.toString().endsWith(".3gp")
                        || selectedImage.toString().endsWith(".mkv")
                        || selectedImage.toString().endsWith(".MP4")
                        || selectedImage.toString().endsWith(".AVI")
                        || selectedImage.toString().endsWith(".3GP")
                        || selectedImage.toString().endsWith(".MKV")) {
                    // Decoding turns escapes such as %3A and %2F back into ':' and '/', so the
                    // splits below can find them. If parsing throws, path stays null and the
                    // "Supports only" toast is shown.
                    String string = URLDecoder.decode(selectedImage.toString());

                    try {
                        String[] parts = string.split("//");
                        String part1 = parts[0];
                        String st2 = parts[1];
                        // A document id like "primary:Movies/a.mp4" keeps only the text after the
                        // first colon. The result is "<external storage>/Movies/a.mp4". Any later
                        // colon cuts the path short, because only st4[1] is used.
                        if (st2.startsWith("com.android.externalstorage.documents")) {
                            String[] st4 = st2.split(":");
                            path = Environment.getExternalStorageDirectory() + "/" + st4[1];
                        } else {
                            path = "/" + st2.substring(st2.indexOf("/") + 1);
                        }
                    } catch (Exception e) {
                    }
                } else {

                    try {

                        // Here a URI containing "/storage/emulated/0" is refused when
                        // isUnsupportedType returns false. Otherwise it is copied to a file. Other
                        // URIs are resolved to a path instead of copied.
                        if (selectedImage.toString().contains("/storage/emulated/0")) {
                            String mimeType = getMimeType(selectedImage);
                            if (!isUnsupportedType(mimeType)) {
                                Toast.makeText(context, "Supports only mp4,3gp,mkv and avi formats..",
                                        Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                path = copyUriToFile(selectedImage);
                            }
                        } else {
                            path = getFilePathFromUri(selectedImage);
                        }


                    } catch (Exception e) {
                    }
                }

                if (path != null) {
                    boolean isSupportedFileType = false;
                    if (path.endsWith(".mp4")
                            || path.endsWith(".avi")
                            || path.endsWith(".3gp")
                            || path.endsWith(".mkv")
                            || path.endsWith(".MP4")
                            || path.endsWith(".AVI")
                            || path.endsWith(".3GP")
                            || path.endsWith(".MKV")) {
                        isSupportedFileType = true;
                    }


                    if (isSupportedFileType) {

                        MediaMetadataRetriever mediaMetadataRetriever = null;
                        Bitmap bitmap = null;
                        int bitmapWidth = 0, bitmapHeight = 0;


                        try {
                            mediaMetadataRetriever = new MediaMetadataRetriever();
                            mediaMetadataRetriever.setDataSource(path);

                            bitmap = mediaMetadataRetriever.getFrameAtTime();
                            bitmapWidth = bitmap.getWidth();
                            bitmapHeight = bitmap.getHeight();


                        } catch (Exception e) {


                            // Fall back to a frame at 1500 microseconds
                            try {

                                bitmap = mediaMetadataRetriever.getFrameAtTime(1500);
                                bitmapWidth = bitmap.getWidth();
                                bitmapHeight = bitmap.getHeight();

                            } catch (NullPointerException exception) {
                                Toast.makeText(context,
                                        "Unsupported file.", Toast.LENGTH_SHORT).show();
                                return;
                            }


                        } finally {
                            if (mediaMetadataRetriever != null) {
                                mediaMetadataRetriever.release();
                            }
                        }


                        // A frame 0 or 1 pixel wide is treated as unsupported. The probe bitmap
                        // only checks that a frame can be read, because FrameTask gets the path,
                        // not the bitmap.
                        if (bitmap != null && bitmapWidth != 0 &&
                                bitmapWidth != 1) {

                            try {

                                FrameTask task = new FrameTask(path, context);
                                task.execute(new String[0]);
                            } catch (Exception e) {
                            }

                            // The frame is no longer needed once the task has started, so it is
                            // recycled here.
                            recycleBitmap(bitmap);

                        } else {
                            Toast.makeText(context, "Unsupported file.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else {
                        Toast.makeText(context, "Supports only mp4,3gp,mkv and avi formats..",
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "Supports only mp4,3gp,mkv and avi formats..",
                            Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, "Unsupported file.", Toast.LENGTH_SHORT).show();
            }

        }

        if (resultCode == RESULT_OK && requestCode == 3111) {
            buildProgressDialog();
            // The picker is created on the first result with this request code and reused
            // afterwards. buildProgressDialog runs first, so the callbacks above can dismiss it.
            if (imagePicker == null) {
                imagePicker = new c(
                        CollageVideoActivity.this);
                imagePicker.a(CollageVideoActivity.this);
            }
            imagePicker.a(data);

        }


        // A result without an "imagePath" extra, or with null data, ends here without a message.
        // The catch below returns early.
        if (resultCode == RESULT_OK && requestCode == CROP_REQUEST_CODE) {
            String path = null;
            try {

                path = data.getStringExtra("imagePath");
            } catch (Exception e) {
                return;
            }
            if (path != null) {
                try {
                    addImageToLayout(path);
                    if (isFirstLoad) {
                        Toast.makeText(context,
                                "Rotate,Zoom and Position your image by using finger touch.", Toast.LENGTH_LONG).show();
                        isFirstLoad = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "problem while loading cropped image file.", Toast.LENGTH_SHORT).show();
                    return;

                }
            } else {
                Toast.makeText(context, "Unsupported file.", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // A cancelled crop still adds the image when the result carries a path. Unlike the OK
        // branch, it never shows the first-load hint.
        if (resultCode == RESULT_CANCELED && requestCode == CROP_REQUEST_CODE) {
            String path = null;
            try {
                path = data.getStringExtra("imagePath");
            } catch (Exception e) {
                return;
            }
            if (path != null) {
                try {
                    addImageToLayout(path);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "problem while loading cropped image file.", Toast.LENGTH_SHORT).show();
                    return;

                }
            } else {
                Toast.makeText(context, "Unsupported file.", Toast.LENGTH_SHORT).show();
                return;

            }
        }


    }

    @Override
    public void onBackPressed() {

        // A back press while the ad panel is visible only closes the panel. Otherwise the activity
        // finishes and the BICHOOSER_PATH folder is deleted afterwards.
        if (adContainer.getVisibility() == View.VISIBLE) {
            loadNativeAd();
            frameLayout.removeAllViews();
            adContainer.setVisibility(View.GONE);
            adEnabled = false;
        } else {
            super.onBackPressed();

            try {
                File downloadFolder = new File(AppUtils.BICHOOSER_PATH);
                deleteRecursively(downloadFolder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    public void onClick(View v) {

        // Only popupButton is handled, and nothing is handled while the ad panel is open.
        if (adEnabled) {
            return;
        }
        switch (v.getId()) {

            case R.id.popupButton:
                showAdPanel(adContainer, frameLayout, adLayout, imageView, animation);

        }
    }
}
