/*
 * Binds the frames layout under a LinearLayout root and exposes eleven children: four
 * ConstraintLayout sections, the toolbar, an EditText, an ImageView, two RecyclerViews and two
 * TextViews. inflate creates the tree and always ends in bind. bind looks up each child once by
 * ID, in a fixed order, and stops at the first one missing, throwing with that ID's resource name.
 * A binding therefore exists only when every child was found, and since all fields are final, the
 * references never change after construction.
 */
package com.zenlero.digital.polaroid.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.view.CustomToolbar;

/**
 * Bindings for {@code activity_frames.xml} onto {@link LinearLayout}.
 */
public final class ActivityFramesBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to LinearLayout and returned by getRoot. Every other field
     * points to a descendant of it, or to this view itself if an ID matches the root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clAddPhotos;

    @NonNull
    public final ConstraintLayout clNormal;

    @NonNull
    public final ConstraintLayout clSelectedFramesPoint;

    @NonNull
    public final ConstraintLayout clSend;

    @NonNull
    public final CustomToolbar ctbTitle;

    @NonNull
    public final EditText etSendText;

    @NonNull
    public final ImageView ivAddPhotos;

    @NonNull
    public final RecyclerView recycleFrame;

    @NonNull
    public final RecyclerView recycleSend;

    @NonNull
    public final TextView tvAddPhotosPoint;

    @NonNull
    public final TextView tvSentHistory;

    private ActivityFramesBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clAddPhotos, @NonNull ConstraintLayout clNormal,
            @NonNull ConstraintLayout clSelectedFramesPoint, @NonNull ConstraintLayout clSend,
            @NonNull CustomToolbar ctbTitle, @NonNull EditText etSendText,
            @NonNull ImageView ivAddPhotos, @NonNull RecyclerView recycleFrame,
            @NonNull RecyclerView recycleSend, @NonNull TextView tvAddPhotosPoint,
            @NonNull TextView tvSentHistory) {
        this.rootView = rootView;
        this.clAddPhotos = clAddPhotos;
        this.clNormal = clNormal;
        this.clSelectedFramesPoint = clSelectedFramesPoint;
        this.clSend = clSend;
        this.ctbTitle = ctbTitle;
        this.etSendText = etSendText;
        this.ivAddPhotos = ivAddPhotos;
        this.recycleFrame = recycleFrame;
        this.recycleSend = recycleSend;
        this.tvAddPhotosPoint = tvAddPhotosPoint;
        this.tvSentHistory = tvSentHistory;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFramesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFramesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching through the inflater would change what inflate returns, so the inflater never
        // attaches and addView below does it by hand. A true attachToParent with a null parent
        // throws at addView.
        View view = inflater.inflate(R.layout.activity_frames, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityFramesBinding bind(@NonNull View view) {
        int id;
        // id is reassigned just before each of the eleven lookups, so when a null result breaks
        // out of this block, id names exactly the view that was not found. Later lookups are
        // skipped.
        missingId: {
            // The lookups run in this order, so if several IDs are absent, only the first one in
            // this sequence (cl_add_photos before cl_normal, and so on) appears in the error.
            id = R.id.cl_add_photos;
            ConstraintLayout clAddPhotos = view.findViewById(id);
            if (clAddPhotos == null) {
                break missingId;
            }

            id = R.id.cl_normal;
            ConstraintLayout clNormal = view.findViewById(id);
            if (clNormal == null) {
                break missingId;
            }

            id = R.id.cl_selected_frames_point;
            ConstraintLayout clSelectedFramesPoint = view.findViewById(id);
            if (clSelectedFramesPoint == null) {
                break missingId;
            }

            id = R.id.cl_send;
            ConstraintLayout clSend = view.findViewById(id);
            if (clSend == null) {
                break missingId;
            }

            id = R.id.ctb_title;
            CustomToolbar ctbTitle = view.findViewById(id);
            if (ctbTitle == null) {
                break missingId;
            }

            id = R.id.et_send_text;
            EditText etSendText = view.findViewById(id);
            if (etSendText == null) {
                break missingId;
            }

            id = R.id.iv_add_photos;
            ImageView ivAddPhotos = view.findViewById(id);
            if (ivAddPhotos == null) {
                break missingId;
            }

            id = R.id.recycle_frame;
            RecyclerView recycleFrame = view.findViewById(id);
            if (recycleFrame == null) {
                break missingId;
            }

            id = R.id.recycle_send;
            RecyclerView recycleSend = view.findViewById(id);
            if (recycleSend == null) {
                break missingId;
            }

            id = R.id.tv_add_photos_point;
            TextView tvAddPhotosPoint = view.findViewById(id);
            if (tvAddPhotosPoint == null) {
                break missingId;
            }

            id = R.id.tv_sent_history;
            TextView tvSentHistory = view.findViewById(id);
            if (tvSentHistory == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order. The two RecyclerViews and
            // the two TextViews share a type, so a swap would compile but leave the wrong views
            // bound to those fields.
            return new ActivityFramesBinding((LinearLayout) view, clAddPhotos, clNormal,
                    clSelectedFramesPoint, clSend, ctbTitle, etSendText, ivAddPhotos, recycleFrame,
                    recycleSend, tvAddPhotosPoint, tvSentHistory);
        }
        // getResourceName turns the integer ID into a package:type/name string for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
