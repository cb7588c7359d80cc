/*
 * Binds the activity_video_edit layout to nine typed views: two FrameLayouts, an ImageView, a
 * LinearLayout, a RecyclerView, three TextViews and a VideoView. The inflate methods create the
 * view tree and hand it to bind, which can also be called directly on an existing root. bind
 * checks every child in a fixed order and builds the holder only when all nine exist. A layout
 * edit that drops or renames any of these ids therefore shows up as an exception at bind time
 * rather than as a null field later.
 */
package com.zenlero.digital.polaroid.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenlero.digital.polaroid.android.mobile.R;

public final class ActivityVideoEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView ivPosition;

  @NonNull
  public final LinearLayout llSeekBar;

  @NonNull
  public final RecyclerView recycleFrame;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final VideoView videoPreview;

  /**
   * Private so instances come only from bind, after every argument has been checked against null.
   */
  private ActivityVideoEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBottom, @NonNull FrameLayout flVideo, @NonNull ImageView ivPosition,
      @NonNull LinearLayout llSeekBar, @NonNull RecyclerView recycleFrame,
      @NonNull TextView tvCancel, @NonNull TextView tvSave, @NonNull TextView tvSecond,
      @NonNull VideoView videoPreview) {
    this.rootView = rootView;
    this.flBottom = flBottom;
    this.flVideo = flVideo;
    this.ivPosition = ivPosition;
    this.llSeekBar = llSeekBar;
    this.recycleFrame = recycleFrame;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvSecond = tvSecond;
    this.videoPreview = videoPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's root, which is what bind needs. When a
    // parent is given it still shapes the root's layout params, and attachToParent adds the root
    // to it afterwards.
    View root = inflater.inflate(R.layout.activity_video_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoEditBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order from fl_bottom to video_preview, and the first null breaks out.
    // With tv_save and tv_second both missing, the error names tv_save.
    missingId: {
      id = R.id.fl_bottom;
      FrameLayout flBottom = rootView.findViewById(id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = rootView.findViewById(id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.iv_position;
      ImageView ivPosition = rootView.findViewById(id);
      if (ivPosition == null) {
        break missingId;
      }

      id = R.id.ll_seek_bar;
      LinearLayout llSeekBar = rootView.findViewById(id);
      if (llSeekBar == null) {
        break missingId;
      }

      id = R.id.recycle_frame;
      RecyclerView recycleFrame = rootView.findViewById(id);
      if (recycleFrame == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      // Looked up last, so a missing video_preview is reported only after all eight other views
      // were found.
      id = R.id.video_preview;
      VideoView videoPreview = rootView.findViewById(id);
      if (videoPreview == null) {
        break missingId;
      }

      return new ActivityVideoEditBinding((ConstraintLayout) rootView, flBottom, flVideo, ivPosition,
          llSeekBar, recycleFrame, tvCancel, tvSave, tvSecond, videoPreview);
    }
    // Builds the message from the resource entry name of the failed id, so the exception
    // identifies the layout child by its XML name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
