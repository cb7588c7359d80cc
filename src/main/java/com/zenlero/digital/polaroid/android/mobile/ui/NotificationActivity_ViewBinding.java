/*
 * Assigns NotificationActivity's toolbar, refresh layout and list fields from views found by id,
 * and nulls them again in unbind. The search covers the window's decor view unless another source
 * is given. No click listeners are set here, so unbind only clears fields, and a second call
 * throws IllegalStateException.
 */
package com.zenlero.digital.polaroid.android.mobile.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.view.CustomToolbar;

public class NotificationActivity_ViewBinding implements Unbinder {
    private NotificationActivity target;

    @UiThread
    public NotificationActivity_ViewBinding(NotificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent or the view has
        // another type.
        target.mCtb_title = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'mCtb_title'", CustomToolbar.class);
        target.mSrl_notify = Utils.findRequiredViewAsType(source, R.id.srl_notify, "field 'mSrl_notify'", SwipeRefreshLayout.class);
        target.mRecycle_notify = Utils.findRequiredViewAsType(source, R.id.recycle_notify, "field 'mRecycle_notify'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCtb_title = null;
        target.mSrl_notify = null;
        target.mRecycle_notify = null;
    }
}
