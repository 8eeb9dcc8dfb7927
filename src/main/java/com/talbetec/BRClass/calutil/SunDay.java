package com.talbetec.BRClass.calutil;

import com.talbetec.BRClass.common.App;

import java.util.Arrays;

/**
 * One solar day of a month: its lunar date and its Korean public holidays as tags.
 * nHolly[i] 0 marks tag[i] as a holiday name.
 */
public class SunDay
{
	/** Fixed solar holidays: month, day, index into the names. */
	private static final int[][] SOLAR = { {1, 1, 0}, {3, 1, 1}, {5, 5, 2}, {6, 6, 3}, {8, 15, 4}, {10, 3, 5}, {10, 9, 6}, {12, 25, 7} };
	/** Lunar holidays on non-leap months: month, day, index into the names. Seollal's eve is found from the next day. */
	private static final int[][] LUNAR = { {1, 1, 8}, {1, 2, 8}, {4, 8, 9}, {8, 14, 10}, {8, 15, 10}, {8, 16, 10} };

	private static final String[] NAME_KOR = { "신정", "삼일절", "어린이날", "현충일", "광복절", "개천절", "한글날", "성탄절",
			"설날", "석가탄신일", "추석" };
	private static final String[] NAME_ENG = { "New Year's Day", "Independence Day", "Children's Day", "Memorial Day",
			"Liberation Day", "Foundation Day", "Hangul Day", "Christmas", "Seollal", "Buddha's Birthday", "Chuseok" };

	public LunaDate lDate;
	public boolean isHolly;
	public String[] tag = new String[0];
	public int nTagCnt;
	public int[] nHolly = new int[0];

	/**
	 * lNext is the lunar date of the following solar day.
	 */
	SunDay(int month, int day, LunaDate lDate, LunaDate lNext)
	{
		this.lDate = lDate;

		for(int[] item : SOLAR)
		{
			if(item[0] == month && item[1] == day) addHoliday(item[2]);
		}

		// The last day of the lunar year is the first day of Seollal.
		if(!lNext.isLeaf && lNext.month == 1 && lNext.day == 1) addHoliday(8);

		for(int[] item : LUNAR)
		{
			if(!lDate.isLeaf && item[0] == lDate.month && item[1] == lDate.day) addHoliday(item[2]);
		}
	}

	private void addHoliday(int nameIdx)
	{
		tag = Arrays.copyOf(tag, nTagCnt + 1);
		nHolly = Arrays.copyOf(nHolly, nTagCnt + 1);
		tag[nTagCnt] = (App.gIndexLanguge == App.KOR) ? NAME_KOR[nameIdx] : NAME_ENG[nameIdx];
		nHolly[nTagCnt] = 0;
		nTagCnt++;
		isHolly = true;
	}
}
