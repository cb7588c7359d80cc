/*
 * Asks the system media scanner to index one file through a single shared instance; ScanFile
 * carries the path and an optional MIME type.
 */
package com.zenlero.digital.media.android.tmediapicke.manager;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Adds a new file to the media store, so that it shows in the gallery.
 */
public class MediaScanner {

    private static final MediaScanner INSTANCE = new MediaScanner();

    public static MediaScanner getInstace() {
        return INSTANCE;
    }

    public void scanFile(ScanFile file, Context context) {
        // A null MIME type passes no type array, so the scanner infers the type from the file
        // extension; no completion callback is given.
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{file.path},
                file.mimeType == null ? null : new String[]{file.mimeType}, null);
    }

    public static class ScanFile {
        final String path;
        final String mimeType;

        public ScanFile(String path, String mimeType) {
            this.path = path;
            this.mimeType = mimeType;
        }
    }
}
