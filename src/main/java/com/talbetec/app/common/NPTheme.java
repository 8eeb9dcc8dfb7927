/*
 * Maps the current theme in gTheme to drawable resource ids, ARGB colors and rounded background
 * Drawables through three enum-keyed lookups. Each getter reads gTheme on every call, so a change
 * affects only later lookups. The getters test for THEME_PINK and in most cases THEME_GRAY; every
 * other value, THEME_BLUE included, takes the gray branch. getDrawable reads NPSize padding values
 * at call time for its corner radii and border width, and two colors come from NPHeader.
 */
package com.talbetec.app.common;

import android.graphics.drawable.Drawable;

import com.talbetec.BRClass.util.DrawUtil;
import com.jaldalor.ggnotepad.R;

public class NPTheme {
	/**
	 * No branch in this file tests THEME_BLUE, so it always resolves to the gray resources and
	 * colors.
	 */
	public static final int THEME_PINK = 0;
	public static final int THEME_GRAY = 1;
	public static final int THEME_BLUE = 3;

	/**
	 * Global theme switch read by all three getters. Assignments are not checked, so any int is
	 * accepted and anything other than pink looks gray.
	 */
	public static int gTheme = THEME_PINK;

	public enum ImageID{
		//공통,팝업 사용 이미지 ID
		ID_BTN_LEFT,
		ID_BTN_LLEFT,
		ID_BTN_RIGHT,
		ID_BTN_RRGHT,
		ID_IMG_BACK,
		ID_IMG_CIRCLE,
		ID_IMG_CHECK_ON   ,ID_IMG_CHECK_OFF,
		ID_PW_BTN_BACK,ID_PW_BTN_BACK2,ID_PW_NUM_FULL,ID_PW_NUM_EMPTY,
		ID_IMG_COMBO_MENU,
		ID_IMG_LIST_NORMAL, ID_IMG_LIST_EXPEND,ID_IMG_DETAIL
	}

	/**
	 * Returns an R.drawable id for the current theme. ID_BTN_LEFT, ID_BTN_LLEFT, ID_BTN_RIGHT and
	 * ID_BTN_RRGHT have no case, so they return 0, which is not a valid resource id. A null id
	 * throws NullPointerException in the enum switch.
	 */
	public static int getImg(ImageID id) {
		int res = 0 ;

		switch(id){
		case ID_IMG_BACK:
			if(NPTheme.gTheme == NPTheme.THEME_PINK) {
				res = R.drawable.img_back_p;
			}else if(NPTheme.gTheme == NPTheme.THEME_GRAY) {
				res = R.drawable.img_back_g;
			}else {
				res = R.drawable.img_back_g;
			}

			break;
		case ID_IMG_CIRCLE:
			if(NPTheme.gTheme == NPTheme.THEME_PINK) {
				res = R.drawable.btn_circle2_p;
			}else if(NPTheme.gTheme == NPTheme.THEME_GRAY) {
				res = R.drawable.btn_circle2_g;
			}else {
				res = R.drawable.btn_circle2_g;
			}

			break;
		case ID_IMG_CHECK_ON:
			if (NPTheme.gTheme == NPTheme.THEME_PINK) {
				res = R.drawable.check_on_p;
			} else if (NPTheme.gTheme == NPTheme.THEME_GRAY) {
				res = R.drawable.check_on_g;
			} else {
				res = R.drawable.check_on_g;
			}
			break;

		case ID_IMG_CHECK_OFF:
			if (NPTheme.gTheme == NPTheme.THEME_PINK) {
				res = R.drawable.check_off_p;
			} else if (NPTheme.gTheme == NPTheme.THEME_GRAY) {
				res = R.drawable.check_off_g;
			} else {
				res = R.drawable.check_off_g;
			}
			break;

		// From here on, each case has only pink and non-pink branches; gray and any other theme
		// share the _g resource.
		case ID_PW_BTN_BACK:
			if(NPTheme.gTheme == NPTheme.THEME_PINK) {
				res = R.drawable.btn_back_4_p;
			}else {
				res = R.drawable.btn_back_4_g;
			}

			break;
		case ID_PW_BTN_BACK2:
			if(NPTheme.gTheme == NPTheme.THEME_PINK) {
				res = R.drawable.pw_num_back_p;
			}else {
				res = R.drawable.pw_num_back_g;
			}
			break;
		case ID_PW_NUM_FULL:
			if(NPTheme.gTheme == NPTheme.THEME_PINK) {
				res = R.drawable.pw_num_full_p;
			}else {
				res = R.drawable.pw_num_full_g;
			}
			break;
		case ID_PW_NUM_EMPTY:
			if(NPTheme.gTheme == NPTheme.THEME_PINK) {
				res = R.drawable.pw_num_p;
			}else {
				res = R.drawable.pw_num_g;
			}
			break;
		case ID_IMG_COMBO_MENU:
			if(NPTheme.gTheme == NPTheme.THEME_PINK) {
				res = R.drawable.combo_menu_p;
			}else {
				res = R.drawable.combo_menu_g;
			}
			break;
		case ID_IMG_LIST_NORMAL:
			if(NPTheme.gTheme == NPTheme.THEME_PINK) {
				res = R.drawable.img_list_normal_p;
			}else {
				res = R.drawable.img_list_normal_g;
			}
			break;
		case ID_IMG_LIST_EXPEND:
			if(NPTheme.gTheme == NPTheme.THEME_PINK) {
				res = R.drawable.img_list_expend_p;
			}else {
				res = R.drawable.img_list_expend_g;
			}
			break;
		case ID_IMG_DETAIL:
			if(NPTheme.gTheme == NPTheme.THEME_PINK) {
				res = R.drawable.btn_detail_p;
			}else {
				res = R.drawable.btn_detail_g;
			}
			break;


		}
		return res;
	}





	public enum ColorID{
		//공통,팝업 사용 색 ID
		ID_COLOR_TITLE,
		ID_COLOR_TOP_BG,
		ID_COLOR_LINE,

		ID_COLOR_SEL,
		ID_COLOR_UNSEL,
		ID_COLOR_TEXT,
		ID_COLOR_TEXT_TITLE,

		ID_COLOR_TOP_BG2,
		ID_COLOR_PW_BG

	}



	/**
	 * Returns an opaque ARGB color, since every literal has alpha FF, for the current theme. Each
	 * ColorID value has a case, so 0 comes back only if a new enum value is added without one.
	 */
	public static int getColor(ColorID id) {
		int res = 0 ;
		switch(id){
			case ID_COLOR_TITLE:
				if(NPTheme.gTheme == NPTheme.THEME_PINK) {
					res = 0xFFFC8E8C;
				}else {
					res = 0xFF888888;
				}
				break;
			case ID_COLOR_TOP_BG:
				if(NPTheme.gTheme == NPTheme.THEME_PINK) {
					res = 0xFFFCF9F9;
				}else {
					res = 0xFFF9F9F9;
				}
				break;
			case ID_COLOR_LINE:
				if (NPTheme.gTheme == NPTheme.THEME_PINK) {
					res = 0xFFF28593;
				} else {
					res = 0xFFAAAAAA;
				}
				break;
			case ID_COLOR_SEL:
				if (NPTheme.gTheme == NPTheme.THEME_PINK) {
					res = 0xFFEFBDC4;
				} else {
					res = 0xFFC0C0C0;
				}
				break;

			case ID_COLOR_UNSEL:
				if (NPTheme.gTheme == NPTheme.THEME_PINK) {
					res = 0xFFEDD0D4;
				} else {
					res = 0xFFEFEFEF;
				}
				break;
			case ID_COLOR_TEXT:
				if (NPTheme.gTheme == NPTheme.THEME_PINK) {
					res = 0xFFF28593;
				} else {
					res = 0xFF666666;
				}
				break;
			case ID_COLOR_TEXT_TITLE:
				if (NPTheme.gTheme == NPTheme.THEME_PINK) {
					// Reads the title colors from NPHeader instead of a literal, so the pink and
					// gray title colors are set there.
					res = NPHeader.CTextTitle_p;
				} else {
					res = NPHeader.CTextTitle_g;
				}
				break;
			case ID_COLOR_TOP_BG2:
				if(NPTheme.gTheme == NPTheme.THEME_PINK) {
					res = 0xFFF9D5D4;
				}else {
					res = 0xFFCCCCCC;
				}
				break;
			case ID_COLOR_PW_BG:
				if(NPTheme.gTheme == NPTheme.THEME_PINK) {
					res = 0xFFFCEDF4;
				}else {
					res = 0xFFFCFCFC;
				}
				break;
		}
		return res;
	}

	public enum DrawID{
		//공통,팝업 사용 그리기 ID
		ID_HEADER_BG,
		ID_POPUP_BG,
		ID_HEADER_GRAY_BG
	}

	/**
	 * Builds a new Drawable on each call through DrawUtil, with a 1-padding border colored
	 * 0xFFEEEEEE. Both entries of the colors array are the same color, so the gradient is uniform.
	 * Only ID_HEADER_BG depends on gTheme.
	 */
	public static Drawable getDrawable(DrawID id) {
		Drawable back = null ;

		switch(id){
			case ID_HEADER_BG:
				// bgC, radius, colors, borderColor and borderWidth are declared in this case but
				// stay in scope for the whole switch block. Later cases therefore assign them
				// without redeclaring them, and each case must assign every one before use.
				int bgC;
				if(NPTheme.gTheme == NPTheme.THEME_PINK) {
					bgC = NPHeader.ColorTopBG_p;
				}else{
					bgC = NPHeader.ColorTopBG_g;
				}
				// Eight radius values: in the header only the first four are padding15 and the
				// rest are 0, while the popup below uses padding15 for all eight.
				float[] radius = new float[]{NPSize.padding15, NPSize.padding15, NPSize.padding15, NPSize.padding15, 0, 0, 0, 0};
				int[] colors  = new int[] {bgC, bgC};
				int borderColor = 0xFFEEEEEE;
				int borderWidth = NPSize.padding1;
				back = DrawUtil.getGradientRoundRectBorder(radius, colors, borderColor, borderWidth);
				break;
			case ID_POPUP_BG:
				// The popup and gray header backgrounds use fixed colors and ignore gTheme.
				bgC = 0xFFF9F9F9;
				radius = new float[]{NPSize.padding15, NPSize.padding15, NPSize.padding15, NPSize.padding15, NPSize.padding15, NPSize.padding15, NPSize.padding15, NPSize.padding15};
				colors  = new int[] {bgC, bgC};
				borderColor = 0xFFEEEEEE;
				borderWidth = NPSize.padding1;
				back = DrawUtil.getGradientRoundRectBorder(radius, colors, borderColor, borderWidth);
				break;

			case ID_HEADER_GRAY_BG:
				bgC = 0xFF777777;
				// Same layout as the header radii, but with the smaller padding10.
				radius = new float[]{NPSize.padding10, NPSize.padding10, NPSize.padding10, NPSize.padding10, 0, 0, 0, 0};
				colors  = new int[] {bgC, bgC};
				borderColor = 0xFFEEEEEE;
				borderWidth = NPSize.padding1;
				back = DrawUtil.getGradientRoundRectBorder(radius, colors, borderColor, borderWidth);
				break;
		}

		return back;
	}
}
