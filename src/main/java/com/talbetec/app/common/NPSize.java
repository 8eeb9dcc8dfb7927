/*
 * Holds the app's layout sizes in pixels as public static ints, each obtained by passing a fixed
 * design number through SizeCtrl's height or width conversion. Only the padding values, gAdHeight
 * and SharePopupHeight get values when the class loads; every other field stays 0 until init()
 * runs. init() recomputes all of them, including the padding values, so the sizes follow
 * SizeCtrl's state at the time of the call. get() adds three sizes by id: two are chosen from the
 * App device flags on every call, and one is derived from init's values and then cached in
 * DayBoxHeight.
 */
package com.talbetec.app.common;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.util.SizeCtrl;

public class NPSize extends BRSizeDefine {

	/**
	 * Ids accepted by get(); any other value makes get return 0.
	 */
	public final static int SIZE_THEIGHT = 0;
	public final static int SIZE_BTNSIZE = 1;
	public final static int SIZE_MONROW = 2;

	//기본 여백
	public static int padding1 = SizeCtrl.transHeightForCheck(1), padding2 = SizeCtrl.transHeightForCheck(2),padding3 = SizeCtrl.transHeightForCheck(3), padding5 = SizeCtrl.transHeightForCheck(5), padding7 = SizeCtrl.transHeightForCheck(7), padding10 = SizeCtrl.transHeightForCheck(10), padding12 = SizeCtrl.transHeightForCheck(12), padding13 = SizeCtrl.transHeightForCheck(13),padding15 = SizeCtrl.transHeightForCheck(15), padding20 = SizeCtrl.transHeightForCheck(20), padding25 = SizeCtrl.transHeightForCheck(25), padding30 = SizeCtrl.transHeightForCheck(30), padding35 = SizeCtrl.transHeightForCheck(35), padding40 = SizeCtrl.transHeightForCheck(40), padding45 = SizeCtrl.transHeightForCheck(45), padding50 = SizeCtrl.transHeightForCheck(50), padding60 = SizeCtrl.transHeightForCheck(60), padding70 = SizeCtrl.transHeightForCheck(70), padding80 = SizeCtrl.transHeightForCheck(80), padding100 = SizeCtrl.transHeightForCheck(100), padding125 = SizeCtrl.transHeightForCheck(125), padding150 = SizeCtrl.transHeightForCheck(150);

	//기본
	public static int gAdHeight = SizeCtrl.transDpToPx(50.0F);
	//리스트형 컨트롤
	public static int CommonCellHeight, CommontTopHeight;
	//기본 버튼 사이즈
	public static int SizeBtnWidth, HeaderLineSize, BtnImgSize;
	//기본 팝업
	public static int CommonTLWidth, CommonTLHeight;
	//헤더
	public static int HeaderHeight;
	//top
	public static int TopHeight;
	//달력 좌우 버튼 영역
	public static int CalMoveHeight, CalMoveBtnW, CalMoveBtnH, MonthBtnHeight, CalMonWeekHeight, CalDayHeight;

	/**
	 * Cache for get(SIZE_MONROW), where 0 means not yet computed; DayLeftColorW has no initializer
	 * and also starts at 0.
	 */
	public static int DayLeftColorW, DayBoxHeight = 0;

	public static int RegistWidth, RegistHeight, RegistHeight_I,RegistBtnHeight , RegistCtrlHeight, RegistRowHeight, RegistTouchGap, RegistBtnWidth1, RegistColorW, RegistColorBtnW, RegistColorBtnH, RegistTextSpace, RegistColorPopupW, RegistColorPopupH, RegistColorOtherW, RegistColorOtherH, RegistColorBtn, RegistColorGap, RegistCatePopupH;

	public static int DailyWidth, DailyHeight;


	public static int LeftMenuWidth, LeftImgWidth;

	public static int SettingTopHeight, SettingCellHeight;
	public static int SettingLeftWidth;


	/**
	 * Only SharePopupHeight has an initializer here, from 500, and init() replaces it with the
	 * value from 700; SharePopupWidth stays 0 until init() runs.
	 */
	public static int SharePopupWidth, SharePopupHeight = SizeCtrl.transHeightForCheck(500);

	public static int ExploreCellHeight;
	public static int FolderImgSize;
	public static int SearchPopupWidth,SearchPopupHeight, ExplorePopupWidth, ExplorePopupHeight;

	public static int SettingTextSizePopupW, SettingTextSizePopupH;

	public static int PWBackBtnSize, PWBtnSize;

	public static int SelectKindWidth, SelectKindCellHeight;

	public static int AddPopupWidth, AddInnerHeight, AddDelSize, AddCellHeight,InitSetLeftHeight, AddLeftWidth, AddBtnWidth, IndiHearderModify, ListCellColor, ListCellWidth1_1,ListCellWidth2_1,ListCellWidth3_1,ListCellShare,ListCellDelete,ListCellHeight,ListCellDHeight1,ListCellDHeight3,ListCellDHeight4;


	public static int SelectCalWidth, SelectCalHeight;
	public static int SelectCalMove, SelectCalDate,SelectCalConfirm;

	public static int SearchCtrlHeight,SearchRowHeight, SearchBtnCal, SearchBtnCate, SearchBtnCate2, SearchBtnSort, SearchBtnHeight;

	public static int WidgetSeekHeight, WidgetSeekTHeight;

	public static int WidgetSetPWWidth, WidgetSetPWHeight;

	public static int WidgetMemoSetW, WidgetMemoSetH;

	public static int WidgetMemoCateW,WidgetMemoColayW,WidgetMemoSizeW;

	public static int WidgetMemoTH;

	public static int WidgetMemoColorW, WidgetMemoColorH;

	public static int GGOMPopupWidth, GGOMPopupHeight, GGOMIconSizeW, GGOMIconSizeH, GGOMImgSize;
	
	/**
	 * Assigns every size field in one pass, so code that reads the fields must run after this call
	 * or it sees zeros. Calling it again is harmless and refreshes all values from SizeCtrl.
	 */
	public static void init(){
		
		// These repeat the field initializers on purpose, so a second call picks up whatever
		// SizeCtrl returns now instead of the values from class loading.
		padding1 = SizeCtrl.transHeightForCheck(1);
		padding2 = SizeCtrl.transHeightForCheck(2);
		padding3 = SizeCtrl.transHeightForCheck(3);
		padding5 = SizeCtrl.transHeightForCheck(5);
		padding7 = SizeCtrl.transHeightForCheck(7);
		padding10 = SizeCtrl.transHeightForCheck(10);
		padding12 = SizeCtrl.transHeightForCheck(12);
		padding13 = SizeCtrl.transHeightForCheck(13);
		padding15 = SizeCtrl.transHeightForCheck(15);
		padding20 = SizeCtrl.transHeightForCheck(20);
		padding25 = SizeCtrl.transHeightForCheck(25);
		padding30 = SizeCtrl.transHeightForCheck(30);
		padding35 = SizeCtrl.transHeightForCheck(35);
		padding40 = SizeCtrl.transHeightForCheck(40);
		padding45 = SizeCtrl.transHeightForCheck(45);
		padding50 = SizeCtrl.transHeightForCheck(50);
		padding60 = SizeCtrl.transHeightForCheck(60);
		padding70 = SizeCtrl.transHeightForCheck(70);
		padding80 = SizeCtrl.transHeightForCheck(80);
		padding100 = SizeCtrl.transHeightForCheck(100);
		padding125 = SizeCtrl.transHeightForCheck(125);
		padding150 = SizeCtrl.transHeightForCheck(150);

		gAdHeight = SizeCtrl.transDpToPx(50.0F);


		CommonCellHeight = SizeCtrl.transHeightForCheck(95);
		CommontTopHeight = SizeCtrl.transHeightForCheck(95);
		SizeBtnWidth = SizeCtrl.transWidthForCheck(82);
		HeaderLineSize = SizeCtrl.transHeightForCheck(3);
		CommonTLWidth = SizeCtrl.transWidthForCheck(670);
		CommonTLHeight = SizeCtrl.transHeightForCheck(730);
		BtnImgSize = SizeCtrl.transHeightForCheck(48);

		HeaderHeight = SizeCtrl.transHeightForCheck(78);
		TopHeight = SizeCtrl.transHeightForCheck(100);
		CalMoveHeight = SizeCtrl.transHeightForCheck(75);
		CalMoveBtnW =	SizeCtrl.transHeightForCheck(65);
		CalMoveBtnH =	SizeCtrl.transHeightForCheck(65);

		MonthBtnHeight = SizeCtrl.transHeightForCheck(85);
		CalMonWeekHeight = SizeCtrl.transHeightForCheck(50);
		CalDayHeight = SizeCtrl.transHeightForCheck(32);
		DayLeftColorW = SizeCtrl.transWidthForCheck(10);

		// Clearing the cache makes the next get(SIZE_MONROW) recompute with the TopHeight,
		// CalMonWeekHeight and CalMoveHeight just assigned above.
		DayBoxHeight = 0;

		RegistWidth = SizeCtrl.transWidthForCheck(700);
		RegistHeight = SizeCtrl.transHeightForCheck(1000);
		RegistHeight_I = SizeCtrl.transHeightForCheck(900);
		RegistBtnHeight = SizeCtrl.transHeightForCheck(80);
		RegistCtrlHeight = SizeCtrl.transHeightForCheck(85);
		RegistRowHeight = SizeCtrl.transHeightForCheck(95);
		RegistTouchGap = SizeCtrl.transHeightForCheck(120);
		RegistBtnWidth1 = SizeCtrl.transHeightForCheck(170);
		RegistColorW = SizeCtrl.transHeightForCheck(160);
		RegistColorBtnW = SizeCtrl.transHeightForCheck(70);
		RegistColorBtnH = SizeCtrl.transHeightForCheck(60);
		RegistTextSpace = SizeCtrl.transHeightForCheck(10);
		RegistColorPopupW = SizeCtrl.transWidthForCheck(610);
		RegistColorPopupH = SizeCtrl.transHeightForCheck(810);
		RegistColorOtherW = SizeCtrl.transWidthForCheck(610);
		RegistColorOtherH = SizeCtrl.transHeightForCheck(810);
		RegistColorBtn = SizeCtrl.transWidthForCheck(67);
		RegistColorGap = SizeCtrl.transWidthForCheck(45);
		RegistCatePopupH = SizeCtrl.transHeightForCheck(640);

		DailyWidth = SizeCtrl.transWidthForCheck(600);
		DailyHeight = SizeCtrl.transHeightForCheck(700);


		LeftMenuWidth = SizeCtrl.transWidthForCheck(500);
		LeftImgWidth = SizeCtrl.transWidthForCheck(60);


		SettingTopHeight = SizeCtrl.transHeightForCheck(100);
		SettingCellHeight = SizeCtrl.transHeightForCheck(105);
		SettingLeftWidth = SizeCtrl.transWidthForCheck(290);



		ExploreCellHeight = SizeCtrl.transHeightForCheck(80);
		FolderImgSize = SizeCtrl.transHeightForCheck(48);

		SearchPopupWidth = SizeCtrl.transWidthForCheck(620);
		SearchPopupHeight = SizeCtrl.transWidthForCheck(920);

		ExplorePopupWidth = SizeCtrl.transWidthForCheck(620);
		ExplorePopupHeight = SizeCtrl.transWidthForCheck(1000);

		SettingTextSizePopupW = SizeCtrl.transWidthForCheck(700);
		SettingTextSizePopupH = SizeCtrl.transHeightForCheck(410);

		PWBackBtnSize = SizeCtrl.transHeightForCheck(68);
		PWBtnSize = SizeCtrl.transHeightForCheck(130);

		SelectKindWidth = SizeCtrl.transHeightForCheck(400);
		SelectKindCellHeight = SizeCtrl.transHeightForCheck(95);

		AddPopupWidth = SizeCtrl.transHeightForCheck(580);			//리스트 전체 넓이
		AddInnerHeight = SizeCtrl.transHeightForCheck(550);			//리스트뷰 높이
		AddDelSize = SizeCtrl.transHeightForCheck(65);				//X버튼 크기
		AddCellHeight = SizeCtrl.transHeightForCheck(90);			//셀 높이
		InitSetLeftHeight = SizeCtrl.transHeightForCheck(105);		//상단 지정 눌렀을때 화면 높이
		AddLeftWidth = SizeCtrl.transWidthForCheck(180);			//상단 지정된거 있는 화면 넓이
		AddBtnWidth = SizeCtrl.transWidthForCheck(130);				//등록 / X 가로 크기
		IndiHearderModify = SizeCtrl.transWidthForCheck(90);		//등록 완료 상단 버튼 넓이
		ListCellColor = SizeCtrl.transHeightForCheck(25);
		ListCellWidth1_1 = SizeCtrl.transWidthForCheck(200);
		ListCellWidth2_1 = SizeCtrl.transWidthForCheck(78);
		ListCellWidth3_1 = SizeCtrl.transWidthForCheck(55);
		ListCellShare = SizeCtrl.transHeightForCheck(66 );
		ListCellDelete = SizeCtrl.transHeightForCheck(66);
		ListCellHeight = SizeCtrl.transHeightForCheck(126);
		ListCellDHeight1 = SizeCtrl.transHeightForCheck(38);
		ListCellDHeight3 = SizeCtrl.transHeightForCheck(44);
		ListCellDHeight4 = SizeCtrl.transHeightForCheck(30);

		SelectCalWidth = SizeCtrl.transWidthForCheck(670);
		SelectCalHeight = SizeCtrl.transHeightForCheck(830);
		SelectCalMove = SizeCtrl.transHeightForCheck(80);
		SelectCalDate = SizeCtrl.transHeightForCheck(80);
		SelectCalConfirm = SizeCtrl.transHeightForCheck(100);

		SearchCtrlHeight = SizeCtrl.transHeightForCheck(85);
		SearchRowHeight = SizeCtrl.transHeightForCheck(75);
		SearchBtnCal = SizeCtrl.transWidthForCheck(170);
		SearchBtnCate = SizeCtrl.transWidthForCheck(180);
		SearchBtnCate2 = SizeCtrl.transWidthForCheck(200);
		SearchBtnSort = SizeCtrl.transWidthForCheck(250);
		SearchBtnHeight = SizeCtrl.transHeightForCheck(68);

		WidgetSeekTHeight = SizeCtrl.transHeightForCheck(50);
		WidgetSeekHeight = SizeCtrl.transHeightForCheck(70);

		WidgetSetPWWidth = SizeCtrl.transWidthForCheck(100);
		WidgetSetPWHeight = SizeCtrl.transWidthForCheck(50);

		WidgetMemoSetW = SizeCtrl.transWidthForCheck(720);
		WidgetMemoSetH = SizeCtrl.transHeightForCheck(1050);
		WidgetMemoCateW = SizeCtrl.transWidthForCheck(190);
		WidgetMemoColayW = SizeCtrl.transWidthForCheck(230);
		WidgetMemoTH = SizeCtrl.transHeightForCheck(130);
		
		WidgetMemoColorW = SizeCtrl.transWidthForCheck(100);
		WidgetMemoColorH = SizeCtrl.transHeightForCheck(70);
		WidgetMemoSizeW = SizeCtrl.transWidthForCheck(160);

		GGOMPopupWidth = SizeCtrl.transWidthForCheck(690);
		GGOMPopupHeight = SizeCtrl.transHeightForCheck(760);
		GGOMIconSizeW = SizeCtrl.transWidthForCheck(155);
		GGOMIconSizeH = SizeCtrl.transHeightForCheck(145);
		GGOMImgSize = SizeCtrl.transWidthForCheck(78);

		SharePopupWidth = SizeCtrl.transWidthForCheck(620);
		SharePopupHeight = SizeCtrl.transHeightForCheck(700);
		
	}

	/**
	 * Returns a size for one of the SIZE_ ids. SIZE_THEIGHT and SIZE_BTNSIZE go through
	 * SizeCtrl.transHeight on each call and are not stored, while SIZE_MONROW is computed once
	 * from fields that init() sets.
	 */
	public static int get (int _id){
		switch(_id){
		case SIZE_THEIGHT :
			// Phone and small gives 75, phone and FHD gives 70, any other phone gives 80, and any
			// non-phone gives 50. IsSmall is tested before IsFHD, so a phone with both flags set
			// gets 75.
			return (App.IsPhone) ? (App.IsSmall ? SizeCtrl.transHeight(75) : (App.IsFHD ? SizeCtrl.transHeight(70) : SizeCtrl.transHeight(80)) ) : SizeCtrl.transHeight(50) ;
		case SIZE_BTNSIZE :
			// Same order of flag checks as above, with the numbers 60, 58, 67 for phones and 37
			// for others.
			return (App.IsPhone) ? (App.IsSmall ? SizeCtrl.transHeight(60) : (App.IsFHD ? SizeCtrl.transHeight(58) : SizeCtrl.transHeight(67)) ) : SizeCtrl.transHeight(37) ;
		case SIZE_MONROW :
			// 한 번만 계산해서 캐시
			if(DayBoxHeight==0) {
				// Splits the screen height left after the top bar, week row, month-move row and ad
				// into five rows, using integer division. Example: 1920 - 100 - 50 - 75 - 150 =
				// 1545, and 1545 / 5 = 309. If init() has not run, TopHeight and the row heights
				// are 0, so the result uses nearly the whole screen and stays cached until init()
				// clears it.
				DayBoxHeight =  (SizeCtrl.getCurDeviceHeightPixel() - TopHeight - CalMonWeekHeight -CalMoveHeight - gAdHeight) / 5;
				// Takes one pixel off, so the example gives 308. If the division gives 1, the
				// result is 0, which counts as not cached and is recomputed on the next call. A
				// negative result is kept as it is.
				DayBoxHeight--;
			}
			return DayBoxHeight;
		}
		// Reached only for ids other than the three constants.
		return 0;
	}
}
