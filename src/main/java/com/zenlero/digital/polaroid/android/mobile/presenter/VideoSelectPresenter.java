/*
 * Connects video loading in TMediaData to the video selection view. The presenter registers itself
 * as the video callback receiver and starts or clears loading when asked. It forwards start,
 * video-list and error events to the view only while one is attached. setTMediaData must be called
 * before loadMediaData or clear, since both use the stored instance.
 */
package com.zenlero.digital.polaroid.android.mobile.presenter;

import com.zenlero.digital.media.android.tmediapicke.callbacks.VideoCallbacks;
import com.zenlero.digital.media.android.tmediapicke.manager.TMediaData;
import com.zenlero.digital.media.android.tmediapicke.models.VideoAlbumInfo;
import com.zenlero.digital.media.android.tmediapicke.models.VideoInfo;
import com.zenlero.digital.photoframe.android.base.presenter.BasePresenter;
import com.zenlero.digital.polaroid.android.mobile.contract.VideoSelectContract;

import java.util.List;

public class VideoSelectPresenter extends BasePresenter<VideoSelectContract.View> implements VideoSelectContract.Presenter, VideoCallbacks {
    private TMediaData tMediaData;

    @Override
    public void setTMediaData(TMediaData tMediaData) {
        this.tMediaData = tMediaData;
        // Registering for video callbacks, not photo callbacks, routes video results here.
        this.tMediaData.setVideoCallbacks(this);
    }

    @Override
    public void loadMediaData() {
        tMediaData.load();
    }

    @Override
    public void clear() {
        tMediaData.clear();
    }

    @Override
    public void onStarted() {
        if (mMvpView != null) {
            mMvpView.onVideoStarted();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (mMvpView != null) {
            mMvpView.onVideoError(throwable);
        }
    }

    @Override
    public void onVideoResult(List<VideoInfo> list) {
        // The full video list goes to the view unchanged.
        if (mMvpView != null) {
            mMvpView.onVideoResult(list);
        }
    }

    @Override
    public void onVideoAlbumResult(List<VideoAlbumInfo> list) {

    }
}
