// Stand-in for kbeanie multipicker's ImagePicker: opens the system image
// picker for request 3111 (Picker.PICK_IMAGE_DEVICE) and turns its result into a file path.
package com.kbeanie.multipicker.api;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

public class ImagePicker {
    private final Activity activity;
    private ImagePickerCallback callback;

    public ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public void setImagePickerCallback(ImagePickerCallback callback) {
        this.callback = callback;
    }

    // The library's metadata and thumbnail flags: accepted; this stand-in makes neither.
    public void shouldGenerateMetadata(boolean flag) {
    }

    public void shouldGenerateThumbnails(boolean flag) {
    }

    public void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 3111);
    }

    // A file Uri gives its path; content is copied into a cache file under its own name.
    public void submit(Intent data) {
        try {
            // Only the single Uri is read; a multi-pick ClipData is not looked at, and a null
            // intent or Uri throws and ends in onError.
            Uri uri = data.getData();
            String path;
            if ("file".equals(uri.getScheme())) {
                path = uri.getPath();
            } else {
                String name = "image.jpg";
                Cursor cursor = activity.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst() && cursor.getString(0) != null) name = cursor.getString(0);
                    cursor.close();
                }
                File file = new File(activity.getCacheDir(), System.currentTimeMillis() + "_" + new File(name).getName());
                InputStream in = activity.getContentResolver().openInputStream(uri);
                OutputStream out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                out.close();
                in.close();
                path = file.getAbsolutePath();
            }
            // Copying and the callback both happen on the calling thread; the library does this
            // work off the main thread.
            callback.onImagesChosen(Collections.singletonList(new ChosenImage(path)));
        } catch (Exception e) {
            callback.onError("Could not read the chosen image.");
        }
    }
}
