/*
 * Room data-access interface for notification_table. It offers blocking, Completable, Single and
 * Observable forms, which NotificationRepository either calls directly or hands to Repository for
 * threading. The reads list their columns explicitly, and the list queries sort newest first by
 * time.
 */
package com.zenlero.digital.polaroid.android.mobile.dao.notification;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zenlero.digital.polaroid.android.mobile.dao.bean.NotificationInfo;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface NotificationDao {

    /**
     * 插入消息内容，如果这条消息在数据库中已经存在
     * 会用新的消息内容替换旧的消息内容。
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<NotificationInfo> notificationInfoList);

    /**
     * Same replace-on-conflict insert as insert, but Room defers the write until the Completable
     * is subscribed.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertCompletable(List<NotificationInfo> notificationInfoList);

    /**
     * Changes at most one row; an id that matches no row completes without error.
     */
    @Query("UPDATE notification_table SET is_read = :isRead WHERE id =:id")
    Completable updateIsReadById(int id, boolean isRead);

    /**
     * Sets the flag on every row, whatever its current value.
     */
    @Query("UPDATE notification_table SET is_read = :isRead")
    Completable updateIsReadAll(boolean isRead);

    /**
     * Room emits this list again whenever notification_table changes, so subscribers see later
     * inserts and read-flag updates without querying again.
     */
    @Query("select `notification_table`.`id` AS `id`, " +
            "`notification_table`.`title` AS `title`, " +
            "`notification_table`.`content` AS `content`, " +
            "`notification_table`.`is_read` AS `is_read`, " +
            "`notification_table`.`time` AS `time`, " +
            "`notification_table`.`user_id` AS `user_id`, " +
            "`notification_table`.`type` AS `type` " +
            "from notification_table order by time desc")
    Observable<List<NotificationInfo>> queryAllObservable();

    /**
     * Runs the query once and emits a single list; an empty table gives an empty list rather than
     * an error.
     */
    @Query("select `notification_table`.`id` AS `id`, " +
            "`notification_table`.`title` AS `title`, " +
            "`notification_table`.`content` AS `content`, " +
            "`notification_table`.`is_read` AS `is_read`, " +
            "`notification_table`.`time` AS `time`, " +
            "`notification_table`.`user_id` AS `user_id`, " +
            "`notification_table`.`type` AS `type` " +
            "from notification_table order by time desc")
    Single<List<NotificationInfo>> queryAllSingle();

    /**
     * Runs on the calling thread and returns null when no row has this id.
     */
    @Query("select `notification_table`.`id` AS `id`, " +
            "`notification_table`.`title` AS `title`, " +
            "`notification_table`.`content` AS `content`, " +
            "`notification_table`.`is_read` AS `is_read`, " +
            "`notification_table`.`time` AS `time`, " +
            "`notification_table`.`user_id` AS `user_id`, " +
            "`notification_table`.`type` AS `type` " +
            "from notification_table where id = :id")
    NotificationInfo queryById(int id);

    /**
     * Filters on the read flag; for example, false gives the unread notifications, newest first.
     * Like queryAllObservable, it emits again when the table changes.
     */
    @Query("select `notification_table`.`id` AS `id`, " +
            "`notification_table`.`title` AS `title`, " +
            "`notification_table`.`content` AS `content`, " +
            "`notification_table`.`is_read` AS `is_read`, " +
            "`notification_table`.`time` AS `time`, " +
            "`notification_table`.`user_id` AS `user_id`, " +
            "`notification_table`.`type` AS `type` " +
            "from notification_table where is_read = :isRead order by time desc")
    Observable<List<NotificationInfo>> queryByIsRead(boolean isRead);

    /**
     * Blocking; removes every notification row.
     */
    @Query("delete from notification_table")
    void deleteAll();
}
