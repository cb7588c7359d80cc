package com.zenlero.smallfunction.videoedit.util;

import java.io.File;

public class PictureUtils {

    /** Deletes a file, or a folder with all it holds; a missing path is left alone. */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
