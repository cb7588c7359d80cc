/*
 * The presenter is handed a TMediaData source and loads the photos of one bucket by name. The view
 * then receives a start signal, followed by either the photo list or a Throwable.
 */
package com.zenlero.digital.polaroid.android.mobile.contract;

import com.zenlero.digital.media.android.tmediapicke.manager.TMediaData;
import com.zenlero.digital.media.android.tmediapicke.models.PhotoInfo;

import java.util.List;

public interface PhotoSelectContract {

    interface View {
        void onPhotoStarted();

        void onPhotoResult(List<PhotoInfo> photoInfoList);

        void onPhotoError(Throwable throwable);
    }

    interface Presenter {
        void setTMediaData(TMediaData tMediaData);

        void loadMediaData(String bucketName);

        void clear();
    }
}
