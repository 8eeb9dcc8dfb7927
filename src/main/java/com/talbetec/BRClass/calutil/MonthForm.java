package com.talbetec.BRClass.calutil;

import java.util.Calendar;

/**
 * The shape of one solar month: its day count, the weekday of day 1 (1 = Sunday) and, when built
 * by CalendarUtils.getMonthData, one SunDay per day in arrDay.
 */
public class MonthForm
{
	public int year;
	public int month;
	public int dateCnt;
	public int startWeek;
	public SunDay[] arrDay;

	/**
	 * A month outside 1..12 is carried into the year, e.g. (2024, 13) becomes January 2025.
	 */
	protected MonthForm(int year, int month)
	{
		int total = year * 12 + month - 1;
		this.year = Math.floorDiv(total, 12);
		this.month = Math.floorMod(total, 12) + 1;

		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.set(this.year, this.month - 1, 1);
		dateCnt = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		startWeek = cal.get(Calendar.DAY_OF_WEEK);
	}
}
