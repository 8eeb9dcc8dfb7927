package com.jaldalor.ggnotepad;

public final class R {

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;

        public attr() {
        }
    }

    public static final class drawable {
        public static final int app_gogo_m = 2130837504;
        public static final int app_info = 2130837505;
        public static final int arrow_down_g = 2130837506;
        public static final int arrow_down_p = 2130837507;
        public static final int arrow_left_g = 2130837508;
        public static final int arrow_left_p = 2130837509;
        public static final int arrow_left_w = 2130837510;
        public static final int arrow_right_g = 2130837511;
        public static final int arrow_right_p = 2130837512;
        public static final int arrow_right_w = 2130837513;
        public static final int arrow_up_g = 2130837514;
        public static final int arrow_up_p = 2130837515;
        public static final int bg_recpt_g = 2130837516;
        public static final int btn_back_3 = 2130837517;
        public static final int btn_back_4_g = 2130837518;
        public static final int btn_back_4_p = 2130837519;
        public static final int btn_circle2_g = 2130837520;
        public static final int btn_circle2_p = 2130837521;
        public static final int btn_close = 2130837522;
        public static final int btn_close3 = 2130837523;
        public static final int btn_close_label = 2130837524;
        public static final int btn_combo_add = 2130837525;
        public static final int btn_detail_g = 2130837526;
        public static final int btn_detail_p = 2130837527;
        public static final int btn_lock = 2130837528;
        public static final int btn_lock_go = 2130837529;
        public static final int btn_next = 2130837530;
        public static final int btn_next2 = 2130837531;
        public static final int btn_normal3 = 2130837532;
        public static final int btn_normal3_g = 2130837533;
        public static final int btn_normal_g = 2130837534;
        public static final int btn_normal_left_g = 2130837535;
        public static final int btn_normal_left_p = 2130837536;
        public static final int btn_normal_p = 2130837537;
        public static final int btn_normal_right_g = 2130837538;
        public static final int btn_normal_right_p = 2130837539;
        public static final int check_dis = 2130837540;
        public static final int check_off = 2130837541;
        public static final int check_off_g = 2130837542;
        public static final int check_off_p = 2130837543;
        public static final int check_on = 2130837544;
        public static final int check_on_g = 2130837545;
        public static final int check_on_p = 2130837546;
        public static final int circle_delete = 2130837547;
        public static final int combo_bg_g = 2130837548;
        public static final int combo_bg_p = 2130837549;
        public static final int combo_list_bg = 2130837550;
        public static final int combo_list_bg_g = 2130837551;
        public static final int combo_list_bg_p = 2130837552;
        public static final int combo_menu_g = 2130837553;
        public static final int combo_menu_n = 2130837554;
        public static final int combo_menu_p = 2130837555;
        public static final int combo_right_g = 2130837556;
        public static final int combo_right_p = 2130837557;
        public static final int edit_drag_img = 2130837558;
        public static final int exp_arrow = 2130837559;
        public static final int icon_128 = 2130837560;
        public static final int icon_at = 2130837561;
        public static final int icon_cd = 2130837562;
        public static final int icon_ch = 2130837563;
        public static final int icon_cp = 2130837564;
        public static final int icon_cp_b = 2130837565;
        public static final int icon_cs = 2130837566;
        public static final int icon_cs2 = 2130837567;
        public static final int icon_ct = 2130837568;
        public static final int icon_pm = 2130837569;
        public static final int icon_rm = 2130837570;
        public static final int icon_sc = 2130837571;
        public static final int icon_sr = 2130837572;
        public static final int icon_ti = 2130837573;
        public static final int icon_tn = 2130837574;
        public static final int img_add = 2130837575;
        public static final int img_back_g = 2130837576;
        public static final int img_back_p = 2130837577;
        public static final int img_cover = 2130837578;
        public static final int img_delete = 2130837579;
        public static final int img_delete2 = 2130837580;
        public static final int img_done_g = 2130837581;
        public static final int img_done_p = 2130837582;
        public static final int img_expand_g = 2130837583;
        public static final int img_file = 2130837584;
        public static final int img_folder = 2130837585;
        public static final int img_list_expend_g = 2130837586;
        public static final int img_list_expend_p = 2130837587;
        public static final int img_list_normal_g = 2130837588;
        public static final int img_list_normal_p = 2130837589;
        public static final int img_menu_g = 2130837590;
        public static final int img_menu_p = 2130837591;
        public static final int img_pen_g = 2130837592;
        public static final int img_pen_p = 2130837593;
        public static final int img_search_g = 2130837594;
        public static final int img_set_g = 2130837595;
        public static final int img_set_p = 2130837596;
        public static final int img_set_w = 2130837597;
        public static final int img_share = 2130837598;
        public static final int img_share3 = 2130837599;
        public static final int img_today = 2130837600;
        public static final int img_today2 = 2130837601;
        public static final int input2 = 2130837602;
        public static final int input_g = 2130837603;
        public static final int input_g2 = 2130837604;
        public static final int input_p = 2130837605;
        public static final int left_bg_2 = 2130837606;
        public static final int left_list_bg = 2130837607;
        public static final int left_sel_2 = 2130837608;
        public static final int menu_set = 2130837609;
        public static final int progress = 2130837610;
        public static final int progressbar = 2130837611;
        public static final int pupup_bg = 2130837612;
        public static final int pupup_bg2 = 2130837613;
        public static final int pw_num_back_g = 2130837614;
        public static final int pw_num_back_p = 2130837615;
        public static final int pw_num_full_g = 2130837616;
        public static final int pw_num_full_p = 2130837617;
        public static final int pw_num_g = 2130837618;
        public static final int pw_num_p = 2130837619;
        public static final int radio_off = 2130837620;
        public static final int radio_on = 2130837621;
        public static final int reg_bg2 = 2130837622;
        public static final int reg_bg3 = 2130837623;
        public static final int reg_label_bg_g = 2130837624;
        public static final int reg_label_bg_p = 2130837625;
        public static final int reg_label_line_g = 2130837626;
        public static final int reg_label_line_p = 2130837627;
        public static final int row_bg = 2130837628;
        public static final int seek_back = 2130837629;
        public static final int seek_circle = 2130837630;
        public static final int seek_circle2 = 2130837631;
        public static final int seek_gauge = 2130837632;
        public static final int seek_touch = 2130837633;
        public static final int shadow_bottom = 2130837634;
        public static final int tab_normal2 = 2130837635;
        public static final int today_bar = 2130837636;
        public static final int wheel_bg = 2130837637;
        public static final int wheel_val = 2130837638;
        public static final int widget_memo_1_icon = 2130837639;
        public static final int widget_memo_2_icon = 2130837640;

        public drawable() {
        }
    }

    public static final class id {
        public static final int btn_lock = 2130903040;
        public static final int btn_lock_go = 2130903041;
        public static final int widgetmemo_date = 2130903042;
        public static final int widgetmemo_layout = 2130903043;
        public static final int widgetmemo_text = 2130903044;

        public id() {
        }
    }

    public static final class integer {
        public static final int google_play_services_version = 2130968576;

        public integer() {
        }
    }

    public static final class layout {
        public static final int main = 2131034112;
        public static final int widget_memo_2_2 = 2131034113;

        public layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131099648;
        public static final int common_google_play_services_unknown_issue = 2131099649;
        public static final int fri = 2131099650;
        public static final int hello = 2131099651;
        public static final int mon = 2131099652;
        public static final int s1 = 2131099653;
        public static final int s2 = 2131099654;
        public static final int s3 = 2131099655;
        public static final int s4 = 2131099656;
        public static final int s5 = 2131099657;
        public static final int s6 = 2131099658;
        public static final int s7 = 2131099659;
        public static final int sat = 2131099660;
        public static final int sun = 2131099661;
        public static final int thu = 2131099662;
        public static final int tue = 2131099663;
        public static final int wen = 2131099664;
        public static final int widget_memo_2_2 = 2131099665;

        public string() {
        }
    }

    public static final class style {
        public static final int Theme_IAPTheme = 2131165184;
        public static final int back_common = 2131165185;
        public static final int day_back = 2131165186;
        public static final int day_count = 2131165187;
        public static final int day_lay_m = 2131165188;
        public static final int day_lay_m_5 = 2131165189;
        public static final int day_lay_m_6 = 2131165190;
        public static final int day_layout = 2131165191;
        public static final int day_text = 2131165192;
        public static final int day_text_5 = 2131165193;
        public static final int day_text_m = 2131165194;
        public static final int day_text_m_5 = 2131165195;
        public static final int day_text_m_6 = 2131165196;
        public static final int row_layout_d = 2131165197;
        public static final int row_layout_m = 2131165198;
        public static final int week_text = 2131165199;
        public static final int week_text_5 = 2131165200;

        public style() {
        }
    }

    public static final class xml {
        public static final int filepaths = 2131296256;
        public static final int widget_memo_2_2 = 2131296257;

        public xml() {
        }
    }

    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] AdsAttrs = {R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};

        public styleable() {
        }
    }
}
