/*
 * Binds FramesActivity's fields and click handlers to the views of its layout. The constructor
 * finds each required view, stores it in the activity field, and on four controls sets a click
 * listener that forwards to FramesActivity.onClick. It must run after the content view is set,
 * because a missing id throws. unbind undoes the binding: it nulls the fields, removes the
 * listeners, and works only once.
 */
package com.zenlero.digital.polaroid.android.mobile.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.view.CustomToolbar;

public class FramesActivity_ViewBinding implements Unbinder {
  private FramesActivity target;

  private View ivAddPhotosView;
  private View tvSentHistoryView;
  private View ivBackView;
  private View tvBackView;

  /**
   * Uses the window's decor view as the root for all lookups.
   */
  public FramesActivity_ViewBinding(FramesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FramesActivity_ViewBinding(final FramesActivity target, View source) {
    this.target = target;

    target.mCtb_title = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'mCtb_title'", CustomToolbar.class);
    View view;
    // The description string is used only in the exception message when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_add_photos, "field 'mIv_add_photos' and method 'onClick'");
      target.mIv_add_photos = Utils.castView(view, R.id.iv_add_photos, "field 'mIv_add_photos'", ImageView.class);
      ivAddPhotosView = view;
      // DebouncingOnClickListener ignores a further click that arrives before the previous one has
      // been handled, which guards against double taps.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      view = Utils.findRequiredView(source, R.id.tv_sent_history, "field 'mTv_sent_history' and method 'onClick'");
      target.mTv_sent_history = Utils.castView(view, R.id.tv_sent_history, "field 'mTv_sent_history'", TextView.class);
      tvSentHistoryView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });

      target.mCl_normal = Utils.findRequiredViewAsType(source, R.id.cl_normal, "field 'mCl_normal'", ConstraintLayout.class);
    target.mCl_send = Utils.findRequiredViewAsType(source, R.id.cl_send, "field 'mCl_send'", ConstraintLayout.class);
    target.mEt_send_text = Utils.findRequiredViewAsType(source, R.id.et_send_text, "field 'mEt_send_text'", TextView.class);
    target.mRecycle_send = Utils.findRequiredViewAsType(source, R.id.recycle_send, "field 'mRecycle_send'", RecyclerView.class);
    target.mRecycle_frame = Utils.findRequiredViewAsType(source, R.id.recycle_frame, "field 'mRecycle_frame'", RecyclerView.class);



    // The back views have no activity field; they are kept here only so that unbind can remove
    // their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FramesActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCtb_title = null;
    target.mIv_add_photos = null;
    target.mTv_sent_history = null;
    target.mCl_normal = null;
    target.mCl_send = null;
    target.mEt_send_text = null;
    target.mRecycle_send = null;
    target.mRecycle_frame = null;
      // Removing the listeners drops their reference to the activity, so the views no longer keep
      // it alive.
      ivAddPhotosView.setOnClickListener(null);
      ivAddPhotosView = null;
      tvSentHistoryView.setOnClickListener(null);
      tvSentHistoryView = null;

      ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
