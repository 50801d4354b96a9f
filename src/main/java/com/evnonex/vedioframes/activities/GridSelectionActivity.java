/*
 * Shows a paged chooser of collage grid layouts and opens the collage video screen for the chosen
 * layout. Forty-five thumbnail views share this activity as their click listener. onClick maps the
 * tapped id to a number from 1 to 45, holds a one-second lock against repeat taps, and hands the
 * number to launchCollage, which starts CollageVideoActivity with a "gridNum" extra and shows a
 * full-screen ad when one is loaded. Horizontal flings, caught by a GestureDetector fed from
 * dispatchTouchEvent, flip a ViewFlipper and move a green marker across five indicator images.
 * onCreate must bind views before padding rows by screen width, and must build the detector and
 * the ads before any input arrives.
 */
package com.evnonex.vedioframes.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.evnonex.vedioframes.R;
import com.evnonex.vedioframes.utils.AppUtils;

/**
 * Extends FileHandlerActivity, which must supply the unqualified screenWidth read in onCreate,
 * since no field or local of that name is declared here. Because the activity is its own
 * View.OnClickListener, one onClick serves every thumbnail and tells them apart by view id.
 */
public class GridSelectionActivity extends FileHandlerActivity implements View.OnClickListener {

    /**
     * Set to this in onCreate and then used to build the GestureDetector.
     */
    Context context;
    /**
     * Both bitmaps are decoded once in onCreate, and the same two instances are set on all five
     * indicator images: white marks an inactive page, green the current one.
     */
    Bitmap whiteBitmap;//******************ImageView Transition bitmaps*****************
    Bitmap greenBitmap;//******************ImageView Transition bitmaps*****************
    /**
     * Indicator order by page: first = page 0, second = page 1, third = page 2, fourth = page 3,
     * fifth = page 4. highlightPreviousPage and highlightNextPage keep exactly one of these green.
     */
    ImageView firstImage;//******************ImageView on page indicator panel*****************
    ImageView secondImage;//******************ImageView on page indicator panel*****************
    ImageView thirdImage;//******************ImageView on page indicator panel*****************
    ImageView fourthImage;//******************ImageView on page indicator panel*****************
    ImageView fifthImage;//******************ImageView on page indicator panel*****************
    /**
     * Null until onCreate builds it. Touch handling uses it without a null check, which works
     * because the activity receives no input before onCreate returns.
     */
    private GestureDetector gestureDetector = null;
    /**
     * onFling reads its displayed child index before flipping and passes that index to the
     * highlight methods as the page being left.
     */
    private ViewFlipper viewFlipper = null;//********************Flipper essential variable********************
    /**
     * Built once in loadAds and reused for every load of both interstitials, including the reload
     * after each close.
     */
    public AdRequest adRequest;
    /**
     * Shown when a grid is picked. Its listener reloads it after each close, so later picks can
     * show an ad again.
     */
    public InterstitialAd interstitialAd;
    /**
     * Shown on back. No listener is attached, so it is loaded only once per onCreate.
     */
    public InterstitialAd exitAd;
    /**
     * Shared by all 45 thumbnail cases, so a tap on any thumbnail blocks every thumbnail, not only
     * itself, until the delayed reset runs one second later.
     */
    private boolean clickLocked = false;

    /**
     * Clears background callbacks and removes all child views recursively.
     */
    private void recycleViews(View v) {
        // Drops the drawable's callback, so the background no longer points back at the view being
        // torn down.
        if (v.getBackground() != null) {
            v.getBackground().setCallback(null);
        }
        // Children are visited before removeAllViews runs. Removing them inside the loop would
        // shift the getChildAt indices and skip every other child.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Each child, and its own subtree if it is a group, is cleared before this group
                // drops it.
                recycleViews(((ViewGroup) v).getChildAt(i));
            }
            ((ViewGroup) v).removeAllViews();
        }
    }

    /**
     * Utility fct to load full screen ad.
     */
    private void loadAds() {
        // Builds one AdRequest and uses it for both interstitials. This must run before
        // launchCollage, reloadGridAd or onBackPressed, which all use these fields without null
        // checks. onCreate makes sure of that by calling it.
        adRequest = new AdRequest.Builder().build();
        // Both interstitials use the same ad unit id from AppUtils. Only the grid one gets a close
        // listener.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AppUtils.FULL_SCREEN_AD_ID);
        interstitialAd.loadAd(adRequest);
        // onAdClosed can only fire after show, which happens later in launchCollage, so attaching
        // the listener after loadAd still catches every close.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Starts the next load as soon as the current ad closes, so a later grid pick
                // finds a loaded ad if that load has finished by then.
                reloadGridAd();
            }
        });

        // The exit ad is loaded here alongside the grid ad, so it may be ready by the time the
        // user presses back.
        exitAd = new InterstitialAd(this);
        exitAd.setAdUnitId(AppUtils.FULL_SCREEN_AD_ID);
        exitAd.loadAd(adRequest);
    }

    public void reloadGridAd() {
        // Reloads the grid interstitial only. interstitialAd and adRequest must already be set by
        // loadAds, or this throws.
        interstitialAd.loadAd(adRequest);
    }


    /**
     * Utility fct to set click listeners to ImageViews in grid layout.
     */
    private void setClickListeners() {
        // Every id registered here needs a matching case in onClick. An id registered without a
        // case does nothing when tapped, because the switch has no default branch.
        findViewById(R.id.Image1).setOnClickListener(this);
        findViewById(R.id.Image2).setOnClickListener(this);
        findViewById(R.id.Image3).setOnClickListener(this);
        findViewById(R.id.Image4).setOnClickListener(this);
        findViewById(R.id.Image5).setOnClickListener(this);
        findViewById(R.id.Image6).setOnClickListener(this);
        findViewById(R.id.Image7).setOnClickListener(this);
        findViewById(R.id.Image8).setOnClickListener(this);
        findViewById(R.id.Image9).setOnClickListener(this);
        findViewById(R.id.Image10).setOnClickListener(this);
        findViewById(R.id.Image11).setOnClickListener(this);
        findViewById(R.id.Image12).setOnClickListener(this);
        findViewById(R.id.Image13).setOnClickListener(this);
        findViewById(R.id.Image14).setOnClickListener(this);
        findViewById(R.id.Image15).setOnClickListener(this);
        findViewById(R.id.Image16).setOnClickListener(this);
        findViewById(R.id.Image17).setOnClickListener(this);
        findViewById(R.id.Image18).setOnClickListener(this);
        findViewById(R.id.Image19).setOnClickListener(this);
        findViewById(R.id.Image20).setOnClickListener(this);
        findViewById(R.id.Image21).setOnClickListener(this);
        findViewById(R.id.Image22).setOnClickListener(this);
        findViewById(R.id.Image23).setOnClickListener(this);
        findViewById(R.id.Image24).setOnClickListener(this);
        findViewById(R.id.Image25).setOnClickListener(this);
        findViewById(R.id.Image26).setOnClickListener(this);
        findViewById(R.id.Image27).setOnClickListener(this);
        findViewById(R.id.Image28).setOnClickListener(this);
        findViewById(R.id.Image29).setOnClickListener(this);
        findViewById(R.id.Image30).setOnClickListener(this);
        findViewById(R.id.Image31).setOnClickListener(this);
        findViewById(R.id.Image32).setOnClickListener(this);
        findViewById(R.id.Image33).setOnClickListener(this);
        findViewById(R.id.Image34).setOnClickListener(this);
        findViewById(R.id.Image35).setOnClickListener(this);
        findViewById(R.id.Image36).setOnClickListener(this);
        findViewById(R.id.Image37).setOnClickListener(this);
        findViewById(R.id.Image38).setOnClickListener(this);
        findViewById(R.id.Image39).setOnClickListener(this);
        findViewById(R.id.Image40).setOnClickListener(this);
        findViewById(R.id.Image41).setOnClickListener(this);
        findViewById(R.id.Image42).setOnClickListener(this);
        findViewById(R.id.Image43).setOnClickListener(this);
        findViewById(R.id.Image44).setOnClickListener(this);
        findViewById(R.id.Image45).setOnClickListener(this);
    }

    /**
     * Fifteen rows, filled by bindRowViews from the tableRowN_M ids and padded by
     * adjustRowPadding. A row added here must be added to both methods, or it stays unbound or
     * unpadded.
     */
    TableRow tableRow11, tableRow51, tableRow52, tableRow53, tableRow41, tableRow42, tableRow43, tableRow31, tableRow32, tableRow33, //************OBJECTS TO ADJUST MARGINS OF IMAGEBUTTONS******************
            tableRow21, tableRow22, tableRow23, tableRow12, tableRow13;

    /**
     * Utility fct to adjust the bottom padding of the grid rows depending on screenWidth.
     * Values of 240 or less leave the padding untouched.
     */
    private void adjustRowPadding(int screenWidth) {
        //******ADJUST PADDING (MARGINS) OF DIFFERENT '********ImageSquares********' Depending upon screenWidth********************************************
        int bottomPadding = 0;
        // Each band includes its upper bound: 320 gives 20, 480 gives 25, 720 gives 30 and 721
        // gives 35. For example, a width of 360 fails the first test, passes 360 <= 480 and gets
        // 25.
        if (screenWidth <= 320 && screenWidth > 240) {
            bottomPadding = 20;
        } else if (screenWidth <= 480 && screenWidth > 320) {
            bottomPadding = 25;
        } else if (screenWidth <= 720 && screenWidth > 480) {
            bottomPadding = 30;
        } else if (screenWidth > 720) {
            bottomPadding = 35;
        }
        // A zero result skips every call, so at small widths the rows keep all four paddings from
        // the layout instead of having three of them set to 0.
        if (bottomPadding != 0) {
            // setPadding takes pixels and replaces all four sides, so any left, top or right
            // padding from the layout becomes 0 here. The row fields must already be filled by
            // bindRowViews, which onCreate calls just before.
            tableRow51.setPadding(0, 0, 0, bottomPadding);
            tableRow52.setPadding(0, 0, 0, bottomPadding);
            tableRow53.setPadding(0, 0, 0, bottomPadding);
            tableRow41.setPadding(0, 0, 0, bottomPadding);
            tableRow42.setPadding(0, 0, 0, bottomPadding);
            tableRow43.setPadding(0, 0, 0, bottomPadding);
            tableRow31.setPadding(0, 0, 0, bottomPadding);
            tableRow32.setPadding(0, 0, 0, bottomPadding);
            tableRow33.setPadding(0, 0, 0, bottomPadding);
            tableRow21.setPadding(0, 0, 0, bottomPadding);
            tableRow22.setPadding(0, 0, 0, bottomPadding);
            tableRow23.setPadding(0, 0, 0, bottomPadding);
            tableRow11.setPadding(0, 0, 0, bottomPadding);
            tableRow12.setPadding(0, 0, 0, bottomPadding);
            tableRow13.setPadding(0, 0, 0, bottomPadding);
        }
    }

    /**
     * Utility fct to initialize rows to be used to adjust padding.
     */
    private void bindRowViews() {
        //**********************************************************************
        tableRow51 = (TableRow) findViewById(R.id.tableRow5_1);
        // If a row id is not in the inflated layout, its field stays null, and adjustRowPadding
        // would then throw when it pads that row.
        tableRow52 = (TableRow) findViewById(R.id.tableRow5_2);
        tableRow53 = (TableRow) findViewById(R.id.tableRow5_3);
        //**********************************************************************
        tableRow11 = (TableRow) findViewById(R.id.tableRow1_1);
        tableRow12 = (TableRow) findViewById(R.id.tableRow1_2);
        tableRow13 = (TableRow) findViewById(R.id.tableRow1_3);
        //**********************************************************************
        tableRow21 = (TableRow) findViewById(R.id.tableRow2_1);
        tableRow22 = (TableRow) findViewById(R.id.tableRow2_2);
        tableRow23 = (TableRow) findViewById(R.id.tableRow2_3);
        //**********************************************************************
        tableRow31 = (TableRow) findViewById(R.id.tableRow3_1);
        tableRow32 = (TableRow) findViewById(R.id.tableRow3_2);
        tableRow33 = (TableRow) findViewById(R.id.tableRow3_3);
        //**********************************************************************
        tableRow41 = (TableRow) findViewById(R.id.tableRow4_1);
        tableRow42 = (TableRow) findViewById(R.id.tableRow4_2);
        tableRow43 = (TableRow) findViewById(R.id.tableRow4_3);
    }


    /**
     * Launches collage activity with passed grid num.
     *
     * @param gridNum as int so that content in activity accordingly envisioned.
     */
    private void launchCollage(int gridNum) {
        // interstitialAd must be non-null, so loadAds has to have run. When no ad is loaded
        // yet, the collage still opens without one.
        if (interstitialAd.isLoaded()) {
            // Both branches build the same intent. The only difference is whether the loaded
            // interstitial is shown after the collage screen is started.
            Intent intent = new Intent(this, CollageVideoActivity.class);
            intent.putExtra("gridNum", gridNum);
            startActivity(intent);
            // Closing this ad leads to reloadGridAd, through the listener attached in loadAds.
            interstitialAd.show();
        } else {
            Intent intent = new Intent(this, CollageVideoActivity.class);
            intent.putExtra("gridNum", gridNum);
            // Without a loaded ad the collage opens directly. No load is started here, so the next
            // ad depends on whichever load is already under way.
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass back handling runs first. The exit ad is shown only afterwards, and only
        // if it has loaded.
        super.onBackPressed();
        try {
            // Any exception from the check or from show is printed and dropped, so a failing ad
            // call does not escape onBackPressed.
            if (exitAd.isLoaded()) {
                exitAd.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        int gridNum;
        // An id not listed below matches no case, and the click is ignored.
        switch (view.getId()) {
            // Every case follows the same steps: return if locked, lock, post a reset after 1000
            // ms on the tapped view, then launch with the number that matches the id. For example,
            // a tap on Image7 at 0 ms launches grid 7, a tap on Image8 at 400 ms returns early,
            // and from 1000 ms taps work again.
            case R.id.Image1:
                //***********************************BUTTON 1 CLICKED********************************
                if (clickLocked) return;
                clickLocked = true;
                // The reset runs on the UI thread through the view's message queue, the same
                // thread onClick runs on, so the flag is never touched from two threads at once.
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                // The number equals the suffix of the matching Image id, from 1 to 45, and is sent
                // as the "gridNum" int extra.
                gridNum = 1;
                launchCollage(gridNum);
                break;
            case R.id.Image2:
                //***********************************BUTTON 2 CLICKED********************************
                if (clickLocked) return;
                clickLocked = true;
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                gridNum = 2;
                launchCollage(gridNum);
                break;
            case R.id.Image3:
                //***********************************BUTTON 3 CLICKED********************************
                if (clickLocked) return;
                clickLocked = true;
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                gridNum = 3;
                launchCollage(gridNum);
                break;
            case R.id.Image4:
                //***********************************BUTTON 4 CLICKED********************************
                if (clickLocked) return;
                clickLocked = true;
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                gridNum = 4;
                launchCollage(gridNum);
                break;
            case R.id.Image5:
                //***********************************BUTTON 5 CLICKED********************************
                if (clickLocked) return;
                clickLocked = true;
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                gridNum = 5;
                launchCollage(gridNum);
                break;
            case R.id.Image6:
                //***********************************BUTTON 6 CLICKED********************************
                if (clickLocked) return;
                clickLocked = true;
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                gridNum = 6;
                launchCollage(gridNum);
                break;
            case R.id.Image7:
                //***********************************BUTTON 7 CLICKED********************************
                if (clickLocked) return;
                clickLocked = true;
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                gridNum = 7;
                launchCollage(gridNum);
                break;
            case R.id.Image8:
                //***********************************BUTTON 8 CLICKED********************************
                if (clickLocked) return;
                clickLocked = true;
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                gridNum = 8;
                launchCollage(gridNum);
                break;
            case R.id.Image9:
                //***********************************BUTTON 9 CLICKED********************************
                if (clickLocked) return;
                clickLocked = true;
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                gridNum = 9;
                launchCollage(gridNum);
                break;
            case R.id.Image10:
                //***********************************BUTTON 10 CLICKED********************************
                if (clickLocked) return;
                clickLocked = true;
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                gridNum = 10;
                launchCollage(gridNum);
                break;
            case R.id.Image11:
                //***********************************BUTTON 11 Clicked********************************
                if (clickLocked) return;
                clickLocked = true;
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                gridNum = 11;
                launchCollage(gridNum);
                break;
            case R.id.Image12:
                //***********************************BUTTON 12 CLICKED********************************
                if (clickLocked) return;
                clickLocked = true;
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                gridNum = 12;
                launchCollage(gridNum);
                break;
            case R.id.Image13:
                //***********************************BUTTON 13 CLICKED********************************
                if (clickLocked) return;
                clickLocked = true;
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                gridNum = 13;
                launchCollage(gridNum);
                break;
            case R.id.Image14:
                //***********************************BUTTON 14 CLICKED********************************
                if (clickLocked) return;
                clickLocked = true;
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                gridNum = 14;
                launchCollage(gridNum);
                break;
            case R.id.Image15:
                //***********************************BUTTON 15 CLICKED********************************
                if (clickLocked) return;
                clickLocked = true;
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                gridNum = 15;
                launchCollage(gridNum);
                break;
            case R.id.Image16:
                //***********************************BUTTON 16 CLICKED********************************
                if (clickLocked) return;
                clickLocked = true;
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                gridNum = 16;
                launchCollage(gridNum);
                break;
            case R.id.Image17:
                //***********************************BUTTON 17 CLICKED********************************
                if (clickLocked) return;
                clickLocked = true;
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                gridNum = 17;
                launchCollage(gridNum);
                break;
            case R.id.Image18:
                //***********************************BUTTON 18 CLICKED********************************
                if (clickLocked) return;
                clickLocked = true;
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                gridNum = 18;
                launchCollage(gridNum);
                break;
            case R.id.Image19:
                //***********************************BUTTON 19 CLICKED********************************
                if (clickLocked) return;
                clickLocked = true;
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                gridNum = 19;
                launchCollage(gridNum);
                break;
            case R.id.Image20:
                //***********************************BUTTON 20 CLICKED********************************
                if (clickLocked) return;
                clickLocked = true;
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                gridNum = 20;
                launchCollage(gridNum);
                break;
            case R.id.Image21:
                //***********************************BUTTON 21 CLICKED********************************
                if (clickLocked) return;
                clickLocked = true;
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                gridNum = 21;
                launchCollage(gridNum);
                break;
            case R.id.Image22:
                //***********************************BUTTON 22 CLICKED********************************
                if (clickLocked) return;
                clickLocked = true;
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                gridNum = 22;
                launchCollage(gridNum);
                break;
            case R.id.Image23:
                //***********************************BUTTON 23 CLICKED********************************
                if (clickLocked) return;
                clickLocked = true;
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                gridNum = 23;
                launchCollage(gridNum);
                break;
            case R.id.Image24:
                //***********************************BUTTON 24 CLICKED********************************
                if (clickLocked) return;
                clickLocked = true;
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                gridNum = 24;
                launchCollage(gridNum);
                break;
            case R.id.Image25:
                //***********************************BUTTON 25 CLICKED********************************
                if (clickLocked) return;
                clickLocked = true;
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                gridNum = 25;
                launchCollage(gridNum);
                break;
            case R.id.Image26:
                //***********************************BUTTON 26 CLICKED********************************
                if (clickLocked) return;
                clickLocked = true;
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                gridNum = 26;
                launchCollage(gridNum);
                break;
            case R.id.Image27:
                //***********************************BUTTON 27 CLICKED********************************
                if (clickLocked) return;
                clickLocked = true;
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                gridNum = 27;
                launchCollage(gridNum);
                break;
            case R.id.Image28:
                //***********************************BUTTON 28 CLICKED********************************
                if (clickLocked) return;
                clickLocked = true;
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                gridNum = 28;
                launchCollage(gridNum);
                break;
            case R.id.Image29:
                //***********************************BUTTON 29 CLICKED********************************
                if (clickLocked) return;
                clickLocked = true;
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                gridNum = 29;
                launchCollage(gridNum);
                break;
            case R.id.Image30:
                //***********************************BUTTON 30 CLICKED********************************
                if (clickLocked) return;
                clickLocked = true;
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                gridNum = 30;
                launchCollage(gridNum);
                break;
            case R.id.Image31:
                //***********************************BUTTON 31 CLICKED********************************
                if (clickLocked) return;
                clickLocked = true;
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                gridNum = 31;
                launchCollage(gridNum);
                break;
            case R.id.Image32:
                //***********************************BUTTON 32 CLICKED********************************
                if (clickLocked) return;
                clickLocked = true;
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                gridNum = 32;
                launchCollage(gridNum);
                break;
            case R.id.Image33:
                //***********************************BUTTON 33 CLICKED********************************
                if (clickLocked) return;
                clickLocked = true;
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                gridNum = 33;
                launchCollage(gridNum);
                break;
            case R.id.Image34:
                //***********************************BUTTON 34 CLICKED********************************
                if (clickLocked) return;
                clickLocked = true;
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                gridNum = 34;
                launchCollage(gridNum);
                break;
            case R.id.Image35:
                //***********************************BUTTON 35 CLICKED********************************
                if (clickLocked) return;
                clickLocked = true;
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                gridNum = 35;
                launchCollage(gridNum);
                break;
            case R.id.Image36:
                //***********************************BUTTON 36 CLICKED********************************
                if (clickLocked) return;
                clickLocked = true;
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                gridNum = 36;
                launchCollage(gridNum);
                break;
            case R.id.Image37:
                //***********************************BUTTON 37 CLICKED********************************
                if (clickLocked) return;
                clickLocked = true;
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                gridNum = 37;
                launchCollage(gridNum);
                break;
            case R.id.Image38:
                //***********************************BUTTON 38 CLICKED********************************
                if (clickLocked) return;
                clickLocked = true;
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                gridNum = 38;
                launchCollage(gridNum);
                break;
            case R.id.Image39:
                //***********************************BUTTON 39 CLICKED********************************
                if (clickLocked) return;
                clickLocked = true;
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                gridNum = 39;
                launchCollage(gridNum);
                break;
            case R.id.Image40:
                //***********************************BUTTON 40 CLICKED********************************
                if (clickLocked) return;
                clickLocked = true;
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                gridNum = 40;
                launchCollage(gridNum);
                break;
            case R.id.Image41:
                //***********************************BUTTON 41 CLICKED********************************
                if (clickLocked) return;
                clickLocked = true;
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                gridNum = 41;
                launchCollage(gridNum);
                break;
            case R.id.Image42:
                //***********************************BUTTON 42 CLICKED********************************
                if (clickLocked) return;
                clickLocked = true;
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                gridNum = 42;
                launchCollage(gridNum);
                break;
            case R.id.Image43:
                //***********************************BUTTON 43 CLICKED********************************
                if (clickLocked) return;
                clickLocked = true;
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                gridNum = 43;
                launchCollage(gridNum);
                break;
            case R.id.Image44:
                //***********************************BUTTON 44 CLICKED********************************
                if (clickLocked) return;
                clickLocked = true;
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                gridNum = 44;
                launchCollage(gridNum);
                break;
            // This is the last case. A 46th thumbnail would need a case here as well as a listener
            // line in setClickListeners.
            case R.id.Image45:
                //***********************************BUTTON 45 CLICKED********************************
                if (clickLocked) return;
                clickLocked = true;
                view.postDelayed(new Runnable() {
                    public void run() {
                        clickLocked = false;
                    }
                }, 1000);
                gridNum = 45;
                launchCollage(gridNum);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, since they all look up views in
        // it.
        setContentView(R.layout.activity_gridselection);
        // Stored before the GestureDetector is built from it.
        context = this;
        //****************************************ViewFlipper Creation********************************************
        viewFlipper = (ViewFlipper) this.findViewById(R.id.flipper);
        //****************************************........................********************************************
        //****************************************Decode Transition Bitmaps***************************************
        whiteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.white);
        // These two bitmaps are the only images the highlight methods put on the indicators.
        greenBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.green);
        //****************************************......................**********************************************
        firstImage = (ImageView) findViewById(R.id.firstimage);
        secondImage = (ImageView) findViewById(R.id.secondimage);
        fourthImage = (ImageView) findViewById(R.id.fourthimage);
        thirdImage = (ImageView) findViewById(R.id.thirdimage);
        fifthImage = (ImageView) findViewById(R.id.fifthimage);
        //****************************************.......................*********************************************
        bindRowViews();
        // Listeners go on before the ads are built. A tap cannot arrive until onCreate returns,
        // and by then loadAds has set interstitialAd for launchCollage.
        setClickListeners();
        // Must come after bindRowViews, because it pads the row fields that bindRowViews fills.
        adjustRowPadding(screenWidth);
        // Built before any touch arrives, since dispatchTouchEvent and onTouchEvent call it
        // without a null check.
        gestureDetector = new GestureDetector(context, new SwipeGestureListener());
        // Runs last, yet still before any click or back press can reach launchCollage or
        // onBackPressed.
        loadAds();
    }

    // To detect table rows wide swipe.
    @Override
    public boolean onTouchEvent(MotionEvent touchEvent) {
        // Receives only the events that no view in the window consumed.
        return gestureDetector.onTouchEvent(touchEvent);
    }

    @Override
    protected void onDestroy() {
        // The view tree is cleared after super.onDestroy returns.
        super.onDestroy();
        try {
            // Any exception, such as one caused by a null view from findViewById, is caught and
            // discarded, so destruction continues.
            recycleViews(findViewById(R.id.parentLayout));
            // System.gc only asks the runtime to collect, and the runtime may do nothing.
            System.gc();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The view hierarchy gets every event first, so the thumbnails still receive their taps.
        super.dispatchTouchEvent(ev);
        // The detector then sees every event, including ones a thumbnail consumed, so a fling that
        // starts on a thumbnail still flips the page. The method returns the detector's result,
        // not the hierarchy's.
        return gestureDetector.onTouchEvent(ev);
    }

    /**
     * As a non-static inner class, it reaches viewFlipper and the activity's animation and
     * highlight methods directly.
     */
    class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * A fling must move more than 120 pixels horizontally; exactly 120 is not enough, because
         * the test is strict.
         */
        private static final int MIN_SWIPE_DISTANCE_X = 120;
        /**
         * Vertical travel over 250 pixels cancels the fling, whatever its horizontal movement.
         */
        private static final int MAX_SWIPE_DISTANCE_Y = 250;
        /**
         * Measured in pixels per second, as GestureDetector reports velocity. The absolute value
         * is compared, so both directions share this floor.
         */
        private static final int MIN_SWIPE_VELOCITY_X = 200;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2,
                               float velocityX, float velocityY) {

            try {
                // Positive when the finger moved left (start x greater than end x) and negative
                // when it moved right; the sign picks the direction. For example, start x 400 and
                // end x 250 give 150.
                float swipeHorizontalDistance = e1.getX() - e2.getX();
                // The absolute value makes upward and downward drift count the same against the
                // vertical limit.
                float swipeVerticalDistance = Math.abs(e1.getY() - e2.getY());
                // Continuing the example, with velocityX of -900 the absolute value 900 exceeds
                // 200. With vertical travel of 40, which is under 250, and 150 over 120, the
                // forward branch runs.
                float swipeHorizontalVelocity = Math.abs(velocityX);
                // This branch is empty, so a mostly vertical fling changes nothing, even if it
                // also moved far enough sideways.
                if (swipeVerticalDistance > MAX_SWIPE_DISTANCE_Y) {
                    // Panning action detected
                } else if (swipeHorizontalDistance > MIN_SWIPE_DISTANCE_X
                        && swipeHorizontalVelocity > MIN_SWIPE_VELOCITY_X) {
                    // Forward action: swipe left to show next page
                    int oldPage = viewFlipper.getDisplayedChild();
                    // oldPage was read before showNext, so it holds the page being left,
                    // not the one being shown.
                    viewFlipper.setInAnimation(slideInFromRight());
                    // New animations are set before each flip, so the slide direction matches the
                    // swipe. showNext then plays this in/out pair for the transition.
                    viewFlipper.setOutAnimation(slideOutToLeft());
                    viewFlipper.showNext();
                    // Passes the old page, and highlightNextPage lights the next one, (old + 1) mod
                    // 5. Leaving page 4 wraps to page 0 and lights the first image, matching
                    // ViewFlipper's wrap from the last child to the first.
                    highlightNextPage(oldPage);
                } else if (-swipeHorizontalDistance > MIN_SWIPE_DISTANCE_X
                        && swipeHorizontalVelocity > MIN_SWIPE_VELOCITY_X) {
                    // Backward action: swipe right to show previous page
                    int oldPage = viewFlipper.getDisplayedChild();
                    // The same pattern, mirrored: the new page comes in from the left and the old
                    // one leaves to the right.
                    viewFlipper.setInAnimation(slideInFromLeft());
                    viewFlipper.setOutAnimation(slideOutToRight());
                    // If neither horizontal test passes, for example a 100-pixel drag, no branch
                    // runs and the page stays.
                    viewFlipper.showPrevious();
                    // Passes the old page; highlightPreviousPage lights the one before, (old - 1)
                    // mod 5. Leaving page 0 wraps to page 4 and lights the fifth image.
                    highlightPreviousPage(oldPage);
                }
            } catch (Exception e) {
                // Any exception during the fling is caught, and the gesture is then ignored
                // without changing the page or the indicators.
                e.getMessage();
            }
            // Always reports the fling as not consumed, even after a page flip. dispatchTouchEvent
            // passes the detector's result back as its own.
            return false;
        }
    }

    private Animation slideInFromRight() {
        // X runs from one full own width to the right (+1.0) to 0, and Y stays at 0, so the
        // incoming page slides in from the right edge.
        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, +1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        // Lasts 500 ms with an AccelerateInterpolator, which starts slow and speeds up toward the
        // end. All four slide helpers use these same settings.
        anim.setDuration(500);
        anim.setInterpolator(new AccelerateInterpolator());
        return anim;
    }

    private Animation slideInFromLeft() {
        // The mirror of slideInFromRight: it starts one own width to the left (-1.0) and ends in
        // place.
        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        anim.setDuration(500);
        anim.setInterpolator(new AccelerateInterpolator());
        return anim;
    }

    private Animation slideOutToLeft() {
        // Moves the outgoing page from its place to one own width to the left, pairing with
        // slideInFromRight for a forward flip.
        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        anim.setDuration(500);
        anim.setInterpolator(new AccelerateInterpolator());
        return anim;
    }

    private Animation slideOutToRight() {
        // Moves the outgoing page one own width to the right, pairing with slideInFromLeft for a
        // backward flip.
        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, +1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        anim.setDuration(500);
        anim.setInterpolator(new AccelerateInterpolator());
        return anim;
    }

    /**
     * Each case greens one image and whitens the other four, so the green left from any earlier
     * page is cleared. An index outside 0 to 4 matches no case and leaves the indicators
     * unchanged.
     */
    public void highlightPreviousPage(int oldPage) {
        // For example, leaving page 3 matches case 3 and greens thirdImage, the indicator for page
        // 2.
        switch (oldPage) {
            case 0:
                fifthImage.setImageBitmap(greenBitmap);
                fourthImage.setImageBitmap(whiteBitmap);
                firstImage.setImageBitmap(whiteBitmap);
                secondImage.setImageBitmap(whiteBitmap);
                thirdImage.setImageBitmap(whiteBitmap);
                break;
            case 1:
                firstImage.setImageBitmap(greenBitmap);
                fourthImage.setImageBitmap(whiteBitmap);
                secondImage.setImageBitmap(whiteBitmap);
                thirdImage.setImageBitmap(whiteBitmap);
                fifthImage.setImageBitmap(whiteBitmap);
                break;
            case 2:
                secondImage.setImageBitmap(greenBitmap);
                fifthImage.setImageBitmap(whiteBitmap);
                firstImage.setImageBitmap(whiteBitmap);
                fourthImage.setImageBitmap(whiteBitmap);
                thirdImage.setImageBitmap(whiteBitmap);
                break;
            case 3:
                thirdImage.setImageBitmap(greenBitmap);
                fifthImage.setImageBitmap(whiteBitmap);
                firstImage.setImageBitmap(whiteBitmap);
                secondImage.setImageBitmap(whiteBitmap);
                fourthImage.setImageBitmap(whiteBitmap);
                break;
            case 4:
                fourthImage.setImageBitmap(greenBitmap);
                thirdImage.setImageBitmap(whiteBitmap);
                fifthImage.setImageBitmap(whiteBitmap);
                firstImage.setImageBitmap(whiteBitmap);
                secondImage.setImageBitmap(whiteBitmap);
                break;
        }
    }

    /**
     * The cases are listed out of order but cover 0 to 4 once each, and each greens the image for
     * the page after the old one. For example, leaving page 1 greens thirdImage, which stands for
     * page 2.
     */
    public void highlightNextPage(int oldPage) {
        // As in highlightPreviousPage, an index outside 0 to 4 changes nothing, so the indicators
        // follow only flipper pages numbered 0 to 4.
        switch (oldPage) {
            case 2:
                fourthImage.setImageBitmap(greenBitmap);
                fifthImage.setImageBitmap(whiteBitmap);
                secondImage.setImageBitmap(whiteBitmap);
                thirdImage.setImageBitmap(whiteBitmap);
                firstImage.setImageBitmap(whiteBitmap);
                break;
            case 3:
                fifthImage.setImageBitmap(greenBitmap);
                firstImage.setImageBitmap(whiteBitmap);
                secondImage.setImageBitmap(whiteBitmap);
                thirdImage.setImageBitmap(whiteBitmap);
                fourthImage.setImageBitmap(whiteBitmap);
                break;
            case 4:
                firstImage.setImageBitmap(greenBitmap);
                fifthImage.setImageBitmap(whiteBitmap);
                secondImage.setImageBitmap(whiteBitmap);
                thirdImage.setImageBitmap(whiteBitmap);
                fourthImage.setImageBitmap(whiteBitmap);
                break;
            case 1:
                thirdImage.setImageBitmap(greenBitmap);
                fifthImage.setImageBitmap(whiteBitmap);
                secondImage.setImageBitmap(whiteBitmap);
                fourthImage.setImageBitmap(whiteBitmap);
                firstImage.setImageBitmap(whiteBitmap);
                break;
            case 0:
                secondImage.setImageBitmap(greenBitmap);
                fifthImage.setImageBitmap(whiteBitmap);
                thirdImage.setImageBitmap(whiteBitmap);
                fourthImage.setImageBitmap(whiteBitmap);
                firstImage.setImageBitmap(whiteBitmap);
                break;
        }
    }
}
