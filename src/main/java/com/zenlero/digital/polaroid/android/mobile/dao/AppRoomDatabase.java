/*
 * Room database holding the notification and send-history tables, with converters for dates and
 * send-history fields, and handing out their two DAOs. getDatabase creates one process-wide
 * instance on its first call, using double-checked locking.
 */
package com.zenlero.digital.polaroid.android.mobile.dao;

import android.app.Application;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.zenlero.digital.polaroid.android.mobile.dao.bean.DateConverters;
import com.zenlero.digital.polaroid.android.mobile.dao.bean.NotificationInfo;
import com.zenlero.digital.polaroid.android.mobile.dao.bean.SendHistoryInfo;
import com.zenlero.digital.polaroid.android.mobile.dao.bean.SendHistoryConverters;
import com.zenlero.digital.polaroid.android.mobile.dao.notification.NotificationDao;
import com.zenlero.digital.polaroid.android.mobile.dao.sendhistory.SendHistoryDao;

/**
 * The app's database: the notices and the send history. Its implementation, AppRoomDatabase_Impl,
 * is written by hand beside the committed DAO implementations.
 */
@Database(entities = {NotificationInfo.class, SendHistoryInfo.class}, version = 1, exportSchema = false)
@TypeConverters({DateConverters.class, SendHistoryConverters.class})
public abstract class AppRoomDatabase extends RoomDatabase {

    // Marked volatile so that a thread seeing a non-null instance also sees it fully built; the
    // double-checked locking in getDatabase relies on this.
    private static volatile AppRoomDatabase instance;

    public static AppRoomDatabase getDatabase(Application application) {
        // The unsynchronized first check keeps later calls lock-free. The second check inside the
        // lock stops two threads that both saw null from each building a database.
        if (instance == null) {
            synchronized (AppRoomDatabase.class) {
                if (instance == null) {
                    // Uses the file name polaroid_database, and any Application passed on later
                    // calls is ignored. Main-thread queries are not allowed on this builder, so
                    // Room rejects queries run on the main thread.
                    instance = Room.databaseBuilder(application, AppRoomDatabase.class, "polaroid_database").build();
                }
            }
        }
        return instance;
    }

    public abstract NotificationDao notificationDao();

    public abstract SendHistoryDao sendHistoryDao();
}
