/*
 * Binds the activity_notification layout to a custom toolbar, a RecyclerView and a
 * SwipeRefreshLayout under a ConstraintLayout root. inflate creates the tree and passes its root
 * to bind. bind finds the three views by id in that order and throws on the first one absent, so
 * an instance exists only when all three are present.
 */
package com.zenlero.digital.polaroid.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.view.CustomToolbar;

public final class ActivityNotificationBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; bind casts it to ConstraintLayout, so that is the
   * class the layout's top element must have.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar ctbTitle;

  @NonNull
  public final RecyclerView recycleNotify;

  @NonNull
  public final SwipeRefreshLayout srlNotify;

  private ActivityNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar ctbTitle, @NonNull RecyclerView recycleNotify,
      @NonNull SwipeRefreshLayout srlNotify) {
    this.rootView = rootView;
    this.ctbTitle = ctbTitle;
    this.recycleNotify = recycleNotify;
    this.srlNotify = srlNotify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not the parent; the
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      // A null parent here raises NullPointerException, so attaching requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id before searching, so whichever lookup fails is the id the error
    // message reports.
    missingId: {
      id = R.id.ctb_title;
      CustomToolbar ctbTitle = rootView.findViewById(id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.recycle_notify;
      RecyclerView recycleNotify = rootView.findViewById(id);
      if (recycleNotify == null) {
        break missingId;
      }

      id = R.id.srl_notify;
      SwipeRefreshLayout srlNotify = rootView.findViewById(id);
      if (srlNotify == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityNotificationBinding((ConstraintLayout) rootView, ctbTitle, recycleNotify,
          srlNotify);
    }
    // Converts the failing id to its resource name so the message names the absent view rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
