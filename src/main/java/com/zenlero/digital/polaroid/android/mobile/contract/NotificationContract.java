/*
 * The presenter fetches notices from the network and observes the stored list. The view hears when
 * a request starts, how it ended and each changed list.
 */
package com.zenlero.digital.polaroid.android.mobile.contract;

import com.zenlero.digital.polaroid.android.mobile.dao.bean.NotificationInfo;

import java.util.List;

public interface NotificationContract {

    interface View {
        void onNetworkRequest();

        void getNotificationSuccess();

        void getNotificationFailure(String msg);

        void onChangeNotification(List<NotificationInfo> notificationInfoList);
    }

    interface Presenter {
        void getNotification();

        void queryAllObservable();
    }
}
