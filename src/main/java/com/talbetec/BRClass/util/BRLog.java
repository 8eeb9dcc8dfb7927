/*
 * Sends each message to android.util.Log at verbose, debug, info or error level, always under the
 * one fixed tag.
 */
package com.talbetec.BRClass.util;

import android.util.Log;

/**
 * android.util.Log with the app's tag filled in.
 */
public class BRLog
{
	private static final String TAG = "GGNotepad";

	public static void v(String _msg)
	{
		Log.v(TAG, _msg);
	}

	public static void d(String _msg)
	{
		Log.d(TAG, _msg);
	}

	public static void i(String _msg)
	{
		Log.i(TAG, _msg);
	}

	public static void e(String _msg)
	{
		Log.e(TAG, _msg);
	}
}
