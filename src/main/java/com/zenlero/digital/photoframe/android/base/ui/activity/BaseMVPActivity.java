package com.zenlero.digital.photoframe.android.base.ui.activity;

import android.os.Bundle;

import com.zenlero.digital.photoframe.android.base.presenter.BasePresenter;

/**
 * A screen with a presenter: the presenter is created and given this view before init runs, and
 * loses the view when the screen is destroyed.
 */
public abstract class BaseMVPActivity<P extends BasePresenter> extends BaseAppCompatActivity {

    protected P mPresenter;

    protected abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
