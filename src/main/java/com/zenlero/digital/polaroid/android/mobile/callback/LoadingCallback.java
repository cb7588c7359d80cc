/*
 * LoadSir page state showing layout_loading. It is registered as the default, so wrapped screens
 * open in it.
 */
package com.zenlero.digital.polaroid.android.mobile.callback;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.zenlero.digital.polaroid.android.mobile.R;

public class LoadingCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_loading;
    }

    /** A tap while loading starts no second load. */
    @Override
    protected boolean onReloadEvent(Context context, View view) {
        // Returning true marks the tap as handled, so LoadSir does not pass it on to the reload
        // listener.
        return true;
    }
}
