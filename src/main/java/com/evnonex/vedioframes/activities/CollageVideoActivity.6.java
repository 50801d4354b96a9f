package com.evnonex.vedioframes.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.kbeanie.multipicker.api.c;
import com.evnonex.vedioframes.R;
import com.evnonex.vedioframes.utils.AppUtils;
import java.io.File;

public class CollageVideoActivity extends FileHandlerActivity
		implements View.OnClickListener, com.kbeanie.multipicker.api.a.b {

	private static int VIDEO_REQUEST_CODE = 200;
	private LinearLayout actionButton;
	private RelativeLayout rootLayout;
	private Context context;
	private c imagePicker;
	int apiLevel;
	FrameLayout frameLayout;
	Animation animation;
	ImageView imageView;
	public InterstitialAd interstitialAd;
	public AdRequest adRequest;
	public boolean adLoaded;
	private LinearLayout adLayout, adContainer;
	private int canvasWidth, canvasHeight;
	// Strings indicating the paths of the images to be processed
	private String defaultPath = null, firstInput = null, imagePath2 = null,
			thirdInput = null, fourthInput = null, fifthInput = null;
	// Holds the paths of the images
	private String[] imagePaths = new String[5];
	// Blocks repeated taps on the option buttons
	private boolean clickLocked = false;
	// Picks to resume once the storage permission is granted
	private boolean pendingImagePick = false, pendingVideoPick = false;
	// Bitmaps to hold the saved state of the images
	private byte[] firstBitmapBytes = null, frameBytes2 = null,
			frameBytes3 = null, fourthBitmapBytes = null,
			fifthBitmapBytes = null;
	public boolean adEnabled = false;

	/**
	 * Sets up the square collage area, the option buttons, ads and the image picker for the grid
	 * count passed in the intent.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collagevideo);
		context = this;

		// Every slot starts as an empty string rather than null.
		imagePaths[0] = "";
		imagePaths[1] = "";
		imagePaths[2] = "";
		imagePaths[3] = "";
		imagePaths[4] = "";
		// Shrinks the usable width by a fifth, e.g. 1080 px becomes 1080 - 216 = 864 px; the root
		// layout below is sized from this value.
		screenWidth = screenWidth - (screenWidth / 5);
		// Clears whatever the chooser folder holds before any new pick is made.
		deleteRecursively(new File(AppUtils.BICHOOSER_PATH));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
				&& !hasPermission(storagePermissions[0])) {
			// Request code 1 must match the case handled in onRequestPermissionsResult, where the
			// pending pick is resumed.
			ActivityCompat.requestPermissions(this, storagePermissions, 1);
		}

		MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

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
		RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) rootLayout
				.getLayoutParams();
		// Width and height both take the reduced screen width, so the collage area is square, e.g.
		// 864 x 864.
		param.height = screenWidth;
		param.width = screenWidth;
		rootLayout.setLayoutParams(param);
		// Create the temp folder if it does not already exist
		File tempFile = new File(AppUtils.TEMP_FOLDER_PATH);
		if (!(tempFile.exists()))
			tempFile.mkdirs();

		// Falls back to 0 when the launching intent carries no "gridNum" extra.
		canvasWidth = getIntent().getIntExtra("gridNum", 0);
		// Run the setup
		setupDefaults();

		formatTime(1);
		defaultPath = null;

		// Set OnClickListener for the color picker linear layout
		(findViewById(R.id.color_btn))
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
						showColorPicker();

					}
				});

		// Set OnClickListener for the action button
		actionButton = (LinearLayout) findViewById(R.id.Next_btn);
		actionButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// No option reacts while adEnabled is set.
				if (adEnabled)
					return;
				if (clickLocked)
					return;
				// The lock is set before the action runs and released by the posted runnable after
				// 1000 ms whether or not the action succeeds, so taps within that second are
				// ignored.
				clickLocked = true;
				v.postDelayed(new Runnable() {
					@Override
					public void run() {
						clickLocked = false;
					}
				}, 1000);
				try {
					// Export only runs once every grid is filled; otherwise the user is asked to
					// fill them.
					if (isSelectionComplete())
						exportCollage();
					else
						Toast.makeText(context,
								"Please fill all the grids..",
								Toast.LENGTH_SHORT).show();
				} catch (Exception e) {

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
						// Borders can only be adjusted after every grid is filled.
						if (isSelectionComplete())
							showLoadError();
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
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.width = (int) (bitmap.getWidth() * 0.8);
		layoutParams.height = (int) (bitmap.getWidth() * 0.8);
		imageView.setLayoutParams(layoutParams);
		adContainer.setVisibility(View.INVISIBLE);
		adLayout.setOnClickListener(this);
		// The scale animation repeats without end once started.
		animation.setRepeatCount(Animation.INFINITE);
		// The native ad is only requested when a network is available.
		if (isNetworkAvailable()) {
			loadNativeAd();
		}
		imagePicker = new c(this);
		imagePicker.b(false);
		imagePicker.a(false);
		imagePicker.a(this);
		try {
			File file = new File(AppUtils.TEMP_FOLDER_PATH);
			if (file.exists())
				file.delete();
		} catch (Exception e) {
			e.printStackTrace();
		}
		loadInterstitialAd2();
	}

	@Override
	protected void onDestroy() {
		// Cleanup runs after the framework teardown; an exception there does not stop the activity
		// from finishing.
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
		switch (requestCode) {
			case 1:
				// Only the first result is checked. An empty array, as when the request is
				// interrupted, or a denial drops the pending pick without retrying.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					// An image pick wins over a video pick when both flags are set.
					if (pendingImagePick)
						openMediaPicker();
					else if (pendingVideoPick) {
						Intent intent = new Intent(Intent.ACTION_PICK,
								MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
						intent.setType("video/*");
						if (apiLevel >= 11) {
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

	/**
	 * Reads back the keys written in onSaveInstanceState, so both methods must use the same key
	 * names.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState != null) {
			// Set up the layout
			canvasWidth = savedInstanceState.getInt("mainvalues");
			firstInput = savedInstanceState.getString("input1");
			imagePath2 = savedInstanceState.getString("input2");
			thirdInput = savedInstanceState.getString("input3");
			fourthInput = savedInstanceState.getString("input4");
			fifthInput = savedInstanceState.getString("input5");
			firstBitmapBytes = savedInstanceState.getByteArray("bitmap1");
			frameBytes2 = savedInstanceState.getByteArray("bitmap2");
			frameBytes3 = savedInstanceState.getByteArray("bitmap3");
			fourthBitmapBytes = savedInstanceState.getByteArray("bitmap4");
			fifthBitmapBytes = savedInstanceState.getByteArray("bitmap5");
			canvasHeight = savedInstanceState.getInt("currentbtn");
			// Rebuilds the grids from the restored paths and byte arrays.
			refreshLayouts();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		// Each key here has a matching read in onRestoreInstanceState.
		savedInstanceState.putInt("mainvalues", canvasWidth);
		savedInstanceState.putString("input1", firstInput);
		savedInstanceState.putString("input2", imagePath2);
		savedInstanceState.putString("input3", thirdInput);
		savedInstanceState.putString("input4", fourthInput);
		savedInstanceState.putString("input5", fifthInput);
		savedInstanceState.putByteArray("bitmap1", firstBitmapBytes);
		savedInstanceState.putByteArray("bitmap2", frameBytes2);
		savedInstanceState.putByteArray("bitmap3", frameBytes3);
		savedInstanceState.putByteArray("bitmap4", fourthBitmapBytes);
		savedInstanceState.putByteArray("bitmap5", fifthBitmapBytes);
		savedInstanceState.putInt("currentbtn", canvasHeight);
		savedInstanceState.clear();
	}

	@Override
	protected void onStart() {
		// FFmpeg is loaded on every start; a failure to load is not reported here.
		super.onStart();
		try {
			loadFFmpeg();
		} catch (Exception e) {
		}
	}

}
