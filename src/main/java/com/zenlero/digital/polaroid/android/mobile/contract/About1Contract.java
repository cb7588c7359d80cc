/*
 * Empty view and presenter interfaces; they declare no methods, so implementing them adds no
 * obligations.
 */
package com.zenlero.digital.polaroid.android.mobile.contract;

public interface About1Contract {

    interface View {
    }

    interface Presenter {
    }
}
