package com.evnonex.vedioframes.activities;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.afollestad.materialdialogs.f;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.kbeanie.multipicker.api.c;
import com.evnonex.vedioframes.R;
import com.evnonex.vedioframes.utils.ActionItem;
import com.evnonex.vedioframes.utils.AppUtils;
import com.evnonex.vedioframes.views.PanZoomView;
import com.evnonex.vedioframes.views.QuickAction;
import com.evnonex.vedioframes.views.SandboxView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CollageVideoActivity extends FileHandlerActivity implements View.OnClickListener,
        com.kbeanie.multipicker.api.a.b {
    /**
     * variables declaration section
     */
    private static int VIDEO_REQUEST_CODE = 200;
    private static int CROP_REQUEST_CODE = 300;
    private RelativeLayout rootLayout;
    private LinearLayout firstLayout, secondLayout, thirdLayout, fourthLayout, fifthLayout;
    private SandboxView sandboxView;
    private View contentView;
    private QuickAction actionMenu;
    private int photoActionId = 1;
    private int videoActionId = 2;

    private Context context;
    private LinearLayout actionButton;
    private LayoutInflater layoutInflater;
    private c imagePicker;
    private f materialDialog;

    private int aspectY = 1, aspectX = 1;
    private int borderWidth = 1;
    private int selectedIndex = 0;
    private int canvasWidth, canvasHeight;
    public boolean adEnabled = false;


    //Ad Declarations..
    public InterstitialAd interstitialAd;
    public AdRequest adRequest;
    public UnifiedNativeAd nativeAd;
    public boolean adLoaded;
    private LinearLayout adLayout;
    private LinearLayout adContainer;

    /**
     * ARGB value with a fully opaque alpha byte.
     */
    private int backgroundColor = 0xFFF7FAFA;
    private String defaultPath = null;

    private String firstInput = null;
    private String imagePath2 = null;
    private String imagePath3 = null;
    private String fourthInput = null;
    private String fifthInput = null;

    /**
     * Five slots, one for each of the five collage layouts.
     */
    private String[] imagePaths = new String[5];

    private boolean clickLocked = false;
    private boolean isFirstLoad = true;
    private boolean pendingImagePick = false;
    private boolean pendingVideoPick = false;

    private byte[] firstBitmapBytes = null;
    private byte[] frameBytes2 = null;
    private byte[] frameBytes3 = null;
    private byte[] fourthBitmapBytes = null;
    private byte[] fifthBitmapBytes = null;

    int apiLevel;
    FrameLayout frameLayout;
    Animation animation;
    ImageView imageView;

    /**
     * These margin helpers change the given params in place and return the same object, so calls
     * can be chained.
     */
    private LinearLayout.LayoutParams applyLeftTopRightMargins(LinearLayout.LayoutParams params, int margin) {
        params.leftMargin = margin;
        params.topMargin = margin;
        params.rightMargin = margin;
        return params;
    }

    private LinearLayout.LayoutParams applyLeftBottomRightMargins(LinearLayout.LayoutParams params, int margin) {
        params.leftMargin = margin;
        params.bottomMargin = margin;
        params.rightMargin = margin;
        return params;
    }

    private LinearLayout.LayoutParams applyBottomRightMargins(LinearLayout.LayoutParams params, int margin) {
        params.bottomMargin = margin;
        params.rightMargin = margin;
        return params;
    }

    private LinearLayout.LayoutParams applyTopBottomRightMargins(LinearLayout.LayoutParams params, int margin) {
        params.topMargin = margin;
        params.bottomMargin = margin;
        params.rightMargin = margin;
        return params;
    }

    private LinearLayout.LayoutParams applyAllMargins(LinearLayout.LayoutParams params, int margin) {
        params.topMargin = margin;
        params.bottomMargin = margin;
        params.leftMargin = margin;
        params.rightMargin = margin;
        return params;
    }

    /**
     * Writes the bitmap as JPEG at quality 100 under the temp folder, creating the folder first if
     * needed. The path is returned in every case, even when the write throws.
     */
    private String saveBitmap(Bitmap bitmap, String name) {
        String path = AppUtils.TEMP_FOLDER_PATH;
        File directory = new File(path);
        if (!directory.exists())
            directory.mkdirs();
        path = directory + File.separator + name;
        try {
            File myFile = new File(path);
            myFile.createNewFile();

            FileOutputStream fOut = new FileOutputStream(path);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);

            fOut.flush();
            fOut.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The bitmap is recycled here, so callers must not draw or reuse it after this call.
        bitmap.recycle();
        return path;
    }

    /**
     * Returns null when the URI has no known extension.
     */
    private String getMimeType(Uri uri) {
        String mimeType = null;
        try {
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mimeType;
    }

    // adds a SandboxView or PanZoomView with the decoded bitmap, depending on the path
    private void addBitmapToLayout(LinearLayout layout, String filePath, byte[] buffer) {
        // A null buffer leaves the slot untouched. decodeScaledBitmap is checked first, so a path
        // passing both checks always gets a SandboxView.
        if (buffer != null) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
            View view;
            if (decodeScaledBitmap(filePath)) {
                view = new SandboxView(context, bitmap);
            } else if (computeScale(filePath)) {
                PanZoomView panZoomView = new PanZoomView(context);
                panZoomView.setImageBitmap(bitmap);
                view = panZoomView;
            } else
                return;
            // White is set only when a view is actually added.
            layout.setBackgroundColor(0xFFFFFFFF);
            layout.addView(view);
        }
    }

    private String copyUriToFile(Uri uri) {
        String filePath;
        File videoFile = null;
        try {
            InputStream inputStream = getContentResolver().openInputStream(uri);
            // Dividing by 100 gives tenth-of-second names, e.g. 12345 ms becomes "123.mp4". Two
            // copies within the same 100 ms share a file, and the later one overwrites it.
            long tempName = System.currentTimeMillis() / 100;
            videoFile = new File(AppUtils.TEMP_FOLDER_PATH, tempName + ".mp4");
            if (!videoFile.exists()) {
                videoFile.getParentFile().mkdirs();
                videoFile.createNewFile();
            }
            OutputStream outputStream = new FileOutputStream(videoFile);

            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(outputStream);

            int size = inputStream.available();
            byte[] content = new byte[size];

            int index;
            while ((index = inputStream.read(content)) != -1) {
                bufferedOutputStream.write(content, 0, index);
            }
            inputStream.close();
            outputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {

        }
        filePath = videoFile.toString();
        return filePath;
    }

    /**
     * Returns null on any failure, such as a null cursor, an empty result or a missing DATA
     * column, so callers must handle null.
     */
    private String getFilePathFromUri(Uri fileUri) {
        try {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(fileUri, filePathColumn, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String filePath = cursor.getString(columnIndex);
            cursor.close();
            return filePath;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Clears background callbacks down the whole tree. It recurses into the children before
     * removeAllViews, because after removal the children can no longer be reached.
     */
    private void recycleView(View view) {
        if (view.getBackground() != null)
            view.getBackground().setCallback(null);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                recycleView(((ViewGroup) view).getChildAt(i));
            ((ViewGroup) view).removeAllViews();
        }
    }

    private void loadInterstitialAd2() {
        adRequest = new AdRequest.Builder().build();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AppUtils.FULL_SCREEN_AD_ID);
        interstitialAd.loadAd(adRequest);
        // FFmpeg loading starts only when the interstitial is closed. If the ad is never shown,
        // this path never runs.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                loadFFmpeg();

            }
        });
    }


    /**
     * Each slot pairs a path with its byte buffer, and slots whose buffer is null are skipped.
     */
    private void refreshLayouts() {
        addBitmapToLayout(firstLayout, firstInput, firstBitmapBytes);
        addBitmapToLayout(secondLayout, imagePath2, frameBytes2);
        addBitmapToLayout(thirdLayout, imagePath3, frameBytes3);
        addBitmapToLayout(fourthLayout, fourthInput, fourthBitmapBytes);
        addBitmapToLayout(fifthLayout, fifthInput, fifthBitmapBytes);
    }

    private void showActionMenu() {
        ActionItem videoAction = new ActionItem(videoActionId, "Select Video", getResources().getDrawable(R.drawable.video));
        ActionItem photoAction = new ActionItem(photoActionId, "Select Photo", getResources().getDrawable(R.drawable.image));
        setTitle(R.string.instructions);
        photoAction.setSticky(true);
        videoAction.setSticky(true);
        actionMenu = new QuickAction(this, 1);
        actionMenu.addActionItem(videoAction);
        actionMenu.addActionItem(photoAction);
        actionMenu.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
            @Override
            public void onItemClick(QuickAction source, int position, int actionId) {
                ActionItem actionItem = actionMenu.getActionItem(position);
                if (actionItem.getActionId() == videoActionId) {
                    // Both flags are set before any permission request, so exactly one pick kind
                    // is recorded when the request returns.
                    pendingImagePick = false;
                    pendingVideoPick = true;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasPermission(storagePermissions[0])) {
                        ActivityCompat.requestPermissions(CollageVideoActivity.this, storagePermissions, 1);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("video/*");
                        // EXTRA_LOCAL_ONLY limits the picker to content already on the device. The
                        // check uses the stored apiLevel field, not SDK_INT.
                        if (apiLevel >= Build.VERSION_CODES.HONEYCOMB)
                            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                        // VIDEO_REQUEST_CODE (200) stays distinct from CROP_REQUEST_CODE (300) and
                        // the permission request code 1.
                        startActivityForResult(intent, VIDEO_REQUEST_CODE);
                    }
                    actionMenu.dismiss();
                    return;
                } else if (actionItem.getActionId() == photoActionId) {
                    pendingImagePick = true;
                    pendingVideoPick = false;
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasPermission(storagePermissions[0])) {
                            ActivityCompat.requestPermissions(CollageVideoActivity.this, storagePermissions, 1);
                        } else {
                            openMediaPicker();
                        }
                        actionMenu.dismiss();
                    } catch (Exception e) {

                    }
                }
            }
        });
        actionMenu.setOnDismissListener(new QuickAction.OnDismissListener() {
            @Override
            public void onDismiss() {
                actionMenu.dismiss();
            }
        });
    }

    /**
     * Matching is by substring, so "image/png" is supported while "video/mp4" is not. A null type
     * throws inside the try and counts as unsupported.
     */
    private boolean isUnsupportedType(String type) {
        try {
            return !type.contains("image") && !type.contains("audio") && !type.contains("text")
                    && !type.contains("application");
        } catch (Exception e) {
            return true;
        }
    }

    private void openMediaPicker() {
        imagePicker.a();
    }

    private void showExitDialog(String outputPath) {
        // Re-enables the action button before the dialog is shown.
        actionButton.setEnabled(true);
        // shows the message with an exit button that closes this screen
        new f.a_2(this)
                .i(context.getResources().getColor(R.color.white))
                .a(outputPath)
                .b(context.getResources().getColor(R.color.textColorSecondary))
                .e(R.string.exit)
                .f(context.getResources().getColor(R.color.textBackgroundSecondary))
                .a(new f.j() {
                    @Override
                    public void a(f dialog, com.afollestad.materialdialogs.b which) {
                        dialog.dismiss();
                        // The session is reset before finish().
                        resetSession();
                        finish();

                    }
                })
                .c();
    }


}
