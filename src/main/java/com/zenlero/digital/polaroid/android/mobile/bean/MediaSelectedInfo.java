/*
 * One entry in the media selection: a file and its type, plus either a preview file for a photo or
 * video, or an audio description string, depending on the constructor. Scale and focal point are
 * plain ints set after construction and default to 0. Being Serializable, it can travel inside an
 * Intent or Bundle.
 */
package com.zenlero.digital.polaroid.android.mobile.bean;

import java.io.File;
import java.io.Serializable;

/**
 * A picked photo, video or audio file with its preview and, for a cropped photo, the scale and
 * focal point in thousandths.
 */
public class MediaSelectedInfo implements Serializable {

    public enum Type {
        Photo, Video, Audio
    }

    private File file;
    private File thumbnailsFile;
    private Type type;
    /**
     * Set only by the audio constructor and never changed afterwards, so it is null for photo and
     * video entries.
     */
    private String audioInfoStr;
    private int scale;
    private int focalX;
    private int focalY;

    /**
     * Leaves every reference null and every number 0.
     */
    public MediaSelectedInfo() {
    }

    public MediaSelectedInfo(File file, File thumbnailsFile, Type type) {
        this.file = file;
        this.thumbnailsFile = thumbnailsFile;
        this.type = type;
    }

    /**
     * Audio entries get no preview, so thumbnailsFile stays null.
     */
    public MediaSelectedInfo(File file, Type type, String audioInfoStr) {
        this.file = file;
        this.type = type;
        this.audioInfoStr = audioInfoStr;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public File getThumbnailsFile() {
        return thumbnailsFile;
    }

    public void setThumbnailsFile(File thumbnailsFile) {
        this.thumbnailsFile = thumbnailsFile;
    }

    public Type getType() {
        return type;
    }

    public String getAudioInfoStr() {
        return audioInfoStr;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public int getFocalX() {
        return focalX;
    }

    public void setFocalX(int focalX) {
        this.focalX = focalX;
    }

    public int getFocalY() {
        return focalY;
    }

    public void setFocalY(int focalY) {
        this.focalY = focalY;
    }
}
