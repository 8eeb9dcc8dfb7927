/*
 * Converts fixed design sizes into the static pixel sizes the controls read, passing each one
 * through SizeCtrl. Every field stays 0 until init runs. Controls such as BRCheckButton,
 * BRCloseLabel, BRAddCombo and BRDoing read these values while they build their views, so init
 * must be called before any of them is constructed. Calling it again overwrites every field.
 */
package com.talbetec.BRClass.common;

import com.talbetec.BRClass.util.SizeCtrl;

public class BRSizeDefine {

	public static int Padding;
	
    public static int BtnImgSize;
    public static int BtnImgSize2;
    public static int BtnImgSize3;
    public static int PopupWidth;
    public static int PopupWidth2;
    public static int PopupTopHeight;
    public static int PopupCloseSize;
    public static int PopupBotHeight;
    public static int PopupPadding;
    public static int PopupBtnWidth;
    public static int PopupBtnWidth2;
    public static int PopupBtnHeight;
    public static int ComboCellHeight;
    public static int BarHeight;
    public static int BarCircle;
    public static int SwitchBGWidth;
    public static int SwitchBGHeight;
    public static int SwitchBackBG;
    public static int HArrowWidth;
    public static int HArrowHeight;
    public static int ProgressSize;
    public static int ProgressWidth;
    
	
    
    public static void init()
	{
		// Padding is the one value here converted with transWidth alone; BRCheckButton uses it as
		// the gap on both sides of its label.
		Padding = SizeCtrl.transWidth(5);

		BtnImgSize = SizeCtrl.transHeightForCheck(36);
		BtnImgSize2 = SizeCtrl.transHeightForCheck(60);
		BtnImgSize3 = SizeCtrl.transHeightForCheck(54);
		
		PopupWidth = SizeCtrl.transWidthForCheck(520);
		PopupWidth2 = SizeCtrl.transWidthForCheck(580);
		PopupTopHeight = SizeCtrl.transHeightForCheck(80);
		PopupCloseSize = SizeCtrl.transHeightForCheck(80);
		PopupBotHeight = SizeCtrl.transHeightForCheck(90);
		PopupPadding = SizeCtrl.transHeightForCheck(30);
		PopupBtnWidth = SizeCtrl.transWidthForCheck(210);
		PopupBtnWidth2 = SizeCtrl.transWidthForCheck(175);
		PopupBtnHeight = SizeCtrl.transHeightForCheck(70);
		
		ComboCellHeight = SizeCtrl.transHeightForCheck(80);
		
		BarHeight = SizeCtrl.transHeightForCheck(8);
		BarCircle = SizeCtrl.transHeightForCheck(50);

		// The switch width goes through the height conversion like the switch height, so both
		// sides use the same function.
		SwitchBGWidth = SizeCtrl.transHeightForCheck(128);
		SwitchBGHeight = SizeCtrl.transHeightForCheck(64);
		SwitchBackBG = SizeCtrl.transHeightForCheck(50);
		
		HArrowWidth = SizeCtrl.transHeight(13);
		HArrowHeight = SizeCtrl.transHeight(14);
		
		ProgressSize = SizeCtrl.transHeightForCheck(100);
		ProgressWidth = SizeCtrl.transHeightForCheck(520);
	}
}
