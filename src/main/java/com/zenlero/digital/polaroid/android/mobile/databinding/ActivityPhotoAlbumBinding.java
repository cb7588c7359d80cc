/*
 * Binds the activity_photo_album layout: a toolbar, a progress bar, a RecyclerView and an error
 * text view under a ConstraintLayout root. Both inflate overloads end in bind, which resolves the
 * four views by id. bind throws NullPointerException naming the first view not found, and
 * otherwise builds the instance through the private constructor, so each field of an instance is
 * non-null.
 */
package com.zenlero.digital.polaroid.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.view.CustomToolbar;

public final class ActivityPhotoAlbumBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is a ConstraintLayout because bind casts the inflated root to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar ctbTitle;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RecyclerView recycleAlbumSelect;

  @NonNull
  public final TextView tvError;

  private ActivityPhotoAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar ctbTitle, @NonNull ProgressBar pbProgress,
      @NonNull RecyclerView recycleAlbumSelect, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.ctbTitle = ctbTitle;
    this.pbProgress = pbProgress;
    this.recycleAlbumSelect = recycleAlbumSelect;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is this layout's root rather than the parent; bind
    // depends on that.
    View root = inflater.inflate(R.layout.activity_photo_album, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; a null one makes this line throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go in the order ctb_title, pb_progress, recycle_album_select, tv_error. If
    // pb_progress and tv_error were both absent, only pb_progress would be reported, because the
    // block is left at the first failure.
    missingId: {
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

      id = R.id.recycle_album_select;
      RecyclerView recycleAlbumSelect = rootView.findViewById(id);
      if (recycleAlbumSelect == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top-level view is not a ConstraintLayout.
      return new ActivityPhotoAlbumBinding((ConstraintLayout) rootView, ctbTitle, pbProgress,
          recycleAlbumSelect, tvError);
    }
    // The id still holds the value from the failed lookup, and its resource name becomes part of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
