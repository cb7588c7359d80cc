/*
 * Tests the video editor's frame extraction and clipping helpers against a fake MediaExtractor.
 * TimedExtractor, which MediaScreensTest also installs, replaces the platform extractor with one
 * 30-second AVC track of 30 samples, one per second. The bytes written to a clip therefore show
 * exactly which seconds were copied. Thumbnails come instead from ShadowMediaMetadataRetriever
 * frames registered per path. Both tests start work on ExtractWorkTaskManage and wait for its
 * callbacks through ServerRule.await.
 */
package com.zenlero.digital.polaroid.android.mobile.videoedit;

import android.graphics.Bitmap;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;

import com.zenlero.digital.polaroid.android.mobile.ServerRule;
import com.zenlero.smallfunction.videoedit.helpers.ExtractWorkTaskManage;
import com.zenlero.smallfunction.videoedit.helpers.VideoClipTask;
import com.zenlero.smallfunction.videoedit.models.VideoEditInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = VideoEditTest.TimedExtractor.class)
public class VideoEditTest {

    /** A 30 s video track as the device's extractor reads it: one key frame a second, each sample 4 bytes of its second. */
    @Implements(MediaExtractor.class)
    public static class TimedExtractor {
        /**
         * Index of the current sample, which is also its second. -1 means no track is selected,
         * and 30 or more means past the end.
         */
        private int sample = -1;

        @Implementation
        protected void setDataSource(String path) {
        }

        @Implementation
        protected int getTrackCount() {
            return 1;
        }

        @Implementation
        protected MediaFormat getTrackFormat(int index) {
            // A 64×48 AVC format, so the single track reads as video.
            return MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 64, 48);
        }

        @Implementation
        protected void selectTrack(int index) {
            // Selecting the track rewinds to second 0.
            sample = 0;
        }

        @Implementation
        protected void unselectTrack(int index) {
            sample = -1;
        }

        @Implementation
        protected void seekTo(long timeUs, int mode) {
            // Jumps to the whole second containing the time, whatever the seek mode: 3,500,000 µs
            // gives sample 3.
            sample = (int) (timeUs / 1000000);
        }

        @Implementation
        protected int readSampleData(ByteBuffer buffer, int offset) {
            // Outside seconds 0 to 29 there is no sample, which -1 signals.
            if (sample < 0 || sample >= 30) {
                return -1;
            }
            // Fills the buffer with four copies of the second's number, then flips it, leaving
            // position 0 and limit 4 for the reader.
            buffer.clear();
            buffer.put(new byte[]{(byte) sample, (byte) sample, (byte) sample, (byte) sample});
            buffer.flip();
            return 4;
        }

        @Implementation
        protected long getSampleTime() {
            // Sample time in microseconds, or -1 out of range: sample 4 gives 4,000,000.
            return sample < 0 || sample >= 30 ? -1 : sample * 1000000L;
        }

        @Implementation
        protected int getSampleFlags() {
            // Every sample is flagged as a sync frame, so every second is a key frame.
            return MediaExtractor.SAMPLE_FLAG_SYNC;
        }

        @Implementation
        protected boolean advance() {
            // Steps to the next second and returns false once sample 30 is reached.
            sample++;
            return sample < 30;
        }

        @Implementation
        protected void release() {
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void extractsEvenlySpacedFrames() {
        String video = "/sdcard/Movies/v.mp4";
        // Ten bitmaps at 0, 3, …, 27 s, keyed in microseconds.
        for (int i = 0; i < 10; i++) {
            ShadowMediaMetadataRetriever.addFrame(video, i * 3000 * 1000L, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        }
        List<VideoEditInfo> frames = new ArrayList<>();
        File out = new File(folder.getRoot(), "frames");
        ExtractWorkTaskManage manage = new ExtractWorkTaskManage();
        // Asks for 10 frames scaled to 32×24 under the frames folder. The callback asserts each
        // frame arrives with the next index in order, and it locks the list because it can run off
        // the test thread.
        manage.createVideoExtractFrameTask(32, 24, video, out.getPath(), 10, (info, index) -> {
            synchronized (frames) {
                assertEquals(frames.size(), index);
                frames.add(info);
            }
        });
        // Extracts over 0 to 30000 ms; ten frames at a 3000 ms step put the last one at 9 × 3000 =
        // 27000.
        manage.startVideoExtractFrame(0, 30000);
        ServerRule.await(() -> {
            synchronized (frames) {
                return frames.size() == 10;
            }
        });
        assertEquals(27000, frames.get(9).time);
        assertTrue(new File(frames.get(9).path).exists());
    }

    @Test
    public void clipsOnlyTheChosenSpan() throws Exception {
        String outPath = new File(folder.getRoot(), "clip/out.mp4").getPath();
        AtomicReference<String> done = new AtomicReference<>();
        ExtractWorkTaskManage manage = new ExtractWorkTaskManage();
        // Records the success arguments, or "failure", for the test thread to read.
        manage.createVideoClipTask(RuntimeEnvironment.getApplication(), new VideoClipTask.VideoClipCallbacks() {
            @Override
            public void onVideoClipSuccess(String outputPath, int startSecond, float durationSeconds, int tag) {
                done.set(outputPath + "|" + startSecond + "|" + tag);
            }

            @Override
            public void onVideoClipFailure() {
                done.set("failure");
            }
        });
        // Clips from second 3 for 5 seconds with tag 2, and the callback must echo both the start
        // and the tag.
        manage.startVideoClip(RuntimeEnvironment.getApplication(), "/sdcard/Movies/v.mp4", outPath, 3, 5f, 2);
        ServerRule.await(() -> done.get() != null);
        assertEquals(outPath + "|3|2", done.get());
        byte[] written = Files.readAllBytes(new File(outPath).toPath());
        // The expected bytes are six 4-byte samples for seconds 3 through 8: i from 0 to 3 gives
        // 3, and i from 20 to 23 gives 8.
        byte[] expected = new byte[24];
        for (int i = 0; i < 24; i++) {
            expected[i] = (byte) (3 + i / 4);
        }
        assertArrayEquals(expected, written);
    }
}
