/*
 * Holds one audio row read from the media store and does not change after construction; TMediaData
 * fills it from the id, path, title, artist and duration columns.
 */
package com.zenlero.digital.media.android.tmediapicke.models;

/**
 * A piece of music of the media store.
 */
public class AudioInfo {

    private final String id;
    private final String data;
    private final String title;
    private final String artist;
    /**
     * In milliseconds, as the media store reports durations.
     */
    private final long duration;

    public AudioInfo(String id, String data, String title, String artist, long duration) {
        this.id = id;
        this.data = data;
        this.title = title;
        this.artist = artist;
        this.duration = duration;
    }

    public String getId() {
        return id;
    }

    public String getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public long getDuration() {
        return duration;
    }
}
