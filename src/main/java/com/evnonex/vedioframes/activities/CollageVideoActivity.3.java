package com.evnonex.vedioframes.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.evnonex.vedioframes.R;
import com.evnonex.vedioframes.utils.AppUtils;
import java.io.File;

public class CollageVideoActivity extends FileHandlerActivity implements View.OnClickListener,
        com.kbeanie.multipicker.api.a.b {
    private static int CROP_REQUEST_CODE = 300;
    private Context context;
    private MaterialDialog materialDialog;
    int selectedFrame;
    Animation animation;
    ImageView imageView;
    public InterstitialAd interstitialAd;
    public AdRequest adRequest;
    public UnifiedNativeAd nativeAd;
    public boolean adLoaded;
    private int aspectY = 1;
    private int aspectX = 1;
    private int selectedIndex = 0;
    private String defaultPath = null;
    private String firstInput = null;
    private String imagePath2 = null;
    private String thirdInput = null;
    private String fourthInput = null;
    private String fifthInput = null;
    public boolean adShown = false;

    /**
     * Returns true without asking the system on versions below API 23.
     */
    private boolean hasPermission(String permission) {
        if(isMarshmallowOrLater()){
            return ActivityCompat.checkSelfPermission(this, permission)
                    == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    private void buildProgressDialog() {
        materialDialog = new MaterialDialog.Builder(this).a("Downloading file").i(context.getResources().getColor(R.color.white))
                .b(context.getResources().getColor(R.color.textColorSecondary))
                .c(R.string.please_wait).d(context.getResources().getColor(R.color.textColorSecondary)).b(false).a(false).c();
    }

    private void openCropImage(String photo) {
        // The progress dialog is closed first, whether or not the file opens.
        dismissProgressDialog();
        try {
            if(new File(photo).exists()){
                Intent intent = new Intent(context, CropImageActivity.class);
                intent.putExtra("imagePath", photo);
                intent.putExtra("aspectX", aspectX);
                intent.putExtra("aspectY", aspectY);
                // The crop result comes back with request code 300, carrying the current aspect
                // ratio.
                startActivityForResult(intent, CROP_REQUEST_CODE);
            }else{
                Toast.makeText(context, "Unsupported file.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(context, "Unsupported file.", Toast.LENGTH_SHORT).show();
        }
    }

    private void clearTempFiles() {
        if (firstInput != null) {
            firstInput = null;
        }
        if (imagePath2 != null) {
            imagePath2 = null;
        }
        if (thirdInput != null) {
            thirdInput = null;
        }
        if (fourthInput != null) {
            fourthInput = null;
        }
        if (fifthInput != null) {
            fifthInput = null;
        }
        try {
            // The media entry for defaultPath is removed only when a muxed output exists; any
            // failure here is ignored so temp cleanup still runs.
            if(MuxAudioVideoActivity.lastFilePath != null){
                deleteVideoEntry(defaultPath,"video");
                scanFile(defaultPath);
            }
        } catch (Exception e) {
        }
        final File tempFiles = new File(AppUtils.TEMP_FOLDER_PATH);
        if (tempFiles.exists()) {
            if (tempFiles.isDirectory()) {
                String[] children = tempFiles.list();
                for (int i = 0; i < children.length; i++) {
                    final File tempFile = new File(tempFiles, children[i]);
                    String path = tempFile.getAbsolutePath().toString();
                    // Audio files are matched by suffix without the dot and deleted from disk;
                    // everything else only has its media entry removed.
                    if((path.endsWith("mp3")) || (path.endsWith("aac")) || (path.endsWith("m4a")) || (path.endsWith("wav"))){
                        tempFile.delete();
                        scanFile(tempFile.getAbsolutePath());
                    }else {
                        deleteImageEntry(path);
                        scanFile(path);
                    }
                }
            }
            // File.delete removes a directory only when it is empty, so this fails if any file in
            // it remains.
            tempFiles.delete();
        }
    }

    /**
     * selectedIndex is the number of inputs the layout needs (1 to 5); the first that many paths
     * must all be set. Any other value, including the initial 0, counts as incomplete.
     */
    private boolean isSelectionComplete() {
        if (selectedIndex == 1 && firstInput != null) {
            return true;
        }
        if (selectedIndex == 2 && firstInput != null && imagePath2 != null) {
            return true;
        }
        if (selectedIndex == 3 && firstInput != null && imagePath2 != null
                && thirdInput != null) {
            return true;
        }
        if (selectedIndex == 4 && firstInput != null && imagePath2 != null
                && thirdInput != null && fourthInput != null) {
            return true;
        }
        if (selectedIndex == 5 && firstInput != null && imagePath2 != null
                && thirdInput != null && fourthInput != null && fifthInput != null) {
            return true;
        }
        return false;
    }

    private void resetSession() {
        // This runs outside the try, so its exceptions reach the caller, while those from the
        // later cleanup are ignored.
        deleteRecursively(new File(AppUtils.BICHOOSER_PATH));
        try {
            clearTempFiles();
            recycleView(findViewById(R.id.RelativeLayout1));
        } catch (Exception e) {
        }
    }

    private void dismissProgressDialog() {
        // Any exception, including when no dialog has been built yet, is ignored.
        try {
            materialDialog.dismiss();
        } catch (Exception e) {
        }
    }

    private boolean isMarshmallowOrLater() {
        // Runtime permissions start at API 23, so only 23 and above are checked; older versions
        // grant at install time.
        return Build.VERSION.SDK_INT > 22;
    }

    private LinearLayout adLayout;

    private void loadNativeAd() {
        if(isNetworkAvailable()){
            AdLoader.Builder builder = new AdLoader.Builder(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                // OnUnifiedNativeAdLoadedListener implementation.
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    adLoaded = true;
                    Bitmap bitmap = null;
                    // Falls back to the bundled ad icon when the ad supplies no icon drawable.
                    if (unifiedNativeAd.getIcon().getDrawable() != null) {
                        bitmap = ((BitmapDrawable) unifiedNativeAd.getIcon().getDrawable())
                                .getBitmap();
                    } else {
                        bitmap = BitmapFactory.decodeResource(getResources(),
                                R.drawable.ic_action_ads);
                    }
                    imageView.setImageBitmap(bitmap);
                    nativeAd = unifiedNativeAd;
                    adLayout.setVisibility(View.VISIBLE);
                    adLayout.setEnabled(true);
                    adLayout.startAnimation(animation);
                }
            });
            // Native video ads start muted.
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
            builder.withNativeAdOptions(adOptions);
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Each failure starts a new load at once, which again runs only while the
                    // network is available.
                    loadNativeAd();
                }
            }).build().loadAd(new AdRequest.Builder().build());

        }
    }

    /**
     * interstitialAd and adRequest must both be assigned before this is called.
     */
    public void loadInterstitialAd() {
        interstitialAd.loadAd(adRequest);
    }
}
