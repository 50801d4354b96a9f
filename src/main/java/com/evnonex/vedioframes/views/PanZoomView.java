/*
 * Keeps a bitmap scaled and shifted so it always covers the view. Pinch gestures go to zoom, and
 * moves of the fingers' midpoint go to pan. fit sets the starting state whenever the bitmap or the
 * view size changes. zoom clamps the scale between the cover scale and five times that, then calls
 * pan, which re-clamps the position. onDraw applies the scale and then a translation of twice the
 * stored offset.
 */
package com.evnonex.vedioframes.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Shows a video's first frame, which the user pans with the fingers and zooms with a pinch. The
 * frame always covers the view, so the part shown is a crop of the clip with the view's shape.
 * The export reads it back: it crops getViewWidth()/getScaleFactor() by
 * getViewHeight()/getScaleFactor() clip pixels from (2*|getPosX()|, 2*|getPosY()|), so the pan is
 * kept in half clip pixels (0 or negative: the frame moves left and up).
 */
public class PanZoomView extends View {
    /**
     * Upper zoom bound, relative to the cover scale rather than to 1.
     */
    private static final float MAX_ZOOM = 5f;
    private Bitmap bitmap;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final ScaleGestureDetector scaleDetector;
    /**
     * Half the clip-pixel offset of the frame's top-left corner; onDraw doubles it.
     */
    private float posX, posY;
    // View pixels per clip pixel.
    private float scaleFactor = 1f;
    /**
     * Fingers' midpoint at the previous event, in view pixels; the next move pans by the
     * difference from it.
     */
    private float lastFocusX, lastFocusY;

    public PanZoomView(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector's factor is relative to its previous event, so it multiplies the
                // current zoom.
                zoom(scaleFactor * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        fit();
    }

    public float getPosX() {
        return posX;
    }

    public float getPosY() {
        return posY;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    public float getViewWidth() {
        return getWidth();
    }

    public float getViewHeight() {
        return getHeight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    // Smallest zoom at which the frame still covers the view.
    private float minScale() {
        // Example: a 640x480 frame in a 320x320 view gives max(0.5, 0.667) = 0.667, so the height
        // fits exactly and the width overflows.
        return Math.max((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
    }

    // Starts with the frame covering the view, centred.
    private void fit() {
        // Called from both setImageBitmap and onSizeChanged; whichever of them runs second does
        // the work.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) return;
        scaleFactor = minScale();
        // Centring halves the overflow, then halves it again for the stored units. With the
        // 640x480 frame above, posX = -(640 - 480) / 4 = -40, which crops from clip x 80, and posY
        // is 0.
        posX = -(bitmap.getWidth() - getWidth() / scaleFactor) / 4;
        posY = -(bitmap.getHeight() - getHeight() / scaleFactor) / 4;
        invalidate();
    }

    // Zooms about the view point (focusX, focusY), which keeps showing the same clip pixel.
    private void zoom(float scale, float focusX, float focusY) {
        // Example: with a cover scale of 0.667, a pinch asking for 4 is clamped to 3.33.
        scale = Math.max(minScale(), Math.min(scale, minScale() * MAX_ZOOM));
        // The clip x under a view point is focusX / scale - 2 * posX. Keeping it fixed means posX
        // moves by half the change in focusX / scale.
        posX += (focusX / scale - focusX / scaleFactor) / 2;
        posY += (focusY / scale - focusY / scaleFactor) / 2;
        scaleFactor = scale;
        // Re-clamps the position, since zooming out can leave the frame short of the view's right
        // or bottom edge.
        pan(0, 0);
    }

    // Moves the frame by (dx, dy) view pixels, keeping it over the whole view.
    private void pan(float dx, float dy) {
        // dx view pixels are dx / scaleFactor clip pixels, halved for the stored units. The bounds
        // keep posX between 0 (left edges aligned) and minus half the clip width that does not
        // fit.
        posX = Math.min(0, Math.max(posX + dx / (2 * scaleFactor), -(bitmap.getWidth() - getWidth() / scaleFactor) / 2));
        posY = Math.min(0, Math.max(posY + dy / (2 * scaleFactor), -(bitmap.getHeight() - getHeight() / scaleFactor) / 2));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        canvas.save();
        canvas.scale(scaleFactor, scaleFactor);
        // After the scale, translation is in clip pixels, so the half-pixel offset is doubled.
        canvas.translate(2 * posX, 2 * posY);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a bitmap, touches are not consumed here.
        if (bitmap == null) return false;
        // The detector sees every event, so a two-finger move can zoom and pan in the same event.
        scaleDetector.onTouchEvent(event);
        // The fingers' midpoint drives the pan; a finger going down or up restarts it.
        int action = event.getActionMasked();
        // On a pointer-up, the lifting finger is still in the event; leaving it out keeps the
        // midpoint from jumping as it leaves.
        int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float sumX = 0, sumY = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i == skip) continue;
            sumX += event.getX(i);
            sumY += event.getY(i);
            count++;
        }
        float focusX = sumX / count, focusY = sumY / count;
        // Only moves pan; down and up events just reset the reference midpoint, so adding or
        // lifting a finger causes no jump.
        if (action == MotionEvent.ACTION_MOVE) pan(focusX - lastFocusX, focusY - lastFocusY);
        lastFocusX = focusX;
        lastFocusY = focusY;
        return true;
    }
}
