package com.zenlero.digital.polaroid.android.mobile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** What a test reads off the screens. */
public final class Screens {

    private Screens() {
    }

    /** A list of the screen, once the main looper has run its window's layout: only rows on the screen exist. */
    public static RecyclerView list(Activity activity, int id) {
        ShadowLooper.idleMainLooper();
        return activity.findViewById(id);
    }

    public static View row(Activity activity, int list, int position) {
        return list(activity, list).findViewHolderForAdapterPosition(position).itemView;
    }

    public static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    /** The next screen started, passing over the system's permission requests. */
    public static Intent next(Activity activity) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    public static String nextName(Activity activity) {
        Intent intent = next(activity);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    public static String dialogTitle() {
        return dialogTitle(ShadowDialog.getLatestDialog());
    }

    public static String dialogTitle(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString();
    }
}
