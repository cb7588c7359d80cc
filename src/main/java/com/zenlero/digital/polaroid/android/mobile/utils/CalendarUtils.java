/*
 * Formats millisecond timestamps and reads parts of the current date and time. Every method uses
 * the device's default time zone and locale through Calendar and SimpleDateFormat.
 */
package com.zenlero.digital.polaroid.android.mobile.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间
 */
public class CalendarUtils {

	/** 年单位 中文 */
	private static final String UNIT_YEAR_CHINESE_S = "年";
	/** 年单位 默认 */
	private static final String UNIT_YEAR_DEFAULT = "";
	/** 日单位 中文 */
	private static final String UNIT_DAY_CHINESE_S = "日";
	/** 日单位 默认 */
	private static final String UNIT_DAY_DEFAULT = "";


	private static final String TH = "th";

	//	------------------------------------DateTime Formatter --------------------------
	/**
	 * <p>
	 * 格式：月/日/年 时:分
	 */
	private static final String DATA_TIME_FORMAT_DASH = "MM/dd/yyyy HH:mm";


	public CalendarUtils() {
	}

	public static String getDateTimeStrDash(long timeMillis) {
		return getDateTimeStr(timeMillis, DATA_TIME_FORMAT_DASH);
	}

	/**
	 * A new SimpleDateFormat is created on every call, so no formatter is shared between threads.
	 * For example, getDateTimeStrDash(0) in UTC gives "01/01/1970 00:00".
	 */
	public static String getDateTimeStr(long timeMillis, String formatStrategy) {
		Date date = new Date(timeMillis);
		SimpleDateFormat format = new SimpleDateFormat(formatStrategy);
		return format.format(date);
	}


	/**
	 * Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). When the locale's week starts on
	 * Sunday, this shifts to Monday=1 through Sunday=7: Sunday 1 becomes 0, then 7, and Monday 2
	 * becomes 1. For a locale whose week starts on Monday, the raw value is returned, so Sunday
	 * stays 1.
	 */
	public static int getCurrentWeek() {
		Calendar cal = Calendar.getInstance();
		boolean isFirstSunday = (cal.getFirstDayOfWeek() == Calendar.SUNDAY);
		//获得当前日期是一个星期的第几天
		int weekDay = cal.get(Calendar.DAY_OF_WEEK);
		if (isFirstSunday) {
			weekDay = weekDay - 1;
			if (weekDay == 0) {
				weekDay = 7;
			}
		}
		return weekDay;
	}

	public static int getCurrentYear() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	public static int getCurrentMonth() {
		// Java月份从0~11 所以需要+1
		return Calendar.getInstance().get(Calendar.MONTH) + 1;
	}

	public static int getCurrentDay() {
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}

	public static int getCurrentHour() {
		return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
	}

	/**
	 * Returns a boxed Long rather than a primitive.
	 */
	public static Long getCurrentTime() {
		return System.currentTimeMillis();
	}
}
