/*
 * Inflates or wraps the activity_preview_crop layout and holds typed references to its button,
 * toolbar and photo view, so callers do not repeat lookups. Both inflate overloads lead into bind.
 * bind looks up each required child under the root and builds the immutable holder only when all
 * three are found. The root must be a ConstraintLayout, since bind casts it.
 */
package com.zenlero.digital.polaroid.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.view.CustomToolbar;
import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityPreviewCropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CustomToolbar ctbTitle;

  @NonNull
  public final PhotoView pvPhoto;

  private ActivityPreviewCropBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull CustomToolbar ctbTitle, @NonNull PhotoView pvPhoto) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ctbTitle = ctbTitle;
    this.pvPhoto = pvPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout's own root and not the
    // parent. A non-null parent still supplies layout params, and attaching is done by hand
    // afterwards.
    View root = inflater.inflate(R.layout.activity_preview_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewCropBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so breaking out of this block leaves id holding
    // the first missing view. With btn_ok present but ctb_title absent, the message names
    // ctb_title.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ctb_title;
      CustomToolbar ctbTitle = rootView.findViewById(id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.pv_photo;
      PhotoView pvPhoto = rootView.findViewById(id);
      if (pvPhoto == null) {
        break missingId;
      }

      return new ActivityPreviewCropBinding((ConstraintLayout) rootView, btnOk, ctbTitle, pvPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
