/*
 * Opens a share chooser for the video whose path arrives as the "filepath" extra, then closes
 * itself once the chooser returns, whatever the result.
 */
package com.facebook.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;

/**
 * Share screen: offers the video at "filepath" to other apps through a chooser and finishes when
 * the chooser returns.
 */
public class Videosharekit extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        // A missing "filepath" extra gives a null path, which the File constructor rejects.
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(getIntent().getStringExtra("filepath"))));
        startActivityForResult(Intent.createChooser(shareIntent, "Share video"), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes on any return, whatever the request code or result.
        finish();
    }
}
