/*
 * Room type converters that keep a list of UploadFileInfo in one text column as JSON, using
 * GsonUtil both ways. SendHistoryDao_Impl calls them when it writes and reads the upload_file_info
 * column.
 */
package com.zenlero.digital.polaroid.android.mobile.dao.bean;

import androidx.room.TypeConverter;

import com.zenlero.digital.photoframe.android.base.utils.GsonUtil;

import java.util.List;

public class SendHistoryConverters {

    @TypeConverter
    public List<UploadFileInfo> stringToObject(String json) {
        return GsonUtil.gsonToList(json, UploadFileInfo.class);
    }

    @TypeConverter
    public String objectToString(List<UploadFileInfo> mUploadFileInfoList) {
        return GsonUtil.gsonString(mUploadFileInfoList);
    }
}
