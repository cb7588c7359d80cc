/*
 * Carries one photo album between components as a Parcelable; writeToParcel and CREATOR must agree
 * on field order.
 */
package com.zenlero.digital.media.android.tmediapicke.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An album (bucket) of photos: its name, its newest photo as cover, and how many it holds.
 */
public class PhotoAlbumInfo implements Parcelable {

    private final String bucketName;
    private final String coverPath;
    private final int count;

    public PhotoAlbumInfo(String bucketName, String coverPath, int count) {
        this.bucketName = bucketName;
        this.coverPath = coverPath;
        this.count = count;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public int getCount() {
        return count;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is name, cover, count; createFromParcel reads in this same order, so changing
        // only one side scrambles the fields.
        dest.writeString(bucketName);
        dest.writeString(coverPath);
        dest.writeInt(count);
    }

    @Override
    public int describeContents() {
        // Zero, since no file descriptors are written.
        return 0;
    }

    public static final Creator<PhotoAlbumInfo> CREATOR = new Creator<PhotoAlbumInfo>() {
        @Override
        public PhotoAlbumInfo createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the reads follow the write order of
            // writeToParcel.
            return new PhotoAlbumInfo(in.readString(), in.readString(), in.readInt());
        }

        @Override
        public PhotoAlbumInfo[] newArray(int size) {
            return new PhotoAlbumInfo[size];
        }
    };
}
