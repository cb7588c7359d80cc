/*
 * Binds the link-frames layout under a ConstraintLayout root: a button, a nested ConstraintLayout,
 * the toolbar, an EditText, a RecyclerView and a TextView. inflate builds the view tree and hands
 * it to bind. bind resolves all six children by ID before creating the binding, so a binding is
 * never partly filled. When a child is missing, bind throws a NullPointerException that names the
 * first missing ID.
 */
package com.zenlero.digital.polaroid.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.view.CustomToolbar;

/**
 * Bindings for {@code activity_link_frames.xml} onto {@link ConstraintLayout}.
 */
public final class ActivityLinkFramesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnLink;

    @NonNull
    public final ConstraintLayout clLinkAction;

    @NonNull
    public final CustomToolbar ctbTitle;

    @NonNull
    public final EditText etFrameCode;

    @NonNull
    public final RecyclerView recycleFrames;

    @NonNull
    public final TextView tvSelectedFramesPoint;

    /**
     * Private, so instances come only from bind, which passes only non-null children and a root
     * already cast to ConstraintLayout.
     */
    private ActivityLinkFramesBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLink,
            @NonNull ConstraintLayout clLinkAction, @NonNull CustomToolbar ctbTitle,
            @NonNull EditText etFrameCode, @NonNull RecyclerView recycleFrames,
            @NonNull TextView tvSelectedFramesPoint) {
        this.rootView = rootView;
        this.btnLink = btnLink;
        this.clLinkAction = clLinkAction;
        this.ctbTitle = ctbTitle;
        this.etFrameCode = etFrameCode;
        this.recycleFrames = recycleFrames;
        this.tvSelectedFramesPoint = tvSelectedFramesPoint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLinkFramesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLinkFramesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent for layout params only, and attaching is done below. With
        // attachToParent true, a null parent throws at addView.
        View view = inflater.inflate(R.layout.activity_link_frames, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityLinkFramesBinding bind(@NonNull View view) {
        int id;
        // Before each search, id is set to the ID being looked up. A null result breaks out with
        // id still holding that value, and any later lookups are skipped.
        missingId: {
            id = R.id.btn_link;
            Button btnLink = view.findViewById(id);
            if (btnLink == null) {
                break missingId;
            }

            id = R.id.cl_link_action;
            ConstraintLayout clLinkAction = view.findViewById(id);
            if (clLinkAction == null) {
                break missingId;
            }

            id = R.id.ctb_title;
            CustomToolbar ctbTitle = view.findViewById(id);
            if (ctbTitle == null) {
                break missingId;
            }

            id = R.id.et_frame_code;
            EditText etFrameCode = view.findViewById(id);
            if (etFrameCode == null) {
                break missingId;
            }

            id = R.id.recycle_frames;
            RecyclerView recycleFrames = view.findViewById(id);
            if (recycleFrames == null) {
                break missingId;
            }

            id = R.id.tv_selected_frames_point;
            TextView tvSelectedFramesPoint = view.findViewById(id);
            if (tvSelectedFramesPoint == null) {
                break missingId;
            }

            // This line is reached only after all six lookups succeed. The root must be a
            // ConstraintLayout, or the cast throws ClassCastException.
            return new ActivityLinkFramesBinding((ConstraintLayout) view, btnLink, clLinkAction,
                    ctbTitle, etFrameCode, recycleFrames, tvSelectedFramesPoint);
        }
        // Runs only after a break. getResourceName turns the failed ID into its package:type/name
        // text, and concat builds the exception message from it.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
