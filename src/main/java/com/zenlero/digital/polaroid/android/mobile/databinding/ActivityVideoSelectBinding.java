/*
 * Supplies typed references to the toolbar, progress bar, RecyclerView and error text view of the
 * activity_video_select layout. Every instance is created through bind, either from one of the
 * inflate methods or from a caller holding a root view. bind fetches the four children in order
 * and either returns a holder with all of them or throws NullPointerException carrying the
 * resource name of the first one absent.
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

public final class ActivityVideoSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar ctbTitle;

  /**
   * Declared as the framework ProgressBar, so a layout element of a ProgressBar subclass also
   * binds.
   */
  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RecyclerView recycleVideoSelect;

  @NonNull
  public final TextView tvError;

  private ActivityVideoSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar ctbTitle, @NonNull ProgressBar pbProgress,
      @NonNull RecyclerView recycleVideoSelect, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.ctbTitle = ctbTitle;
    this.pbProgress = pbProgress;
    this.recycleVideoSelect = recycleVideoSelect;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind expects. The addView
    // below performs any requested attachment.
    View root = inflater.inflate(R.layout.activity_video_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so after a break id identifies the failing view:
    // pb_progress if ctb_title resolved but pb_progress did not.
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

      id = R.id.recycle_video_select;
      RecyclerView recycleVideoSelect = rootView.findViewById(id);
      if (recycleVideoSelect == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      return new ActivityVideoSelectBinding((ConstraintLayout) rootView, ctbTitle, pbProgress,
          recycleVideoSelect, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
