/*
 * Fetches notifications from the network and then reloads the full list from the local repository
 * for display. This reload happens whether the fetch succeeded or failed. getNotification reports
 * the request's start, success or failure to the view and then chains into queryAllObservable. The
 * network result list is not handed to the view, so the list shown always comes from the
 * repository. If no view is attached, a callback returns before doing anything, and that skips the
 * reload too.
 */
package com.zenlero.digital.polaroid.android.mobile.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.zenlero.digital.photoframe.android.base.presenter.BasePresenter;
import com.zenlero.digital.polaroid.android.mobile.contract.NotificationContract;
import com.zenlero.digital.polaroid.android.mobile.dao.Repository;
import com.zenlero.digital.polaroid.android.mobile.dao.bean.NotificationInfo;
import com.zenlero.digital.polaroid.android.mobile.manager.NotificationMessageManager;

import java.util.List;

public class NotificationPresenter extends BasePresenter<NotificationContract.View> implements NotificationContract.Presenter {
    @Override
    public void getNotification() {
        NotificationMessageManager.getInstance().getNetWorkNotification(new NotificationMessageManager.OnNotificationDataCallBack() {
            @Override
            public void onNetworkRequest() {
                if (mMvpView == null) {
                    return;
                }
                mMvpView.onNetworkRequest();
            }

            @Override
            public void onSuccess(List<NotificationInfo> notificationInfoList) {
                if (mMvpView == null) {
                    return;
                }
                mMvpView.getNotificationSuccess();
                // The view receives the repository copy instead of the network list.
                queryAllObservable();
            }

            @Override
            public void onFailure(String message) {
                if (mMvpView == null) {
                    return;
                }
                mMvpView.getNotificationFailure(message);
                // Even after a failed fetch, the notifications already stored locally are still
                // loaded and shown.
                queryAllObservable();
            }
        });
    }

    @Override
    public void queryAllObservable() {
        NotificationMessageManager.getInstance().getRepository().queryAllSingle(new Repository.SingleCallBack<List<NotificationInfo>>() {
            @Override
            public void onError(Throwable throwable) {
                // A repository error is only logged, and the view is told nothing.
                LogUtils.i("获取通知成功网络");
            }

            @Override
            public void onSuccess(List<NotificationInfo> notificationInfoList) {
                LogUtils.i("获取通知成功网络" + notificationInfoList.size());
                if (mMvpView == null)
                    return;
                mMvpView.onChangeNotification(notificationInfoList);
            }
        });
    }
}
