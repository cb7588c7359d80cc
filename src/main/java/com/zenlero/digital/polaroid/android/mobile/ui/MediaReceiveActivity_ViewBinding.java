/*
 * Wires MediaReceiveActivity's fields to the views of its layout and routes taps on the back and
 * send views to the activity's onClick, then reverses both in unbind. Lookups run against the
 * window's decor view unless a source view is given. A missing or mistyped view raises an
 * exception that names the field. The two clickable views are also kept here so their listeners
 * can be removed later.
 */
package com.zenlero.digital.polaroid.android.mobile.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlero.digital.polaroid.android.mobile.R;

public class MediaReceiveActivity_ViewBinding implements Unbinder {
    private MediaReceiveActivity target;

    private View view7f0801f1;
    private View view7f08020b;

    @UiThread
    public MediaReceiveActivity_ViewBinding(MediaReceiveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MediaReceiveActivity_ViewBinding(final MediaReceiveActivity target, View source) {
        this.target = target;

        View view;
        // Both tap handlers wrap onClick in ButterKnife's debouncing listener, which drops a click
        // that arrives right after another one.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTv_back' and method 'onClick'");
        target.mTv_back = Utils.castView(view, R.id.tv_back, "field 'mTv_back'", TextView.class);
        view7f0801f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTv_send' and method 'onClick'");
        target.mTv_send = Utils.castView(view, R.id.tv_send, "field 'mTv_send'", TextView.class);
        view7f08020b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEt_send_text = Utils.findRequiredViewAsType(source, R.id.et_send_text, "field 'mEt_send_text'", TextView.class);
        target.mIv_photos = Utils.findRequiredViewAsType(source, R.id.iv_photos, "field 'mIv_photos'", ImageView.class);
        target.mRecycle_frame = Utils.findRequiredViewAsType(source, R.id.recycle_frame, "field 'mRecycle_frame'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MediaReceiveActivity target = this.target;
        // Because target is nulled first, a second unbind throws here instead of clearing views
        // that are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTv_back = null;
        target.mTv_send = null;
        target.mEt_send_text = null;
        target.mIv_photos = null;
        target.mRecycle_frame = null;

        // The listeners capture target, so they are removed to stop the views from holding the
        // activity.
        view7f0801f1.setOnClickListener(null);
        view7f0801f1 = null;
        view7f08020b.setOnClickListener(null);
        view7f08020b = null;
    }
}
