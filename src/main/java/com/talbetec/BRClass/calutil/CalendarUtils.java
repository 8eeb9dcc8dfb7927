package com.talbetec.BRClass.calutil;

import com.talbetec.BRClass.common.App;
import com.talbetec.app.common.NPStr;

import java.util.Calendar;
import java.util.Locale;

/**
 * Static calendar helpers: today, month stepping, month layouts with lunar dates and holidays,
 * and the stored ("yyyy.MM.dd") and displayed date texts.
 */
public class CalendarUtils
{
	/**
	 * The stored form of a date, "yyyy.MM.dd" zero-padded (e.g. "2026.02.17"), read back by
	 * DateForm(String).
	 */
	public static String getDataFromDate(DateForm date)
	{
		return getTextYMD2(date.year, date.month, date.day);
	}

	/**
	 * Never null: "" or other text without three dot-separated parts gives an unset date (year -1).
	 */
	public static DateForm getDateFromData(String data)
	{
		return new DateForm(data);
	}

	public static DateForm getTodayYMD()
	{
		Calendar cal = Calendar.getInstance();
		return new DateForm(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
	}

	/** {year, month} of the month before. */
	public static int[] getPreMonth(int year, int month)
	{
		return month <= 1 ? new int[] {year - 1, 12} : new int[] {year, month - 1};
	}

	/** {year, month} of the month after. */
	public static int[] getNextMonth(int year, int month)
	{
		return month >= 12 ? new int[] {year + 1, 1} : new int[] {year, month + 1};
	}

	/**
	 * The month's layout with one SunDay (lunar date, holidays) per day. year and month are
	 * normalised, e.g. (2024, 0) is December 2023.
	 */
	public static MonthForm getMonthData(int year, int month)
	{
		MonthForm form = new MonthForm(year, month);
		form.arrDay = new SunDay[form.dateCnt];

		LunaDate lNext = LunaDate.toLunaDate(form.year, form.month, 1);
		for(int i = 0; i < form.dateCnt; i++)
		{
			LunaDate lDate = lNext;
			// Day dateCnt + 1 rolls over to the first day of the next month.
			lNext = LunaDate.toLunaDate(form.year, form.month, i + 2);
			form.arrDay[i] = new SunDay(form.month, i + 1, lDate, lNext);
		}

		return form;
	}

	/**
	 * Title text: "2026년 2월 17일" in Korean, "Feb 17, 2026" otherwise.
	 */
	public static String getTextYMD(int year, int month, int day)
	{
		if(App.gIndexLanguge == App.KOR) return year + NPStr.ID_YEAR + " " + month + NPStr.ID_MONTH + " " + day + NPStr.ID_DAY;
		return NPStr.getMonth(month) + " " + day + ", " + year;
	}

	/**
	 * Label text, the same in every language: "2026.02.17".
	 */
	public static String getTextYMD2(int year, int month, int day)
	{
		return String.format(Locale.US, "%04d.%02d.%02d", year, month, day);
	}
}
