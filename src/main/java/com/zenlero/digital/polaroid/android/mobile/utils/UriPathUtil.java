package com.zenlero.digital.polaroid.android.mobile.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The file behind a shared Uri: the path of a file Uri, the media store's path of a content Uri,
 * or else a copy of the content in the app's external cache. The path may name no file when the
 * content can't be read.
 */
public class UriPathUtil {

    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                String path = index < 0 ? null : cursor.getString(index);
                if (path != null && new File(path).exists()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            // a provider without a _data column: copy the content below
        }
        File copy = new File(context.getExternalCacheDir(), "shared_" + Math.abs(uri.toString().hashCode()) + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            copy.delete();
        }
        return copy.getPath();
    }
}
