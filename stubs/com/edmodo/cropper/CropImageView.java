// Stand-in for com.edmodo.cropper.CropImageView (Edmodo's Cropper library, not served): the crop
// view of CropImageActivity. It shows a bitmap under a crop box of a fixed aspect ratio (drag
// inside moves the box, a corner drag resizes it), rotates the image and crops it for real.
package com.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The library's CropImageView is a FrameLayout holding an image view and an overlay; this one
 * draws both itself, so it has no child views.
 */
public class CropImageView extends View {

    private Bitmap bitmap;
    private int guidelines = 1;
    private boolean fixedAspectRatio;
    private int aspectX = 1, aspectY = 1;
    /** Crop box in bitmap pixels; null until the box is first needed. */
    private RectF box;
    private boolean touching, resizing;
    private float lastX, lastY, anchorX, anchorY;
    private final Paint paint = new Paint();

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        box = null;
        invalidate();
    }

    /** 0: no guidelines, 1: guidelines while touched, 2: always. */
    public void setGuidelines(int guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
        box = null;
        invalidate();
    }

    public void setAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
        box = null;
        invalidate();
    }

    /** Rotates the image by the given degrees; the box starts again as the largest centred one. */
    public void rotateImage(int degrees) {
        Matrix m = new Matrix();
        m.postRotate(degrees);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        box = null;
        invalidate();
    }

    public Bitmap getCroppedImage() {
        RectF r = box();
        int x = Math.max(0, Math.round(r.left)), y = Math.max(0, Math.round(r.top));
        int w = Math.min(bitmap.getWidth() - x, Math.round(r.width()));
        int h = Math.min(bitmap.getHeight() - y, Math.round(r.height()));
        return Bitmap.createBitmap(bitmap, x, y, Math.max(1, w), Math.max(1, h));
    }

    /** The box, made as the largest centred box of the ratio (the whole image when not fixed). */
    private RectF box() {
        if (box == null) {
            float bw = bitmap.getWidth(), bh = bitmap.getHeight(), w = bw, h = bh;
            if (fixedAspectRatio) {
                if (bw * aspectY >= bh * aspectX) w = bh * aspectX / aspectY;
                else h = bw * aspectY / aspectX;
            }
            box = new RectF((bw - w) / 2, (bh - h) / 2, (bw + w) / 2, (bh + h) / 2);
        }
        return box;
    }

    private float scale() {
        return Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || getWidth() == 0) return;
        float s = scale();
        float ox = (getWidth() - bitmap.getWidth() * s) / 2, oy = (getHeight() - bitmap.getHeight() * s) / 2;
        canvas.drawBitmap(bitmap, null, new RectF(ox, oy, ox + bitmap.getWidth() * s, oy + bitmap.getHeight() * s), null);
        RectF b = box();
        float l = ox + b.left * s, t = oy + b.top * s, r = ox + b.right * s, btm = oy + b.bottom * s;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, getWidth(), t, paint);
        canvas.drawRect(0, btm, getWidth(), getHeight(), paint);
        canvas.drawRect(0, t, l, btm, paint);
        canvas.drawRect(r, t, getWidth(), btm, paint);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(1);
        if (guidelines == 2 || (guidelines == 1 && touching)) {
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(l + (r - l) * i / 3, t, l + (r - l) * i / 3, btm, paint);
                canvas.drawLine(l, t + (btm - t) * i / 3, r, t + (btm - t) * i / 3, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        canvas.drawRect(l, t, r, btm, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (bitmap == null || getWidth() == 0) return false;
        float s = scale();
        // Touch point in bitmap pixels.
        float x = (e.getX() - (getWidth() - bitmap.getWidth() * s) / 2) / s;
        float y = (e.getY() - (getHeight() - bitmap.getHeight() * s) / 2) / s;
        RectF b = box();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                float near = 24 * getResources().getDisplayMetrics().density / s;
                boolean left = Math.abs(x - b.left) < near, right = Math.abs(x - b.right) < near;
                boolean top = Math.abs(y - b.top) < near, bottom = Math.abs(y - b.bottom) < near;
                // A corner drag keeps the opposite corner still.
                resizing = (left || right) && (top || bottom);
                anchorX = left ? b.right : b.left;
                anchorY = top ? b.bottom : b.top;
                break;
            case MotionEvent.ACTION_MOVE:
                if (resizing) {
                    float roomX = x < anchorX ? anchorX : bitmap.getWidth() - anchorX;
                    float roomY = y < anchorY ? anchorY : bitmap.getHeight() - anchorY;
                    float w = Math.min(Math.abs(x - anchorX), roomX), h = Math.min(Math.abs(y - anchorY), roomY);
                    if (fixedAspectRatio) {
                        w = Math.min(w, roomY * aspectX / aspectY);
                        h = w * aspectY / aspectX;
                    }
                    if (w < 10 || h < 10) break;
                    float nx = x < anchorX ? anchorX - w : anchorX, ny = y < anchorY ? anchorY - h : anchorY;
                    b.set(nx, ny, nx + w, ny + h);
                } else {
                    b.offset(x - lastX, y - lastY);
                    b.offset(Math.max(0, -b.left) - Math.max(0, b.right - bitmap.getWidth()),
                            Math.max(0, -b.top) - Math.max(0, b.bottom - bitmap.getHeight()));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
