package com.talbetec.app.format;

import com.talbetec.BRClass.calutil.DateForm;

import java.util.ArrayList;

/**
 * The memos of one day. sort holds their registIDs joined by commas in the user's order, or is
 * empty.
 */
public class DailyData extends DateForm
{
	public ArrayList<RegistData> arrData = new ArrayList<RegistData>();
	public String sort = "";

	public DailyData(int year, int month, int day)
	{
		super(year, month, day);
	}

	/**
	 * Takes over the date, the order and the records (the same record objects, in a new list).
	 */
	public void copy(DailyData data)
	{
		super.copy(data);
		sort = data.sort;
		arrData = new ArrayList<RegistData>(data.arrData);
	}
}
