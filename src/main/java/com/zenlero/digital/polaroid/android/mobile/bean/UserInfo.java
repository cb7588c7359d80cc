/*
 * Holds the ids and device details that identify this phone's user. Only the push id can change
 * after construction, through setJpushId.
 */
package com.zenlero.digital.polaroid.android.mobile.bean;

/**
 * The phone's user as the server knows it.
 */
public class UserInfo {

    private String id;
    private String jpushId;
    private String username;
    private String cellModel;

    /**
     * CustomApplication passes the UUID, the push registration id, then Build.MODEL twice, in that
     * order.
     */
    public UserInfo(String id, String jpushId, String username, String cellModel) {
        this.id = id;
        this.jpushId = jpushId;
        this.username = username;
        this.cellModel = cellModel;
    }

    public String getId() {
        return id;
    }

    public String getJpushId() {
        return jpushId;
    }

    public void setJpushId(String jpushId) {
        this.jpushId = jpushId;
    }

    public String getUsername() {
        return username;
    }

    public String getCellModel() {
        return cellModel;
    }
}
