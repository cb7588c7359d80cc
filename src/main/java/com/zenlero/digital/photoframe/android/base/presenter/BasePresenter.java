package com.zenlero.digital.photoframe.android.base.presenter;

/**
 * Holds the view of a screen while it lives; callbacks check mMvpView before using it.
 */
public class BasePresenter<V> {

    protected V mMvpView;

    public void attachView(V view) {
        mMvpView = view;
    }

    public void detachView() {
        mMvpView = null;
    }
}
