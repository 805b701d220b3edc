package com.jd.airconditioningcontrol;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int animTime = 2130968621;

    public static final int antiAlias = 2130968624;

    public static final int arcColors = 2130968627;

    public static final int arcWidth = 2130968629;

    public static final int bgArcColor = 2130968693;

    public static final int bgArcWidth = 2130968694;

    public static final int dottedLineCount = 2130968893;

    public static final int dottedLineWidth = 2130968894;

    public static final int drawableBottom = 2130968899;

    public static final int drawableLeft = 2130968902;

    public static final int drawableRight = 2130968904;

    public static final int drawableSize = 2130968906;

    public static final int drawableTop = 2130968910;

    public static final int foreEndColor = 2130968998;

    public static final int foreStartColor = 2130968999;

    public static final int hint = 2130969017;

    public static final int hintColor = 2130969019;

    public static final int hintSize = 2130969021;

    public static final int lineDistance = 2130969158;

    public static final int maxValue = 2130969214;

    public static final int precision = 2130969335;

    public static final int startAngle = 2130969460;

    public static final int sweepAngle = 2130969488;

    public static final int textOffsetPercentInRadius = 2130969553;

    public static final int unit = 2130969637;

    public static final int unitColor = 2130969638;

    public static final int unitSize = 2130969639;

    public static final int value = 2130969642;

    public static final int valueColor = 2130969643;

    public static final int valueSize = 2130969644;
  }

  public static final class color {
    private color() {}

    public static final int black = 2131099690;

    public static final int black_text = 2131099691;

    public static final int colorAccent = 2131099706;

    public static final int color_66 = 2131099709;

    public static final int color_temp = 2131099715;

    public static final int gray_text = 2131099762;

    public static final int gray_text_back = 2131099763;

    public static final int home_all_pink = 2131099766;

    public static final int home_all_pink_trans = 2131099767;

    public static final int home_back = 2131099768;

    public static final int home_blue = 2131099769;

    public static final int home_device_link = 2131099770;

    public static final int home_main_text = 2131099771;

    public static final int home_main_text_gray = 2131099772;

    public static final int home_not_select = 2131099773;

    public static final int home_page = 2131099774;

    public static final int home_page_view = 2131099775;

    public static final int home_pm_co = 2131099776;

    public static final int home_search_top = 2131099777;

    public static final int navColor = 2131099866;

    public static final int purple_200 = 2131099887;

    public static final int purple_500 = 2131099888;

    public static final int purple_700 = 2131099889;

    public static final int radiobutton_testcolor = 2131099890;

    public static final int repair_text = 2131099892;

    public static final int teal_200 = 2131099908;

    public static final int teal_700 = 2131099909;

    public static final int white = 2131099932;
  }

  public static final class dimen {
    private dimen() {}

    public static final int rippleRadius = 2131165598;
  }

  public static final class drawable {
    private drawable() {}

    public static final int alipay = 2131230807;

    public static final int blue_4_radio_back = 2131230826;

    public static final int blue_8_radio_back = 2131230827;

    public static final int checked = 2131230843;

    public static final int circle_home_white = 2131230844;

    public static final int circle_pink_1 = 2131230845;

    public static final int circle_pink_2 = 2131230846;

    public static final int circle_read = 2131230847;

    public static final int circle_trans = 2131230848;

    public static final int dialog_page_background = 2131230857;

    public static final int family_click_submit_red = 2131230859;

    public static final int fragment_bottom_trans = 2131230860;

    public static final int gray_4_radio_back = 2131230862;

    public static final int gray_radio_back = 2131230863;

    public static final int home_back_radio_back = 2131230865;

    public static final int home_blue_select_back = 2131230866;

    public static final int home_not_select_back = 2131230867;

    public static final int home_page_radio_back = 2131230868;

    public static final int home_pink_radio_background = 2131230869;

    public static final int home_tab_homepage = 2131230870;

    public static final int home_tab_yuanqu = 2131230871;

    public static final int home_tab_ziyuan = 2131230872;

    public static final int home_top_left_1 = 2131230873;

    public static final int home_top_left_2 = 2131230874;

    public static final int home_top_left_3 = 2131230875;

    public static final int home_top_left_4 = 2131230876;

    public static final int home_top_left_5 = 2131230877;

    public static final int home_top_left_6 = 2131230878;

    public static final int ic_launcher_background = 2131230885;

    public static final int ic_launcher_foreground = 2131230886;

    public static final int ic_loading_bg = 2131230887;

    public static final int ic_loading_white_01 = 2131230888;

    public static final int ic_loading_white_02 = 2131230889;

    public static final int ic_loading_white_03 = 2131230890;

    public static final int ic_loading_white_04 = 2131230891;

    public static final int ic_loading_white_05 = 2131230892;

    public static final int ic_loading_white_06 = 2131230893;

    public static final int ic_loading_white_07 = 2131230894;

    public static final int ic_loading_white_08 = 2131230895;

    public static final int ic_loading_white_09 = 2131230896;

    public static final int ic_loading_white_10 = 2131230897;

    public static final int ic_loading_white_11 = 2131230898;

    public static final int ic_loading_white_12 = 2131230899;

    public static final int ic_main_home = 2131230900;

    public static final int ic_main_home_no = 2131230901;

    public static final int ic_scan_album = 2131230907;

    public static final int ic_scan_album_off = 2131230908;

    public static final int ic_scan_bottom_left = 2131230909;

    public static final int ic_scan_bottom_right = 2131230910;

    public static final int ic_scan_light = 2131230911;

    public static final int ic_scan_light_off = 2131230912;

    public static final int ic_scan_line = 2131230913;

    public static final int ic_scan_top_left = 2131230914;

    public static final int ic_scan_top_right = 2131230915;

    public static final int icon_1 = 2131230917;

    public static final int icon_2 = 2131230918;

    public static final int icon_add_delete = 2131230919;

    public static final int icon_add_more = 2131230920;

    public static final int icon_air_detail_back = 2131230921;

    public static final int icon_alarm_close = 2131230922;

    public static final int icon_alarm_setting = 2131230923;

    public static final int icon_alarm_setting_1 = 2131230924;

    public static final int icon_alarm_setting_2 = 2131230925;

    public static final int icon_alarm_setting_3 = 2131230926;

    public static final int icon_alarm_setting_4 = 2131230927;

    public static final int icon_alarm_setting_select_1 = 2131230928;

    public static final int icon_alarm_setting_select_2 = 2131230929;

    public static final int icon_alarm_setting_select_3 = 2131230930;

    public static final int icon_alarm_setting_select_4 = 2131230931;

    public static final int icon_back = 2131230933;

    public static final int icon_back_black = 2131230934;

    public static final int icon_back_trans = 2131230935;

    public static final int icon_back_white = 2131230936;

    public static final int icon_change_not = 2131230937;

    public static final int icon_change_select = 2131230938;

    public static final int icon_close = 2131230939;

    public static final int icon_create_family_back = 2131230940;

    public static final int icon_create_family_next = 2131230941;

    public static final int icon_create_family_random = 2131230942;

    public static final int icon_help_detail_back = 2131230943;

    public static final int icon_home_close = 2131230944;

    public static final int icon_home_close_all = 2131230945;

    public static final int icon_home_close_select = 2131230946;

    public static final int icon_home_cood = 2131230947;

    public static final int icon_home_cood_yes = 2131230948;

    public static final int icon_home_down = 2131230949;

    public static final int icon_home_family_setting = 2131230950;

    public static final int icon_home_hot = 2131230951;

    public static final int icon_home_hot_yes = 2131230952;

    public static final int icon_home_link_not = 2131230953;

    public static final int icon_home_main_top = 2131230954;

    public static final int icon_home_more = 2131230955;

    public static final int icon_home_nei = 2131230956;

    public static final int icon_home_nei_select = 2131230957;

    public static final int icon_home_news = 2131230958;

    public static final int icon_home_nuan = 2131230959;

    public static final int icon_home_nuan_yes = 2131230960;

    public static final int icon_home_off = 2131230961;

    public static final int icon_home_on = 2131230962;

    public static final int icon_home_page = 2131230963;

    public static final int icon_home_scan = 2131230964;

    public static final int icon_home_select = 2131230965;

    public static final int icon_home_shi = 2131230966;

    public static final int icon_home_shi_yes = 2131230967;

    public static final int icon_home_wai = 2131230968;

    public static final int icon_home_wai_select = 2131230969;

    public static final int icon_login_back = 2131230971;

    public static final int icon_logo = 2131230972;

    public static final int icon_logo_trox = 2131230973;

    public static final int icon_mine_air = 2131230974;

    public static final int icon_mine_head = 2131230975;

    public static final int icon_mine_new_back = 2131230976;

    public static final int icon_mine_new_setting = 2131230977;

    public static final int icon_news_main_1 = 2131230978;

    public static final int icon_news_main_2 = 2131230979;

    public static final int icon_nofamily_back = 2131230980;

    public static final int icon_null_data = 2131230981;

    public static final int icon_park_image_delete = 2131230983;

    public static final int icon_park_release_image = 2131230984;

    public static final int icon_repair_address = 2131230985;

    public static final int icon_repair_time = 2131230986;

    public static final int icon_repair_upload = 2131230987;

    public static final int icon_scene_more = 2131230988;

    public static final int icon_setting_1 = 2131230989;

    public static final int icon_setting_2 = 2131230990;

    public static final int icon_setting_3 = 2131230991;

    public static final int icon_setting_4 = 2131230992;

    public static final int icon_setting_5 = 2131230993;

    public static final int icon_setting_6 = 2131230994;

    public static final int icon_splash_back = 2131230995;

    public static final int icon_splash_test_video = 2131230996;

    public static final int icon_tab_yuanqu = 2131230997;

    public static final int icon_tab_yuanqu_not = 2131230998;

    public static final int icon_tab_ziyuan = 2131230999;

    public static final int icon_tab_ziyuan_not = 2131231000;

    public static final int icon_zone_detail_edit = 2131231001;

    public static final int icon_zone_device_where = 2131231002;

    public static final int line_trans_gray = 2131231014;

    public static final int login_btn_bg = 2131231015;

    public static final int login_btn_normal = 2131231016;

    public static final int login_btn_press = 2131231017;

    public static final int login_btn_unable = 2131231018;

    public static final int login_click_submit_blue = 2131231019;

    public static final int login_click_submit_white = 2131231020;

    public static final int login_phone_edit = 2131231021;

    public static final int login_phone_edit_home = 2131231022;

    public static final int mine_main_icon_1 = 2131231033;

    public static final int mine_main_icon_2 = 2131231034;

    public static final int mine_main_icon_3 = 2131231035;

    public static final int mine_main_icon_4 = 2131231036;

    public static final int mine_main_icon_5 = 2131231037;

    public static final int mine_main_icon_6 = 2131231038;

    public static final int mine_new_top_back = 2131231039;

    public static final int mine_service_radio_back = 2131231040;

    public static final int phone = 2131231070;

    public static final int pink_8_radio_back = 2131231078;

    public static final int pink_radio_back = 2131231079;

    public static final int point_background = 2131231080;

    public static final int progress_drawable_white = 2131231081;

    public static final int repair_not_8_radio_back = 2131231082;

    public static final int select_all_radio_back = 2131231087;

    public static final int select_not_all_radio_back = 2131231089;

    public static final int select_not_top_radio_back = 2131231090;

    public static final int select_top_radio_back = 2131231092;

    public static final int selector_scan_light = 2131231093;

    public static final int selector_scan_off = 2131231094;

    public static final int setting_out_login_back = 2131231095;

    public static final int shape_gradient = 2131231096;

    public static final int sina = 2131231098;

    public static final int taobao = 2131231099;

    public static final int unchecked = 2131231117;

    public static final int white_16_radio_back = 2131231119;

    public static final int white_4_radio_back = 2131231120;

    public static final int white_radio_back = 2131231121;

    public static final int white_top_radio_back = 2131231124;
  }

  public static final class id {
    private id() {}

    public static final int arc_seek_bar = 2131296345;

    public static final int bt_area_cancel = 2131296391;

    public static final int bt_area_submit = 2131296392;

    public static final int btn_back = 2131296393;

    public static final int btn_close = 2131296395;

    public static final int buttonText = 2131296398;

    public static final int capture_container = 2131296402;

    public static final int capture_crop_view = 2131296403;

    public static final int capture_preview = 2131296404;

    public static final int container_icon = 2131296432;

    public static final int container_other = 2131296433;

    public static final int content_layout = 2131296436;

    public static final int et_change_family_name = 2131296483;

    public static final int et_change_nick_input = 2131296484;

    public static final int et_create_family_detail = 2131296485;

    public static final int et_create_family_name = 2131296486;

    public static final int et_create_family_sale = 2131296487;

    public static final int et_feed_back_content = 2131296488;

    public static final int et_login_phone_code = 2131296490;

    public static final int et_login_phone_number = 2131296491;

    public static final int et_repair_upload_content = 2131296492;

    public static final int et_repair_upload_desc = 2131296493;

    public static final int et_zone_device_name = 2131296494;

    public static final int fly_container = 2131296509;

    public static final int home_rg_tab_bottom = 2131296528;

    public static final int ico_pic_cancle_40px = 2131296530;

    public static final int id_tv_loadingmsg = 2131296536;

    public static final int iv_alarm_setting_head = 2131296555;

    public static final int iv_capture_out = 2131296556;

    public static final int iv_create_family_random = 2131296557;

    public static final int iv_fade_anim = 2131296560;

    public static final int iv_gridview_image = 2131296561;

    public static final int iv_gridview_image_null = 2131296562;

    public static final int iv_home_main_bottom_icon = 2131296563;

    public static final int iv_home_main_bottom_name = 2131296564;

    public static final int iv_home_main_bottom_state = 2131296565;

    public static final int iv_home_main_bottom_switch = 2131296566;

    public static final int iv_home_main_bottom_temp = 2131296567;

    public static final int iv_home_main_chushi = 2131296568;

    public static final int iv_home_main_cood = 2131296569;

    public static final int iv_home_main_dinuan = 2131296570;

    public static final int iv_home_main_hot = 2131296571;

    public static final int iv_home_main_image = 2131296572;

    public static final int iv_home_main_link = 2131296573;

    public static final int iv_home_main_nei = 2131296574;

    public static final int iv_home_main_news = 2131296575;

    public static final int iv_home_main_scan = 2131296576;

    public static final int iv_home_main_type = 2131296577;

    public static final int iv_home_main_wai = 2131296578;

    public static final int iv_home_main_weather_icon = 2131296579;

    public static final int iv_member_change_one = 2131296581;

    public static final int iv_member_change_two = 2131296582;

    public static final int iv_mine_air_code = 2131296583;

    public static final int iv_mine_air_head = 2131296584;

    public static final int iv_mine_air_name = 2131296585;

    public static final int iv_mine_air_time_1 = 2131296586;

    public static final int iv_mine_bottom_icon = 2131296587;

    public static final int iv_mine_main_setting = 2131296588;

    public static final int iv_scene_list_icon = 2131296592;

    public static final int iv_shadow_left = 2131296593;

    public static final int iv_shadow_right = 2131296594;

    public static final int iv_shadow_top = 2131296595;

    public static final int iv_splash_video = 2131296596;

    public static final int iv_zone_device_icon = 2131296597;

    public static final int iv_zone_icon_icon = 2131296598;

    public static final int li_air_detail_plan = 2131296619;

    public static final int li_air_repair_add = 2131296620;

    public static final int li_alarm_setting_select = 2131296621;

    public static final int li_create_family_area = 2131296622;

    public static final int li_create_family_detail = 2131296623;

    public static final int li_data_null = 2131296624;

    public static final int li_family_detail_address = 2131296625;

    public static final int li_family_detail_image = 2131296626;

    public static final int li_family_detail_name = 2131296627;

    public static final int li_home_main_chushi = 2131296628;

    public static final int li_home_main_cood = 2131296629;

    public static final int li_home_main_dinuan = 2131296630;

    public static final int li_home_main_family = 2131296631;

    public static final int li_home_main_guan = 2131296632;

    public static final int li_home_main_hot = 2131296633;

    public static final int li_home_main_list = 2131296634;

    public static final int li_home_main_nei = 2131296635;

    public static final int li_home_main_wai = 2131296636;

    public static final int li_member_change_cancel = 2131296637;

    public static final int li_member_change_one = 2131296638;

    public static final int li_member_change_submit = 2131296639;

    public static final int li_member_change_two = 2131296640;

    public static final int li_mine_air_list = 2131296641;

    public static final int li_mine_info_head = 2131296642;

    public static final int li_mine_info_nick = 2131296643;

    public static final int li_mine_info_sex = 2131296644;

    public static final int li_mine_main_feedback = 2131296645;

    public static final int li_mine_main_help = 2131296646;

    public static final int li_mine_main_info = 2131296647;

    public static final int li_news_main_device = 2131296648;

    public static final int li_news_main_system = 2131296649;

    public static final int li_repair_upload_address = 2131296650;

    public static final int li_repair_upload_type = 2131296651;

    public static final int li_scenario_system = 2131296652;

    public static final int li_select_family_select = 2131296653;

    public static final int li_select_family_setting = 2131296654;

    public static final int li_setting_main_about = 2131296655;

    public static final int li_setting_main_clear = 2131296656;

    public static final int li_setting_main_info = 2131296657;

    public static final int li_setting_main_out = 2131296658;

    public static final int li_setting_main_ploicy = 2131296659;

    public static final int li_top_viewpager = 2131296660;

    public static final int li_zone_device_close = 2131296661;

    public static final int li_zone_device_detail = 2131296662;

    public static final int li_zone_device_down = 2131296663;

    public static final int li_zone_device_icon = 2131296664;

    public static final int li_zone_device_up = 2131296665;

    public static final int ll_album = 2131296671;

    public static final int ll_light = 2131296673;

    public static final int ll_shadow_bottom = 2131296675;

    public static final int mButton = 2131296684;

    public static final int ng_repair_upload_pic = 2131296749;

    public static final int rb_tab_first = 2131296835;

    public static final int rb_tab_homepage = 2131296836;

    public static final int rb_tab_second = 2131296837;

    public static final int refreshLayout = 2131296841;

    public static final int rl_main_bottom = 2131296851;

    public static final int rl_usually_back = 2131296854;

    public static final int rv_air_detail_history = 2131296858;

    public static final int rv_air_repair_list = 2131296859;

    public static final int rv_alarm_setting_list = 2131296860;

    public static final int rv_create_family_image = 2131296861;

    public static final int rv_family_detail_list = 2131296862;

    public static final int rv_family_member_head = 2131296863;

    public static final int rv_family_member_power = 2131296864;

    public static final int rv_family_setting_list = 2131296865;

    public static final int rv_help_main = 2131296866;

    public static final int rv_home_bottom_click = 2131296867;

    public static final int rv_home_main_bottom = 2131296868;

    public static final int rv_home_main_link = 2131296869;

    public static final int rv_home_main_type = 2131296870;

    public static final int rv_invrite_member_code = 2131296871;

    public static final int rv_invrite_member_head = 2131296872;

    public static final int rv_login_click_logo = 2131296873;

    public static final int rv_member_detail_head = 2131296874;

    public static final int rv_mine_info_head = 2131296875;

    public static final int rv_mine_main_head = 2131296876;

    public static final int rv_mine_new_bottom = 2131296877;

    public static final int rv_repair_detail_head = 2131296878;

    public static final int rv_repair_detail_pic = 2131296879;

    public static final int rv_repair_detail_review = 2131296880;

    public static final int rv_scenario_list = 2131296881;

    public static final int rv_scene_list = 2131296882;

    public static final int rv_scene_list_back = 2131296883;

    public static final int rv_select_family_list = 2131296884;

    public static final int rv_system_news_list = 2131296885;

    public static final int rv_zone_device_icon = 2131296886;

    public static final int scan_line = 2131296892;

    public static final int tb_light = 2131296963;

    public static final int tb_light_pause = 2131296964;

    public static final int tcv_main_temp = 2131296965;

    public static final int topicIndicator = 2131296999;

    public static final int trs_policy_webview = 2131297009;

    public static final int tv_air_detail_name = 2131297014;

    public static final int tv_air_detail_salecode = 2131297015;

    public static final int tv_air_detail_time = 2131297016;

    public static final int tv_alarm_setting_name = 2131297017;

    public static final int tv_alarm_setting_submit = 2131297018;

    public static final int tv_alarm_setting_time = 2131297019;

    public static final int tv_create_family_area = 2131297023;

    public static final int tv_create_family_submit = 2131297024;

    public static final int tv_family_detail_address = 2131297027;

    public static final int tv_family_detail_delete = 2131297028;

    public static final int tv_family_detail_invite = 2131297029;

    public static final int tv_family_detail_mac = 2131297030;

    public static final int tv_family_detail_name = 2131297031;

    public static final int tv_family_detail_sale = 2131297032;

    public static final int tv_family_list_name = 2131297033;

    public static final int tv_family_list_number = 2131297034;

    public static final int tv_family_member_name = 2131297035;

    public static final int tv_family_setting_create = 2131297036;

    public static final int tv_feed_back_upload = 2131297037;

    public static final int tv_help_main_detail_title = 2131297039;

    public static final int tv_help_main_title = 2131297040;

    public static final int tv_home_main_aqi = 2131297041;

    public static final int tv_home_main_aqinei = 2131297042;

    public static final int tv_home_main_chushi = 2131297043;

    public static final int tv_home_main_close = 2131297044;

    public static final int tv_home_main_co = 2131297045;

    public static final int tv_home_main_cood = 2131297046;

    public static final int tv_home_main_dinuan = 2131297047;

    public static final int tv_home_main_family_name = 2131297048;

    public static final int tv_home_main_hot = 2131297049;

    public static final int tv_home_main_link = 2131297050;

    public static final int tv_home_main_nei = 2131297051;

    public static final int tv_home_main_pm = 2131297052;

    public static final int tv_home_main_temp = 2131297053;

    public static final int tv_home_main_type = 2131297054;

    public static final int tv_home_main_voc = 2131297055;

    public static final int tv_home_main_wai = 2131297056;

    public static final int tv_home_main_weather_city = 2131297057;

    public static final int tv_home_main_weather_temperature = 2131297058;

    public static final int tv_home_main_weather_text = 2131297059;

    public static final int tv_info_sex_1 = 2131297061;

    public static final int tv_info_sex_2 = 2131297062;

    public static final int tv_invrite_member_name = 2131297063;

    public static final int tv_light = 2131297065;

    public static final int tv_light_pause = 2131297066;

    public static final int tv_login_click_other = 2131297067;

    public static final int tv_login_click_phone = 2131297068;

    public static final int tv_login_click_policy = 2131297069;

    public static final int tv_login_click_submit = 2131297070;

    public static final int tv_login_click_user = 2131297071;

    public static final int tv_login_phone_getcode = 2131297072;

    public static final int tv_login_phone_other = 2131297073;

    public static final int tv_login_phone_submit = 2131297074;

    public static final int tv_member_detail_account = 2131297076;

    public static final int tv_member_detail_name = 2131297077;

    public static final int tv_member_detail_power = 2131297078;

    public static final int tv_member_detail_time = 2131297079;

    public static final int tv_mine_bottom_name = 2131297080;

    public static final int tv_mine_info_name = 2131297081;

    public static final int tv_mine_info_phone = 2131297082;

    public static final int tv_mine_info_sex = 2131297083;

    public static final int tv_mine_main_name = 2131297084;

    public static final int tv_news_main_time_1 = 2131297088;

    public static final int tv_news_main_time_2 = 2131297089;

    public static final int tv_news_system_content = 2131297090;

    public static final int tv_news_system_time = 2131297091;

    public static final int tv_news_system_title = 2131297092;

    public static final int tv_no_family_join = 2131297093;

    public static final int tv_no_family_new = 2131297094;

    public static final int tv_no_family_out = 2131297095;

    public static final int tv_no_family_tutorial = 2131297096;

    public static final int tv_park_delete_cancel = 2131297099;

    public static final int tv_park_delete_submit = 2131297100;

    public static final int tv_park_delete_title = 2131297101;

    public static final int tv_policy_dialog_cancel = 2131297102;

    public static final int tv_policy_dialog_submit = 2131297103;

    public static final int tv_policy_dialog_title = 2131297104;

    public static final int tv_repair_detail_address = 2131297106;

    public static final int tv_repair_detail_content = 2131297107;

    public static final int tv_repair_detail_name = 2131297108;

    public static final int tv_repair_detail_time = 2131297109;

    public static final int tv_repair_detail_type = 2131297110;

    public static final int tv_repair_record_address = 2131297111;

    public static final int tv_repair_record_state = 2131297112;

    public static final int tv_repair_record_time = 2131297113;

    public static final int tv_repair_record_title = 2131297114;

    public static final int tv_repair_upload_address = 2131297115;

    public static final int tv_repair_upload_submit = 2131297116;

    public static final int tv_repair_upload_type = 2131297117;

    public static final int tv_scenario_detail_title = 2131297119;

    public static final int tv_scenario_list_setting = 2131297120;

    public static final int tv_scenario_list_title = 2131297121;

    public static final int tv_scenario_setting = 2131297122;

    public static final int tv_scenario_setting_close = 2131297123;

    public static final int tv_scenario_setting_name = 2131297124;

    public static final int tv_scenario_setting_open = 2131297125;

    public static final int tv_scene_list_content = 2131297126;

    public static final int tv_scene_list_title = 2131297127;

    public static final int tv_select_family_name = 2131297128;

    public static final int tv_splash_video_in = 2131297130;

    public static final int tv_switch = 2131297131;

    public static final int tv_title = 2131297133;

    public static final int tv_usually_right = 2131297135;

    public static final int tv_usually_title = 2131297136;

    public static final int tv_zone_detail_name = 2131297137;

    public static final int tv_zone_detail_number = 2131297138;

    public static final int tv_zone_detail_state = 2131297139;

    public static final int tv_zone_detail_temp = 2131297140;

    public static final int tv_zone_device_cancel = 2131297141;

    public static final int tv_zone_device_initial = 2131297142;

    public static final int tv_zone_device_name = 2131297143;

    public static final int tv_zone_device_submit = 2131297144;

    public static final int tw_help_main_detail_link = 2131297145;

    public static final int tw_repair_detail_content = 2131297146;

    public static final int tw_system_news_link = 2131297147;

    public static final int video_show = 2131297159;

    public static final int video_show_show = 2131297160;

    public static final int view_air_detail_time = 2131297162;

    public static final int view_air_detail_top_view = 2131297163;

    public static final int view_air_detail_type = 2131297164;

    public static final int view_home_fragment_read = 2131297165;

    public static final int view_repair_record_view = 2131297168;

    public static final int vp_mine_new_air = 2131297174;

    public static final int wv_address_area = 2131297185;

    public static final int wv_address_city = 2131297186;

    public static final int wv_address_prov = 2131297187;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_air_detail_info = 2131492908;

    public static final int activity_air_repair = 2131492909;

    public static final int activity_alarm_settings = 2131492910;

    public static final int activity_capture = 2131492911;

    public static final int activity_change_address = 2131492912;

    public static final int activity_change_family_name = 2131492913;

    public static final int activity_change_nick = 2131492914;

    public static final int activity_create_family = 2131492915;

    public static final int activity_family_detail = 2131492916;

    public static final int activity_family_setting_main = 2131492917;

    public static final int activity_family_tutorial = 2131492918;

    public static final int activity_feed_back = 2131492919;

    public static final int activity_help_detail = 2131492920;

    public static final int activity_help_main = 2131492921;

    public static final int activity_invrite_member = 2131492922;

    public static final int activity_login_byali = 2131492923;

    public static final int activity_login_byphone = 2131492924;

    public static final int activity_login_oneclick = 2131492925;

    public static final int activity_main = 2131492926;

    public static final int activity_member_detail = 2131492927;

    public static final int activity_mine_info = 2131492928;

    public static final int activity_news_main = 2131492929;

    public static final int activity_no_family = 2131492930;

    public static final int activity_policy_detail = 2131492932;

    public static final int activity_repair_detail = 2131492933;

    public static final int activity_repair_upload = 2131492934;

    public static final int activity_scenario_setting = 2131492935;

    public static final int activity_setting_main = 2131492936;

    public static final int activity_splash = 2131492937;

    public static final int activity_splash_video = 2131492938;

    public static final int activity_splash_white = 2131492939;

    public static final int activity_system_news = 2131492940;

    public static final int activity_system_news_detail = 2131492941;

    public static final int activity_zone_device_detail = 2131492943;

    public static final int authsdk_widget_custom_layout = 2131492946;

    public static final int custom_full_port = 2131492949;

    public static final int custom_land_dialog = 2131492950;

    public static final int custom_port_dialog_action_bar = 2131492951;

    public static final int custom_switch_other = 2131492952;

    public static final int dialog = 2131492968;

    public static final int filpped_button = 2131492969;

    public static final int fragment_home_main = 2131492970;

    public static final int fragment_home_page = 2131492971;

    public static final int fragment_mine_main = 2131492972;

    public static final int fragment_mine_new_layout = 2131492973;

    public static final int fragment_scenario_main = 2131492974;

    public static final int item_air_detail_list = 2131492975;

    public static final int item_air_repair_list = 2131492976;

    public static final int item_alarm_setting_list = 2131492977;

    public static final int item_data_null = 2131492978;

    public static final int item_family_member_list = 2131492979;

    public static final int item_family_setting_list = 2131492980;

    public static final int item_feng_setting_xpopup = 2131492981;

    public static final int item_help_main_list = 2131492982;

    public static final int item_home_main_bottom = 2131492983;

    public static final int item_home_main_scene = 2131492984;

    public static final int item_member_change_quanxian = 2131492985;

    public static final int item_member_invrite = 2131492986;

    public static final int item_mine_air_list = 2131492987;

    public static final int item_mine_info_sex_xpopup = 2131492988;

    public static final int item_mine_new_bottom = 2131492989;

    public static final int item_news_system_list = 2131492990;

    public static final int item_park_delete_popup = 2131492991;

    public static final int item_policy_dialog = 2131492992;

    public static final int item_release_active_image_list = 2131492993;

    public static final int item_repair_detail_pic = 2131492994;

    public static final int item_repair_detail_reply = 2131492995;

    public static final int item_scenario_list_item = 2131492996;

    public static final int item_scenario_setting_xpopup = 2131492997;

    public static final int item_scene_list_layout = 2131492998;

    public static final int item_select_area_content = 2131492999;

    public static final int item_select_family = 2131493000;

    public static final int item_select_family_list = 2131493001;

    public static final int item_select_repair_type = 2131493002;

    public static final int item_setting_time_air = 2131493003;

    public static final int item_zone_device_icon = 2131493004;

    public static final int item_zone_device_name = 2131493005;

    public static final int item_zone_icon_list = 2131493006;

    public static final int use_top_usually = 2131493108;

    public static final int use_top_usually_trans = 2131493109;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int btn_rotate = 2131623936;

    public static final int btn_rotate_shadow = 2131623937;

    public static final int ic_launcher = 2131623938;

    public static final int ic_launcher_round = 2131623939;
  }

  public static final class raw {
    private raw() {}

    public static final int splash_video = 2131755010;
  }

  public static final class string {
    private string() {}

    public static final int add_more_1 = 2131820571;

    public static final int add_more_10 = 2131820572;

    public static final int add_more_11 = 2131820573;

    public static final int add_more_12 = 2131820574;

    public static final int add_more_13 = 2131820575;

    public static final int add_more_14 = 2131820576;

    public static final int add_more_15 = 2131820577;

    public static final int add_more_16 = 2131820578;

    public static final int add_more_17 = 2131820579;

    public static final int add_more_18 = 2131820580;

    public static final int add_more_19 = 2131820581;

    public static final int add_more_2 = 2131820582;

    public static final int add_more_3 = 2131820583;

    public static final int add_more_4 = 2131820584;

    public static final int add_more_5 = 2131820585;

    public static final int add_more_6 = 2131820586;

    public static final int add_more_7 = 2131820587;

    public static final int add_more_8 = 2131820588;

    public static final int add_more_9 = 2131820589;

    public static final int air_detail_info_1 = 2131820590;

    public static final int air_detail_info_2 = 2131820591;

    public static final int air_detail_info_3 = 2131820592;

    public static final int air_detail_info_4 = 2131820593;

    public static final int air_detail_info_5 = 2131820594;

    public static final int air_detail_info_6 = 2131820595;

    public static final int air_repair_1 = 2131820596;

    public static final int air_repair_10 = 2131820597;

    public static final int air_repair_11 = 2131820598;

    public static final int air_repair_12 = 2131820599;

    public static final int air_repair_13 = 2131820600;

    public static final int air_repair_14 = 2131820601;

    public static final int air_repair_15 = 2131820602;

    public static final int air_repair_2 = 2131820603;

    public static final int air_repair_3 = 2131820604;

    public static final int air_repair_4 = 2131820605;

    public static final int air_repair_5 = 2131820606;

    public static final int air_repair_6 = 2131820607;

    public static final int air_repair_7 = 2131820608;

    public static final int air_repair_8 = 2131820609;

    public static final int air_repair_9 = 2131820610;

    public static final int air_setting_1 = 2131820611;

    public static final int air_setting_2 = 2131820612;

    public static final int air_setting_3 = 2131820613;

    public static final int air_setting_4 = 2131820614;

    public static final int alarm_setting_1 = 2131820615;

    public static final int alarm_setting_2 = 2131820616;

    public static final int alarm_setting_3 = 2131820617;

    public static final int alarm_setting_4 = 2131820618;

    public static final int alarm_setting_5 = 2131820619;

    public static final int alarm_setting_6 = 2131820620;

    public static final int alarm_setting_7 = 2131820621;

    public static final int app_name = 2131820622;

    public static final int create_family_1 = 2131820632;

    public static final int create_family_10 = 2131820633;

    public static final int create_family_11 = 2131820634;

    public static final int create_family_2 = 2131820635;

    public static final int create_family_3 = 2131820636;

    public static final int create_family_4 = 2131820637;

    public static final int create_family_5 = 2131820638;

    public static final int create_family_6 = 2131820639;

    public static final int create_family_7 = 2131820640;

    public static final int create_family_8 = 2131820641;

    public static final int create_family_9 = 2131820642;

    public static final int custom_slogan = 2131820643;

    public static final int custom_title = 2131820644;

    public static final int custom_toast = 2131820645;

    public static final int family_setting_main_1 = 2131820651;

    public static final int family_setting_main_10 = 2131820652;

    public static final int family_setting_main_11 = 2131820653;

    public static final int family_setting_main_12 = 2131820654;

    public static final int family_setting_main_13 = 2131820655;

    public static final int family_setting_main_14 = 2131820656;

    public static final int family_setting_main_15 = 2131820657;

    public static final int family_setting_main_2 = 2131820658;

    public static final int family_setting_main_3 = 2131820659;

    public static final int family_setting_main_4 = 2131820660;

    public static final int family_setting_main_5 = 2131820661;

    public static final int family_setting_main_6 = 2131820662;

    public static final int family_setting_main_7 = 2131820663;

    public static final int family_setting_main_8 = 2131820664;

    public static final int family_setting_main_9 = 2131820665;

    public static final int feed_back_1 = 2131820666;

    public static final int feed_back_2 = 2131820667;

    public static final int feed_back_3 = 2131820668;

    public static final int help_main_1 = 2131820670;

    public static final int help_main_2 = 2131820671;

    public static final int help_main_3 = 2131820672;

    public static final int help_main_4 = 2131820673;

    public static final int home_page_1 = 2131820675;

    public static final int home_page_10 = 2131820676;

    public static final int home_page_2 = 2131820677;

    public static final int home_page_3 = 2131820678;

    public static final int home_page_4 = 2131820679;

    public static final int home_page_5 = 2131820680;

    public static final int home_page_6 = 2131820681;

    public static final int home_page_7 = 2131820682;

    public static final int home_page_8 = 2131820683;

    public static final int home_page_9 = 2131820684;

    public static final int input_number = 2131820686;

    public static final int login_main_top = 2131820705;

    public static final int login_register_1 = 2131820706;

    public static final int login_register_10 = 2131820707;

    public static final int login_register_11 = 2131820708;

    public static final int login_register_12 = 2131820709;

    public static final int login_register_13 = 2131820710;

    public static final int login_register_14 = 2131820711;

    public static final int login_register_15 = 2131820712;

    public static final int login_register_16 = 2131820713;

    public static final int login_register_2 = 2131820714;

    public static final int login_register_3 = 2131820715;

    public static final int login_register_4 = 2131820716;

    public static final int login_register_5 = 2131820717;

    public static final int login_register_6 = 2131820718;

    public static final int login_register_7 = 2131820719;

    public static final int login_register_8 = 2131820720;

    public static final int login_register_9 = 2131820721;

    public static final int main_activity_1 = 2131820722;

    public static final int main_activity_2 = 2131820723;

    public static final int main_activity_3 = 2131820724;

    public static final int member_change_1 = 2131820745;

    public static final int member_change_2 = 2131820746;

    public static final int member_change_3 = 2131820747;

    public static final int member_change_4 = 2131820748;

    public static final int member_change_5 = 2131820749;

    public static final int member_change_6 = 2131820750;

    public static final int member_change_7 = 2131820751;

    public static final int member_change_8 = 2131820752;

    public static final int member_change_9 = 2131820753;

    public static final int mine_feed_back_1 = 2131820754;

    public static final int mine_feed_back_2 = 2131820755;

    public static final int mine_fragment_4 = 2131820756;

    public static final int mine_fragment_5 = 2131820757;

    public static final int mine_fragment_6 = 2131820758;

    public static final int mine_fragment_7 = 2131820759;

    public static final int mine_fragment_8 = 2131820760;

    public static final int mine_fragment_9 = 2131820761;

    public static final int mine_fragment_first = 2131820762;

    public static final int mine_fragment_mine = 2131820763;

    public static final int mine_fragment_second = 2131820764;

    public static final int mine_fragment_third = 2131820765;

    public static final int mine_info_1 = 2131820766;

    public static final int mine_info_2 = 2131820767;

    public static final int mine_info_3 = 2131820768;

    public static final int mine_info_4 = 2131820769;

    public static final int mine_info_5 = 2131820770;

    public static final int mine_info_text_1 = 2131820771;

    public static final int mine_info_text_2 = 2131820772;

    public static final int mine_info_text_3 = 2131820773;

    public static final int mine_info_text_4 = 2131820774;

    public static final int mine_info_text_5 = 2131820775;

    public static final int mine_info_text_6 = 2131820776;

    public static final int mine_info_text_7 = 2131820777;

    public static final int mine_main_1 = 2131820778;

    public static final int mine_main_2 = 2131820779;

    public static final int mine_main_3 = 2131820780;

    public static final int mine_main_4 = 2131820781;

    public static final int mine_main_5 = 2131820782;

    public static final int mine_main_6 = 2131820783;

    public static final int news_main_text_1 = 2131820819;

    public static final int news_main_text_2 = 2131820820;

    public static final int news_main_text_3 = 2131820821;

    public static final int news_main_text_4 = 2131820822;

    public static final int news_main_text_5 = 2131820823;

    public static final int pickerview_cancel = 2131820829;

    public static final int pickerview_day = 2131820830;

    public static final int pickerview_hours = 2131820831;

    public static final int pickerview_minutes = 2131820832;

    public static final int pickerview_month = 2131820833;

    public static final int pickerview_seconds = 2131820834;

    public static final int pickerview_submit = 2131820835;

    public static final int pickerview_year = 2131820836;

    public static final int policy_title_1 = 2131820874;

    public static final int policy_title_2 = 2131820875;

    public static final int policy_title_3 = 2131820876;

    public static final int repair_upload_1 = 2131820877;

    public static final int repair_upload_2 = 2131820878;

    public static final int repair_upload_3 = 2131820879;

    public static final int repair_upload_4 = 2131820880;

    public static final int repair_upload_5 = 2131820881;

    public static final int repair_upload_6 = 2131820882;

    public static final int scenario_main_1 = 2131820883;

    public static final int scenario_main_10 = 2131820884;

    public static final int scenario_main_11 = 2131820885;

    public static final int scenario_main_12 = 2131820886;

    public static final int scenario_main_13 = 2131820887;

    public static final int scenario_main_2 = 2131820888;

    public static final int scenario_main_3 = 2131820889;

    public static final int scenario_main_4 = 2131820890;

    public static final int scenario_main_5 = 2131820891;

    public static final int scenario_main_6 = 2131820892;

    public static final int scenario_main_7 = 2131820893;

    public static final int scenario_main_8 = 2131820894;

    public static final int scenario_main_9 = 2131820895;

    public static final int scenario_setting_1 = 2131820896;

    public static final int scenario_setting_2 = 2131820897;

    public static final int setting_main_1 = 2131820899;

    public static final int setting_main_2 = 2131820900;

    public static final int setting_main_3 = 2131820901;

    public static final int setting_main_4 = 2131820902;

    public static final int setting_main_5 = 2131820903;

    public static final int setting_main_6 = 2131820904;

    public static final int setting_main_7 = 2131820905;

    public static final int setting_main_8 = 2131820906;

    public static final int setting_main_9 = 2131820907;

    public static final int switch_msg = 2131820909;

    public static final int toast_show_1 = 2131820910;

    public static final int toast_show_2 = 2131820911;

    public static final int toast_show_3 = 2131820912;

    public static final int toast_show_4 = 2131820913;

    public static final int toast_show_5 = 2131820914;

    public static final int toast_show_6 = 2131820915;

    public static final int toast_show_7 = 2131820916;

    public static final int toast_show_8 = 2131820917;

    public static final int toast_show_9 = 2131820918;

    public static final int zone_detail_1 = 2131820927;

    public static final int zone_detail_10 = 2131820928;

    public static final int zone_detail_11 = 2131820929;

    public static final int zone_detail_2 = 2131820930;

    public static final int zone_detail_3 = 2131820931;

    public static final int zone_detail_4 = 2131820932;

    public static final int zone_detail_5 = 2131820933;

    public static final int zone_detail_6 = 2131820934;

    public static final int zone_detail_7 = 2131820935;

    public static final int zone_detail_8 = 2131820936;

    public static final int zone_detail_9 = 2131820937;
  }

  public static final class style {
    private style() {}

    public static final int Theme_AirConditioningControl = 2131886473;

    public static final int Theme_MineNewComputer = 2131886551;

    public static final int Theme_WhitePageDemoSplash = 2131886552;

    public static final int home_tab_select = 2131886818;

    public static final int progress_dialog = 2131886821;
  }

  public static final class styleable {
    private styleable() {}

    public static final int CircleProgressBar_animTime = 0;

    public static final int CircleProgressBar_antiAlias = 1;

    public static final int CircleProgressBar_arcColors = 2;

    public static final int CircleProgressBar_arcWidth = 3;

    public static final int CircleProgressBar_bgArcColor = 4;

    public static final int CircleProgressBar_bgArcWidth = 5;

    public static final int CircleProgressBar_dottedLineCount = 6;

    public static final int CircleProgressBar_dottedLineWidth = 7;

    public static final int CircleProgressBar_foreEndColor = 8;

    public static final int CircleProgressBar_foreStartColor = 9;

    public static final int CircleProgressBar_hint = 10;

    public static final int CircleProgressBar_hintColor = 11;

    public static final int CircleProgressBar_hintSize = 12;

    public static final int CircleProgressBar_lineDistance = 13;

    public static final int CircleProgressBar_maxValue = 14;

    public static final int CircleProgressBar_precision = 15;

    public static final int CircleProgressBar_startAngle = 16;

    public static final int CircleProgressBar_sweepAngle = 17;

    public static final int CircleProgressBar_textOffsetPercentInRadius = 18;

    public static final int CircleProgressBar_unit = 19;

    public static final int CircleProgressBar_unitColor = 20;

    public static final int CircleProgressBar_unitSize = 21;

    public static final int CircleProgressBar_value = 22;

    public static final int CircleProgressBar_valueColor = 23;

    public static final int CircleProgressBar_valueSize = 24;

    public static final int MyRadioButton_drawableBottom = 0;

    public static final int MyRadioButton_drawableLeft = 1;

    public static final int MyRadioButton_drawableRight = 2;

    public static final int MyRadioButton_drawableSize = 3;

    public static final int MyRadioButton_drawableTop = 4;

    public static final int[] CircleProgressBar = new int[] {
      2130968621, 2130968624, 2130968627, 2130968629,
      2130968693, 2130968694, 2130968893, 2130968894,
      2130968998, 2130968999, 2130969017, 2130969019,
      2130969021, 2130969158, 2130969214, 2130969335,
      2130969460, 2130969488, 2130969553, 2130969637,
      2130969638, 2130969639, 2130969642, 2130969643,
      2130969644
    };

    public static final int[] MyRadioButton = new int[] {
      2130968899, 2130968902, 2130968904, 2130968906,
      2130968910
    };
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 2132017152;

    public static final int data_extraction_rules = 2132017153;

    public static final int file_path = 2132017154;

    public static final int network_security_config = 2132017157;
  }
}
