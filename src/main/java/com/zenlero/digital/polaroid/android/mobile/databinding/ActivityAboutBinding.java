/*
 * Inflates or binds the about layout and keeps typed references to six of its children: a nested
 * ConstraintLayout, the toolbar, two image views and two text views. inflate builds the view tree
 * and hands it to bind. bind resolves every child once by ID, and it either returns a complete
 * binding or throws, so no field is ever null. Callers then use getRoot for the view to show and
 * reach the children through the public final fields.
 */
package com.zenlero.digital.polaroid.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.view.CustomToolbar;

/**
 * Bindings for {@code activity_about.xml} onto {@link ConstraintLayout}.
 */
public final class ActivityAboutBinding implements ViewBinding {
    /**
     * The same view that bind received, exposed through getRoot; the child fields point to views
     * inside it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clWeitu;

    @NonNull
    public final CustomToolbar ctbTitle;

    @NonNull
    public final ImageView ivLog;

    @NonNull
    public final ImageView ivWeitu;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvWeituText;

    private ActivityAboutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clWeitu, @NonNull CustomToolbar ctbTitle,
            @NonNull ImageView ivLog, @NonNull ImageView ivWeitu, @NonNull TextView tvText,
            @NonNull TextView tvWeituText) {
        this.rootView = rootView;
        this.clWeitu = clWeitu;
        this.ctbTitle = ctbTitle;
        this.ivLog = ivLog;
        this.ivWeitu = ivWeitu;
        this.tvText = tvText;
        this.tvWeituText = tvWeituText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater create layout params that match it, without
        // attaching. When attachToParent is true, addView runs on the parent, so a null parent
        // then fails.
        View view = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View view) {
        int id;
        // Each lookup overwrites id before searching, so a break in this labeled block always
        // leaves the ID of the view that was not found. The six lookups run in field order,
        // cl_weitu first.
        missingId: {
            id = R.id.cl_weitu;
            ConstraintLayout clWeitu = view.findViewById(id);
            if (clWeitu == null) {
                break missingId;
            }

            id = R.id.ctb_title;
            CustomToolbar ctbTitle = view.findViewById(id);
            if (ctbTitle == null) {
                break missingId;
            }

            id = R.id.iv_log;
            ImageView ivLog = view.findViewById(id);
            if (ivLog == null) {
                break missingId;
            }

            id = R.id.iv_weitu;
            ImageView ivWeitu = view.findViewById(id);
            if (ivWeitu == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = view.findViewById(id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.tv_weitu_text;
            TextView tvWeituText = view.findViewById(id);
            if (tvWeituText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, which matches the type that getRoot declares.
            // A layout whose top element has a different type fails here with ClassCastException.
            return new ActivityAboutBinding((ConstraintLayout) view, clWeitu, ctbTitle, ivLog,
                    ivWeitu, tvText, tvWeituText);
        }
        // getResourceName turns the numeric ID into its package:type/name form, so the message
        // shows a readable name rather than an integer.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
