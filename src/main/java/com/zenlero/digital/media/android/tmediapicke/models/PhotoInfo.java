/*
 * Holds one photo row and travels as a Parcelable; the Parcel constructor and writeToParcel share
 * one field order, and only the path can change after construction.
 */
package com.zenlero.digital.media.android.tmediapicke.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A photo of the media store: its id, file path and album.
 */
public class PhotoInfo implements Parcelable {

    private String id;
    private String data;
    private String bucketName;
    /**
     * Media store DATE_ADDED, in seconds since the epoch; TMediaData sorts photos by it, largest
     * first.
     */
    private long dateAdded;

    /**
     * Leaves every field null or zero.
     */
    public PhotoInfo() {
    }

    public PhotoInfo(String id, String data, String bucketName, long dateAdded) {
        this.id = id;
        this.data = data;
        this.bucketName = bucketName;
        this.dateAdded = dateAdded;
    }

    protected PhotoInfo(Parcel in) {
        // Reads id, path, bucket name and then date, the order in which writeToParcel writes them.
        this(in.readString(), in.readString(), in.readString(), in.readLong());
    }

    public String getId() {
        return id;
    }

    public String getData() {
        return data;
    }

    /**
     * getThumbnailsData returns this same field, so changing the path also changes the thumbnail
     * path.
     */
    public void setData(String data) {
        this.data = data;
    }

    /** The photo itself serves as its thumbnail. */
    public String getThumbnailsData() {
        return data;
    }

    public String getBucketName() {
        return bucketName;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(data);
        dest.writeString(bucketName);
        dest.writeLong(dateAdded);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PhotoInfo> CREATOR = new Creator<PhotoInfo>() {
        @Override
        public PhotoInfo createFromParcel(Parcel in) {
            return new PhotoInfo(in);
        }

        @Override
        public PhotoInfo[] newArray(int size) {
            return new PhotoInfo[size];
        }
    };
}
