/*
 * Binds the camera layout, whose only tracked child is a JCameraView under a ConstraintLayout
 * root. inflate builds the view and passes it to bind. bind returns a binding only when the camera
 * view is found, and otherwise it throws with that view's resource name.
 */
package com.zenlero.digital.polaroid.android.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.smallfunction.camera.JCameraView;

/**
 * Bindings for {@code activity_camera.xml} onto {@link ConstraintLayout}.
 */
public final class ActivityCameraBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final JCameraView jcameraview;

    private ActivityCameraBinding(@NonNull ConstraintLayout rootView,
            @NonNull JCameraView jcameraview) {
        this.rootView = rootView;
        this.jcameraview = jcameraview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only guides layout params. When attachToParent is true the view is added
        // below, which needs a non-null parent.
        View view = inflater.inflate(R.layout.activity_camera, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityCameraBinding bind(@NonNull View view) {
        int id;
        // With a single lookup, a break here always reports jcameraview as the missing ID.
        missingId: {
            id = R.id.jcameraview;
            JCameraView jcameraview = view.findViewById(id);
            if (jcameraview == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout.
            return new ActivityCameraBinding((ConstraintLayout) view, jcameraview);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
