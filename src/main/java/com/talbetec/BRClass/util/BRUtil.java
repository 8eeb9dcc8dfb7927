package com.talbetec.BRClass.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRStr;
import com.talbetec.app.common.NPDataCtrl;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Parsing, string and market helpers. The parse methods read stored text and give 0 for anything
 * that is not a number.
 */
public class BRUtil
{
	/**
	 * Hex colour such as "FF3366CC" to an ARGB int; parsed as a long so values above
	 * 0x7FFFFFFF work, and only the last 8 digits count.
	 */
	public static int dec(String _hex)
	{
		return (int)Long.parseLong(_hex, 16);
	}

	public static int parseInteger(String _text)
	{
		try
		{
			return Integer.parseInt(_text.trim());
		}
		catch (Exception e)
		{
			return 0;
		}
	}

	public static long parseLong(String _text)
	{
		try
		{
			return Long.parseLong(_text.trim());
		}
		catch (Exception e)
		{
			return 0;
		}
	}

	public static float parseFloat(String _text)
	{
		try
		{
			return Float.parseFloat(_text.trim());
		}
		catch (Exception e)
		{
			return 0;
		}
	}

	/**
	 * null, "" and the stored marker "BLACK_NULL" count as empty.
	 */
	public static boolean isEmpty(String _text)
	{
		return _text == null || _text.length() == 0 || NPDataCtrl.BLACK_NULL.equals(_text);
	}

	/**
	 * A new, modifiable list holding the array's items.
	 */
	public static ArrayList<String> getArrayListToString(String[] _arr)
	{
		return new ArrayList<String>(Arrays.asList(_arr));
	}

	/**
	 * Display width of a text in full-width units: ASCII characters count 0.5, others
	 * (Hangul, CJK) 1.
	 */
	public static float getStringCnt(String _text)
	{
		float cnt = 0;
		for (int i = 0; i < _text.length(); i++)
		{
			cnt += (_text.charAt(i) < 0x80) ? 0.5f : 1f;
		}
		return cnt;
	}

	public static boolean isAppInstalled(String _package)
	{
		try
		{
			App.getMainActivity().getPackageManager().getPackageInfo(_package, 0);
			return true;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return false;
		}
	}

	/**
	 * Opens the store page of _package: with _isMarketApp in the market app first, then (or
	 * directly) on the web; a toast says so when neither can be opened.
	 */
	public static void goMarket(boolean _isMarketApp, String _package, Context context)
	{
		String[] uris = { "market://details?id=" + _package, "https://play.google.com/store/apps/details?id=" + _package };
		for (int i = _isMarketApp ? 0 : 1; i < uris.length; i++)
		{
			try
			{
				context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uris[i])));
				return;
			}
			catch (ActivityNotFoundException e)
			{
				// Tries the next address.
			}
		}
		Toast.makeText(context, BRStr.get(BRStr.ID_MSG999), Toast.LENGTH_SHORT).show();
	}
}
