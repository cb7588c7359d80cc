/*
 * Writes info-level lines to the Android log, and a null message is logged as the text "null".
 */
package com.zenlero.digital.photoframe.android.base.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "PhotoFrame";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
