/*
 * Static date helpers built on Calendar: the next day, gaps in seconds or minutes floored at zero,
 * whether it is morning, and logging a formatted date.
 */
package com.norlatro.tools;

import com.elneria.unityplatform.UPDebugTools;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 日历工具算法库
 * 
 */
public final class CJC_CalendarUtil
{
	/** 获得某日的下一日 */
	public static Calendar getNextDay(Date date)
	{
		Calendar pCalendar = new GregorianCalendar();
		pCalendar.setTime(date);

		// Adding to DATE rolls over months and years, so 31 December gives 1 January.
		pCalendar.add(Calendar.DATE, 1);
		return pCalendar;
	}

	/** 获得两个时间相差的秒数 */
	public static long getTimeDifference(Calendar pOldCalendar, Calendar pNewCalendar)
	{
		// The absolute value makes argument order irrelevant; integer division drops partial
		// seconds, so 1999 ms gives 1.
		long result = Math.abs(pNewCalendar.getTimeInMillis() - pOldCalendar.getTimeInMillis()) / 1000;
		if (result <= 0)
			result = 0;
		return result;
	}

	/** 获得指定时间与当前时间相差的分钟 */
	public static long getTimeMinuteDifference(Calendar pOldCalendar)
	{
		// Whole minutes, truncated: 119 seconds gives 1.
		long result = getTimeSecondDifference(pOldCalendar) / 60;
		if (result <= 0)
			result = 0;
		return result;
	}

	/** 获得指定时间与当前时间相差的秒数 */
	public static long getTimeSecondDifference(Calendar pOldCalendar)
	{
		// A calendar in the future gives a negative value, which is clamped to 0.
		long result = (Calendar.getInstance().getTimeInMillis() - pOldCalendar.getTimeInMillis()) / 1000;
		if (result <= 0)
			result = 0;
		return result;
	}

	/** 当前时间是否是上午 */
	public static boolean isTimeInAM()
	{
		return Calendar.getInstance().get(Calendar.AM_PM) == Calendar.AM;
	}

	/** 打印出指定时间格式的日历字符串 */
	public static void printCalendar(String pWord, Calendar pCalendar)
	{
		// Printed through the error log with a 24-hour date and time.
		String pString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(pCalendar.getTime());
		UPDebugTools.logError(pWord + pString);
	}
}
