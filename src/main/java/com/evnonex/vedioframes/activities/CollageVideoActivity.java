/*
 * Fills the cells of one of 45 collage templates with photos or video clips and renders them into
 * one video by running an external command. A tapped cell stores its number in currentSlot and
 * opens a menu. Photos then pass through the image picker, CropImageActivity and addImageToLayout;
 * videos pass through onActivityResult and FrameTask, which also picks that slot's rotation
 * filter. The five input paths, the preview bytes and rotationFilters all use that same slot
 * numbering and must stay in step. Once isSelectionComplete passes, exportCollage starts
 * CollageExportTask, whose output goes on to MuxAudioVideoActivity.
 */
package com.evnonex.vedioframes.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.evnonex.vedioframes.R;
import com.evnonex.vedioframes.utils.ActionItem;
import com.evnonex.vedioframes.utils.AppUtils;
import com.evnonex.vedioframes.views.PanZoomView;
import com.evnonex.vedioframes.views.QuickAction;
import com.evnonex.vedioframes.views.SandboxView;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Pattern;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Builds one of 45 numbered collage templates inside rootLayout and records in currentSlot which
 * cell was tapped, 1 to 5.
 */
public class CollageVideoActivity extends FileHandlerActivity implements View.OnClickListener,
        ImagePickerCallback {
    /**
     * variables declaration section
     */
    private static int VIDEO_REQUEST_CODE = 200;
    /**
     * Request codes that onActivityResult routes on: 200 for the video picker and 300 for
     * CropImageActivity, while the image picker's result is handled under the literal 3111. The
     * fields are static but not final, so any new value must stay distinct from the other two.
     */
    private static int CROP_REQUEST_CODE = 300;
    /**
     * Square container for the inflated template. onCreate sets both its width and height to the
     * reduced screenWidth, and buildCollageLayout then reads these params back as the template's
     * size.
     */
    private RelativeLayout rootLayout;
    /**
     * Cell containers of the current template, assigned by buildCollageLayout. A template with
     * fewer cells leaves the later fields untouched, so they stay null after a first build.
     * applyBorderWidth, addImageToLayout, FrameTask and computeCropRect all reach cells through
     * these fields by slot number.
     */
    private LinearLayout firstLayout, secondLayout, thirdLayout, fourthLayout, fifthLayout;
    /**
     * Holds the view most recently built by addImageToLayout; each call replaces it, so it only
     * ever refers to one slot.
     */
    private SandboxView sandboxView;
    /**
     * The template view that buildCollageLayout inflates and adds to rootLayout; every cell field
     * is looked up inside it.
     */
    private View contentView;
    /**
     * Built once by showActionMenu in onCreate and shown by showPopup for every cell, so cell taps
     * depend on onCreate having reached showActionMenu.
     */
    private QuickAction actionMenu;
    /**
     * Action ids that the menu listener compares to choose between the image picker and the video
     * picker; the two values must differ.
     */
    private int photoActionId = 1;
    private int videoActionId = 2;

    /**
     * Set to this activity in onCreate. Dialogs, toasts and both tasks use it, so it is null until
     * then.
     */
    private Context context;
    /**
     * The Next button. exportCollage disables it while a render is under way, and
     * handleRenderResult, showExitDialog and the export failure paths enable it again.
     */
    private LinearLayout actionButton;
    private LayoutInflater layoutInflater;
    /**
     * Created with its callback in onCreate. onActivityResult builds a new one if it is null when
     * a picker result arrives, so submit always has a callback to report to.
     */
    private ImagePicker imagePicker;
    /**
     * The non-cancelable progress dialog from buildProgressDialog, shown while a picked image is
     * processed. dismissProgressDialog ignores errors, so dismissing before it exists has no
     * effect.
     */
    private MaterialDialog materialDialog;

    /**
     * Crop ratio sent to CropImageActivity. showPopup sets these to the tapped cell's width and
     * height in pixels, so a 400 by 200 cell asks for a 2 to 1 crop; before any tap both are 1.
     */
    private int aspectY = 1, aspectX = 1;
    /**
     * Border in pixels, applied as cell margins. It starts at 1, is changed by the seek bar in
     * showBorderWidthDialog, where 0 is raised to 1, and is copied into
     * CollageExportTask.borderSize when that task is constructed.
     */
    private int borderWidth = 1;
    /**
     * Number of cells in the current template, read only by isSelectionComplete. It is not saved
     * in the state bundle; on recreation onCreate rebuilds it from the intent's template.
     */
    private int slotCount = 0;
    /**
     * templateNumber selects both the layout here and the command builder in renderCollage; it
     * comes from the intent extra gridNum with default 0. currentSlot is the slot, 1 to 5, that
     * addImageToLayout and FrameTask fill; it is 0 until the first tap.
     */
    private int templateNumber, currentSlot;
    /**
     * True while the native ad panel is open. Every button handler and onClick return early while
     * it is set; the panel's close button and the back key clear it.
     */
    public boolean adEnabled = false;


    //Ad Declarations..
    public InterstitialAd interstitialAd;
    /**
     * Built by createInterstitialAd and reused by loadInterstitialAd for each reload.
     */
    public AdRequest adRequest;
    /**
     * The last native ad delivered to loadNativeAd's listener. showAdPanel reads it only when
     * adLoaded is true.
     */
    public UnifiedNativeAd nativeAd;
    /**
     * Set when a native ad loads and never cleared in this class, so after the first load
     * showAdPanel tries to show nativeAd whenever the network is up.
     */
    public boolean adLoaded;
    /**
     * The popup button: hidden while the panel is open, and made visible and animated each time a
     * native ad loads.
     */
    private LinearLayout adLayout;
    /**
     * Holds the inflated ad view; the back key and the ad's close button hide it.
     */
    private LinearLayout adContainer;

    /**
     * Background colour as ARGB. exportCollage keeps only the low 24 bits, so this default becomes
     * the border colour string #F7FAFA until showColorPicker replaces it.
     */
    private int backgroundColor = 0xFFF7FAFA;
    /**
     * Output video path. exportCollage sets it to a new file under AppUtils.FOLDER_PATH,
     * renderCollage sets it to null on failure and returns it, and clearTempFiles removes its
     * media entry.
     */
    private String collagePath = null;

    /**
     * Input path per slot, image or video, where null means empty. isSelectionComplete checks
     * these against slotCount, exportCollage swaps image paths for JPEG snapshots, and FrameTask
     * sets video paths.
     */
    private String firstInput = null;
    private String secondInput = null;
    private String thirdInput = null;
    private String fourthInput = null;
    private String fifthInput = null;

    /**
     * Rotation filter prefixes per slot at index currentSlot minus 1. An empty string means no
     * rotation.
     */
    private String[] rotationFilters = new String[5];

    /**
     * Shared debounce for the colour, Next and border buttons: a tap on any of them blocks all
     * three for 1000 ms.
     */
    private boolean clickLocked = false;
    /**
     * Makes the gesture hint toast after a crop appear only for the first image in this activity
     * instance.
     */
    private boolean isFirstLoad = true;
    /**
     * Which picker to resume once storage permission is granted; the menu sets exactly one of the
     * pair true before it may request permission.
     */
    private boolean pendingImagePick = false;
    private boolean pendingVideoPick = false;

    /**
     * PNG bytes of each slot's preview, written by addImageToLayout and FrameTask.onPostExecute
     * and kept in the state bundle so refreshLayouts can rebuild the previews after recreation.
     * Null means there is no preview to restore.
     */
    private byte[] firstBitmapBytes = null;
    private byte[] secondBitmapBytes = null;
    private byte[] thirdBitmapBytes = null;
    private byte[] fourthBitmapBytes = null;
    private byte[] fifthBitmapBytes = null;

    /**
     * Ad placeholder that the back key empties while the panel is open.
     */
    FrameLayout frameLayout;
    /**
     * Scale animation loaded in onCreate, set there to repeat forever, and started on adLayout
     * each time a native ad loads.
     */
    Animation animation;
    /**
     * Icon view inside the popup button, set to the ad's icon or to the bundled fallback drawable.
     */
    ImageView imageView;
    private String pendingPath = null;
    int selectedFrame;
    public boolean adShown = false;
    private String imagePath = null;
    private String resultPath = null;
    int item;
    public boolean completed = false;

    /**
     * Writes margin to the left, top and right sides of params in place and returns the same
     * object, leaving the bottom margin as it was. applyBorderWidth passes the object back through
     * setLayoutParams so the change gets laid out.
     */
    private LinearLayout.LayoutParams applyLeftTopRightMargins(LinearLayout.LayoutParams params, int margin) {
        params.leftMargin = margin;
        params.topMargin = margin;
        params.rightMargin = margin;
        return params;
    }

    /**
     * Same in-place pattern for the left, bottom and right sides; the top margin keeps its earlier
     * value.
     */
    private LinearLayout.LayoutParams applyLeftBottomRightMargins(LinearLayout.LayoutParams params, int margin) {
        params.leftMargin = margin;
        params.bottomMargin = margin;
        params.rightMargin = margin;
        return params;
    }

    /**
     * Writes only the bottom and right margins; left and top keep whatever the layout file or an
     * earlier call set.
     */
    private LinearLayout.LayoutParams applyBottomRightMargins(LinearLayout.LayoutParams params, int margin) {
        params.bottomMargin = margin;
        params.rightMargin = margin;
        return params;
    }

    /**
     * Writes the top, bottom and right margins; the left margin is not touched.
     */
    private LinearLayout.LayoutParams applyTopBottomRightMargins(LinearLayout.LayoutParams params, int margin) {
        params.topMargin = margin;
        params.bottomMargin = margin;
        params.rightMargin = margin;
        return params;
    }

    /**
     * Writes all four margins, so a value of 3 puts 3 pixels on every side of the cell.
     */
    private LinearLayout.LayoutParams applyAllMargins(LinearLayout.LayoutParams params, int margin) {
        params.topMargin = margin;
        params.bottomMargin = margin;
        params.leftMargin = margin;
        params.rightMargin = margin;
        return params;
    }

    /**
     * Writes bitmap as a quality-100 JPEG to the temp folder under name, replacing any file of
     * that name, and recycles the bitmap whether or not the write worked. The path is returned
     * even when writing failed, so callers cannot tell success from the result.
     */
    private String saveBitmap(Bitmap bitmap, String name) {
        String path = AppUtils.TEMP_FOLDER_PATH;
        File directory = new File(path);
        // The temp folder may have been removed by onCreate or clearTempFiles, so it is created
        // again before each write.
        if (!directory.exists())
            directory.mkdirs();
        // Joins folder and name; for name s1.jpg the result is the temp folder followed by a
        // separator and s1.jpg.
        path = directory + File.separator + name;
        FileOutputStream fOut = null;
        try {
            File myFile = new File(path);
            myFile.createNewFile();

            fOut = new FileOutputStream(path);

            // JPEG keeps no alpha channel, so only the visible colours of the snapshot are stored.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);

            fOut.flush();
            fOut.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Closes the stream when the failure came after it was opened; an error from close is
            // ignored.
            try { if (fOut != null) fOut.close(); } catch (IOException ignored) { }
        }
        // The bitmap cannot be drawn after this. exportCollage passes a drawing cache here and
        // destroys that cache right after the call.
        bitmap.recycle();
        return path;
    }

    /**
     * Derives the MIME type from the extension at the end of the URI text, not from the content. A
     * URI ending in clip.mp4 gives the extension mp4 and the type video/mp4; a URI with no
     * extension gives null, which mayBeVideoType treats as a possible video.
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
        // A null buffer leaves the slot untouched. isImageFile is checked first, so a path
        // passing both checks always gets a SandboxView.
        if (buffer != null) {
            // Decodes the PNG bytes stored for the slot. Nothing here removes earlier children, so
            // it relies on running against freshly built cells, as refreshLayouts does after
            // onCreate has built the template.
            Bitmap bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
            View view;
            if (isImageFile(filePath)) {
                view = new SandboxView(context, bitmap);
            } else if (isVideoFile(filePath)) {
                PanZoomView panZoomView = new PanZoomView(context);
                panZoomView.setImageBitmap(bitmap);
                view = panZoomView;
            } else
                return;
            // The white background marks the cell as filled, the same as addImageToLayout and
            // FrameTask do.
            layout.setBackgroundColor(Color.WHITE);
            layout.addView(view);
        }
    }

    /**
     * Copies the content behind uri into the temp folder and returns the new file's path, or null
     * on any read or write error. The file is always named with an .mp4 extension, so the
     * extension check in onActivityResult always accepts a copied file.
     */
    private String copyUriToFile(Uri uri) {
        String filePath;
        File videoFile = null;
        InputStream inputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            inputStream = getContentResolver().openInputStream(uri);
            // The name is the time in tenths of a second: 123456 ms gives 1234.mp4. Two copies
            // within the same 100 ms share a name, and the second overwrites the first.
            long tempName = System.currentTimeMillis() / 100;
            videoFile = new File(AppUtils.TEMP_FOLDER_PATH, tempName + ".mp4");
            // The parent folder is created here because the temp folder may not exist at this
            // point.
            if (!videoFile.exists()) {
                videoFile.getParentFile().mkdirs();
                videoFile.createNewFile();
            }
            OutputStream outputStream = new FileOutputStream(videoFile);

            bufferedOutputStream = new BufferedOutputStream(outputStream);

            // Copies in 8 KB chunks; read returns -1 at end of stream, and index holds the number
            // of bytes read each time.
            byte[] content = new byte[8192];

            int index;
            while ((index = inputStream.read(content)) != -1) {
                bufferedOutputStream.write(content, 0, index);
            }
            inputStream.close();
            bufferedOutputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            // A failed copy leaves a partial file, so no path is given for it.
            return null;
        } finally {
            // Also closes what a failed copy opened before it reached its own close calls.
            try { if (inputStream != null) inputStream.close(); } catch (IOException ignored) { }
            try { if (bufferedOutputStream != null) bufferedOutputStream.close(); } catch (IOException ignored) { }
        }
        // Reached only after a finished copy, since both catch blocks return before it.
        filePath = videoFile.toString();
        return filePath;
    }

    /**
     * Asks the content resolver for the file path column of fileUri and returns its value. A
     * failed query, an empty result or a missing column each throws inside the try, and the catch
     * returns null. MediaStore.Images.Media.DATA names the shared _data column, so the same call
     * serves video URIs.
     */
    private String getFilePathFromUri(Uri fileUri) {
        Cursor cursor = null;
        try {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            cursor = getContentResolver().query(fileUri, filePathColumn, null, null, null);
            // An empty result makes getString throw, and the catch turns that into a null path.
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String filePath = cursor.getString(columnIndex);
            cursor.close();
            return filePath;
        } catch (Exception e) {
            if (cursor != null)
                cursor.close();
            return null;
        }
    }

    /**
     * Walks the view tree depth first, detaching each background drawable's callback and then
     * emptying each group. Children are visited before removeAllViews runs at their level, so the
     * index loop sees a stable child list.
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

    /**
     * Builds a fresh interstitial with a new request and starts loading it. It runs from onCreate,
     * from every onStart and from onAdClosed; each call replaces interstitialAd, so exportCollage
     * only sees the newest instance.
     */
    private void createInterstitialAd() {
        // Kept in the field so loadInterstitialAd can reload with the same request.
        adRequest = new AdRequest.Builder().build();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AppUtils.FULL_SCREEN_AD_ID);
        interstitialAd.loadAd(adRequest);
        // The next interstitial is loaded only when this one is closed. If the ad is never shown,
        // this path never runs.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                createInterstitialAd();

            }
        });
    }


    /**
     * Rebuilds each slot's preview from its saved PNG bytes after a restore. Slots with no bytes
     * are skipped, and each slot's input path decides between a SandboxView and a PanZoomView.
     */
    private void refreshLayouts() {
        addBitmapToLayout(firstLayout, firstInput, firstBitmapBytes);
        addBitmapToLayout(secondLayout, secondInput, secondBitmapBytes);
        addBitmapToLayout(thirdLayout, thirdInput, thirdBitmapBytes);
        addBitmapToLayout(fourthLayout, fourthInput, fourthBitmapBytes);
        addBitmapToLayout(fifthLayout, fifthInput, fifthBitmapBytes);
    }

    /**
     * Builds the cell menu with a video item and a photo item and routes a choice to the matching
     * picker, asking for storage permission first when it is missing. showPopup later shows this
     * same menu for every cell.
     */
    private void showActionMenu() {
        ActionItem videoAction = new ActionItem(videoActionId, "Select Video", getResources().getDrawable(R.drawable.video));
        ActionItem photoAction = new ActionItem(photoActionId, "Select Photo", getResources().getDrawable(R.drawable.image));
        // Sets the activity title to the instructions string while the menu is being built.
        setTitle(R.string.instructions);
        photoAction.setSticky(true);
        videoAction.setSticky(true);
        actionMenu = new QuickAction(this, QuickAction.VERTICAL);
        actionMenu.addActionItem(videoAction);
        actionMenu.addActionItem(photoAction);
        actionMenu.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
            @Override
            public void onItemClick(QuickAction source, int position, int actionId) {
                // Routes by action id rather than by position, so the order of the addActionItem
                // calls does not change which picker opens.
                ActionItem actionItem = actionMenu.getActionItem(position);
                if (actionItem.getActionId() == videoActionId) {
                    // The flags record the video choice so onRequestPermissionsResult can open the
                    // video picker once access is granted.
                    pendingImagePick = false;
                    pendingVideoPick = true;
                    // Only the first entry of storagePermissions is checked. Request code 1
                    // matches the case handled in onRequestPermissionsResult.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasPermission(storagePermissions[0])) {
                        ActivityCompat.requestPermissions(CollageVideoActivity.this, storagePermissions, 1);
                    } else {
                        // Opens the system picker over external video content; the result returns
                        // to onActivityResult under VIDEO_REQUEST_CODE.
                        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("video/*");
                        // EXTRA_LOCAL_ONLY limits the picker to content already on the device. The
                        // check uses the stored sdkVersion field, not SDK_INT.
                        if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB)
                            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                        startActivityForResult(intent, VIDEO_REQUEST_CODE);
                    }
                    // The menu is dismissed whether the picker opened or permission was requested.
                    actionMenu.dismiss();
                    return;
                } else if (actionItem.getActionId() == photoActionId) {
                    // The flags record the photo choice for the permission callback.
                    pendingImagePick = true;
                    pendingVideoPick = false;
                    // Any exception while opening the picker is swallowed, and dismiss is then
                    // skipped, so the menu stays open.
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
        // Dismissal calls dismiss again on the same menu.
        actionMenu.setOnDismissListener(new QuickAction.OnDismissListener() {
            @Override
            public void onDismiss() {
                actionMenu.dismiss();
            }
        });
    }

    /**
     * True for any type that is not image, audio, text or application, so it may be a video.
     * Matching is by substring, so "image/png" gives false while "video/mp4" gives true. A null
     * type throws inside the try and also gives true.
     */
    private boolean mayBeVideoType(String type) {
        try {
            return !type.contains("image") && !type.contains("audio") && !type.contains("text")
                    && !type.contains("application");
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Starts the image picker. Its result comes back to onActivityResult, which submits it so the
     * picker calls onImagesChosen or onError.
     */
    private void openMediaPicker() {
        imagePicker.pickImage();
    }

    /**
     * Re-enables the Next button first, since the dialog may follow a failed render that disabled
     * it. The exit button clears temp state through resetSession and then finishes the activity.
     */
    private void showExitDialog(String message) {
        actionButton.setEnabled(true);
        // shows the message with an exit button that closes this screen
        new MaterialDialog.Builder(this)
                .backgroundColor(context.getResources().getColor(R.color.white))
                .title(message)
                .titleColor(context.getResources().getColor(R.color.textColorSecondary))
                .positiveText(R.string.exit)
                .positiveColor(context.getResources().getColor(R.color.textBackgroundSecondary))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        resetSession();
                        finish();

                    }
                })
                .show();
    }

    /**
     * Inflates the collage template selected by {@code templateNumber} into the root layout and
     * makes each of its cells remember its position in {@code currentSlot} before opening the picker.
     */
    private void buildCollageLayout() {
        // Only values 1 to 45 match a branch. Any other value, including the int default 0,
        // inflates nothing and adds nothing. It also leaves slotCount at whatever it held, which
        // is 0 on a first call.
        if (this.templateNumber == 1) {
            // slotCount counts the cells wired in the branch: 1 for template 1, 2 for templates 2
            // and 3, 3 for 4 to 15, 4 for 16 to 38 and 5 for 39 to 45. A new or changed template
            // must keep this value equal to the number of listeners it sets up.
            this.slotCount = 1;
            // The string literal is the value of Context.LAYOUT_INFLATER_SERVICE.
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            // Inflated with no parent, so the layout root's own params are dropped and addView
            // below supplies the size.
            this.contentView = this.layoutInflater.inflate(R.layout.one, null);
            // applyBorderWidth casts each cell's params to LinearLayout.LayoutParams, so in every
            // template layout the cells must sit inside a LinearLayout.
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.imageone);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // currentSlot is written before showPopup runs, so during that call it already holds
                    // this cell's number rather than the previous tap. Swapping the two lines
                    // would give showPopup the old value. The number then stays until another cell
                    // is tapped.
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            // rootLayout's params already hold concrete pixels, set to screenWidth in onCreate
            // before this method runs, so the template fills the square. Each call adds another
            // template without removing the previous one; onCreate is the only caller.
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.templateNumber == 2) {
            this.slotCount = 2;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            // Templates 2 and 3 both wire two cells. At export, renderCollage hands template 2 to
            // buildSplitCommand and template 3 to buildTwoClipCollageArgs.
            this.contentView = this.layoutInflater.inflate(R.layout.two, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.two_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.two_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.templateNumber == 3) {
            // Template 3 wires two cells, like template 2, so slotCount is 2 here and not 3.
            // slotCount follows the number of cells, not templateNumber.
            this.slotCount = 2;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.three, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.three_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.three_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.templateNumber == 4) {
            // Templates 4 to 15 all wire three cells, numbered 1 to 3, and set slotCount to 3.
            this.slotCount = 3;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            // Template 4 exports through buildTriplePaneCommand, which receives three paths and
            // three crops.
            this.contentView = this.layoutInflater.inflate(R.layout.four, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.four_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.four_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.four_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.templateNumber == 5) {
            this.slotCount = 3;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            // Template 5 exports through buildThreeClipCollageArgs; applyBorderWidth gives both of
            // its later cells top, bottom and right margins.
            this.contentView = this.layoutInflater.inflate(R.layout.five, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.five_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.five_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.five_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.templateNumber == 6) {
            this.slotCount = 3;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            // Template 6 exports through buildTriplePaneLayout and shares its margin pattern with
            // template 12.
            this.contentView = this.layoutInflater.inflate(R.layout.six, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.six_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.six_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.six_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.templateNumber == 7) {
            this.slotCount = 3;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            // Cells keep a fixed slot order: the cell found first is slot 1 and so on, and the
            // same order decides which of firstPath, secondPath and thirdPath each builder
            // receives.
            this.contentView = this.layoutInflater.inflate(R.layout.seven, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.seven_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.seven_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.seven_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.templateNumber == 8) {
            this.slotCount = 3;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            // Template 8 exports through buildThreeClipGridCommand.
            this.contentView = this.layoutInflater.inflate(R.layout.eight, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.eight_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.eight_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.eight_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.templateNumber == 9) {
            this.slotCount = 3;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            // Template 9 exports through buildThreeClipCommand and shares its margin pattern with
            // templates 11 and 14.
            this.contentView = this.layoutInflater.inflate(R.layout.nine, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.nine_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.nine_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.nine_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.templateNumber == 10) {
            this.slotCount = 3;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            // Template 10 exports through buildTripleGridCommand and shares its margin pattern
            // with templates 8 and 15: all sides, then left-bottom-right, then top-bottom-right.
            this.contentView = this.layoutInflater.inflate(R.layout.ten, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.ten_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.ten_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.ten_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.templateNumber == 11) {
            this.slotCount = 3;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.eleven, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.eleven_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.eleven_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.eleven_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.templateNumber == 12) {
            this.slotCount = 3;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.twelve, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.twelve_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.twelve_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.twelve_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.templateNumber == 13) {
            this.slotCount = 3;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.thirteen, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.thirteen_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.thirteen_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.thirteen_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.templateNumber == 14) {
            this.slotCount = 3;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.fourteen, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.fourteen_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.fourteen_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.fourteen_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.templateNumber == 15) {
            this.slotCount = 3;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.fifteen, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.fifteen_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.fifteen_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.fifteen_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.templateNumber == 16) {
            // Templates 16 to 38 all wire four cells, numbered 1 to 4, and set slotCount to 4.
            this.slotCount = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            // Template 16 exports through buildFourPaneCommand with four paths and four crops.
            this.contentView = this.layoutInflater.inflate(R.layout.sixteen, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.sixteen_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.sixteen_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.sixteen_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.sixteen_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.templateNumber == 17) {
            this.slotCount = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            // Template 17 exports through buildFourClipCollageArgs.
            this.contentView = this.layoutInflater.inflate(R.layout.seventeen, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.seventeen_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.seventeen_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.seventeen_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.seventeen_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.templateNumber == 18) {
            this.slotCount = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.eightteen, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.eightteen_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.eightteen_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.eightteen_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.eightteen_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.templateNumber == 19) {
            this.slotCount = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.nineteen, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.nineteen_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.nineteen_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.nineteen_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.nineteen_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.templateNumber == 20) {
            this.slotCount = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            // renderCollage maps template 20 to buildQuadPaneCommand; applyBorderWidth gives its
            // second and third cells top, bottom and right margins.
            this.contentView = this.layoutInflater.inflate(R.layout.twenty, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.twenty_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.twenty_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.twenty_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.twenty_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.templateNumber == 21) {
            this.slotCount = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.twenty_one, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.twentyone_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.twentyone_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.twentyone_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.twentyone_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.templateNumber == 22) {
            this.slotCount = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            // Template 22 exports through buildSplitMiddleColumnCommand.
            this.contentView = this.layoutInflater.inflate(R.layout.twenty_two, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.twentytwo_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.twentytwo_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.twentytwo_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.twentytwo_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.templateNumber == 23) {
            this.slotCount = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.twenty_three, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.twentythree_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.twentythree_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.twentythree_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.twentythree_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.templateNumber == 24) {
            this.slotCount = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.twentyfour, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.twentyfour_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.twentyfour_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.twentyfour_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.twentyfour_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.templateNumber == 25) {
            this.slotCount = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.twentyfive, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.twentyfive_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.twentyfive_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.twentyfive_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.twentyfive_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.templateNumber == 26) {
            this.slotCount = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            // Template 26 exports through buildFourColumnsCommand.
            this.contentView = this.layoutInflater.inflate(R.layout.twentysix, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.twentysix_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.twentysix_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.twentysix_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.twentysix_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.templateNumber == 27) {
            this.slotCount = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.twentyseven, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.twentyseven_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.twentyseven_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.twentyseven_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.twentyseven_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.templateNumber == 28) {
            this.slotCount = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.twentyeight, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.twentyeight_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.twentyeight_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.twentyeight_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.twentyeight_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.templateNumber == 29) {
            this.slotCount = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            // Templates 29 and 30 share one margin branch in applyBorderWidth but export through
            // different builders, buildShortTopLeftBottomRightCommand and
            // buildShortBottomLeftTopRightCommand.
            this.contentView = this.layoutInflater.inflate(R.layout.twentynine, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.twentynine_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.twentynine_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.twentynine_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.twentynine_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.templateNumber == 30) {
            this.slotCount = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.thirty, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.thirty_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.thirty_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.thirty_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.thirty_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.templateNumber == 31) {
            this.slotCount = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.thirtyone, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtyone_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtyone_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtyone_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtyone_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.templateNumber == 32) {
            this.slotCount = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.thirtytwo, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtytwo_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtytwo_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtytwo_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtytwo_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.templateNumber == 33) {
            this.slotCount = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            // Templates 33 and 34 also share a margin branch; they export through
            // buildSmallTopMiddleCommand and buildSmallBottomMiddleCommand.
            this.contentView = this.layoutInflater.inflate(R.layout.thirtythree, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtythree_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtythree_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtythree_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtythree_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.templateNumber == 34) {
            this.slotCount = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.thirtyfour, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtyfour_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtyfour_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtyfour_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtyfour_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.templateNumber == 35) {
            this.slotCount = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.thirtyfive, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtyfive_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtyfive_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtyfive_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtyfive_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.templateNumber == 36) {
            this.slotCount = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.thirtysix, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtysix_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtysix_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtysix_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtysix_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.templateNumber == 37) {
            this.slotCount = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.thirtyseven, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtyseven_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtyseven_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtyseven_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtyseven_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.templateNumber == 38) {
            this.slotCount = 4;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.thirtyeight, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtyeight_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtyeight_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtyeight_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtyeight_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.templateNumber == 39) {
            // Templates 39 to 45, the last branches, wire five cells, numbered 1 to 5, and set
            // slotCount to 5.
            this.slotCount = 5;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.thirtynine, null);
            // Templates 39 to 45 are the only ones that assign fifthLayout, so fifthInput can only
            // be filled after one of them was built.
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtynine_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtynine_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtynine_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtynine_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            // 5 is the highest value this method ever stores in currentSlot, matching the largest cell
            // count in slotCount.
            this.fifthLayout = (LinearLayout) this.contentView.findViewById(R.id.thirtynine_five);
            this.fifthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 5;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.templateNumber == 40) {
            this.slotCount = 5;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            // Template 40 exports through buildFiveClipCollageArgs.
            this.contentView = this.layoutInflater.inflate(R.layout.fourty, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.fourty_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.fourty_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.fourty_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.fourty_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fifthLayout = (LinearLayout) this.contentView.findViewById(R.id.fourty_five);
            this.fifthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 5;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.templateNumber == 41) {
            this.slotCount = 5;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.fourtyone, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtyone_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtyone_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtyone_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtyone_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fifthLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtyone_five);
            this.fifthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 5;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.templateNumber == 42) {
            this.slotCount = 5;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.fourtytwo, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtytwo_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtytwo_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtytwo_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtytwo_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fifthLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtytwo_five);
            this.fifthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 5;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.templateNumber == 43) {
            this.slotCount = 5;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.fourtythree, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtythree_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtythree_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtythree_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtythree_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fifthLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtythree_five);
            this.fifthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 5;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.templateNumber == 44) {
            this.slotCount = 5;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            this.contentView = this.layoutInflater.inflate(R.layout.fourtyfour, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtyfour_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtyfour_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtyfour_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtyfour_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fifthLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtyfour_five);
            this.fifthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 5;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        } else if (this.templateNumber == 45) {
            this.slotCount = 5;
            this.layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
            // Template 45 exports through buildTwoLeftThreeRightCommand, the last builder branch
            // in renderCollage.
            this.contentView = this.layoutInflater.inflate(R.layout.fourtyfive, null);
            this.firstLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtyfive_one);
            this.firstLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 1;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.secondLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtyfive_two);
            this.secondLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 2;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.thirdLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtyfive_three);
            this.thirdLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 3;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fourthLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtyfive_four);
            this.fourthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 4;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.fifthLayout = (LinearLayout) this.contentView.findViewById(R.id.fourtyfive_five);
            this.fifthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollageVideoActivity.this.currentSlot = 5;
                    CollageVideoActivity.this.showPopup(v);
                }
            });
            this.rootLayout.addView(this.contentView, new RelativeLayout.LayoutParams(this.rootLayout.getLayoutParams().width, this.rootLayout.getLayoutParams().height));
        }
    }

    /**
     * Checks one runtime permission on API 23 and later. Below that, permissions are granted at
     * install, so the method returns true.
     */
    private boolean hasPermission(String permission) {
        if(isMarshmallowOrLater()){
            return ActivityCompat.checkSelfPermission(this, permission)
                    == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    /**
     * Shows a non-cancelable progress dialog while the image picker handles a result.
     * openCropImage, onError and the failure paths of onImagesChosen dismiss it.
     */
    private void buildProgressDialog() {
        materialDialog = new MaterialDialog.Builder(this).title("Downloading file").backgroundColor(context.getResources().getColor(R.color.white))
                .titleColor(context.getResources().getColor(R.color.textColorSecondary))
                .content(R.string.please_wait).contentColor(context.getResources().getColor(R.color.textColorSecondary)).cancelable(false).canceledOnTouchOutside(false).show();
    }

    /**
     * Dismisses the picker's progress dialog, then opens CropImageActivity for photo with the
     * aspect pair from the last showPopup. A missing file or any error opening the activity gives
     * the same toast and leaves the slot unchanged.
     */
    private void openCropImage(String photo) {
        dismissProgressDialog();
        try {
            if(new File(photo).exists()){
                Intent intent = new Intent(context, CropImageActivity.class);
                // The extras imagePath, aspectX and aspectY go to CropImageActivity; its result
                // returns under CROP_REQUEST_CODE.
                intent.putExtra("imagePath", photo);
                intent.putExtra("aspectX", aspectX);
                intent.putExtra("aspectY", aspectY);
                startActivityForResult(intent, CROP_REQUEST_CODE);
            }else{
                Toast.makeText(context, "Unsupported file.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(context, "Unsupported file.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Forgets every slot path, removes the media entry of the last output when a muxed file
     * exists, and clears the temp folder. Every slot path ends up null.
     */
    private void clearTempFiles() {
        if (firstInput != null) {
            firstInput = null;
        }
        if (secondInput != null) {
            secondInput = null;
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
            // The media entry for collagePath is removed only when a muxed output exists; any
            // failure here is ignored so temp cleanup still runs.
            if(MuxAudioVideoActivity.lastFilePath != null){
                deleteVideoEntry(collagePath,"video");
                scanFile(collagePath);
            }
        } catch (Exception e) {
        }
        // Audio files in the temp folder are deleted directly; every other file is passed to
        // deleteImageEntry. Each one is then rescanned so the media index sees the change.
        final File tempFiles = new File(AppUtils.TEMP_FOLDER_PATH);
        if (tempFiles.exists()) {
            if (tempFiles.isDirectory()) {
                String[] children = tempFiles.list();
                for (int i = 0; i < children.length; i++) {
                    final File tempFile = new File(tempFiles, children[i]);
                    String path = tempFile.getAbsolutePath();
                    if((path.endsWith("mp3")) || (path.endsWith("aac")) || (path.endsWith("m4a")) || (path.endsWith("wav"))){
                        tempFile.delete();
                        scanFile(tempFile.getAbsolutePath());
                    }else {
                        deleteImageEntry(path);
                        scanFile(path);
                    }
                }
            }
            // File.delete removes a directory only when it is empty, so the folder goes away only
            // if the loop emptied it.
            tempFiles.delete();
        }
    }

    /**
     * slotCount is the number of inputs the layout needs (1 to 5); the first that many paths
     * must all be set. Any other value, including the initial 0, counts as incomplete.
     */
    private boolean isSelectionComplete() {
        // Example: template 4 gives slotCount 3, so firstInput and thirdInput set with secondInput
        // null returns false. Inputs beyond slotCount are not checked, so a stale fourthInput has
        // no effect.
        if (slotCount == 1 && firstInput != null) {
            return true;
        }
        if (slotCount == 2 && firstInput != null && secondInput != null) {
            return true;
        }
        if (slotCount == 3 && firstInput != null && secondInput != null
                && thirdInput != null) {
            return true;
        }
        if (slotCount == 4 && firstInput != null && secondInput != null
                && thirdInput != null && fourthInput != null) {
            return true;
        }
        if (slotCount == 5 && firstInput != null && secondInput != null
                && thirdInput != null && fourthInput != null && fifthInput != null) {
            return true;
        }
        return false;
    }

    /**
     * Clears the picker's download folder, then the temp files and view callbacks. A failure in
     * clearTempFiles skips recycleView, and both failures are ignored.
     */
    private void resetSession() {
        deleteRecursively(new File(AppUtils.BICHOOSER_PATH));
        try {
            clearTempFiles();
            recycleView(findViewById(R.id.RelativeLayout1));
        } catch (Exception e) {
        }
    }

    /**
     * Any error, including a dialog that was never built, is ignored.
     */
    private void dismissProgressDialog() {
        try {
            materialDialog.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * True from API 23 on, the same threshold as Build.VERSION_CODES.M used elsewhere in this
     * class.
     */
    private boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT > 22;
    }


    /**
     * Requests one native ad when the network is available. A loaded ad is stored, its icon goes
     * into the popup button and the button is shown with its animation. A failed load starts a new
     * request straight away as long as isNetworkAvailable still returns true.
     */
    private void loadNativeAd() {
        if(isNetworkAvailable()){
            AdLoader.Builder builder = new AdLoader.Builder(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                // OnUnifiedNativeAdLoadedListener implementation.
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    adLoaded = true;
                    Bitmap bitmap = null;
                    // Falls back to the bundled ad icon when the ad supplies no icon or no icon
                    // drawable.
                    if (unifiedNativeAd.getIcon() != null && unifiedNativeAd.getIcon().getDrawable() != null) {
                        // The cast requires the icon drawable to be a BitmapDrawable.
                        bitmap = ((BitmapDrawable) unifiedNativeAd.getIcon().getDrawable())
                                .getBitmap();
                    } else {
                        bitmap = BitmapFactory.decodeResource(getResources(),
                                R.drawable.ic_action_ads);
                    }
                    imageView.setImageBitmap(bitmap);
                    // Kept for showAdPanel, which inflates the ad view and fills it from this ad.
                    nativeAd = unifiedNativeAd;
                    adLayout.setVisibility(View.VISIBLE);
                    adLayout.setEnabled(true);
                    adLayout.startAnimation(animation);
                }
            });
            // Video ads start muted.
            VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
            NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
            builder.withNativeAdOptions(adOptions);
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Each retry starts from the listener rather than from a loop, and retries
                    // stop once the network check fails.
                    loadNativeAd();
                }
            }).build().loadAd(new AdRequest.Builder().build());

        }
    }

    /**
     * Reloads the current interstitial with the shared request; createInterstitialAd must have run
     * first, or both fields are still null.
     */
    public void loadInterstitialAd() {
        interstitialAd.loadAd(adRequest);
    }
    /**
     * Method to handle the logic of margin selection.
     * Each frame type gets its own combination of margins on its cell layouts;
     * unknown frame types are left unchanged.
     *
     * @param checkedId the margin value passed to the margin helpers
     */
    protected void applyBorderWidth(int checkedId) {
        // Each templateNumber value from 1 to 45 matches exactly one branch, so the order of the
        // checks does not change the result. A cell that a branch does not name is not touched,
        // and it keeps whatever margins an earlier call gave it. For example, after type 39 sets
        // fifthLayout, a later call with type 2 rewrites only firstLayout and secondLayout, and
        // fifthLayout keeps the type 39 margins.
        if (templateNumber == 1) {
            // Single cell: margin on all four sides, so a value of 4 leaves a 4-pixel band of the
            // background on each edge.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

        } else if (templateNumber == 2) {
            // Template 2: the first cell gets all sides, the second gets top, bottom and right.
            // The second cell's left margin is not written, so the gap between the cells is the
            // first cell's right margin plus whatever left margin the second already had.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

        } else if (templateNumber == 3) {
            // Template 3: the second cell gets left, bottom and right instead, so its top margin
            // is the one left unwritten.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

        } else if (templateNumber == 4) {
            // Template 4: the second and third cells both get left, bottom and right and keep
            // their earlier top margins.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

        } else if (templateNumber == 5) {
            // Template 5: both later cells take top, bottom and right and keep their earlier left
            // margins.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);


        } else if (templateNumber == 6) {
            // Template 6 mixes the two patterns: top-bottom-right for the second cell and
            // left-bottom-right for the third.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

        } else if (templateNumber == 7) {
            // Template 7 is the only template whose first cell does not get all four sides: it
            // gets left, top and right, leaving its bottom unwritten, while the second cell gets
            // all four.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyLeftTopRightMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

        } else if (templateNumber == 8) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

        } else if (templateNumber == 9) {
            // Template 9: the third cell takes only bottom and right, so its left and top margins
            // both keep earlier values. Templates 11 and 14 use this same pattern.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

        } else if (templateNumber == 10) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

        } else if (templateNumber == 11) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);


        } else if (templateNumber == 12) {
            // Template 12 repeats template 6's pattern: all sides, top-bottom-right, then
            // left-bottom-right.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

        } else if (templateNumber == 13) {
            // Template 13: all sides, then left-bottom-right, then bottom and right only.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

        } else if (templateNumber == 14) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

        } else if (templateNumber == 15) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

        } else if (templateNumber == 16) {
            // Template 16: four cells receiving all sides, top-bottom-right, left-bottom-right and
            // bottom-right in that order.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);

        } else if (templateNumber == 17) {
            // Template 17 gives left, bottom and right to its second and fourth cells and only
            // bottom and right to the third.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);

        } else if (templateNumber == 18) {
            // Template 18 differs from 16 only in its fourth cell, which takes left, bottom and
            // right instead of just bottom and right.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);

        } else if (templateNumber == 19) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);

        } else if (templateNumber == 20) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);

        } else if (templateNumber == 21) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);


        } else if (templateNumber == 22) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);

        } else if (templateNumber == 23) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);
        } else if (templateNumber == 24) {
            // Template 24: the second cell takes left-bottom-right, the third and fourth take
            // top-bottom-right.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);

        } else if (templateNumber == 25) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);
        } else if (templateNumber == 26) {
            // Template 26: every cell after the first takes top, bottom and right, so with a value
            // of 2 each of them gains 2 pixels on those three sides and keeps its earlier left
            // margin.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);

        } else if (templateNumber == 27) {
            // Template 27: every cell after the first takes left, bottom and right.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);
        } else if (templateNumber == 28) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);

        } else if (templateNumber == 29 || templateNumber == 30) {
            // Templates 29 and 30 share this branch, as do 31 and 32 and then 33 and 34 below,
            // since each pair uses the same margin pattern.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);

        } else if (templateNumber == 31 || templateNumber == 32) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);

        } else if (templateNumber == 33 || templateNumber == 34) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);

        } else if (templateNumber == 35) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);

        } else if (templateNumber == 36) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);


        } else if (templateNumber == 37) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);

        } else if (templateNumber == 38) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);

        } else if (templateNumber == 39) {
            // Five-cell branches write fifthLayout, which is only set after buildCollageLayout ran
            // a template from 39 to 45.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fifthLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            fifthLayout.setLayoutParams(params);


        } else if (templateNumber == 40) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fifthLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            fifthLayout.setLayoutParams(params);


        } else if (templateNumber == 41) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fifthLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            fifthLayout.setLayoutParams(params);

        } else if (templateNumber == 42) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fifthLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            fifthLayout.setLayoutParams(params);

        } else if (templateNumber == 43) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fifthLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            fifthLayout.setLayoutParams(params);

        } else if (templateNumber == 44) {
            // Template 44 is the only five-cell template whose fifth cell takes left, bottom and
            // right rather than just bottom and right.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fifthLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            fifthLayout.setLayoutParams(params);

        } else if (templateNumber == 45) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) firstLayout.getLayoutParams();
            params = applyAllMargins(params, checkedId);
            firstLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) secondLayout.getLayoutParams();
            params = applyLeftBottomRightMargins(params, checkedId);
            secondLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) thirdLayout.getLayoutParams();
            params = applyTopBottomRightMargins(params, checkedId);
            thirdLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fourthLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            fourthLayout.setLayoutParams(params);

            params = (LinearLayout.LayoutParams) fifthLayout.getLayoutParams();
            params = applyBottomRightMargins(params, checkedId);
            fifthLayout.setLayoutParams(params);

        }
    }


    /*-----------------------Method to recycle bitmap-------------------*/

    protected void recycleBitmap(Bitmap bmp) {

        // Frees the pixel memory of bmp if it is non-null and not yet recycled; System.gc only
        // asks the runtime to collect. Drawing bmp afterwards fails, so callers pass bitmaps they
        // are done with, such as the probe frame in onActivityResult.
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

        // Shows the shared menu next to the tapped cell; the cell's click listener has already
        // stored currentSlot.
        actionMenu.show(anchor);
        actionMenu.setAnimStyle(QuickAction.ANIM_REFLECT);
        // Records the cell's size in pixels as the crop ratio for openCropImage: a 300 by 450 cell
        // sends 300 and 450. A view not yet laid out reports 0 for both.
        aspectX = anchor.getWidth();
        aspectY = anchor.getHeight();

    }


    /*-----------------------Method to show advertisement panel----------------*/

    public void showAdPanel(LinearLayout holder, FrameLayout frameLayout, LinearLayout adLayout,
                            final ImageView view, final Animation animation) {


        // Stops and resets the button animation, hides the popup button and shows holder, and
        // adEnabled then blocks the other buttons until the panel closes. The ad view is inflated
        // and filled only when an ad has loaded and the network is up, replacing whatever holder
        // showed before.
        animation.cancel();
        animation.reset();
        adLayout.clearAnimation();
        adLayout.setVisibility(View.GONE);
        adLayout.setEnabled(false);
        holder.setVisibility(View.VISIBLE);
        adEnabled = true;
        if (holder.getVisibility() == View.VISIBLE && adLoaded && isNetworkAvailable()) {

            UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                    .inflate(R.layout.ad_unified, null);
            // Fills the view before it is attached; populateNativeAd registers the ad with the
            // view as its last step.
            populateNativeAd(nativeAd, adView);
            holder.removeAllViews();
            holder.addView(adView);
        }
    }

    /*-----------Method to populate native ad------------*/

    public void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Shows the ad's video in the media view when it has one, otherwise its first image, each
        // sized to a third of the screen height, then fills the headline, body, call to action and
        // icon. setNativeAd runs last, after every asset view has been set.
        VideoController vc = nativeAd.getVideoController();

        // Pass a VideoLifecycleCallbacks object to the VideoController.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {

                super.onVideoEnd();
            }
        });
        // A screen 1920 pixels high gives 640 pixels for the media or image view.
        int height = (int) (context.getResources().getDisplayMetrics().heightPixels / 3.0f);
        MediaView mediaView = (MediaView) adView.findViewById(R.id.popup_appinstall_image);
        ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
        layoutParams.height = height;
        ImageView imageView = (ImageView) adView.findViewById(R.id.popup_content_image);
        ViewGroup.LayoutParams layoutParams1 = imageView.getLayoutParams();
        layoutParams1.height = height;
        // Only one of the two views stays visible; the other one is hidden.
        if (vc.hasVideoContent()) {
            mediaView.setLayoutParams(layoutParams);
            adView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setLayoutParams(layoutParams1);
            adView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);

            List<NativeAd.Image> images = nativeAd.getImages();
            // An ad with no images leaves the image view empty.
            if (images.size() > 0)
                imageView.setImageDrawable(images.get(0).getDrawable());

        }

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.popup_appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.popup_appinstall_body));
        adView.setCallToActionView(adView
                .findViewById(R.id.popup_appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.popup_appinstall_app_icon));
        // Closing the panel empties and hides adContainer, clears adEnabled so the buttons respond
        // again, and requests a fresh native ad.
        View close = adView.findViewById(R.id.close_ad_popup);
        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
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

        // The icon view is hidden when the ad supplies no icon.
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
     * Called by the image picker on failure; dismisses its progress dialog and shows the reason
     * the picker gave.
     */
    @Override
    public void onError(String reason) {

        dismissProgressDialog();
        Toast.makeText(CollageVideoActivity.this, reason, Toast.LENGTH_LONG).show();
    }


    /**
     * Uses only the first chosen image and sends it to openCropImage. Paths ending in .gif or .GIF
     * are refused, while other spellings such as .Gif pass; an empty list or a null path throws
     * and gets the same toast.
     */
    @Override
    public void onImagesChosen(final List<ChosenImage> images) {

        try {
            boolean supportsFile = true;
            ChosenImage imagefile = images.get(0);
            String path = imagefile.getOriginalPath();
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
    protected void showBorderWidthDialog() {

        // Shows a slider for borderWidth and applies the value once, when the drag ends. The
        // maximum is 15 when screenWidth is below 480 and 20 otherwise; screenWidth here has
        // already been reduced by a fifth in onCreate.
        final Dialog dialog1 = new Dialog(this);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.border_layout);
        SeekBar bar = (SeekBar) dialog1.findViewById(R.id.seekBar1);
        // A borderWidth above the maximum starts the slider at 1: with maximum 15 and borderWidth
        // 18, the slider shows 1.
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
                // borderWidth follows the slider during the drag, before anything is applied to
                // the cells.
                borderWidth = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The slider is set before 0 is raised to 1, so a drag to 0 shows 0 while a
                // 1-pixel border is applied.
                seekBar.setProgress(borderWidth);
                if (borderWidth == 0)
                    borderWidth = 1;
                // Applies the width once per drag and closes the dialog, so each further change
                // needs the dialog opened again.
                applyBorderWidth(borderWidth);
                dialog1.dismiss();
            }
        });
        dialog1.show();
    }


    /*-------------------Method to check file is a supported video or not----------------*/
    public boolean isVideoFile(String filePath) {

        // Matches eight fixed endings: the lower and upper case forms of .mp4, .avi, .3gp and
        // .mkv. Mixed case such as .Mp4 gives false, and filePath must not be null.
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


        // Opens the colour dialog starting from green rather than the current colour. OK sets
        // backgroundColor, which also becomes the border colour string in exportCollage, and
        // paints the parent layout; cancel changes nothing.
        AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(this, Color.GREEN, new AmbilWarnaDialog.OnAmbilWarnaListener() {

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {

            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {

                // Picking a color clears collagePath.
                backgroundColor = color;
                LinearLayout parentLayout = (LinearLayout) findViewById(R.id.layoutone);
                parentLayout.setBackgroundColor(backgroundColor);
                collagePath = null;

            }
        });
        colorPickerDialog.show();


    }




    /**
     * Prepares the inputs and starts CollageExportTask. The Next button stays disabled until the
     * render ends or fails, each image slot is replaced by a snapshot of its cell, and the
     * background colour becomes a #RRGGBB string.
     */
    protected void exportCollage() {

        actionButton.setEnabled(false);
        // The output and temp folders are both created if missing, since the snapshots and the
        // render write into them.
        File outdir = new File(AppUtils.FOLDER_PATH);

        if (!outdir.exists())
            outdir.mkdirs();
        File tempdir = new File(AppUtils.TEMP_FOLDER_PATH);
        if (!tempdir.exists())
            tempdir.mkdirs();
        // The output name is the current time in milliseconds, so each export writes a new file.
        // collagePath points to it until a new color is picked.
        String filePath = outdir.toString() + "/" + System.currentTimeMillis() + ".mp4";
        collagePath = filePath;
        // Drops the alpha byte: 0xFF336699 becomes 0x336699, formatted as #336699.
        int rgb = 0xffffff & backgroundColor;
        String color = String.format("#%06X", rgb);

        // Image slots are replaced by a snapshot of their layout before export
        if (firstInput != null) {
            // Image endings are matched in lower and upper case only. The snapshot captures the
            // cell's current pan, zoom and rotation, and firstInput then points to s1.jpg in the
            // temp folder, which still ends in .jpg, so a later export snapshots the cell again.
            if (firstInput.endsWith(".png") || firstInput.endsWith(".jpg") || firstInput.endsWith(".jpeg")
                    || firstInput.endsWith(".bmp") || firstInput.endsWith(".PNG") || firstInput.endsWith(".JPG")
                    || firstInput.endsWith(".JPEG") || firstInput.endsWith(".BMP")) {
                firstLayout.setDrawingCacheEnabled(true);
                firstInput = saveBitmap(firstLayout.getDrawingCache(), "s1" + ".jpg");
                firstLayout.destroyDrawingCache();
            }
        }

        // Slots 2 to 5 repeat the same steps with the names s2.jpg to s5.jpg, so each slot has its
        // own snapshot file and a new export overwrites it.
        if (secondInput != null) {

            if (secondInput.endsWith(".png")
                    || secondInput.endsWith(".jpg")
                    || secondInput.endsWith(".jpeg")
                    || secondInput.endsWith(".bmp")
                    || secondInput.endsWith(".PNG")
                    || secondInput.endsWith(".JPG")
                    || secondInput.endsWith(".JPEG")
                    || secondInput.endsWith(".BMP")) {
                secondLayout.setDrawingCacheEnabled(true);
                secondInput = saveBitmap(secondLayout.getDrawingCache(), "s2" + ".jpg");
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

        try {

            // The interstitial is shown only if it has finished loading; the render starts either
            // way.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
            // The task copies borderWidth into borderSize when constructed here, so slider moves
            // after this do not affect this render. Video paths pass through unchanged.
            new CollageExportTask(firstInput, secondInput, thirdInput
                    , fourthInput, fifthInput, color).execute(new String[0]);

        } catch (Exception e) {
            // Any exception while starting re-enables the button and shows the no-space toast.
            actionButton.setEnabled(true);
            Toast.makeText(context, "no space available ", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * currentSlot picks the slot, 1 to 5. For any other value the bitmap is still loaded and
     * compressed, but nothing is added or stored.
     */
    protected void addImageToLayout(String imagePath) {


        // Decoded by loadScaledBitmap with screenWidth as its size argument.
        Bitmap bitmap = loadScaledBitmap(imagePath, screenWidth);
        sandboxView = new SandboxView(getApplicationContext(), bitmap);
        byte[] bytes = null;
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // The PNG bytes are kept for the state bundle; if compressing fails, bytes stay null
            // and this slot's preview is not rebuilt after a restore.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            bytes = stream.toByteArray();
        } catch (Exception e) {
        }
        if (currentSlot == 1) {
            firstLayout.setBackgroundColor(Color.WHITE);
            // Removing old children replaces an earlier image or video preview in the same cell.
            firstLayout.removeAllViews();
            firstLayout.addView(sandboxView);
            // Storing the path is what makes the slot count as filled in isSelectionComplete.
            firstInput = imagePath;
            firstBitmapBytes = bytes;
        } else if (currentSlot == 2) {
            secondLayout.setBackgroundColor(Color.WHITE);
            secondLayout.removeAllViews();
            secondLayout.addView(sandboxView);
            secondInput = imagePath;
            secondBitmapBytes = bytes;

        } else if (currentSlot == 3) {
            thirdLayout.setBackgroundColor(Color.WHITE);
            thirdLayout.removeAllViews();
            thirdLayout.addView(sandboxView);
            thirdInput = imagePath;
            thirdBitmapBytes = bytes;
        } else if (currentSlot == 4) {

            fourthLayout.setBackgroundColor(Color.WHITE);
            fourthLayout.removeAllViews();
            fourthLayout.addView(sandboxView);
            fourthInput = imagePath;
            fourthBitmapBytes = bytes;
        } else if (currentSlot == 5) {

            fifthLayout.setBackgroundColor(Color.WHITE);
            fifthLayout.removeAllViews();
            fifthLayout.addView(sandboxView);
            fifthInput = imagePath;
            fifthBitmapBytes = bytes;

        }

    }

    @Override

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The three result blocks below are separate ifs; their request codes differ, so at most
        // one of them runs.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == VIDEO_REQUEST_CODE && resultCode == RESULT_OK) {

            // A null result intent gives the Unsupported toast.
            if (data != null) {
                Uri selectedImage = null;
                String path = null;
                selectedImage = data.getData();

                // A URI whose text already ends in a video extension is turned into a path by
                // parsing its text rather than by a query.
                if (selectedImage.toString().endsWith(".mp4")
                        || selectedImage.toString().endsWith(".avi")
                        || selectedImage.toString().endsWith(".3gp")
                        || selectedImage.toString().endsWith(".mkv")
                        || selectedImage.toString().endsWith(".MP4")
                        || selectedImage.toString().endsWith(".AVI")
                        || selectedImage.toString().endsWith(".3GP")
                        || selectedImage.toString().endsWith(".MKV")) {
                    // Decodes percent escapes, so %3A becomes a colon before the split below.
                    String string = URLDecoder.decode(selectedImage.toString());

                    try {
                        // With the authority com.android.externalstorage.documents and a document
                        // part primary:Movies/a.mp4, the text after the colon, Movies/a.mp4, is
                        // joined to the external storage folder. Otherwise the part after // keeps
                        // everything after its first slash with a slash put back in front, so
                        // media/sdcard/a.mp4 gives /sdcard/a.mp4. An error leaves path null and
                        // the format toast follows.
                        String[] parts = string.split("//");
                        String part1 = parts[0];
                        String st2 = parts[1];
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
                        // mayBeVideoType returns false. Otherwise it is copied to a file. Other
                        // URIs are resolved to a path instead of copied.
                        if (selectedImage.toString().contains("/storage/emulated/0")) {
                            String mimeType = getMimeType(selectedImage);
                            if (!mayBeVideoType(mimeType)) {
                                Toast.makeText(context, "Supports only mp4,3gp,mkv and avi formats..",
                                        Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                // The copy always ends in .mp4, so the extension check below
                                // passes for it.
                                path = copyUriToFile(selectedImage);
                            }
                        } else {
                            // Other URIs resolve through the content resolver's path column; a
                            // null result falls through to the format toast.
                            path = getFilePathFromUri(selectedImage);
                        }


                    } catch (Exception e) {
                    }
                }

                if (path != null) {
                    boolean isSupportedFileType = false;
                    // A resolved path must itself carry a video extension in lower or upper case.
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


                        // This frame probe only checks that the clip can be decoded; FrameTask
                        // extracts the preview frame separately.
                        try {
                            mediaMetadataRetriever = new MediaMetadataRetriever();
                            mediaMetadataRetriever.setDataSource(path);

                            // getFrameAtTime with no argument lets the retriever choose a
                            // representative frame; if reading it throws, the fallback asks for
                            // the frame near 1500 microseconds.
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
                                // Only a NullPointerException from the fallback, such as one from
                                // a null frame, is turned into this toast and an early return.
                                Toast.makeText(context,
                                        "Unsupported file.", Toast.LENGTH_SHORT).show();
                                return;
                            }


                        } finally {
                            // Releases the retriever on every path out of the try; an error from
                            // release is ignored.
                            if (mediaMetadataRetriever != null) {
                                try { mediaMetadataRetriever.release(); } catch (IOException e) { }
                            }
                        }


                        // Frames 0 or 1 pixel wide are refused. A readable frame starts FrameTask,
                        // and the probe bitmap is recycled right after, since the task does not
                        // use it.
                        if (bitmap != null && bitmapWidth != 0 &&
                                bitmapWidth != 1) {

                            try {

                                FrameTask task = new FrameTask(path, context);
                                task.execute(new String[0]);
                            } catch (Exception e) {
                            }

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
            // The image picker's result: a progress dialog is shown first and dismissed later by
            // onImagesChosen, openCropImage or onError.
            buildProgressDialog();
            // A null picker is rebuilt with its callback so submit can report back to this
            // activity.
            if (imagePicker == null) {
                imagePicker = new ImagePicker(
                        CollageVideoActivity.this);
                imagePicker.setImagePickerCallback(CollageVideoActivity.this);
            }
            imagePicker.submit(data);

        }


        if (resultCode == RESULT_OK && requestCode == CROP_REQUEST_CODE) {
            String path = null;
            try {

                // A null result intent throws here, and the result is dropped quietly.
                path = data.getStringExtra("imagePath");
            } catch (Exception e) {
                return;
            }
            if (path != null) {
                try {
                    // addImageToLayout fills the slot held in currentSlot, which was set when the
                    // cell was tapped.
                    addImageToLayout(path);
                    // The gesture hint appears only for the first image.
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

        if (resultCode == RESULT_CANCELED && requestCode == CROP_REQUEST_CODE) {
            String path = null;
            try {
                // A cancelled crop still fills the slot when the result carries an imagePath; with
                // no result intent it returns quietly.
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

        // While the ad panel is open, back closes it and requests a new native ad instead of
        // leaving. Otherwise the activity finishes and the picker's download folder is deleted.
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

        // The popup button is the view that onCreate gives this listener; taps while the panel is
        // open are ignored.
        if (adEnabled) {
            return;
        }
        switch (v.getId()) {

            case R.id.popupButton:
                showAdPanel(adContainer, frameLayout, adLayout, imageView, animation);

        }
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collagevideo);
		context = this;

		// Every slot starts with an empty filter, so the command builders never receive null for
		// an image slot or an empty one.
		rotationFilters[0] = "";
		rotationFilters[1] = "";
		rotationFilters[2] = "";
		rotationFilters[3] = "";
		rotationFilters[4] = "";
		// Shrinks screenWidth by a fifth with integer division: 1080 becomes 1080 - 216 = 864. The
		// reduced value sizes the square, the image bitmaps and every render command.
		screenWidth = screenWidth - (screenWidth / 5);
		// Clears the picker's download folder left from earlier sessions.
		deleteRecursively(new File(AppUtils.BICHOOSER_PATH));
		// Asks for storage permission up front; the menu asks again before a pick if it is still
		// missing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
				&& !hasPermission(storagePermissions[0])) {
			ActivityCompat.requestPermissions(this, storagePermissions, 1);
		}

		MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

		// The menu must exist before a cell can be tapped, since showPopup shows it.
		showActionMenu();
		// Get the root Relative Layout and set the height and width to be same
		// as screen width
		rootLayout = (RelativeLayout) findViewById(R.id.screen);
		Typeface fontRobotoLight = Typeface.createFromAsset(getAssets(),
				"fonts/Roboto-Light.ttf");
		((TextView) findViewById(R.id.titleCollageText))
				.setTypeface(fontRobotoLight);
		((TextView) findViewById(R.id.textBorder)).setTypeface(fontRobotoLight);
		((TextView) findViewById(R.id.textColor)).setTypeface(fontRobotoLight);
		((TextView) findViewById(R.id.textCollageDone))
				.setTypeface(fontRobotoLight);
		// Makes the root square at the reduced screenWidth; buildCollageLayout reads these params
		// back as the template's size.
		RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) rootLayout
				.getLayoutParams();
		param.height = screenWidth;
		param.width = screenWidth;
		rootLayout.setLayoutParams(param);
		// Create the temp folder if it does not already exist
		File tempFile = new File(AppUtils.TEMP_FOLDER_PATH);
		if (!(tempFile.exists()))
			tempFile.mkdirs();

		// A missing gridNum extra gives 0, which builds no template and leaves slotCount at 0, so
		// isSelectionComplete never passes.
		templateNumber = getIntent().getIntExtra("gridNum", 0);
		// Run the setup
		buildCollageLayout();

		// Starts every cell at a 1-pixel margin; for template 0 no branch matches and nothing
		// changes.
		applyBorderWidth(1);
		// Starts the session with no output path.
		collagePath = null;

		// Set OnClickListener for the color picker linear layout
		(findViewById(R.id.color_btn))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (adEnabled)
							return;
						if (clickLocked)
							return;
						// Locks all three buttons; the posted task unlocks them after 1000 ms.
						clickLocked = true;
						v.postDelayed(new Runnable() {
							@Override
							public void run() {
								clickLocked = false;
							}
						}, 1000);
						showColorPicker();

					}
				});

		// Set OnClickListener for the action button
		actionButton = (LinearLayout) findViewById(R.id.Next_btn);
		actionButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (adEnabled)
					return;
				if (clickLocked)
					return;
				clickLocked = true;
				v.postDelayed(new Runnable() {
					@Override
					public void run() {
						clickLocked = false;
					}
				}, 1000);
				// Export runs only when every cell of the template has a path.
				try {
					if (isSelectionComplete())
						exportCollage();
					else
						Toast.makeText(context,
								"Please fill all the grids..",
								Toast.LENGTH_SHORT).show();
				} catch (Exception e) {
					// exportCollage turned the button off before it failed.
					actionButton.setEnabled(true);
					Toast.makeText(context, "Problem while making collage..", Toast.LENGTH_SHORT).show();
				}
			}
		});
		// Set OnClickListener for the Border picker linear layout
		(findViewById(R.id.border_btn))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (adEnabled)
							return;
						if (clickLocked)
							return;
						clickLocked = true;
						v.postDelayed(new Runnable() {
							@Override
							public void run() {
								clickLocked = false;
							}
						}, 1000);
						// Border changes also require every cell to be filled.
						if (isSelectionComplete())
							showBorderWidthDialog();
						else
							Toast.makeText(context,
									"Please fill all the grids to adjust borders..",
									Toast.LENGTH_SHORT).show();

					}
				});
		adLayout = (LinearLayout) findViewById(R.id.popupButton);
		frameLayout = (FrameLayout) findViewById(R.id.popup_adplaceholder);
		adContainer = (LinearLayout) findViewById(R.id.layoutContainer);
		animation = AnimationUtils
				.loadAnimation(getApplicationContext(), R.anim.scale);

		imageView = (ImageView) findViewById(R.id.popUpImageView);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.ic_action_ads);
		// The popup icon is sized to 80% of the ad icon bitmap's width in both directions: a
		// 100-pixel wide icon gives 80 by 80.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.width = (int) (bitmap.getWidth() * 0.8);
		layoutParams.height = (int) (bitmap.getWidth() * 0.8);
		imageView.setLayoutParams(layoutParams);
		// INVISIBLE keeps the container's space in the layout; the back key and close button later
		// use GONE.
		adContainer.setVisibility(View.INVISIBLE);
		// This activity's onClick opens the ad panel from the popup button.
		adLayout.setOnClickListener(this);
		animation.setRepeatCount(Animation.INFINITE);
		if (isNetworkAvailable()) {
			loadNativeAd();
		}
		// The picker is told not to generate thumbnails or metadata.
		imagePicker = new ImagePicker(this);
		imagePicker.shouldGenerateThumbnails(false);
		imagePicker.shouldGenerateMetadata(false);
		imagePicker.setImagePickerCallback(this);
		try {
			// Removes the temp folder created above if it is still empty, since File.delete does
			// not remove a non-empty directory. Every writer creates the folder again before use.
			File file = new File(AppUtils.TEMP_FOLDER_PATH);
			if (file.exists())
				file.delete();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The first interstitial; onStart, which follows, builds another one.
		createInterstitialAd();
	}

	@Override
	protected void onDestroy() {
		// Clears slot paths and temp files and detaches view callbacks; errors are ignored so
		// destruction always finishes.
		super.onDestroy();
		try {
			clearTempFiles();
			recycleView(findViewById(R.id.RelativeLayout1));
			System.gc();
		} catch (Exception e) {

		}

	}

	/**
	 * Handler of the permissions request. Resumes the pending pick according to
	 * the flags
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		// Code 1 is used by every permission request in this class. Only the first grant result is
		// checked; on denial nothing happens and both pending flags keep their values.
		switch (requestCode) {
			case 1:
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					// The image picker is tried first; the menu sets only one of the two flags at
					// a time.
					if (pendingImagePick)
						openMediaPicker();
					else if (pendingVideoPick) {
						Intent intent = new Intent(Intent.ACTION_PICK,
								MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
						intent.setType("video/*");
						if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
							intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
						}
						startActivityForResult(intent, VIDEO_REQUEST_CODE);
					}

				}
				break;
			default:
				break;
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Restores paths, preview bytes, template and slot, then rebuilds the previews on the
		// cells onCreate already built. rotationFilters and borderWidth are not in the bundle, so
		// they keep onCreate's values.
		if (savedInstanceState != null) {
			// Set up the layout
			templateNumber = savedInstanceState.getInt("mainvalues");
			firstInput = savedInstanceState.getString("input1");
			secondInput = savedInstanceState.getString("input2");
			thirdInput = savedInstanceState.getString("input3");
			fourthInput = savedInstanceState.getString("input4");
			fifthInput = savedInstanceState.getString("input5");
			firstBitmapBytes = savedInstanceState.getByteArray("bitmap1");
			secondBitmapBytes = savedInstanceState.getByteArray("bitmap2");
			thirdBitmapBytes = savedInstanceState.getByteArray("bitmap3");
			fourthBitmapBytes = savedInstanceState.getByteArray("bitmap4");
			fifthBitmapBytes = savedInstanceState.getByteArray("bitmap5");
			currentSlot = savedInstanceState.getInt("currentbtn");
			refreshLayouts();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		// The keys here must match those read in onRestoreInstanceState.
		savedInstanceState.putInt("mainvalues", templateNumber);
		savedInstanceState.putString("input1", firstInput);
		savedInstanceState.putString("input2", secondInput);
		savedInstanceState.putString("input3", thirdInput);
		savedInstanceState.putString("input4", fourthInput);
		savedInstanceState.putString("input5", fifthInput);
		savedInstanceState.putByteArray("bitmap1", firstBitmapBytes);
		savedInstanceState.putByteArray("bitmap2", secondBitmapBytes);
		savedInstanceState.putByteArray("bitmap3", thirdBitmapBytes);
		savedInstanceState.putByteArray("bitmap4", fourthBitmapBytes);
		savedInstanceState.putByteArray("bitmap5", fifthBitmapBytes);
		savedInstanceState.putInt("currentbtn", currentSlot);
	}

	@Override
	protected void onStart() {
		// The interstitial is reloaded on every start; a failure to load is not reported here.
		super.onStart();
		try {
			createInterstitialAd();
		} catch (Exception e) {
		}
	}

    /**
     * Holds the five clip paths and the border colour for one collage export.
     * Renders the chosen collage by running an external command off the main thread. The dialog is
     * built in onPreExecute, so updateProgress and handleRenderResult can rely on it existing. The
     * five paths and borderColor are set by the constructor.
     */
    private class CollageExportTask extends AsyncTask<String, Integer, String> {

        /**
         * The command built by renderCollage; null until then, and still null if building failed.
         */
        List<String> cmd = null;

        private String firstPath = null;
        private String secondPath = null;
        private String thirdPath = null;
        private String fourthPath = null;
        private String fifthPath = null;
        boolean running = true;
        private MaterialDialog progressDialog;
        /**
         * Copied from borderWidth when the task is constructed, so the render uses the value at
         * the moment of export.
         */
        int borderSize = borderWidth;
        /**
         * Always 1.0 and passed unchanged to every command builder.
         */
        Float borderOpacity = 1.0F;
        /**
         * Colour string such as #F7FAFA, built by exportCollage from backgroundColor.
         */
        String borderColor;

        /**
         * Receives the slot paths after exportCollage's snapshot step, so image slots already
         * point to JPEG snapshots.
         */
        private CollageExportTask(String firstPath, String secondPath, String thirdPath, String fourthPath, String fifthPath, String borderColor) {
            this.firstPath = firstPath;
            this.secondPath = secondPath;
            this.thirdPath = thirdPath;
            this.fourthPath = fourthPath;
            this.fifthPath = fifthPath;
            this.borderColor = borderColor;
        }

        /**
         * Only logs the exit code; success or failure is decided later by handleRenderResult
         * opening the output file.
         */
        private void logExitCode(int exitCode) {
            Log.i("exit code >>>>>>>>..", exitCode + "");
        }

        /**
         * Reads the process's error stream line by line to its end, passing each line to
         * parseProgress and logging the whole text once done. It returns only when the stream
         * closes, so the caller's waitFor runs after the command has closed its error output.
         */
        private void logStream(InputStream inputStream) {
            BufferedReader bufferedReader = null;
            StringBuilder process_data_info = new StringBuilder();
            try {
                String s;
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                while ((s = bufferedReader.readLine()) != null) {
                    process_data_info.append(s);
                    process_data_info.append("\n");
                    parseProgress(s);
                }
                if (bufferedReader != null) bufferedReader.close();
                if (inputStream != null) inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            Log.i("process_data_info >>>", process_data_info.toString());
        }

        /**
         * Returns five numbers for a video cell: pan X, pan Y, zoom scale, and the crop width and
         * height, each the smaller of the clip's size and the view's size divided by the scale. It
         * reads the last child of layout as a PanZoomView, so a cell without one throws and
         * renderCollage's catch handles it.
         */
        private float[] computeCropRect(LinearLayout layout, String imagePath) throws IOException {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            int frameWidth = 0;
            int frameHeight = 0;
            try {
                mediaMetadataRetriever.setDataSource(imagePath);
                // Unreadable metadata sets both sizes to 0, which the checks below replace with
                // the view size divided by the scale.
                frameWidth = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                frameHeight = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                mediaMetadataRetriever.release();
                frameWidth = 0;
                frameHeight = 0;
            }
            float[] crop = new float[5];
            PanZoomView view = null;
            for (int i = 0; i < layout.getChildCount(); i++) {
                view = (PanZoomView) layout.getChildAt(i);
            }
            crop[0] = view.getPosX(); //panX
            crop[1] = view.getPosY(); //panY
            crop[2] = view.getScaleFactor();
            if (frameWidth == 0) {
                frameWidth = (int) (view.getViewWidth() / crop[2]);
            }
            if (frameHeight == 0) {
                frameHeight = (int) (view.getViewHeight() / crop[2]);
            }
            // Example: a 400 by 400 view at scale 2 gives 200, so a 1280 by 720 clip gets a 200 by
            // 200 crop, while a clip only 150 pixels high would get a height of 150.
            if (frameWidth >= view.getViewWidth() / crop[2]) {
                crop[3] = view.getViewWidth() / crop[2];
            } else {
                crop[3] = frameWidth;
            }
            if (frameHeight >= view.getViewHeight() / crop[2]) {
                crop[4] = view.getViewHeight() / crop[2];
            } else {
                crop[4] = frameHeight;
            }


            if (mediaMetadataRetriever != null) mediaMetadataRetriever.release();
            return crop;
        }

        /**
         * Runs on the main thread and passes the values to updateProgress.
         */
        @Override
        protected void onProgressUpdate(Integer... values) {
            this.updateProgress(values);
        }

        /**
         * Runs on the main thread with the path returned by renderCollage.
         */
        @Override
        protected void onPostExecute(String o) {
            this.handleRenderResult(o);
        }

        @Override
        protected String doInBackground(String... objects) {
            // renderCollage takes its paths from the task fields, not from this argument.
            return this.renderCollage(objects);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Non-cancelable determinate dialog with a maximum of 100, the same scale that
            // parseProgress reports in.
            progressDialog = new MaterialDialog.Builder(context)
                    .backgroundColor(context.getResources().getColor(R.color.white))
                    .title(R.string.rendering_video)
                    .titleColor(context.getResources().getColor(R.color.textColorSecondary)).content(R.string.please_wait)
                    .contentColor(context.getResources().getColor(R.color.textColorSecondary)).progress(false, 100, running)
                    .cancelable(false).canceledOnTouchOutside(false).show();
        }

        protected void updateProgress(Integer... values) {
            super.onProgressUpdate(values);
            // Only the first value is used; a value above 100 comes from output time past 15
            // seconds.
            progressDialog.setProgress(values[0].intValue());
        }

        /**
         * Runs on the main thread. The button is enabled again first, then the dialog is closed,
         * the output rescanned and the crop image file removed; a failure in that cleanup is
         * ignored.
         */
        protected void handleRenderResult(String string) {
            super.onPostExecute(string);
            actionButton.setEnabled(true);
            try {
                progressDialog.dismiss();
                scanFile(string);
                File file = new File(AppUtils.cropImagePath);
                if (file.exists()) {
                    file.delete();
                    deleteImages(file);
                }
            } catch (Exception e) {
            }

            // The output counts as valid only if the retriever can open it; a null path or an
            // unreadable file turns string into null.
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(string);
            } catch (Exception localException2) {
                string = null;
            } finally {
                try { mediaMetadataRetriever.release(); } catch (IOException e) { }
            }

            // A valid output is passed to MuxAudioVideoActivity under the filepath extra.
            if (string != null) {
                Intent intent5 = new Intent(context, MuxAudioVideoActivity.class);
                intent5.putExtra("filepath", string);
                startActivity(intent5);
            } else {
                // The exit dialog needs a live window, so a finishing activity gets a toast
                // instead.
                if (!((Activity) context).isFinishing()) {
                    showExitDialog("Sorry!,Problem while Rendering Collage.");
                } else {
                    Toast.makeText(getApplicationContext(), "Problem while making collage..", Toast.LENGTH_SHORT).show();
                }
            }
        }

        /**
         * Returns collagePath, the rendered video. It is null when building the command, starting
         * the process or waiting on it failed; handleRenderResult uses it to choose the success or
         * error branch.
         */
        protected String renderCollage(String... arrayOfString) {
            try {
                // Starts from the stored cmd, which is null on first use, so a template outside 1
                // to 45 leaves command null and starting the process then fails.
                List<String> command = cmd;
                // Each crop array pairs with the path of the same number, firstCrop with
                // firstPath and so on down to fifthCrop with fifthPath. A crop stays null when its
                // path is null or isVideoFile returns false, and the builders receive that null.
                float[] firstCrop = null;

                if (firstPath != null && isVideoFile(firstPath)) {

                    // Crops come from each cell's PanZoomView, so the cells are read from this
                    // background thread.
                    firstCrop = computeCropRect(firstLayout, firstPath);
                }
                float[] secondCrop = null;

                if (secondPath != null && isVideoFile(secondPath)) {

                    secondCrop = computeCropRect(secondLayout, secondPath);
                }
                float[] thirdCrop = null;

                if (thirdPath != null && isVideoFile(thirdPath)) {

                    thirdCrop = computeCropRect(thirdLayout, thirdPath);
                }
                float[] fourthCrop = null;

                if (fourthPath != null && isVideoFile(fourthPath)) {

                    fourthCrop = computeCropRect(fourthLayout, fourthPath);
                }

                float[] fifthCrop = null;
                if (fifthPath != null && isVideoFile(fifthPath)) {

                    fifthCrop = computeCropRect(fifthLayout, fifthPath);
                }

                // Picks the render command for the selected collage layout; an unknown layout keeps the current one
                if (templateNumber == 1) {
                    // Every builder gets the reduced screenWidth, the paths and crops in slot
                    // order, the border values, the whole rotationFilters array and collagePath as
                    // the output; only the number of paths and crops changes.
                    command = buildSingleCommand(screenWidth, firstPath, firstCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);

                } else if (templateNumber == 2) {
                    command = buildSplitCommand(screenWidth, firstPath, secondPath, firstCrop, secondCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);

                } else if (templateNumber == 3) {
                    command = buildTwoClipCollageArgs(screenWidth, firstPath, secondPath, firstCrop, secondCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);

                } else if (templateNumber == 4) {
                    // Three-cell templates 4 to 15 each pick a different builder, all taking three
                    // paths and three crops.
                    command = buildTriplePaneCommand(screenWidth, firstPath, secondPath, thirdPath, firstCrop, secondCrop, thirdCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);
                } else if (templateNumber == 5) {
                    command = buildThreeClipCollageArgs(screenWidth, firstPath, secondPath, thirdPath, firstCrop, secondCrop, thirdCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);
                } else if (templateNumber == 6) {
                    command = buildTriplePaneLayout(screenWidth, firstPath, secondPath, thirdPath, firstCrop, secondCrop, thirdCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);
                } else if (templateNumber == 7) {
                    command = buildTripleMosaicCommand(screenWidth, firstPath, secondPath, thirdPath, firstCrop, secondCrop, thirdCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);
                } else if (templateNumber == 8) {
                    command = buildThreeClipGridCommand(screenWidth, firstPath, secondPath, thirdPath, firstCrop, secondCrop, thirdCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);
                } else if (templateNumber == 9) {
                    command = buildThreeClipCommand(screenWidth, firstPath, secondPath, thirdPath, firstCrop, secondCrop, thirdCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);
                } else if (templateNumber == 10) {
                    command = buildTripleGridCommand(screenWidth, firstPath, secondPath, thirdPath, firstCrop, secondCrop, thirdCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);
                } else if (templateNumber == 11) {
                    command = buildShortTopRightCommand(screenWidth, firstPath, secondPath, thirdPath, firstCrop, secondCrop, thirdCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);
                } else if (templateNumber == 12) {
                    command = buildThreeClipLeftCommand(screenWidth, firstPath, secondPath, thirdPath, firstCrop, secondCrop, thirdCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);
                } else if (templateNumber == 13) {
                    command = buildNarrowBottomRightCommand(screenWidth, firstPath, secondPath, thirdPath, firstCrop, secondCrop, thirdCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);
                } else if (templateNumber == 14) {
                    command = buildThreeClipCornerCommand(screenWidth, firstPath, secondPath, thirdPath, firstCrop, secondCrop, thirdCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);
                } else if (templateNumber == 15) {
                    command = buildShortTopLeftCommand(screenWidth, firstPath, secondPath, thirdPath, firstCrop, secondCrop, thirdCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);
                } else if (templateNumber == 16) {
                    // Four-cell templates 16 to 38 each have a builder taking four paths and four
                    // crops.
                    command = buildFourPaneCommand(screenWidth, firstPath, secondPath, thirdPath, fourthPath, firstCrop, secondCrop, thirdCrop, fourthCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);

                } else if (templateNumber == 17) {
                    command = buildFourClipCollageArgs(screenWidth, firstPath, secondPath, thirdPath, fourthPath, firstCrop, secondCrop, thirdCrop, fourthCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);

                } else if (templateNumber == 18) {
                    command = buildQuadPaneLayout(screenWidth, firstPath, secondPath, thirdPath, fourthPath, firstCrop, secondCrop, thirdCrop, fourthCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);

                } else if (templateNumber == 19) {
                    command = buildQuadMosaicCommand(screenWidth, firstPath, secondPath, thirdPath, fourthPath, firstCrop, secondCrop, thirdCrop, fourthCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);

                } else if (templateNumber == 20) {
                    command = buildQuadPaneCommand(screenWidth, firstPath, secondPath, thirdPath, fourthPath, firstCrop, secondCrop, thirdCrop, fourthCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);

                } else if (templateNumber == 21) {
                    command = buildFourClipCommand(screenWidth, firstPath, secondPath, thirdPath, fourthPath, firstCrop, secondCrop, thirdCrop, fourthCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);

                } else if (templateNumber == 22) {
                    command = buildSplitMiddleColumnCommand(screenWidth, firstPath, secondPath, thirdPath, fourthPath, firstCrop, secondCrop, thirdCrop, fourthCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);

                } else if (templateNumber == 23) {
                    command = buildQuadGridCommand(screenWidth, firstPath, secondPath, thirdPath, fourthPath, firstCrop, secondCrop, thirdCrop, fourthCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);

                } else if (templateNumber == 24) {
                    command = buildSplitLeftColumnCommand(screenWidth, firstPath, secondPath, thirdPath, fourthPath, firstCrop, secondCrop, thirdCrop, fourthCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);

                } else if (templateNumber == 25) {
                    command = buildFourClipGridCommand(screenWidth, firstPath, secondPath, thirdPath, fourthPath, firstCrop, secondCrop, thirdCrop, fourthCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);

                } else if (templateNumber == 26) {
                    command = buildFourColumnsCommand(screenWidth, firstPath, secondPath, thirdPath, fourthPath, firstCrop, secondCrop, thirdCrop, fourthCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);

                } else if (templateNumber == 27) {
                    command = buildFourClipStackCommand(screenWidth, firstPath, secondPath, thirdPath, fourthPath, firstCrop, secondCrop, thirdCrop, fourthCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);

                } else if (templateNumber == 28) {
                    command = buildWideTopThreeBottomCommand(screenWidth, firstPath, secondPath, thirdPath, fourthPath, firstCrop, secondCrop, thirdCrop, fourthCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);

                } else if (templateNumber == 29) {
                    command = buildShortTopLeftBottomRightCommand(screenWidth, firstPath, secondPath, thirdPath, fourthPath, firstCrop, secondCrop, thirdCrop, fourthCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);

                } else if (templateNumber == 30) {
                    command = buildShortBottomLeftTopRightCommand(screenWidth, firstPath, secondPath, thirdPath, fourthPath, firstCrop, secondCrop, thirdCrop, fourthCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);

                } else if (templateNumber == 31) {
                    command = buildWideTopLeftGridCommand(screenWidth, firstPath, secondPath, thirdPath, fourthPath, firstCrop, secondCrop, thirdCrop, fourthCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);

                } else if (templateNumber == 32) {
                    command = buildNarrowTopLeftGridCommand(screenWidth, firstPath, secondPath, thirdPath, fourthPath, firstCrop, secondCrop, thirdCrop, fourthCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);

                } else if (templateNumber == 33) {
                    command = buildSmallTopMiddleCommand(screenWidth, firstPath, secondPath, thirdPath, fourthPath, firstCrop, secondCrop, thirdCrop, fourthCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);

                } else if (templateNumber == 34) {
                    command = buildSmallBottomMiddleCommand(screenWidth, firstPath, secondPath, thirdPath, fourthPath, firstCrop, secondCrop, thirdCrop, fourthCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);
                } else if (templateNumber == 35) {
                    command = buildLowerRightLayoutCommand(screenWidth, firstPath, secondPath, thirdPath, fourthPath, firstCrop, secondCrop, thirdCrop, fourthCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);
                } else if (templateNumber == 36) {
                    command = buildUpperRightLayoutCommand(screenWidth, firstPath, secondPath, thirdPath, fourthPath, firstCrop, secondCrop, thirdCrop, fourthCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);
                } else if (templateNumber == 37) {
                    command = buildLeftStackLayoutCommand(screenWidth, firstPath, secondPath, thirdPath, fourthPath, firstCrop, secondCrop, thirdCrop, fourthCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);
                } else if (templateNumber == 38) {
                    command = buildLeftStackWideLayoutCommand(screenWidth, firstPath, secondPath, thirdPath, fourthPath, firstCrop, secondCrop, thirdCrop, fourthCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);
                } else if (templateNumber == 39) {
                    // Five-cell templates 39 to 45 take five paths and five crops.
                    command = buildFivePaneCommand(screenWidth, firstPath, secondPath, thirdPath, fourthPath, fifthPath, firstCrop, secondCrop, thirdCrop, fourthCrop, fifthCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);

                } else if (templateNumber == 40) {
                    command = buildFiveClipCollageArgs(screenWidth, firstPath, secondPath, thirdPath, fourthPath, fifthPath, firstCrop, secondCrop, thirdCrop, fourthCrop, fifthCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);

                } else if (templateNumber == 41) {
                    command = buildFivePaneLayout(screenWidth, firstPath, secondPath, thirdPath, fourthPath, fifthPath, firstCrop, secondCrop, thirdCrop, fourthCrop, fifthCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);

                } else if (templateNumber == 42) {
                    command = buildFivePaneGridLayout(screenWidth, firstPath, secondPath, thirdPath, fourthPath, fifthPath, firstCrop, secondCrop, thirdCrop, fourthCrop, fifthCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);

                } else if (templateNumber == 43) {
                    command = buildWideMiddleRowCommand(screenWidth, firstPath, secondPath, thirdPath, fourthPath, fifthPath, firstCrop, secondCrop, thirdCrop, fourthCrop, fifthCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);

                } else if (templateNumber == 44) {
                    command = buildFiveClipCommand(screenWidth, firstPath, secondPath, thirdPath, fourthPath, fifthPath, firstCrop, secondCrop, thirdCrop, fourthCrop, fifthCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);

                } else if (templateNumber == 45) {
                    command = buildTwoLeftThreeRightCommand(screenWidth, firstPath, secondPath, thirdPath, fourthPath, fifthPath, firstCrop, secondCrop, thirdCrop, fourthCrop, fifthCrop, borderSize, borderColor, borderOpacity, rotationFilters, collagePath);

                }
                // Stored in the field so the process start below reads it.
                cmd = command;
            } catch (Exception memoryException) {
                // doInBackground runs off the main thread, so the dialog is posted with
                // runOnUiThread. Execution still goes on to the process start. If cmd is still
                // null there, ProcessBuilder throws, and the outer catch keeps collagePath null.
                collagePath = null;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showExitDialog("  Insufficient memory!..\nPlease free upto 20 MB memory \nand reinstall this application.");
                    }
                });
            }

            try {
                // A null cmd makes the start throw, and the catch below sets collagePath to null.
                Process process = new ProcessBuilder()
                        .command(cmd)
                        .start();
                int exitCode;
                // The error stream is drained before waitFor, so a command that writes much to it
                // cannot stall on a full pipe.
                logStream(process.getErrorStream());
                try {
                    exitCode = process.waitFor();
                } catch (InterruptedException interruptException) {
                    // Interruption counts as failure and clears the path; any other error only
                    // sets the exit code.
                    exitCode = 1;
                    collagePath = null;
                } catch (Exception exception) {
                    exitCode = 1;
                }
                // A non-zero exit code is only logged; the path is still returned, and
                // handleRenderResult decides by opening the file.
                logExitCode(exitCode);
            } catch (Exception exception) {
                collagePath = null;
                exception.printStackTrace();
            }
            return collagePath;
        }

        // Turns each "time=h:m:s" in the log into a percentage of a 15 second clip
        private void parseProgress(String progress) {
            // Example: time=00:00:07.50 gives 0 + 0 + 7.5 seconds, and 7.5 / 15 times 100 = 50.
            // Each match on the line publishes one value; an empty match or one without three
            // parts throws during parsing, and the catch ends the scan of that line.
            try {
                Scanner scanner = new Scanner(progress);
                String match;
                // The lookbehind matches only the digits, colons and dots after time=, without the
                // prefix itself.
                Pattern pattern = Pattern.compile("(?<=time=)[\\d:.]*");
                while (true) {
                    // Horizon 0 lets the scanner search the whole remaining line.
                    match = scanner.findWithinHorizon(pattern, 0);
                    if (match == null) {
                        return;
                    }
                    String[] timeParts = match.split(":");
                    double time = 3600 * Integer.parseInt(timeParts[0]) + 60 * Integer.parseInt(timeParts[1]) + Double.parseDouble(timeParts[2]);
                    int progress_no = (int) ((time / 15) * 100);
                    publishProgress(new Integer[]{progress_no});
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Imports a picked video into the slot in currentSlot: it extracts one frame with an external
     * command, records the path and chooses a rotation filter in the background, then shows the
     * frame in a PanZoomView. currentSlot is read in both doInBackground and onPostExecute rather
     * than captured at construction, so both must see the same value.
     */
    private class FrameTask extends AsyncTask<String, Void, Bitmap> {
        String videoPath = null;
        Context context;
        private MaterialDialog progressDialog;

        /**
         * videoPath already carries a video extension; onActivityResult checked it before starting
         * the task.
         */
        public FrameTask(String videoPath, Context context) {
            this.videoPath = videoPath;
            this.context = context;
        }

        /**
         * Returns the clip's rotation metadata as text, such as 90, or null when it is absent;
         * parsing null throws, which the callers' catch blocks turn into their default filter.
         */
        private String extractRotation(String imagePath) throws IOException {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(imagePath);
                return mediaMetadataRetriever
                        .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            } finally {
                mediaMetadataRetriever.release();
            }
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            Bitmap bitmap = null;
            File path = new File(AppUtils.TEMP_FOLDER_PATH);
            if (!path.exists()) {
                path.mkdirs();
            }
            // Fixed name, so each import overwrites the previous frame file.
            String filePath = path + "/videoFrame.png";
            int imageWidth = 0;
            int imageHeight = 0;
            try {
                List<String> thumbnailCommands = buildThumbnailArgs(videoPath, filePath);
                // The error stream is merged into standard output so one read loop drains both.
                Process process = new ProcessBuilder().command(thumbnailCommands).redirectErrorStream(true).start();
                // ffmpeg's log is read to its end, so a full pipe never stalls the command.
                InputStream log = process.getInputStream();
                byte[] logBuffer = new byte[4096];
                while (log.read(logBuffer) != -1) {
                }

                int exitCode = 1;
                try {
                    // If waitFor throws, exitCode stays 1 and no frame is decoded.
                    exitCode = process.waitFor();
                } catch (Exception e) {
                }
                // Releases the process's streams.
                process.destroy();

                // Only exit code 0 decodes the frame. Otherwise, or when the decode gives null,
                // both sizes stay 0, neither rotation branch below runs and the filter stays
                // empty.
                if (exitCode == 0) {
                    bitmap = BitmapFactory.decodeFile(filePath);
                    imageWidth = bitmap.getWidth();
                    imageHeight = bitmap.getHeight();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Pick the transpose filter that undoes the clip's recorded rotation for the selected slot
            if (currentSlot == 1) {
                // Resetting first drops the filter of any clip previously imported into this slot.
                // The path is stored even when no frame was extracted.
                rotationFilters[0] = "";
                firstInput = videoPath;
                // Portrait frame: below API 17 the filter depends on comparing the decoded width
                // with a bounds-only decode of the same file, and the frame file is then deleted;
                // from API 17 on it comes from the rotation metadata.
                if (imageHeight > imageWidth) {
                    if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        try {
                            final BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(filePath, options);
                            if (imageWidth == options.outWidth) {
                                rotationFilters[0] = "";
                            } else {
                                rotationFilters[0] = "transpose=1,";
                            }
                            new File(filePath).delete();
                        } catch (Exception e) {
                            rotationFilters[0] = "transpose=1,";
                        }

                    } else {
                        try {
                            // Rotation 90 gives transpose=1, 180 gives two transpose=2 steps and
                            // 270 gives three transpose=1 steps; any other value, such as 0, keeps
                            // the empty filter, and an unreadable value gives transpose=1.
                            String rotation = extractRotation(firstInput);
                            if (Integer.parseInt(rotation) == 90) {
                                rotationFilters[0] = "transpose=1,";
                            } else if (Integer.parseInt(rotation) == 180) {
                                rotationFilters[0] = "transpose=2,transpose=2,";
                            } else if (Integer.parseInt(rotation) == 270) {
                                rotationFilters[0] = "transpose=1,transpose=1,transpose=1,";
                            }

                        } catch (Exception e) {
                            rotationFilters[0] = "transpose=1,";
                        }

                    }
                }
                // From API 17 on, a landscape frame also consults the metadata with the same
                // mapping, but an unreadable value gives no filter. A square frame never enters
                // either branch and keeps the empty filter.
                if (sdkVersion >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (imageWidth > imageHeight) {
                        try {
                            String rotation = extractRotation(firstInput);
                            if (Integer.parseInt(rotation) == 90) {
                                rotationFilters[0] = "transpose=1,";
                            } else if (Integer.parseInt(rotation) == 180) {
                                rotationFilters[0] = "transpose=2,transpose=2,";
                            } else if (Integer.parseInt(rotation) == 270) {
                                rotationFilters[0] = "transpose=1,transpose=1,transpose=1,";
                            }

                        } catch (Exception e) {
                            rotationFilters[0] = "";
                        }


                    }
                }
            } else if (currentSlot == 2) {
                // Slot 2 repeats slot 1's rules, writing rotationFilters[1] and secondInput.
                rotationFilters[1] = "";
                secondInput = videoPath;
                if (imageHeight > imageWidth) {
                    if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        try {
                            final BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(filePath, options);
                            if (imageWidth == options.outWidth) {
                                rotationFilters[1] = "";
                            } else {
                                rotationFilters[1] = "transpose=1,";
                            }
                            new File(filePath).delete();
                        } catch (Exception e) {
                            rotationFilters[1] = "transpose=1,";
                        }


                    } else {
                        try {
                            String rotation = extractRotation(secondInput);
                            if (Integer.parseInt(rotation) == 90) {
                                rotationFilters[1] = "transpose=1,";
                            } else if (Integer.parseInt(rotation) == 180) {
                                rotationFilters[1] = "transpose=2,transpose=2,";
                            } else if (Integer.parseInt(rotation) == 270) {
                                rotationFilters[1] = "transpose=1,transpose=1,transpose=1,";
                            }

                        } catch (Exception e) {
                            rotationFilters[1] = "transpose=1,";
                        }
                    }
                }
                if (sdkVersion >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (imageWidth > imageHeight) {
                        try {
                            String rotation = extractRotation(secondInput);
                            if (Integer.parseInt(rotation) == 90) {
                                rotationFilters[1] = "transpose=1,";
                            } else if (Integer.parseInt(rotation) == 180) {
                                rotationFilters[1] = "transpose=2,transpose=2,";
                            } else if (Integer.parseInt(rotation) == 270) {
                                rotationFilters[1] = "transpose=1,transpose=1,transpose=1,";
                            }

                        } catch (Exception e) {
                            rotationFilters[1] = "";
                        }


                    }
                }

            } else if (currentSlot == 3) {
                // Slot 3 repeats the same rules, writing rotationFilters[2] and thirdInput.
                rotationFilters[2] = "";
                thirdInput = videoPath;
                if (imageHeight > imageWidth) {
                    if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        try {
                            final BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(filePath, options);
                            if (imageWidth == options.outWidth) {
                                rotationFilters[2] = "";
                            } else {
                                rotationFilters[2] = "transpose=1,";
                            }
                            new File(filePath).delete();
                        } catch (Exception e) {
                            rotationFilters[2] = "transpose=1,";
                        }


                    } else {
                        try {
                            String rotation = extractRotation(thirdInput);
                            if (Integer.parseInt(rotation) == 90) {
                                rotationFilters[2] = "transpose=1,";
                            } else if (Integer.parseInt(rotation) == 180) {
                                rotationFilters[2] = "transpose=2,transpose=2,";
                            } else if (Integer.parseInt(rotation) == 270) {
                                rotationFilters[2] = "transpose=1,transpose=1,transpose=1,";
                            }

                        } catch (Exception e) {
                            rotationFilters[2] = "transpose=1,";
                        }


                    }
                }
                if (sdkVersion >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (imageWidth > imageHeight) {
                        try {
                            String rotation = extractRotation(thirdInput);
                            if (Integer.parseInt(rotation) == 90) {
                                rotationFilters[2] = "transpose=1,";
                            } else if (Integer.parseInt(rotation) == 180) {
                                rotationFilters[2] = "transpose=2,transpose=2,";
                            } else if (Integer.parseInt(rotation) == 270) {
                                rotationFilters[2] = "transpose=1,transpose=1,transpose=1,";
                            }

                        } catch (Exception e) {
                            rotationFilters[2] = "";
                        }


                    }
                }


            } else if (currentSlot == 4) {
                // Slot 4 repeats the same rules, writing rotationFilters[3] and fourthInput.
                rotationFilters[3] = "";
                fourthInput = videoPath;
                if (imageHeight > imageWidth) {
                    if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        try {
                            final BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(filePath, options);
                            if (imageWidth == options.outWidth) {
                                rotationFilters[3] = "";
                            } else {
                                rotationFilters[3] = "transpose=1,";
                            }
                            new File(filePath).delete();
                        } catch (Exception e) {
                            rotationFilters[3] = "transpose=1,";
                        }

                    } else {
                        try {
                            String rotation = extractRotation(fourthInput);
                            if (Integer.parseInt(rotation) == 90) {
                                rotationFilters[3] = "transpose=1,";
                            } else if (Integer.parseInt(rotation) == 180) {
                                rotationFilters[3] = "transpose=2,transpose=2,";
                            } else if (Integer.parseInt(rotation) == 270) {
                                rotationFilters[3] = "transpose=1,transpose=1,transpose=1,";
                            }

                        } catch (Exception e) {
                            rotationFilters[3] = "transpose=1,";
                        }


                    }
                }
                if (sdkVersion >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (imageWidth > imageHeight) {
                        try {
                            String rotation = extractRotation(fourthInput);
                            if (Integer.parseInt(rotation) == 90) {
                                rotationFilters[3] = "transpose=1,";
                            } else if (Integer.parseInt(rotation) == 180) {
                                rotationFilters[3] = "transpose=2,transpose=2,";
                            } else if (Integer.parseInt(rotation) == 270) {
                                rotationFilters[3] = "transpose=1,transpose=1,transpose=1,";
                            }

                        } catch (Exception e) {
                            rotationFilters[3] = "";
                        }


                    }
                }

            } else if (currentSlot == 5) {
                // Slot 5 repeats the same rules, writing rotationFilters[4] and fifthInput.
                rotationFilters[4] = "";
                fifthInput = videoPath;
                if (imageHeight > imageWidth) {
                    if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        try {
                            final BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(filePath, options);
                            if (imageWidth == options.outWidth) {
                                rotationFilters[4] = "";
                            } else {
                                rotationFilters[4] = "transpose=1,";
                            }
                            new File(filePath).delete();
                        } catch (Exception e) {
                            rotationFilters[4] = "transpose=1,";
                        }

                    } else {
                        try {
                            String rotation = extractRotation(fifthInput);
                            if (Integer.parseInt(rotation) == 90) {
                                rotationFilters[4] = "transpose=1,";
                            } else if (Integer.parseInt(rotation) == 180) {
                                rotationFilters[4] = "transpose=2,transpose=2,";
                            } else if (Integer.parseInt(rotation) == 270) {
                                rotationFilters[4] = "transpose=1,transpose=1,transpose=1,";
                            }

                        } catch (Exception e) {
                            rotationFilters[4] = "transpose=1,";
                        }

                    }
                }
                if (sdkVersion >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (imageWidth > imageHeight) {
                        try {
                            String rotation = extractRotation(fifthInput);
                            if (Integer.parseInt(rotation) == 90) {
                                rotationFilters[4] = "transpose=1,";
                            } else if (Integer.parseInt(rotation) == 180) {
                                rotationFilters[4] = "transpose=2,transpose=2,";
                            } else if (Integer.parseInt(rotation) == 270) {
                                rotationFilters[4] = "transpose=1,transpose=1,transpose=1,";
                            }

                        } catch (Exception e) {
                            rotationFilters[4] = "";
                        }

                    }
                }


            }


            // The frame is returned even when null; onPostExecute handles that case.
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Runs on the main thread: closes the dialog, stores PNG bytes of the frame for the
            // state bundle and replaces the slot's view with a PanZoomView showing it. A null
            // frame makes compress throw, leaving the bytes null while the view is still added.
            super.onPostExecute(bitmap);
            progressDialog.dismiss();
            byte[] frameBytes = null;
            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                frameBytes = bos.toByteArray();
            } catch (Exception e) {
            }
            if (currentSlot == 1) {
                firstLayout.setBackgroundColor(Color.WHITE);
                PanZoomView view = new PanZoomView(context);
                view.setImageBitmap(bitmap);
                firstLayout.removeAllViews();
                firstLayout.addView(view);
                firstBitmapBytes = frameBytes;
            } else if (currentSlot == 2) {
                secondLayout.setBackgroundColor(Color.WHITE);
                PanZoomView view = new PanZoomView(context);
                view.setImageBitmap(bitmap);
                secondLayout.removeAllViews();
                secondLayout.addView(view);
                secondBitmapBytes = frameBytes;
            } else if (currentSlot == 3) {
                thirdLayout.setBackgroundColor(Color.WHITE);
                PanZoomView view = new PanZoomView(context);
                view.setImageBitmap(bitmap);
                thirdLayout.removeAllViews();
                thirdLayout.addView(view);
                thirdBitmapBytes = frameBytes;
            } else if (currentSlot == 4) {
                PanZoomView view = new PanZoomView(context);
                view.setImageBitmap(bitmap);
                fourthLayout.setBackgroundColor(Color.WHITE);
                fourthLayout.removeAllViews();
                fourthLayout.addView(view);
                fourthBitmapBytes = frameBytes;
            } else if (currentSlot == 5) {
                PanZoomView view = new PanZoomView(context);
                view.setImageBitmap(bitmap);
                fifthLayout.setBackgroundColor(Color.WHITE);
                fifthLayout.removeAllViews();
                fifthLayout.addView(view);
                fifthBitmapBytes = frameBytes;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The builder uses the task's own context, which onActivityResult passes in as the
            // activity's context field, while the colours come from that activity field directly.
            progressDialog = new MaterialDialog.Builder(context)
                    .title("Importing Video")
                    .backgroundColor(CollageVideoActivity.this.context.getResources().getColor(R.color.white))
                    .titleColor(CollageVideoActivity.this.context.getResources().getColor(R.color.textColorSecondary))
                    .content(R.string.please_wait)
                    .contentColor(CollageVideoActivity.this.context.getResources().getColor(R.color.textColorSecondary))
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .show();
        }
    }
}
