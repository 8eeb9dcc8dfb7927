package com.talbetec.BRClass.calutil;

import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.GregorianCalendar;
import com.ibm.icu.util.TimeZone;
import com.ibm.icu.util.ULocale;

/**
 * A date of the Korean lunar calendar (icu4j's DangiCalendar, reached through the "dangi" calendar
 * locale). isLeaf marks a leap month.
 */
public class LunaDate
{
	/** Dangi years run this far ahead of the Gregorian year in which the lunar year begins. */
	private static final int DANGI_OFFSET = 2333;

	private static Calendar s_dangi;
	private static GregorianCalendar s_solar;

	/** The Gregorian year in which this lunar year begins. */
	public int year;
	public int month;
	public int day;
	public boolean isLeaf;

	public LunaDate(int year, int month, int day, boolean isLeaf)
	{
		this.year = year;
		this.month = month;
		this.day = day;
		this.isLeaf = isLeaf;
	}

	/**
	 * Converts a solar date to the lunar date. Both calendars use Seoul time, otherwise the lunar
	 * day would come out a day early; noon keeps daylight saving years safe.
	 */
	public static synchronized LunaDate toLunaDate(int year, int month, int day)
	{
		if(s_dangi == null)
		{
			TimeZone zone = TimeZone.getTimeZone("Asia/Seoul");
			s_dangi = Calendar.getInstance(zone, new ULocale("ko_KR@calendar=dangi"));
			s_solar = new GregorianCalendar(zone);
		}

		s_solar.clear();
		s_solar.set(year, month - 1, day, 12, 0, 0);
		s_dangi.setTimeInMillis(s_solar.getTimeInMillis());

		return new LunaDate(s_dangi.get(Calendar.EXTENDED_YEAR) - DANGI_OFFSET, s_dangi.get(Calendar.MONTH) + 1,
				s_dangi.get(Calendar.DATE), s_dangi.get(Calendar.IS_LEAP_MONTH) == 1);
	}

	/**
	 * True for the same lunar month and day (and leap flag) in any year.
	 */
	public boolean equalsMonth(LunaDate other)
	{
		return month == other.month && day == other.day && isLeaf == other.isLeaf;
	}
}
