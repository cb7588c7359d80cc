/*
 * The presenter is handed a TMediaData source and asked to load videos. The view then receives a
 * start signal, followed by either the video list or a Throwable.
 */
package com.zenlero.digital.polaroid.android.mobile.contract;

import com.zenlero.digital.media.android.tmediapicke.manager.TMediaData;
import com.zenlero.digital.media.android.tmediapicke.models.VideoInfo;

import java.util.List;

public interface VideoSelectContract {

    interface View {
        void onVideoStarted();

        void onVideoResult(List<VideoInfo> videoInfoList);

        void onVideoError(Throwable throwable);
    }

    interface Presenter {
        void setTMediaData(TMediaData tMediaData);

        void loadMediaData();

        void clear();
    }
}
