/*
 * Pulls count frames from a video between two times, scales each to extractW by extractH, writes
 * it as a JPEG in outDir and passes each saved file and its time to the callback. extract runs the
 * whole loop on the calling thread, opening one MediaMetadataRetriever and releasing it at the
 * end. stop ends the loop before the next frame and keeps the callback from getting the frame in
 * progress.
 */
package com.zenlero.smallfunction.videoedit.helpers;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.zenlero.smallfunction.videoedit.models.VideoEditInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes a number of evenly spaced frames of a video, scaled to the given size, and saves each as a
 * JPEG in a folder. Frame i lies at start + i * (end - start) / count.
 */
public class VideoExtractFrameTask {

    public interface VideoExtractFrameCallbacks {
        void onVideoExtractFrameResult(VideoEditInfo videoEditInfo, int index);
    }

    private final int extractW;
    private final int extractH;
    private final String videoPath;
    private final String outDir;
    private final int count;
    private final VideoExtractFrameCallbacks callbacks;
    /**
     * Volatile so that a stop from another thread is seen by the running loop.
     */
    private volatile boolean stopped;

    VideoExtractFrameTask(int extractW, int extractH, String videoPath, String outDir, int count, VideoExtractFrameCallbacks callbacks) {
        this.extractW = extractW;
        this.extractH = extractH;
        this.videoPath = videoPath;
        this.outDir = outDir;
        this.count = count;
        this.callbacks = callbacks;
    }

    void stop() {
        stopped = true;
    }

    void extract(long startMs, long endMs) {
        File dir = new File(outDir);
        // The result of mkdirs is ignored; if the folder is missing, the FileOutputStream below
        // throws and the catch ends the run.
        dir.mkdirs();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // Integer division: with start 0, end 10000 and count 10 the step is 1000, so frames
            // are taken at 0, 1000, ..., 9000 ms and never at the end time. A count of zero throws
            // ArithmeticException, which is caught below, so nothing is saved.
            long step = (endMs - startMs) / count;
            for (int i = 0; i < count && !stopped; i++) {
                long time = startMs + i * step;
                // The retriever takes microseconds, hence the times 1000; OPTION_CLOSEST_SYNC
                // gives the nearest key frame, so the image may lie a little off the time the
                // callback reports.
                Bitmap frame = retriever.getFrameAtTime(time * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (frame == null) {
                    continue;
                }
                Bitmap scaled = Bitmap.createScaledBitmap(frame, extractW, extractH, true);
                // The current time plus the index keeps file names apart from those of earlier
                // runs in the same folder.
                File file = new File(dir, System.currentTimeMillis() + "_" + i + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    scaled.compress(Bitmap.CompressFormat.JPEG, 80, out);
                }
                // A stop that arrives while this frame is being written still leaves the file on
                // disk but skips the callback.
                if (!stopped) {
                    callbacks.onVideoExtractFrameResult(new VideoEditInfo(file.getAbsolutePath(), time), i);
                }
            }
        } catch (IOException | RuntimeException e) {
            // the frames saved so far stay
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // already released
            }
        }
    }
}
