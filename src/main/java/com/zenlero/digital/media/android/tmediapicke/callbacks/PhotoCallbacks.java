/*
 * Declares the photo results a load delivers after onStarted: the photos of one album, or the list
 * of albums.
 */
package com.zenlero.digital.media.android.tmediapicke.callbacks;

import com.zenlero.digital.media.android.tmediapicke.models.PhotoAlbumInfo;
import com.zenlero.digital.media.android.tmediapicke.models.PhotoInfo;

import java.util.List;

public interface PhotoCallbacks extends MediaCallbacks {
    void onPhotoResult(List<PhotoInfo> list);

    void onPhotoAlbumResult(List<PhotoAlbumInfo> list);
}
