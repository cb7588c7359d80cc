/*
 * Fills the four view fields of VideoSelectActivity by resource id and nulls them again on unbind.
 * Each lookup requires the view to exist and to have the declared type, and fails with an
 * exception naming the field otherwise. unbind may be called only once per binding.
 */
package com.zenlero.digital.polaroid.android.mobile.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.view.CustomToolbar;

public class VideoSelectActivity_ViewBinding implements Unbinder {
  private VideoSelectActivity target;

  public VideoSelectActivity_ViewBinding(VideoSelectActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VideoSelectActivity_ViewBinding(VideoSelectActivity target, View source) {
    this.target = target;

    // Fails if R.id.ctb_title is missing or is not a CustomToolbar; the quoted field name appears
    // in that error message.
    target.mCtb_title = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'mCtb_title'", CustomToolbar.class);
    target.mRecycle_video_select = Utils.findRequiredViewAsType(source, R.id.recycle_video_select, "field 'mRecycle_video_select'", RecyclerView.class);
    target.mPb_progress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mPb_progress'", ProgressBar.class);
    target.mTv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTv_error'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoSelectActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCtb_title = null;
    target.mRecycle_video_select = null;
    target.mPb_progress = null;
    target.mTv_error = null;
  }
}
