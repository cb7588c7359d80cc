/*
 * Opens one MediaMetadataRetriever on the video when built and reads the duration from it. Call
 * release when done; a second release is swallowed.
 */
package com.zenlero.smallfunction.videoedit.util;

import android.media.MediaMetadataRetriever;

/**
 * Reads a video's metadata.
 */
public class ExtractVideoInfoUtil {

    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public ExtractVideoInfoUtil(String videoPath) {
        retriever.setDataSource(videoPath);
    }

    /** The duration in milliseconds, as text. */
    public String getVideoLength() {
        return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
    }

    public void release() {
        try {
            retriever.release();
        } catch (Exception e) {
            // already released
        }
    }
}
