/*
 * Exposes send history from SendHistoryDao. The list comes back as LiveData that refreshes when
 * the table changes. Inserts run through Repository on the io scheduler with no callback, so their
 * errors are not reported.
 */
package com.zenlero.digital.polaroid.android.mobile.dao.sendhistory;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.zenlero.digital.polaroid.android.mobile.dao.AppRoomDatabase;
import com.zenlero.digital.polaroid.android.mobile.dao.Repository;
import com.zenlero.digital.polaroid.android.mobile.dao.bean.SendHistoryInfo;

import java.util.List;

public class SendHistoryRepository extends Repository {

    private SendHistoryDao sendHistoryDao;

    public SendHistoryRepository(Application application) {
        AppRoomDatabase db = AppRoomDatabase.getDatabase(application);
        sendHistoryDao = db.sendHistoryDao();
    }

    /**
     * Room runs this query off the main thread whenever the LiveData is observed and the table
     * changes.
     */
    public LiveData<List<SendHistoryInfo>> getAllSendHistoryInfo() {
        return sendHistoryDao.queryAllSendHistoryInfo();
    }

    public void insert(SendHistoryInfo sendHistoryInfo) {
        completable(sendHistoryDao.insert(sendHistoryInfo), null);
    }
}
