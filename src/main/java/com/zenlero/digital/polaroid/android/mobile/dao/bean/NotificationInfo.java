/*
 * Holds one notice as a Room entity, where every private field is a column of notification_table
 * reached through its getter and setter. The defaults of a new object are null for the objects, 0
 * for the ints and false for isRead.
 */
package com.zenlero.digital.polaroid.android.mobile.dao.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * A notice from the server, as stored in notification_table. isRead is kept on the phone only.
 */
@Entity(tableName = "notification_table")
public class NotificationInfo {

    private String searchValue;
    private String createBy;
    /**
     * Room keeps this Date in an INTEGER column, which takes a type converter registered on the
     * database to turn it into a number and back.
     */
    private Date createTime;
    private String updateBy;
    private Date updateTime;
    private String remark;
    @PrimaryKey
    private int noticeId;
    private String noticeTitle;
    private String noticeType;
    private String noticeContent;
    private String status;
    /**
     * A primitive, so the column is NOT NULL and a missing version is stored as 0.
     */
    private int versionCode;
    private String versionName;
    private String forceUpdate;
    /**
     * Primitive, so a new notice starts unread (false) and the column can't hold null.
     */
    private boolean isRead;

    public String getSearchValue() {
        return searchValue;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(int noticeId) {
        this.noticeId = noticeId;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    /**
     * The accessors drop the field's "is" prefix (isRead and setRead); they are the pair Room uses
     * to read and write the private isRead column.
     */
    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }
}
