/*
 * Gives the screen width in pixels and converts dp to pixels, rounding to nearest: 10 dp at
 * density 2.75 gives 27.5 + 0.5, which casts to 28.
 */
package com.zenlero.smallfunction.videoedit.util;

import android.content.Context;

public class UIUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
