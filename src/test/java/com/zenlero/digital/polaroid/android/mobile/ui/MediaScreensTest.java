/*
 * Drives the media-picking screens end to end under Robolectric. Each test starts a screen, taps
 * its views, and follows the intent it fires to the next screen. The chain ends at FramesActivity,
 * where the right-hand button posts the selection to the stub server. Picks collect in the shared
 * MediaSelectedDataManager singleton, which the screens write and the assertions read, so later
 * steps in a test see what earlier steps added. Media comes from MediaStoreRule entries and from
 * files written into the temporary folder. Video reads go through VideoEditTest.TimedExtractor,
 * whose samples are 4 bytes per second, and asynchronous loads are waited on with
 * ServerRule.await.
 */
package com.zenlero.digital.polaroid.android.mobile.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.zenlero.digital.polaroid.android.mobile.MediaStoreRule;
import com.zenlero.digital.polaroid.android.mobile.R;
import com.zenlero.digital.polaroid.android.mobile.Screens;
import com.zenlero.digital.polaroid.android.mobile.ServerRule;
import com.zenlero.digital.polaroid.android.mobile.bean.MediaSelectedInfo;
import com.zenlero.digital.polaroid.android.mobile.manager.MediaSelectedDataManager;
import com.zenlero.digital.polaroid.android.mobile.videoedit.VideoEditTest;
import com.zenlero.digital.media.android.tmediapicke.models.VideoInfo;
import com.zenlero.smallfunction.videoedit.adapters.VideoEditAdapter;
import com.zenlero.smallfunction.videoedit.models.VideoEditInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

import stubserver.FrameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shooting, picking, previewing, cropping, trimming and audio, through to FramesActivity and the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = VideoEditTest.TimedExtractor.class)
public class MediaScreensTest {

    /**
     * Holds the stub server. The send tests read what it received for serial PF-0001 after calling
     * bindFrames with that serial.
     */
    @Rule
    public ServerRule serverRule = new ServerRule();
    /**
     * Seeds the image, video and audio entries that the album, video and audio screens list, and
     * counts queries in QUERIES.
     */
    @Rule
    public MediaStoreRule store = new MediaStoreRule();
    /**
     * Directory for the JPEGs and media files the tests write, so each test starts with its own
     * files.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The same singleton the screens add to, so assertions see the picks that taps made. Entries
     * are appended in pick order, so index 0 is the first pick and index 1 the second.
     */
    private final MediaSelectedDataManager selection = MediaSelectedDataManager.getInstance();

    @Before
    public void grant() {
        // Grants storage, camera and microphone permissions before each test so every screen's
        // checks for them pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Reads the intent the activity last started and asserts it targets the expected class. It
     * then builds and sets up that activity with the same intent, so its extras carry over. Fails
     * with an exception when nothing was started, since Screens.next then returns null.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = Screens.next(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * tv_right is the top-bar action; on the picking screens it shows the complete count, and on
     * FramesActivity it sends.
     */
    private static void tapRight(Activity activity) {
        activity.findViewById(R.id.tv_right).performClick();
    }

    private static String rightText(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_right)).getText().toString();
    }

    /**
     * Writes an 80×60 solid-colour JPEG at quality 90 and returns its path, giving the screens a
     * real decodable image.
     */
    private String image(String name) throws Exception {
        File file = new File(folder.getRoot(), name);
        Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    @Test
    public void theCameraTakesPhotosAndVideos() {
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        // The camera view's second child holds the buttons: child 1 takes a photo, child 2 records
        // a video, and child 0 closes the screen, as the steps below show.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) camera.findViewById(R.id.jcameraview)).getChildAt(1);
        buttons.getChildAt(1).performClick();
        // The shot lands first in the shared selection as a non-empty file, and the camera
        // finishes itself after a photo.
        MediaSelectedInfo photo = selection.getSelectedInfoList().get(0);
        assertEquals(MediaSelectedInfo.Type.Photo, photo.getType());
        assertTrue(photo.getFile().length() > 0);
        assertTrue(camera.isFinishing());
        PreviewActivity preview = follow(camera, PreviewActivity.class);
        assertEquals(preview.getString(R.string.complete_number, "1"), rightText(preview));
        tapRight(preview);
        FramesActivity frames = follow(preview, FramesActivity.class);
        // One photo gives two rows in the send list; in the album test, nine picks give ten, one
        // more than the selections each time.
        assertEquals(2, Screens.list(frames, R.id.recycle_send).getAdapter().getItemCount());

        CameraActivity again = Robolectric.buildActivity(CameraActivity.class).setup().get();
        buttons = (ViewGroup) ((ViewGroup) again.findViewById(R.id.jcameraview)).getChildAt(1);
        buttons.getChildAt(2).performClick();
        // The video is appended after the photo at index 1, with both the clip and its thumbnail
        // on disk.
        MediaSelectedInfo video = selection.getSelectedInfoList().get(1);
        assertEquals(MediaSelectedInfo.Type.Video, video.getType());
        assertTrue(video.getFile().exists() && video.getThumbnailsFile().exists());
        // Unlike a photo, a recording opens FramesActivity without finishing the camera; only the
        // close button at child 0 does that.
        follow(again, FramesActivity.class);
        assertFalse(again.isFinishing());
        buttons.getChildAt(0).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void picksPhotosFromAnAlbumUpToNine() throws Exception {
        // Three images in two buckets, two in Camera and one in Screenshots, so the album list has
        // two rows and the Camera album holds two photos.
        store.image("1", image("a.jpg"), "Camera", 100).image("2", image("b.jpg"), "Camera", 200)
                .image("3", image("s.jpg"), "Screenshots", 300);
        PhotoAlbumActivity albums = Robolectric.buildActivity(PhotoAlbumActivity.class).setup().get();
        ServerRule.await(() -> Screens.list(albums, R.id.recycle_album_select).getAdapter().getItemCount() == 2);
        // Row 1 has to be the two-photo album, since the next screen lists two photos.
        Screens.row(albums, R.id.recycle_album_select, 1).performClick();
        PhotoSelectActivity photos = follow(albums, PhotoSelectActivity.class);
        ServerRule.await(() -> Screens.list(photos, R.id.recycle_photo_select).getAdapter().getItemCount() == 2);

        // Preview stays disabled until something is picked.
        assertFalse(photos.findViewById(R.id.btn_preview).isEnabled());
        Screens.row(photos, R.id.recycle_photo_select, 0).performClick();
        Screens.row(photos, R.id.recycle_photo_select, 1).performClick();
        assertEquals(photos.getString(R.string.complete_number, "2"), rightText(photos));
        // A second tap on a picked photo removes it, leaving one pick.
        Screens.row(photos, R.id.recycle_photo_select, 1).performClick();
        assertEquals(1, selection.getSelectedInfoList().size());
        assertTrue(photos.findViewById(R.id.btn_preview).isEnabled());

        // Eight more picks added straight to the manager bring the total to nine, the limit.
        for (int i = 0; i < 8; i++) {
            selection.addSelectedMedia(new File("/sdcard/x" + i + ".jpg"), new File("/sdcard/x" + i + ".jpg"), MediaSelectedInfo.Type.Photo);
        }
        // At the limit a new tap is refused: the count stays at nine and the no_network string
        // shows as the toast.
        Screens.row(photos, R.id.recycle_photo_select, 1).performClick();
        assertEquals(photos.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
        assertEquals(9, selection.getSelectedInfoList().size());

        photos.findViewById(R.id.btn_preview).performClick();
        // Idles the main looper so work posted by the tap runs before the started intent is read.
        ShadowLooper.idleMainLooper();
        assertEquals(PreviewActivity.class.getName(), Screens.next(photos).getComponent().getClassName());
        tapRight(photos);
        FramesActivity frames = follow(photos, FramesActivity.class);
        assertEquals(10, Screens.list(frames, R.id.recycle_send).getAdapter().getItemCount());
    }

    @Test
    public void cropsAPhotoAndSendsItsScaleAndFocus() throws Exception {
        // Sets up serial PF-0001 on the stub server; the frame list below then shows one row, and
        // the upload goes to that serial.
        serverRule.bindFrames("PF-0001");
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            File file = new File(image(name));
            selection.addSelectedMedia(file, file, MediaSelectedInfo.Type.Photo);
        }
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        assertEquals(2, Screens.list(preview, R.id.recycle_tab).getAdapter().getItemCount());
        // Tapping the second tab's image makes it the current photo, so the crop changes selection
        // index 1 while index 0 keeps scale 0.
        Screens.row(preview, R.id.recycle_tab, 1).findViewById(R.id.iv_image).performClick();
        ShadowLooper.idleMainLooper();
        preview.findViewById(R.id.iv_crop).performClick();
        PreviewCropActivity crop = follow(preview, PreviewCropActivity.class);

        // The PhotoViewAttacher is private, so reflection fetches it to zoom in code.
        Field field = PreviewCropActivity.class.getDeclaredField("attacher");
        field.setAccessible(true);
        PhotoViewAttacher attacher = (PhotoViewAttacher) field.get(crop);
        android.widget.ImageView photo = crop.findViewById(R.id.pv_photo);
        ServerRule.await(() -> photo.getDrawable() != null);
        // Maps the drawable bounds through the image matrix to get the on-screen rectangle. It
        // must cover the whole view, allowing one pixel for rounding, so the photo starts out
        // filling the crop area.
        RectF shown = new RectF(photo.getDrawable().getBounds());
        photo.getImageMatrix().mapRect(shown);
        assertTrue(shown.width() >= photo.getWidth() - 1 && shown.height() >= photo.getHeight() - 1);
        // Zooms by 1.5 about the top-left corner without animation, so getScale returns the final
        // value at once.
        attacher.setScale(attacher.getScale() * 1.5f, 0, 0, false);
        float scale = attacher.getScale();
        crop.findViewById(R.id.btn_ok).performClick();
        assertTrue(crop.isFinishing());
        MediaSelectedInfo cropped = selection.getSelectedInfoList().get(1);
        // Scale is stored in thousandths, so a scale of 1.5 becomes 1500. Focal coordinates use
        // the same 0 to 1000 range and must lie strictly inside it.
        assertEquals((int) (scale * 1000), cropped.getScale());
        assertTrue(cropped.getFocalX() > 0 && cropped.getFocalX() < 1000 && cropped.getFocalY() > 0 && cropped.getFocalY() < 1000);
        assertEquals(0, selection.getSelectedInfoList().get(0).getScale());

        FramesActivity frames = Robolectric.buildActivity(FramesActivity.class).setup().get();
        ServerRule.await(() -> Screens.list(frames, R.id.recycle_frame).getAdapter().getItemCount() == 1);
        tapRight(frames);
        // Two resources arrive, one per photo, and the second carries the cropped scale and focus
        // as decimal strings.
        ServerRule.await(() -> serverRule.server.received("PF-0001").size() == 2);
        FrameServer.Resource sent = serverRule.server.received("PF-0001").get(1);
        assertEquals(String.valueOf(cropped.getScale()), sent.scale);
        assertEquals(String.valueOf(cropped.getFocalX()), sent.focalX);
        assertEquals(String.valueOf(cropped.getFocalY()), sent.focalY);
    }

    @Test
    public void trimsAVideoIntoATile() throws Exception {
        File video = folder.newFile("v.mp4");
        // Video 6 runs 800 ms and video 7 runs 30 s; only video 7 gets a real file, metadata and
        // frames.
        store.video("6", "/sdcard/Movies/short.mp4", 800, 2).video("7", video.getPath(), 30000, 1);
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "30000");
        // Twenty frames, one every 1.5 s and keyed in microseconds (i × 1,500,000), cover 0 to
        // 28.5 s of the 30 s clip.
        for (int i = 0; i < 20; i++) {
            ShadowMediaMetadataRetriever.addFrame(video.getPath(), i * 1500 * 1000L, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        }
        VideoSelectActivity videos = Robolectric.buildActivity(VideoSelectActivity.class).setup().get();
        ServerRule.await(() -> Screens.list(videos, R.id.recycle_video_select).getAdapter().getItemCount() == 2);
        Screens.row(videos, R.id.recycle_video_select, 0).performClick();
        // The 800 ms video is refused with a dialog and opens no screen.
        assertEquals("Video duration cannot be less than one second", Screens.dialogTitle());
        assertEquals(null, Screens.next(videos));

        Screens.row(videos, R.id.recycle_video_select, 1).performClick();
        VideoEditActivity edit = follow(videos, VideoEditActivity.class);
        RecyclerView strip = edit.findViewById(R.id.recycle_frame);
        // The strip fills in asynchronously, so this waits until every frame has a path.
        ServerRule.await(() -> {
            for (VideoEditInfo frame : ((VideoEditAdapter) strip.getAdapter()).getListData()) {
                if (frame.path.isEmpty()) {
                    return false;
                }
            }
            return true;
        });
        assertEquals(20, strip.getAdapter().getItemCount());
        // Exactly one seek-bar view is added to its container.
        assertEquals(1, ((ViewGroup) edit.findViewById(R.id.ll_seek_bar)).getChildCount());

        // Saving runs the clip through TimedExtractor, whose samples are 4 bytes per second, so
        // the file length counts the seconds kept.
        edit.findViewById(R.id.tv_save).performClick();
        ServerRule.await(() -> !selection.getSelectedInfoList().isEmpty());
        MediaSelectedInfo clip = selection.getSelectedInfoList().get(0);
        assertEquals(MediaSelectedInfo.Type.Video, clip.getType());
        assertEquals(16 * 4, clip.getFile().length()); // seconds 0 to 15 of the source
        assertTrue(clip.getThumbnailsFile().exists());
        follow(edit, FramesActivity.class);

        // Rebuilds the editor directly from a VideoInfo extra and checks that cancel simply
        // finishes it.
        Intent again = new Intent().putExtra("video", new VideoInfo("7", video.getPath(), 30000, 1));
        VideoEditActivity cancelled = Robolectric.buildActivity(VideoEditActivity.class, again).setup().get();
        cancelled.findViewById(R.id.tv_cancel).performClick();
        assertTrue(cancelled.isFinishing());

        // frames that can't be read leave the strip blank, so a clip past the start has no cover
        File blank = folder.newFile("blank.mp4");
        ShadowMediaMetadataRetriever.addMetadata(blank.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "30000");
        Intent blankVideo = new Intent().putExtra("video", new VideoInfo("8", blank.getPath(), 30000, 1));
        VideoEditActivity noCover = Robolectric.buildActivity(VideoEditActivity.class, blankVideo).setup().get();
        RecyclerView blankStrip = Screens.list(noCover, R.id.recycle_frame);
        // Scrolls half the strip width so the clip would start past second zero.
        blankStrip.scrollBy(blankStrip.getWidth() / 2, 0);
        noCover.findViewById(R.id.tv_save).performClick();
        ServerRule.await(() -> noCover.getString(R.string.crop_video_failed).equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the latest dialog is no longer showing and no next screen is started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, Screens.next(noCover));
    }

    @Test
    public void picksAudioAndSendsAMix() throws Exception {
        serverRule.bindFrames("PF-0001");
        // The selection becomes a photo, then a 4-byte video with a JPEG cover; a 3-byte song is
        // put in the media store.
        File photo = new File(image("p.jpg"));
        selection.addSelectedMedia(photo, photo, MediaSelectedInfo.Type.Photo);
        File video = folder.newFile("clip.mp4");
        java.nio.file.Files.write(video.toPath(), new byte[]{1, 2, 3, 4});
        selection.addSelectedMedia(video, new File(image("cover.jpg")), MediaSelectedInfo.Type.Video);
        File song = folder.newFile("s.mp3");
        java.nio.file.Files.write(song.toPath(), new byte[]{5, 6, 7});
        store.audio("9", song.getPath(), "Song", "Band", 180000);

        AudioSelectActivity audio = Robolectric.buildActivity(AudioSelectActivity.class).setup().get();
        ServerRule.await(() -> Screens.list(audio, R.id.recycle_audio_select).getAdapter().getItemCount() == 1);
        Screens.row(audio, R.id.recycle_audio_select, 0).performClick();
        // Tapping the song adds it as the third pick.
        assertEquals(audio.getString(R.string.complete_number, "3"), rightText(audio));
        tapRight(audio);
        FramesActivity frames = follow(audio, FramesActivity.class);
        ServerRule.await(() -> Screens.list(frames, R.id.recycle_frame).getAdapter().getItemCount() == 1);
        tapRight(frames);
        // Three resources arrive for PF-0001, typed 1, 3 and 2 in that order. The second carries a
        // non-empty preview. The last carries the song's title, artist and duration joined by
        // separator text, plus the song's 3 bytes.
        ServerRule.await(() -> serverRule.server.received("PF-0001").size() == 3);
        List<FrameServer.Resource> sent = serverRule.server.received("PF-0001");
        assertEquals("1", sent.get(0).type);
        assertEquals("3", sent.get(1).type);
        assertTrue(sent.get(1).preview.length > 0);
        assertEquals("2", sent.get(2).type);
        assertEquals("Song" + "musicSeparator" + "Band" + "musicSeparator" + "180000", sent.get(2).audioInfo);
        assertEquals(3, sent.get(2).mainFile.length);
    }

    @Test
    public void audioTapsAddAndRemoveUpToTheLimit() {
        // Nine photos fill the limit before the audio screen opens.
        for (int i = 0; i < 9; i++) {
            selection.addSelectedMedia(new File("/sdcard/DCIM/" + i + ".jpg"), new File("/sdcard/DCIM/" + i + ".jpg"), MediaSelectedInfo.Type.Photo);
        }
        store.audio("9", "/sdcard/Music/s.mp3", "Song", "Band", 180000);
        ActivityController<AudioSelectActivity> controller = Robolectric.buildActivity(AudioSelectActivity.class).setup();
        AudioSelectActivity audio = controller.get();
        ServerRule.await(() -> Screens.list(audio, R.id.recycle_audio_select).getAdapter().getItemCount() == 1);
        android.view.View row = Screens.row(audio, R.id.recycle_audio_select, 0);
        // At the limit the tap leaves the song unselected and the count at nine.
        row.performClick();
        assertFalse(row.findViewById(R.id.iv_select).isSelected());
        assertEquals(9, selection.getSelectedInfoList().size());

        // Freeing one slot lets the same row add the song, which is appended at index 8.
        selection.removeSelected(selection.getSelectedInfoList().get(0));
        row.performClick();
        assertTrue(row.findViewById(R.id.iv_select).isSelected());
        assertEquals(MediaSelectedInfo.Type.Audio, selection.getSelectedInfoList().get(8).getType());
        assertEquals(audio.getString(R.string.complete_number, "9"), rightText(audio));

        // A second tap removes the song again, and the count drops to 8.
        row.performClick();
        assertFalse(row.findViewById(R.id.iv_select).isSelected());
        assertEquals(audio.getString(R.string.complete_number, "8"), rightText(audio));

        // Tearing down the screen must not run another media store query: the counter read before
        // teardown is unchanged once pending work settles.
        int queries = MediaStoreRule.QUERIES.get();
        controller.pause().stop().destroy();
        ServerRule.settle();
        assertEquals(queries, MediaStoreRule.QUERIES.get());
    }
}
