package com.zenlero.digital.polaroid.android.mobile.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class MyAppUtils {

    /** Opens the app's page in the Play Store app. */
    public static void transferToGooglePlay(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
