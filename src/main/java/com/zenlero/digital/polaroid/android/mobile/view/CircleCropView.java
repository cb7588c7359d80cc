/*
 * Draws a translucent black overlay over the whole view with a circular hole cut out of it,
 * marking a circular crop area over whatever is underneath. Height is measured from the width spec
 * so the view stays square, and the circle is inset from the edges by CIRCLE_MARGIN.
 */
package com.zenlero.digital.polaroid.android.mobile.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

public class CircleCropView extends View {

    // 绘画园的边框
    public final int CIRCLE_MARGIN = 50;

    public CircleCropView(Context context) {
        super(context);
    }

    public CircleCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CircleCropView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height spec makes the view as tall as it is wide.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        Path path = new Path();
        Rect rect = new Rect();
        getDrawingRect(rect);
        // For a view 400 px wide: 400/2 - 50 = 150, so the radius is 150 and the centre is at
        // (200, 200) in the drawing rect.
        int rx = rect.width()/2 - CIRCLE_MARGIN;
        int ry = rect.width()/2 - CIRCLE_MARGIN;
        float radius = Math.min(rx, ry);
        //画圆形
        path.addCircle(rect.left + radius + CIRCLE_MARGIN, rect.top + radius + CIRCLE_MARGIN, radius, Path.Direction.CW);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setARGB(0x97,0x00,0x00,0x00);
        // DIFFERENCE 差异:取两个图像的差异部分
        canvas.clipPath(path, Region.Op.DIFFERENCE);  //保存两个图形的差集部分
        canvas.drawRect(rect, paint);  //画矩形
        canvas.restore();
    }


}
