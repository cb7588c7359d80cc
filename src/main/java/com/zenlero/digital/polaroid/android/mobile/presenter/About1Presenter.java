/*
 * Adds nothing to BasePresenter; it only ties the base presenter to the About1Contract view and
 * presenter types.
 */
package com.zenlero.digital.polaroid.android.mobile.presenter;

import com.zenlero.digital.photoframe.android.base.presenter.BasePresenter;
import com.zenlero.digital.polaroid.android.mobile.contract.About1Contract;

public class About1Presenter extends BasePresenter<About1Contract.View> implements About1Contract.Presenter {

}
