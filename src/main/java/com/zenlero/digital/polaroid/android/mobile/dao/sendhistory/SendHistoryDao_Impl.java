/*
 * Implements SendHistoryDao on a RoomDatabase. An insertion adapter and a shared delete statement
 * are built once in the constructor and reused by every call. insert wraps the adapter in a
 * Completable that writes inside a transaction when subscribed, and deleteAll runs the shared
 * statement in a transaction on the calling thread. queryAllSendHistoryInfo builds LiveData that
 * reruns its cursor mapping whenever the table is invalidated, and the upload_file_info column
 * passes through SendHistoryConverters as JSON in both directions.
 */
package com.zenlero.digital.polaroid.android.mobile.dao.sendhistory;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenlero.digital.polaroid.android.mobile.dao.bean.SendHistoryConverters;
import com.zenlero.digital.polaroid.android.mobile.dao.bean.SendHistoryInfo;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class SendHistoryDao_Impl implements SendHistoryDao {

    private final RoomDatabase __db;

    private final SendHistoryConverters __sendHistoryConverters = new SendHistoryConverters();

    private final EntityInsertionAdapter<SendHistoryInfo> __insertionAdapterOfSendHistoryInfo;

    /**
     * Lets repeated deleteAll calls reuse one compiled statement, so each acquire must be paired
     * with a release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public SendHistoryDao_Impl(RoomDatabase __db) {

        this.__db = __db;

        this.__insertionAdapterOfSendHistoryInfo = new EntityInsertionAdapter<SendHistoryInfo>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new rowid. For
                // example, a new SendHistoryInfo with id 0 gets the next id, while id 7 is written
                // as 7, and a clash with an existing key aborts the insert.
                return "INSERT OR ABORT INTO `send_history_table` (`id`,`device_sn`,`create_time`,`directions`,`upload_file_info`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SendHistoryInfo value) {
                // Placeholder numbers follow the column order in createQuery, so adding a column
                // means changing both.
                stmt.bindLong(1, value.id);
                // bindString does not accept null, so nullable strings are bound with bindNull
                // instead.
                if (value.deviceSn == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.deviceSn);
                }
                stmt.bindLong(3, value.createTime);
                if (value.directions == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.directions);
                }
                final String _tmp;
                // The list is turned into JSON text first; a null result from the converter is
                // stored as SQL NULL.
                _tmp = __sendHistoryConverters.objectToString(value.uploadFileInfoList);
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp);
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from send_history_table";
                return _query;
            }
        };
    }

    @Override
    public Completable insert(final SendHistoryInfo userModel) {
        // Nothing is written until the Completable is subscribed, which Repository.completable
        // does on the io scheduler.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // If the adapter throws, setTransactionSuccessful is skipped, so endTransaction
                // rolls back and the exception becomes the Completable's error.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfSendHistoryInfo.insert(userModel);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is taken before the transaction and returned in finally after it ends, so
        // a failed delete still frees it for the next call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public LiveData<List<SendHistoryInfo>> queryAllSendHistoryInfo() {
        final String _sql = "select `send_history_table`.`id` AS `id`, `send_history_table`.`device_sn` AS `device_sn`, `send_history_table`.`create_time` AS `create_time`, `send_history_table`.`directions` AS `directions`, `send_history_table`.`upload_file_info` AS `upload_file_info` from send_history_table order by create_time desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Watches send_history_table, so each insert or delete there makes the LiveData run call
        // again while it is observed. The false argument means the query is not wrapped in a
        // transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"send_history_table"}, false, new Callable<List<SendHistoryInfo>>() {
            @Override
            public List<SendHistoryInfo> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up once per run rather than once per row, and a
                    // missing column throws.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "device_sn");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    final int _cursorIndexOfDirections = CursorUtil.getColumnIndexOrThrow(_cursor, "directions");
                    final int _cursorIndexOfUploadFileInfoList = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_file_info");
                    // Sizes the list to the row count; an empty table gives an empty list.
                    final List<SendHistoryInfo> _result = new ArrayList<SendHistoryInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SendHistoryInfo _item;
                        _item = new SendHistoryInfo();
                        _item.id = _cursor.getLong(_cursorIndexOfId);
                        _item.deviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
                        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item.directions = _cursor.getString(_cursorIndexOfDirections);
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfUploadFileInfoList);
                        // The same converter used on insert turns the JSON text back into the
                        // UploadFileInfo list.
                        _item.uploadFileInfoList = __sendHistoryConverters.stringToObject(_tmp);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
