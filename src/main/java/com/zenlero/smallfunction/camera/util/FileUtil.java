package com.zenlero.smallfunction.camera.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    /**
     * Saves the bitmap as a JPEG in the given folder of the pictures directory and returns the
     * file's absolute path.
     */
    public static String saveBitmap(Context context, String dir, Bitmap bitmap) {
        File root = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File folder = new File(root, dir);
        folder.mkdirs();
        File file = new File(folder, "picture_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException("The picture could not be saved", e);
        }
        return file.getAbsolutePath();
    }
}
