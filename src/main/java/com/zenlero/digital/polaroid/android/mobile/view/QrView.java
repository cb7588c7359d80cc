/*
 * Replaces the viewfinder's drawing with its own on each frame. It refreshes the framing
 * rectangle, shades everything outside it in the mask colour, and draws eight bars as corner
 * marks. When laser colours are set, it also draws a 3-pixel line across the middle in the next
 * colour. Each laser frame schedules a redraw of just the frame area after ANIMATION_DELAY, so the
 * colours cycle while the view is shown; with no colours set, no redraw is scheduled.
 */
package com.zenlero.digital.polaroid.android.mobile.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.journeyapps.barcodescanner.ViewfinderView;

/**
 * The scanner's viewfinder: a dimmed surround, corner marks in the frame colour and a laser line
 * that steps through its colours.
 */
public class QrView extends ViewfinderView {

    private int colorScanQr;
    /**
     * Empty by default, which turns off both the laser line and its animation.
     */
    private int[] laserLineColors = new int[0];
    /**
     * Advanced before drawing, so with three colours the line shows colours 1, 2, 0, 1, and so on.
     */
    private int laserIndex;

    public QrView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorScanQr(int color) {
        colorScanQr = color;
        invalidate();
    }

    public void setLaserLineColors(int[] colors) {
        laserLineColors = colors;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        refreshSizes();
        Rect frame = framingRect;
        // Until a framing rectangle exists, nothing is drawn, not even the mask.
        if (frame == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        paint.setColor(maskColor);
        // Top, left, right and bottom bands; the +1 offsets leave the frame's last column and row
        // at its right and bottom edges unshaded.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        // Corner arms are a tenth of the frame width and at least 4 px thick: a 600 px frame gives
        // arms of 60 and a thickness of max(4, 10) = 10, and a 200 px frame gives 20 and max(4, 3)
        // = 4.
        int length = frame.width() / 10;
        int thickness = Math.max(4, length / 6);
        paint.setColor(colorScanQr);
        canvas.drawRect(frame.left, frame.top, frame.left + length, frame.top + thickness, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + thickness, frame.top + length, paint);
        canvas.drawRect(frame.right - length, frame.top, frame.right, frame.top + thickness, paint);
        canvas.drawRect(frame.right - thickness, frame.top, frame.right, frame.top + length, paint);
        canvas.drawRect(frame.left, frame.bottom - thickness, frame.left + length, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - length, frame.left + thickness, frame.bottom, paint);
        canvas.drawRect(frame.right - length, frame.bottom - thickness, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - thickness, frame.bottom - length, frame.right, frame.bottom, paint);

        if (laserLineColors.length > 0) {
            // The modulo wraps the index back to 0 after the last colour, and also brings it into
            // range when a shorter colour array is set.
            laserIndex = (laserIndex + 1) % laserLineColors.length;
            paint.setColor(laserLineColors[laserIndex]);
            int middle = frame.height() / 2 + frame.top;
            // The line spans from 1 px above the middle to 2 px below it, so it is 3 px tall.
            canvas.drawRect(frame.left + 2, middle - 1, frame.right - 1, middle + 2, paint);
            // Only the frame area is invalidated, so the mask and corners outside it are not
            // redrawn by the animation.
            postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
        }
    }
}
