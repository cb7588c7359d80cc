/*
 * Keeps the last toast in a static field so cancelToast can hide it; both show methods build the
 * toast from the context held by ContextManager.
 */
package com.zenlero.digital.polaroid.android.mobile.utils;

import android.widget.Toast;

import com.zenlero.digital.polaroid.android.mobile.manager.ContextManager;

/**
 * One short toast at a time, shown with the application context.
 */
public class ToastUtils {

    private static Toast toast;

    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
            // Cleared so a second cancel does nothing.
            toast = null;
        }
    }

    public static void showShortToast(int resId) {
        // Resolves the string resource, then shows it like any other text.
        showShortToast(ContextManager.get().getContext().getString(resId));
    }

    public static void showShortToast(String text) {
        toast = Toast.makeText(ContextManager.get().getContext(), text, Toast.LENGTH_SHORT);
        toast.show();
    }
}
