/*
 * Connects a MainActivity's view fields to views found by id and sends clicks on four container
 * views to the activity's one onClick method, then undoes both in unbind. The one-argument
 * constructor searches the window's decor view, while the two-argument one searches any given
 * source view. Each required lookup fails with an exception naming the field or method when the id
 * is absent or the view has the wrong type. Views that get a click listener are also kept in this
 * object's own fields, because unbind must clear their listeners after the activity's fields are
 * nulled.
 */
package com.zenlero.digital.polaroid.android.mobile.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlero.digital.polaroid.android.mobile.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * Each of these four holds a clickable view so that unbind can remove its listener. The last
     * one, for cl_notification, is the only reference to that view, since the activity has no
     * field for it.
     */
    private View view7f080073;
    private View view7f080076;
    private View view7f080071;
    private View view7f080078;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.mIv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIv_logo'", ImageView.class);
        target.mTv_app_name = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTv_app_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_album, "field 'mCl_album' and method 'onClick'");
        target.mCl_album = Utils.castView(view, R.id.cl_album, "field 'mCl_album'", ConstraintLayout.class);
        view7f080073 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_link_frames, "field 'mCl_link_frames' and method 'onClick'");
        target.mCl_link_frames = Utils.castView(view, R.id.cl_link_frames, "field 'mCl_link_frames'", ConstraintLayout.class);
        view7f080076 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_about, "field 'mCl_about' and method 'onClick'");
        target.mCl_about = Utils.castView(view, R.id.cl_about, "field 'mCl_about'", ConstraintLayout.class);
        view7f080071 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTv_version'", TextView.class);
        target.mIv_new_notice = Utils.findRequiredViewAsType(source, R.id.iv_new_notice, "field 'mIv_new_notice'", ImageView.class);
        // cl_notification is looked up only for its click, so no activity field is set and the
        // view is kept solely in view7f080078.
        view = Utils.findRequiredView(source, R.id.cl_notification, "method 'onClick'");
        view7f080078 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // target is nulled before the fields are cleared. As a result the first call passes this
        // check and any later call throws here, before it can touch fields that are already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIv_logo = null;
        target.mTv_app_name = null;
        target.mCl_album = null;
        target.mCl_link_frames = null;
        target.mCl_about = null;
        target.mTv_version = null;
        target.mIv_new_notice = null;

        // The anonymous listeners capture target, so removing them stops the views from keeping
        // the activity reachable.
        view7f080073.setOnClickListener(null);
        view7f080073 = null;
        view7f080076.setOnClickListener(null);
        view7f080076 = null;
        view7f080071.setOnClickListener(null);
        view7f080071 = null;
        view7f080078.setOnClickListener(null);
        view7f080078 = null;
    }
}
