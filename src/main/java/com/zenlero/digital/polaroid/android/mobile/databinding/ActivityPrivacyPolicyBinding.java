/*
 * Holds the activity_privacy_policy layout's toolbar, web view and loading progress bar as final
 * fields checked for null. The two inflate methods create the layout and both delegate to bind,
 * which also serves callers who already have the root view. bind either returns a complete holder
 * or throws, so code using the fields never sees a partial binding.
 */
package com.zenlero.digital.polaroid.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.view.CustomToolbar;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar ctbTitle;

  @NonNull
  public final WebView mWebView;

  @NonNull
  public final ContentLoadingProgressBar pbLoading;

  private ActivityPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar ctbTitle, @NonNull WebView mWebView,
      @NonNull ContentLoadingProgressBar pbLoading) {
    this.rootView = rootView;
    this.ctbTitle = ctbTitle;
    this.mWebView = mWebView;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the layout's own root for bind. The optional parent only
    // contributes layout params until it is explicitly added below.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ctb_title;
      CustomToolbar ctbTitle = rootView.findViewById(id);
      if (ctbTitle == null) {
        break missingId;
      }

      // The id constant is mWebView, matching the XML id as written rather than a snake_case form,
      // so renaming it in the layout must be mirrored here.
      id = R.id.mWebView;
      WebView mWebView = rootView.findViewById(id);
      if (mWebView == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ContentLoadingProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      return new ActivityPrivacyPolicyBinding((ConstraintLayout) rootView, ctbTitle, mWebView,
          pbLoading);
    }
    // Only reached by a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
