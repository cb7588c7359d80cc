/*
 * Stand-in for LoadSir (com.kingja.loadsir), which is served nowhere: the members the app calls.
 * A Callback is one state page (loading, empty, error) shown in place of a registered view.
 */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    /** The layout of this page. */
    protected abstract int onCreateView();

    /** true when a tap on this page is handled here and no reload follows. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    public View createView(Context context) {
        return View.inflate(context, onCreateView(), null);
    }

    public boolean handlesTap(Context context, View view) {
        return onReloadEvent(context, view);
    }
}
