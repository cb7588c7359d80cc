/*
 * Binds the activity_media_receive layout, whose root is a LinearLayout, to seven typed fields: a
 * title container, a text input, two images, a RecyclerView and two text views. inflate builds the
 * tree and forwards its root to bind. bind looks up each view by id and throws on the first one
 * not found, so the private constructor only ever receives a complete, non-null set.
 */
package com.zenlero.digital.polaroid.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenlero.digital.polaroid.android.mobile.R;

public final class ActivityMediaReceiveBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditText etSendText;

  @NonNull
  public final ImageView ivLog;

  @NonNull
  public final ImageView ivPhotos;

  @NonNull
  public final RecyclerView recycleFrame;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvSend;

  private ActivityMediaReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull EditText etSendText, @NonNull ImageView ivLog,
      @NonNull ImageView ivPhotos, @NonNull RecyclerView recycleFrame, @NonNull TextView tvBack,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.etSendText = etSendText;
    this.ivLog = ivLog;
    this.ivPhotos = ivPhotos;
    this.recycleFrame = recycleFrame;
    this.tvBack = tvBack;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes get no container to turn them
    // into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the layout's own root, which bind needs.
    // Attaching to the parent, when requested, happens separately on the next lines.
    View root = inflater.inflate(R.layout.activity_media_receive, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaReceiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run from cl_title to tv_send, and the first missing id ends the block, skipping the
    // constructor. If et_send_text and tv_send were both absent, the error would name
    // et_send_text.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.et_send_text;
      EditText etSendText = rootView.findViewById(id);
      if (etSendText == null) {
        break missingId;
      }

      id = R.id.iv_log;
      ImageView ivLog = rootView.findViewById(id);
      if (ivLog == null) {
        break missingId;
      }

      id = R.id.iv_photos;
      ImageView ivPhotos = rootView.findViewById(id);
      if (ivPhotos == null) {
        break missingId;
      }

      id = R.id.recycle_frame;
      RecyclerView recycleFrame = rootView.findViewById(id);
      if (recycleFrame == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityMediaReceiveBinding((LinearLayout) rootView, clTitle, etSendText, ivLog,
          ivPhotos, recycleFrame, tvBack, tvSend);
    }
    // Reports the missing view by its resource name, as package:type/entry, built from the id
    // recorded just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
