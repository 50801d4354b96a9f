/*
 * Plays a local video whose path arrives in the launching intent, full screen, with a thumbnail of
 * that video as the video view's background until playback starts, and shows native ads in the
 * layout when a network connection is present. onCreate reads the intent extras, records the
 * screen height, sizes the video view, starts ad loading through initNativeAdvanced, and wires the
 * play button, taps on the video, the completion listener and a done button that hands the path
 * and second ad ID to Videosharekit. The populating methods bind Google Mobile Ads app-install and
 * content ads, or an Audience Network NativeAd, into inflated layouts, sizing their media from the
 * screen size. The pause, resume and stop callbacks put the thumbnail and play button back so a
 * halted video is restarted by a tap.
 */
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.evnonex.vedioframes.R;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.List;

public class VideoWithNativeAd extends Activity {

    /**
     * Passed to MobileAds.initialize in initNativeAdvanced before any ad request is made.
     */
    private static final String ADMOB_APP_ID = "ca-app-pub-0000000000000000~0000000000";
    /**
     * Used both by AdmobAds.refreshAd in initNativeAdvanced and by the AdLoader that refreshAd
     * builds.
     */
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    private VideoView vidView;
    private MediaController mediaController;
    private LinearLayout doneBtn;

    private Button btnPlay;
    /**
     * Built once in onCreate from the video's thumbnail and reinstalled as the video view
     * background by onPause, onResume and onStop, so a halted video shows a still image instead of
     * a blank view.
     */
    private Drawable thumbnailDrawable;

    /**
     * Display height in pixels, set in onCreate; both Google ad populators size their media to
     * screenHeight / 3.5, so they depend on onCreate having run, e.g. 1920 px gives (int) 548.57 =
     * 548 px.
     */
    private int screenHeight;
    /**
     * Filled from the intent extras "filepath", "nativeAd1" and "nativeAd2"; the path and
     * nativeAdId2 are passed on when the done button opens Videosharekit.
     */
    String videoPath, nativeAdId1, nativeAdId2;
    /**
     * mAdView receives the inflated ad view and is cleared before each add so it holds one ad at a
     * time; nativeAdContainer is made visible once an ad loads.
     */
    private LinearLayout mAdView, nativeAdContainer;
    /**
     * Stays null until initNativeAdvanced runs, which onCreate only calls when
     * isConnectedToInternet reports a connection.
     */
    AdmobAds admobAds;

    public VideoWithNativeAd() {
        admobAds = null;
    }

    /**
     * Fills a layout that must contain nativeAdIcon, nativeAdTitle, nativeAdBody, nativeAdMedia
     * and nativeAdCallToAction with the ad's text and icon, sizes the media view, attaches the ad
     * to it and registers the whole view for clicks; the casts throw if an ID is missing or holds
     * another view type.
     */
    public static void inflateAd(NativeAd nativeAd, View adView, Context context) {

        // Create native UI using the ad metadata.
        ImageView nativeAdIcon = (ImageView) adView.findViewById(R.id.nativeAdIcon);
        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.nativeAdTitle);
        TextView nativeAdBody = (TextView) adView.findViewById(R.id.nativeAdBody);
        MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.nativeAdMedia);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.nativeAdCallToAction);

        // Set the Text.
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(View.VISIBLE);
        nativeAdTitle.setText(nativeAd.getAdTitle());
        nativeAdBody.setText(nativeAd.getAdBody());

        // Download and display the ad icon.
        NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);

        // Size the media view from the cover image's aspect ratio.
        NativeAd.Image coverImage = nativeAd.getAdCoverImage();
        final int width = coverImage.getWidth();
        // The cover image's height, not the activity's screen height.
        final int height = coverImage.getHeight();

        Display display = ((WindowManager) context.
                getSystemService(Context.WINDOW_SERVICE)
        ).getDefaultDisplay();

        DisplayMetrics screenSize = new DisplayMetrics();
        display.getMetrics(screenSize);
        final int screenWidth = screenSize.widthPixels;
        final int screenHeight = screenSize.heightPixels;

        // The media keeps the cover's aspect ratio at full screen width, capped at a third of the
        // screen height; on a 1080x1920 screen a 1200x628 cover gives 1080 / 1200 * 628 = 565
        // (under the 640 cap), while a square cover gives 1080 and is capped to 640. The division
        // is done in double because 1080 / 1200 in int arithmetic would be 0.
        nativeAdMedia.setLayoutParams(new LinearLayout.LayoutParams(screenWidth,
                Math.min((int) ((double) screenWidth / width * height),
                        screenHeight / 3)));

        nativeAdMedia.setNativeAd(nativeAd);

        // Registered after every asset is set so that taps anywhere in adView are handled by the
        // ad.
        nativeAd.registerViewForInteraction(adView);

    }

    /**
     * Besides loading the ad, this assigns mAdView and nativeAdContainer, which the listeners in
     * refreshAd dereference, so it has to run before any such listener fires.
     */
    private void initNativeAdvanced() {

        MobileAds.initialize(VideoWithNativeAd.this, ADMOB_APP_ID);

        mAdView = findViewById(R.id.adView);
        nativeAdContainer = findViewById(R.id.nativeAdContainer);
        admobAds = new AdmobAds(getApplicationContext(), nativeAdContainer);
        admobAds.refreshAd(ADMOB_AD_UNIT_ID);

    }

    /**
     * Each asset view is registered on adView before being read back through getHeadlineView,
     * getBodyView and the other getters, so moving a set call below its getter would make that
     * getter return null; setNativeAd comes last, after all assets are bound.
     */
    private void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd,
                                          NativeAppInstallAdView adView) {
        nativeAppInstallAd.getVideoController().setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        // Locate the view that will hold the headline, set its text, and use the headline view

        adView.setHeadlineView(adView.findViewById(R.id.popup_appinstall_headline));

        com.google.android.gms.ads.formats.MediaView mediaView = adView.findViewById(R.id.popup_app_install_media);
        ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
        // Same sizing as the content ad image: a fixed fraction of the screen height, e.g. 548 px
        // on a 1920 px tall screen.
        layoutParams.height = (int) (screenHeight / 3.5f);
        mediaView.setLayoutParams(layoutParams);
        adView.setMediaView(mediaView);

        // Set other ad assets.
        adView.setBodyView(adView.findViewById(R.id.popup_appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.popup_appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.popup_appinstall_app_icon));

        // Set the text view and image view.
        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        adView.getCallToActionView().setVisibility(View.VISIBLE);
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        ((ImageView) adView.getIconView()).setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad. The SDK will populate the adView's MediaView
        // with the media content from this native ad.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Builds one AdLoader that accepts either an app-install or a content ad; whichever type
     * arrives is inflated from its own layout, filled by the matching populator, and swapped into
     * mAdView in place of any previous ad.
     */
    private void refreshAd() {
        AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), ADMOB_AD_UNIT_ID);
        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
                NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater().inflate(R.layout.native_advance_ad, null);
                nativeAdContainer.setVisibility(View.VISIBLE);
                populateAppInstallAdView(nativeAppInstallAd, adView);
                mAdView.removeAllViews();
                mAdView.addView(adView);
            }
        });
        builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(NativeContentAd nativeContentAd) {
                NativeContentAdView adView = (NativeContentAdView) getLayoutInflater().inflate(R.layout.native_content_ads, null);
                nativeAdContainer.setVisibility(View.VISIBLE);
                VideoWithNativeAd.this.showNativeContentAd(nativeContentAd, adView);
                mAdView.removeAllViews();
                mAdView.addView(adView);
            }
        });
        // Video creatives in the loaded ads begin without sound.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);
        // On a failed load nothing is changed, so mAdView and nativeAdContainer keep whatever
        // state they had.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Binds a content ad the same way as populateAppInstallAdView: asset views are registered
     * first, then filled, and setNativeAd is called last; headline, body and call to action are
     * filled unconditionally while logo and images are checked.
     */
    private void showNativeContentAd(NativeContentAd ad, NativeContentAdView view) {

        view.setHeadlineView(view.findViewById(R.id.contentAdsTitle));
        view.setBodyView(view.findViewById(R.id.contentAdsBody));
        ImageView imageView = view.findViewById(R.id.contentAdsImage);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = (int) (screenHeight / 3.5f);
        imageView.setLayoutParams(layoutParams);
        view.setImageView(imageView);
        view.setCallToActionView(view.findViewById(R.id.contentAction));
        view.setLogoView(view.findViewById(R.id.contentAdsLogo));

        // Some assets are guaranteed to be in every NativeContentAd.
        ((TextView) view.getHeadlineView()).setText(ad.getHeadline());
        ((TextView) view.getBodyView()).setText(ad.getBody());
        view.getCallToActionView().setVisibility(View.VISIBLE);
        ((Button) view.getCallToActionView()).setText(ad.getCallToAction());
        ((TextView) view.getCallToActionView()).setText(ad.getCallToAction());

        // Some aren't guaranteed, however, and should be checked.
        com.google.android.gms.ads.formats.NativeAd.Image logoImage = ad.getLogo();

        // A failure while setting the logo, such as contentAdsLogo not being an ImageView, is
        // printed and skipped so the images and setNativeAd still run.
        try {
            if (logoImage == null) {
                view.getLogoView().setVisibility(View.GONE);
            } else {
                ((ImageView) view.getLogoView()).setImageDrawable(logoImage.getDrawable());
                view.getLogoView().setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<com.google.android.gms.ads.formats.NativeAd.Image> images = ad.getImages();

        // Only the first image is shown; with an empty list the image view keeps whatever the
        // layout gave it.
        if (images.size() > 0) {
            ((ImageView) view.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        // Assign native ad object to the native view.
        view.setNativeAd(ad);
    }

    /**
     * Returns true as soon as any network reported by getAllNetworkInfo is in the CONNECTED state;
     * a missing connectivity service, a null array, no connected network or any exception all give
     * false.
     */
    public boolean isConnectedToInternet() {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null) {
                    for (int i = 0; i < info.length; i++) {
                        if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws when the
        // feature is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.video_demo_with_nativead);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Stored before initNativeAdvanced so that ads loaded afterwards can size their media from
        // it.
        screenHeight = displayMetrics.heightPixels;

        Intent intent = getIntent();

        // With no intent a toast is shown and the activity is asked to finish, and the three
        // extras stay null.
        if (intent != null) {
            videoPath = intent.getStringExtra("filepath");
            nativeAdId1 = intent.getStringExtra("nativeAd1");
            nativeAdId2 = intent.getStringExtra("nativeAd2");
        } else {
            Toast.makeText(getApplicationContext(), "Something went wrong!!", Toast.LENGTH_LONG).show();
            finish();
        }

        doneBtn = findViewById(R.id.done_btn);

        vidView = findViewById(R.id.videoView);

        // The video view becomes a square of the screen width, e.g. 1080x1080 on a 1080 px wide
        // screen.
        ViewGroup.LayoutParams layoutParams = vidView.getLayoutParams();
        layoutParams.width = displayMetrics.widthPixels;
        layoutParams.height = displayMetrics.widthPixels;
        vidView.setLayoutParams(layoutParams);

        btnPlay = findViewById(R.id.play);

        // Any exception from SDK initialization or ad loading is swallowed so video setup below
        // still runs.
        try {
            if (isConnectedToInternet()) {
                initNativeAdvanced();
            }
        } catch (Exception ignored) {
        }

        // create a media controller for the media player widget.
        mediaController = new MediaController(this);
        // set the anchor view for the video view.
        mediaController.setAnchorView(vidView);
        // set the media player to the video view.
        mediaController.setMediaPlayer(vidView);

        // The thumbnail is generated once from the file path at MINI_KIND size and reused by every
        // lifecycle callback.
        Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(videoPath,
                MediaStore.Images.Thumbnails.MINI_KIND);

        thumbnailDrawable = new BitmapDrawable(getResources(), thumbnail);

        // setBackground exists only from API 16 (Jelly Bean); older devices use
        // setBackgroundDrawable for the same effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            vidView.setBackground(thumbnailDrawable);
        } else {
            vidView.setBackgroundDrawable(thumbnailDrawable);
        }

        // The video is the source from the start, so a tap on the video before Play has one too.
        vidView.setVideoPath(videoPath);

        vidView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The background is cleared first because a view background drawn over the
                // VideoView's surface would hide the playing video.
                vidView.setBackgroundColor(Color.TRANSPARENT);
                vidView.start();
                btnPlay.setVisibility(View.INVISIBLE);
            }
        });

        // When playback ends the play button comes back and the controller is hidden, so the next
        // start goes through the play button or a tap.
        vidView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                btnPlay.setVisibility(View.VISIBLE);
                mediaController.setVisibility(View.GONE);
            }
        });

        // Media player listener
        btnPlay.setOnClickListener(new View.OnClickListener() {

            // The path is set again on each press, so playback starts over from the beginning, and
            // the controller is attached only here, not on a tap of the video.
            public void onClick(View v) {
                vidView.setBackgroundColor(Color.TRANSPARENT);
                vidView.setVideoPath(videoPath);
                mediaController.setVisibility(View.VISIBLE);
                vidView.setMediaController(mediaController);
                vidView.start();
                btnPlay.setVisibility(View.INVISIBLE);
            }
        });

        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Debounces the button: a tap within 1000 ms of an accepted one is ignored, so
                // taps at 0 ms and 400 ms open Videosharekit once, while a tap at 1200 ms opens it
                // again.
                if (isClicked)
                    return;
                isClicked = true;
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isClicked = false;
                    }
                }, 1000);

                Intent intent = new Intent(getApplicationContext(), Videosharekit.class);
                intent.putExtra("filepath", videoPath);
                intent.putExtra("nativeAd2", nativeAdId2);
                startActivity(intent);
            }
        });
    }

    /**
     * Set by the done button and cleared by the runnable it posts one second later; both run on
     * the main thread.
     */
    private boolean isClicked = false;

    @Override
    protected void onPause() {

        // Only a playing video is paused and given its thumbnail back, leaving the play button
        // visible so playback must be restarted by the user.
        if (vidView.isPlaying()) {
            vidView.pause();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                vidView.setBackground(thumbnailDrawable);
            } else {
                vidView.setBackgroundDrawable(thumbnailDrawable);
            }

            btnPlay.setVisibility(View.VISIBLE);
            mediaController.setVisibility(View.GONE);
        }

        super.onPause();
    }

    @Override
    protected void onResume() {

        // Runs after onCreate too, so on the first start and on every return with the video not
        // playing the thumbnail and play button are shown and the controller is hidden.
        if (!vidView.isPlaying()) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                vidView.setBackground(thumbnailDrawable);
            } else {
                vidView.setBackgroundDrawable(thumbnailDrawable);
            }

            btnPlay.setVisibility(View.VISIBLE);
            mediaController.setVisibility(View.GONE);
        }

        super.onResume();
    }

    @Override
    protected void onStop() {

        // Applies the same restoration as onPause when the video is still playing as the activity
        // stops.
        if (vidView.isPlaying()) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                vidView.setBackground(thumbnailDrawable);
            } else {
                vidView.setBackgroundDrawable(thumbnailDrawable);
            }

            btnPlay.setVisibility(View.VISIBLE);
            mediaController.setVisibility(View.GONE);
        }

        super.onStop();
    }

}
