/*
 * Supplies layout_error as the view of a LoadSir page state that CustomApplication registers at
 * startup.
 */
package com.zenlero.digital.polaroid.android.mobile.callback;

import com.kingja.loadsir.callback.Callback;
import com.zenlero.digital.polaroid.android.mobile.R;

public class ErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_error;
    }
}
