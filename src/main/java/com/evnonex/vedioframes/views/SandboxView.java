/*
 * Keeps the photo's placement in one matrix that onDraw applies. Each change in the number of
 * fingers snapshots the matrix, along with the start position, distance and angle of the fingers.
 * Each move rebuilds the matrix from that snapshot: it translates by the midpoint's travel, then
 * scales and rotates about the new midpoint. Because every move starts from the snapshot, rounding
 * errors do not build up across moves.
 */
package com.evnonex.vedioframes.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a photo that fills the view at first. One finger drags it; two fingers zoom and rotate
 * it about their midpoint.
 */
public class SandboxView extends View {
    private final Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    /**
     * The matrix at the start of the current gesture; every move starts again from it.
     */
    private final Matrix savedMatrix = new Matrix();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    // Where the gesture started: the first finger, or the two fingers' midpoint, distance and angle.
    private float startX, startY, startDistance, startAngle;
    /**
     * Fingers the current gesture follows; 0 after the last finger leaves.
     */
    private int pointers;

    public SandboxView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs on every size change, so a resize also drops any pan, zoom or rotation.
        if (bitmap == null || w == 0 || h == 0) return;
        // Scales the photo to cover the view, centred.
        float scale = Math.max((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((w - bitmap.getWidth() * scale) / 2, (h - bitmap.getHeight() * scale) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) canvas.drawBitmap(bitmap, matrix, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // Every change in the number of fingers starts a new gesture from the current matrix.
                int up = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
                startGesture(event, up);
                break;
            case MotionEvent.ACTION_MOVE:
                // Starting from the snapshot makes each transform relative to the gesture start,
                // not to the previous move.
                matrix.set(savedMatrix);
                if (pointers == 1) {
                    matrix.postTranslate(event.getX(0) - startX, event.getY(0) - startY);
                } else if (pointers >= 2) {
                    // Only the first two fingers count; a third changes nothing except the new
                    // start values.
                    float midX = (event.getX(0) + event.getX(1)) / 2;
                    float midY = (event.getY(0) + event.getY(1)) / 2;
                    // Example: fingers 100 px apart at the start and 150 px apart now scale by
                    // 1.5.
                    float scale = distance(event, 0, 1) / startDistance;
                    // Translating first puts the pivot of the scale and rotation at the current
                    // midpoint.
                    matrix.postTranslate(midX - startX, midY - startY);
                    matrix.postScale(scale, scale, midX, midY);
                    matrix.postRotate(angle(event, 0, 1) - startAngle, midX, midY);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pointers = 0;
                break;
        }
        return true;
    }

    // Records the gesture start from the fingers still down, leaving out the one at index skip.
    private void startGesture(MotionEvent event, int skip) {
        savedMatrix.set(matrix);
        // a and b are the first two indexes other than skip: skip 0 gives 1 and 2, skip 1 gives 0
        // and 2, and anything else gives 0 and 1.
        int a = skip == 0 ? 1 : 0;
        int b = (skip == 0 || skip == 1) ? 2 : 1;
        // On a pointer-up, getPointerCount still includes the lifting finger, hence the minus one.
        pointers = event.getPointerCount() - (skip >= 0 ? 1 : 0);
        if (pointers == 1) {
            startX = event.getX(a);
            startY = event.getY(a);
        } else if (pointers >= 2) {
            startX = (event.getX(a) + event.getX(b)) / 2;
            startY = (event.getY(a) + event.getY(b)) / 2;
            // At least 1, so a later scale never divides by zero when two fingers start on the
            // same spot.
            startDistance = Math.max(distance(event, a, b), 1f);
            startAngle = angle(event, a, b);
        }
    }

    private static float distance(MotionEvent event, int a, int b) {
        return (float) Math.hypot(event.getX(a) - event.getX(b), event.getY(a) - event.getY(b));
    }

    private static float angle(MotionEvent event, int a, int b) {
        // Angle of the line from b to a, in degrees. With y growing downward, a rising angle turns
        // clockwise on screen, the same sense as postRotate.
        return (float) Math.toDegrees(Math.atan2(event.getY(a) - event.getY(b), event.getX(a) - event.getX(b)));
    }
}
