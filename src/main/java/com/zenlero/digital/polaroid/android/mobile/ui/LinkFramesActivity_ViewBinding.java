/*
 * Connects LinkFramesActivity's annotated fields to views in a layout and routes taps on btn_link
 * to its onClick. The one-argument constructor uses the window's decor view as the source, and
 * each lookup is required and cast to the field's type. unbind clears those fields and the button
 * listener, and a second call throws.
 */
package com.zenlero.digital.polaroid.android.mobile.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.view.CustomToolbar;

public class LinkFramesActivity_ViewBinding implements Unbinder {
  private LinkFramesActivity target;

  /**
   * Kept so unbind can detach the btn_link listener.
   */
  private View view7f08005b;

  public LinkFramesActivity_ViewBinding(LinkFramesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LinkFramesActivity_ViewBinding(final LinkFramesActivity target, View source) {
    this.target = target;

    View view;
    target.mCtb_title = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'mCtb_title'", CustomToolbar.class);
    target.mEt_frame_code = Utils.findRequiredViewAsType(source, R.id.et_frame_code, "field 'mEt_frame_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_link, "field 'mBtn_link' and method 'onClick'");
    target.mBtn_link = Utils.castView(view, R.id.btn_link, "field 'mBtn_link'", Button.class);
    view7f08005b = view;
    // A debounced listener, so rapid repeat taps do not each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecycle_frames = Utils.findRequiredViewAsType(source, R.id.recycle_frames, "field 'mRecycle_frames'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LinkFramesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCtb_title = null;
    target.mEt_frame_code = null;
    target.mBtn_link = null;
    target.mRecycle_frames = null;

    view7f08005b.setOnClickListener(null);
    view7f08005b = null;
  }
}
