package com.talbetec.BRClass.control;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * TextView with the library's text-length modes and a bold switch.
 */
public class BRLabel extends TextView
{
	public BRLabel(Context context)
	{
		super(context);
	}

	public void setBold()
	{
		setTypeface(getTypeface(), Typeface.BOLD);
	}

	/**
	 * 0: the whole text, no "..." and no line limit (a single-line label stays single-line).
	 * 1: one line cut at the edge. 2: one line ending in "...".
	 */
	public void setTypeLabelLen(int _nType)
	{
		setTypeLabelLen(_nType, 1);
	}

	/**
	 * Types other than 0, 1 and 2 keep at most _nLine lines and end the last one in "...".
	 */
	public void setTypeLabelLen(int _nType, int _nLine)
	{
		switch (_nType)
		{
			case 0:
				setEllipsize(null);
				setMaxLines(Integer.MAX_VALUE);
				break;

			case 1:
				setSingleLine();
				setEllipsize(null);
				break;

			case 2:
				setSingleLine();
				setEllipsize(TextUtils.TruncateAt.END);
				break;

			default:
				setSingleLine(false);
				setMaxLines(_nLine);
				setEllipsize(TextUtils.TruncateAt.END);
				break;
		}
	}
}
