/*
 * Plays the audio file named by the intent extra "audioPath" on a MediaPlayer while a background
 * clip, copied from a raw resource, loops in a VideoView, and lets the user choose a start and end
 * on a range seek bar. When the clip is prepared, both players start and the seek bar is built
 * once from the audio player's position and duration; moving its thumbs seeks and pauses the
 * audio. The trim button runs TrimTask, which runs the command from buildAudioClipArgs as an
 * external process, turns "time=" values on its error stream into dialog progress, and returns the
 * new file path as the activity result. A native ad loads in the background, and a pulsing button
 * shows it in a popup container that blocks the other buttons while open.
 */
package com.evnonex.vedioframes.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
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
import com.evnonex.vedioframes.utils.RangeSeekBar;
import com.evnonex.vedioframes.utils.Utilities;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Pattern;

public class AudioTrimActivity extends FileHandlerActivity implements OnClickListener, OnTouchListener {
    VideoView videoView;
    MediaPlayer mediaPlayer;
    FrameLayout adPlaceholder;
    Animation scaleAnimation;
    ImageView popUpImageView;
    /**
     * Set to true when a native ad arrives; showPopupAd only inflates an ad view while this is
     * true.
     */
    public  boolean adLoaded;
    /**
     * The most recently loaded ad, stored by the load listener and read by showPopupAd.
     */
    public UnifiedNativeAd nativeAd;
    private LinearLayout popupButton, popupContainer;
    /**
     * Set when extractVideoFile returns a path and cleared after the first prepared or error
     * callback, so the seek bar is added to rangeView only once.
     */
    private boolean needsRangeSetup = false;
    private Button playButton;
    /**
     * The two seconds views are created in code rather than found in the layout; they hold the
     * selected range in whole seconds as text, which the trim button hands to TrimTask for
     * parsing.
     */
    private TextView startTimeText, endTimeText, startSecondsText, endSecondsText;
    private RangeSeekBar<Integer> rangeSeekBar;
    private String audioPath;
    private String videoPath = null;
    /**
     * Set by onPause only when the audio was playing, so onResume knows to restart it.
     */
    private boolean resumeAfterPause;
    private Context context;
    /**
     * Guards the trim and cancel buttons: a click sets it, and a Runnable clears it one second
     * later, so repeated taps within that second are ignored.
     */
    private boolean clickLocked = false;
    /**
     * Milliseconds read from the audio player in the prepared and error callbacks.
     */
    private int position, duration;
    /**
     * While true, onClick ignores every button; showPopupAd sets it, and the ad's close button and
     * the back key clear it.
     */
    public boolean popupShown = false;

    /**
     * Called by TrimTask once the trim process has ended, or once its wait has failed.
     */
    private void logExitCode(int exitCode) {
        Log.i("exit code >>>>>>>>..", exitCode + "");
    }

    /**
     * Sets up the range seekBar view
     *
     * @param minValue minimum value
     * @param maxValue maximum value
     */
    private void setupRangeSeekBar(int minValue, int maxValue) {
        // The bar's bounds are milliseconds of the audio, and context must already be set, which
        // onCreate does before any callback can reach here.
        rangeSeekBar = new RangeSeekBar<>(minValue, maxValue, context);
        rangeSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {

            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                // With a new minimum of 65400 ms, startSecondsText becomes "65", because integer
                // division drops the fraction.
                startTimeText.setText(Utilities.milliSecondsToTimer(minValue));
                endTimeText.setText(Utilities.milliSecondsToTimer(maxValue));
                startSecondsText.setText("" + minValue / 1000);
                endSecondsText.setText("" + maxValue / 1000);
                rangeSeekBar.setSelectedMinValue(minValue);
                rangeSeekBar.setSelectedMaxValue(maxValue);
                // Seeking to the new start means the next play begins at the selected start;
                // pausing keeps the audio stopped until the user starts it again.
                mediaPlayer.seekTo(minValue);
                mediaPlayer.pause();
            }
        });

        // Each call adds another bar to rangeView, which is why the callers run it only while
        // needsRangeSetup is set.
        RelativeLayout layout = findViewById(R.id.rangeView);
        layout.addView(rangeSeekBar);
    }

    private void prepareAudio(String path) {
        try {
            // Prepares synchronously, and the completion listener restarts playback so the audio
            // loops. Any failure is printed and clears audioPath, as the player cannot play it.
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.start();
                }
            });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            audioPath = null;
        } catch (SecurityException e) {
            e.printStackTrace();
            audioPath = null;
        } catch (IllegalStateException e) {
            e.printStackTrace();
            audioPath = null;
        } catch (IOException e) {
            e.printStackTrace();
            audioPath = null;
        }
    }

    /**
     * Stops and releases the audio player
     */
    private void releaseAudioPlayer() {
        // Errors are ignored, so a second call, or one made after mediaPlayer has been set to
        // null, does nothing visible.
        try {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        } catch (Exception e) {
        }
    }

    /**
     * Extracts video file from raw resource
     *
     * @return video file path
     */
    private String extractVideoFile() {
        // Each call copies the resource to a fixed file name in the temp folder, replacing any
        // earlier copy.
        File tempFolder = new File(AppUtils.TEMP_FOLDER_PATH);
        File videoFile = null;

        if (!tempFolder.exists()) {
            tempFolder.mkdirs();
        }

        // screenWidth and screenHeight come from the superclass. A screen of at most 320 by 480
        // gets the sizedvideo resource; any larger screen gets default_equalizer.
        if (screenWidth <= 320 && screenHeight <= 480) {
            videoFile = new File(tempFolder, "jay.mp4");
            InputStream inputStream = null;
            inputStream = getResources().openRawResource(R.raw.sizedvideo);
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(videoFile.getAbsolutePath());
                byte buffer[] = new byte[1024];
                int size = 0;

                try {
                    // Copies in 1024-byte chunks and writes only the bytes each read returned; the
                    // loop ends when read returns 0 or -1.
                    while ((size = inputStream.read(buffer)) > 0) {
                        fileOutputStream.write(buffer, 0, size);

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        inputStream.close();
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            videoFile = new File(tempFolder, "backgroundAudio.mp4");
            InputStream inputStream = null;
            inputStream = getResources().openRawResource(R.raw.default_equalizer);
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(videoFile.getAbsolutePath());
                byte buffer[] = new byte[1024];
                int size = 0;

                try {
                    while ((size = inputStream.read(buffer)) > 0) {
                        fileOutputStream.write(buffer, 0, size);

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        inputStream.close();
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        // The path is returned whether or not the copy succeeded, because videoFile is assigned in
        // both branches.
        return videoFile.getAbsolutePath();
    }

    /**
     * Requests one unified native ad. A failed request calls this method again at once, so a new
     * request follows each failure for as long as the network stays available.
     */
    private void loadNativeAd() {
        // No ad request is made without a connected network.
        if (isNetworkAvailable()) {
            AdLoader.Builder builder = new AdLoader.Builder(context, "ca-app-pub-0000000000000000/0000000000");

            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                    adLoaded=true;
                    Bitmap bitmap;

                    // Uses the ad's own icon when it has a drawable, and otherwise the bundled ads
                    // icon, so the popup button always has an image.
                    if(nativeAd.getIcon()!=null && nativeAd.getIcon().getDrawable()!=null)
                        bitmap = ((BitmapDrawable) nativeAd.getIcon().getDrawable()).getBitmap();
                    else
                        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_action_ads);

                    popUpImageView.setImageBitmap(bitmap);
                    // Stores the ad for showPopupAd and shows the pulsing button that opens it.
                    AudioTrimActivity.this.nativeAd = nativeAd;

                    popupButton.setVisibility(View.VISIBLE);
                    popupButton.setEnabled(true);
                    popupButton.startAnimation(scaleAnimation);
                }

            });

            // Video ads in the popup start muted.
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
     * The parameters hide the fields of the same names; the button's click listener passes the
     * fields themselves. The pulse is stopped and the button hidden and disabled before the
     * container is shown. Setting popupShown makes onClick ignore the other buttons. When no ad is
     * loaded or the network is down, the container is made visible without any ad view being
     * added.
     */
    public void showPopupAd(LinearLayout popupContainer, FrameLayout adPlaceholder, LinearLayout popupButton, ImageView popUpImageView, Animation scaleAnimation) {
        scaleAnimation.cancel();
        scaleAnimation.reset();
        popupButton.clearAnimation();
        popupButton.setVisibility(View.GONE);
        popupButton.setEnabled(false);
        popupContainer.setVisibility(View.VISIBLE);


        popupShown = true;
        if (popupContainer.getVisibility() == View.VISIBLE && adLoaded&&isNetworkAvailable()) {
            UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                    .inflate(R.layout.ad_unified, null);
            populateAdView(nativeAd, adView);
            // Clearing the container first keeps only one ad view in it.
            popupContainer.removeAllViews();
            popupContainer.addView(adView);
        }
    }

    /**
     * Sizes the media area to one third of the screen height; for example a 1920-pixel-tall screen
     * gives 640 pixels. Video ads use the MediaView and hide the ImageView; other ads use the
     * ImageView, showing the first of the ad's images when the list is not empty. The close button
     * re-enables play, empties and hides the container, clears popupShown and requests a fresh ad.
     */
    public  void populateAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        VideoController vc = nativeAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        DisplayMetrics dpMetrics = context.getResources().getDisplayMetrics();
        int dHeight = dpMetrics.heightPixels;

        MediaView mediaView = adView.findViewById(R.id.popup_appinstall_image);
        ViewGroup.LayoutParams params = mediaView.getLayoutParams();
        // Both views receive this same height through params2.
        params.height = (int) ((float) dHeight / (float) 3);
        ImageView imageView = adView.findViewById(R.id.popup_content_image);
        ViewGroup.LayoutParams params2 = imageView.getLayoutParams();
        params2.height = params.height;
        if (vc.hasVideoContent()) {
            mediaView.setLayoutParams(params);
            adView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setLayoutParams(params2);
            adView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);
            List<NativeAd.Image> images = nativeAd.getImages();
            if(images.size()>0)
                imageView.setImageDrawable(images.get(0).getDrawable());
        }
        adView.setHeadlineView(adView.findViewById(R.id.popup_appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.popup_appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.popup_appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.popup_appinstall_app_icon));
        adView.findViewById(R.id.close_ad_popup).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                playButton.setEnabled(true);
                popupContainer.removeAllViews();
                popupContainer.setVisibility(View.GONE);
                popupShown = false;
                loadNativeAd();
            }
        });

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // An ad without an icon hides the icon view instead of leaving it empty.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // The ad is attached only after every asset view has been assigned and filled.
        adView.setNativeAd(nativeAd);

    }

    /**
     * When the ad popup is open, back only closes it: it requests a new ad, re-enables play,
     * clears the placeholder and hides the container. Otherwise it stops both players, releases
     * the audio player and returns RESULT_CANCELED with the current audioPath.
     */
    @Override
    public void onBackPressed() {
        if(popupContainer.getVisibility()==View.VISIBLE){
            loadNativeAd();
            playButton.setEnabled(true);
            adPlaceholder.removeAllViews();
            popupContainer.setVisibility(View.GONE);
            popupShown =false;
            return;
        }
        // If the audio player is already null, stop throws, setResult and finish are skipped, and
        // only super.onBackPressed below closes the screen.
        try {
            videoView.stopPlayback();
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            Intent returnIntent = new Intent();
            returnIntent.putExtra("audioPath", audioPath);
            setResult(RESULT_CANCELED, returnIntent);
            finish();
        } catch (Exception ex) {
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if(popupShown)
            return;
        // Trim starts TrimTask with the seconds text and the current Unix time in whole seconds as
        // the output file name. If anything in that block throws, such as a null player, the task
        // runs with "0" and "15" instead. Cancel releases the player and returns RESULT_CANCELED
        // with the unchanged path. Play starts both players and hides its own button.
        switch (v.getId()) {
            case R.id.trimButton:
                if(clickLocked) return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                try {
                    mediaPlayer.pause();
                    videoView.pause();
                    playButton.setVisibility(View.VISIBLE);
                    new TrimTask(context, startSecondsText.getText().toString(), endSecondsText.getText().toString(), audioPath, "" + System.currentTimeMillis() / 1000).execute();
                } catch (Exception ex) {
                    new TrimTask(context, "0", "15", audioPath, "" + System.currentTimeMillis() / 1000).execute();
                }

                break;
            case R.id.cancelButton:
                if(clickLocked) return;
                clickLocked = true;
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                releaseAudioPlayer();
                Intent returnIntent = new Intent();
                returnIntent.putExtra("audioPath", audioPath);
                setResult(RESULT_CANCELED, returnIntent);
                finish();
                break;
            case R.id.btnPlay:
                mediaPlayer.start();
                videoView.start();
                playButton.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audiotrim);
        context = this;
        // Ads are initialised here, before loadNativeAd runs at the end of this method.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // Created before the intent is read, because prepareAudio sets its data source.
        mediaPlayer = new MediaPlayer();
        Intent intent = getIntent();
        // get the file path
        if (intent != null) {
            try {
                audioPath = intent.getStringExtra("audioPath");
                // mediaPlayer must exist before this call. A file the player cannot open clears
                // audioPath, and a null path ends the activity below.
                prepareAudio(audioPath);
            } catch (Exception ex) {
            }
        }

        if (this.audioPath == null) {
            Toast.makeText(this, "Invalid audio file.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // The trimmed output is written into this folder by TrimTask.
        File tempFolder = new File(AppUtils.TEMP_FOLDER_PATH);
        if (!tempFolder.exists()) {
            tempFolder.mkdirs();
        }

        findViewById(R.id.trimButton).setOnClickListener(this);
        findViewById(R.id.cancelButton).setOnClickListener(this);

        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf");
        ((TextView) findViewById(R.id.titleTrim)).setTypeface(type);
        ((TextView) findViewById(R.id.textTrim)).setTypeface(type);
        ((TextView) findViewById(R.id.textCancel)).setTypeface(type);

        playButton = findViewById(R.id.btnPlay);
        playButton.setVisibility(View.GONE);
        startTimeText = findViewById(R.id.editText1);
        endTimeText = findViewById(R.id.editText2);
        // Created before any callback can write to them, because the prepared, error and seek bar
        // callbacks all set their text.
        startSecondsText = new TextView(context);
        endSecondsText = new TextView(context);

        videoView = findViewById(R.id.videoView);
        playButton.setOnTouchListener(this);

        videoPath = extractVideoFile();
        if (videoPath != null) {
            needsRangeSetup = true;
        }

        videoView.setVideoPath(videoPath);

        // Runs each time the clip is prepared, including after onTouch sets the path again. The
        // range comes from the audio player, not the clip; for example a duration of 95000 ms
        // shows "95" in endSecondsText, and the position read just after starting is the range's
        // lower bound.
        videoView.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer.start();
                videoView.start();

                position = mediaPlayer.getCurrentPosition();
                duration = mediaPlayer.getDuration();

                startTimeText.setText("" + Utilities.milliSecondsToTimer(position));
                endTimeText.setText("" + Utilities.milliSecondsToTimer(duration));

                startSecondsText.setText("" + position / 1000);
                endSecondsText.setText("" + duration / 1000);

                if (needsRangeSetup) {
                    try {
                        setupRangeSeekBar(position, duration);
                    } catch (Exception ex) {

                    }
                    needsRangeSetup = false;
                }
            }
        });

        videoView.setOnTouchListener(this);
        videoView.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer videoPlayer) {
                // This restarts the VideoView's own player and loops the clip; the audio player
                // loops through the listener set in prepareAudio.
                videoPlayer.start();
            }
        });

        // A clip error sets the path again and repeats the prepared steps. Returning true reports
        // the error as handled, so VideoView does not go on to call its completion listener for
        // this error.
        videoView.setOnErrorListener(new OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int arg1, int arg2) {
                videoView.setVideoPath(videoPath);
                mediaPlayer.start();
                videoView.start();

                position = mediaPlayer.getCurrentPosition();
                duration = mediaPlayer.getDuration();
                startTimeText.setText("" + Utilities.milliSecondsToTimer(position));
                endTimeText.setText("" + Utilities.milliSecondsToTimer(duration));

                startSecondsText.setText("" + position / 1000);
                endSecondsText.setText("" + duration / 1000);

                if (needsRangeSetup) {
                    try {
                        setupRangeSeekBar(position, duration);
                    } catch (Exception ex) {
                    }
                    needsRangeSetup = false;
                }

                return true;
            }
        });
        popupButton = (LinearLayout) findViewById(R.id.popupButton);
        adPlaceholder = (FrameLayout) findViewById(R.id.popup_adplaceholder);
        popupContainer = (LinearLayout) findViewById(R.id.layoutContainer);
        scaleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale);
        popUpImageView = (ImageView) findViewById(R.id.popUpImageView);
        Bitmap imageForButton = BitmapFactory.decodeResource(getResources(), R.drawable.ic_action_ads);
        // The icon is square, with both sides set to 80 percent of the bitmap's width; for example
        // a 100-pixel bitmap gives 80 by 80.
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParam.width = (int) (imageForButton.getWidth() * 0.8);
        layoutParam.height = (int) (imageForButton.getWidth() * 0.8);

        popUpImageView.setLayoutParams(layoutParam);


        // INVISIBLE differs from VISIBLE, so onBackPressed does not treat the popup as open before
        // the ad button is tapped.
        popupContainer.setVisibility(View.INVISIBLE);
        // Pauses both players if the clip is playing, and shows the play button disabled; the ad's
        // close button and the back key enable it again.
        popupButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying())
                {
                    videoView.pause();
                    mediaPlayer.pause();
                    playButton.setVisibility(View.VISIBLE);
                    playButton.setEnabled(false);
                }
                showPopupAd(popupContainer,adPlaceholder,popupButton,popUpImageView,scaleAnimation);
            }
        });


        // The pulse repeats until showPopupAd cancels and resets the animation.
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        // First ad request; later ones come after load failures and after the popup is closed.
        loadNativeAd();

    }

    /**
     * Only the audio player is paused here; the flag tells onResume to restart it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                resumeAfterPause = true;
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Restarts audio that onPause paused. Otherwise prepare is called, which throws
     * IllegalStateException when the player is already prepared or started; the exception is
     * printed and ignored.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (resumeAfterPause) {
                mediaPlayer.start();
                resumeAfterPause = false;
            } else {
                mediaPlayer.prepare();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by the video view and the play button, and consumes only ACTION_DOWN. If the audio is
     * playing, both players pause; otherwise the clip path is set again, which prepares the clip
     * and so runs onPrepared, and both players start. Other actions return false.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mediaPlayer.isPlaying()) {
                    videoView.pause();
                    mediaPlayer.pause();
                    playButton.setVisibility(View.VISIBLE);
                } else {
                    videoView.setVideoPath(videoPath);
                    videoView.setBackgroundColor(Color.TRANSPARENT);
                    videoView.start();
                    mediaPlayer.start();
                    playButton.setVisibility(View.GONE);
                }
                return true;
        }
        return false;
    }

    /**
     * Trims the audio on a background thread and finishes the activity with the result. The range
     * is in whole seconds, and the progress dialog tracks a fixed length of 15 seconds.
     */
    private class TrimTask extends AsyncTask<String, Integer, String> {

        /**
         * Makes the progress dialog show numbers as well as the bar.
         */
        boolean showProgressNumbers =true;
        private String outputPath;
        private List<String> command = null;
        private int startSeconds, endSeconds;
        private String inputPath, outputName;
        private MaterialDialog progressDialog;
        /**
         * If either value is not a whole number, for example an empty string, both fall back to 0
         * and 15, even when the start alone parsed.
         */
        public TrimTask(Context context, String startTime, String endTime, String inputPath, String outputName) {
            try {
                startSeconds = Integer.parseInt(startTime);
                endSeconds = Integer.parseInt(endTime);
            } catch (NumberFormatException nfe) {
                startSeconds = 0;
                endSeconds = 15;
            }
            this.inputPath = inputPath;
            this.outputName = outputName;
        }

        /**
         * Reads the process's stream to its end, passing each line to parseProgress, then logs the
         * full text. It returns only once the stream ends, so doInBackground calls it before
         * waitFor.
         */
        private void logProcessOutput(InputStream processInputStream) {
            StringBuilder outputStringBuilder = new StringBuilder();
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new InputStreamReader(processInputStream));
                String outputLine;
                while((outputLine = bufferedReader.readLine()) != null) {
                    outputStringBuilder.append(outputLine);
                    outputStringBuilder.append("\n");
                    parseProgress(outputLine);
                }
            } catch (IOException ioException) {
                ioException.printStackTrace();
            } finally {
                try {
                    if(bufferedReader!=null) {
                        bufferedReader.close();
                    }
                    if(processInputStream!=null) {
                        processInputStream.close();
                    }
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            }
            Log.i("process_data_info >>>", outputStringBuilder.toString());
        }

        /**
         * Each "time=" value on a line becomes a progress percentage of 15 seconds. For example
         * "time=00:00:07.50" gives 0*3600 + 0*60 + 7.5 = 7.5 seconds, and (7.5 / 15) * 100 = 50. A
         * value without three colon-separated parts throws, which is printed and ends the scan of
         * that line.
         */
        private void parseProgress(String outputLine) {
            try {
                Scanner scanner = new Scanner(outputLine);

                Pattern p = Pattern.compile("(?<=time=)[\\d:.]*");
                String timeStr = "";
                // A horizon of 0 lets the search cover the whole line, so several time values on
                // one line each publish progress.
                while ((timeStr = scanner.findWithinHorizon(p, 0)) != null) {
                    String[] parts = timeStr.split(":");
                    int hours = Integer.parseInt(parts[0]);
                    int minutes = Integer.parseInt(parts[1]);
                    double seconds = Double.parseDouble(parts[2]);
                    double elapsedSeconds =hours*3600+minutes*60+seconds;
                    publishProgress((int) ((elapsedSeconds / 15) * 100));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(String... params) {

            // With no dot in the path, startPos is 0 and the whole path becomes the extension.
            int startPos = this.inputPath.lastIndexOf('.') + 1;

            // The extension is taken as what follows the last dot of the input path. For example
            // "/x/song.mp3" gives "mp3", and an outputName of "12345" then gives TEMP_FOLDER_PATH
            // + "/12345.mp3".
            String extension = this.inputPath.substring(startPos);

            this.outputPath = AppUtils.TEMP_FOLDER_PATH + "/" + this.outputName + "." + extension;

            // The command is built from the input path, the start in seconds and the output path.
            this.command = AudioTrimActivity.this.buildAudioClipArgs(this.inputPath, this.startSeconds, this.outputPath);

            try {
                ProcessBuilder builder = new ProcessBuilder().command(this.command);
                Process process = builder.start();
                // The error stream is drained before waiting for the process to exit.
                logProcessOutput(process.getErrorStream());

                // Starts as a failure code, so a wait that throws leaves the trim marked as
                // failed.
                int exitCode = 1;
                try {
                    exitCode = process.waitFor();
                    process.destroy();
                } catch (InterruptedException e) {
                    this.outputPath = null;
                    Log.e("AudioTrimActivity", "Process interrupted!", e);
                } catch (Exception ex) {
                }

                // The exit code is logged. outputPath is cleared when the command failed, was
                // interrupted or threw.
                AudioTrimActivity.this.logExitCode(exitCode);
                if (exitCode != 0)
                    this.outputPath = null;
            } catch (Exception ex) {
                this.outputPath = null;
                ex.printStackTrace();
            }

            return outputPath;
        }

        /**
         * Releases the old audio player and dismisses the dialog, asks scanFile to register the
         * output, then checks that a fresh MediaPlayer can take the path as a data source. Any
         * exception, including one from a null path, clears outputPath. Success returns RESULT_OK
         * with the new path; failure returns RESULT_CANCELED with the original audioPath. The
         * activity finishes in both cases.
         */
        @Override
        protected void onPostExecute(String outputPath) {
            super.onPostExecute(outputPath);
            releaseAudioPlayer();
            MediaPlayer mediaPlayer = new MediaPlayer();
            try {
                progressDialog.dismiss();
                AudioTrimActivity.this.scanFile(outputPath);
                mediaPlayer.setDataSource(outputPath);
            } catch (Exception ex) {
                outputPath = null;
            } finally {
                try {
                    // This player was used only to check the path and is released at once.
                    mediaPlayer.release();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            Intent returnIntent;
            if (outputPath != null) {
                audioPath = outputPath;
                returnIntent = new Intent();
                returnIntent.putExtra("audioPath", audioPath);
                setResult(RESULT_OK, returnIntent);
            } else {
                returnIntent = new Intent();
                returnIntent.putExtra("audioPath", audioPath);
                setResult(RESULT_CANCELED, returnIntent);
            }
            finish();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog shows progress from 0 to 100 and cannot be dismissed by the user, by back
            // or by an outside touch; onPostExecute dismisses it.
            progressDialog = new MaterialDialog.Builder(context).backgroundColor(context.getResources().getColor(R.color.white)).title("Trimming audio").titleColor(context.getResources().getColor(R.color.textColorSecondary)).content(R.string.please_wait).contentColor(context.getResources().getColor(R.color.textColorSecondary)).progress(false, 100, showProgressNumbers).cancelable(false).canceledOnTouchOutside(false).show();

        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Values come from parseProgress through publishProgress.
            progressDialog.setProgress(values[0]);
        }


    }
}
