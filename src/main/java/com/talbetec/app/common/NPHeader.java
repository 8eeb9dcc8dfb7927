/*
 * Holds app-wide constants, such as intent and bundle keys, kind ids, backup file names and
 * suffixes, request codes and ARGB colors. It also holds mutable globals such as gTextSize, which
 * setTextSize sets and SizeCtrl.conversionFont multiplies into font sizes. The static helpers
 * convert between kind strings and ids, format and rebuild slash-separated chapter/verse
 * references, and format ':;'-separated pay text. Others test values for emptiness and broadcast a
 * widget refresh. Several helpers treat the NPDataCtrl.BLACK_NULL marker like an empty value.
 */
package com.talbetec.app.common;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;

import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.util.BRUtil;

public class NPHeader {

	/**
	 * Numeric kinds used by getKind and transKind; -1 is also what getKind returns for an
	 * unrecognized string.
	 */
	public static final int ID_KIND_MEMO = 20;
	public static final int ID_KIND_DATE = -1;
	
	public static final String KEY_MEMO_ID = "KEY_MEMO_ID";
	public static final String KEY_MEMO_TEXT = "KEY_MEMO_TEXT";
	public static final String KEY_MEMO_COLOR = "KEY_MEMO_COLOR";
	public static final String KEY_MEMO_REGID = "KEY_MEMO_REGID";
	public static final String KEY_MEMO_DATE = "KEY_MEMO_DATE"; 
	public static final String KEY_MEMO_PW = "KEY_MEMO_PW";

	public static final String KEY_MEMO_NM = "KEY_MEMO_NM";
	public static final String KEY_MEMO_TSIZE = "KEY_MEMO_TSIZE";
	public static final String KEY_MEMO_CATE = "KEY_MEMO_CATE";
	public static final String KEY_MEMO_RATE = "KEY_MEMO_RATE";
	
	public static final String KEY_TEMP = "KEY_TEMP";
	
	public static final String KEY_DAY = "KEY_DAY";
	public static final String KEY_MONTH = "KEY_MONTH";
	public static final String KEY_YEAR = "KEY_YEAR";
	
	public static final String KEY_YEAR_SEL = "KEY_YEAR_SEL";
	public static final String KEY_MONTH_SEL = "KEY_MONTH_SEL";
	public static final String KEY_YEAR_SAVE = "KEY_YEAR_SAVE";
	public static final String KEY_MONTH_SAVE = "KEY_MONTH_SAVE";
	
	public static final String KEY_WIDGET_ID = "KEY_WIDGET_ID";
	
	public static final String KIND_DATE = "KIND_DATE";
	public static final String KIND_MEMO = "KIND_MEMO";	
	public static final String KIND_TITLE = "KIND_TITLE";	
	
	public static final String BACKUP_FILE = "backup_notepad";
	public static final String BACKUPFILE_EXP = ".gyk";
	public static final String RCPT_SUFFIX = ".gyc";
	public static final String IMG_SUFFIX = ".gyf";
	public static final String IMG_NAME = "img";
	public static final String NONE = "NONE";
	
	/**
	 * Milliseconds: 86,400,000 per day and 3,600,000 per hour. Both products fit in an int before
	 * Day1 is widened to long.
	 */
	public static final long Day1 = 1000*60*60*24;
	public static final int Hour1 = 1000*60*60;

	public static final int RESULT_CODE_TIMER = 452154;
	public static final int PERMISSION_CODE = 266434;
	public static final int CALCU_RESCODE = 2003;
	
	/**
	 * Evaluated once when the class loads, so the backup folder and file paths are fixed to the
	 * external storage root read at that moment.
	 */
	public final static String DEF_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
	public final static String BACKUPFOLDER_PATH = DEF_PATH + "/GGNotepad";
	public final static String BACKUPFILE_PATH = BACKUPFOLDER_PATH + "/" + BACKUP_FILE;
	public final static String DiskKey = "bora";


	public static int gVersion = 0;
	public static int gShowType = 0;
	public static boolean gShowHouseRegist = false;
	public static String gShowCalSpecial = "0";
	/**
	 * Font-scale multiplier, 1.0 by default. setTextSize changes it, and conversionFont multiplies
	 * every computed font size by it.
	 */
	public static float gTextSize = 1f;

	public static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

	public static final String MARKET_HOUSE_PKG = "com.jaldalor.chouse";
	public static final String MARKET_CAL_PKG = "com.jaldalor.scalcu";
	public static final String MARKET_DIARY_PKG = "com.jaldalor.ggdiary";
	public static final String MARKET_SRECIVER_PKG = "com.jaldalor.receivercard";
	public static final String MARKET_STANDARD_PKG = "com.jaldalor.cstandard";
	public static final String MARKET_PLAN_PKG = "com.jaldalor.cplan";
	public static final String MARKET_GALLERY_PKG = "com.jaldalor.cpicmng";
	public static final String MARKET_ATTEND_PKG = "com.jaldalor.cdiary";
	public static final String MARKET_TODO_PKG = "com.jaldalor.ggtodo";
	public static final String MARKET_RCPTMNG_PKG = "com.jaldalor.receipt";
	public static final String MARKET_POCKET_PKG = "com.jaldalor.pocketm";
	public static final String MARKET_THANKS_PKG = "com.jaldalor.thanksnote";
	public static final String MARKET_TTABLE_PKG = "com.jaldalor.ggtimetalbe";
	public static final String MARKET_DDAY_PKG = "com.jaldalor.ggdday";

	public static final String MARKET_URL = "https://play.google.com/store/apps/details?id=com.jaldalor.ggnotepad&hl=ko";
	public static final String MARKET_PKG = "com.jaldalor.ggnotepad";


	/**
	 * Colors are packed ARGB ints; entries with a 0xd0 alpha byte are partly transparent (208 of
	 * 255).
	 */
	public static int ColorTitle_p = 0xfff7b4bd;
	public static int ColorTitle_g = 0xff686766;
	public static int ColorTitle_b = 0xff6db8ff;

	public static int ColorLine_p = 0xfff28593;
	public static int ColorLine_g = 0xffaaaaaa;
	public static int ColorLine_b = 0xff449aff;

	public static int ColorBottomBG = 0xffcccccc;

	public static int ColorHolly = 0xffff262d;
	public static int ColorSat = 0xff2d3bff;
	public static int ColorNormal = 0xff444444;
	public static int ColorHolly2 = 0xd0ff262d;
	public static int ColorNormal2 = 0xd0555555;
	public static int ColorHolly3 = 0xd0ff9ea2;
	public static int ColorSat3 = 0xff9ba5ff;
	public static int ColorChrist = 0xd02c8e23;
	public static int ColorNormal3 = 0xd0aaaaaa;

	public static int ColorTopBG_p = 0xfffcf9f9;
	public static int ColorTopBG_g = 0xfff9f9f9;
	public static int ColorTopBG_b = 0xfff9f9fc;

	public static int ColorSetLine = 0xffaaaaaa;

	public static int ColorLeft = 0xff909396;

	public static int CTextTitle_p = 0xfff28593;
	public static int CTextTitle_g = 0xff666666;
	public static int CTextTitle_b = 0xff49aaff;

	public static int CTextBlack = 0xff444444;
	public static int CTextDGray = 0xff666666;
	public static int CTextDLGray = 0xff777777;
	public static int CTextGray = 0xff888888;
	public static int CTextLGray = 0xffaaaaaa;
	public static int CTextLLGray = 0xffeeeeee;
	public static int CTextWhite = 0xffffffff;
	public static int CTextGold = 0xffbbbb33;

	/**
	 * Rotation ids are not in degree order: 270 is 1 and 90 is 3, so compare against these
	 * constants rather than deriving an id from the angle.
	 */
	public static int ID_IMG_ROTATE_0 = 0;
	public static int ID_IMG_ROTATE_270 = 1;
	public static int ID_IMG_ROTATE_180 = 2;
	public static int ID_IMG_ROTATE_90 = 3;

	public static boolean gIsInit = false;
	public static final int COMMENT_CNT = 40;
	public static final int RANKING_CNT = 10;
	
	public static final int SHOW_NONE = -1;
	public static final int SHOW_NORMAL = 0;
	public static final int SHOW_HOUSE = 1;
	
	public static final int VERSION_FREE_G = 0;
	public static final int VERSION_FREE_T= 1;
	
	/**
	 * Calls equals on the constants, so a null argument is allowed and returns -1. Because -1 is
	 * also ID_KIND_DATE, KIND_DATE, KIND_TITLE and any unrecognized string all give the same
	 * result.
	 */
	public static int getKind(String _str)
	{
		int ret = -1;
		if(NPHeader.KIND_MEMO.equals(_str))
		{
			ret = ID_KIND_MEMO;
		}
		else if(NPHeader.KIND_DATE.equals(_str))
		{
			ret = ID_KIND_DATE;
		}
		return ret;
	}
	
	/**
	 * Maps a level string to a multiplier in steps of 0.125: "0" gives 0.75, "1" 0.875, "3" 1.125
	 * and "4" 1.25; "2", null and anything else give 1.0.
	 */
	public static void setTextSize(String _size)
	{
		if("0".equals(_size))
		{
			gTextSize = 0.75f;
		}
		else if("1".equals(_size))
		{
			gTextSize = 0.875f;
		}
		else if("3".equals(_size))
		{
			gTextSize = 1.125f;
		}
		else if("4".equals(_size))
		{
			gTextSize = 1.25f;
		}
		else
		{
			gTextSize = 1.0f;
		}
	}
	
	/**
	 * Only ID_KIND_MEMO maps back to a string; ID_KIND_DATE and every other value return null, so
	 * this does not undo getKind for dates.
	 */
	public static String transKind(int kind)
	{
		String ret = null;
		switch(kind)
		{
		case ID_KIND_MEMO:
			ret = KIND_MEMO;
			break;
		case ID_KIND_DATE:
		default:
			break;
		}
		
		return ret;
	}
	
	public static void init()
	{
	}

	/**
	 * Turns the BLACK_NULL marker into an empty string and returns any other text unchanged. _text
	 * must not be null, because equals is called on it.
	 */
	public static String checkText(String _text)
	{
		String ret = _text;
		if(_text.equals(NPDataCtrl.BLACK_NULL))
		{
			ret = "";
		}
		
		return ret;
	}
	
	/**
	 * The pattern takes an optional sign, optional integer digits, an optional dot and at least
	 * one trailing digit: "-3", "1.5" and ".5" match, while "5." and "" do not.
	 */
	private static boolean isNum(String _num)
	{
		if(_num == null)
			return false;
		if(_num.matches("[-+]?\\d*\\.?\\d+") == true)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Alpha is fixed at 100 of 255. Math.random() stays below 1, so each channel truncates into
	 * 0..254 and 255 never occurs.
	 */
	public static int getRandomColor()
	{
		int aColor = 0;
		int rColor = 0;
		int gColor = 0;
		int bColor = 0;
		double randomNumber = 0;

		aColor = 100;
		randomNumber = Math.random() * 255;
		rColor = (int)randomNumber;
		randomNumber = Math.random() * 255;
		gColor = (int)randomNumber;
		randomNumber = Math.random() * 255;
		bColor = (int)randomNumber;

		return Color.argb(aColor, rColor, gColor, bColor);
	}

	/**
	 * Parts are name, chapter, verse and, for a range, end chapter and end verse. Null, empty,
	 * BLACK_NULL or fewer than four parts give "". The range is added only with at least five
	 * parts, neither end part equal to NONE. E.g. the non-Korean branch turns "A/3/16/NONE/NONE"
	 * into "A   Chapter3 Verse 16".
	 */
	public static String getBibleWord(String _string)
	{
		if(_string == null || _string.length() <= 0 || _string.equals(NPDataCtrl.BLACK_NULL))
		{
			return "";
		}

		String[] tmp = _string.split("/");
		if(tmp == null || tmp.length < 4)
		{
			return "";
		}

		String returnData = "";
		returnData += tmp[0]+"  ";

		// Language comes from App.gIndexLanguge; the Korean branch puts the unit words after the
		// numbers, the other branch puts them before.
		if(App.gIndexLanguge == App.KOR) {
			returnData += tmp[1]+" 장 ";
			returnData += tmp[2]+ " 절";

			if(tmp.length > 4 && !tmp[3].equals(NPHeader.NONE) && !tmp[4].equals(NPHeader.NONE))
			{
				returnData += "  ~  ";
				returnData += tmp[3]+" 장 ";
				returnData += tmp[4]+" 절";
			}
		}else{
			returnData += " Chapter"+tmp[1];
			returnData += " Verse "+tmp[2];

			if(tmp.length > 4 && !tmp[3].equals(NPHeader.NONE) && !tmp[4].equals(NPHeader.NONE))
			{
				returnData += " ~ ";
				returnData += "Chapter"+tmp[3];
				returnData += " Verse "+tmp[4];
			}
		}
		return returnData;
	}

	/**
	 * Returns null rather than an empty array for null, empty or BLACK_NULL input. String.split
	 * drops trailing empty parts, so "A/3/16//" yields three elements.
	 */
	public static String[] pasingBibleString(String _string){
		String[] data = null;
		if(_string == null || _string.length() <= 0 || _string.equals(NPDataCtrl.BLACK_NULL))
		{
			return data;
		}
		data = _string.split("/");

		return data;
	}

	/**
	 * Joins exactly the first five elements with '/'. Null or fewer than five elements give "",
	 * and any extra elements are dropped.
	 */
	public static String combineBibleString(String[] _data){
		String result = "";

		if(_data == null || _data.length < 5)
		{
			return result;
		}
		result = _data[0] + "/";
		result += _data[1] + "/";
		result += _data[2] + "/";
		result += _data[3] + "/";
		result += _data[4];

		return result;
	}
	
	/**
	 * Splits on the two-character separator ":;": "A:;B" becomes "A(B)", and a BLACK_NULL second
	 * part leaves just "A". Text with no second part is returned unchanged, including "A:;",
	 * because split drops the trailing empty part. Parts after the second are ignored, and text
	 * must not be null.
	 */
	public static String transPayString(String text)
	{
		String newData = "";
		String[] tmp = text.split(":;");
		
		if(tmp.length > 1)
		{
			if(tmp[1].equals(NPDataCtrl.BLACK_NULL))
			{
				newData += tmp[0];
			}
			else
			{
				newData = newData + tmp[0]+"("+tmp[1]+")";
			}
		}
		else
		{
			newData = text;
		}
		
		return newData;
	}

	/**
	 * Sends ACTION_APPWIDGET_UPDATE explicitly to the given provider class, with all widget ids
	 * currently registered for it, so each placed instance of that widget is refreshed.
	 */
	public static void update(Activity _act, Class _widget)
	{
		AppWidgetManager mgr = AppWidgetManager.getInstance(_act.getApplicationContext());
    	
    	Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		
    	update.setClass(_act.getApplicationContext(), _widget);
    	update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, mgr.getAppWidgetIds(new ComponentName(_act.getApplicationContext(),_widget)));
    	_act.sendBroadcast(update);
	}

	/**
	 * A date counts as empty when it is null or its year is 0 or less.
	 */
	public static boolean isEmpty(DateForm date)
	{
		boolean isEmpty = false;
		if(date == null || date.year <= 0)
		{
			isEmpty = true;
		}
		return isEmpty;
	}

	/**
	 * Null, "", the BLACK_NULL marker and the exact strings "FALSE" and "false" count as empty;
	 * other case forms such as "False" do not.
	 */
	public static boolean isEmpty(String _text)
	{
		boolean isEmpty = false;
		if(_text == null || _text.length() <= 0 || NPDataCtrl.BLACK_NULL.equals(_text)|| "FALSE".equals(_text) || "false".equals(_text))
		{
			isEmpty = true;
		}

		return isEmpty;
	}
	public static boolean checkRepeat(String _data, int _index){
		boolean result = false;
		int data = BRUtil.parseInteger(_data);

		return result;

	}
}
