/*
 * Drives the four media-picker presenters (album, photo, video, audio) against rows that
 * MediaStoreRule seeds into the media store. Each presenter's view is a dynamic proxy that records
 * calls instead of drawing anything. A test builds a presenter, attaches the recording view, hands
 * it data from a TMediaDataBuilder set to one LoaderMediaType, and calls loadMediaData. It then
 * reads back two recorded view calls: a started notice, then a result or error carrying the loaded
 * list or Throwable. All helpers share the calls list, so a test must clear it before moving to
 * the next presenter.
 */
package com.zenlero.digital.polaroid.android.mobile.presenter;

import com.zenlero.digital.media.android.tmediapicke.loader.LoaderMediaType;
import com.zenlero.digital.media.android.tmediapicke.manager.TMediaDataBuilder;
import com.zenlero.digital.media.android.tmediapicke.models.AudioInfo;
import com.zenlero.digital.media.android.tmediapicke.models.PhotoAlbumInfo;
import com.zenlero.digital.media.android.tmediapicke.models.PhotoInfo;
import com.zenlero.digital.media.android.tmediapicke.models.VideoInfo;
import com.zenlero.digital.photoframe.android.base.presenter.BasePresenter;
import com.zenlero.digital.polaroid.android.mobile.MediaStoreRule;
import com.zenlero.digital.polaroid.android.mobile.ServerRule;
import com.zenlero.digital.polaroid.android.mobile.contract.AudioSelectContract;
import com.zenlero.digital.polaroid.android.mobile.contract.PhotoAlbumContract;
import com.zenlero.digital.polaroid.android.mobile.contract.PhotoSelectContract;
import com.zenlero.digital.polaroid.android.mobile.contract.VideoSelectContract;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MediaPickerTest {

    @Rule
    public MediaStoreRule store = new MediaStoreRule();

    /** Each call on the view: its method name and, for results, the list. */
    private final List<Object[]> calls = new ArrayList<>();

    /**
     * The proxy's handler stores each call as {method name, first argument or null}, dropping any
     * later arguments, and returns the Boolean from List.add, which is ignored for void view
     * methods. The unchecked cast to V is why the warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    private <V> void attach(BasePresenter<V> presenter, Class<V> view) {
        presenter.attachView((V) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{view},
                (proxy, method, args) -> calls.add(new Object[]{method.getName(), args == null ? null : args[0]})));
    }

    /**
     * A fresh builder on the Robolectric application whose default loader type decides what kind
     * of media the built data asks for.
     */
    private TMediaDataBuilder builder(LoaderMediaType type) {
        return new TMediaDataBuilder(RuntimeEnvironment.getApplication()).setDefLoaderMediaType(type);
    }

    /**
     * Waits until the recorded count is two, checks both method names in order, and returns the
     * second call's argument cast to whatever the caller assigns it to; a wrong T surfaces as a
     * ClassCastException at that assignment.
     */
    @SuppressWarnings("unchecked")
    private <T> T awaitResult(String started, String result) {
        ServerRule.await(() -> calls.size() == 2);
        assertEquals(started, calls.get(0)[0]);
        assertEquals(result, calls.get(1)[0]);
        return (T) calls.get(1)[1];
    }

    @Test
    public void loadsAlbumsAndTheirPhotosNewestFirst() {
        // The last argument sets the newest-first order. Screenshots (300) comes before Camera,
        // whose newest photo is 200. Inside Camera, b.jpg at 200 precedes a.jpg at 100.
        store.image("1", "/sdcard/DCIM/a.jpg", "Camera", 100)
                .image("2", "/sdcard/Pictures/s.png", "Screenshots", 300)
                .image("3", "/sdcard/DCIM/b.jpg", "Camera", 200);
        PhotoAlbumPresenter albums = new PhotoAlbumPresenter();
        attach(albums, PhotoAlbumContract.View.class);
        // The data must be set before loadMediaData, which reads it.
        albums.setTMediaData(builder(LoaderMediaType.PHOTO_ALBUM).build());
        albums.loadMediaData();
        List<PhotoAlbumInfo> albumList = awaitResult("onPhotoAlbumStarted", "onPhotoAlbumResult");
        assertEquals(2, albumList.size());
        assertEquals("Screenshots", albumList.get(0).getBucketName());
        assertEquals("Camera", albumList.get(1).getBucketName());
        // Camera counts photos 1 and 3, hence 2.
        assertEquals(2, albumList.get(1).getCount());

        // Cleared because awaitResult reads positions 0 and 1, which still hold the album calls.
        calls.clear();
        PhotoSelectPresenter photos = new PhotoSelectPresenter();
        attach(photos, PhotoSelectContract.View.class);
        photos.setTMediaData(builder(LoaderMediaType.PHOTO).build());
        // The photo load is filtered by the bucket name taken from the album result, so only the
        // two Camera photos come back.
        photos.loadMediaData(albumList.get(1).getBucketName());
        List<PhotoInfo> photoList = awaitResult("onPhotoStarted", "onPhotoResult");
        assertEquals(2, photoList.size());
        assertEquals("/sdcard/DCIM/b.jpg", photoList.get(0).getData());
        assertEquals("/sdcard/DCIM/a.jpg", photoList.get(1).getThumbnailsData());
    }

    @Test
    public void loadsVideosAndAudio() {
        // The video's 30000 is the duration read back below, and the audio's fourth argument is
        // the artist read back below.
        store.video("7", "/sdcard/Movies/v.mp4", 30000, 5).audio("9", "/sdcard/Music/s.mp3", "Song", "Band", 180000);
        VideoSelectPresenter videos = new VideoSelectPresenter();
        attach(videos, VideoSelectContract.View.class);
        videos.setTMediaData(builder(LoaderMediaType.VIDEO).build());
        videos.loadMediaData();
        List<VideoInfo> videoList = awaitResult("onVideoStarted", "onVideoResult");
        assertEquals(30000, videoList.get(0).getDuration());

        calls.clear();
        AudioSelectPresenter audio = new AudioSelectPresenter();
        attach(audio, AudioSelectContract.View.class);
        audio.setTMediaData(builder(LoaderMediaType.AUDIO).build());
        audio.loadMediaData();
        List<AudioInfo> audioList = awaitResult("onAudioStarted", "onAudioResult");
        assertEquals("Band", audioList.get(0).getArtist());
    }

    @Test
    public void reportsAnUnreadableStoreAndNothingAfterClear() throws InterruptedException {
        VideoSelectPresenter videos = new VideoSelectPresenter();
        attach(videos, VideoSelectContract.View.class);
        videos.setTMediaData(builder(LoaderMediaType.VIDEO).build());
        // ShadowContentResolver.reset drops the providers registered with Robolectric's resolver,
        // so the load has no store to query and ends in onVideoError.
        ShadowContentResolver.reset(); // no media store answers
        videos.loadMediaData();
        Throwable error = awaitResult("onVideoStarted", "onVideoError");
        assertTrue(error instanceof IllegalStateException);

        calls.clear();
        // clear runs straight after a new load starts. The sleep lets any background work finish,
        // and idling the main looper delivers anything it posted, so a count of zero means not
        // even the started notice reached the view.
        videos.loadMediaData();
        videos.clear();
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals(0, calls.size());
    }
}
