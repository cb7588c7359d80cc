/*
 * Tests whether a file exists, treating null as missing.
 */
package com.zenlero.digital.photoframe.android.base.utils;

import java.io.File;

public class FileUtils {

    public static boolean isFileExist(File file) {
        return file != null && file.exists();
    }
}
