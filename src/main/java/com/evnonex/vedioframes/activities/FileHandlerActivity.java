/*
 * Base activity that records screen size and SDK level in onCreate for subclasses, and provides
 * image decoding, file and MediaStore deletion, media scanning and a network check.
 * loadScaledBitmap runs getExifRotation, computeScale and decodeScaledBitmap in that order,
 * passing results through the private fields maxSize, rotation, scaledWidth and scaledHeight. The
 * two private steps therefore only work when called through loadScaledBitmap. Each delete helper
 * removes a MediaStore row when one matches the path, and otherwise deletes the file and
 * broadcasts a media scan.
 */
package com.evnonex.vedioframes.activities;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import com.evnonex.ffmpeg.FfmpegAndroid;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileHandlerActivity extends FfmpegAndroid {


    /**
     * Zero until onCreate runs. Subclasses must call super.onCreate before reading this or
     * screenHeight.
     */
    public int screenWidth;

    public int screenHeight;

    public int sdkVersion;



    /**
     * Written by loadScaledBitmap and computeScale, and read by decodeScaledBitmap. They hold
     * values only for the current load.
     */
    private int scaledWidth, scaledHeight, maxSize;

    private float rotation;

    public static  String[] storagePermissions =
            {Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Suffixes are matched in all-lower or all-upper case only, so a name ending in ".Jpg" is not
     * treated as an image.
     */
    protected boolean isImageFile(String path) {
        return path.endsWith(".jpeg") || path.endsWith(".jpg")
                || path.endsWith(".JPEG") || path.endsWith(".JPG")
                || path.endsWith(".BMP") || path.endsWith(".bmp")
                || path.endsWith(".png") || path.endsWith(".PNG");
    }

    /**
     * Reads only the image's size, then fits its longer side to maxSize and keeps the ratio.
     * Example: a 4000 by 3000 image with maxSize 720 gives ratio 1.333, so the target is 720 by
     * 540. Square and portrait images fix the height at maxSize instead.
     */
    private void computeScale(String path) {
        BitmapFactory.Options imageOptions = new BitmapFactory.Options();
        imageOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, imageOptions);
        int width = imageOptions.outWidth;
        int height = imageOptions.outHeight;

        float ratio = width / (float) height;
        if (ratio > 1) {
            width = maxSize;
            height = (int) (width / ratio);
        } else {
            height = maxSize;
            width = (int) (ratio * height);
        }
        scaledWidth = width;
        scaledHeight = height;

    }

    private Bitmap decodeScaledBitmap(String path) {

        Bitmap bitmap;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            FileInputStream boundsStream = new FileInputStream(path);
            BitmapFactory.decodeStream(boundsStream, null, opts);
            boundsStream.close();

            int width = opts.outWidth, height = opts.outHeight;
            int targetWidth = scaledWidth, targetHeight = scaledHeight, sampleSize = 1;

            // Picks the largest power-of-two sample size that keeps the decoded width above the
            // target. Example: width 4000 and target 720 halve to 2000 and then 1000, giving
            // sampleSize 4, which stops because 500 would fall below 720.
            while (width / 2 > targetWidth) {
                width /= 2;
                height /= 2;
                sampleSize *= 2;
            }

            opts.inJustDecodeBounds = false;
            opts.inDither = false;
            opts.inSampleSize = sampleSize;
            opts.inScaled = false;
            // ARGB_8888 uses four bytes per pixel, so the power-of-two sampling above is what
            // keeps large images small enough to decode.
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
            FileInputStream pixelStream = new FileInputStream(path);
            bitmap = BitmapFactory.decodeStream(pixelStream, null,
                    opts);
            pixelStream.close();

            Matrix matrix = new Matrix();
            // The scale uses the halved width and height estimates from the loop, for example
            // 720/1000 by 540/750. The rotation is applied after scaling, so a 90 or 270 degree
            // rotation swaps the final width and height.
            matrix.postScale(targetWidth / (float) width, targetHeight / (float) height);
            matrix.postRotate(rotation);

            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);

        } catch (IOException e) {
            bitmap = null;
        }

        return bitmap;
    }

    /**
     * The order matters: rotation and the scaled size must be stored before decodeScaledBitmap
     * reads them.
     */
    public Bitmap loadScaledBitmap(String path, int max) {
        maxSize = max;
        rotation = getExifRotation(path);
        computeScale(path);
        return decodeScaledBitmap(path);
    }


    /**
     * Only entries whose own names pass isImageFile are visited, so the method descends into a
     * subfolder only when its name has an image suffix. Every image file it deletes also has its
     * MediaStore row removed by path.
     */
    public void deleteImages(File dir) {
        if(dir.isDirectory()) {
            File[] contents = dir.listFiles();
            // listFiles gives null when the folder cannot be read.
            for (File item : contents == null ? new File[0] : contents) {
                if (isImageFile(item.getAbsolutePath())) {
                    deleteImages(item);
                    deleteImageEntry(item.getPath());
                }
            }
        } else if(isImageFile(dir.getAbsolutePath())) {
            dir.delete();
            deleteImageEntry(dir.getPath());
        }
    }

    /**
     * Children are removed first, because a folder can only be deleted once it is empty. Each
     * entry is renamed to its path plus the current time in milliseconds, and the renamed file is
     * deleted. If anything throws, for example when listFiles returns null for an unreadable
     * folder, the rename-and-delete is tried once more on dir itself if it still exists.
     */
    public void deleteRecursively(File dir) {
        try {
            if (dir.isDirectory()) {
                for (File child : dir.listFiles()) {
                    deleteRecursively(child);
                    deleteImageEntry(child.getPath());
                }
            }

            File dummy = new File(dir.getAbsolutePath() + System.currentTimeMillis());
            dir.renameTo(dummy);
            dummy.delete();

        } catch (Exception e) {
            if (dir.exists()) {
                File dummy = new File(dir.getAbsolutePath() + System
                        .currentTimeMillis());
                dir.renameTo(dummy);
                dummy.delete();
            }
        }
    }

    /**
     * Finds the video row whose DATA column equals filePath. If there is one, that row is deleted
     * through the content resolver by its id. With no match, the file is deleted directly and a
     * media scan is broadcast for the path.
     */
    public void deleteVideoEntry(String filePath, String selection) {
        String[] projection = { MediaStore.Video.Media._ID };

        String[] selectionArgs = new String[] { filePath };
        final ContentResolver cr = getContentResolver();
        Cursor c = cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, MediaStore.Video.Media.DATA + " = ?",
                selectionArgs, null);
        if (c.moveToFirst()) {
            long id = c.getLong(c
                    .getColumnIndexOrThrow(MediaStore.Video.Media._ID));
            Uri deleteUri = ContentUris.withAppendedId(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
            cr.delete(deleteUri, null, null);

        } else {
            File file = new File(filePath);
            file.delete();
            scanFile(filePath);
        }
        c.close();
    }


    /**
     * Broadcasts a media-scanner request for the file URI of this path, so the media index picks
     * up the file's current state.
     */
    public void scanFile(String path) {
        Intent mediaScanIntent = new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File file = new File(path);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }


    /**
     * Same lookup-then-delete pattern as deleteVideoEntry, applied to the images table.
     */
    public void deleteImageEntry(String filePath) {
        String[] projection = {MediaStore.Images.Media._ID};

        String[] selectionArgs = new String[]{filePath};
        final ContentResolver cr = getContentResolver();
        Cursor c = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, MediaStore.Images.Media.DATA + " = ?",
                selectionArgs, null);
        if (c.moveToFirst()) {
            long id = c.getLong(c
                    .getColumnIndexOrThrow(MediaStore.Images.Media._ID));
            Uri deleteUri = ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            cr.delete(deleteUri, null, null);

        } else {
            File file = new File(filePath);
            file.delete();
            scanFile(filePath);
        }
        c.close();
    }



    /**
     * Same lookup-then-delete pattern, applied to the audio table.
     */
    public void deleteAudioEntry(String filePath) {
        String[] projection = {MediaStore.Audio.Media._ID};

        String[] selectionArgs = new String[]{filePath};
        final ContentResolver cr = getContentResolver();
        Cursor c = cr.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection, MediaStore.Audio.Media.DATA + " = ?",
                selectionArgs, null);
        if (c.moveToFirst()) {
            long id = c.getLong(c
                    .getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
            Uri deleteUri = ContentUris.withAppendedId(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
            cr.delete(deleteUri, null, null);

        } else {
            File file = new File(filePath);
            file.delete();
            scanFile(filePath);
        }
        c.close();
    }



    /**
     * Maps the EXIF orientation tag to clockwise degrees for the three pure rotations. Any other
     * value, including a missing tag, a flip or a read failure, gives 0.
     */
    public float getExifRotation(String path) {
        try {
            ExifInterface exifreader = new ExifInterface(path);
            int orientation = exifreader.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                return 90f;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                return 180f;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                return 270f;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0f;
    }

    /**
     * Returns true as soon as any network reports the CONNECTED state. A missing service, a null
     * list or any exception gives false.
     */
    public boolean isNetworkAvailable() {
        try {

            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {

                NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
                if (allNetworkInfo != null) {

                    for (NetworkInfo networkInfo : allNetworkInfo) {

                        if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Subclasses depend on these fields in their own onCreate, so they must call this first.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        sdkVersion = Build.VERSION.SDK_INT;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }
}
