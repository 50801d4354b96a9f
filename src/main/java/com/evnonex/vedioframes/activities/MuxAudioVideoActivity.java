/*
 * Lets the user add an audio track to a video passed in the "filepath" extra, then opens the
 * result in VideoWithNativeAd. onClick drives the flow: the audio button opens a picker,
 * onActivityResult turns the returned URI into a file path, probes it with MediaPlayer and sends
 * it to AudioTrimActivity, and the next button runs AddAudioTask, which starts an external process
 * off the UI thread and reads progress from its stderr. The fields audioPath and trimmedAudioPath
 * and the static outputPath carry state between these steps: outputPath stays null until a mux
 * succeeds, so a later tap reopens that result instead of muxing again. Alongside, a native ad
 * shown in a popup and an interstitial are loaded and reloaded, and popupOpen blocks other clicks
 * while the popup is shown.
 */
package com.evnonex.vedioframes.activities;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.android.VideoWithNativeAd;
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
import com.evnonex.vedioframes.R;
import com.evnonex.vedioframes.utils.AppUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Pattern;

public class MuxAudioVideoActivity extends FileHandlerActivity implements MediaPlayer.OnCompletionListener,
        View.OnClickListener {
    /**
     * Request codes that onActivityResult tells apart: the audio picker returns with 2 and
     * AudioTrimActivity with 5, so the two values must stay distinct.
     */
    private static int PICK_AUDIO_REQUEST = 2;
    private static int TRIM_AUDIO_REQUEST = 5;
    /**
     * Path of the last successful mux, or null when there is none for the current audio.
     * handleNextClick starts a new mux only while it is null, runFfmpeg sets it before starting
     * the process and nulls it on failure, and a new audio pick or onCreate resets it. Being
     * static, it is shared by every instance of the activity.
     */
    public static String outputPath;
    /**
     * Set to the input video in onCreate and set to null by handleNextClick, runFfmpeg and
     * handleResult; being static, it outlives the instance.
     */
    public static String lastFilePath;
    private VideoView videoView;
    /**
     * Input video from the "filepath" intent extra; it is played in the preview and opened
     * unchanged when no audio was added.
     */
    private String videoPath = null;
    /**
     * Untrimmed audio path picked by the user; while it is non-null and outputPath is null,
     * handleNextClick starts a mux.
     */
    private String audioPath = null;
    /**
     * Video path copied by AddAudioTask's constructor; runFfmpeg muxes it and returns it when the
     * process exits with a nonzero code.
     */
    private String muxVideoPath = null;
    private boolean hasVideo = false;
    /**
     * Debounce for the audio and next buttons: set on click and cleared by a runnable posted 1000
     * ms later, so a second tap within that second is dropped.
     */
    private boolean clickLocked = false;
    /**
     * Video thumbnail from onCreate, restored as the VideoView background whenever playback stops
     * or the screen is paused, resumed or stopped.
     */
    private Drawable thumbnailDrawable = null;
    private MediaController mediaController;
    private LinearLayout popupButton;
    ImageView popUpImage;
    private Button playButton;
    private Context context;
    /**
     * Path returned by AudioTrimActivity; when set, runFfmpeg muxes it in place of audioPath and
     * then deletes the file.
     */
    private String trimmedAudioPath;
    private LinearLayout layoutContainer;
    FrameLayout popupAdPlaceholder;
    Animation scaleAnimation;
    public InterstitialAd interstitialAd;
    public AdRequest adRequest;
    public UnifiedNativeAd nativeAd;
    /**
     * Set true in the native ad load callback; showPopupAd inflates the ad view only while it is
     * true.
     */
    public boolean nativeAdLoaded;
    /**
     * True while the ad popup is shown; onClick ignores every click while it is set, and the
     * VideoView click and error listeners only hide the controller.
     */
    public boolean popupOpen = false;

    /**
     * Queries the "_data" column of uri with the given selection and returns its value in the
     * first row, or null when the cursor is null or empty. The cursor is closed in the finally
     * block on every path, including when getColumnIndexOrThrow throws because the provider has no
     * such column.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {

        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = { column };

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                final int index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * Maps a document or content URI to a file path by its authority, returning null when no
     * branch yields one. For example, the external-storage document ID "primary:Music/a.mp3"
     * splits at the colon into "primary" and "Music/a.mp3", giving the external storage directory
     * plus "/Music/a.mp3". A non-primary volume falls out of the chain and returns null.
     */
    private String getFilePathFromIntent(Intent intent, Uri uri) {

        String filePath = null;
        DocumentsContract.isDocumentUri(context, uri);
        // ExternalStorageProvider
        if (isExternalStorageDocument(uri)) {
            final String docId = DocumentsContract.getDocumentId(uri);
            final String[] ids = docId.split(":");
            final String type = ids[0];
            if ("primary".equalsIgnoreCase(type)) {
                return Environment.getExternalStorageDirectory() + "/" + ids[1];
            }
        }
        // DownloadsProvider
        else if (isDownloadsDocument(uri)) {

            // A downloads document ID is parsed as a long and appended to the public downloads
            // URI; a non-numeric ID throws NumberFormatException, which onActivityResult catches
            // around this call.
            final String id = DocumentsContract.getDocumentId(uri);
            final Uri contentUri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));

            filePath = getDataColumn(context, contentUri, null, null);
        }
        // MediaProvider
        else if (isMediaDocument(uri)) {
            final String docId = DocumentsContract.getDocumentId(uri);
            final String[] ids = docId.split(":");
            final String type = ids[0];

            Uri contentUri = null;
            // Only the "audio" type is mapped to a table; the part of the ID after the colon
            // becomes the _id selection argument.
            if ("audio".equals(type)) {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            }

            final String selection = "_id=?";
            final String[] selectionArgs = new String[] {
                    ids[1]
            };

            filePath = getDataColumn(context, contentUri, selection, selectionArgs);
        }
        // MediaStore (and general)
        else if ("content".equalsIgnoreCase(uri.getScheme())) {
            filePath = getDataColumn(context, uri, null, null);
        }
        // File
        else if ("file".equalsIgnoreCase(uri.getScheme())) {
            filePath = uri.getPath();
        }
        return filePath;
    }

    /**
     * Walks the view tree depth first, detaching each background drawable's callback so the
     * drawable no longer refers to its view. Children are visited before removeAllViews empties a
     * group, since afterwards getChildCount would be zero and the subtree would be skipped.
     */
    private void releaseViewTree(View v) {
        if (v.getBackground() != null) {
            v.getBackground().setCallback(null);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                releaseViewTree(((ViewGroup) v).getChildAt(i));
            }
            ((ViewGroup) v).removeAllViews();
        }
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Checks that MediaPlayer can open and prepare the file before trimming; a file it can't
     * prepare is released, reported by a toast and not sent on. The player is released on both
     * paths because it serves only as a probe. A file that passes goes to AudioTrimActivity, whose
     * reply arrives in onActivityResult under TRIM_AUDIO_REQUEST.
     */
    private void probeAndTrimAudio(String audioPath) {

        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(audioPath);
            mp.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            mp.release();
            Toast.makeText(context, "Unsupported audio file..", Toast.LENGTH_SHORT).show();
            return;
        }
        mp.release();

        Intent intent = new Intent(context, AudioTrimActivity.class);
        intent.putExtra("audioPath", audioPath);
        startActivityForResult(intent, TRIM_AUDIO_REQUEST);
    }

    private boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /**
     * Reads the MediaStore DATA column for a media URI on pre-KitKat devices. The input stream is
     * opened and closed at once, and an IOException there is only logged. Any other failure, such
     * as a null cursor or an absent column, makes the method return null, which onActivityResult
     * reports as an unsupported file.
     */
    private String getFilePathFromMedia(Uri data) {

        try {
            String[] projection = { MediaStore.Audio.Media.DATA };
            Cursor cursor = getContentResolver().query(data, projection, null, null, null);
            try {
                InputStream stream = getContentResolver().openInputStream(data);
                if (stream != null)
                    stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            int columnIndex = cursor.getColumnIndexOrThrow(projection[0]);
            cursor.moveToFirst();
            String path = cursor.getString(columnIndex);
            cursor.close();
            return path;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Creates the interstitial and starts its first load. The listener reloads on close, so after
     * each display a fresh ad is fetched for the next handleNextClick. Any exception during setup
     * is swallowed.
     */
    private void setupInterstitialAd() {

        try {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(AppUtils.FULL_SCREEN_AD_ID);
            adRequest = new AdRequest.Builder().build();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    loadInterstitialAd();
                }
            });
            loadInterstitialAd();
        } catch (Exception e) {

        }
    }

    /**
     * Requests one native ad, only when isNetworkAvailable returns true; without a network nothing
     * is requested. On success the callback stores the ad, shows its icon on the popup button and
     * makes the button visible, enabled and pulsing with scaleAnimation. A failed load calls this
     * method again, so retries go on while the network check passes. The popup close handler and
     * onBackPressed also call it to fetch a new ad after one has been shown.
     */
    private void loadNativeAd() {

        if (isNetworkAvailable()) {
            AdLoader.Builder builder = new AdLoader.Builder(context, "ca-app-pub-0000000000000000/0000000000");
            builder.forUnifiedNativeAd(
                    new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                            MuxAudioVideoActivity.this.nativeAdLoaded = true;
                            // Uses the bundled ad icon when the ad has no icon or its icon carries
                            // no drawable.
                            Bitmap icon = unifiedNativeAd.getIcon() != null && unifiedNativeAd.getIcon().getDrawable() != null ? ((BitmapDrawable) unifiedNativeAd.getIcon().getDrawable()).getBitmap() : BitmapFactory.decodeResource(MuxAudioVideoActivity.this.getResources(), R.drawable.ic_action_ads);
                            MuxAudioVideoActivity.this.popUpImage.setImageBitmap(icon);
                            MuxAudioVideoActivity.this.nativeAd = unifiedNativeAd;
                            MuxAudioVideoActivity.this.popupButton.setVisibility(View.VISIBLE);
                            MuxAudioVideoActivity.this.popupButton.setEnabled(true);
                            MuxAudioVideoActivity.this.popupButton.startAnimation(scaleAnimation);
                        }
                    });

            // Video ads in the popup begin muted.
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();

            builder.withNativeAdOptions(adOptions);

            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    loadNativeAd();
                }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Loads into the existing interstitial with the shared request; setupInterstitialAd must have
     * run first, since it creates both.
     */
    public void loadInterstitialAd() {
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Logs the exit code that runFfmpeg receives from the process, where 0 means success.
     */
    public void logExitCode(int exitCode) {
        Log.i("exit code >>>>>>>>..",exitCode+"");
    }

    /**
     * Stops and hides the pulsing popup button, shows the container and sets popupOpen. Only when
     * a native ad has loaded and the network check passes is a fresh ad view inflated, filled by
     * populateNativeAd and put in place of whatever the container held; otherwise the container is
     * shown with its current contents. The button is shown again only by the next native ad load.
     */
    public void showPopupAd(LinearLayout llContainer, FrameLayout adPlaceholder, LinearLayout popupButton, ImageView popupImage, Animation scaleAnimation) {

        scaleAnimation.cancel();
        scaleAnimation.reset();
        popupButton.clearAnimation();
        popupButton.setVisibility(View.GONE);
        popupButton.setEnabled(false);
        llContainer.setVisibility(View.VISIBLE);
        this.popupOpen = true;

        if(llContainer.getVisibility()==View.VISIBLE){
            if(nativeAdLoaded&&isNetworkAvailable()){
                UnifiedNativeAdView popupAdView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified,null);
                populateNativeAd(nativeAd,popupAdView);
                llContainer.removeAllViews();
                llContainer.addView(popupAdView);
            }
        }
    }

    /**
     * Binds the ad's assets to the inflated layout. The media area is sized to one third of the
     * screen height, so a 1920 pixel high display gives 640 pixels. Video ads use the MediaView
     * and hide the ImageView; others use the ImageView with the first of the ad's images, if any,
     * and hide the MediaView. setNativeAd is called last, after every asset view has been
     * registered and filled.
     */
    public void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        VideoController vc = nativeAd.getVideoController();

        // The lifecycle callback only forwards onVideoEnd to the default.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        int height = context.getResources().getDisplayMetrics().heightPixels;

        MediaView mediaView = adView.findViewById(R.id.popup_appinstall_image);
        ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
        layoutParams.height = (int) (height/3f);

        ImageView imageView = adView.findViewById(R.id.popup_content_image);
        ViewGroup.LayoutParams imageLayoutParams = imageView.getLayoutParams();
        imageLayoutParams.height = (int) (height/3f);

        if (vc.hasVideoContent()) {
            mediaView.setLayoutParams(layoutParams);
            adView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setLayoutParams(imageLayoutParams);
            adView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);
            List<NativeAd.Image> images = nativeAd.getImages();
            if(images.size()>0) imageView.setImageDrawable(images.get(0).getDrawable());
        }

        adView.setHeadlineView(adView.findViewById(R.id.popup_appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.popup_appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.popup_appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.popup_appinstall_app_icon));

        // Closing the popup empties and hides the container, clears popupOpen, re-enables the play
        // button that the popup button disabled, and requests the next ad.
        adView.findViewById(R.id.close_ad_popup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutContainer.removeAllViews();
                layoutContainer.setVisibility(View.GONE);
                popupOpen = false;
                playButton.setEnabled(true);
                loadNativeAd();
            }
        });

        ((TextView)adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView)adView.getBodyView()).setText(nativeAd.getBody());
        ((Button)adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // Ads without an icon hide the icon view instead of showing a blank image.
        if (nativeAd.getIcon() == null) {

            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView)adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }

    /**
     * Starts VideoWithNativeAd with the given path under "filepath" plus two ad ID extras.
     */
    void openResultViewer(String path) {

        Intent intent = new Intent(context, VideoWithNativeAd.class);
        Bundle bundle = new Bundle();
        bundle.putString("filepath",path);
        bundle.putString("nativeAd1","YOUR_NATIVE_AD_ID_1");
        bundle.putString("nativeAd2","YOUR_NATIVE_AD_ID_2");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Runs on the next button. The preview is stopped and reset to the thumbnail first, so it is
     * not left playing behind the next screen. Then one of three paths is taken: with audio picked
     * and no result yet, it shows the interstitial if ready and starts AddAudioTask, whose result
     * opens the viewer; with no output, it opens the original video; with an earlier result, it
     * opens that file again without muxing.
     */
    protected void handleNextClick() {
        videoView.stopPlayback();
        if (sdkVersion >= Build.VERSION_CODES.JELLY_BEAN) {
            videoView.setBackground(thumbnailDrawable);
        } else {
            videoView.setBackgroundDrawable(thumbnailDrawable);
        }
        videoView.setVideoPath(videoPath);
        playButton.setVisibility(View.VISIBLE);

        // audioPath set and outputPath null means the picked audio has not been muxed yet;
        // onActivityResult nulls outputPath on every pick, so this holds after each change of
        // audio.
        if (audioPath != null && outputPath == null) {

            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
            new AddAudioTask(audioPath,videoPath).execute();
            return;
        }

        lastFilePath = null;

        // Both remaining branches open the viewer directly and show the interstitial, if loaded,
        // after starting it.
        if (outputPath == null) {

            Intent intent = new Intent(context, VideoWithNativeAd.class);
            Bundle bundle = new Bundle();
            bundle.putString("filepath",videoPath);
            bundle.putString("nativeAd1","YOUR_NATIVE_AD_ID_1");
            bundle.putString("nativeAd2","YOUR_NATIVE_AD_ID_2");
            intent.putExtras(bundle);
            startActivity(intent);

            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }

        } else {

            Intent intent = new Intent(context, VideoWithNativeAd.class);
            Bundle bundle = new Bundle();
            bundle.putString("filepath",outputPath);
            bundle.putString("nativeAd1","YOUR_NATIVE_AD_ID_1");
            bundle.putString("nativeAd2","YOUR_NATIVE_AD_ID_2");
            intent.putExtras(bundle);
            startActivity(intent);

            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
    }

    /**
     * Muxes the picked audio into the video off the UI thread. onPreExecute shows a non-cancelable
     * progress dialog, doInBackground runs runFfmpeg, onProgressUpdate moves the dialog to the
     * percent parsed from the process output, and onPostExecute opens the viewer on the result.
     * The lifecycle overrides only delegate to the named helpers.
     */
    private class AddAudioTask extends AsyncTask<String, Integer, String> {

        /**
         * Argument list for the process, built in runFfmpeg.
         */
        List<String> ffmpegCommand = null;
        /**
         * Passed to the dialog's progress builder so the numbers are shown with the bar.
         */
        boolean showProgressNumbers = true;
        private MaterialDialog progressDialog;

        /**
         * Only the video path is kept, and it is stored in the activity's muxVideoPath. The audio
         * path is not used; runFfmpeg reads the activity's audioPath and trimmedAudioPath.
         */
        public AddAudioTask(String audioPath, String videoPath) {
            muxVideoPath = videoPath;
        }

        /**
         * Reads the process stream to its end, feeding each line to parseProgress and collecting
         * all lines for one log entry. runFfmpeg calls it before waitFor, so the pipe is drained
         * while the process runs and progress reaches the dialog as it happens; the call returns
         * only when the stream closes. Both reader and stream are closed in finally.
         */
        private void logProcessOutput(InputStream inputStream) {

            BufferedReader in = null;

            StringBuilder streamStringBuilder = new StringBuilder();
            try {

                in = new BufferedReader(new InputStreamReader(inputStream));
                String line = null;
                while ((line = in.readLine()) != null) {
                    streamStringBuilder.append(line);
                    streamStringBuilder.append("\n");
                    parseProgress(line);
                }

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (in != null) in.close();
                    if (inputStream != null) inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            Log.i("process_data_info >>>", streamStringBuilder.toString());
        }

        /**
         * Takes each time value that follows "time=" in a line, converts hours:minutes:seconds to
         * seconds and expresses it as a percentage of 15, the same number runFfmpeg passes with
         * the video. For "time=00:00:07.50", 0*3600 + 0*60 + 7.5 = 7.5, and 7.5 / 15 * 100 gives
         * 50. A line without the pattern publishes nothing, and a malformed value is caught and
         * logged.
         */
        private void parseProgress(String line) {

            try {

                Scanner sc = new Scanner(line);

                // The lookbehind matches only the digits, colons and dots after "time=", so the
                // value comes without its label.
                Pattern pattern = Pattern.compile("(?<=time=)[\\d:.]*");

                String word;

                while ((word = sc.findWithinHorizon(pattern, 0)) != null) {
                    String[] data = word.split(":");
                    // A value with fewer than two colons leaves data[1] or data[2] out of range;
                    // that exception is caught below.
                    int percent = (int) ((Integer.parseInt(data[0]) * 3600 + Integer.parseInt(data[1]) * 60 + Double.parseDouble(data[2])) / 15 * 100);
                    publishProgress(percent);
                }
            } catch (Exception e) {

                e.printStackTrace();
            }
        }

        /**
         * Returns the path the viewer should open, or null after an exception. With no audio it
         * returns the input video. Otherwise it names the output after the current time in whole
         * seconds inside AppUtils.FOLDER_PATH, so 123456789 ms gives "123456.mp4", builds the
         * arguments and runs the process, reading its stderr for progress before waiting for the
         * exit code.
         */
        protected String runFfmpeg(String... params) {

            if (audioPath != null) {
                /** AUDIO BEGIN */

                outputPath = AppUtils.FOLDER_PATH + System.currentTimeMillis() / 1000L + ".mp4";

                // A trimmed copy takes precedence over the untrimmed pick.
                if(trimmedAudioPath!=null){

                    ffmpegCommand = buildVideoWithAudioArgs(muxVideoPath, 15, trimmedAudioPath, outputPath);
                }else {

                    ffmpegCommand = buildVideoWithAudioArgs(muxVideoPath, 15, audioPath, outputPath);
                }

                try {
                    Process process;
                    try {
                        ProcessBuilder pb = new ProcessBuilder();
                        pb.command(ffmpegCommand);
                        // Only stderr is read, since the "time=" lines parsed for progress come
                        // from it.
                        process = pb.start();
                        logProcessOutput(process.getErrorStream());
                        // Starts at 1 so that an interrupted or failed wait is treated as a
                        // failure below.
                        int exitCode = 1;
                        try {
                            exitCode = process.waitFor();
                            process.destroy();
                        } catch (InterruptedException e) {
                            // An interrupted wait clears the output path, and exitCode stays 1, so
                            // the failure branch runs next.
                            outputPath = null;
                            Log.e("Ffmpeg", "Process interrupted!", e);
                        }catch (Exception e){

                        }
                        logExitCode(exitCode);
                        // On success the trimmed copy is no longer needed: its file and its media
                        // entry are removed and the new file's path is returned.
                        if (exitCode == 0) {
                            try{
                                if(trimmedAudioPath!=null){
                                    new File(trimmedAudioPath).delete();
                                }
                                deleteAudioEntry(trimmedAudioPath);
                            }catch (Exception e){

                            }

                            return outputPath;
                        } else {
                            // A failed run deletes the partial output before the path is cleared.
                            try {
                                new File(outputPath).delete();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The deleted file must not be opened by the next tap, which muxes
                            // again instead.
                            outputPath = null;
                            try{
                                if(trimmedAudioPath!=null){
                                    new File(trimmedAudioPath).delete();
                                }
                                deleteAudioEntry(trimmedAudioPath);
                            }catch (Exception e){
                            }
                            // On a nonzero exit this returns muxVideoPath, which holds the video
                            // path given to the constructor. The viewer then opens the video
                            // without the new audio.
                            return muxVideoPath;
                        }
                    } catch (Exception e) {
                        // Starting the process or another step threw: the output is cleared and
                        // null returned, which handleResult answers with a toast and by opening
                        // the original video.
                        outputPath = null;
                        e.printStackTrace();
                        try{
                            if(trimmedAudioPath!=null){
                                new File(trimmedAudioPath).delete();
                            }
                            deleteAudioEntry(trimmedAudioPath);
                        }catch (Exception e1){
                        }
                        return outputPath;
                    }
                } catch (Throwable t) {
                    try{
                        if(trimmedAudioPath!=null){
                            new File(trimmedAudioPath).delete();
                        }
                        deleteAudioEntry(trimmedAudioPath);
                    }catch (Exception e){
                    }
                    throw t;
                }
                /** AUDIO ENDS */
            } else {
                // No audio to add: the input video is returned unchanged.
                lastFilePath = null;
                return muxVideoPath;
            }
        }

        /**
         * Runs on the UI thread with runFfmpeg's result. The dialog is dismissed and the result
         * passed to scanFile, with failures ignored so the viewer still opens. A non-null result
         * is opened as is; null means the mux failed, so audioPath, outputPath and lastFilePath
         * are reset, the original video is opened and a toast reports the problem.
         */
        protected void handleResult(String result) {

            super.onPostExecute(result);
            try {
                progressDialog.dismiss();
                scanFile(result);
            } catch (Exception e) {

            }

            if (result != null) {
                openResultViewer(result);

            } else {
                lastFilePath = null;
                audioPath = null;
                outputPath = null;
                openResultViewer(videoPath);
                Toast.makeText(context, "Problem while adding audio..", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Sets the dialog to the first published value; the dialog was built with a maximum of
         * 100.
         */
        protected void updateProgress(Integer... values) {
            super.onProgressUpdate(values);
            progressDialog.setProgress(values[0]);
        }

        @Override
        protected String doInBackground(String... params) {
            return runFfmpeg(params);
        }

        @Override
        protected void onPostExecute(String result) {
            handleResult(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Built on the UI thread before the background work starts; cancelable(false) and
            // canceledOnTouchOutside(false) keep it up until handleResult dismisses it.
            progressDialog = new MaterialDialog.Builder(context)
                    .backgroundColor(context.getResources().getColor(R.color.white))
                    .title("Adding audio")
                    .titleColor(context.getResources().getColor(R.color.textColorSecondary))
                    .content(R.string.please_wait)
                    .contentColor(context.getResources().getColor(R.color.textColorSecondary))
                    .progress(false, 100, showProgressNumbers)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .show();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            updateProgress(values);
        }
    }

    /**
     * Handles the picker and the trim screen. A picked URI is reduced to a file path, checked for
     * an MP3, M4A, AAC or WAV extension, probed and sent for trimming. A confirmed trim stores
     * trimmedAudioPath, and a cancelled trim reads the path back into audioPath.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_AUDIO_REQUEST && resultCode == RESULT_OK) {

            // The paths are cleared before parsing, so a rejected pick leaves no stale audio, and
            // a new pick is muxed again on the next tap.
            audioPath = null;
            // Resetting outputPath here is what makes handleNextClick mux again for the new pick.
            outputPath = null;
            trimmedAudioPath = null;
            // A null intent means no URI was returned.
            if (data == null) {
                audioPath = null;
                Toast.makeText(context, "unsupported media file", Toast.LENGTH_SHORT).show();
                return;

            } else {

                Uri selectedMediaUri = data.getData();

                if (sdkVersion >= Build.VERSION_CODES.KITKAT) {

                    // URIs not ending in an audio extension are resolved through the providers;
                    // those that do are decoded and the path is cut out of the URI text. The first
                    // test checks "mp3" without the dot, unlike the others.
                    if (!(selectedMediaUri.toString().endsWith("mp3")) && !selectedMediaUri.toString().endsWith(".m4a") && !selectedMediaUri.toString().endsWith(".aac") && !selectedMediaUri.toString().endsWith(".wav") && !selectedMediaUri.toString().endsWith(".MP3") && !selectedMediaUri.toString().endsWith(".M4A") && !selectedMediaUri.toString().endsWith(".AAC") && !selectedMediaUri.toString().endsWith(".WAV")) {
                        try {
                            audioPath = getFilePathFromIntent(data, selectedMediaUri);
                        } catch (Exception e) {

                        }
                    } else {
                        // URLDecoder turns escapes such as %3A and %2F back into ':' and '/',
                        // which the splits below rely on.
                        String decodedUri = URLDecoder.decode(selectedMediaUri.toString());
                        try {
                            String[] uriParts = decodedUri.split("//");
                            if (uriParts[1].startsWith("com.android.externalstorage.documents")) {
                                String[] idParts = uriParts[1].split(":");
                                audioPath = Environment.getExternalStorageDirectory() + "/" + idParts[1];
                            } else {
                                String pathAfterAuthority = uriParts[1].substring(uriParts[1].indexOf("/") + 1);
                                audioPath = "/" + pathAfterAuthority;
                            }
                        } catch (Exception e) {
                            audioPath = null;
                        }
                    }
                    // Both resolution routes end in this check, so a path with any other extension
                    // is rejected even if the URI itself ended in an audio extension.
                    if (audioPath == null) {
                        Toast.makeText(context, "unsupported media file", Toast.LENGTH_SHORT).show();
                        audioPath = null;
                        return;
                    } else {
                        // Case is matched only as all lower or all upper, so "a.Mp3" fails and is
                        // rejected.
                        if (audioPath.endsWith(".mp3") || audioPath.endsWith(".m4a") || audioPath.endsWith(".aac") || audioPath.endsWith(".wav") || audioPath.endsWith(".MP3") || audioPath.endsWith(".M4A") || audioPath.endsWith(".AAC") || audioPath.endsWith(".WAV")) {
                        } else {
                            Toast.makeText(context, "Audio format not supported,supports only MP3,M4A,AAC,WAV files", Toast.LENGTH_SHORT).show();
                            audioPath = null;
                            return;
                        }
                    }
                } else {

                    // Pre-KitKat picks: media-provider URIs are looked up in MediaStore, and other
                    // content or file URIs are parsed from their text only when they end in an
                    // audio extension; otherwise audioPath stays null and the toast below fires.
                    if (selectedMediaUri.toString().startsWith("content") || selectedMediaUri.toString().startsWith("file")) {
                        if (selectedMediaUri.toString().startsWith("content://media")) {
                            audioPath = getFilePathFromMedia(selectedMediaUri);
                        } else if ((selectedMediaUri.toString().endsWith("mp3")) || selectedMediaUri.toString().endsWith(".m4a") || selectedMediaUri.toString().endsWith(".aac") || selectedMediaUri.toString().endsWith(".wav") || selectedMediaUri.toString().endsWith(".MP3") || selectedMediaUri.toString().endsWith(".M4A") || selectedMediaUri.toString().endsWith(".AAC") || selectedMediaUri.toString().endsWith(".WAV")) {
                            String decodedUri = URLDecoder.decode(selectedMediaUri.toString());
                            try {
                                String[] uriParts = decodedUri.split("//");
                                if (uriParts[1].startsWith("com.android.externalstorage.documents")) {
                                    String[] idParts = uriParts[1].split(":");
                                    audioPath = Environment.getExternalStorageDirectory() + "/" + idParts[1];
                                } else {
                                    String pathAfterAuthority = uriParts[1].substring(uriParts[1].indexOf("/") + 1);
                                    audioPath = "/" + pathAfterAuthority;
                                }
                            } catch (Exception e) {
                                audioPath = null;
                            }
                        }
                    }

                    if (audioPath == null) {
                        Toast.makeText(context, "unsupported media file", Toast.LENGTH_SHORT).show();
                        audioPath = null;
                        return;
                    } else {
                        if (audioPath.endsWith(".mp3") || audioPath.endsWith(".m4a") || audioPath.endsWith(".aac") || audioPath.endsWith(".wav") || audioPath.endsWith(".MP3") || audioPath.endsWith(".M4A") || audioPath.endsWith(".AAC") || audioPath.endsWith(".WAV")) {
                        } else {
                            Toast.makeText(context, "Audio format not supported,supports only MP3,M4A,AAC,WAV files", Toast.LENGTH_SHORT).show();
                            audioPath = null;
                            return;
                        }
                    }
                }

                // Only a path that passed every check gets here; the probe decides whether the
                // trim screen opens.
                probeAndTrimAudio(audioPath);
            }
        }

        // The trim screen's result replaces any earlier trimmed path; if data is null the
        // NullPointerException is caught and audioPath cleared, so no mux happens.
        if (requestCode == TRIM_AUDIO_REQUEST && resultCode == RESULT_OK) {

            try {
                trimmedAudioPath = data.getStringExtra("audioPath");
            } catch (Exception e) {
                audioPath = null;
                return;
            }
        }

        // The picked path is read back from the trim screen, and a null data intent throws here
        // and clears audioPath.
        if(requestCode == TRIM_AUDIO_REQUEST && resultCode == RESULT_CANCELED){
            try {
                audioPath = data.getStringExtra("audioPath");
            } catch (Exception e) {
                audioPath = null;
                return;
            }
        }
    }

    /**
     * Back first closes an open ad popup, re-enables play and requests a new ad while staying on
     * the screen. Only otherwise does the activity go back, and the trimmed audio copy, if any, is
     * deleted along with its media entry.
     */
    @Override
    public void onBackPressed() {

        if(layoutContainer.getVisibility()==View.VISIBLE){
            loadNativeAd();
            playButton.setEnabled(true);
            popupAdPlaceholder.removeAllViews();
            layoutContainer.setVisibility(View.GONE);
            popupOpen = false;
            return;
        }

        super.onBackPressed();
        try{
            if(trimmedAudioPath!=null){
                new File(trimmedAudioPath).delete();
                deleteAudioEntry(trimmedAudioPath);
            }
        }catch (Exception e){ }
    }

    @Override
    public void onClick(View button) {

        // Every click is ignored while the popup is open, the play and popup buttons included.
        if(popupOpen) return;

        switch (button.getId()) {

            case R.id.audiobtn:
                if (clickLocked) return;
                clickLocked = true;
                button.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                // Before the picker opens, the preview is stopped and reset to its thumbnail and
                // video.
                videoView.stopPlayback();
                if (sdkVersion >= Build.VERSION_CODES.JELLY_BEAN) {
                    videoView.setBackground(thumbnailDrawable);
                } else {
                    videoView.setBackgroundDrawable(thumbnailDrawable);
                }
                videoView.setVideoPath(videoPath);
                playButton.setVisibility(View.VISIBLE);

                Intent intent;

                // Before KitKat a GET_CONTENT picker is used, local-only from Honeycomb on; later
                // versions use OPEN_DOCUMENT limited to openable local audio. onActivityResult
                // parses the two URI styles differently by the same version test.
                if (sdkVersion < Build.VERSION_CODES.KITKAT) {
                    intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("audio/*");
                    if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
                        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                    }
                } else {
                    intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("audio/*");
                    intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                }

                startActivityForResult(intent, PICK_AUDIO_REQUEST);
                break;
            case R.id.nextbtn:
                if (clickLocked) return;
                clickLocked = true;
                button.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);

                handleNextClick();
                break;
            case R.id.play:
                if (popupOpen) {
                    mediaController.setVisibility(View.GONE);
                    break;
                }
                // A tap while playing only restores the play button and hides the controller;
                // otherwise the video is reloaded from videoPath and started with the controller
                // attached.
                if (videoView.isPlaying()) {
                    playButton.setVisibility(View.VISIBLE);
                    mediaController.setVisibility(View.GONE);
                } else {
                    videoView.setBackgroundColor(Color.TRANSPARENT);
                    videoView.setVideoPath(videoPath);
                    videoView.setMediaController(mediaController);
                    videoView.start();
                    playButton.setVisibility(View.INVISIBLE);
                    mediaController.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.popupButton:
                // Playback is paused and play disabled before the popup covers the screen; the
                // close handler enables play again.
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playButton.setVisibility(View.VISIBLE);
                    playButton.setEnabled(false);
                }
                showPopupAd(layoutContainer, popupAdPlaceholder, popupButton, popUpImage, scaleAnimation);
                break;
        }
    }

    /**
     * Shows the play button again when the preview reaches its end.
     */
    @Override
    public void onCompletion(MediaPlayer player) {
        playButton.setVisibility(View.VISIBLE);
        mediaController.setVisibility(View.GONE);
    }

    /**
     * Sets up the preview, ads and popup. Without a "filepath" extra it shows a toast and calls
     * finish. outputPath is reset because, being static, it may still hold an earlier screen's
     * result.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_muxaudiovideo);

        context = this;

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        audioPath = null;

        videoView = findViewById(R.id.videoplay);
        videoView.setOnCompletionListener(this);

        playButton = findViewById(R.id.play);
        playButton.setOnClickListener(this);
        findViewById(R.id.nextbtn).setOnClickListener(this);
        findViewById(R.id.audiobtn).setOnClickListener(this);
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf");
        ((TextView) findViewById(R.id.titleAudioText)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.textAudio)).setTypeface(typeFace);
        ((TextView) findViewById(R.id.textDone)).setTypeface(typeFace);

        RelativeLayout relativeLayout = findViewById(R.id.parent);

        // The preview box is square with sides of four fifths of the screen width: 1080 pixels
        // give 1080 - 216 = 864.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
        params.width = screenWidth - (screenWidth / 5);
        params.height = screenWidth - (screenWidth / 5);
        relativeLayout.setLayoutParams(params);

        videoPath = getIntent().getStringExtra("filepath");
        if (videoPath != null) {
            hasVideo = true;
            lastFilePath = videoPath;
        } else {
            Toast.makeText(this, "No video selected to share.", Toast.LENGTH_SHORT).show();
            finish();
        }

        // The output folder is created up front so the muxed file can be written into it.
        File folder = new File(AppUtils.FOLDER_PATH);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        Bitmap thumb = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
        thumbnailDrawable = new BitmapDrawable(getResources(), thumb);
        if (sdkVersion >= Build.VERSION_CODES.JELLY_BEAN) {
            videoView.setBackground(thumbnailDrawable);
        } else {
            videoView.setBackgroundDrawable(thumbnailDrawable);
        }

        outputPath = null;
        mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        mediaController.setMediaPlayer(videoView);
        // A tap on the video starts it when one was given; while the popup is open it only hides
        // the controller.
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (popupOpen) {
                    mediaController.setVisibility(View.GONE);
                    return;
                }

                if (hasVideo) {
                    videoView.start();
                    playButton.setVisibility(View.INVISIBLE);
                    mediaController.setVisibility(View.VISIBLE);
                } else {
                    playButton.setVisibility(View.VISIBLE);
                }
            }
        });

        // Every branch returns true, so VideoView does not show its own error dialog. When not
        // playing, the error is answered by reloading the video and starting again.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {

                if (popupOpen) {
                    mediaController.setVisibility(View.GONE);
                    return true;
                }
                if (videoView.isPlaying()) {
                    playButton.setVisibility(View.VISIBLE);
                    mediaController.setVisibility(View.GONE);
                    return true;
                } else {
                    videoView.setBackgroundColor(Color.TRANSPARENT);
                    videoView.setVideoPath(videoPath);
                    videoView.setMediaController(mediaController);
                    videoView.start();
                    playButton.setVisibility(View.INVISIBLE);
                    mediaController.setVisibility(View.VISIBLE);
                    return true;
                }
            }
        });

        popupButton = (LinearLayout) findViewById(R.id.popupButton);

        popupAdPlaceholder = (FrameLayout) findViewById(R.id.popup_adplaceholder);
        layoutContainer = (LinearLayout) findViewById(R.id.layoutContainer);

        scaleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale);

        popUpImage = findViewById(R.id.popUpImageView);

        // The popup icon is sized to 0.8 of the bundled icon's width on both sides, so a 100 pixel
        // wide icon gives 80 by 80.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_action_ads);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = (int) (bitmap.getWidth() * .8);
        layoutParams.height = (int) (bitmap.getWidth() * .8);
        popUpImage.setLayoutParams(layoutParams);

        // The container starts hidden; showPopupAd makes it visible.
        layoutContainer.setVisibility(View.INVISIBLE);
        popupButton.setOnClickListener(this);
        // The pulse repeats until showPopupAd cancels it.
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        // Ads load after every view they touch has been found, since the native ad callback writes
        // to popUpImage and popupButton.
        loadNativeAd();
        setupInterstitialAd();
    }

    /**
     * Detaches background drawables and empties the root layout once the activity is destroyed;
     * any failure there is ignored.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            releaseViewTree(findViewById(R.id.audioScreenLayout));
            System.gc();
        } catch (Exception e) {
        }
    }

    /**
     * Pausing stops playback and returns the preview to its idle look: thumbnail, play button, no
     * controller.
     */
    @Override
    protected void onPause() {
        try {
            if (videoView.isPlaying()) {
                videoView.pause();
                if (sdkVersion >= Build.VERSION_CODES.JELLY_BEAN) {
                    videoView.setBackground(thumbnailDrawable);
                } else {
                    videoView.setBackgroundDrawable(thumbnailDrawable);
                }
                playButton.setVisibility(View.VISIBLE);
                mediaController.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        super.onPause();
    }

    /**
     * When the screen returns and nothing is playing, the same idle look is restored.
     */
    @Override
    protected void onResume() {
        try {
            if (!videoView.isPlaying()) {
                if (sdkVersion >= Build.VERSION_CODES.JELLY_BEAN) {
                    videoView.setBackground(thumbnailDrawable);
                } else {
                    videoView.setBackgroundDrawable(thumbnailDrawable);
                }
                playButton.setVisibility(View.VISIBLE);
                mediaController.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        super.onResume();
    }

    /**
     * If still playing at stop time, the look is reset the same way, without pausing here.
     */
    @Override
    protected void onStop() {
        try {
            if (videoView.isPlaying()) {
                if (sdkVersion >= Build.VERSION_CODES.JELLY_BEAN) {
                    videoView.setBackground(thumbnailDrawable);
                } else {
                    videoView.setBackgroundDrawable(thumbnailDrawable);
                }
                playButton.setVisibility(View.VISIBLE);
                mediaController.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        super.onStop();
    }
}
