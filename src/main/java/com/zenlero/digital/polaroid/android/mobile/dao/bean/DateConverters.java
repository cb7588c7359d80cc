/*
 * Room type converters that store a Date as its epoch-millisecond Long and turn it back, mapping
 * null to null in both directions.
 */
package com.zenlero.digital.polaroid.android.mobile.dao.bean;

import androidx.room.TypeConverter;

import java.util.Date;

public class DateConverters {

    @TypeConverter
    public static Date fromTimestamp(Long time) {
        return time == null ? null : new Date(time);
    }

    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

}
