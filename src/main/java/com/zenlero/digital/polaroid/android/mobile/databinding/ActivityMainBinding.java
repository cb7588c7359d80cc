/*
 * Holds direct references to the views of the activity_main layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the layout's view tree and hands its
 * root to bind. bind resolves all twenty-one child views by resource id and passes them, with the
 * root cast to ConstraintLayout, to the private constructor. Because the constructor is private
 * and bind calls it only after every lookup succeeds, each public view field of an instance is
 * non-null. The root itself is reachable only through getRoot.
 */
package com.zenlero.digital.polaroid.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlero.digital.polaroid.android.mobile.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed only through getRoot. It is typed as
   * ConstraintLayout because bind casts the root to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and assigned once in the constructor. It holds the view that
   * bind found under the matching id somewhere inside the root.
   */
  @NonNull
  public final ConstraintLayout clAbout;

  @NonNull
  public final ConstraintLayout clAlbum;

  @NonNull
  public final ConstraintLayout clLinkFrames;

  @NonNull
  public final ConstraintLayout clNotification;

  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final ImageView ivAboutNex;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivAlbumNext;

  @NonNull
  public final ImageView ivLinkFrames;

  @NonNull
  public final ImageView ivLinkFramesNex;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivNewNotice;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivNotificationNex;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvLinkFrames;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvVersion;

  /**
   * Only bind calls this, and only after checking every argument against null, so the non-null
   * annotations hold for any instance that exists.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clAbout,
      @NonNull ConstraintLayout clAlbum, @NonNull ConstraintLayout clLinkFrames,
      @NonNull ConstraintLayout clNotification, @NonNull ImageView ivAbout,
      @NonNull ImageView ivAboutNex, @NonNull ImageView ivAlbum, @NonNull ImageView ivAlbumNext,
      @NonNull ImageView ivLinkFrames, @NonNull ImageView ivLinkFramesNex,
      @NonNull ImageView ivLogo, @NonNull ImageView ivNewNotice, @NonNull ImageView ivNotification,
      @NonNull ImageView ivNotificationNex, @NonNull LinearLayout llAction,
      @NonNull TextView tvAbout, @NonNull TextView tvAlbum, @NonNull TextView tvAppName,
      @NonNull TextView tvLinkFrames, @NonNull TextView tvNotification,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.clAbout = clAbout;
    this.clAlbum = clAlbum;
    this.clLinkFrames = clLinkFrames;
    this.clNotification = clNotification;
    this.ivAbout = ivAbout;
    this.ivAboutNex = ivAboutNex;
    this.ivAlbum = ivAlbum;
    this.ivAlbumNext = ivAlbumNext;
    this.ivLinkFrames = ivLinkFrames;
    this.ivLinkFramesNex = ivLinkFramesNex;
    this.ivLogo = ivLogo;
    this.ivNewNotice = ivNewNotice;
    this.ivNotification = ivNotification;
    this.ivNotificationNex = ivNotificationNex;
    this.llAction = llAction;
    this.tvAbout = tvAbout;
    this.tvAlbum = tvAlbum;
    this.tvAppName = tvAppName;
    this.tvLinkFrames = tvLinkFrames;
    this.tvNotification = tvNotification;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a container, so any
    // layout_ attributes on the layout's top element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent only supplies the root's layout
    // parameters and inflate returns the layout's own root rather than the parent. bind needs that
    // root; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException, so callers
      // that ask to attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, not only one made by inflate. Lookups run in a
   * fixed order and stop at the first id whose view is absent. For example, if both tv_about and
   * tv_version were missing, the exception would name only tv_about, since it is checked first.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it, skipping
    // the constructor. The method returns normally only from inside the block, and `id` always
    // holds the id last looked up.
    missingId: {
      id = R.id.cl_about;
      // findViewById also checks the root view itself and descends through its children, returning
      // the first view with this id.
      ConstraintLayout clAbout = rootView.findViewById(id);
      if (clAbout == null) {
        break missingId;
      }

      id = R.id.cl_album;
      ConstraintLayout clAlbum = rootView.findViewById(id);
      if (clAlbum == null) {
        break missingId;
      }

      id = R.id.cl_link_frames;
      ConstraintLayout clLinkFrames = rootView.findViewById(id);
      if (clLinkFrames == null) {
        break missingId;
      }

      id = R.id.cl_notification;
      ConstraintLayout clNotification = rootView.findViewById(id);
      if (clNotification == null) {
        break missingId;
      }

      id = R.id.iv_about;
      ImageView ivAbout = rootView.findViewById(id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.iv_about_nex;
      ImageView ivAboutNex = rootView.findViewById(id);
      if (ivAboutNex == null) {
        break missingId;
      }

      id = R.id.iv_album;
      ImageView ivAlbum = rootView.findViewById(id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_album_next;
      ImageView ivAlbumNext = rootView.findViewById(id);
      if (ivAlbumNext == null) {
        break missingId;
      }

      id = R.id.iv_link_frames;
      ImageView ivLinkFrames = rootView.findViewById(id);
      if (ivLinkFrames == null) {
        break missingId;
      }

      id = R.id.iv_link_frames_nex;
      ImageView ivLinkFramesNex = rootView.findViewById(id);
      if (ivLinkFramesNex == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_new_notice;
      ImageView ivNewNotice = rootView.findViewById(id);
      if (ivNewNotice == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      ImageView ivNotification = rootView.findViewById(id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.iv_notification_nex;
      ImageView ivNotificationNex = rootView.findViewById(id);
      if (ivNotificationNex == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = rootView.findViewById(id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = rootView.findViewById(id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = rootView.findViewById(id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_link_frames;
      TextView tvLinkFrames = rootView.findViewById(id);
      if (tvLinkFrames == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = rootView.findViewById(id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a ConstraintLayout; a root of any other
      // class makes it throw ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, clAbout, clAlbum, clLinkFrames,
          clNotification, ivAbout, ivAboutNex, ivAlbum, ivAlbumNext, ivLinkFrames, ivLinkFramesNex,
          ivLogo, ivNewNotice, ivNotification, ivNotificationNex, llAction, tvAbout, tvAlbum,
          tvAppName, tvLinkFrames, tvNotification, tvVersion);
    }
    // Turns the numeric id of the failed lookup into its full resource name, of the form
    // package:type/entry, so the message names the absent view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout lacking one of these views is caught when binding, instead of
    // leaving a null field to fail at some later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
