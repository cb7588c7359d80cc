/*
 * Plain data holder for one uploaded file, stored as an element of the JSON list in a send-history
 * row. The public fields and the getter/setter pairs read and write the same values.
 */
package com.zenlero.digital.polaroid.android.mobile.dao.bean;

public class UploadFileInfo {

    public String thumbnailsPath;

    public int type;

    public String infoStr;


    public String getThumbnailsPath() {
        return thumbnailsPath;
    }

    public void setThumbnailsPath(String path) {
        this.thumbnailsPath = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getInfoStr() {
        return infoStr;
    }

    public void setInfoStr(String infostr) {
        this.infoStr = infostr;
    }

}
