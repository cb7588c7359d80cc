/*
 * Binds the activity_preview layout: a Banner from the com.youth.banner library, a toolbar, an
 * image view and a RecyclerView under a ConstraintLayout root. inflate builds the view tree and
 * forwards its root to bind. bind looks up the four views by id and throws on the first one
 * missing, so the private constructor is reached only with all of them present.
 */
package com.zenlero.digital.polaroid.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.view.CustomToolbar;
import com.youth.banner.Banner;

public final class ActivityPreviewBinding implements ViewBinding {
  /**
   * Returned by getRoot and otherwise private. It is a ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CustomToolbar ctbTitle;

  @NonNull
  public final ImageView ivCrop;

  @NonNull
  public final RecyclerView recycleTab;

  private ActivityPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull CustomToolbar ctbTitle, @NonNull ImageView ivCrop,
      @NonNull RecyclerView recycleTab) {
    this.rootView = rootView;
    this.banner = banner;
    this.ctbTitle = ctbTitle;
    this.ivCrop = ivCrop;
    this.recycleTab = recycleTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left unattached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root, which bind requires; the parent, if
    // any, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent, or this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks banner, ctb_title, iv_crop and recycle_tab in that order. The first absent one exits
    // the block to the error path.
    missingId: {
      id = R.id.banner;
      // The view under this id must be a Banner; findViewById's result is cast to the variable's
      // type, so a different class throws ClassCastException.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ctb_title;
      CustomToolbar ctbTitle = rootView.findViewById(id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.iv_crop;
      ImageView ivCrop = rootView.findViewById(id);
      if (ivCrop == null) {
        break missingId;
      }

      id = R.id.recycle_tab;
      RecyclerView recycleTab = rootView.findViewById(id);
      if (recycleTab == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityPreviewBinding((ConstraintLayout) rootView, banner, ctbTitle, ivCrop,
          recycleTab);
    }
    // Names the missing view by its full resource name, taken from the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
