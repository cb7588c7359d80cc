/*
 * Binds the activity_photo_select layout: a preview button, a toolbar, a progress bar, a
 * RecyclerView and an error text view inside a ConstraintLayout root. inflate creates the tree and
 * passes its root to bind. bind fetches each of the five views by id, stopping with
 * NullPointerException at the first id it cannot find. Only a complete set reaches the private
 * constructor, so every public field of an instance is non-null.
 */
package com.zenlero.digital.polaroid.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.view.CustomToolbar;

public final class ActivityPhotoSelectBinding implements ViewBinding {
  /**
   * Private, with getRoot as its only accessor. Its type matches the cast bind applies to the
   * root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPreview;

  @NonNull
  public final CustomToolbar ctbTitle;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RecyclerView recyclePhotoSelect;

  @NonNull
  public final TextView tvError;

  /**
   * Reached only through bind, after all five lookups have succeeded.
   */
  private ActivityPhotoSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPreview, @NonNull CustomToolbar ctbTitle, @NonNull ProgressBar pbProgress,
      @NonNull RecyclerView recyclePhotoSelect, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnPreview = btnPreview;
    this.ctbTitle = ctbTitle;
    this.pbProgress = pbProgress;
    this.recyclePhotoSelect = recyclePhotoSelect;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout_ attributes have no
    // container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's root, not the parent. The
    // parent still decides which layout parameters the root gets.
    View root = inflater.inflate(R.layout.activity_photo_select, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise a NullPointerException
      // is thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go from btn_preview to tv_error. The first view not found breaks out of the block,
    // so with btn_preview and tv_error both absent only btn_preview is named.
    missingId: {
      id = R.id.btn_preview;
      Button btnPreview = rootView.findViewById(id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.ctb_title;
      CustomToolbar ctbTitle = rootView.findViewById(id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.recycle_photo_select;
      RecyclerView recyclePhotoSelect = rootView.findViewById(id);
      if (recyclePhotoSelect == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root view is a ConstraintLayout.
      return new ActivityPhotoSelectBinding((ConstraintLayout) rootView, btnPreview, ctbTitle,
          pbProgress, recyclePhotoSelect, tvError);
    }
    // Converts the failing id into a package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
