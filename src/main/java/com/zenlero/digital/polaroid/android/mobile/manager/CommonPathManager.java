package com.zenlero.digital.polaroid.android.mobile.manager;

import android.content.Context;

import java.io.File;

/**
 * The folders of the video editor, each created on request and given with a trailing separator.
 */
public class CommonPathManager {

    /** Frames taken for the editor's strip. */
    public static String getVideoExtractPutFileDirPath(Context context) {
        return dir(context, "extract");
    }

    /** Clipped videos. */
    public static String getVideoExtractSavePath(Context context) {
        return dir(context, "clip");
    }

    /** Cover frames of clipped videos. */
    public static String getVideoExtractFirstFrameSavePath(Context context) {
        return dir(context, "cover");
    }

    private static String dir(Context context, String name) {
        File root = context.getExternalCacheDir();
        File dir = new File(root, "video" + File.separator + name);
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
