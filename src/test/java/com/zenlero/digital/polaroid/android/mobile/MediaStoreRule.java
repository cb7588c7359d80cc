/*
 * A JUnit rule that acts as the device media store: a test adds rows through the builder methods,
 * and before clears the lists and registers a provider under the "media" authority that answers
 * every query from them. The lists and QUERIES are static, so the provider object Robolectric
 * creates reads the rows the rule instance added.
 */
package com.zenlero.digital.polaroid.android.mobile;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The device's media store, as the host would give it: rows of images, videos and audio served
 * under the "media" authority.
 */
public class MediaStoreRule extends ExternalResource {

    public static final List<Object[]> IMAGES = new ArrayList<>();
    public static final List<Object[]> VIDEOS = new ArrayList<>();
    public static final List<Object[]> AUDIOS = new ArrayList<>();
    /** Queries the app made of the store. */
    public static final AtomicInteger QUERIES = new AtomicInteger();

    @Override
    protected void before() {
        // Because the lists are cleared here, rows have to be added from the test body, after the
        // rule has run.
        IMAGES.clear();
        VIDEOS.clear();
        AUDIOS.clear();
        Robolectric.setupContentProvider(Provider.class, "media");
    }

    /** _id, _data, bucket_display_name, date_added */
    public MediaStoreRule image(String id, String path, String bucket, long dateAdded) {
        // The row order must match the columns named above, since query adds each row by position.
        IMAGES.add(new Object[]{id, path, bucket, dateAdded});
        return this;
    }

    /** _id, _data, duration, date_added */
    public MediaStoreRule video(String id, String path, long duration, long dateAdded) {
        VIDEOS.add(new Object[]{id, path, duration, dateAdded});
        return this;
    }

    /** _id, _data, title, artist, duration */
    public MediaStoreRule audio(String id, String path, String title, String artist, long duration) {
        AUDIOS.add(new Object[]{id, path, title, artist, duration});
        return this;
    }

    public static class Provider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            QUERIES.incrementAndGet();
            List<String> segments = uri.getPathSegments();
            // The list is picked by path segment, "images" first, then "video"; any other URI gets
            // the audio rows.
            List<Object[]> rows = segments.contains("images") ? IMAGES : segments.contains("video") ? VIDEOS : AUDIOS;
            // The caller's projection becomes the columns and each row is added as is, so the
            // projection must name as many columns as the row holds, in the row's order.
            // Selection, arguments and sort order are ignored.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Type lookups and writes do nothing: only the rule's methods change the rows.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
