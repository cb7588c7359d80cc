/*
 * clip runs on the caller's thread. It opens the source with MediaExtractor and adds each source
 * track's format to an mp4 MediaMuxer. It then copies the samples track by track, without
 * decoding, until the end time, and reports success or failure through the callbacks. Every
 * exception is caught and reported as a failure, and the extractor and muxer are released in
 * either case.
 */
package com.zenlero.smallfunction.videoedit.helpers;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * Copies the samples of one span of a video, every track, into a new mp4, starting at the key frame
 * at or before the span's start.
 */
public class VideoClipTask {

    public interface VideoClipCallbacks {
        void onVideoClipSuccess(String outputPath, int startSecond, float durationSeconds, int tag);

        void onVideoClipFailure();
    }

    private final VideoClipCallbacks callbacks;

    VideoClipTask(VideoClipCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    void clip(String srcPath, String outPath, int startSecond, float durationSeconds, int tag) {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            File parent = new File(outPath).getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            extractor.setDataSource(srcPath);
            muxer = new MediaMuxer(outPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int trackCount = extractor.getTrackCount();
            // Maps each source track's index to the index the muxer gave it.
            int[] outTracks = new int[trackCount];
            // One shared buffer starts at 1 MiB and grows to the largest KEY_MAX_INPUT_SIZE any
            // track declares, so a single sample of any track fits.
            int bufferSize = 1024 * 1024;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                outTracks[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
            }
            // For example, startSecond 5 and durationSeconds 2.5 give a startUs of 5,000,000 and
            // an endUs of 7,500,000; the long multiplier keeps long starts from overflowing an
            // int, and scaling the float before the cast keeps the half second.
            long startUs = startSecond * 1000000L;
            long endUs = startUs + (long) (durationSeconds * 1000000L);
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // All tracks must be added before start, because MediaMuxer takes no new tracks once
            // started.
            muxer.start();
            for (int i = 0; i < trackCount; i++) {
                // Only one track is selected at a time, so readSampleData returns that track's
                // samples alone and the seek applies only to it.
                extractor.selectTrack(i);
                // Each track seeks on its own, so the tracks may start at slightly different times
                // at or before startUs.
                extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                while (true) {
                    info.size = extractor.readSampleData(buffer, 0);
                    long time = extractor.getSampleTime();
                    // Stops at the end of the track, where the size is negative, or at the first
                    // sample later than endUs; a sample exactly at endUs is kept.
                    if (info.size < 0 || time > endUs) {
                        break;
                    }
                    info.offset = 0;
                    // Timestamps are copied unchanged, so the output keeps the source's times
                    // instead of starting at zero.
                    info.presentationTimeUs = time;
                    info.flags = extractor.getSampleFlags();
                    muxer.writeSampleData(outTracks[i], buffer, info);
                    extractor.advance();
                }
                // Unselected so the next track's reads don't mix in samples of this one.
                extractor.unselectTrack(i);
            }
            // stop finalises the file, and success is reported only after it returns.
            muxer.stop();
            callbacks.onVideoClipSuccess(outPath, startSecond, durationSeconds, tag);
        } catch (Exception e) {
            callbacks.onVideoClipFailure();
        } finally {
            // The extractor is released first, on success and on failure alike.
            extractor.release();
            if (muxer != null) {
                try {
                    // release can throw after a failed start or stop; the exception is swallowed
                    // so clip never throws from its cleanup.
                    muxer.release();
                } catch (Exception e) {
                    // already stopped
                }
            }
        }
    }
}
