/*
 * Holds process-wide language and screen flags as statics and records the Application in its
 * constructor; setMainActivity and getMainActivity go through that stored instance, so they need
 * the Application created first.
 */
package com.talbetec.BRClass.common;

import android.app.Application;

import com.jaldalor.ggnotepad.BaseActivity;

public class App extends Application {
	private static App instance;
	public static int KOR = 0;
	public static int ENG = 1;
	/**
	 * BRStr.init compares this with KOR; any other value gives English.
	 */
	public static int gIndexLanguge = KOR;
	public static boolean gIsKitkat = false;
	public static boolean IsPhone = true;	
	public static boolean IsSmall = false;	
	public static boolean IsFHD = false;	
	public static boolean IsQHD = false;	
	
	private BaseActivity m_MainActivity;
	
	public App() 
	{
		instance = this;
	}
	
	public static App getInstance() 
	{
		return instance;
	}
	
	public static void setMainActivity(BaseActivity act)
	{
		instance.m_MainActivity = act;
	}
	
	public static BaseActivity getMainActivity()
	{
		return instance.m_MainActivity;
	}
	
}
