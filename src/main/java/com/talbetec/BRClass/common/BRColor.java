package com.talbetec.BRClass.common;

/**
 * ARGB colours shared by the library controls.
 */
public class BRColor
{
	public static final int Black = 0xFF000000;
	public static final int LightGray = 0xFFCCCCCC;
}
