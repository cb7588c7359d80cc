/*
 * Binds the crop screen's views for ButterKnife. It finds the toolbar, photo view and confirm
 * button under a root view, writes them into the activity's fields, and sends confirm clicks to
 * the activity's onClick through a debouncing listener; unbind reverses this and may run only
 * once.
 */
package com.zenlero.digital.polaroid.android.mobile.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.view.CustomToolbar;
import com.github.chrisbanes.photoview.PhotoView;

public class PreviewCropActivity_ViewBinding implements Unbinder {
  private PreviewCropActivity target;

  private View btnOkView;

  public PreviewCropActivity_ViewBinding(PreviewCropActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PreviewCropActivity_ViewBinding(final PreviewCropActivity target, View source) {
    this.target = target;

    View view;
    target.mCtb_title = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'mCtb_title'", CustomToolbar.class);
    target.mPv_photo = Utils.findRequiredViewAsType(source, R.id.pv_photo, "field 'mPv_photo'", PhotoView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mBtn_ok' and method 'onClick'");
    target.mBtn_ok = Utils.castView(view, R.id.btn_ok, "field 'mBtn_ok'", Button.class);
    // Kept apart from the activity's field so unbind can still detach the listener after that
    // field is cleared.
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PreviewCropActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCtb_title = null;
    target.mPv_photo = null;
    target.mBtn_ok = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
