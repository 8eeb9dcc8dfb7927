package com.talbetec.app.format;

import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.calutil.LunaDate;
import com.talbetec.app.common.NPDataCtrl;
import com.talbetec.app.common.NPHeader;

/**
 * One memo record on its date. String fields are never null; "BLACK_NULL" marks no value where
 * NPDataCtrl stores it that way. The widget fields (textSize, transparency, isPW, isNoModi,
 * isSavaMemo) are not stored with the calendar data.
 */
public class RegistData extends DateForm
{
	/** Marks a leap month in front of lunaDate. */
	private static final String LEAP_SIGN = "L";

	public String date = NPDataCtrl.BLACK_NULL;
	public String kind = "";
	public String category = "";
	public String title = "";
	public String content = "";
	public String color = NPDataCtrl.BLACK_NULL;
	public int index;
	public long registID = -1;
	public String repeat = NPDataCtrl.BLACK_NULL;
	public String repeatEnd = NPDataCtrl.BLACK_NULL;
	/** Lunar date of a lunar yearly repeat, "yyyy.MM.dd" with "L" in front for a leap month, or "BLACK_NULL". */
	public String lunaDate = NPDataCtrl.BLACK_NULL;
	public int widgetID = -1;

	public String textSize = "15";
	public int transparency = -1;
	public boolean isPW;
	public boolean isNoModi;
	public boolean isSavaMemo;

	public RegistData()
	{
	}

	public RegistData(DateForm date)
	{
		super(date);
	}

	public void copy(RegistData data)
	{
		super.copy(data);
		date = data.date;
		kind = data.kind;
		category = data.category;
		title = data.title;
		content = data.content;
		color = data.color;
		index = data.index;
		registID = data.registID;
		repeat = data.repeat;
		repeatEnd = data.repeatEnd;
		lunaDate = data.lunaDate;
		widgetID = data.widgetID;
		textSize = data.textSize;
		transparency = data.transparency;
		isPW = data.isPW;
		isNoModi = data.isNoModi;
		isSavaMemo = data.isSavaMemo;
	}

	/**
	 * The lunar date a lunar yearly repeat falls on, or null when lunaDate holds none.
	 */
	public LunaDate getLunaData()
	{
		if(NPHeader.isEmpty(lunaDate)) return null;

		boolean isLeaf = lunaDate.startsWith(LEAP_SIGN);
		DateForm form = new DateForm(isLeaf ? lunaDate.substring(LEAP_SIGN.length()) : lunaDate);
		if(form.year == -1) return null;

		return new LunaDate(form.year, form.month, form.day, isLeaf);
	}
}
