/*
 * Room data-access interface for send_history_table, implemented by SendHistoryDao_Impl. It
 * provides a deferred insert, a LiveData list sorted newest first by create_time, and a blocking
 * delete of every row.
 */
package com.zenlero.digital.polaroid.android.mobile.dao.sendhistory;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zenlero.digital.polaroid.android.mobile.dao.bean.SendHistoryInfo;

import io.reactivex.Completable;

import java.util.List;

@Dao
public interface SendHistoryDao {

    /**
     * With ABORT, an insert whose key already exists fails through the Completable instead of
     * replacing the row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    Completable insert(SendHistoryInfo userModel);

    @Query("select `send_history_table`.`id` AS `id`, " +
            "`send_history_table`.`device_sn` AS `device_sn`, " +
            "`send_history_table`.`create_time` AS `create_time`, " +
            "`send_history_table`.`directions` AS `directions`, " +
            "`send_history_table`.`upload_file_info` AS `upload_file_info` " +
            "from send_history_table order by create_time desc")
    LiveData<List<SendHistoryInfo>> queryAllSendHistoryInfo();

    @Query("delete from send_history_table")
    void deleteAll();

}
