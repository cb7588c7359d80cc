/*
 * Connects the four @BindView fields of AudioSelectActivity to their views and disconnects them
 * again. The one-argument constructor uses the window's decor view as the search root. The
 * two-argument constructor looks up each id under that root. unbind nulls the fields and can
 * succeed only once.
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

public class AudioSelectActivity_ViewBinding implements Unbinder {
  private AudioSelectActivity target;

  public AudioSelectActivity_ViewBinding(AudioSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AudioSelectActivity_ViewBinding(AudioSelectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error message.
    target.mCtb_title = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'mCtb_title'", CustomToolbar.class);
    target.mRecycle_audio_select = Utils.findRequiredViewAsType(source, R.id.recycle_audio_select, "field 'mRecycle_audio_select'", RecyclerView.class);
    target.mPb_progress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mPb_progress'", ProgressBar.class);
    target.mTv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTv_error'", TextView.class);
  }

  @Override
  public void unbind() {
    AudioSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind hit the exception above.
    this.target = null;

    target.mCtb_title = null;
    target.mRecycle_audio_select = null;
    target.mPb_progress = null;
    target.mTv_error = null;
  }
}
