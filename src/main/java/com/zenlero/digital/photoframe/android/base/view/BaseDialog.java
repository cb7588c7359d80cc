package com.zenlero.digital.photoframe.android.base.view;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog whose views are built in the constructor, so setters can be called before show().
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(getContentViewLayoutID());
        initDialog();
        initListener();
        initData();
    }

    protected abstract int getContentViewLayoutID();

    protected void initDialog() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }
}
