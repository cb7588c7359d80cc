/*
 * Relays audio loading between a TMediaData loader and the audio selection view. setTMediaData
 * must be called before loadMediaData or clear, which dereference the stored loader. It also
 * registers this presenter as the loader's audio callback. Started, error and track results are
 * forwarded to the view only while mMvpView is non-null, and album results are discarded.
 */
package com.zenlero.digital.polaroid.android.mobile.presenter;

import com.zenlero.digital.media.android.tmediapicke.callbacks.AudioCallbacks;
import com.zenlero.digital.media.android.tmediapicke.manager.TMediaData;
import com.zenlero.digital.media.android.tmediapicke.models.AudioAlbumInfo;
import com.zenlero.digital.media.android.tmediapicke.models.AudioInfo;
import com.zenlero.digital.photoframe.android.base.presenter.BasePresenter;
import com.zenlero.digital.polaroid.android.mobile.contract.AudioSelectContract;

import java.util.List;

public class AudioSelectPresenter extends BasePresenter<AudioSelectContract.View> implements AudioSelectContract.Presenter, AudioCallbacks {

    private TMediaData tMediaData;

    public AudioSelectPresenter() {
    }

    @Override
    public void setTMediaData(TMediaData tMediaData) {
        this.tMediaData = tMediaData;
        // Registering here means every later load on this loader reports back to this presenter.
        this.tMediaData.setAudioCallbacks(this);

    }

    @Override
    public void loadMediaData() {
        // Throws NullPointerException if setTMediaData was never called.
        tMediaData.load();
    }

    @Override
    public void clear() {
        tMediaData.clear();
    }

    @Override
    public void onStarted() {
        if (mMvpView != null) {
            mMvpView.onAudioStarted();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (mMvpView != null) {
            mMvpView.onAudioError(throwable);
        }
    }

    @Override
    public void onAudioResult(List<AudioInfo> list) {
        if (mMvpView != null) {
            mMvpView.onAudioResult(list);
        }
    }

    /**
     * Album groupings are dropped; only the flat track list reaches the view.
     */
    @Override
    public void onAudioAlbumResult(List<AudioAlbumInfo> albums) {
    }
}
