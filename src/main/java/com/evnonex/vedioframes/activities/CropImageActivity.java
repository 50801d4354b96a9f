/*
 * Shows the image named by the launching intent's imagePath extra in a cropper locked to an aspect
 * ratio, then saves a JPEG and returns its path under the same extra. The parent's
 * loadScaledBitmap decodes the image, and screenWidth comes from the parent's onCreate, so
 * super.onCreate must run first. Done crops the image, narrows it to screen width if it is wider,
 * saves it and returns RESULT_OK. Cancel and back save the uncropped source and return
 * RESULT_CANCELED. The path is null when no image was loaded or saving failed.
 */
package com.evnonex.vedioframes.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.edmodo.cropper.CropImageView;
import com.evnonex.vedioframes.R;

import java.io.File;
import java.io.FileOutputStream;

public class CropImageActivity extends FileHandlerActivity implements View.OnClickListener {

    private CropImageView cropView;

    /**
     * Kept for the life of the screen. It is shown in the cropper, saved on cancel or back, and
     * recycled only in onDestroy.
     */
    private Bitmap sourceBitmap = null;

    /**
     * Recycled by saveBitmap right after saving, and again guarded in onDestroy.
     */
    private Bitmap croppedBitmap = null;

    int aspectX;

    int aspectY;

    int maxSide;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        cropView = (CropImageView) findViewById(R.id.CropImageView);

        findViewById(R.id.cropDone).setOnClickListener(this);
        findViewById(R.id.cropCancel).setOnClickListener(this);
        findViewById(R.id.cropRotate).setOnClickListener(this);


        Typeface tf= Typeface.createFromAsset(getAssets(),"fonts/Roboto-Light.ttf");

        ((TextView)findViewById(R.id.cropimg)).setTypeface(tf);
        ((TextView)findViewById(R.id.textCropRotate)).setTypeface(tf);
        ((TextView)findViewById(R.id.textCropCancel)).setTypeface(tf);
        ((TextView)findViewById(R.id.textCropDone)).setTypeface(tf);





        // The decoded image's longer side is limited to two thirds of the screen width; for
        // example, a 1080-pixel-wide screen gives 720.
        maxSide = (int) (screenWidth / 1.5f);

        try {
            String path = getIntent().getStringExtra("imagePath");
            // Both default to 1, so without these extras the crop box is square.
            aspectX = getIntent().getIntExtra("aspectX", 1);
            aspectY = getIntent().getIntExtra("aspectY", 1);
            // With no path extra, sourceBitmap stays null and the cropper is shown empty. Done
            // then returns a cancelled result.
            if (path != null) {
                sourceBitmap = loadScaledBitmap(path, maxSide);
                if (sourceBitmap == null) {
                    finishWithoutImage();
                }
            }
        } catch (OutOfMemoryError | Exception e) {
            finishWithoutImage();
        }

        cropView.setVisibility(View.VISIBLE);
        cropView.setImageBitmap(sourceBitmap);
        cropView.setGuidelines(2);
        cropView.setFixedAspectRatio(true);
        cropView.setAspectRatio(aspectX, aspectY);

    }

    private void finishWithoutImage() {
        Intent returnIntent = new Intent();
        // The extra is put explicitly as null, so the caller finds the imagePath key present but
        // with no path.
        returnIntent.putExtra("imagePath", (String) null);
        setResult(RESULT_CANCELED, returnIntent);
        finish();
    }

    /**
     * Every save writes to the same DCIM/Public/cropImage.jpg, replacing any earlier result. The
     * path is null if writing failed. A bitmap other than the source is recycled afterwards, so
     * callers must not draw it again; the source stays on screen until onDestroy recycles it.
     */
    private String saveBitmap(Bitmap bmp) {
        String path = Environment.getExternalStorageDirectory()+"/DCIM/" + "Public"
                + File.separator + "cropImage.jpg";
        File dir = new File(Environment.getExternalStorageDirectory()+"/DCIM" + File.separator + "Public"
                + File.separator );
        if(!dir.exists())
            dir.mkdirs();
        try {
            File file = new File(path);
            file.createNewFile();

            FileOutputStream out = new FileOutputStream(path);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
            path = null;
        }
        if (bmp != sourceBitmap)
            bmp.recycle();
        return path;
    }

    /**
     * Null and already recycled bitmaps are ignored, so calling this twice on the same bitmap does
     * nothing the second time.
     */
    protected void recycleBitmap(Bitmap b) {
        if (b != null && !b.isRecycled()) {
            b.recycle();
            System.gc();
        }
    }

    @Override
    public void onBackPressed() {
        // Back saves the full uncropped source, just as cancel does, and returns its path with
        // RESULT_CANCELED.
        String path = saveBitmap(sourceBitmap);
        Intent returnIntent = new Intent();
        returnIntent.putExtra("imagePath", path);
        setResult(RESULT_CANCELED, returnIntent);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.cropRotate:
                cropView.rotateImage(90);
                break;

            case R.id.cropCancel:
                String path = saveBitmap(sourceBitmap);
                Intent cancelIntent = new Intent();
                cancelIntent.putExtra("imagePath", path);
                setResult(RESULT_CANCELED, cancelIntent);
                finish();
                break;

            case R.id.cropDone:
                // With no image loaded there is nothing to crop.
                if (sourceBitmap == null) {
                    finishWithoutImage();
                    break;
                }
                croppedBitmap = cropView.getCroppedImage();

                int w = croppedBitmap.getWidth();
                int h = croppedBitmap.getHeight();

                // Example: with screenWidth 1080 and a 1440 by 960 crop, ratio is 0.75, so the
                // bitmap is scaled to 1080 by 720. Crops at or below screen width are kept at
                // their size.
                if (w > screenWidth) {

                    float ratio = screenWidth / (float)w;
                    int scaledHeight = (int) (ratio * h);
                    croppedBitmap = Bitmap.createScaledBitmap(croppedBitmap, screenWidth, scaledHeight, true);
                }




                // croppedBitmap is not the source, so saveBitmap recycles it after writing.
                // onDestroy's recycleBitmap then skips it as already recycled.
                String croppedPath = saveBitmap(croppedBitmap);
                Intent destIntent = new Intent();
                destIntent.putExtra("imagePath", croppedPath);
                setResult(RESULT_OK, destIntent);
                finish();
                break;

            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Errors while recycling are swallowed so that teardown always completes.
        try {
            recycleBitmap(sourceBitmap);
            recycleBitmap(croppedBitmap);
        } catch (Exception e) {

        }
    }

}
