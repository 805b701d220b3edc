package com.jd.commonlibrary;

public final class R {
  private R() {}

  public static final class anim {
    public static final int a3 = 0x7f010000;

    public static final int a5 = 0x7f010001;

    public static final int down_out = 0x7f01001f;

    public static final int fade_in = 0x7f010020;

    public static final int fade_out = 0x7f010021;

    public static final int modal_in = 0x7f010023;

    public static final int modal_out = 0x7f010024;

    public static final int photo_album_dismiss = 0x7f010028;

    public static final int photo_album_show = 0x7f010029;

    public static final int photo_anticipate_interpolator = 0x7f01002a;

    public static final int photo_overshoot_interpolator = 0x7f01002b;

    public static final int ucrop_close = 0x7f01002c;

    public static final int ucrop_loader_circle_path = 0x7f01002d;

    public static final int ucrop_loader_circle_scale = 0x7f01002e;

    public static final int up_in = 0x7f01002f;

    private anim() {}
  }

  public static final class attr {
    public static final int arc_background = 0x7f040036;

    public static final int arc_direction = 0x7f040039;

    public static final int arc_height = 0x7f04003a;

    public static final int assetName = 0x7f04004e;

    public static final int banner_default_image = 0x7f040065;

    public static final int blur_border_color = 0x7f040077;

    public static final int blur_border_width = 0x7f040078;

    public static final int blur_corner_radius = 0x7f040079;

    public static final int blur_corner_radius_bottom_left = 0x7f04007a;

    public static final int blur_corner_radius_bottom_right = 0x7f04007b;

    public static final int blur_corner_radius_top_left = 0x7f04007c;

    public static final int blur_corner_radius_top_right = 0x7f04007d;

    public static final int blur_down_sample = 0x7f04007e;

    public static final int blur_mode = 0x7f04007f;

    public static final int blur_overlay_color = 0x7f040080;

    public static final int blur_radius = 0x7f040081;

    public static final int delay_time = 0x7f040131;

    public static final int indicator_drawable_selected = 0x7f0401d5;

    public static final int indicator_drawable_unselected = 0x7f0401d6;

    public static final int indicator_height = 0x7f0401d7;

    public static final int indicator_margin = 0x7f0401d8;

    public static final int indicator_padding = 0x7f0401d9;

    public static final int indicator_width = 0x7f0401da;

    public static final int is_auto_play = 0x7f0401df;

    public static final int is_loop = 0x7f0401e0;

    public static final int page_left_margin = 0x7f0402c4;

    public static final int page_right_margin = 0x7f0402c5;

    public static final int panEnabled = 0x7f0402c6;

    public static final int picture_ac_preview_bottom_bg = 0x7f0402d6;

    public static final int picture_ac_preview_complete_textColor = 0x7f0402d7;

    public static final int picture_ac_preview_title_bg = 0x7f0402d8;

    public static final int picture_ac_preview_title_textColor = 0x7f0402d9;

    public static final int picture_arrow_down_icon = 0x7f0402da;

    public static final int picture_arrow_up_icon = 0x7f0402db;

    public static final int picture_bottom_bg = 0x7f0402dc;

    public static final int picture_checked_style = 0x7f0402dd;

    public static final int picture_complete_textColor = 0x7f0402de;

    public static final int picture_crop_status_color = 0x7f0402df;

    public static final int picture_crop_title_color = 0x7f0402e0;

    public static final int picture_crop_toolbar_bg = 0x7f0402e1;

    public static final int picture_folder_checked_dot = 0x7f0402e2;

    public static final int picture_leftBack_icon = 0x7f0402e3;

    public static final int picture_num_style = 0x7f0402e4;

    public static final int picture_preview_leftBack_icon = 0x7f0402e5;

    public static final int picture_preview_statusFontColor = 0x7f0402e6;

    public static final int picture_preview_textColor = 0x7f0402e7;

    public static final int picture_right_textColor = 0x7f0402e8;

    public static final int picture_status_color = 0x7f0402e9;

    public static final int picture_statusFontColor = 0x7f0402ea;

    public static final int picture_style_checkNumMode = 0x7f0402eb;

    public static final int picture_style_numComplete = 0x7f0402ec;

    public static final int picture_title_textColor = 0x7f0402ed;

    public static final int quickScaleEnabled = 0x7f040301;

    public static final int scroll_time = 0x7f040320;

    public static final int src = 0x7f040344;

    public static final int tileBackgroundColor = 0x7f0403e5;

    public static final int title_background = 0x7f0403f5;

    public static final int title_height = 0x7f0403f6;

    public static final int title_textcolor = 0x7f0403f7;

    public static final int title_textsize = 0x7f0403f8;

    public static final int ucrop_artv_ratio_title = 0x7f040415;

    public static final int ucrop_artv_ratio_x = 0x7f040416;

    public static final int ucrop_artv_ratio_y = 0x7f040417;

    public static final int ucrop_aspect_ratio_x = 0x7f040418;

    public static final int ucrop_aspect_ratio_y = 0x7f040419;

    public static final int ucrop_circle_dimmed_layer = 0x7f04041a;

    public static final int ucrop_dimmed_color = 0x7f04041b;

    public static final int ucrop_frame_color = 0x7f04041c;

    public static final int ucrop_frame_stroke_size = 0x7f04041d;

    public static final int ucrop_grid_color = 0x7f04041e;

    public static final int ucrop_grid_column_count = 0x7f04041f;

    public static final int ucrop_grid_row_count = 0x7f040420;

    public static final int ucrop_grid_stroke_size = 0x7f040421;

    public static final int ucrop_show_frame = 0x7f040422;

    public static final int ucrop_show_grid = 0x7f040423;

    public static final int ucrop_show_oval_crop_frame = 0x7f040424;

    public static final int zoomEnabled = 0x7f04044c;

    private attr() {}
  }

  public static final class color {
    public static final int _xpopup_content_color = 0x7f060000;

    public static final int _xpopup_dark_color = 0x7f060001;

    public static final int _xpopup_light_color = 0x7f060002;

    public static final int _xpopup_list_dark_divider = 0x7f060003;

    public static final int _xpopup_list_divider = 0x7f060004;

    public static final int _xpopup_title_color = 0x7f060005;

    public static final int _xpopup_white_color = 0x7f060006;

    public static final int bar_grey = 0x7f060028;

    public static final int bar_grey_90 = 0x7f060029;

    public static final int black = 0x7f06002a;

    public static final int blue = 0x7f06002c;

    public static final int color_4d = 0x7f06003b;

    public static final int color_53 = 0x7f06003c;

    public static final int color_66 = 0x7f06003d;

    public static final int color_69 = 0x7f06003e;

    public static final int color_f0 = 0x7f06003f;

    public static final int color_f2 = 0x7f060040;

    public static final int color_fa = 0x7f060041;

    public static final int color_orange = 0x7f060042;

    public static final int image_overlay_false = 0x7f060082;

    public static final int image_overlay_true = 0x7f060083;

    public static final int line_color = 0x7f060084;

    public static final int shenpi_line = 0x7f0600fb;

    public static final int tab_color_false = 0x7f060102;

    public static final int tab_color_true = 0x7f060103;

    public static final int transparent = 0x7f06010a;

    public static final int transparent_db = 0x7f06010b;

    public static final int transparent_white = 0x7f06010c;

    public static final int ucrop_color_crop_background = 0x7f06010d;

    public static final int ucrop_color_default_crop_frame = 0x7f06010e;

    public static final int ucrop_color_default_crop_grid = 0x7f06010f;

    public static final int ucrop_color_default_dimmed = 0x7f060110;

    public static final int ucrop_color_default_logo = 0x7f060111;

    public static final int ucrop_color_grey = 0x7f060112;

    public static final int ucrop_color_progress_wheel_line = 0x7f060113;

    public static final int ucrop_color_statusbar = 0x7f060114;

    public static final int ucrop_color_toolbar = 0x7f060115;

    public static final int ucrop_color_toolbar_widget = 0x7f060116;

    public static final int ucrop_color_widget = 0x7f060117;

    public static final int ucrop_color_widget_active = 0x7f060118;

    public static final int ucrop_color_widget_background = 0x7f060119;

    public static final int ucrop_color_widget_text = 0x7f06011a;

    public static final int ucrop_scale_text_view_selector = 0x7f06011b;

    public static final int white = 0x7f06011c;

    private color() {}
  }

  public static final class dimen {
    public static final int margin_top = 0x7f0700a2;

    public static final int ucrop_default_crop_frame_stoke_width = 0x7f0701b6;

    public static final int ucrop_default_crop_grid_stoke_width = 0x7f0701b7;

    public static final int ucrop_default_crop_rect_corner_touch_area_line_length = 0x7f0701b8;

    public static final int ucrop_default_crop_rect_corner_touch_threshold = 0x7f0701b9;

    public static final int ucrop_default_crop_rect_min_size = 0x7f0701ba;

    public static final int ucrop_height_crop_aspect_ratio_text = 0x7f0701bb;

    public static final int ucrop_height_divider_shadow = 0x7f0701bc;

    public static final int ucrop_height_horizontal_wheel_progress_line = 0x7f0701bd;

    public static final int ucrop_height_wrapper_controls = 0x7f0701be;

    public static final int ucrop_height_wrapper_states = 0x7f0701bf;

    public static final int ucrop_margin_horizontal_wheel_progress_line = 0x7f0701c0;

    public static final int ucrop_margit_top_widget_text = 0x7f0701c1;

    public static final int ucrop_padding_crop_frame = 0x7f0701c2;

    public static final int ucrop_progress_size = 0x7f0701c3;

    public static final int ucrop_size_dot_scale_text_view = 0x7f0701c4;

    public static final int ucrop_size_wrapper_rotate_button = 0x7f0701c5;

    public static final int ucrop_text_size_widget_text = 0x7f0701c6;

    public static final int ucrop_width_horizontal_wheel_progress_line = 0x7f0701c7;

    private dimen() {}
  }

  public static final class drawable {
    public static final int _xpopup_shadow = 0x7f080007;

    public static final int arrow_down = 0x7f080058;

    public static final int arrow_up = 0x7f080059;

    public static final int audio_placeholder = 0x7f08005a;

    public static final int black_background = 0x7f080069;

    public static final int btn_left_bottom_selector = 0x7f080070;

    public static final int btn_left_false = 0x7f080071;

    public static final int btn_left_true = 0x7f080072;

    public static final int btn_right_bottom_selector = 0x7f080077;

    public static final int btn_right_false = 0x7f080078;

    public static final int btn_right_true = 0x7f080079;

    public static final int buybuybuy = 0x7f08007a;

    public static final int def = 0x7f080081;

    public static final int def_qq = 0x7f080082;

    public static final int dialog_custom_bg = 0x7f080088;

    public static final int dialog_shadow = 0x7f08008a;

    public static final int gif_tag = 0x7f08008d;

    public static final int gray_radius = 0x7f080090;

    public static final int ic_camera = 0x7f08009f;

    public static final int ic_check = 0x7f0800a0;

    public static final int ic_checked = 0x7f0800a1;

    public static final int ic_delete_photo = 0x7f0800a3;

    public static final int ic_placeholder = 0x7f0800ba;

    public static final int ic_video_play = 0x7f0800c4;

    public static final int icon_audio = 0x7f0800d4;

    public static final int icon_juxing = 0x7f0800fa;

    public static final int icon_park_delete_icon = 0x7f080106;

    public static final int image_placeholder = 0x7f08011b;

    public static final int item_select_bg = 0x7f08011c;

    public static final int kprogresshud_spinner = 0x7f080125;

    public static final int more_1x = 0x7f080141;

    public static final int no_banner = 0x7f08014d;

    public static final int num_oval = 0x7f08015a;

    public static final int orange_oval = 0x7f08015b;

    public static final int p_seekbar_thumb_normal = 0x7f08015c;

    public static final int p_seekbar_thumb_pressed = 0x7f08015d;

    public static final int picture_audio = 0x7f08015f;

    public static final int picture_back = 0x7f080160;

    public static final int picture_btn_music_shape = 0x7f080161;

    public static final int picture_checkbox_selector = 0x7f080162;

    public static final int picture_layer_progress = 0x7f080163;

    public static final int picture_sb_thumb = 0x7f080164;

    public static final int picture_warning = 0x7f080165;

    public static final int sel = 0x7f08016d;

    public static final int sel_qq = 0x7f08016e;

    public static final int select_cancel_back = 0x7f080170;

    public static final int select_submit_back = 0x7f080173;

    public static final int shape_rect_home_topic_6dp_bg = 0x7f080179;

    public static final int ucrop_ic_angle = 0x7f08017f;

    public static final int ucrop_ic_crop = 0x7f080180;

    public static final int ucrop_ic_cross = 0x7f080181;

    public static final int ucrop_ic_delete_photo = 0x7f080182;

    public static final int ucrop_ic_done = 0x7f080183;

    public static final int ucrop_ic_next = 0x7f080184;

    public static final int ucrop_ic_reset = 0x7f080185;

    public static final int ucrop_ic_rotate = 0x7f080186;

    public static final int ucrop_ic_scale = 0x7f080187;

    public static final int ucrop_oval_true = 0x7f080188;

    public static final int ucrop_shadow_upside = 0x7f080189;

    public static final int ucrop_vector_ic_crop = 0x7f08018a;

    public static final int ucrop_vector_loader = 0x7f08018b;

    public static final int ucrop_vector_loader_animated = 0x7f08018c;

    public static final int video_icon = 0x7f08018e;

    public static final int white_radius = 0x7f080192;

    public static final int white_select_back = 0x7f080193;

    private drawable() {}
  }

  public static final class id {
    public static final int _ll_temp = 0x7f09001a;

    public static final int attachPopupContainer = 0x7f09005c;

    public static final int bannerArcView = 0x7f090073;

    public static final int bannerContainer = 0x7f090074;

    public static final int bannerDefaultImage = 0x7f090075;

    public static final int bannerTitle = 0x7f090076;

    public static final int bannerViewPager = 0x7f090077;

    public static final int bottomPopupContainer = 0x7f090085;

    public static final int btn_cancel = 0x7f09008a;

    public static final int btn_commit = 0x7f09008c;

    public static final int camera = 0x7f090090;

    public static final int centerPopupContainer = 0x7f090096;

    public static final int check = 0x7f09009b;

    public static final int check_view = 0x7f09009c;

    public static final int circle = 0x7f0900a5;

    public static final int circleIndicator = 0x7f0900a6;

    public static final int container = 0x7f0900af;

    public static final int down = 0x7f0900cf;

    public static final int drawerContentContainer = 0x7f0900d7;

    public static final int drawerLayout = 0x7f0900d8;

    public static final int et_input = 0x7f0900e9;

    public static final int first_image = 0x7f0900f7;

    public static final int fl_content = 0x7f0900fa;

    public static final int folder_list = 0x7f0900fe;

    public static final int fullPopupContainer = 0x7f090101;

    public static final int id_ll_ok = 0x7f090115;

    public static final int id_ll_root = 0x7f090116;

    public static final int id_titleBar = 0x7f090117;

    public static final int image_num = 0x7f09011d;

    public static final int image_view_crop = 0x7f09011e;

    public static final int image_view_state_aspect_ratio = 0x7f09011f;

    public static final int image_view_state_rotate = 0x7f090120;

    public static final int image_view_state_scale = 0x7f090121;

    public static final int indicatorInside = 0x7f090124;

    public static final int iv_delete = 0x7f09012e;

    public static final int iv_dot = 0x7f09012f;

    public static final int iv_image = 0x7f090144;

    public static final int iv_photo = 0x7f09014d;

    public static final int iv_picture = 0x7f09014e;

    public static final int iv_play = 0x7f09014f;

    public static final int layout_aspect_ratio = 0x7f090164;

    public static final int layout_rotate_wheel = 0x7f090165;

    public static final int layout_scale_wheel = 0x7f090166;

    public static final int left_back = 0x7f09016a;

    public static final int ll_check = 0x7f0901a0;

    public static final int ll_root = 0x7f0901a2;

    public static final int loading = 0x7f0901a7;

    public static final int loadview = 0x7f0901aa;

    public static final int longImg = 0x7f0901ab;

    public static final int menu_crop = 0x7f0901c1;

    public static final int menu_loader = 0x7f0901c2;

    public static final int musicSeekBar = 0x7f0901e6;

    public static final int numIndicator = 0x7f0901f4;

    public static final int numIndicatorInside = 0x7f0901f5;

    public static final int oval = 0x7f0901fa;

    public static final int pager = 0x7f0901fc;

    public static final int photoViewContainer = 0x7f090207;

    public static final int picture_id_preview = 0x7f090208;

    public static final int picture_left_back = 0x7f090209;

    public static final int picture_recycler = 0x7f09020a;

    public static final int picture_right = 0x7f09020b;

    public static final int picture_title = 0x7f09020c;

    public static final int picture_tv_cancel = 0x7f09020d;

    public static final int picture_tv_img_num = 0x7f09020e;

    public static final int picture_tv_ok = 0x7f09020f;

    public static final int picture_tv_photo = 0x7f090210;

    public static final int picture_tv_video = 0x7f090211;

    public static final int placeholderView = 0x7f090213;

    public static final int preview_image = 0x7f09021c;

    public static final int preview_pager = 0x7f09021d;

    public static final int rectangle = 0x7f090246;

    public static final int recyclerView = 0x7f090248;

    public static final int rl_bottom = 0x7f090251;

    public static final int rl_first_image = 0x7f090252;

    public static final int rl_picture_title = 0x7f090254;

    public static final int rl_title = 0x7f090255;

    public static final int rotate_scroll_wheel = 0x7f090257;

    public static final int scale_scroll_wheel = 0x7f09027b;

    public static final int select_bar_layout = 0x7f09028e;

    public static final int state_aspect_ratio = 0x7f0902ac;

    public static final int state_rotate = 0x7f0902ad;

    public static final int state_scale = 0x7f0902ae;

    public static final int text_view_rotate = 0x7f0902d4;

    public static final int text_view_scale = 0x7f0902d5;

    public static final int titleView = 0x7f0902df;

    public static final int toolbar = 0x7f0902e3;

    public static final int toolbar_title = 0x7f0902e4;

    public static final int tv_PlayPause = 0x7f0902f3;

    public static final int tv_Quit = 0x7f0902f4;

    public static final int tv_Stop = 0x7f0902f5;

    public static final int tv_cancel = 0x7f0902fc;

    public static final int tv_confirm = 0x7f0902fd;

    public static final int tv_content = 0x7f0902fe;

    public static final int tv_duration = 0x7f090301;

    public static final int tv_empty = 0x7f090302;

    public static final int tv_folder_name = 0x7f09030e;

    public static final int tv_img_num = 0x7f090324;

    public static final int tv_isGif = 0x7f090328;

    public static final int tv_long_chart = 0x7f090333;

    public static final int tv_musicStatus = 0x7f09033d;

    public static final int tv_musicTime = 0x7f09033e;

    public static final int tv_musicTotal = 0x7f09033f;

    public static final int tv_ok = 0x7f090349;

    public static final int tv_pager_indicator = 0x7f09034a;

    public static final int tv_save = 0x7f09035e;

    public static final int tv_sign = 0x7f090369;

    public static final int tv_text = 0x7f09036c;

    public static final int tv_title = 0x7f09036d;

    public static final int tv_title_camera = 0x7f09036e;

    public static final int ucrop = 0x7f09037c;

    public static final int ucrop_frame = 0x7f09037d;

    public static final int ucrop_mulit_photobox = 0x7f09037e;

    public static final int ucrop_photobox = 0x7f09037f;

    public static final int up = 0x7f090383;

    public static final int video_view = 0x7f090389;

    public static final int view_overlay = 0x7f09038f;

    public static final int vv_divider = 0x7f090397;

    public static final int wrapper_controls = 0x7f09039c;

    public static final int wrapper_reset_rotate = 0x7f09039d;

    public static final int wrapper_rotate_by_angle = 0x7f09039e;

    public static final int wrapper_states = 0x7f09039f;

    public static final int xpopup_divider = 0x7f0903a4;

    public static final int xpopup_divider1 = 0x7f0903a5;

    public static final int xpopup_divider2 = 0x7f0903a6;

    private id() {}
  }

  public static final class integer {
    public static final int ucrop_progress_loading_anim_time = 0x7f0a001c;

    private integer() {}
  }

  public static final class layout {
    public static final int _xpopup_adapter_text = 0x7f0c0000;

    public static final int _xpopup_adapter_text_match = 0x7f0c0001;

    public static final int _xpopup_attach_impl_list = 0x7f0c0002;

    public static final int _xpopup_attach_popup_view = 0x7f0c0003;

    public static final int _xpopup_bottom_impl_list = 0x7f0c0004;

    public static final int _xpopup_bottom_popup_view = 0x7f0c0005;

    public static final int _xpopup_center_impl_confirm = 0x7f0c0006;

    public static final int _xpopup_center_impl_list = 0x7f0c0007;

    public static final int _xpopup_center_impl_loading = 0x7f0c0008;

    public static final int _xpopup_center_popup_view = 0x7f0c0009;

    public static final int _xpopup_divider = 0x7f0c000a;

    public static final int _xpopup_drawer_popup_view = 0x7f0c000b;

    public static final int _xpopup_fullscreen_popup_view = 0x7f0c000c;

    public static final int _xpopup_image_viewer_popup_view = 0x7f0c000d;

    public static final int _xpopup_part_shadow_popup_view = 0x7f0c000e;

    public static final int _xpopup_partshadow_popup_view = 0x7f0c000f;

    public static final int activity_picture_play_audio = 0x7f0c0043;

    public static final int banner = 0x7f0c0053;

    public static final int picture_activity_external_preview = 0x7f0c00c5;

    public static final int picture_activity_video_play = 0x7f0c00c6;

    public static final int picture_album_folder_item = 0x7f0c00c7;

    public static final int picture_alert_dialog = 0x7f0c00c8;

    public static final int picture_audio_dialog = 0x7f0c00c9;

    public static final int picture_camera_pop_layout = 0x7f0c00ca;

    public static final int picture_empty = 0x7f0c00cb;

    public static final int picture_image_grid_item = 0x7f0c00cc;

    public static final int picture_image_preview = 0x7f0c00cd;

    public static final int picture_item_camera = 0x7f0c00ce;

    public static final int picture_preview = 0x7f0c00cf;

    public static final int picture_selector = 0x7f0c00d0;

    public static final int picture_title_bar = 0x7f0c00d1;

    public static final int picture_wind_base_dialog_xml = 0x7f0c00d2;

    public static final int picture_window_folder = 0x7f0c00d3;

    public static final int ucrop_activity_photobox = 0x7f0c00ec;

    public static final int ucrop_aspect_ratio = 0x7f0c00ed;

    public static final int ucrop_controls = 0x7f0c00ee;

    public static final int ucrop_layout_rotate_wheel = 0x7f0c00ef;

    public static final int ucrop_layout_scale_wheel = 0x7f0c00f0;

    public static final int ucrop_picture_activity_multi_cutting = 0x7f0c00f1;

    public static final int ucrop_picture_gf_adapter_edit_list = 0x7f0c00f2;

    public static final int ucrop_view = 0x7f0c00f3;

    private layout() {}
  }

  public static final class menu {
    public static final int ucrop_menu_activity = 0x7f0d0000;

    private menu() {}
  }

  public static final class raw {
    public static final int beep = 0x7f100000;

    public static final int music = 0x7f100001;

    private raw() {}
  }

  public static final class string {
    public static final int app_name = 0x7f11004e;

    public static final int gif_tag = 0x7f11007d;

    public static final int picture_all_audio = 0x7f110125;

    public static final int picture_audio = 0x7f110126;

    public static final int picture_audio_empty = 0x7f110127;

    public static final int picture_camera = 0x7f110128;

    public static final int picture_camera_roll = 0x7f110129;

    public static final int picture_cancel = 0x7f11012a;

    public static final int picture_completed = 0x7f11012b;

    public static final int picture_done = 0x7f11012c;

    public static final int picture_done_front_num = 0x7f11012d;

    public static final int picture_empty = 0x7f11012e;

    public static final int picture_empty_audio_title = 0x7f11012f;

    public static final int picture_empty_title = 0x7f110130;

    public static final int picture_error = 0x7f110131;

    public static final int picture_jurisdiction = 0x7f110132;

    public static final int picture_long_chart = 0x7f110133;

    public static final int picture_message_max_num = 0x7f110134;

    public static final int picture_message_video_max_num = 0x7f110135;

    public static final int picture_min_img_num = 0x7f110136;

    public static final int picture_min_video_num = 0x7f110137;

    public static final int picture_pause_audio = 0x7f110138;

    public static final int picture_photograph = 0x7f110139;

    public static final int picture_play_audio = 0x7f11013a;

    public static final int picture_please = 0x7f11013b;

    public static final int picture_please_select = 0x7f11013c;

    public static final int picture_preview = 0x7f11013d;

    public static final int picture_prompt = 0x7f11013e;

    public static final int picture_prompt_content = 0x7f11013f;

    public static final int picture_quit_audio = 0x7f110140;

    public static final int picture_record_video = 0x7f110141;

    public static final int picture_rule = 0x7f110142;

    public static final int picture_save_error = 0x7f110143;

    public static final int picture_save_success = 0x7f110144;

    public static final int picture_stop_audio = 0x7f110145;

    public static final int picture_take_picture = 0x7f110146;

    public static final int picture_tape = 0x7f110147;

    public static final int picture_video_toast = 0x7f110148;

    public static final int picture_warning = 0x7f110149;

    public static final int ucrop_error_input_data_is_absent = 0x7f110177;

    public static final int ucrop_label_edit_photo = 0x7f110178;

    public static final int ucrop_label_original = 0x7f110179;

    public static final int ucrop_menu_crop = 0x7f11017a;

    public static final int ucrop_mutate_exception_hint = 0x7f11017b;

    public static final int xpopup_cancel = 0x7f11017c;

    public static final int xpopup_ok = 0x7f11017d;

    public static final int xpopup_save = 0x7f11017e;

    private string() {}
  }

  public static final class style {
    public static final int DialogWindowStyle = 0x7f1200e7;

    public static final int Dialog_Audio_StyleAnim = 0x7f1200e8;

    public static final int Theme_dialog = 0x7f12020a;

    public static final int WindowStyle = 0x7f1202d9;

    public static final int _XPopup_TransparentDialog = 0x7f1202da;

    public static final int activity_Theme = 0x7f1202db;

    public static final int activity_Theme_Transparent = 0x7f1202dc;

    public static final int picture_alert_dialog = 0x7f1202e4;

    public static final int picture_default_style = 0x7f1202e3;

    public static final int ucrop_ImageViewWidgetIcon = 0x7f1202e6;

    public static final int ucrop_TextViewCropAspectRatio = 0x7f1202e7;

    public static final int ucrop_TextViewWidgetText = 0x7f1202e8;

    public static final int ucrop_WrapperIconState = 0x7f1202e9;

    public static final int ucrop_WrapperRotateButton = 0x7f1202ea;

    private style() {}
  }

  public static final class styleable {
    public static final int Banner_arc_background = 0x00000000;

    public static final int Banner_arc_direction = 0x00000001;

    public static final int Banner_arc_height = 0x00000002;

    public static final int Banner_banner_default_image = 0x00000003;

    public static final int Banner_delay_time = 0x00000004;

    public static final int Banner_indicator_drawable_selected = 0x00000005;

    public static final int Banner_indicator_drawable_unselected = 0x00000006;

    public static final int Banner_indicator_height = 0x00000007;

    public static final int Banner_indicator_margin = 0x00000008;

    public static final int Banner_indicator_padding = 0x00000009;

    public static final int Banner_indicator_width = 0x0000000a;

    public static final int Banner_is_auto_play = 0x0000000b;

    public static final int Banner_is_loop = 0x0000000c;

    public static final int Banner_page_left_margin = 0x0000000d;

    public static final int Banner_page_right_margin = 0x0000000e;

    public static final int Banner_scroll_time = 0x0000000f;

    public static final int Banner_title_background = 0x00000010;

    public static final int Banner_title_height = 0x00000011;

    public static final int Banner_title_textcolor = 0x00000012;

    public static final int Banner_title_textsize = 0x00000013;

    public static final int[] Banner = {
      0x7f040036, 0x7f040039, 0x7f04003a, 0x7f040065,
      0x7f040131, 0x7f0401d5, 0x7f0401d6, 0x7f0401d7,
      0x7f0401d8, 0x7f0401d9, 0x7f0401da, 0x7f0401df,
      0x7f0401e0, 0x7f0402c4, 0x7f0402c5, 0x7f040320,
      0x7f0403f5, 0x7f0403f6, 0x7f0403f7, 0x7f0403f8
    };

    public static final int ShapeBlurView_blur_border_color = 0x00000000;

    public static final int ShapeBlurView_blur_border_width = 0x00000001;

    public static final int ShapeBlurView_blur_corner_radius = 0x00000002;

    public static final int ShapeBlurView_blur_corner_radius_bottom_left = 0x00000003;

    public static final int ShapeBlurView_blur_corner_radius_bottom_right = 0x00000004;

    public static final int ShapeBlurView_blur_corner_radius_top_left = 0x00000005;

    public static final int ShapeBlurView_blur_corner_radius_top_right = 0x00000006;

    public static final int ShapeBlurView_blur_down_sample = 0x00000007;

    public static final int ShapeBlurView_blur_mode = 0x00000008;

    public static final int ShapeBlurView_blur_overlay_color = 0x00000009;

    public static final int ShapeBlurView_blur_radius = 0x0000000a;

    public static final int[] ShapeBlurView = {
      0x7f040077, 0x7f040078, 0x7f040079, 0x7f04007a,
      0x7f04007b, 0x7f04007c, 0x7f04007d, 0x7f04007e,
      0x7f04007f, 0x7f040080, 0x7f040081
    };

    public static final int SubsamplingScaleImageView_assetName = 0x00000000;

    public static final int SubsamplingScaleImageView_panEnabled = 0x00000001;

    public static final int SubsamplingScaleImageView_quickScaleEnabled = 0x00000002;

    public static final int SubsamplingScaleImageView_src = 0x00000003;

    public static final int SubsamplingScaleImageView_tileBackgroundColor = 0x00000004;

    public static final int SubsamplingScaleImageView_zoomEnabled = 0x00000005;

    public static final int[] SubsamplingScaleImageView = {
      0x7f04004e, 0x7f0402c6, 0x7f040301, 0x7f040344,
      0x7f0403e5, 0x7f04044c
    };

    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 0x00000000;

    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 0x00000001;

    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 0x00000002;

    public static final int[] ucrop_AspectRatioTextView = {
      0x7f040415, 0x7f040416, 0x7f040417
    };

    public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 0x00000000;

    public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 0x00000001;

    public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 0x00000002;

    public static final int ucrop_UCropView_ucrop_dimmed_color = 0x00000003;

    public static final int ucrop_UCropView_ucrop_frame_color = 0x00000004;

    public static final int ucrop_UCropView_ucrop_frame_stroke_size = 0x00000005;

    public static final int ucrop_UCropView_ucrop_grid_color = 0x00000006;

    public static final int ucrop_UCropView_ucrop_grid_column_count = 0x00000007;

    public static final int ucrop_UCropView_ucrop_grid_row_count = 0x00000008;

    public static final int ucrop_UCropView_ucrop_grid_stroke_size = 0x00000009;

    public static final int ucrop_UCropView_ucrop_show_frame = 0x0000000a;

    public static final int ucrop_UCropView_ucrop_show_grid = 0x0000000b;

    public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 0x0000000c;

    public static final int[] ucrop_UCropView = {
      0x7f040418, 0x7f040419, 0x7f04041a, 0x7f04041b,
      0x7f04041c, 0x7f04041d, 0x7f04041e, 0x7f04041f,
      0x7f040420, 0x7f040421, 0x7f040422, 0x7f040423,
      0x7f040424
    };

    private styleable() {}
  }

  public static final class xml {
    public static final int file_paths = 0x7f140003;

    private xml() {}
  }
}
