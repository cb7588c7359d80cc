/*
 * Writes info-level log lines under a fixed tag or a given one; a null message is logged as the
 * text null.
 */
package com.zenlero.digital.media.android.tmediapicke.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "TMediaPicker";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
