/*
 * Wraps the activity_send_history layout, exposing its toolbar and a RecyclerView. Both inflate
 * methods produce the root view and pass it to bind. bind finds the two children and throws if
 * either is absent; otherwise it returns an immutable holder whose getRoot yields that same root.
 */
package com.zenlero.digital.polaroid.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.view.CustomToolbar;

public final class ActivitySendHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbar ctbTitle;

  @NonNull
  public final RecyclerView recycleHistory;

  private ActivitySendHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbar ctbTitle, @NonNull RecyclerView recycleHistory) {
    this.rootView = rootView;
    this.ctbTitle = ctbTitle;
    this.recycleHistory = recycleHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching, which leaves the returned root
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_send_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Checks ctb_title before recycle_history. If both are missing, only ctb_title is reported,
    // since the first null ends the block.
    missingId: {
      id = R.id.ctb_title;
      CustomToolbar ctbTitle = rootView.findViewById(id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.recycle_history;
      RecyclerView recycleHistory = rootView.findViewById(id);
      if (recycleHistory == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded, so the constructor receives no null view.
      return new ActivitySendHistoryBinding((ConstraintLayout) rootView, ctbTitle, recycleHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
