/*
 * Supplies the shared button and caption strings in Korean or English, chosen from
 * App.gIndexLanguge.
 */
package com.talbetec.BRClass.common;

public class BRStr {

	public static final int ID_MSG999 					= 999;
	
	public static String ID_OK;
	public static String ID_NO;
	public static String ID_CONFIRN;
	public static String ID_CANCEL;
	public static String ID_CLOSE;
	public static String ID_NOTICE;
	public static String ID_SAVE;
	public static String ID_NONE;
	public static String ID_NODISPLAY;
	
	/**
	 * Reads the language once. After gIndexLanguge changes, the ID_ fields keep the old text until
	 * init runs again, and before the first call they are null.
	 */
	public static void init()
	{
		ID_OK				= (App.gIndexLanguge == App.KOR) ? "예" : "OK";
		ID_NO				= (App.gIndexLanguge == App.KOR) ? "아니오" : "NO";
		ID_CONFIRN			= (App.gIndexLanguge == App.KOR) ? "확인" : "Confirm";
		ID_CANCEL			= (App.gIndexLanguge == App.KOR) ? "취소" : "Cancel";
		ID_CLOSE			= (App.gIndexLanguge == App.KOR) ? "닫기" : "Close";
		ID_NOTICE			= (App.gIndexLanguge == App.KOR) ? "알림" : "Notice";
		ID_SAVE				= (App.gIndexLanguge == App.KOR) ? "저장" : "Save";
		ID_NONE				= (App.gIndexLanguge == App.KOR) ? "없음" : "None";
		ID_NODISPLAY		= (App.gIndexLanguge == App.KOR) ? "표시안함" : "No display";
		
	}
	
	
	/**
	 * Picks the text on each call, so it follows the current language; any ID other than ID_MSG999
	 * returns an empty string.
	 */
	public static String get(int nID)
	{
		String msg = "";
		
		switch (nID) 
		{
			case ID_MSG999:
				msg = (App.gIndexLanguge == App.KOR) ? "마켓을 찾을 수가 없습니다." : "Not found market.";
				break;

			default:
				break;
		}
		
		return msg;
	}
}
