/*
 * Keeps one frame-extraction task and one clipping task, built by the create methods and run by
 * the start methods on two single-thread executors. With one thread each, extraction jobs run one
 * after another in the order they were started, and so do clips, while an extraction and a clip
 * can run at the same time. Each create call has to come before its start call, or the queued job
 * runs against a null task.
 */
package com.zenlero.smallfunction.videoedit.helpers;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a video's frame extraction and its clipping, each on its own worker thread.
 */
public class ExtractWorkTaskManage {

    private final ExecutorService extractExecutor = Executors.newSingleThreadExecutor();
    private final ExecutorService clipExecutor = Executors.newSingleThreadExecutor();
    private VideoExtractFrameTask extractFrameTask;
    private VideoClipTask clipTask;

    public void createVideoExtractFrameTask(int extractW, int extractH, String videoPath, String outDir, int thumbnailsCount,
                                            VideoExtractFrameTask.VideoExtractFrameCallbacks callbacks) {
        extractFrameTask = new VideoExtractFrameTask(extractW, extractH, videoPath, outDir, thumbnailsCount, callbacks);
    }

    public void createVideoClipTask(Context context, VideoClipTask.VideoClipCallbacks callbacks) {
        clipTask = new VideoClipTask(callbacks);
    }

    public void startVideoExtractFrame(long startMs, long endMs) {
        // Copied to a local so the queued job uses the task that is current at this call, even if
        // a later create replaces the field.
        VideoExtractFrameTask task = extractFrameTask;
        extractExecutor.execute(() -> task.extract(startMs, endMs));
    }

    public void startVideoClip(Context context, String srcPath, String outPath, int startSecond, float durationSeconds, int tag) {
        VideoClipTask task = clipTask;
        clipExecutor.execute(() -> task.clip(srcPath, outPath, startSecond, durationSeconds, tag));
    }

    public void stopExtract() {
        // Does nothing before an extraction task has been created.
        if (extractFrameTask != null) {
            extractFrameTask.stop();
        }
    }
}
