/*
 * Implements NotificationDao on a RoomDatabase, storing NotificationInfo objects in
 * notification_table and reading them back. The constructor prepares one insertion adapter and
 * three shared statements. Each write borrows one of these with acquire, gives it back with
 * release, and runs inside its own transaction on __db. Reads run a RoomSQLiteQuery through
 * DBUtil.query and copy each cursor row into a new NotificationInfo, converting timestamps with
 * DateConverters and isRead from 0 or 1. The Rx methods do nothing until subscribed; insert,
 * deleteAll and queryById run at once on the calling thread, and the two Observable queries re-run
 * whenever notification_table changes.
 */
package com.zenlero.digital.polaroid.android.mobile.dao.notification;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenlero.digital.polaroid.android.mobile.dao.bean.DateConverters;
import com.zenlero.digital.polaroid.android.mobile.dao.bean.NotificationInfo;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every field is final and is set once in the constructor. All statements are built against the
 * same __db, so they only work with the database passed in.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDao_Impl implements NotificationDao {
  // Database that every method runs against. It supplies the transactions, the compiled statements
  // behind acquire and release, and the table-change tracking that queryAllObservable and
  // queryByIsRead listen to.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and binds one NotificationInfo into it; insert(list)
  // runs it once for each element of the list.
  private final EntityInsertionAdapter<NotificationInfo> __insertionAdapterOfNotificationInfo;

  // Shared statement that sets isRead on rows with one noticeId; updateIsReadById fills in its two
  // placeholders.
  private final SharedSQLiteStatement __preparedStmtOfUpdateIsReadById;

  // Shared statement that sets isRead on every row; updateIsReadAll fills in its one placeholder.
  private final SharedSQLiteStatement __preparedStmtOfUpdateIsReadAll;

  // Shared statement with no placeholders that empties the table; used only by deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter only supplies the SQL and the binding. The transaction around it is opened by
    // the insert methods, not here.
    this.__insertionAdapterOfNotificationInfo = new EntityInsertionAdapter<NotificationInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing row on a primary or unique key is
        // deleted and the new one written, so inserting the same notice twice keeps only the later
        // values. The column order fixes the placeholder numbers used in bind: searchValue is 1
        // and isRead is 15.
        return "INSERT OR REPLACE INTO `notification_table` (`searchValue`,`createBy`,`createTime`,`updateBy`,`updateTime`,`remark`,`noticeId`,`noticeTitle`,`noticeType`,`noticeContent`,`status`,`versionCode`,`versionName`,`forceUpdate`,`isRead`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 15 in the column order of createQuery. Each nullable String is
      // bound as SQL NULL when absent, because bindString cannot take null. An index that drifts
      // from the column list would silently store a value in the wrong column.
      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationInfo value) {
        if (value.getSearchValue() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSearchValue());
        }
        if (value.getCreateBy() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreateBy());
        }
        // Dates are stored as the Long that DateConverters.dateToTimestamp returns. When it
        // returns null the column gets NULL, which the read paths turn back into a null Date.
        final Long _tmp;
        _tmp = DateConverters.dateToTimestamp(value.getCreateTime());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getUpdateBy() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUpdateBy());
        }
        final Long _tmp_1;
        _tmp_1 = DateConverters.dateToTimestamp(value.getUpdateTime());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        if (value.getRemark() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRemark());
        }
        // noticeId is bound with no null check, so every inserted row gets a numeric noticeId; the
        // read paths fetch it back with getInt.
        stmt.bindLong(7, value.getNoticeId());
        if (value.getNoticeTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNoticeTitle());
        }
        if (value.getNoticeType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNoticeType());
        }
        if (value.getNoticeContent() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNoticeContent());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        // versionCode, like noticeId, is always bound as a number, never as NULL.
        stmt.bindLong(12, value.getVersionCode());
        if (value.getVersionName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getVersionName());
        }
        if (value.getForceUpdate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getForceUpdate());
        }
        // SQLite has no boolean type, so isRead is stored as 1 for true and 0 for false. The
        // isRead=? filters in this class compare against exactly these two values.
        final int _tmp_2;
        _tmp_2 = value.isRead() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
      }
    };
    // Placeholder 1 is the new isRead value and placeholder 2 the noticeId; updateIsReadById binds
    // them in that order.
    this.__preparedStmtOfUpdateIsReadById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update notification_table set isRead=?  where noticeId=? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsReadAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so a single run rewrites isRead on every row in the table.
        final String _query = "update notification_table set isRead=?";
        return _query;
      }
    };
    // Deletes all rows but leaves the table and its schema in place.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No placeholders, so deleteAll acquires and executes this statement with nothing bound.
        final String _query = "delete from notification_table";
        return _query;
      }
    };
  }

  // Returns a Completable that only writes when subscribed, and writes again on each subscription.
  // The whole list goes in one transaction. It has no assertNotSuspendingTransaction call, unlike
  // insert.
  @Override
  public Completable insertCompletable(final List<NotificationInfo> notificationInfoList) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // One transaction for the whole list means readers see all the rows or none. It also means
        // a single commit, so observers are woken once rather than once per row.
        __db.beginTransaction();
        try {
          // Rows are written in list order. If two elements share a key, the later one replaces
          // the earlier under OR REPLACE.
          __insertionAdapterOfNotificationInfo.insert(notificationInfoList);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // When insert throws, setTransactionSuccessful is never reached. endTransaction then
          // rolls back, no element of the list is kept, and the error reaches the Completable's
          // subscriber.
          __db.endTransaction();
        }
      }
    });
  }

  // Synchronous version of insertCompletable: it writes on the calling thread and throws instead
  // of signalling an error. An empty list opens and commits a transaction that changes nothing.
  @Override
  public void insert(final List<NotificationInfo> notificationInfoList) {
    // Fails fast if this blocking call is made while a suspending transaction is open on __db,
    // instead of running outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationInfo.insert(notificationInfoList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The statement writes isRead for the row whose noticeId equals parentId. For example, (7, true)
  // runs update notification_table set isRead=1 where noticeId=7. An id with no row updates
  // nothing and still completes normally.
  @Override
  public Completable updateIsReadById(final int parentId, final boolean isRead) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Acquiring and binding inside call, rather than when the Completable is built, lets each
        // subscription get its own statement with fresh bindings.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsReadById.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = isRead ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, parentId);
        __db.beginTransaction();
        try {
          // The count of changed rows that executeUpdateDelete returns is discarded, so callers
          // cannot tell a hit from a miss.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Released only after endTransaction, so the statement stays borrowed until the write is
          // committed or rolled back. Releasing it lets a later call reuse the compiled statement.
          __preparedStmtOfUpdateIsReadById.release(_stmt);
        }
      }
    });
  }

  // Marks every notification read (true, bound as 1) or unread (false, bound as 0) in one
  // transaction, once per subscription. An empty table completes with nothing changed.
  @Override
  public Completable updateIsReadAll(final boolean isRead) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsReadAll.acquire();
        int _argIndex = 1;
        final int _tmp = isRead ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        // The transaction is opened after binding, so an error while binding leaves no transaction
        // open. The finally block still releases the statement either way.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateIsReadAll.release(_stmt);
        }
      }
    });
  }

  // Runs at once on the calling thread. The commit notifies both observable queries, which then
  // emit an empty list.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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

  // Reads the whole table once per subscription, newest createTime first, as a Single. An empty
  // table yields an empty list, not an error. In SQLite, rows whose createTime is NULL sort last
  // under DESC.
  @Override
  public Single<List<NotificationInfo>> queryAllSingle() {
    final String _sql = "select `notification_table`.`searchValue` AS `searchValue`, `notification_table`.`createBy` AS `createBy`, `notification_table`.`createTime` AS `createTime`, `notification_table`.`updateBy` AS `updateBy`, `notification_table`.`updateTime` AS `updateTime`, `notification_table`.`remark` AS `remark`, `notification_table`.`noticeId` AS `noticeId`, `notification_table`.`noticeTitle` AS `noticeTitle`, `notification_table`.`noticeType` AS `noticeType`, `notification_table`.`noticeContent` AS `noticeContent`, `notification_table`.`status` AS `status`, `notification_table`.`versionCode` AS `versionCode`, `notification_table`.`versionName` AS `versionName`, `notification_table`.`forceUpdate` AS `forceUpdate`, `notification_table`.`isRead` AS `isRead` from notification_table order by createTime desc";
    // The query is acquired once, when this method is called, and is shared by every subscription.
    // It has no placeholders, so the 0 argument count leaves nothing to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<NotificationInfo>>() {
      @Override
      public List<NotificationInfo> call() throws Exception {
        // Each run gets a new cursor over the current rows. The false and null arguments ask for
        // no copied cursor and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by alias once per run, before the loop. A missing alias
          // throws here, before any row is read.
          final int _cursorIndexOfSearchValue = CursorUtil.getColumnIndexOrThrow(_cursor, "searchValue");
          final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updateBy");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfNoticeId = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeId");
          final int _cursorIndexOfNoticeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeTitle");
          final int _cursorIndexOfNoticeType = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeType");
          final int _cursorIndexOfNoticeContent = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeContent");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
          final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
          final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          // Sizing the list by the cursor's row count avoids regrowing it while rows are added.
          final List<NotificationInfo> _result = new ArrayList<NotificationInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NotificationInfo _item;
            final String _tmpSearchValue;
            _tmpSearchValue = _cursor.getString(_cursorIndexOfSearchValue);
            // A new NotificationInfo is built for each row and filled through its setters, so
            // items in the returned list are never shared between runs.
            _item = new NotificationInfo();
            _item.setSearchValue(_tmpSearchValue);
            final String _tmpCreateBy;
            _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
            _item.setCreateBy(_tmpCreateBy);
            final Date _tmpCreateTime;
            final Long _tmp;
            // NULL is checked before getLong because getLong on NULL gives 0, which would turn a
            // missing createTime into the timestamp 0 instead of a null Date.
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            _tmpCreateTime = DateConverters.fromTimestamp(_tmp);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpUpdateBy;
            _tmpUpdateBy = _cursor.getString(_cursorIndexOfUpdateBy);
            _item.setUpdateBy(_tmpUpdateBy);
            final Date _tmpUpdateTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateTime);
            }
            _tmpUpdateTime = DateConverters.fromTimestamp(_tmp_1);
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            _item.setRemark(_tmpRemark);
            final int _tmpNoticeId;
            // noticeId is read as an int even though bind wrote it with bindLong. A stored value
            // beyond the int range would not come back unchanged.
            _tmpNoticeId = _cursor.getInt(_cursorIndexOfNoticeId);
            _item.setNoticeId(_tmpNoticeId);
            final String _tmpNoticeTitle;
            _tmpNoticeTitle = _cursor.getString(_cursorIndexOfNoticeTitle);
            _item.setNoticeTitle(_tmpNoticeTitle);
            final String _tmpNoticeType;
            _tmpNoticeType = _cursor.getString(_cursorIndexOfNoticeType);
            _item.setNoticeType(_tmpNoticeType);
            final String _tmpNoticeContent;
            _tmpNoticeContent = _cursor.getString(_cursorIndexOfNoticeContent);
            _item.setNoticeContent(_tmpNoticeContent);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final int _tmpVersionCode;
            _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
            _item.setVersionCode(_tmpVersionCode);
            final String _tmpVersionName;
            _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
            _item.setVersionName(_tmpVersionName);
            final String _tmpForceUpdate;
            _tmpForceUpdate = _cursor.getString(_cursorIndexOfForceUpdate);
            _item.setForceUpdate(_tmpForceUpdate);
            final boolean _tmpIsRead;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
            // Any nonzero stored value reads as true. For example, 1 gives true and 0 gives false,
            // matching what bind writes.
            _tmpIsRead = _tmp_2 != 0;
            _item.setRead(_tmpIsRead);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement outlives this run, because later
          // subscriptions reuse it.
          _cursor.close();
        }
      }

      // The shared query is handed back only when this Callable is finalized, that is, after the
      // Single and everything holding it become unreachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same query and row mapping as queryAllSingle, but it emits a fresh list each time
  // notification_table changes, for as long as the subscriber stays subscribed.
  @Override
  public Observable<List<NotificationInfo>> queryAllObservable() {
    final String _sql = "select `notification_table`.`searchValue` AS `searchValue`, `notification_table`.`createBy` AS `createBy`, `notification_table`.`createTime` AS `createTime`, `notification_table`.`updateBy` AS `updateBy`, `notification_table`.`updateTime` AS `updateTime`, `notification_table`.`remark` AS `remark`, `notification_table`.`noticeId` AS `noticeId`, `notification_table`.`noticeTitle` AS `noticeTitle`, `notification_table`.`noticeType` AS `noticeType`, `notification_table`.`noticeContent` AS `noticeContent`, `notification_table`.`status` AS `status`, `notification_table`.`versionCode` AS `versionCode`, `notification_table`.`versionName` AS `versionName`, `notification_table`.`forceUpdate` AS `forceUpdate`, `notification_table`.`isRead` AS `isRead` from notification_table order by createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names what to watch. A commit by insert, the update methods or deleteAll on
    // __db makes this Callable run again. false marks the query as not needing its own
    // transaction.
    return RxRoom.createObservable(__db, false, new String[]{"notification_table"}, new Callable<List<NotificationInfo>>() {
      @Override
      public List<NotificationInfo> call() throws Exception {
        // The cursor is opened anew on each re-run, so each emitted list reflects the table as it
        // stood at that run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSearchValue = CursorUtil.getColumnIndexOrThrow(_cursor, "searchValue");
          final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updateBy");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfNoticeId = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeId");
          final int _cursorIndexOfNoticeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeTitle");
          final int _cursorIndexOfNoticeType = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeType");
          final int _cursorIndexOfNoticeContent = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeContent");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
          final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
          final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          // Each emission carries a new list, so a subscriber can keep or change an earlier one
          // without affecting later ones.
          final List<NotificationInfo> _result = new ArrayList<NotificationInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NotificationInfo _item;
            final String _tmpSearchValue;
            _tmpSearchValue = _cursor.getString(_cursorIndexOfSearchValue);
            _item = new NotificationInfo();
            _item.setSearchValue(_tmpSearchValue);
            final String _tmpCreateBy;
            _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
            _item.setCreateBy(_tmpCreateBy);
            final Date _tmpCreateTime;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            _tmpCreateTime = DateConverters.fromTimestamp(_tmp);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpUpdateBy;
            _tmpUpdateBy = _cursor.getString(_cursorIndexOfUpdateBy);
            _item.setUpdateBy(_tmpUpdateBy);
            final Date _tmpUpdateTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateTime);
            }
            _tmpUpdateTime = DateConverters.fromTimestamp(_tmp_1);
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            _item.setRemark(_tmpRemark);
            final int _tmpNoticeId;
            _tmpNoticeId = _cursor.getInt(_cursorIndexOfNoticeId);
            _item.setNoticeId(_tmpNoticeId);
            final String _tmpNoticeTitle;
            _tmpNoticeTitle = _cursor.getString(_cursorIndexOfNoticeTitle);
            _item.setNoticeTitle(_tmpNoticeTitle);
            final String _tmpNoticeType;
            _tmpNoticeType = _cursor.getString(_cursorIndexOfNoticeType);
            _item.setNoticeType(_tmpNoticeType);
            final String _tmpNoticeContent;
            _tmpNoticeContent = _cursor.getString(_cursorIndexOfNoticeContent);
            _item.setNoticeContent(_tmpNoticeContent);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final int _tmpVersionCode;
            _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
            _item.setVersionCode(_tmpVersionCode);
            final String _tmpVersionName;
            _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
            _item.setVersionName(_tmpVersionName);
            final String _tmpForceUpdate;
            _tmpForceUpdate = _cursor.getString(_cursorIndexOfForceUpdate);
            _item.setForceUpdate(_tmpForceUpdate);
            final boolean _tmpIsRead;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_2 != 0;
            _item.setRead(_tmpIsRead);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, for the same reason as in queryAllSingle: later runs
          // reuse the statement.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only once the Callable is finalized, since every re-run of the Observable
        // reuses this query.
        _statement.release();
      }
    });
  }

  // Blocking lookup on the calling thread. It returns the row whose noticeId equals
  // notificationID, or null when there is none.
  @Override
  public NotificationInfo queryById(final int notificationID) {
    final String _sql = "select `notification_table`.`searchValue` AS `searchValue`, `notification_table`.`createBy` AS `createBy`, `notification_table`.`createTime` AS `createTime`, `notification_table`.`updateBy` AS `updateBy`, `notification_table`.`updateTime` AS `updateTime`, `notification_table`.`remark` AS `remark`, `notification_table`.`noticeId` AS `noticeId`, `notification_table`.`noticeTitle` AS `noticeTitle`, `notification_table`.`noticeType` AS `noticeType`, `notification_table`.`noticeContent` AS `noticeContent`, `notification_table`.`status` AS `status`, `notification_table`.`versionCode` AS `versionCode`, `notification_table`.`versionName` AS `versionName`, `notification_table`.`forceUpdate` AS `forceUpdate`, `notification_table`.`isRead` AS `isRead` from notification_table Where noticeId=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholder 1 is the noticeId. For example, queryById(7) runs the select with Where
    // noticeId=7.
    _statement.bindLong(_argIndex, notificationID);
    // Checked after binding and before the query runs, so a misuse fails before any cursor is
    // opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSearchValue = CursorUtil.getColumnIndexOrThrow(_cursor, "searchValue");
      final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updateBy");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfNoticeId = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeId");
      final int _cursorIndexOfNoticeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeTitle");
      final int _cursorIndexOfNoticeType = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeType");
      final int _cursorIndexOfNoticeContent = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeContent");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
      final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final NotificationInfo _result;
      // Only the first row is read. Should several rows share a noticeId, the rest are ignored,
      // and which one comes first is not fixed because the query has no ORDER BY.
      if (_cursor.moveToFirst()) {
        final String _tmpSearchValue;
        _tmpSearchValue = _cursor.getString(_cursorIndexOfSearchValue);
        _result = new NotificationInfo();
        _result.setSearchValue(_tmpSearchValue);
        final String _tmpCreateBy;
        _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
        _result.setCreateBy(_tmpCreateBy);
        final Date _tmpCreateTime;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = DateConverters.fromTimestamp(_tmp);
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateBy;
        _tmpUpdateBy = _cursor.getString(_cursorIndexOfUpdateBy);
        _result.setUpdateBy(_tmpUpdateBy);
        final Date _tmpUpdateTime;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _tmpUpdateTime = DateConverters.fromTimestamp(_tmp_1);
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _result.setRemark(_tmpRemark);
        final int _tmpNoticeId;
        _tmpNoticeId = _cursor.getInt(_cursorIndexOfNoticeId);
        _result.setNoticeId(_tmpNoticeId);
        final String _tmpNoticeTitle;
        _tmpNoticeTitle = _cursor.getString(_cursorIndexOfNoticeTitle);
        _result.setNoticeTitle(_tmpNoticeTitle);
        final String _tmpNoticeType;
        _tmpNoticeType = _cursor.getString(_cursorIndexOfNoticeType);
        _result.setNoticeType(_tmpNoticeType);
        final String _tmpNoticeContent;
        _tmpNoticeContent = _cursor.getString(_cursorIndexOfNoticeContent);
        _result.setNoticeContent(_tmpNoticeContent);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        _result.setVersionCode(_tmpVersionCode);
        final String _tmpVersionName;
        _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        _result.setVersionName(_tmpVersionName);
        final String _tmpForceUpdate;
        _tmpForceUpdate = _cursor.getString(_cursorIndexOfForceUpdate);
        _result.setForceUpdate(_tmpForceUpdate);
        final boolean _tmpIsRead;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp_2 != 0;
        _result.setRead(_tmpIsRead);
      } else {
        // An empty cursor gives null rather than an exception, so callers must null-check the
        // result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the Rx queries, this statement is used once, so it is released right after the
      // cursor closes, even when reading a row throws.
      _statement.release();
    }
  }

  // Emits every row whose isRead matches the argument and re-emits on each change to
  // notification_table. A notice marked read through updateIsReadById therefore leaves the
  // isRead=false stream on the next emission.
  @Override
  public Observable<List<NotificationInfo>> queryByIsRead(final boolean isRead) {
    // No ORDER BY, so unlike queryAllObservable the rows come in whatever order SQLite returns
    // them.
    final String _sql = "select `notification_table`.`searchValue` AS `searchValue`, `notification_table`.`createBy` AS `createBy`, `notification_table`.`createTime` AS `createTime`, `notification_table`.`updateBy` AS `updateBy`, `notification_table`.`updateTime` AS `updateTime`, `notification_table`.`remark` AS `remark`, `notification_table`.`noticeId` AS `noticeId`, `notification_table`.`noticeTitle` AS `noticeTitle`, `notification_table`.`noticeType` AS `noticeType`, `notification_table`.`noticeContent` AS `noticeContent`, `notification_table`.`status` AS `status`, `notification_table`.`versionCode` AS `versionCode`, `notification_table`.`versionName` AS `versionName`, `notification_table`.`forceUpdate` AS `forceUpdate`, `notification_table`.`isRead` AS `isRead` from notification_table Where isRead=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // The flag is bound once, when the Observable is built, so a given Observable always filters
    // on the same value. For example, false binds 0 and matches only unread rows.
    _tmp = isRead ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Watches notification_table like queryAllObservable. Each re-run reuses the statement with
    // the isRead value bound above.
    return RxRoom.createObservable(__db, false, new String[]{"notification_table"}, new Callable<List<NotificationInfo>>() {
      @Override
      public List<NotificationInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSearchValue = CursorUtil.getColumnIndexOrThrow(_cursor, "searchValue");
          final int _cursorIndexOfCreateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createBy");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updateBy");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfNoticeId = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeId");
          final int _cursorIndexOfNoticeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeTitle");
          final int _cursorIndexOfNoticeType = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeType");
          final int _cursorIndexOfNoticeContent = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeContent");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
          final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
          final int _cursorIndexOfForceUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "forceUpdate");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          // The list is filled in cursor order; with no ORDER BY, that order may differ between
          // emissions.
          final List<NotificationInfo> _result = new ArrayList<NotificationInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NotificationInfo _item;
            final String _tmpSearchValue;
            _tmpSearchValue = _cursor.getString(_cursorIndexOfSearchValue);
            _item = new NotificationInfo();
            _item.setSearchValue(_tmpSearchValue);
            final String _tmpCreateBy;
            _tmpCreateBy = _cursor.getString(_cursorIndexOfCreateBy);
            _item.setCreateBy(_tmpCreateBy);
            final Date _tmpCreateTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            _tmpCreateTime = DateConverters.fromTimestamp(_tmp_1);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpUpdateBy;
            _tmpUpdateBy = _cursor.getString(_cursorIndexOfUpdateBy);
            _item.setUpdateBy(_tmpUpdateBy);
            final Date _tmpUpdateTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUpdateTime);
            }
            _tmpUpdateTime = DateConverters.fromTimestamp(_tmp_2);
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            _item.setRemark(_tmpRemark);
            final int _tmpNoticeId;
            _tmpNoticeId = _cursor.getInt(_cursorIndexOfNoticeId);
            _item.setNoticeId(_tmpNoticeId);
            final String _tmpNoticeTitle;
            _tmpNoticeTitle = _cursor.getString(_cursorIndexOfNoticeTitle);
            _item.setNoticeTitle(_tmpNoticeTitle);
            final String _tmpNoticeType;
            _tmpNoticeType = _cursor.getString(_cursorIndexOfNoticeType);
            _item.setNoticeType(_tmpNoticeType);
            final String _tmpNoticeContent;
            _tmpNoticeContent = _cursor.getString(_cursorIndexOfNoticeContent);
            _item.setNoticeContent(_tmpNoticeContent);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final int _tmpVersionCode;
            _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
            _item.setVersionCode(_tmpVersionCode);
            final String _tmpVersionName;
            _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
            _item.setVersionName(_tmpVersionName);
            final String _tmpForceUpdate;
            _tmpForceUpdate = _cursor.getString(_cursorIndexOfForceUpdate);
            _item.setForceUpdate(_tmpForceUpdate);
            final boolean _tmpIsRead;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsRead);
            // Rows here all match the bound flag, so every item's read flag equals the isRead
            // argument.
            _tmpIsRead = _tmp_3 != 0;
            _item.setRead(_tmpIsRead);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a mapping step throws, which ends that run with an
          // error.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query is released only when the Callable is finalized, since each re-run of
        // this Observable reuses it.
        _statement.release();
      }
    });
  }
}
