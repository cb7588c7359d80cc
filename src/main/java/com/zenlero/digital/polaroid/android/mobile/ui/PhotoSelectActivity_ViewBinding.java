/*
 * Binds PhotoSelectActivity's five view fields by id and routes clicks on the preview button to
 * the activity's onClick. The button view is kept in a field so that unbind can detach its
 * listener as well as set the activity's fields to null. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.zenlero.digital.polaroid.android.mobile.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.view.CustomToolbar;

public class PhotoSelectActivity_ViewBinding implements Unbinder {
  private PhotoSelectActivity target;

  /**
   * Holds the preview button only so that unbind can remove the click listener set below.
   */
  private View view7f08005d;

  public PhotoSelectActivity_ViewBinding(PhotoSelectActivity target) {
    // Searches from the window's decor view, so all five ids must be present in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoSelectActivity_ViewBinding(PhotoSelectActivity target, View source) {
    this.target = target;

    target.mCtb_title = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'mCtb_title'", CustomToolbar.class);
    target.mRecycle_photo_select = Utils.findRequiredViewAsType(source, R.id.recycle_photo_select, "field 'mRecycle_photo_select'", RecyclerView.class);
    target.mPb_progress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mPb_progress'", ProgressBar.class);
    target.mTv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTv_error'", TextView.class);
    View view;
    // Looked up as a plain View first, then cast, because the same view serves as both the Button
    // field and the click source.
    view = Utils.findRequiredView(source, R.id.btn_preview, "field 'mBtn_preview' and method 'onClick'");
    target.mBtn_preview = Utils.castView(view, R.id.btn_preview, "field 'mBtn_preview'", Button.class);
    view7f08005d = view;
    // DebouncingOnClickListener ignores a second click that follows quickly, so a rapid double tap
    // opens the preview once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Uses the constructor's target parameter; since unbind removes this listener, it no
        // longer fires once the fields are cleared.
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PhotoSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeat unbind fails at the check above.
    this.target = null;

    target.mCtb_title = null;
    target.mRecycle_photo_select = null;
    target.mPb_progress = null;
    target.mTv_error = null;
    target.mBtn_preview = null;

    // Removes the listener before the reference is dropped, so the button no longer calls into the
    // activity.
    view7f08005d.setOnClickListener(null);
    view7f08005d = null;
  }
}
