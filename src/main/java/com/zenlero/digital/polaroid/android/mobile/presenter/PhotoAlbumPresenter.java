/*
 * Connects album loading in TMediaData to the photo album view. The presenter registers itself as
 * the photo callback receiver, starts or clears loading when asked, and forwards start, album-list
 * and error events to the view whenever one is attached. setTMediaData must be called before
 * loadMediaData or clear, since both use the stored instance.
 */
package com.zenlero.digital.polaroid.android.mobile.presenter;

import com.zenlero.digital.media.android.tmediapicke.callbacks.PhotoCallbacks;
import com.zenlero.digital.media.android.tmediapicke.manager.TMediaData;
import com.zenlero.digital.media.android.tmediapicke.models.PhotoAlbumInfo;
import com.zenlero.digital.media.android.tmediapicke.models.PhotoInfo;
import com.zenlero.digital.photoframe.android.base.presenter.BasePresenter;
import com.zenlero.digital.polaroid.android.mobile.contract.PhotoAlbumContract;

import java.util.List;

public class PhotoAlbumPresenter extends BasePresenter<PhotoAlbumContract.View> implements PhotoAlbumContract.Presenter, PhotoCallbacks {
    private TMediaData tMediaData;

    @Override
    public void setTMediaData(TMediaData tMediaData) {
        this.tMediaData = tMediaData;
        // Registering here routes the loader's results through this presenter's callbacks.
        this.tMediaData.setPhotoCallbacks(this);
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
    public void onPhotoResult(List<PhotoInfo> list) {

    }

    @Override
    public void onPhotoAlbumResult(List<PhotoAlbumInfo> list) {
        if (mMvpView != null) {
            mMvpView.onPhotoAlbumResult(list);
        }
    }

    @Override
    public void onStarted() {
        if (mMvpView != null) {
            mMvpView.onPhotoAlbumStarted();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (mMvpView != null) {
            mMvpView.onPhotoAlbumError(throwable);
        }
    }
}
