/*
 * Connects PrivacyActivity to its layout for ButterKnife. Three text views are only looked up and
 * stored. The accept button, the select image and the accept text are each stored and given a
 * debouncing click listener that calls the activity's single onClick with the clicked view. Each
 * clickable view is also held here so unbind can remove its listener after clearing the activity's
 * fields; unbind works once and throws on a second call.
 */
package com.zenlero.digital.polaroid.android.mobile.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlero.digital.polaroid.android.mobile.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  private View btnAcceptView;

  private View ivSelectView;

  private View tvAcceptView;

  public PrivacyActivity_ViewBinding(PrivacyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a layout that lacks any of these ids stops binding with an
   * exception naming the field.
   */
  public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
    this.target = target;

    View view;
    target.mTv_app_version = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'mTv_app_version'", TextView.class);
    target.mTv_last_updated = Utils.findRequiredViewAsType(source, R.id.tv_last_updated, "field 'mTv_last_updated'", TextView.class);
    target.mTv_privacy_text = Utils.findRequiredViewAsType(source, R.id.tv_privacy_text, "field 'mTv_privacy_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_accept, "field 'mBtn_accept' and method 'onClick'");
    target.mBtn_accept = Utils.castView(view, R.id.btn_accept, "field 'mBtn_accept'", Button.class);
    btnAcceptView = view;
    // The debouncing listener lets a quick double tap on a bound view reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'mIv_select' and method 'onClick'");
    target.mIv_select = Utils.castView(view, R.id.iv_select, "field 'mIv_select'", ImageView.class);
    ivSelectView = view;
    // Calls the same onClick as the accept button, so the activity tells the views apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accept, "field 'mTv_accept' and method 'onClick'");
    target.mTv_accept = Utils.castView(view, R.id.tv_accept, "field 'mTv_accept'", TextView.class);
    tvAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv_app_version = null;
    target.mTv_last_updated = null;
    target.mTv_privacy_text = null;
    target.mBtn_accept = null;
    target.mIv_select = null;
    target.mTv_accept = null;

    // Listeners are removed after the fields are nulled, through the views held by this binder.
    btnAcceptView.setOnClickListener(null);
    btnAcceptView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    tvAcceptView.setOnClickListener(null);
    tvAcceptView = null;
  }
}
