package com.zenlero.digital.photoframe.android.base.helpers;

import android.content.Context;

import java.io.File;

public class Constants {

    /** A folder of the app's external files for the given kind of media, created if missing. */
    public static String getSavePath(Context context, String subDir) {
        File root = context.getExternalFilesDir(null);
        File dir = new File(root, subDir);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
