package com.talbetec.BRClass.calutil;

/**
 * A solar date: year, 1-based month and day. A year of -1 marks an unset date.
 */
public class DateForm
{
	public int year = -1;
	public int month = -1;
	public int day = -1;

	public DateForm()
	{
	}

	public DateForm(int year, int month, int day)
	{
		this.year = year;
		this.month = month;
		this.day = day;
	}

	public DateForm(DateForm date)
	{
		copy(date);
	}

	/**
	 * Reads the "yyyy.MM.dd" form written by CalendarUtils.getDataFromDate. Text that does not
	 * split into three parts at the dots, such as "" or "BLACK_NULL", leaves the date unset.
	 */
	public DateForm(String data)
	{
		String[] arr = data.split("\\.");
		if(arr.length == 3)
		{
			year = Integer.parseInt(arr[0]);
			month = Integer.parseInt(arr[1]);
			day = Integer.parseInt(arr[2]);
		}
	}

	public void copy(DateForm date)
	{
		year = date.year;
		month = date.month;
		day = date.day;
	}

	/**
	 * 1 when other is a later day, -1 when it is an earlier day, 0 for the same day.
	 */
	public int checkSame(DateForm other)
	{
		int diff = year != other.year ? year - other.year : (month != other.month ? month - other.month : day - other.day);
		if(diff < 0) return 1;
		return diff > 0 ? -1 : 0;
	}

	@Override
	public String toString()
	{
		return CalendarUtils.getTextYMD2(year, month, day);
	}
}
