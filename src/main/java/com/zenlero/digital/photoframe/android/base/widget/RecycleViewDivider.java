/*
 * Draws a divider in one colour and at a fixed thickness after list items. getItemOffsets reserves
 * the space beside each child, and onDraw paints a rectangle into that same space. Both methods
 * decide per child through hasLine. They must agree, or a line would be painted over content or
 * leave an empty gap.
 */
package com.zenlero.digital.photoframe.android.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of one colour between the items of a list. HORIZONTAL draws a line under each item,
 * VERTICAL a line to the right of each item; lastLine also draws it after the last item.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int orientation;
    /**
     * Thickness of the divider in pixels, used both as the reserved offset and as the depth of the
     * drawn rectangle.
     */
    private final int height;
    private final boolean lastLine;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecycleViewDivider(Context context, int orientation, int height, int color, boolean lastLine) {
        this.orientation = orientation;
        this.height = height;
        this.lastLine = lastLine;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    private boolean hasLine(View view, RecyclerView parent) {
        // The position comes from the adapter. With 5 items, the child at position 4 gets no line
        // unless lastLine is set. With no adapter the count is 0, so only lastLine can give a
        // line.
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        return lastLine || position < count - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!hasLine(view, parent)) {
            // No space is reserved here, which matches onDraw skipping this child.
            outRect.set(0, 0, 0, 0);
        } else if (orientation == RecyclerView.HORIZONTAL) {
            // HORIZONTAL reserves height pixels below the item, and the other orientation reserves
            // them to its right.
            outRect.set(0, 0, 0, height);
        } else {
            outRect.set(0, 0, height, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are visited, so lines are painted just for the items on screen.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasLine(child, parent)) {
                continue;
            }
            if (orientation == RecyclerView.HORIZONTAL) {
                // A child spanning y 0 to 100 with height 2 gets a rectangle filling y 100 to 102
                // across its width, inside the reserved offset.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + height, child.getBottom(), paint);
            }
        }
    }
}
