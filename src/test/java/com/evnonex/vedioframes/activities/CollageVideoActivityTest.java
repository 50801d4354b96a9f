/*
 * Tests CollageVideoActivity through its real UI and real media. The frames are the clickable
 * views under R.id.screen. choose opens a frame's popup menu and taps an entry by title. pickPhoto
 * walks the photo flow through the picker and a real CropImageActivity, and back into the frame.
 * middle then draws a frame's content and reads its centre pixel. The tests cover the frame count
 * of every template, photo and video filling, the border and colour dialogs, Done refused while a
 * frame is empty, the exit dialog after a failed export, state across recreate, and the ad panel.
 */
package com.evnonex.vedioframes.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evnonex.vedioframes.R;
import com.evnonex.vedioframes.TestMedia;
import com.evnonex.vedioframes.views.PanZoomView;
import com.evnonex.vedioframes.views.SandboxView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageVideoActivityTest {

    @Before
    public void setUp() {
        TestMedia.useStorage();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Returns the controller rather than the activity, so a test can call recreate on it.
     */
    private static ActivityController<CollageVideoActivity> start(int gridNum) {
        return Robolectric.buildActivity(CollageVideoActivity.class, new Intent().putExtra("gridNum", gridNum)).setup();
    }

    /** The views under root, in layout order, that pass the test. */
    private static List<View> views(View root, Predicate<View> test) {
        // Walks depth first with the parent before its children, so list index 0 is the first view
        // in layout order.
        List<View> found = new ArrayList<>();
        if (test.test(root)) found.add(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i), test));
        return found;
    }

    private static Predicate<View> text(String text) {
        return v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text);
    }

    /** The views of the collage that take a tap: its frames. */
    private static List<View> frames(Activity activity) {
        // Frames are told apart only by having a click listener, so any other clickable view under
        // the screen would change both the counts and the indexes.
        return views(activity.findViewById(R.id.screen), View::hasOnClickListeners);
    }

    /** Taps the frame, then the menu entry with this title. */
    private static void choose(View frame, String title) {
        frame.performClick();
        // The tap is expected to show the popup at once, and the application shadow keeps the most
        // recent one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // get(0) throws when no TextView in the menu has exactly this title.
        views(popup.getContentView(), text(title)).get(0).performClick();
        assertTrue(!popup.isShowing());
    }

    /** Fills the frame with a photo the way the user does: menu, picker, crop screen, Done. */
    private static void pickPhoto(CollageVideoActivity activity, View frame) throws Exception {
        File photo = TestMedia.make("collage-photo.jpg", "-f", "lavfi", "-i", "color=red:size=300x200", "-frames:v", "1");
        choose(frame, "Select Photo");
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        // The pick must use request code 3111, and receiveResult returns the result through
        // onActivityResult as a finished picker would.
        assertEquals(3111, pick.requestCode);
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(300, crop.requestCode);
        // The crop's aspect extras must equal the frame's pixel width and height, so the crop
        // comes out in the frame's shape.
        assertEquals(frame.getWidth(), crop.intent.getIntExtra("aspectX", 0));
        assertEquals(frame.getHeight(), crop.intent.getIntExtra("aspectY", 0));
        // A real crop screen runs on the very intent the collage sent. Its Done result and code
        // are handed back, so the frame shows whatever that screen writes.
        CropImageActivity cropScreen = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        cropScreen.findViewById(R.id.cropDone).performClick();
        shadow.receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
    }

    private static View content(View frame) {
        // A filled frame's first child is the view showing its content; an empty frame has no
        // children, and this would return null.
        return ((ViewGroup) frame).getChildAt(0);
    }

    /** The colour at the middle of what the frame shows. */
    private static int middle(View frame) {
        // Only the content view is drawn, into a bitmap the size of the frame, so borders and
        // siblings play no part; this needs native graphics.
        Bitmap shown = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        content(frame).draw(new Canvas(shown));
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    private static boolean isRed(int c) {
        // The thresholds leave room for colour drift from JPEG or H.264 encoding of pure red.
        return Color.red(c) > 200 && Color.blue(c) < 60 && Color.green(c) < 60;
    }

    private static void idle(long millis) {
        // Advances the main looper clock by millis and runs the tasks that fall due; idle(0) runs
        // only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void eachGridNumShowsItsTemplateWithItsFrames() {
        for (int n = 1; n <= 45; n++) {
            CollageVideoActivity activity = start(n).get();
            View screen = activity.findViewById(R.id.screen);
            List<View> frames = frames(activity);
            // Template 1 has one frame, 2 to 3 have two, 4 to 15 three, 16 to 38 four and 39 to 45
            // five; for example, n = 20 expects 4.
            int expected = n == 1 ? 1 : n <= 3 ? 2 : n <= 15 ? 3 : n <= 38 ? 4 : 5;
            assertEquals("template " + n, expected, frames.size());
            // The frames tile the square: their areas add up to it, less the 1 px borders.
            long area = 0;
            for (View f : frames) area += (long) f.getWidth() * f.getHeight();
            long square = (long) screen.getWidth() * screen.getHeight();
            // More than 90% of the square allows for the 1 px borders, while at most the square
            // rules out frames that add up to more than the whole.
            assertTrue("template " + n + ": " + area + " of " + square, area > square * 0.9 && area <= square);
        }
    }

    @Test
    public void photoGoesThroughTheCropScreenIntoItsFrame() throws Exception {
        CollageVideoActivity activity = start(2).get();
        View frame = frames(activity).get(1);
        pickPhoto(activity, frame);
        assertTrue(content(frame) instanceof SandboxView);
        assertTrue(isRed(middle(frame)));
        // Only the frame that was chosen may be filled; the first stays empty.
        assertEquals(0, ((ViewGroup) frames(activity).get(0)).getChildCount());
    }

    @Test
    public void videoFillsItsFrameWithItsFirstFrame() throws Exception {
        File video = TestMedia.make("collage-red.mp4", "-f", "lavfi", "-i", "color=red:size=64x64:duration=1",
                "-c:v", "libx264", "-pix_fmt", "yuv420p");
        // The probe's frame is blue: what the frame shows must come from ffmpeg.
        Bitmap blue = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        // If the frame showed the shadow retriever's blue bitmap instead of the decoded red, the
        // isRed check below would fail.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, blue);
        CollageVideoActivity activity = start(1).get();
        View frame = frames(activity).get(0);
        choose(frame, "Select Video");
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(200, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        // Loading the video is asynchronous, so the wait is up to 200 rounds of 50 ms for the
        // frame to get its content view.
        for (int i = 0; i < 200 && ((ViewGroup) frame).getChildCount() == 0; i++) {
            Thread.sleep(50);
            idle(0);
        }
        // A video frame is expected to hold a PanZoomView, and a photo frame a SandboxView.
        assertTrue(content(frame) instanceof PanZoomView);
        assertTrue(isRed(middle(frame)));
    }

    @Test
    public void borderDialogAndColourPickerChangeTheBorder() throws Exception {
        CollageVideoActivity activity = start(1).get();
        View frame = frames(activity).get(0);
        pickPhoto(activity, frame);
        activity.findViewById(R.id.border_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar bar = dialog.findViewById(R.id.seekBar1);
        // setProgress does not fire onStopTrackingTouch, so the test calls the listener itself.
        // The release is expected to close the dialog and apply 7 as the frame margins.
        bar.setProgress(7);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertTrue(!dialog.isShowing());
        assertEquals(7, ((ViewGroup.MarginLayoutParams) frame.getLayoutParams()).leftMargin);
        assertEquals(7, ((ViewGroup.MarginLayoutParams) frame.getLayoutParams()).bottomMargin);

        // Lets a second of posted and delayed work run before the colour picker opens.
        idle(1000);
        activity.findViewById(R.id.color_btn).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Accepting at once, without picking a colour, is expected to give green, so green is the
        // colour the picker starts with.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        View layoutOne = activity.findViewById(R.id.layoutone);
        // The chosen colour goes to layoutone's background, which must be a ColorDrawable.
        assertEquals(Color.GREEN, ((ColorDrawable) layoutOne.getBackground()).getColor());
    }

    @Test
    public void doneWithAnEmptyFrameIsRefused() throws Exception {
        CollageVideoActivity activity = start(2).get();
        pickPhoto(activity, frames(activity).get(0));
        activity.findViewById(R.id.Next_btn).performClick();
        assertEquals("Please fill all the grids..", ShadowToast.getTextOfLatestToast());
        // Refusal means the toast and no render dialog: either none was made or the latest is not
        // showing.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void exitDialogClosesTheScreen() throws Exception {
        CollageVideoActivity activity = start(1).get();
        pickPhoto(activity, frames(activity).get(0));
        // With no ffmpeg to run, the export fails and the exit dialog is offered.
        assertTrue(new File(activity.getFilesDir(), "ffmpeg").delete());
        activity.findViewById(R.id.Next_btn).performClick();
        List<View> exit = new ArrayList<>();
        // Polls up to 200 rounds of 50 ms for a showing dialog that holds an "Exit" text.
        for (int i = 0; i < 200 && exit.isEmpty(); i++) {
            Thread.sleep(50);
            idle(0);
            Dialog last = ShadowDialog.getLatestDialog();
            if (last != null && last.isShowing()) exit = views(last.getWindow().getDecorView(), text("Exit"));
        }
        exit.get(0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recreatedScreenKeepsItsFrames() throws Exception {
        ActivityController<CollageVideoActivity> controller = start(2);
        pickPhoto(controller.get(), frames(controller.get()).get(1));
        // recreate destroys and rebuilds the activity through saved state; the photo in frame 1
        // must survive and frame 0 must stay empty.
        controller.recreate();
        List<View> frames = frames(controller.get());
        assertEquals(2, frames.size());
        assertTrue(content(frames.get(1)) instanceof SandboxView);
        assertEquals(0, ((ViewGroup) frames.get(0)).getChildCount());
    }

    @Test
    public void adPanelShowsTheAdAndBackClosesIt() {
        MobileAds.setNextAd(new UnifiedNativeAd("Ad headline", "Ad body", "Install", new NativeAd.Image(
                new BitmapDrawable(null, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))), Collections.<NativeAd.Image>emptyList(), false));
        CollageVideoActivity activity = start(1).get();
        View container = activity.findViewById(R.id.layoutContainer);
        activity.findViewById(R.id.popupButton).performClick();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals("Ad headline", ((TextView) container.findViewById(R.id.popup_appinstall_headline)).getText().toString());

        // With the panel open, back must only hide it and leave the screen running.
        activity.onBackPressed();
        assertEquals(View.GONE, container.getVisibility());
        assertTrue(!activity.isFinishing());

        // An ad without an icon shows the bundled one.
        MobileAds.setNextAd(new UnifiedNativeAd("Ad headline", "Ad body", "Install", null,
                Collections.<NativeAd.Image>emptyList(), false));
        // A screen opened with an icon-less ad must still show the popup button and not fail.
        assertEquals(View.VISIBLE, start(1).get().findViewById(R.id.popupButton).getVisibility());
    }
}
