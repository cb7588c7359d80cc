/*
 * Connects photo loading for a single album in TMediaData to the photo selection view. The
 * presenter registers itself as the photo callback receiver and loads photos by bucket name. It
 * forwards start, photo-list and error events to the view only while one is attached.
 * setTMediaData must run before loadMediaData or clear, since both use the stored instance.
 */
package com.zenlero.digital.polaroid.android.mobile.presenter;

import com.zenlero.digital.media.android.tmediapicke.callbacks.PhotoCallbacks;
import com.zenlero.digital.media.android.tmediapicke.manager.TMediaData;
import com.zenlero.digital.media.android.tmediapicke.models.PhotoAlbumInfo;
import com.zenlero.digital.media.android.tmediapicke.models.PhotoInfo;
import com.zenlero.digital.photoframe.android.base.presenter.BasePresenter;
import com.zenlero.digital.polaroid.android.mobile.contract.PhotoSelectContract;

import java.util.List;

public class PhotoSelectPresenter extends BasePresenter<PhotoSelectContract.View> implements PhotoSelectContract.Presenter, PhotoCallbacks {
    private TMediaData tMediaData;

    @Override
    public void setTMediaData(TMediaData tMediaData) {
        this.tMediaData = tMediaData;
        this.tMediaData.setPhotoCallbacks(this);
    }

    @Override
    public void loadMediaData(String bucketName) {
        // The bucket name selects which album's photos are loaded, and the results come back
        // through onPhotoResult.
        tMediaData.loadAlbum(bucketName);
    }

    @Override
    public void clear() {
        tMediaData.clear();
    }

    @Override
    public void onPhotoResult(List<PhotoInfo> list) {
        if (mMvpView != null) {
            mMvpView.onPhotoResult(list);
        }
    }

    @Override
    public void onPhotoAlbumResult(List<PhotoAlbumInfo> list) {

    }

    @Override
    public void onStarted() {
        if (mMvpView != null) {
            mMvpView.onPhotoStarted();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (mMvpView != null) {
            mMvpView.onPhotoError(throwable);
        }
    }
}
