/*
 * Start screen that plays a frame-animation background, pads the start button area by screen width
 * and initializes mobile ads. The start button opens GridSelectionActivity. On Android M and
 * later, if read-storage access is missing, both storage permissions are requested with code 1
 * first, and onRequestPermissionsResult opens the grid once the first permission is granted. Any
 * activity result for request code 5 closes this screen.
 */
package com.evnonex.vedioframes.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.MobileAds;
import com.evnonex.vedioframes.R;

public class LaunchActivity extends FileHandlerActivity implements
        View.OnClickListener {


    private LinearLayout startLayout;


    private boolean started = false;

    boolean ready = false;
    /**
     * When true, onClick ignores every click.
     */
    public boolean disabled = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 5)
            finish();
    }

    @Override
    public void onClick(View v) {
        if (disabled == true)
            return;

        switch (v.getId()) {


            case R.id.popupButton:
                break;

            case R.id.start_btn:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Only the read permission is checked, but both storage permissions are
                    // requested. Returning here leaves navigation to onRequestPermissionsResult.
                    if (!hasPermission(storagePermissions[0])) {
                        ActivityCompat.requestPermissions(this,
                                storagePermissions,
                                1);
                        return;
                    }
                }
                startActivity(new Intent(LaunchActivity.this,
                        GridSelectionActivity.class));
                break;

            default:
                return;
        }

    }

    /**
     * Bottom padding in pixels by width band. For example, width 720 gives 120 and width 1080
     * gives 50.
     */
    private void applyBottomPadding(int width) {
        if (width <= 240) {
            startLayout.setPadding(0, 0, 0, 10);
        } else if (width > 240 && width <= 320) {
            startLayout.setPadding(0, 0, 0, 20);
        } else if (width > 320 && width <= 480) {
            startLayout.setPadding(0, 0, 0, 100);
        } else if (width > 480 && width <= 720) {
            startLayout.setPadding(0, 0, 0, 120);
        } else if (width > 720) {
            startLayout.setPadding(0, 0, 0, 50);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        startLayout = (LinearLayout) findViewById(R.id.startlayout);


        // Any failure setting up or starting the background animation is swallowed, so the screen
        // still opens without it.
        try {
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
        relativeLayout.setBackgroundResource(R.drawable.animationscreen);
        AnimationDrawable frameAnimation = (AnimationDrawable)relativeLayout.getBackground();
        frameAnimation.start();
        }
        catch(Exception e)
        {}

        Button start = (Button) findViewById(R.id.start_btn);


        // screenWidth is already set because super.onCreate ran first.
        applyBottomPadding(screenWidth);
        start.setOnClickListener(this);



    }

    /**
     * True from API 23 onward, the first level where permissions are granted at runtime.
     */
    private boolean needsRuntimePermissions()
    {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    private boolean hasPermission(String permissionId){
        //First check if we need to ask for permissions or not
        //If no then return true immediately
        if(!needsRuntimePermissions())
            return true;

        //otherwise check if permission is granted
        if( ActivityCompat.checkSelfPermission(this,permissionId)
                == PackageManager.PERMISSION_GRANTED)
            return true;
        return false;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // Only the first result, the read permission, is checked. If it is denied, the
                // user stays on this screen.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    startActivity(new Intent(LaunchActivity.this,
                            GridSelectionActivity.class));
                }
            }
        }
    }
}
