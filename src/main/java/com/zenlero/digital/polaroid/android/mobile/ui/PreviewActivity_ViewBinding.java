/*
 * Binds PreviewActivity's banner, toolbar, thumbnail strip and crop button by id and forwards
 * crop-button clicks to the activity's onClick. Unbind sets those four fields to null, removes the
 * click listener and throws IllegalStateException if it was already called.
 */
package com.zenlero.digital.polaroid.android.mobile.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.view.CustomToolbar;
import com.youth.banner.Banner;

public class PreviewActivity_ViewBinding implements Unbinder {
  private PreviewActivity target;

  /**
   * Kept only so that unbind can detach the crop button's listener.
   */
  private View view7f0800e6;

  public PreviewActivity_ViewBinding(PreviewActivity target) {
    // Searches from the window's decor view, so all four ids must be present in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PreviewActivity_ViewBinding(PreviewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // is not the declared class.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mCtb_title = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'mCtb_title'", CustomToolbar.class);
    target.mRecycle_tab = Utils.findRequiredViewAsType(source, R.id.recycle_tab, "field 'mRecycle_tab'", RecyclerView.class);
    View view;
    // Looked up as a plain View first because it serves as both the ImageView field and the click
    // source.
    view = Utils.findRequiredView(source, R.id.iv_crop, "field 'mIv_crop' and method 'onClick'");
    target.mIv_crop = Utils.castView(view, R.id.iv_crop, "field 'mIv_crop'", ImageView.class);
    view7f0800e6 = view;
    // Debounced, so a rapid double tap opens the crop screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeat unbind fails at the check above.
    this.target = null;

    target.mBanner = null;
    target.mCtb_title = null;
    target.mRecycle_tab = null;
    target.mIv_crop = null;

    // The listener is removed before the reference is dropped, so the crop button no longer calls
    // into the activity.
    view7f0800e6.setOnClickListener(null);
    view7f0800e6 = null;
  }
}
