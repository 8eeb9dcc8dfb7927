package com.talbetec.app.format;

import com.talbetec.BRClass.calutil.MonthForm;

import java.util.ArrayList;

/**
 * The loaded memos of one month, one DailyData per day once NPDataCtrl has filled arrDailyData.
 */
public class MonthData extends MonthForm
{
	public ArrayList<DailyData> arrDailyData = new ArrayList<DailyData>();

	/**
	 * year/month are normalised and dateCnt is set; arrDailyData starts empty. Every caller passes
	 * true for isLoad, which changes nothing here.
	 */
	public MonthData(int year, int month, boolean isLoad)
	{
		super(year, month);
	}

	/**
	 * The DailyData of that day of the month, or null.
	 */
	public DailyData find(int day)
	{
		for(DailyData data : arrDailyData)
		{
			if(data.day == day) return data;
		}
		return null;
	}
}
