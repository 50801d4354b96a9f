/*
 * Tests GridSelectionActivity, the screen of template thumbnails. Synthetic flings sent through
 * the activity's touch dispatch turn the pages of a ViewFlipper. Five indicator images show the
 * current page: one green and the rest white. A tap on a thumbnail starts CollageVideoActivity
 * with the tapped "gridNum", and a second tap within a second is ignored.
 */
package com.evnonex.vedioframes.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.evnonex.vedioframes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GridSelectionActivityTest {

    private static GridSelectionActivity open() {
        return Robolectric.buildActivity(GridSelectionActivity.class).setup().get();
    }

    /** A quick horizontal swipe across the grid, from fromX to toX, starting on the first thumbnail row. */
    private static void fling(GridSelectionActivity activity, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        // y = 100 is taken to fall on the first row of thumbnails, so the gesture starts over the
        // grid.
        float y = 100;
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        // The steps are 40 ms apart, so a 250 px move takes 80 ms and counts as a fling rather
        // than a slow drag.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, toX, y, 0));
        // 600 ms lets the flip animation and the indicator update finish before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Which indicator (1..5) is green; each must be green or white. */
    private static int litIndicator(GridSelectionActivity activity) {
        int[] ids = {R.id.firstimage, R.id.secondimage, R.id.thirdimage, R.id.fourthimage, R.id.fifthimage};
        int lit = 0;
        for (int i = 0; i < ids.length; i++) {
            // Reads one pixel inside each indicator bitmap. Red below 128 counts as green because
            // white has full red, and a second green indicator fails assertEquals(0, lit).
            int c = ((BitmapDrawable) ((ImageView) activity.findViewById(ids[i])).getDrawable()).getBitmap().getPixel(8, 8);
            if (Color.red(c) < 128) {
                assertEquals(0, lit);
                lit = i + 1;
            }
        }
        return lit;
    }

    @Test
    public void flingsFlipPagesAndTheIndicatorFollows() {
        GridSelectionActivity activity = open();
        ViewFlipper flipper = activity.findViewById(R.id.flipper);
        assertEquals(1, litIndicator(activity));
        // Right to left moves to the next page, child 1, and indicator 2 must follow.
        fling(activity, 300, 50);
        assertEquals(1, flipper.getDisplayedChild());
        assertEquals(2, litIndicator(activity));
        // Two left-to-right flings from child 1 go to 0 and then wrap to the last child, 4, which
        // lights indicator 5.
        fling(activity, 50, 300);
        fling(activity, 50, 300);
        assertEquals(4, flipper.getDisplayedChild());
        assertEquals(5, litIndicator(activity));
    }

    @Test
    public void tapOnThumbnailOpensTheEditorOnceASecond() {
        GridSelectionActivity activity = open();
        activity.findViewById(R.id.Image7).performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(CollageVideoActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(7, editor.getIntExtra("gridNum", 0));

        activity.findViewById(R.id.Image8).performClick();
        // A tap inside the same second must start nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // After a second on the looper clock, the next tap is accepted and carries its own grid
        // number, 8.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        activity.findViewById(R.id.Image8).performClick();
        assertEquals(8, shadowOf(activity).getNextStartedActivity().getIntExtra("gridNum", 0));
    }

    @Test
    public void backLeaves() {
        GridSelectionActivity activity = open();
        activity.onBackPressed();
        // Back has nothing to close first, so it must finish the screen.
        assertTrue(activity.isFinishing());
    }
}
