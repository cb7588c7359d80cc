/*
 * load and loadAlbum choose a query and the callbacks that will receive its outcome. run posts
 * onStarted, hands the query to one shared worker thread, and posts the Runnable the query returns
 * back to the main looper. Every posted step carries the generation read when its load started,
 * and it runs only if clear has not changed that value since. The query methods turn cursor rows
 * into model objects by projection position, and albums groups an already sorted photo list. The
 * callbacks for the chosen type must be set first, because a missing one starts nothing.
 */
package com.zenlero.digital.media.android.tmediapicke.manager;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.zenlero.digital.media.android.tmediapicke.callbacks.AudioCallbacks;
import com.zenlero.digital.media.android.tmediapicke.callbacks.MediaCallbacks;
import com.zenlero.digital.media.android.tmediapicke.callbacks.PhotoCallbacks;
import com.zenlero.digital.media.android.tmediapicke.callbacks.VideoCallbacks;
import com.zenlero.digital.media.android.tmediapicke.loader.LoaderMediaType;
import com.zenlero.digital.media.android.tmediapicke.models.AudioInfo;
import com.zenlero.digital.media.android.tmediapicke.models.PhotoAlbumInfo;
import com.zenlero.digital.media.android.tmediapicke.models.PhotoInfo;
import com.zenlero.digital.media.android.tmediapicke.models.VideoInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads photos, photo albums, videos or audio from the media store on a worker thread and hands
 * the result to the callbacks on the main thread, newest first. After clear() no callback runs.
 */
public class TMediaData {

    /**
     * Shared by every instance, so all loads run one at a time in submission order and a slow
     * query delays the next.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context context;
    private final LoaderMediaType type;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PhotoCallbacks photoCallbacks;
    private VideoCallbacks videoCallbacks;
    private AudioCallbacks audioCallbacks;
    /** Bumped by clear(), so results of loads started before it are dropped. */
    private volatile int generation;

    TMediaData(Context context, LoaderMediaType type) {
        this.context = context;
        this.type = type;
    }

    public void setPhotoCallbacks(PhotoCallbacks photoCallbacks) {
        this.photoCallbacks = photoCallbacks;
    }

    public void setVideoCallbacks(VideoCallbacks videoCallbacks) {
        this.videoCallbacks = videoCallbacks;
    }

    public void setAudioCallbacks(AudioCallbacks audioCallbacks) {
        this.audioCallbacks = audioCallbacks;
    }

    /**
     * Only PHOTO_ALBUM, VIDEO and AUDIO start a load here; the photos of a single album come from
     * loadAlbum.
     */
    public void load() {
        switch (type) {
            case PHOTO_ALBUM:
                run(photoCallbacks, () -> {
                    List<PhotoAlbumInfo> albums = albums(queryPhotos(null));
                    // This lambda runs later on the main thread and reads photoCallbacks at that
                    // point, not at load time.
                    return () -> photoCallbacks.onPhotoAlbumResult(albums);
                });
                break;
            case VIDEO:
                run(videoCallbacks, () -> {
                    List<VideoInfo> videos = queryVideos();
                    return () -> videoCallbacks.onVideoResult(videos);
                });
                break;
            case AUDIO:
                run(audioCallbacks, () -> {
                    List<AudioInfo> audios = queryAudios();
                    return () -> audioCallbacks.onAudioResult(audios);
                });
                break;
        }
    }

    /** The photos of the album with this bucket name. */
    public void loadAlbum(String bucketName) {
        // Matches the bucket name exactly, and a null name matches every photo; results come
        // newest first.
        run(photoCallbacks, () -> {
            List<PhotoInfo> photos = queryPhotos(bucketName);
            return () -> photoCallbacks.onPhotoResult(photos);
        });
    }

    /**
     * Does not stop a query that is already running; it only makes that query's posted steps fail
     * the generation check. Example: a load starts at 0, clear makes the value 1, and the result
     * posted with 0 is dropped.
     */
    public void clear() {
        generation++;
    }

    /**
     * read runs on the worker and returns the step to run on the main thread, which keeps cursor
     * work off the main thread.
     */
    private interface Query {
        Runnable read();
    }

    private void run(MediaCallbacks callbacks, Query query) {
        // With no callbacks there is no onStarted and no query at all.
        if (callbacks == null) {
            return;
        }
        int started = generation;
        // Posted rather than called, so onStarted never runs inside load itself, even when load is
        // called on the main thread.
        post(started, callbacks::onStarted);
        EXECUTOR.execute(() -> {
            Runnable deliver;
            try {
                deliver = query.read();
            } catch (RuntimeException e) {
                // Only RuntimeExceptions become onError, which is then delivered in place of the
                // result.
                deliver = () -> callbacks.onError(e);
            }
            post(started, deliver);
        });
    }

    private void post(int started, Runnable runnable) {
        mainHandler.post(() -> {
            // Checked when the message runs, not when it is posted, so a clear between posting and
            // running still drops the step.
            if (started == generation) {
                runnable.run();
            }
        });
    }

    private Cursor query(Uri uri, String... projection) {
        // No selection and no sort order, so every row comes back in the provider's default order;
        // a null cursor becomes an IllegalStateException that run reports through onError.
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            throw new IllegalStateException("The media store gave no answer for " + uri);
        }
        return cursor;
    }

    private List<PhotoInfo> queryPhotos(String bucketName) {
        List<PhotoInfo> photos = new ArrayList<>();
        try (Cursor c = query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED)) {
            while (c.moveToNext()) {
                // Indexes follow the projection: 0 id, 1 path, 2 bucket name, 3 date added.
                PhotoInfo photo = new PhotoInfo(c.getString(0), c.getString(1), c.getString(2), c.getLong(3));
                // Filtering happens here after every row is read, not in the query.
                if (bucketName == null || bucketName.equals(photo.getBucketName())) {
                    photos.add(photo);
                }
            }
        }
        // The reversed comparator puts the largest date added first; the sort is stable, so equal
        // dates keep cursor order.
        Collections.sort(photos, Comparator.comparingLong(PhotoInfo::getDateAdded).reversed());
        return photos;
    }

    /** Albums in the order of their newest photo; each album's cover is that photo. */
    private static List<PhotoAlbumInfo> albums(List<PhotoInfo> newestFirst) {
        // LinkedHashMap keeps first-seen order. Example: photos A(30, Camera), B(20, Screens),
        // C(10, Camera) give Camera [A, C] then Screens [B], so Camera has cover A and count 2.
        Map<String, List<PhotoInfo>> buckets = new LinkedHashMap<>();
        for (PhotoInfo photo : newestFirst) {
            buckets.computeIfAbsent(photo.getBucketName(), name -> new ArrayList<>()).add(photo);
        }
        List<PhotoAlbumInfo> albums = new ArrayList<>();
        for (Map.Entry<String, List<PhotoInfo>> bucket : buckets.entrySet()) {
            // get(0) cannot fail, because a list is only created when a photo is added to it.
            albums.add(new PhotoAlbumInfo(bucket.getKey(), bucket.getValue().get(0).getData(), bucket.getValue().size()));
        }
        return albums;
    }

    private List<VideoInfo> queryVideos() {
        List<VideoInfo> videos = new ArrayList<>();
        try (Cursor c = query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATE_ADDED)) {
            while (c.moveToNext()) {
                videos.add(new VideoInfo(c.getString(0), c.getString(1), c.getLong(2), c.getLong(3)));
            }
        }
        Collections.sort(videos, Comparator.comparingLong(VideoInfo::getDateAdded).reversed());
        return videos;
    }

    private List<AudioInfo> queryAudios() {
        List<AudioInfo> audios = new ArrayList<>();
        try (Cursor c = query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.DURATION)) {
            while (c.moveToNext()) {
                // Indexes follow the projection: 0 id, 1 path, 2 title, 3 artist, 4 duration; the
                // list is not sorted, so cursor order is kept.
                audios.add(new AudioInfo(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getLong(4)));
            }
        }
        return audios;
    }
}
