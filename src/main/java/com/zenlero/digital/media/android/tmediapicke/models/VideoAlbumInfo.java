package com.zenlero.digital.media.android.tmediapicke.models;

/**
 * Album results of this kind are not produced: the app lists these media without albums.
 */
public class VideoAlbumInfo {
}
