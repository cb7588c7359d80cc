/*
 * Gives callers access to notification storage through NotificationDao. The read-flag updates and
 * the Single and Observable queries go through Repository, so they run on io and report on the
 * main thread. In contrast, insert, queryById and deleteAll call the DAO directly on the caller's
 * thread.
 */
package com.zenlero.digital.polaroid.android.mobile.dao.notification;

import android.app.Application;

import com.zenlero.digital.polaroid.android.mobile.dao.AppRoomDatabase;
import com.zenlero.digital.polaroid.android.mobile.dao.Repository;
import com.zenlero.digital.polaroid.android.mobile.dao.bean.NotificationInfo;

import java.util.List;

public class NotificationRepository extends Repository {
    private NotificationDao notificationDao;

    /**
     * Obtains the DAO once, from the database returned for this application.
     */
    public NotificationRepository(Application application) {
        AppRoomDatabase db = AppRoomDatabase.getDatabase(application);
        notificationDao = db.notificationDao();
    }

    public void insert(List<NotificationInfo> notificationInfoList) {
        notificationDao.insert(notificationInfoList);
    }

    public void updateIsReadById(int id, boolean isRead) {
        // No callback is passed, so a failed update is never reported to the caller.
        completable(notificationDao.updateIsReadById(id, isRead), null);
    }

    public void updateIsReadAll(boolean isRead) {
        completable(notificationDao.updateIsReadAll(isRead), null);
    }

    public void queryAllSingle(SingleCallBack<List<NotificationInfo>> callBack) {
        single(notificationDao.queryAllSingle(), callBack);
    }

    public void queryAllObservable(ObservableCallBack<List<NotificationInfo>> callBack) {
        observable(notificationDao.queryAllObservable(), callBack);
    }

    public NotificationInfo queryById(int id) {
        return notificationDao.queryById(id);
    }

    public void queryByIsRead(boolean isRead, ObservableCallBack<List<NotificationInfo>> callBack) {
        observable(notificationDao.queryByIsRead(isRead), callBack);
    }

    public void deleteAll() {
        notificationDao.deleteAll();
    }


}
