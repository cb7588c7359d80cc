/*
 * Builds the SQLite database behind AppRoomDatabase and hands out its two DAOs. createOpenHelper
 * wraps a RoomOpenHelper delegate in the configured open-helper factory. When the file is first
 * created, the delegate makes notification_table, send_history_table and Room's master table
 * holding the identity hash. On each open, it keeps the connection and starts the invalidation
 * tracker over both tables. Each DAO getter builds its DAO lazily, once, under double-checked
 * locking on this instance, and clearAllTables empties both tables in one transaction.
 */
package com.zenlero.digital.polaroid.android.mobile.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zenlero.digital.polaroid.android.mobile.dao.notification.NotificationDao;
import com.zenlero.digital.polaroid.android.mobile.dao.notification.NotificationDao_Impl;
import com.zenlero.digital.polaroid.android.mobile.dao.sendhistory.SendHistoryDao;
import com.zenlero.digital.polaroid.android.mobile.dao.sendhistory.SendHistoryDao_Impl;

import java.util.HashMap;

/**
 * Room's implementation of AppRoomDatabase, in the form its processor would write: the two tables
 * as NotificationDao_Impl and SendHistoryDao_Impl read and write them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppRoomDatabase_Impl extends AppRoomDatabase {

    // Written into Room's master table when the tables are created, and passed to RoomOpenHelper
    // as both the identity hash and the legacy hash it compares with the stored value when an
    // existing file is opened.
    private static final String IDENTITY_HASH = "5f1d6f0a2a3c4e8b9d7c6b5a4f3e2d1c";

    // volatile, so the unlocked null check in notificationDao sees a DAO that another thread has
    // fully built.
    private volatile NotificationDao _notificationDao;

    private volatile SendHistoryDao _sendHistoryDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 is the schema version RoomOpenHelper compares with the version stored in the
        // database file.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Columns follow NotificationInfo: its three primitive fields (noticeId,
                // versionCode, isRead) are NOT NULL integers, with isRead kept as 0 or 1, and
                // noticeId is the primary key, so two notices with one id address the same row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `notification_table` (`searchValue` TEXT, `createBy` TEXT, `createTime` INTEGER, `updateBy` TEXT, `updateTime` INTEGER, `remark` TEXT, `noticeId` INTEGER NOT NULL, `noticeTitle` TEXT, `noticeType` TEXT, `noticeContent` TEXT, `status` TEXT, `versionCode` INTEGER NOT NULL, `versionName` TEXT, `forceUpdate` TEXT, `isRead` INTEGER NOT NULL, PRIMARY KEY(`noticeId`))");
                // AUTOINCREMENT means SQLite never hands out an id again, even after rows are
                // deleted; create_time is NOT NULL because it maps to a primitive long.
                db.execSQL("CREATE TABLE IF NOT EXISTS `send_history_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_sn` TEXT, `create_time` INTEGER NOT NULL, `directions` TEXT, `upload_file_info` TEXT)");
                // The master table has to exist before the hash row is inserted into it on the
                // next line.
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only the two entity tables are dropped; room_master_table is left in place.
                db.execSQL("DROP TABLE IF EXISTS `notification_table`");
                db.execSQL("DROP TABLE IF EXISTS `send_history_table`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The connection is stored for the RoomDatabase base class before the tracker is
                // set up on that same connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The helper named by configuration.name takes the RoomOpenHelper as its callback, so
        // create, open and version checks all pass through the delegate above.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(callback)
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both tables are watched; the two empty maps mean there are no shadow tables and no
        // views.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "notification_table", "send_history_table");
    }

    @Override
    public void clearAllTables() {
        // The finally block ends the transaction even if a delete throws; since
        // setTransactionSuccessful was not reached, both deletes are rolled back together.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `notification_table`");
            db.execSQL("DELETE FROM `send_history_table`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public NotificationDao notificationDao() {
        // The outer check skips the lock once the DAO exists; the inner check, under the lock,
        // stops two racing threads from building two DAOs.
        if (_notificationDao == null) {
            synchronized (this) {
                if (_notificationDao == null) {
                    _notificationDao = new NotificationDao_Impl(this);
                }
            }
        }
        return _notificationDao;
    }

    @Override
    public SendHistoryDao sendHistoryDao() {
        if (_sendHistoryDao == null) {
            synchronized (this) {
                if (_sendHistoryDao == null) {
                    _sendHistoryDao = new SendHistoryDao_Impl(this);
                }
            }
        }
        return _sendHistoryDao;
    }
}
