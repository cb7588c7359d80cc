/*
 * Binds the audio selection layout: the toolbar, a progress bar, a RecyclerView and an error text
 * view, all under a ConstraintLayout root. inflate creates the view tree and always finishes in
 * bind. bind searches the tree once for each ID and either builds the binding from the four
 * children it finds or throws, naming the first one it could not find.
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

/**
 * Bindings for {@code activity_audio_select.xml} onto {@link ConstraintLayout}.
 */
public final class ActivityAudioSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomToolbar ctbTitle;

    @NonNull
    public final ProgressBar pbProgress;

    @NonNull
    public final RecyclerView recycleAudioSelect;

    @NonNull
    public final TextView tvError;

    private ActivityAudioSelectBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomToolbar ctbTitle, @NonNull ProgressBar pbProgress,
            @NonNull RecyclerView recycleAudioSelect, @NonNull TextView tvError) {
        this.rootView = rootView;
        this.ctbTitle = ctbTitle;
        this.pbProgress = pbProgress;
        this.recycleAudioSelect = recycleAudioSelect;
        this.tvError = tvError;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAudioSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAudioSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always left to the addView call below rather than to the inflater, so the
        // inflated view is what gets returned and bound in both cases. attachToParent true with a
        // null parent throws.
        View view = inflater.inflate(R.layout.activity_audio_select, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityAudioSelectBinding bind(@NonNull View view) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path, skipping
        // construction. Because id is reassigned before each search, the reported ID is the one
        // that failed.
        missingId: {
            id = R.id.ctb_title;
            CustomToolbar ctbTitle = view.findViewById(id);
            if (ctbTitle == null) {
                break missingId;
            }

            id = R.id.pb_progress;
            ProgressBar pbProgress = view.findViewById(id);
            if (pbProgress == null) {
                break missingId;
            }

            id = R.id.recycle_audio_select;
            RecyclerView recycleAudioSelect = view.findViewById(id);
            if (recycleAudioSelect == null) {
                break missingId;
            }

            id = R.id.tv_error;
            TextView tvError = view.findViewById(id);
            if (tvError == null) {
                break missingId;
            }

            // Reaching this line means all four lookups returned non-null views, which keeps the
            // @NonNull fields valid. The root cast needs a ConstraintLayout at the top of the
            // layout.
            return new ActivityAudioSelectBinding((ConstraintLayout) view, ctbTitle, pbProgress,
                    recycleAudioSelect, tvError);
        }
        // The error path is reached only by a break, after some findViewById call has returned
        // null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
