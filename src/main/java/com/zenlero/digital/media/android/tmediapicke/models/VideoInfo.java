/*
 * Holds one video row that does not change after construction, and passes between components as a
 * Parcelable whose read and write orders must match.
 */
package com.zenlero.digital.media.android.tmediapicke.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A video of the media store: its file path and its duration in milliseconds.
 */
public class VideoInfo implements Parcelable {

    private final String id;
    private final String data;
    private final long duration;
    /**
     * Media store DATE_ADDED in seconds; TMediaData sorts videos by it, newest first.
     */
    private final long dateAdded;

    public VideoInfo(String id, String data, long duration, long dateAdded) {
        this.id = id;
        this.data = data;
        this.duration = duration;
        this.dateAdded = dateAdded;
    }

    public String getId() {
        return id;
    }

    public String getData() {
        return data;
    }

    /** Glide draws a frame of the video itself. */
    public String getThumbnailsData() {
        return data;
    }

    public long getDuration() {
        return duration;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as id, path, duration, then date added.
        dest.writeString(id);
        dest.writeString(data);
        dest.writeLong(duration);
        dest.writeLong(dateAdded);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
        @Override
        public VideoInfo createFromParcel(Parcel in) {
            // Both trailing fields are longs, so reading them in the wrong order would swap
            // duration and date added without any error.
            return new VideoInfo(in.readString(), in.readString(), in.readLong(), in.readLong());
        }

        @Override
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };
}
