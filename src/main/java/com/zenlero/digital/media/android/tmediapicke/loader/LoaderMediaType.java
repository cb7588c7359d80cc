package com.zenlero.digital.media.android.tmediapicke.loader;

/**
 * What TMediaData.load() reads from the media store.
 */
public enum LoaderMediaType {
    PHOTO, PHOTO_ALBUM, VIDEO, AUDIO
}
