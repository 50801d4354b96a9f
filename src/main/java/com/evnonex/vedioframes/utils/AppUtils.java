/*
 * Path and id constants shared across the app. Every path is built from the external storage root,
 * which is read once in the static initializer, so later changes to that root go unseen.
 */
package com.evnonex.vedioframes.utils;

import android.os.Environment;

/**
 * Folders and ids the app reads. The folders lie under external storage, fixed when the class is
 * first loaded.
 */
public class AppUtils {

    /**
     * Absolute path without a trailing slash, so each constant below adds its own separator.
     */
    private static final String STORAGE = Environment.getExternalStorageDirectory().getAbsolutePath();

    /** Finished videos; ends with "/" because file names are appended to it directly. */
    public static final String FOLDER_PATH = STORAGE + "/VideoCollage/";

    /** Work files (snapshots, copied clips, trimmed audio); callers append "/" themselves. */
    public static final String TEMP_FOLDER_PATH = STORAGE + "/VideoCollage/.temp";

    /** Cache folder of the image picker, cleared by the collage screen. */
    public static final String BICHOOSER_PATH = STORAGE + "/bichooser";

    /** The file CropImageActivity saves. */
    public static final String cropImagePath = STORAGE + "/DCIM/Public/cropImage.jpg";

    public static final String FULL_SCREEN_AD_ID = "ca-app-pub-0000000000000000/0000000000";
}
