/*
 * Holds an inflated about screen together with direct references to its toolbar and two text
 * views, so callers look each child up only once. The static inflate methods inflate the layout
 * and pass the result to bind, and bind can also be called on a view inflated elsewhere. The
 * constructor is private, so these factories are the only way to create an instance.
 */
package com.zenlero.digital.polaroid.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.view.CustomToolbar;

/**
 * Bindings for {@code activity_about1.xml} onto {@link LinearLayout}.
 */
public final class ActivityAbout1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomToolbar ctbTitle;

    @NonNull
    public final AppCompatTextView tvPolaroid;

    @NonNull
    public final AppCompatTextView tvPrivacyPolicy;

    private ActivityAbout1Binding(@NonNull LinearLayout rootView, @NonNull CustomToolbar ctbTitle,
            @NonNull AppCompatTextView tvPolaroid, @NonNull AppCompatTextView tvPrivacyPolicy) {
        this.rootView = rootView;
        this.ctbTitle = ctbTitle;
        this.tvPolaroid = tvPolaroid;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAbout1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAbout1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is forced off and done by hand
        // below, so when attachToParent is true the parent must not be null.
        View view = inflater.inflate(R.layout.activity_about1, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityAbout1Binding bind(@NonNull View view) {
        int id;
        // id always holds the last ID tried, so breaking out leaves it naming the first missing
        // view in lookup order. For example, if ctb_title is found but tv_polaroid is not, the
        // error names tv_polaroid.
        missingId: {
            id = R.id.ctb_title;
            CustomToolbar ctbTitle = view.findViewById(id);
            if (ctbTitle == null) {
                break missingId;
            }

            id = R.id.tv_polaroid;
            AppCompatTextView tvPolaroid = view.findViewById(id);
            if (tvPolaroid == null) {
                break missingId;
            }

            id = R.id.tv_privacyPolicy;
            AppCompatTextView tvPrivacyPolicy = view.findViewById(id);
            if (tvPrivacyPolicy == null) {
                break missingId;
            }

            // This cast assumes the layout's top element is a LinearLayout; any other root type
            // throws ClassCastException.
            return new ActivityAbout1Binding((LinearLayout) view, ctbTitle, tvPolaroid,
                    tvPrivacyPolicy);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
