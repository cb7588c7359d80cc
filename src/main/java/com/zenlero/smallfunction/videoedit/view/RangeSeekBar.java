/*
 * A two-thumb range picker over a fixed span of values that lets touch drag either thumb. Values
 * map linearly to x between one thumb width from each edge, so each thumb has room at its end;
 * valueToX and xToValue are the two directions of that map. A press picks the nearer thumb, each
 * move clamps that thumb against the other through the two setters, and onDraw dims what lies
 * outside the span and frames what lies inside. pressedThumb carries the held thumb from down to
 * up.
 */
package com.zenlero.smallfunction.videoedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar over [absoluteMin, absoluteMax] milliseconds with two thumbs that pick a span. The thumbs
 * stay at least min_cut_time apart. Moving a thumb reports ACTION_DOWN, ACTION_MOVE (when
 * notifyWhileDragging) and ACTION_UP to the listener.
 */
public class RangeSeekBar extends View {

    public enum Thumb {
        MIN, MAX
    }

    public interface OnRangeSeekBarChangeListener {
        void onRangeSeekBarValuesChanged(RangeSeekBar bar, long minValue, long maxValue, int action, boolean isMin, Thumb pressedThumb);
    }

    private final long absoluteMinValue;
    private final long absoluteMaxValue;
    private long selectedMinValue;
    private long selectedMaxValue;
    /**
     * Zero until setMin_cut_time is called, so the thumbs may meet; setting it does not re-clamp
     * the current values.
     */
    private long minCutTime;
    private boolean notifyWhileDragging;
    private OnRangeSeekBarChangeListener listener;
    private Thumb pressedThumb;
    private final float thumbWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBar(Context context, long absoluteMinValue, long absoluteMaxValue) {
        super(context);
        this.absoluteMinValue = absoluteMinValue;
        this.absoluteMaxValue = absoluteMaxValue;
        this.selectedMinValue = absoluteMinValue;
        this.selectedMaxValue = absoluteMaxValue;
        // Twelve dp in pixels.
        thumbWidth = 12 * context.getResources().getDisplayMetrics().density;
    }

    public long getSelectedMinValue() {
        return selectedMinValue;
    }

    public long getSelectedMaxValue() {
        return selectedMaxValue;
    }

    public void setSelectedMinValue(long value) {
        // Capped first at max minus the gap, then raised to the absolute min, so the absolute
        // bound wins when the span is shorter than the gap. With max 8000 and gap 3000, asking for
        // 6000 gives 5000.
        selectedMinValue = Math.max(absoluteMinValue, Math.min(value, selectedMaxValue - minCutTime));
        invalidate();
    }

    public void setSelectedMaxValue(long value) {
        // Mirror of the min setter: with min 2000 and gap 3000, asking for 4000 gives 5000, and
        // the absolute max caps the result last.
        selectedMaxValue = Math.min(absoluteMaxValue, Math.max(value, selectedMinValue + minCutTime));
        invalidate();
    }

    public void setMin_cut_time(long minCutTime) {
        this.minCutTime = minCutTime;
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    private float valueToX(long value) {
        float usable = getWidth() - 2 * thumbWidth;
        // Width 400 px and thumb 36 px leave 328 px usable, so 5000 on 0..10000 lands at 36 + 164
        // = 200. Math.max(1, ...) avoids dividing by zero when both bounds are equal.
        return thumbWidth + usable * (value - absoluteMinValue) / Math.max(1, absoluteMaxValue - absoluteMinValue);
    }

    private long xToValue(float x) {
        float usable = Math.max(1, getWidth() - 2 * thumbWidth);
        // The fraction is clamped to 0..1, so a touch past either end gives that bound. The usable
        // width is kept at least 1 so a view that is not laid out does not divide by zero.
        float fraction = Math.max(0, Math.min(1, (x - thumbWidth) / usable));
        return absoluteMinValue + (long) (fraction * (absoluteMaxValue - absoluteMinValue));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Asks for 56 dp of height but takes a smaller height from an EXACTLY or AT_MOST spec; the
        // width is whatever the spec carries.
        int height = (int) (56 * getResources().getDisplayMetrics().density);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = valueToX(selectedMinValue);
        float right = valueToX(selectedMaxValue);
        int height = getHeight();
        paint.setColor(Color.argb(120, 0, 0, 0));
        // The dim areas stop at the outer edge of each thumb, so the thumbs and the selected span
        // stay undimmed.
        canvas.drawRect(0, 0, left - thumbWidth, height, paint);
        canvas.drawRect(right + thumbWidth, 0, getWidth(), height, paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(left - thumbWidth, 0, left, height, paint);
        canvas.drawRect(right, 0, right + thumbWidth, height, paint);
        // Four-pixel bars along the top and bottom join the two thumbs into a frame.
        canvas.drawRect(left, 0, right, 4, paint);
        canvas.drawRect(left, height - 4, right, height, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float toMin = Math.abs(x - valueToX(selectedMinValue));
                float toMax = Math.abs(x - valueToX(selectedMaxValue));
                // A press more than two thumb widths from both thumbs returns false, so the view
                // does not take the gesture. Ties go to the min thumb.
                if (Math.min(toMin, toMax) > thumbWidth * 2) {
                    return false;
                }
                pressedThumb = toMin <= toMax ? Thumb.MIN : Thumb.MAX;
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                notifyListener(MotionEvent.ACTION_DOWN);
                return true;
            case MotionEvent.ACTION_MOVE:
                // No held thumb means the down was refused, so the move is ignored.
                if (pressedThumb == null) {
                    return false;
                }
                if (pressedThumb == Thumb.MIN) {
                    setSelectedMinValue(xToValue(x));
                } else {
                    setSelectedMaxValue(xToValue(x));
                }
                if (notifyWhileDragging) {
                    notifyListener(MotionEvent.ACTION_MOVE);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb == null) {
                    return false;
                }
                // Cancel is reported as ACTION_UP as well. pressedThumb is cleared only after
                // notifying, so the listener still learns which thumb was held.
                notifyListener(MotionEvent.ACTION_UP);
                pressedThumb = null;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void notifyListener(int action) {
        if (listener != null) {
            // isMin is true only while the min thumb is held; on a refused gesture no notice is
            // sent.
            listener.onRangeSeekBarValuesChanged(this, selectedMinValue, selectedMaxValue, action, pressedThumb == Thumb.MIN, pressedThumb);
        }
    }
}
