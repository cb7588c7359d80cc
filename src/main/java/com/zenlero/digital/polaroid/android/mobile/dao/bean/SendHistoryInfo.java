/*
 * Holds one row of send_history_table as a Room entity whose columns are public fields, with
 * getters and setters for all but id.
 */
package com.zenlero.digital.polaroid.android.mobile.dao.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * One sent batch: the frames it went to, when, the comment and the files.
 */
@Entity(tableName = "send_history_table")
public class SendHistoryInfo {

    /**
     * Left at 0 on insert, id is taken as unset and SQLite assigns the next value.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;

    @ColumnInfo(name = "device_sn")
    public String deviceSn;

    /**
     * A primitive long, so the column is NOT NULL and an unset time is saved as 0.
     */
    @ColumnInfo(name = "create_time")
    public long createTime;

    public String directions;

    /**
     * A List can't be stored in a column as it is; the schema keeps it as TEXT, which takes a type
     * converter on the database.
     */
    @ColumnInfo(name = "upload_file_info")
    public List<UploadFileInfo> uploadFileInfoList;

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDirections() {
        return directions;
    }

    public void setDirections(String directions) {
        this.directions = directions;
    }

    public List<UploadFileInfo> getUploadFileInfoList() {
        return uploadFileInfoList;
    }

    public void setUploadFileInfoList(List<UploadFileInfo> uploadFileInfoList) {
        this.uploadFileInfoList = uploadFileInfoList;
    }
}
