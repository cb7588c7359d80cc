/*
 * Binds the activity_privacy layout to nine typed view references: an accept button, two inner
 * constraint layouts, an image, a scroll view and four text views. Callers either inflate the
 * layout through one of the two inflate methods or hand an existing root to bind. Every path ends
 * in bind, which resolves all nine children in field order and fails on the first one it cannot
 * find. The resulting object only stores references and adds no behaviour of its own.
 */
package com.zenlero.digital.polaroid.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlero.digital.polaroid.android.mobile.R;

public final class ActivityPrivacyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same ConstraintLayout that
   * bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvLastUpdated;

  @NonNull
  public final TextView tvPrivacyText;

  private ActivityPrivacyBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAccept,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clTitle,
      @NonNull ImageView ivSelect, @NonNull ScrollView sv, @NonNull TextView tvAccept,
      @NonNull TextView tvAppVersion, @NonNull TextView tvLastUpdated,
      @NonNull TextView tvPrivacyText) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.clBottom = clBottom;
    this.clTitle = clTitle;
    this.ivSelect = ivSelect;
    this.sv = sv;
    this.tvAccept = tvAccept;
    this.tvAppVersion = tvAppVersion;
    this.tvLastUpdated = tvLastUpdated;
    this.tvPrivacyText = tvPrivacyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the inflated view detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so inflate returns the inflated root itself. When
    // attachToParent is true the view is added to parent afterwards, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared. Any null jumps past the return to the
    // error path, with id still set to the view that failed.
    missingId: {
      id = R.id.btn_accept;
      Button btnAccept = rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView sv = rootView.findViewById(id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = rootView.findViewById(id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = rootView.findViewById(id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_last_updated;
      TextView tvLastUpdated = rootView.findViewById(id);
      if (tvLastUpdated == null) {
        break missingId;
      }

      id = R.id.tv_privacy_text;
      TextView tvPrivacyText = rootView.findViewById(id);
      if (tvPrivacyText == null) {
        break missingId;
      }

      return new ActivityPrivacyBinding((ConstraintLayout) rootView, btnAccept, clBottom, clTitle,
          ivSelect, sv, tvAccept, tvAppVersion, tvLastUpdated, tvPrivacyText);
    }
    // getResourceName turns the numeric id into a readable package:id/entry name, so a missing
    // tv_app_version reports that entry name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
