/*
 * Draws a two-thumb range selector and turns touches into selected values. Thumb positions are
 * kept as fractions: normalize and valueOf convert between the generic Number and a fraction,
 * while toX and toNormalized convert between a fraction and pixels, leaving one thumb radius of
 * margin at each end. A press picks a thumb, moves drag it without letting it cross the other, and
 * release reports both values in the runtime type of the minimum. The setters clamp the same way
 * as drags, so the min fraction never exceeds the max fraction.
 */
package com.evnonex.vedioframes.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs that select a range between the given minimum and maximum. The listener
 * gets the selected values when the user lets go of a moved thumb.
 */
public class RangeSeekBar<T extends Number> extends View {

    /**
     * Which thumb the current touch drags; NONE between gestures and after a cancel.
     */
    private static final int NONE = 0, MIN_THUMB = 1, MAX_THUMB = 2;

    /**
     * The ends of the range; the runtime type of the minimum also decides which Number type
     * valueOf returns.
     */
    private final T absoluteMinValue, absoluteMaxValue;
    private final float thumbRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Thumb positions as fractions of the bar, 0 at the minimum and 1 at the maximum.
    private double normalizedMinValue = 0d, normalizedMaxValue = 1d;
    private int pressedThumb = NONE;
    private OnRangeSeekBarChangeListener<T> listener;

    public RangeSeekBar(T absoluteMinValue, T absoluteMaxValue, Context context) {
        super(context);
        this.absoluteMinValue = absoluteMinValue;
        this.absoluteMaxValue = absoluteMaxValue;
        // Twelve density-independent pixels, e.g. 36 px at density 3.
        thumbRadius = 12 * getResources().getDisplayMetrics().density;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    public void setSelectedMinValue(T value) {
        // Clamped at the max thumb, so with min 0.2 and max 0.5 a request for 0.8 puts the min at
        // 0.5.
        normalizedMinValue = Math.min(normalize(value), normalizedMaxValue);
        invalidate();
    }

    public void setSelectedMaxValue(T value) {
        // Clamped at the min thumb; to move both thumbs above the current max, call this before
        // setSelectedMinValue, which is clamped at the max.
        normalizedMaxValue = Math.max(normalize(value), normalizedMinValue);
        invalidate();
    }

    private double normalize(T value) {
        double range = absoluteMaxValue.doubleValue() - absoluteMinValue.doubleValue();
        // A zero-width range maps every value to 0, avoiding a division by zero.
        if (range == 0)
            return 0d;
        // Example: min 0, max 200 and value 50 give 0.25; values outside the range are clamped to
        // 0 or 1.
        return Math.max(0d, Math.min(1d, (value.doubleValue() - absoluteMinValue.doubleValue()) / range));
    }

    @SuppressWarnings("unchecked")
    private T valueOf(double normalized) {
        double value = absoluteMinValue.doubleValue()
                + normalized * (absoluteMaxValue.doubleValue() - absoluteMinValue.doubleValue());
        // Integer and Long results are rounded, so with min 0 and max 10 a fraction of 0.26 gives
        // 3, not 2.
        if (absoluteMinValue instanceof Integer)
            return (T) Integer.valueOf((int) Math.round(value));
        if (absoluteMinValue instanceof Long)
            return (T) Long.valueOf(Math.round(value));
        if (absoluteMinValue instanceof Float)
            return (T) Float.valueOf((float) value);
        // Every other Number type comes back as a Double.
        return (T) Double.valueOf(value);
    }

    private float toX(double normalized) {
        // Example: width 300 and radius 30 put fraction 0.5 at 30 + 0.5 * 240 = 150, so thumb
        // centres never reach the outer radius.
        return (float) (thumbRadius + normalized * (getWidth() - 2 * thumbRadius));
    }

    private double toNormalized(float x) {
        double width = getWidth() - 2 * thumbRadius;
        // Before layout, or when the view is narrower than two thumb radii, every touch maps to 0.
        if (width <= 0)
            return 0d;
        // Inverse of toX, clamped so a drag past either end pins the thumb there.
        return Math.max(0d, Math.min(1d, (x - thumbRadius) / width));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes all the width offered (added to its parent without layout params, it gets the
        // parent's width as a limit); the height fits the thumbs.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (thumbRadius * 20) : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, (int) (thumbRadius * 3));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float minX = toX(normalizedMinValue), maxX = toX(normalizedMaxValue);
        paint.setStrokeWidth(thumbRadius / 3);
        paint.setColor(Color.GRAY);
        // The grey track spans the whole travel of the thumb centres; the coloured line drawn over
        // it marks the selected part.
        canvas.drawLine(thumbRadius, centerY, getWidth() - thumbRadius, centerY, paint);
        paint.setColor(Color.rgb(0x33, 0xB5, 0xE5));
        canvas.drawLine(minX, centerY, maxX, centerY, paint);
        // The thumb being dragged is drawn darker than the other.
        paint.setColor(pressedThumb == MIN_THUMB ? Color.rgb(0x00, 0x66, 0x99) : Color.rgb(0x33, 0xB5, 0xE5));
        canvas.drawCircle(minX, centerY, thumbRadius, paint);
        paint.setColor(pressedThumb == MAX_THUMB ? Color.rgb(0x00, 0x66, 0x99) : Color.rgb(0x33, 0xB5, 0xE5));
        canvas.drawCircle(maxX, centerY, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Computed for every action, including DOWN, where it only serves to choose the thumb.
        double touched = toNormalized(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The thumb nearer to the touch is taken; on a tie, the one that can move that way.
                double toMin = Math.abs(touched - normalizedMinValue), toMax = Math.abs(touched - normalizedMaxValue);
                // Example: with both thumbs at 0.4, a touch at 0.3 takes the min thumb and a touch
                // at 0.5 takes the max thumb.
                pressedThumb = toMin < toMax || (toMin == toMax && touched < normalizedMinValue) ? MIN_THUMB : MAX_THUMB;
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // UP also moves the thumb, so the reported values include the final finger
                // position.
                if (pressedThumb == MIN_THUMB)
                    normalizedMinValue = Math.min(touched, normalizedMaxValue);
                else if (pressedThumb == MAX_THUMB)
                    normalizedMaxValue = Math.max(touched, normalizedMinValue);
                // The listener hears only on release, never during moves or after a cancel.
                if (event.getAction() == MotionEvent.ACTION_UP && pressedThumb != NONE) {
                    pressedThumb = NONE;
                    if (listener != null)
                        listener.onRangeSeekBarValuesChanged(this, valueOf(normalizedMinValue), valueOf(normalizedMaxValue));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel leaves the thumb where the last move put it and reports nothing.
                pressedThumb = NONE;
                break;
        }
        invalidate();
        // Returning true on DOWN keeps the following move and up events coming to this view.
        return true;
    }

    public interface OnRangeSeekBarChangeListener<T> {
        void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T minValue, T maxValue);
    }
}
