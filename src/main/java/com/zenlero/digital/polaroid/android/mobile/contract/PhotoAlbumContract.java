/*
 * The presenter is handed a TMediaData source and asked to load albums. The view then receives a
 * start signal, followed by either the album list or a Throwable.
 */
package com.zenlero.digital.polaroid.android.mobile.contract;

import com.zenlero.digital.media.android.tmediapicke.manager.TMediaData;
import com.zenlero.digital.media.android.tmediapicke.models.PhotoAlbumInfo;

import java.util.List;

public interface PhotoAlbumContract {

    interface View {
        void onPhotoAlbumStarted();

        void onPhotoAlbumResult(List<PhotoAlbumInfo> photoAlbumInfoList);

        void onPhotoAlbumError(Throwable throwable);
    }

    interface Presenter {
        void setTMediaData(TMediaData tMediaData);

        void loadMediaData();

        void clear();
    }
}
