package com.zenlero.smallfunction.videoedit.models;

/**
 * A frame taken from a video: the saved image and its time in milliseconds.
 */
public class VideoEditInfo {

    public String path;
    public long time;

    public VideoEditInfo(String path, long time) {
        this.path = path;
        this.time = time;
    }
}
