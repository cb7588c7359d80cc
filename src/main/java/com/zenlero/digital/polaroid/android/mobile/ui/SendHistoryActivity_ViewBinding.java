/*
 * Binds the toolbar and RecyclerView fields of SendHistoryActivity to views found by id under a
 * source view, then clears them on unbind.
 */
package com.zenlero.digital.polaroid.android.mobile.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.view.CustomToolbar;

public class SendHistoryActivity_ViewBinding implements Unbinder {
  private SendHistoryActivity target;

  public SendHistoryActivity_ViewBinding(SendHistoryActivity target) {
    // Falls back to the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SendHistoryActivity_ViewBinding(SendHistoryActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes this lookup fail with an error that names the field.
    target.mCtb_title = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'mCtb_title'", CustomToolbar.class);
    target.mRecycle_history = Utils.findRequiredViewAsType(source, R.id.recycle_history, "field 'mRecycle_history'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SendHistoryActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCtb_title = null;
    target.mRecycle_history = null;
  }
}
