/*
 * Loads the send history through a repository that is built at construction with the application
 * context. The whole list is handed to the view in one synchronous call.
 */
package com.zenlero.digital.polaroid.android.mobile.presenter;

import com.zenlero.digital.photoframe.android.base.presenter.BasePresenter;
import com.zenlero.digital.polaroid.android.mobile.CustomApplication;
import com.zenlero.digital.polaroid.android.mobile.contract.SendHistoryContract;
import com.zenlero.digital.polaroid.android.mobile.dao.sendhistory.SendHistoryRepository;

public class SendHistoryPresenter extends BasePresenter<SendHistoryContract.View> implements SendHistoryContract.Presenter {
    private SendHistoryRepository repository;

    public SendHistoryPresenter() {
        // The repository is built once per presenter, so every load reads through the same
        // instance.
        repository = new SendHistoryRepository(CustomApplication.getInstance());
    }

    @Override
    public void loadSendHistory() {
        // With no view attached, the repository is not read.
        if (mMvpView != null) {
            mMvpView.loadSendHistorySuccess(repository.getAllSendHistoryInfo());
        }
    }
}
