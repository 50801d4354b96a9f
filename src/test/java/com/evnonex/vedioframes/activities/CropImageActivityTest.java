/*
 * Runs CropImageActivity on a real 400x300 JPEG, red on top and blue below, with a 2:1 aspect
 * request. It reads back the file named in the result's "imagePath" extra. Done must return a 2:1
 * crop whose colours show which part of the photo it came from, and rotate turns the photo before
 * that crop. Cancel and back return the whole photo with RESULT_CANCELED. A null path, an
 * undecodable file and an unwritable crop target each finish with no path.
 */
package com.evnonex.vedioframes.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.evnonex.vedioframes.R;
import com.evnonex.vedioframes.TestMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImageActivityTest {

    private File photo;

    @Before
    public void setUp() throws Exception {
        TestMedia.useStorage();
        // 400x300: red top half, blue bottom half.
        photo = TestMedia.make("photo.jpg", "-f", "lavfi", "-i", "color=red:size=400x150",
                "-f", "lavfi", "-i", "color=blue:size=400x150", "-filter_complex", "vstack", "-frames:v", "1");
    }

    private CropImageActivity start(String path) {
        // aspectX 2 and aspectY 1 ask for a crop twice as wide as it is high.
        Intent intent = new Intent().putExtra("imagePath", path).putExtra("aspectX", 2).putExtra("aspectY", 1);
        return Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
    }

    /**
     * Checks the finish and the code before decoding, so a wrong code fails here rather than on
     * the bitmap.
     */
    private static Bitmap result(Activity activity, int code) {
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(code, shadow.getResultCode());
        return BitmapFactory.decodeFile(shadow.getResultIntent().getStringExtra("imagePath"));
    }

    private static boolean isRed(int c) {
        // Green is ignored: blue has red near 0, so only the red half passes.
        return Color.red(c) > 200 && Color.blue(c) < 60;
    }

    @Test
    public void doneReturnsCropOfTheAspect() {
        CropImageActivity activity = start(photo.getPath());
        activity.findViewById(R.id.cropDone).performClick();
        Bitmap crop = result(activity, Activity.RESULT_OK);
        // A tolerance of 0.05 on width over height, so for example 400x200 gives exactly 2.0.
        assertEquals(2.0, crop.getWidth() / (double) crop.getHeight(), 0.05);
        // The crop must span both halves: red near the top and not red near the bottom. The 2 and
        // 3 pixel insets keep clear of the blended edges that JPEG leaves.
        assertTrue(isRed(crop.getPixel(crop.getWidth() / 2, 2)));
        assertTrue(!isRed(crop.getPixel(crop.getWidth() / 2, crop.getHeight() - 3)));
    }

    @Test
    public void rotateThenDoneCropsTheTurnedImage() {
        CropImageActivity activity = start(photo.getPath());
        activity.findViewById(R.id.cropRotate).performClick();
        activity.findViewById(R.id.cropDone).performClick();
        Bitmap crop = result(activity, Activity.RESULT_OK);
        assertEquals(2.0, crop.getWidth() / (double) crop.getHeight(), 0.05);
        // Turned a quarter clockwise: the red top is now on the right.
        assertTrue(isRed(crop.getPixel(crop.getWidth() - 3, crop.getHeight() / 2)));
        // The left edge, where the blue bottom went, must not be red.
        assertTrue(!isRed(crop.getPixel(2, crop.getHeight() / 2)));
    }

    @Test
    public void cancelAndBackReturnTheUncroppedPhoto() {
        CropImageActivity activity = start(photo.getPath());
        activity.findViewById(R.id.cropCancel).performClick();
        Bitmap whole = result(activity, Activity.RESULT_CANCELED);
        // 4/3 matches the original 400x300, which proves the photo came back uncropped.
        assertEquals(4 / 3.0, whole.getWidth() / (double) whole.getHeight(), 0.05);
        // The photo stays on screen until the window closes, so it can still be drawn.
        View cropView = activity.findViewById(R.id.CropImageView);
        // Drawing the finished screen's crop view must not throw.
        cropView.draw(new Canvas(Bitmap.createBitmap(cropView.getWidth(), cropView.getHeight(), Bitmap.Config.ARGB_8888)));

        CropImageActivity back = start(photo.getPath());
        back.onBackPressed();
        whole = result(back, Activity.RESULT_CANCELED);
        assertEquals(4 / 3.0, whole.getWidth() / (double) whole.getHeight(), 0.05);
    }

    @Test
    public void withoutAPhotoEveryButtonFinishesWithNullPath() {
        // 0 is not a view id; it stands for pressing back instead of tapping a button.
        for (int id : new int[] {R.id.cropCancel, R.id.cropDone, 0}) {
            CropImageActivity activity = start(null);
            if (id == 0) activity.onBackPressed();
            else activity.findViewById(id).performClick();
            assertTrue(activity.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
            assertNull(shadowOf(activity).getResultIntent().getStringExtra("imagePath"));
        }
    }

    @Test
    public void doneGivesNoPathWhenTheCropCannotBeWritten() {
        // A folder in the crop file's place makes the write fail.
        File target = new File(TestMedia.STORAGE, "DCIM/Public/cropImage.jpg");
        // Any file left earlier is removed, and assertTrue requires that mkdirs really creates the
        // folder where the crop is written.
        target.delete();
        assertTrue(target.mkdirs());
        try {
            CropImageActivity activity = start(photo.getPath());
            activity.findViewById(R.id.cropDone).performClick();
            assertTrue(activity.isFinishing());
            assertNull(shadowOf(activity).getResultIntent().getStringExtra("imagePath"));
        } finally {
            // Removes the folder, which is empty, so later tests can write the crop file there
            // again.
            target.delete();
        }
    }

    @Test
    public void undecodablePathFinishesWithNullPath() throws Exception {
        File bad = new File(TestMedia.STORAGE, "bad.jpg");
        Files.write(bad.toPath(), "not an image".getBytes());
        CropImageActivity activity = start(bad.getPath());
        // The screen must already be finishing after setup, because it cannot decode the file.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent().getStringExtra("imagePath"));
    }
}
