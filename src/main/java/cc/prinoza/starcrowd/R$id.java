package cc.prinoza.starcrowd;

/**
 * Holds one int ID per view or tag name in the Android resource table. Code refers to a view by
 * these constants (for example through findViewById), so each value must match the ID packed into
 * the app's resources. If a value here drifts from the resource table, lookups return nothing or
 * the wrong view.
 */
public final class R$id {
  /**
   * Each ID is laid out as 0xPPTTEEEE: package 0x7f, type 0x0a, then the entry index. ALT has
   * entry 0x0000, which makes it the first entry of this type.
   */
  public static final int ALT = 0x7f0a0000;

  public static final int BLOCK = 0x7f0a0001;

  /**
   * Java names are case-sensitive, so BOTH here and both further down are two separate IDs with
   * different values (0x7f0a0002 and 0x7f0a010f). The same holds for BOTTOM/bottom, FILL/fill,
   * NONE/none, NORMAL/normal, SELECT/select, STANDARD/standard, TOP/top, TRIANGLE/triangle and
   * Scale/scale.
   */
  public static final int BOTH = 0x7f0a0002;

  public static final int BOTTOM = 0x7f0a0003;

  public static final int BOTTOM_END = 0x7f0a0004;

  public static final int BOTTOM_START = 0x7f0a0005;

  public static final int CTRL = 0x7f0a0006;

  public static final int FILL = 0x7f0a0007;

  public static final int FUNCTION = 0x7f0a0008;

  /**
   * Entries are numbered in plain character-code order, in which every uppercase letter comes
   * before every lowercase one. That is why FixedBehind follows FUNCTION and comes ahead of Full,
   * and why all of these names sit before any name that starts in lowercase.
   */
  public static final int FixedBehind = 0x7f0a0009;

  public static final int FixedFront = 0x7f0a000a;

  public static final int Full = 0x7f0a000b;

  public static final int Half = 0x7f0a000c;

  public static final int L1_1 = 0x7f0a000d;

  public static final int L1_2 = 0x7f0a000e;

  public static final int L1_3 = 0x7f0a000f;

  public static final int L1_4 = 0x7f0a0010;

  public static final int L2_1 = 0x7f0a0011;

  public static final int L2_2 = 0x7f0a0012;

  public static final int L2_3 = 0x7f0a0013;

  public static final int L2_4 = 0x7f0a0014;

  public static final int L2_5 = 0x7f0a0015;

  public static final int L3_1 = 0x7f0a0016;

  public static final int L3_2 = 0x7f0a0017;

  public static final int L3_3 = 0x7f0a0018;

  public static final int L3_4 = 0x7f0a0019;

  public static final int L3_5 = 0x7f0a001a;

  public static final int L4_1 = 0x7f0a001b;

  public static final int L4_2 = 0x7f0a001c;

  public static final int L4_3 = 0x7f0a001d;

  public static final int L4_4 = 0x7f0a001e;

  public static final int LEADERBOARD = 0x7f0a001f;

  public static final int MEDIUM = 0x7f0a0020;

  public static final int META = 0x7f0a0021;

  public static final int MatchLayout = 0x7f0a0022;

  public static final int NONE = 0x7f0a0023;

  public static final int NORMAL = 0x7f0a0024;

  public static final int NO_DEBUG = 0x7f0a0025;

  public static final int SELECT = 0x7f0a0026;

  public static final int SHIFT = 0x7f0a0027;

  public static final int SHOW_ALL = 0x7f0a0028;

  public static final int SHOW_PATH = 0x7f0a0029;

  public static final int SHOW_PROGRESS = 0x7f0a002a;

  public static final int STANDARD = 0x7f0a002b;

  public static final int STROKE = 0x7f0a002c;

  public static final int SYM = 0x7f0a002d;

  public static final int Scale = 0x7f0a002e;

  public static final int TOP = 0x7f0a002f;

  public static final int TOP_END = 0x7f0a0030;

  public static final int TOP_START = 0x7f0a0031;

  public static final int TRIANGLE = 0x7f0a0032;

  public static final int Translate = 0x7f0a0033;

  public static final int UserLoginInputFragment = 0x7f0a0034;

  public static final int VerifyCodeFragment = 0x7f0a0035;

  /**
   * This is the first name that starts with a lowercase letter. It follows Translate,
   * UserLoginInputFragment and VerifyCodeFragment, and its entry number continues straight on from
   * theirs, 0x0035 to 0x0036.
   */
  public static final int accelerate = 0x7f0a0036;

  public static final int accessibility_action_clickable_span = 0x7f0a0037;

  public static final int accessibility_custom_action_0 = 0x7f0a0038;

  public static final int accessibility_custom_action_1 = 0x7f0a0039;

  /**
   * The order is by text, not by number, so action_10 through action_19 come before action_2. For
   * example, action_1 is 0x7f0a0039, action_10 is 0x7f0a003a and action_2 is 0x7f0a0044.
   */
  public static final int accessibility_custom_action_10 = 0x7f0a003a;

  public static final int accessibility_custom_action_11 = 0x7f0a003b;

  public static final int accessibility_custom_action_12 = 0x7f0a003c;

  public static final int accessibility_custom_action_13 = 0x7f0a003d;

  public static final int accessibility_custom_action_14 = 0x7f0a003e;

  public static final int accessibility_custom_action_15 = 0x7f0a003f;

  public static final int accessibility_custom_action_16 = 0x7f0a0040;

  public static final int accessibility_custom_action_17 = 0x7f0a0041;

  public static final int accessibility_custom_action_18 = 0x7f0a0042;

  public static final int accessibility_custom_action_19 = 0x7f0a0043;

  public static final int accessibility_custom_action_2 = 0x7f0a0044;

  public static final int accessibility_custom_action_20 = 0x7f0a0045;

  public static final int accessibility_custom_action_21 = 0x7f0a0046;

  public static final int accessibility_custom_action_22 = 0x7f0a0047;

  public static final int accessibility_custom_action_23 = 0x7f0a0048;

  public static final int accessibility_custom_action_24 = 0x7f0a0049;

  public static final int accessibility_custom_action_25 = 0x7f0a004a;

  public static final int accessibility_custom_action_26 = 0x7f0a004b;

  public static final int accessibility_custom_action_27 = 0x7f0a004c;

  public static final int accessibility_custom_action_28 = 0x7f0a004d;

  public static final int accessibility_custom_action_29 = 0x7f0a004e;

  public static final int accessibility_custom_action_3 = 0x7f0a004f;

  public static final int accessibility_custom_action_30 = 0x7f0a0050;

  public static final int accessibility_custom_action_31 = 0x7f0a0051;

  public static final int accessibility_custom_action_4 = 0x7f0a0052;

  public static final int accessibility_custom_action_5 = 0x7f0a0053;

  public static final int accessibility_custom_action_6 = 0x7f0a0054;

  public static final int accessibility_custom_action_7 = 0x7f0a0055;

  public static final int accessibility_custom_action_8 = 0x7f0a0056;

  public static final int accessibility_custom_action_9 = 0x7f0a0057;

  public static final int act_cll = 0x7f0a0058;

  public static final int action = 0x7f0a0059;

  public static final int action0 = 0x7f0a005a;

  public static final int actionBar = 0x7f0a005b;

  public static final int action_back_user_login_input = 0x7f0a005c;

  public static final int action_bar = 0x7f0a005d;

  public static final int action_bar_activity_content = 0x7f0a005e;

  public static final int action_bar_container = 0x7f0a005f;

  public static final int action_bar_root = 0x7f0a0060;

  public static final int action_bar_spinner = 0x7f0a0061;

  public static final int action_bar_subtitle = 0x7f0a0062;

  public static final int action_bar_title = 0x7f0a0063;

  public static final int action_container = 0x7f0a0064;

  public static final int action_context_bar = 0x7f0a0065;

  public static final int action_divider = 0x7f0a0066;

  public static final int action_image = 0x7f0a0067;

  public static final int action_menu_divider = 0x7f0a0068;

  public static final int action_menu_presenter = 0x7f0a0069;

  public static final int action_mode_bar = 0x7f0a006a;

  public static final int action_mode_bar_stub = 0x7f0a006b;

  public static final int action_mode_close_button = 0x7f0a006c;

  public static final int action_share = 0x7f0a006d;

  public static final int action_text = 0x7f0a006e;

  public static final int action_to_verify_code = 0x7f0a006f;

  public static final int actions = 0x7f0a0070;

  public static final int activity_chooser_view_content = 0x7f0a0071;

  public static final int activity_jobs_tag = 0x7f0a0072;

  public static final int adDivideLine = 0x7f0a0073;

  public static final int ad_advertiser = 0x7f0a0074;

  public static final int ad_app_icon = 0x7f0a0075;

  public static final int ad_body = 0x7f0a0076;

  public static final int ad_call_to_action = 0x7f0a0077;

  public static final int ad_control_button = 0x7f0a0078;

  public static final int ad_controls_view = 0x7f0a0079;

  public static final int ad_dialog_close = 0x7f0a007a;

  public static final int ad_dialog_image = 0x7f0a007b;

  public static final int ad_headline = 0x7f0a007c;

  public static final int ad_info_card_background = 0x7f0a007d;

  public static final int ad_info_layout = 0x7f0a007e;

  public static final int ad_media = 0x7f0a007f;

  public static final int ad_presenter_view = 0x7f0a0080;

  public static final int ad_price = 0x7f0a0081;

  public static final int ad_stars = 0x7f0a0082;

  public static final int ad_store = 0x7f0a0083;

  public static final int ad_view_container = 0x7f0a0084;

  public static final int add = 0x7f0a0085;

  public static final int add_icon = 0x7f0a0086;

  public static final int add_tips = 0x7f0a0087;

  public static final int adjust_height = 0x7f0a0088;

  public static final int adjust_width = 0x7f0a0089;

  public static final int ai_generate = 0x7f0a008a;

  public static final int ai_root = 0x7f0a008b;

  public static final int al_exo_ad_overlay = 0x7f0a008c;

  public static final int al_exo_artwork = 0x7f0a008d;

  public static final int al_exo_audio_track = 0x7f0a008e;

  public static final int al_exo_basic_controls = 0x7f0a008f;

  public static final int al_exo_bottom_bar = 0x7f0a0090;

  public static final int al_exo_buffering = 0x7f0a0091;

  public static final int al_exo_center_controls = 0x7f0a0092;

  public static final int al_exo_content_frame = 0x7f0a0093;

  public static final int al_exo_controller = 0x7f0a0094;

  public static final int al_exo_controller_placeholder = 0x7f0a0095;

  public static final int al_exo_controls_background = 0x7f0a0096;

  public static final int al_exo_duration = 0x7f0a0097;

  public static final int al_exo_error_message = 0x7f0a0098;

  public static final int al_exo_extra_controls = 0x7f0a0099;

  public static final int al_exo_extra_controls_scroll_view = 0x7f0a009a;

  public static final int al_exo_ffwd = 0x7f0a009b;

  public static final int al_exo_ffwd_with_amount = 0x7f0a009c;

  public static final int al_exo_fullscreen = 0x7f0a009d;

  public static final int al_exo_minimal_controls = 0x7f0a009e;

  public static final int al_exo_minimal_fullscreen = 0x7f0a009f;

  public static final int al_exo_next = 0x7f0a00a0;

  public static final int al_exo_overflow_hide = 0x7f0a00a1;

  public static final int al_exo_overflow_show = 0x7f0a00a2;

  public static final int al_exo_overlay = 0x7f0a00a3;

  public static final int al_exo_pause = 0x7f0a00a4;

  public static final int al_exo_play = 0x7f0a00a5;

  public static final int al_exo_play_pause = 0x7f0a00a6;

  public static final int al_exo_playback_speed = 0x7f0a00a7;

  public static final int al_exo_position = 0x7f0a00a8;

  public static final int al_exo_prev = 0x7f0a00a9;

  public static final int al_exo_progress = 0x7f0a00aa;

  public static final int al_exo_progress_placeholder = 0x7f0a00ab;

  public static final int al_exo_repeat_toggle = 0x7f0a00ac;

  public static final int al_exo_rew = 0x7f0a00ad;

  public static final int al_exo_rew_with_amount = 0x7f0a00ae;

  public static final int al_exo_settings = 0x7f0a00af;

  public static final int al_exo_shuffle = 0x7f0a00b0;

  public static final int al_exo_shutter = 0x7f0a00b1;

  public static final int al_exo_subtitle = 0x7f0a00b2;

  public static final int al_exo_subtitles = 0x7f0a00b3;

  public static final int al_exo_time = 0x7f0a00b4;

  public static final int al_exo_vr = 0x7f0a00b5;

  public static final int alertTitle = 0x7f0a00b6;

  public static final int align = 0x7f0a00b7;

  public static final int aligned = 0x7f0a00b8;

  public static final int all = 0x7f0a00b9;

  public static final int always = 0x7f0a00ba;

  public static final int androidx_window_activity_scope = 0x7f0a00bb;

  public static final int anima_star = 0x7f0a00bc;

  public static final int animateToEnd = 0x7f0a00bd;

  public static final int animateToStart = 0x7f0a00be;

  public static final int app_open_ad_control_button = 0x7f0a00bf;

  public static final int app_open_ad_control_view = 0x7f0a00c0;

  public static final int appbar = 0x7f0a00c1;

  public static final int applovin_native_ad_badge_and_title_text_view = 0x7f0a00c2;

  public static final int applovin_native_ad_content_linear_layout = 0x7f0a00c3;

  public static final int applovin_native_ad_view_container = 0x7f0a00c4;

  public static final int applovin_native_advertiser_text_view = 0x7f0a00c5;

  public static final int applovin_native_badge_text_view = 0x7f0a00c6;

  public static final int applovin_native_body_text_view = 0x7f0a00c7;

  public static final int applovin_native_cta_button = 0x7f0a00c8;

  public static final int applovin_native_guideline = 0x7f0a00c9;

  public static final int applovin_native_icon_and_text_layout = 0x7f0a00ca;

  public static final int applovin_native_icon_image_view = 0x7f0a00cb;

  public static final int applovin_native_icon_view = 0x7f0a00cc;

  public static final int applovin_native_inner_linear_layout = 0x7f0a00cd;

  public static final int applovin_native_inner_parent_layout = 0x7f0a00ce;

  public static final int applovin_native_leader_icon_and_text_layout = 0x7f0a00cf;

  public static final int applovin_native_media_content_view = 0x7f0a00d0;

  public static final int applovin_native_options_view = 0x7f0a00d1;

  public static final int applovin_native_star_rating_view = 0x7f0a00d2;

  public static final int applovin_native_title_text_view = 0x7f0a00d3;

  public static final int arc = 0x7f0a00d4;

  public static final int area_tv = 0x7f0a00d5;

  public static final int asConfigured = 0x7f0a00d6;

  public static final int associate_recyclerView = 0x7f0a00d7;

  public static final int ast_discover = 0x7f0a00d8;

  public static final int ast_first = 0x7f0a00d9;

  public static final int ast_main = 0x7f0a00da;

  public static final int async = 0x7f0a00db;

  public static final int audioRecordDialogTipsView = 0x7f0a00dc;

  public static final int audioRecordDialogView = 0x7f0a00dd;

  public static final int audio_record_dialog_view = 0x7f0a00de;

  public static final int audio_voice_play_anim_image = 0x7f0a00df;

  public static final int auth_level_iv = 0x7f0a00e0;

  public static final int auto = 0x7f0a00e1;

  public static final int autoComplete = 0x7f0a00e2;

  public static final int autoCompleteToEnd = 0x7f0a00e3;

  public static final int autoCompleteToStart = 0x7f0a00e4;

  public static final int auto_center = 0x7f0a00e5;

  public static final int automatic = 0x7f0a00e6;

  public static final int avtar = 0x7f0a00e7;

  public static final int avtarText = 0x7f0a00e8;

  public static final int background = 0x7f0a00e9;

  public static final int backgroundBg = 0x7f0a00ea;

  public static final int backgroundNextPartBg = 0x7f0a00eb;

  public static final int background_text = 0x7f0a00ec;

  public static final int badge_list_text = 0x7f0a00ed;

  public static final int badge_num = 0x7f0a00ee;

  public static final int badge_point = 0x7f0a00ef;

  public static final int badge_text = 0x7f0a00f0;

  public static final int badge_unknow = 0x7f0a00f1;

  public static final int balance = 0x7f0a00f2;

  public static final int banner_ad_view_container = 0x7f0a00f3;

  public static final int banner_control_button = 0x7f0a00f4;

  public static final int banner_control_view = 0x7f0a00f5;

  public static final int banner_label = 0x7f0a00f6;

  public static final int bar_main_layout = 0x7f0a00f7;

  public static final int barrier = 0x7f0a00f8;

  public static final int baseline = 0x7f0a00f9;

  public static final int beginOnFirstDraw = 0x7f0a00fa;

  public static final int beginning = 0x7f0a00fb;

  public static final int best_menu = 0x7f0a00fc;

  public static final int bevel = 0x7f0a00fd;

  public static final int bg = 0x7f0a00fe;

  public static final int bg_bottom = 0x7f0a00ff;

  public static final int bg_center = 0x7f0a0100;

  public static final int bg_top = 0x7f0a0101;

  public static final int bg_view = 0x7f0a0102;

  public static final int big_margin_tag = 0x7f0a0103;

  public static final int bigo_ad_ic_desc_iv = 0x7f0a0104;

  public static final int bigo_ad_ic_desc_layout = 0x7f0a0105;

  public static final int bigo_ad_ic_desc_txt = 0x7f0a0106;

  public static final int bigo_ad_ic_title_iv = 0x7f0a0107;

  public static final int bigo_ad_ic_title_layout = 0x7f0a0108;

  public static final int bigo_ad_ic_title_txt = 0x7f0a0109;

  public static final int bigo_ad_more_img = 0x7f0a010a;

  public static final int bigo_ad_more_txt = 0x7f0a010b;

  public static final int bigo_ad_text_copy_ru_ad_marker = 0x7f0a010c;

  public static final int bigo_id_interstitial_below_area_click = 0x7f0a010d;

  public static final int blocking = 0x7f0a010e;

  public static final int both = 0x7f0a010f;

  public static final int bottom = 0x7f0a0110;

  public static final int bottomLoading = 0x7f0a0111;

  public static final int bottomSpaceView = 0x7f0a0112;

  public static final int bottom_content = 0x7f0a0113;

  public static final int bottom_info_content = 0x7f0a0114;

  public static final int bottom_interval_lly_1 = 0x7f0a0115;

  public static final int bottom_interval_lly_2 = 0x7f0a0116;

  public static final int bottom_interval_lly_3 = 0x7f0a0117;

  public static final int bottom_left_layout = 0x7f0a0118;

  public static final int bottom_right_layout = 0x7f0a0119;

  public static final int bounce = 0x7f0a011a;

  public static final int browser_actions_header_text = 0x7f0a011b;

  public static final int browser_actions_menu_item_icon = 0x7f0a011c;

  public static final int browser_actions_menu_item_text = 0x7f0a011d;

  public static final int browser_actions_menu_items = 0x7f0a011e;

  public static final int browser_actions_menu_view = 0x7f0a011f;

  public static final int bt_btn = 0x7f0a0120;

  public static final int bt_cancel = 0x7f0a0121;

  public static final int bt_cancle = 0x7f0a0122;

  public static final int bt_clear = 0x7f0a0123;

  public static final int bt_ok = 0x7f0a0124;

  public static final int bt_register = 0x7f0a0125;

  public static final int bt_save = 0x7f0a0126;

  public static final int btn1 = 0x7f0a0127;

  public static final int btn10 = 0x7f0a0128;

  public static final int btn11 = 0x7f0a0129;

  public static final int btn12 = 0x7f0a012a;

  public static final int btn2 = 0x7f0a012b;

  public static final int btn3 = 0x7f0a012c;

  public static final int btn4 = 0x7f0a012d;

  public static final int btn5 = 0x7f0a012e;

  public static final int btn6 = 0x7f0a012f;

  public static final int btn7 = 0x7f0a0130;

  public static final int btn8 = 0x7f0a0131;

  public static final int btn9 = 0x7f0a0132;

  public static final int btnCancle = 0x7f0a0133;

  public static final int btn_ad_copy_link = 0x7f0a0134;

  public static final int btn_agree = 0x7f0a0135;

  public static final int btn_back = 0x7f0a0136;

  public static final int btn_cancel = 0x7f0a0137;

  public static final int btn_class = 0x7f0a0138;

  public static final int btn_clear = 0x7f0a0139;

  public static final int btn_click = 0x7f0a013a;

  public static final int btn_close = 0x7f0a013b;

  public static final int btn_copy_ru_ad_marker = 0x7f0a013c;

  public static final int btn_cta = 0x7f0a013d;

  public static final int btn_cta_inner = 0x7f0a013e;

  public static final int btn_hide = 0x7f0a013f;

  public static final int btn_layout = 0x7f0a0140;

  public static final int btn_report = 0x7f0a0141;

  public static final int btn_resume = 0x7f0a0142;

  public static final int btn_skip = 0x7f0a0143;

  public static final int btn_update = 0x7f0a0144;

  public static final int btn_why_this_ad = 0x7f0a0145;

  public static final int bubble_bottom_shadow_view = 0x7f0a0146;

  public static final int bubble_bottom_view = 0x7f0a0147;

  public static final int bubble_demo = 0x7f0a0148;

  public static final int buttonPanel = 0x7f0a0149;

  public static final int button_left_text = 0x7f0a014a;

  public static final int button_right_text = 0x7f0a014b;

  public static final int bvp_layout_indicator = 0x7f0a014c;

  public static final int cache_measures = 0x7f0a014d;

  public static final int call_icon = 0x7f0a014e;

  public static final int camera_take_photo_type_one = 0x7f0a014f;

  public static final int camera_take_photo_type_three = 0x7f0a0150;

  public static final int camera_take_photo_type_two = 0x7f0a0151;

  public static final int camera_take_title = 0x7f0a0152;

  public static final int camera_title_type_container = 0x7f0a0153;

  public static final int cancel = 0x7f0a0154;

  public static final int cancel_action = 0x7f0a0155;

  public static final int cancel_button = 0x7f0a0156;

  public static final int cancel_layout = 0x7f0a0157;

  public static final int cancle = 0x7f0a0158;

  public static final int categoryAllCancel = 0x7f0a0159;

  public static final int categoryAllLayout = 0x7f0a015a;

  public static final int categoryAllTagFlowLayout = 0x7f0a015b;

  public static final int categoryAllTitle = 0x7f0a015c;

  public static final int categoryItemTextView = 0x7f0a015d;

  public static final int categoryScroll = 0x7f0a015e;

  public static final int cb_show_cur_loadurl = 0x7f0a015f;

  public static final int center = 0x7f0a0160;

  public static final int centerCrop = 0x7f0a0161;

  public static final int centerInside = 0x7f0a0162;

  public static final int center_horizontal = 0x7f0a0163;

  public static final int center_layout = 0x7f0a0164;

  public static final int center_rectangle = 0x7f0a0165;

  public static final int center_vertical = 0x7f0a0166;

  public static final int centre = 0x7f0a0167;

  public static final int chain = 0x7f0a0168;

  public static final int chains = 0x7f0a0169;

  public static final int changeModelBtn = 0x7f0a016a;

  public static final int characterBg = 0x7f0a016b;

  public static final int character_item_icon = 0x7f0a016c;

  public static final int chatBackgroundSetting = 0x7f0a016d;

  public static final int chatBackgroundSettingLayout = 0x7f0a016e;

  public static final int chatBg = 0x7f0a016f;

  public static final int chatBgHint = 0x7f0a0170;

  public static final int chatBotAvatarSetting = 0x7f0a0171;

  public static final int chatBotBack = 0x7f0a0172;

  public static final int chatBotDelMessage = 0x7f0a0173;

  public static final int chatBotEdit = 0x7f0a0174;

  public static final int chatBotRestart = 0x7f0a0175;

  public static final int chatBotShare = 0x7f0a0176;

  public static final int chatBotViewSave = 0x7f0a0177;

  public static final int chatCharacterProfile = 0x7f0a0178;

  public static final int chatDecorationSetting = 0x7f0a0179;

  public static final int chatDecorationSettingLayout = 0x7f0a017a;

  public static final int chatDiv = 0x7f0a017b;

  public static final int chatInfoIconNew = 0x7f0a017c;

  public static final int chatInfoNameNew = 0x7f0a017d;

  public static final int chatInfoShowRewardBg = 0x7f0a017e;

  public static final int chatInfoShowRewardClose = 0x7f0a017f;

  public static final int chatInfoShowRewardIcon = 0x7f0a0180;

  public static final int chatInfoShowRewardRootBg = 0x7f0a0181;

  public static final int chatLayoutEvent = 0x7f0a0182;

  public static final int chatLayoutHistory = 0x7f0a0183;

  public static final int chatLayoutMemory = 0x7f0a0184;

  public static final int chatLeft = 0x7f0a0185;

  public static final int chatPopWindow = 0x7f0a0186;

  public static final int chatRoot = 0x7f0a0187;

  public static final int chatVoice = 0x7f0a0188;

  public static final int chat_bot_header = 0x7f0a0189;

  public static final int chat_bot_header_text = 0x7f0a018a;

  public static final int chat_bot_introduce = 0x7f0a018b;

  public static final int chat_bot_name = 0x7f0a018c;

  public static final int chat_bot_name_edit_icon = 0x7f0a018d;

  public static final int chat_bot_name_icon = 0x7f0a018e;

  public static final int chat_call_dot = 0x7f0a018f;

  public static final int chat_change_model_event_text = 0x7f0a0190;

  public static final int chat_change_model_history_text = 0x7f0a0191;

  public static final int chat_change_model_left_btn = 0x7f0a0192;

  public static final int chat_change_model_memory_text = 0x7f0a0193;

  public static final int chat_change_model_remove = 0x7f0a0194;

  public static final int chat_change_model_root = 0x7f0a0195;

  public static final int chat_change_model_text = 0x7f0a0196;

  public static final int chat_change_model_text_right = 0x7f0a0197;

  public static final int chat_close = 0x7f0a0198;

  public static final int chat_count = 0x7f0a0199;

  public static final int chat_default_bg = 0x7f0a019a;

  public static final int chat_default_bg_only_bubbles = 0x7f0a019b;

  public static final int chat_footer_bg = 0x7f0a019c;

  public static final int chat_footer_bg2 = 0x7f0a019d;

  public static final int chat_footer_bg_2 = 0x7f0a019e;

  public static final int chat_footer_edit_text = 0x7f0a019f;

  public static final int chat_footer_edit_text_bg = 0x7f0a01a0;

  public static final int chat_footer_edit_text_hint = 0x7f0a01a1;

  public static final int chat_footer_function = 0x7f0a01a2;

  public static final int chat_footer_function_dot = 0x7f0a01a3;

  public static final int chat_footer_inspiration_hint = 0x7f0a01a4;

  public static final int chat_footer_record = 0x7f0a01a5;

  public static final int chat_footer_record_btn = 0x7f0a01a6;

  public static final int chat_footer_send = 0x7f0a01a7;

  public static final int chat_footer_stand_line = 0x7f0a01a8;

  public static final int chat_footer_switch_keyboard = 0x7f0a01a9;

  public static final int chat_footer_switch_record = 0x7f0a01aa;

  public static final int chat_footer_text_view = 0x7f0a01ab;

  public static final int chat_header_author = 0x7f0a01ac;

  public static final int chat_header_author_area = 0x7f0a01ad;

  public static final int chat_header_close_btn = 0x7f0a01ae;

  public static final int chat_header_language = 0x7f0a01af;

  public static final int chat_header_list_btn = 0x7f0a01b0;

  public static final int chat_header_search_btn = 0x7f0a01b1;

  public static final int chat_header_template_icon = 0x7f0a01b2;

  public static final int chat_header_title = 0x7f0a01b3;

  public static final int chat_history_name = 0x7f0a01b4;

  public static final int chat_info_bg = 0x7f0a01b5;

  public static final int chat_info_followers_key = 0x7f0a01b6;

  public static final int chat_info_followers_value = 0x7f0a01b7;

  public static final int chat_info_introduce_content = 0x7f0a01b8;

  public static final int chat_info_introduce_content_container = 0x7f0a01b9;

  public static final int chat_info_introduce_title = 0x7f0a01ba;

  public static final int chat_info_label_root = 0x7f0a01bb;

  public static final int chat_info_label_root_flow = 0x7f0a01bc;

  public static final int chat_info_message_key = 0x7f0a01bd;

  public static final int chat_info_message_value = 0x7f0a01be;

  public static final int chat_info_name = 0x7f0a01bf;

  public static final int chat_info_name_layout = 0x7f0a01c0;

  public static final int chat_info_other = 0x7f0a01c1;

  public static final int chat_info_template_arrow = 0x7f0a01c2;

  public static final int chat_info_template_icon = 0x7f0a01c3;

  public static final int chat_info_user_count = 0x7f0a01c4;

  public static final int chat_info_user_key = 0x7f0a01c5;

  public static final int chat_item_content_layout = 0x7f0a01c6;

  public static final int chat_item_get_more = 0x7f0a01c7;

  public static final int chat_item_get_more_bg = 0x7f0a01c8;

  public static final int chat_item_get_more_text = 0x7f0a01c9;

  public static final int chat_item_more_index = 0x7f0a01ca;

  public static final int chat_item_more_left = 0x7f0a01cb;

  public static final int chat_item_more_right = 0x7f0a01cc;

  public static final int chat_item_more_view_page = 0x7f0a01cd;

  public static final int chat_list = 0x7f0a01ce;

  public static final int chat_list_ai_more_root = 0x7f0a01cf;

  public static final int chat_list_empty = 0x7f0a01d0;

  public static final int chat_list_search = 0x7f0a01d1;

  public static final int chat_list_timer = 0x7f0a01d2;

  public static final int chat_list_timer_line_left = 0x7f0a01d3;

  public static final int chat_list_timer_line_right = 0x7f0a01d4;

  public static final int chat_list_title = 0x7f0a01d5;

  public static final int chat_list_view = 0x7f0a01d6;

  public static final int chat_loading_footer = 0x7f0a01d7;

  public static final int chat_loading_header = 0x7f0a01d8;

  public static final int chat_loading_item_header = 0x7f0a01d9;

  public static final int chat_memory_about_me = 0x7f0a01da;

  public static final int chat_memory_cancel = 0x7f0a01db;

  public static final int chat_memory_name = 0x7f0a01dc;

  public static final int chat_memory_relationship = 0x7f0a01dd;

  public static final int chat_memory_relationsip_value = 0x7f0a01de;

  public static final int chat_memory_save = 0x7f0a01df;

  public static final int chat_menu_mod_loading_layout = 0x7f0a01e0;

  public static final int chat_message_ai_audio_bg = 0x7f0a01e1;

  public static final int chat_message_content = 0x7f0a01e2;

  public static final int chat_message_edited = 0x7f0a01e3;

  public static final int chat_message_star = 0x7f0a01e4;

  public static final int chat_model_btn_add = 0x7f0a01e5;

  public static final int chat_model_close = 0x7f0a01e6;

  public static final int chat_model_header_line = 0x7f0a01e7;

  public static final int chat_model_image = 0x7f0a01e8;

  public static final int chat_model_image_text_head = 0x7f0a01e9;

  public static final int chat_model_image_vip = 0x7f0a01ea;

  public static final int chat_model_item_empty = 0x7f0a01eb;

  public static final int chat_model_item_empty_text = 0x7f0a01ec;

  public static final int chat_model_item_recycler = 0x7f0a01ed;

  public static final int chat_model_list_item_author = 0x7f0a01ee;

  public static final int chat_model_list_item_avtar = 0x7f0a01ef;

  public static final int chat_model_list_item_chat_btn = 0x7f0a01f0;

  public static final int chat_model_list_item_chat_btn_img = 0x7f0a01f1;

  public static final int chat_model_list_item_chat_btn_text = 0x7f0a01f2;

  public static final int chat_model_list_item_chat_img = 0x7f0a01f3;

  public static final int chat_model_list_item_chat_numb = 0x7f0a01f4;

  public static final int chat_model_list_item_content = 0x7f0a01f5;

  public static final int chat_model_list_item_content_title = 0x7f0a01f6;

  public static final int chat_model_list_item_cos_layout = 0x7f0a01f7;

  public static final int chat_model_list_item_cos_name = 0x7f0a01f8;

  public static final int chat_model_list_item_title = 0x7f0a01f9;

  public static final int chat_model_list_item_title_label = 0x7f0a01fa;

  public static final int chat_model_list_item_user_setting = 0x7f0a01fb;

  public static final int chat_model_name = 0x7f0a01fc;

  public static final int chat_model_recommend_item_author = 0x7f0a01fd;

  public static final int chat_model_recommend_item_title = 0x7f0a01fe;

  public static final int chat_model_tab = 0x7f0a01ff;

  public static final int chat_model_tab_item_flag = 0x7f0a0200;

  public static final int chat_model_tab_item_text = 0x7f0a0201;

  public static final int chat_model_view_pager = 0x7f0a0202;

  public static final int chat_more_item_message = 0x7f0a0203;

  public static final int chat_more_item_star = 0x7f0a0204;

  public static final int chat_nested_scroller = 0x7f0a0205;

  public static final int chat_outhor_layout = 0x7f0a0206;

  public static final int chat_skin_id = 0x7f0a0207;

  public static final int chat_top_layout = 0x7f0a0208;

  public static final int chat_user_divide = 0x7f0a0209;

  public static final int chat_user_info_close = 0x7f0a020a;

  public static final int chats = 0x7f0a020b;

  public static final int check_box_expand = 0x7f0a020c;

  public static final int checkbox = 0x7f0a020d;

  public static final int checked = 0x7f0a020e;

  public static final int choose_a = 0x7f0a020f;

  public static final int choose_b = 0x7f0a0210;

  public static final int choose_c = 0x7f0a0211;

  public static final int choose_tab = 0x7f0a0212;

  public static final int chronometer = 0x7f0a0213;

  public static final int circle = 0x7f0a0214;

  public static final int circle_center = 0x7f0a0215;

  public static final int city_listview = 0x7f0a0216;

  public static final int city_tv = 0x7f0a0217;

  public static final int cl_message_content = 0x7f0a0218;

  public static final int cl_message_content_root = 0x7f0a0219;

  public static final int clear = 0x7f0a021a;

  public static final int clear_btn = 0x7f0a021b;

  public static final int clear_text = 0x7f0a021c;

  public static final int click_gesture = 0x7f0a021d;

  public static final int click_guide = 0x7f0a021e;

  public static final int click_guide_contain = 0x7f0a021f;

  public static final int click_guide_container = 0x7f0a0220;

  public static final int click_guide_icon_layout = 0x7f0a0221;

  public static final int click_guide_image = 0x7f0a0222;

  public static final int click_guide_image_background = 0x7f0a0223;

  public static final int click_guide_image_layout = 0x7f0a0224;

  public static final int click_guide_layer = 0x7f0a0225;

  public static final int click_guide_title_layout = 0x7f0a0226;

  public static final int click_img = 0x7f0a0227;

  public static final int click_ripple = 0x7f0a0228;

  public static final int clip_horizontal = 0x7f0a0229;

  public static final int clip_vertical = 0x7f0a022a;

  public static final int clockwise = 0x7f0a022b;

  public static final int close = 0x7f0a022c;

  public static final int closeBg = 0x7f0a022d;

  public static final int closeBtn = 0x7f0a022e;

  public static final int close_button_container = 0x7f0a022f;

  public static final int close_image = 0x7f0a0230;

  public static final int close_popup_view = 0x7f0a0231;

  public static final int coin = 0x7f0a0232;

  public static final int collapseActionView = 0x7f0a0233;

  public static final int collapsing_toolbar_layout = 0x7f0a0234;

  public static final int color = 0x7f0a0235;

  public static final int commit_num = 0x7f0a0236;

  public static final int commonHeaderHeader = 0x7f0a0237;

  public static final int commonHeaderUserName = 0x7f0a0238;

  public static final int common_alert_dialog_title_line = 0x7f0a0239;

  public static final int common_cm_chronometer = 0x7f0a023a;

  public static final int common_iv_icon = 0x7f0a023b;

  public static final int common_iv_listview_image = 0x7f0a023c;

  public static final int common_list_view_pull_down_container = 0x7f0a023d;

  public static final int common_listview_ll_empty = 0x7f0a023e;

  public static final int common_listview_ll_footer_contet_layout = 0x7f0a023f;

  public static final int common_listview_ll_footer_layout = 0x7f0a0240;

  public static final int common_listview_ll_more = 0x7f0a0241;

  public static final int common_listview_refresh_content_ll = 0x7f0a0242;

  public static final int common_listview_refresh_pull_down_icon = 0x7f0a0243;

  public static final int common_listview_refresh_up_refresh_container = 0x7f0a0244;

  public static final int common_listview_refresh_up_refresh_icon = 0x7f0a0245;

  public static final int common_pb_progress = 0x7f0a0246;

  public static final int common_photo_iv_loading = 0x7f0a0247;

  public static final int common_photo_ll_buttons = 0x7f0a0248;

  public static final int common_photo_pb_loading = 0x7f0a0249;

  public static final int common_photo_rl_loading = 0x7f0a024a;

  public static final int common_photo_tv_back = 0x7f0a024b;

  public static final int common_photo_tv_delete = 0x7f0a024c;

  public static final int common_photo_tv_rotate_left = 0x7f0a024d;

  public static final int common_photo_tv_rotate_right = 0x7f0a024e;

  public static final int common_tips_dialog_button_panel = 0x7f0a024f;

  public static final int common_tips_dialog_cancel = 0x7f0a0250;

  public static final int common_tips_dialog_confirm = 0x7f0a0251;

  public static final int common_tips_dialog_title_text = 0x7f0a0252;

  public static final int common_tips_panel = 0x7f0a0253;

  public static final int common_toast_message = 0x7f0a0254;

  public static final int common_tv_listview_big_text = 0x7f0a0255;

  public static final int common_tv_listview_small_text = 0x7f0a0256;

  public static final int common_tv_title = 0x7f0a0257;

  public static final int common_ui_titlebar_little_button_double_id = 0x7f0a0258;

  public static final int common_ui_titlebar_little_button_id = 0x7f0a0259;

  public static final int common_ui_titlebar_little_button_three_id = 0x7f0a025a;

  public static final int common_ui_titlebar_progress_id = 0x7f0a025b;

  public static final int common_ui_titlebar_text_button_id = 0x7f0a025c;

  public static final int common_ui_titlebar_text_view_id = 0x7f0a025d;

  public static final int compress = 0x7f0a025e;

  public static final int confirm = 0x7f0a025f;

  public static final int confirmBtn = 0x7f0a0260;

  public static final int confirm_button = 0x7f0a0261;

  public static final int container = 0x7f0a0262;

  public static final int container_click_progress = 0x7f0a0263;

  public static final int container_fl = 0x7f0a0264;

  public static final int content = 0x7f0a0265;

  public static final int contentBackground = 0x7f0a0266;

  public static final int contentPanel = 0x7f0a0267;

  public static final int contentRoot = 0x7f0a0268;

  public static final int contentView = 0x7f0a0269;

  public static final int content_container = 0x7f0a026a;

  public static final int content_layout = 0x7f0a026b;

  public static final int content_message = 0x7f0a026c;

  public static final int content_message_layout = 0x7f0a026d;

  public static final int content_tab_layout = 0x7f0a026e;

  public static final int content_tab_layout_fr = 0x7f0a026f;

  public static final int content_text = 0x7f0a0270;

  public static final int content_tv = 0x7f0a0271;

  public static final int content_view = 0x7f0a0272;

  public static final int content_view_page2 = 0x7f0a0273;

  public static final int contiguous = 0x7f0a0274;

  public static final int controls_shadow = 0x7f0a0275;

  public static final int controls_wrapper = 0x7f0a0276;

  public static final int coordinator = 0x7f0a0277;

  public static final int cos = 0x7f0a0278;

  public static final int counterclockwise = 0x7f0a0279;

  public static final int cradle = 0x7f0a027a;

  public static final int createCharacterExampleViewpager = 0x7f0a027b;

  public static final int createCharacterList = 0x7f0a027c;

  public static final int createUser = 0x7f0a027d;

  public static final int createUserLayout = 0x7f0a027e;

  public static final int create_character = 0x7f0a027f;

  public static final int create_character_example = 0x7f0a0280;

  public static final int create_character_example_text = 0x7f0a0281;

  public static final int create_model_button = 0x7f0a0282;

  public static final int create_now = 0x7f0a0283;

  public static final int create_template_mod_item_icon = 0x7f0a0284;

  public static final int creatorUserCount = 0x7f0a0285;

  public static final int crop_bottom_layout = 0x7f0a0286;

  public static final int crop_image = 0x7f0a0287;

  public static final int crop_image_cancel = 0x7f0a0288;

  public static final int crop_image_frame = 0x7f0a0289;

  public static final int crop_image_loading = 0x7f0a028a;

  public static final int crop_image_ok = 0x7f0a028b;

  public static final int custom = 0x7f0a028c;

  public static final int customPanel = 0x7f0a028d;

  public static final int customRight = 0x7f0a028e;

  public static final int customView = 0x7f0a028f;

  public static final int cut = 0x7f0a0290;

  public static final int dark = 0x7f0a0291;

  public static final int dash = 0x7f0a0292;

  public static final int dataBinding = 0x7f0a0293;

  public static final int date_picker_actions = 0x7f0a0294;

  public static final int day = 0x7f0a0295;

  public static final int debugName = 0x7f0a0296;

  public static final int debug_key_checkbox = 0x7f0a0297;

  public static final int debug_key_content = 0x7f0a0298;

  public static final int debug_key_divide = 0x7f0a0299;

  public static final int debug_key_title = 0x7f0a029a;

  public static final int debug_list_view = 0x7f0a029b;

  public static final int decelerate = 0x7f0a029c;

  public static final int decelerateAndComplete = 0x7f0a029d;

  public static final int decor_content_parent = 0x7f0a029e;

  public static final int decorate = 0x7f0a029f;

  public static final int default_activity_button = 0x7f0a02a0;

  public static final int del_bottom = 0x7f0a02a1;

  public static final int del_bottom_top = 0x7f0a02a2;

  public static final int delete = 0x7f0a02a3;

  public static final int delete_group = 0x7f0a02a4;

  public static final int delete_menu = 0x7f0a02a5;

  public static final int deltaRelative = 0x7f0a02a6;

  public static final int dependency_ordering = 0x7f0a02a7;

  public static final int des = 0x7f0a02a8;

  public static final int desc = 0x7f0a02a9;

  public static final int design_bottom_sheet = 0x7f0a02aa;

  public static final int design_menu_item_action_area = 0x7f0a02ab;

  public static final int design_menu_item_action_area_stub = 0x7f0a02ac;

  public static final int design_menu_item_text = 0x7f0a02ad;

  public static final int design_navigation_view = 0x7f0a02ae;

  public static final int detailImageView = 0x7f0a02af;

  public static final int dialog_button = 0x7f0a02b0;

  public static final int dialog_message = 0x7f0a02b1;

  public static final int dimensions = 0x7f0a02b2;

  public static final int direct = 0x7f0a02b3;

  public static final int disableHome = 0x7f0a02b4;

  public static final int disablePostScroll = 0x7f0a02b5;

  public static final int disableScroll = 0x7f0a02b6;

  public static final int disabled = 0x7f0a02b7;

  public static final int disjoint = 0x7f0a02b8;

  public static final int district_listview = 0x7f0a02b9;

  public static final int div = 0x7f0a02ba;

  public static final int div_5 = 0x7f0a02bb;

  public static final int div_space_view = 0x7f0a02bc;

  public static final int divider = 0x7f0a02bd;

  public static final int dl_style_first_line_ll = 0x7f0a02be;

  public static final int dl_style_second_line_ll = 0x7f0a02bf;

  public static final int dls_content_tv = 0x7f0a02c0;

  public static final int dls_recycling_img = 0x7f0a02c1;

  public static final int dls_tag_img = 0x7f0a02c2;

  public static final int doubleline_list_style1_test1 = 0x7f0a02c3;

  public static final int doubleline_list_style1_test2 = 0x7f0a02c4;

  public static final int doubleline_list_style2_test1 = 0x7f0a02c5;

  public static final int download_layout = 0x7f0a02c6;

  public static final int download_msg = 0x7f0a02c7;

  public static final int download_msg_list = 0x7f0a02c8;

  public static final int download_num = 0x7f0a02c9;

  public static final int download_num_layout = 0x7f0a02ca;

  public static final int dragDown = 0x7f0a02cb;

  public static final int dragEnd = 0x7f0a02cc;

  public static final int dragLeft = 0x7f0a02cd;

  public static final int dragRight = 0x7f0a02ce;

  public static final int dragStart = 0x7f0a02cf;

  public static final int dragUp = 0x7f0a02d0;

  public static final int drag_touch_view = 0x7f0a02d1;

  public static final int drop_down_icon = 0x7f0a02d2;

  public static final int dropdown_menu = 0x7f0a02d3;

  public static final int easeIn = 0x7f0a02d4;

  public static final int easeInOut = 0x7f0a02d5;

  public static final int easeOut = 0x7f0a02d6;

  public static final int editLayout = 0x7f0a02d7;

  public static final int edit_content = 0x7f0a02d8;

  public static final int edit_query = 0x7f0a02d9;

  public static final int edit_text = 0x7f0a02da;

  public static final int edit_title = 0x7f0a02db;

  public static final int edit_warning = 0x7f0a02dc;

  public static final int elastic = 0x7f0a02dd;

  public static final int email_report_tv = 0x7f0a02de;

  public static final int embed = 0x7f0a02df;

  public static final int empty_layout = 0x7f0a02e0;

  public static final int empty_layout_bg_view = 0x7f0a02e1;

  public static final int empty_view = 0x7f0a02e2;

  public static final int enabled = 0x7f0a02e3;

  public static final int end = 0x7f0a02e4;

  public static final int endToStart = 0x7f0a02e5;

  public static final int end_padder = 0x7f0a02e6;

  public static final int end_page_image = 0x7f0a02e7;

  public static final int end_page_image_background = 0x7f0a02e8;

  public static final int end_page_image_layout = 0x7f0a02e9;

  public static final int enterAlways = 0x7f0a02ea;

  public static final int enterAlwaysCollapsed = 0x7f0a02eb;

  public static final int entranceInspiration = 0x7f0a02ec;

  public static final int errorBtnHome = 0x7f0a02ed;

  public static final int errorStatusView = 0x7f0a02ee;

  public static final int errorView = 0x7f0a02ef;

  public static final int errorViewText = 0x7f0a02f0;

  public static final int error_header_close_btn = 0x7f0a02f1;

  public static final int et_input_layout = 0x7f0a02f2;

  public static final int et_input_view = 0x7f0a02f3;

  public static final int et_tar_select_data = 0x7f0a02f4;

  public static final int et_transform_content = 0x7f0a02f5;

  public static final int everyone_icon = 0x7f0a02f6;

  public static final int everyone_layout = 0x7f0a02f7;

  public static final int exist_chat_label = 0x7f0a02f8;

  public static final int exitUntilCollapsed = 0x7f0a02f9;

  public static final int exo_check = 0x7f0a02fa;

  public static final int exo_icon = 0x7f0a02fb;

  public static final int exo_main_text = 0x7f0a02fc;

  public static final int exo_settings_listview = 0x7f0a02fd;

  public static final int exo_sub_text = 0x7f0a02fe;

  public static final int exo_text = 0x7f0a02ff;

  public static final int exo_track_selection_view = 0x7f0a0300;

  public static final int expand = 0x7f0a0301;

  public static final int expand_activities_button = 0x7f0a0302;

  public static final int expanded_menu = 0x7f0a0303;

  public static final int fade = 0x7f0a0304;

  public static final int fbl_genre = 0x7f0a0305;

  public static final int feed_back_content_layout = 0x7f0a0306;

  public static final int feedback_cta = 0x7f0a0307;

  public static final int feedback_dec = 0x7f0a0308;

  public static final int feedback_title = 0x7f0a0309;

  public static final int female = 0x7f0a030a;

  public static final int fill = 0x7f0a030b;

  public static final int fill_horizontal = 0x7f0a030c;

  public static final int fill_vertical = 0x7f0a030d;

  public static final int filled = 0x7f0a030e;

  public static final int filterBottomView = 0x7f0a030f;

  public static final int filterContentItemText = 0x7f0a0310;

  public static final int filterImageView = 0x7f0a0311;

  public static final int filterListContainer = 0x7f0a0312;

  public static final int filterListView = 0x7f0a0313;

  public static final int filterTextView = 0x7f0a0314;

  public static final int filterTitleLayout = 0x7f0a0315;

  public static final int fit = 0x7f0a0316;

  public static final int fitBottomStart = 0x7f0a0317;

  public static final int fitCenter = 0x7f0a0318;

  public static final int fitEnd = 0x7f0a0319;

  public static final int fitStart = 0x7f0a031a;

  public static final int fitToContents = 0x7f0a031b;

  public static final int fitXY = 0x7f0a031c;

  public static final int fixed = 0x7f0a031d;

  public static final int fixed_height = 0x7f0a031e;

  public static final int fixed_width = 0x7f0a031f;

  public static final int fl_icon = 0x7f0a0320;

  public static final int fl_interaction = 0x7f0a0321;

  public static final int fl_interaction_container = 0x7f0a0322;

  public static final int flip = 0x7f0a0323;

  public static final int floating = 0x7f0a0324;

  public static final int flow_negative = 0x7f0a0325;

  public static final int flow_positive = 0x7f0a0326;

  public static final int focusCrop = 0x7f0a0327;

  public static final int follow = 0x7f0a0328;

  public static final int followLayout = 0x7f0a0329;

  public static final int follow_add_user_ll = 0x7f0a032a;

  public static final int follow_icon_ing = 0x7f0a032b;

  public static final int follow_view = 0x7f0a032c;

  public static final int followerLayout = 0x7f0a032d;

  public static final int followers = 0x7f0a032e;

  public static final int fom_contain = 0x7f0a032f;

  public static final int footInputRoot = 0x7f0a0330;

  public static final int for_you_content = 0x7f0a0331;

  public static final int forever = 0x7f0a0332;

  public static final int form_question = 0x7f0a0333;

  public static final int form_submit = 0x7f0a0334;

  public static final int form_submit_layout = 0x7f0a0335;

  public static final int fragment_container = 0x7f0a0336;

  public static final int fragment_container_view_tag = 0x7f0a0337;

  public static final int fragment_jobs_tag = 0x7f0a0338;

  public static final int fullscreen_header = 0x7f0a0339;

  public static final int gameBanner = 0x7f0a033a;

  public static final int ghost_view = 0x7f0a033b;

  public static final int ghost_view_holder = 0x7f0a033c;

  public static final int glide_custom_view_target_tag = 0x7f0a033d;

  public static final int goToTop = 0x7f0a033e;

  public static final int gone = 0x7f0a033f;

  public static final int gradient_view = 0x7f0a0340;

  public static final int graph = 0x7f0a0341;

  public static final int graph_wrap = 0x7f0a0342;

  public static final int group_divider = 0x7f0a0343;

  public static final int grouping = 0x7f0a0344;

  public static final int groups = 0x7f0a0345;

  public static final int h5_ll_root_layout = 0x7f0a0346;

  public static final int hand_animation = 0x7f0a0347;

  public static final int hardware = 0x7f0a0348;

  public static final int head_big_image = 0x7f0a0349;

  public static final int head_layout = 0x7f0a034a;

  public static final int header = 0x7f0a034b;

  public static final int header_title = 0x7f0a034c;

  public static final int hide_menu = 0x7f0a034d;

  public static final int hideable = 0x7f0a034e;

  public static final int hint = 0x7f0a034f;

  public static final int holderIv = 0x7f0a0350;

  public static final int hollow_out = 0x7f0a0351;

  public static final int home = 0x7f0a0352;

  public static final int homeAsUp = 0x7f0a0353;

  public static final int homeChatTopUserInfo = 0x7f0a0354;

  public static final int homeNativeContentRoot = 0x7f0a0355;

  public static final int home_chat_bottom_container = 0x7f0a0356;

  public static final int home_chat_bottom_info = 0x7f0a0357;

  public static final int home_chat_bottom_menu = 0x7f0a0358;

  public static final int home_chat_clear_screen_reset_btn = 0x7f0a0359;

  public static final int home_chat_close = 0x7f0a035a;

  public static final int home_chat_footer_input = 0x7f0a035b;

  public static final int home_chat_message_delete_view = 0x7f0a035c;

  public static final int home_chat_page_fragment_layout = 0x7f0a035d;

  public static final int home_chat_search = 0x7f0a035e;

  public static final int home_chat_top_1 = 0x7f0a035f;

  public static final int home_chat_top_2 = 0x7f0a0360;

  public static final int home_pop_fragment = 0x7f0a0361;

  public static final int homepage_view_pager = 0x7f0a0362;

  public static final int honorRequest = 0x7f0a0363;

  public static final int horizontal = 0x7f0a0364;

  public static final int hotCount = 0x7f0a0365;

  public static final int hot_tv = 0x7f0a0366;

  public static final int hour = 0x7f0a0367;

  public static final int hybrid_web = 0x7f0a0368;

  public static final int ia_ad_content = 0x7f0a0369;

  public static final int ia_b_end_card_call_to_action = 0x7f0a036a;

  public static final int ia_buffering_overlay = 0x7f0a036b;

  public static final int ia_click_overlay = 0x7f0a036c;

  public static final int ia_clickable_close_button = 0x7f0a036d;

  public static final int ia_close_button = 0x7f0a036e;

  public static final int ia_close_button_background_item = 0x7f0a036f;

  public static final int ia_cta_container = 0x7f0a0370;

  public static final int ia_default_endcard_video_overlay = 0x7f0a0371;

  public static final int ia_endcard_tv_app_info_button = 0x7f0a0372;

  public static final int ia_endcard_video_overlay = 0x7f0a0373;

  public static final int ia_fl_close_button = 0x7f0a0374;

  public static final int ia_fyber_identifier_image = 0x7f0a0375;

  public static final int ia_fyber_identifier_text = 0x7f0a0376;

  public static final int ia_identifier_overlay = 0x7f0a0377;

  public static final int ia_inn_texture_view = 0x7f0a0378;

  public static final int ia_inneractive_vast_endcard_gif = 0x7f0a0379;

  public static final int ia_inneractive_vast_endcard_html = 0x7f0a037a;

  public static final int ia_inneractive_vast_endcard_iframe = 0x7f0a037b;

  public static final int ia_inneractive_vast_endcard_static = 0x7f0a037c;

  public static final int ia_inneractive_webview_internal_browser = 0x7f0a037d;

  public static final int ia_inneractive_webview_mraid = 0x7f0a037e;

  public static final int ia_inneractive_webview_report_ad = 0x7f0a037f;

  public static final int ia_inneractive_webview_vast_endcard = 0x7f0a0380;

  public static final int ia_inneractive_webview_vast_vpaid = 0x7f0a0381;

  public static final int ia_iv_close_button = 0x7f0a0382;

  public static final int ia_iv_expand_collapse_button = 0x7f0a0383;

  public static final int ia_iv_last_frame = 0x7f0a0384;

  public static final int ia_iv_mute_button = 0x7f0a0385;

  public static final int ia_iv_mute_button_new = 0x7f0a0386;

  public static final int ia_iv_play_button = 0x7f0a0387;

  public static final int ia_iv_skip = 0x7f0a0388;

  public static final int ia_keep_watching_button = 0x7f0a0389;

  public static final int ia_paused_video_overlay = 0x7f0a038a;

  public static final int ia_skip_dialog_sub_title_textview = 0x7f0a038b;

  public static final int ia_skip_dialog_title_textview = 0x7f0a038c;

  public static final int ia_texture_view_host = 0x7f0a038d;

  public static final int ia_tv_app_info_button = 0x7f0a038e;

  public static final int ia_tv_call_to_action = 0x7f0a038f;

  public static final int ia_tv_close_button = 0x7f0a0390;

  public static final int ia_tv_remaining_time = 0x7f0a0391;

  public static final int ia_tv_skip = 0x7f0a0392;

  public static final int ia_tv_skip_left = 0x7f0a0393;

  public static final int ia_video_controls_overlay = 0x7f0a0394;

  public static final int ia_video_progressbar = 0x7f0a0395;

  public static final int ia_video_progressbar_new = 0x7f0a0396;

  public static final int icAdPlay = 0x7f0a0397;

  public static final int ic_language_change = 0x7f0a0398;

  public static final int ic_language_has_audio = 0x7f0a0399;

  public static final int icon = 0x7f0a039a;

  public static final int iconCredit = 0x7f0a039b;

  public static final int icon_ads_container = 0x7f0a039c;

  public static final int icon_ads_icon_item_layout = 0x7f0a039d;

  public static final int icon_ads_item_btn_cta = 0x7f0a039e;

  public static final int icon_ads_item_desc = 0x7f0a039f;

  public static final int icon_ads_item_icon = 0x7f0a03a0;

  public static final int icon_ads_item_title = 0x7f0a03a1;

  public static final int icon_ads_view_flow = 0x7f0a03a2;

  public static final int icon_back = 0x7f0a03a3;

  public static final int icon_group = 0x7f0a03a4;

  public static final int icon_layout = 0x7f0a03a5;

  public static final int icon_only = 0x7f0a03a6;

  public static final int icons_bottom_anchor = 0x7f0a03a7;

  public static final int icons_center_anchor = 0x7f0a03a8;

  public static final int ifRoom = 0x7f0a03a9;

  public static final int ignore = 0x7f0a03aa;

  public static final int ignoreRequest = 0x7f0a03ab;

  public static final int iknow_alert_dialog_button1 = 0x7f0a03ac;

  public static final int iknow_alert_dialog_button2 = 0x7f0a03ad;

  public static final int iknow_alert_dialog_button3 = 0x7f0a03ae;

  public static final int iknow_alert_dialog_button_panel = 0x7f0a03af;

  public static final int iknow_alert_dialog_content_message = 0x7f0a03b0;

  public static final int iknow_alert_dialog_content_scroll_view = 0x7f0a03b1;

  public static final int iknow_alert_dialog_content_scroll_view_panel = 0x7f0a03b2;

  public static final int iknow_alert_dialog_custom_content = 0x7f0a03b3;

  public static final int iknow_alert_dialog_custom_panel = 0x7f0a03b4;

  public static final int iknow_alert_dialog_panel_wrapper = 0x7f0a03b5;

  public static final int iknow_alert_dialog_progress_bar = 0x7f0a03b6;

  public static final int iknow_alert_dialog_progress_message = 0x7f0a03b7;

  public static final int iknow_alert_dialog_progress_number = 0x7f0a03b8;

  public static final int iknow_alert_dialog_progress_percent = 0x7f0a03b9;

  public static final int iknow_alert_dialog_select_item_text = 0x7f0a03ba;

  public static final int iknow_alert_dialog_title_icon = 0x7f0a03bb;

  public static final int iknow_alert_dialog_title_right_icon = 0x7f0a03bc;

  public static final int iknow_alert_dialog_title_template = 0x7f0a03bd;

  public static final int iknow_alert_dialog_title_text = 0x7f0a03be;

  public static final int iknow_alert_dialog_waiting_message = 0x7f0a03bf;

  public static final int image = 0x7f0a03c0;

  public static final int imageButton = 0x7f0a03c1;

  public static final int imageView = 0x7f0a03c2;

  public static final int image_content = 0x7f0a03c3;

  public static final int image_description = 0x7f0a03c4;

  public static final int image_domain = 0x7f0a03c5;

  public static final int image_foreground_id = 0x7f0a03c6;

  public static final int image_title = 0x7f0a03c7;

  public static final int image_view = 0x7f0a03c8;

  public static final int image_view_crop = 0x7f0a03c9;

  public static final int image_view_logo = 0x7f0a03ca;

  public static final int image_view_state_aspect_ratio = 0x7f0a03cb;

  public static final int image_view_state_rotate = 0x7f0a03cc;

  public static final int image_view_state_scale = 0x7f0a03cd;

  public static final int img = 0x7f0a03ce;

  public static final int img1 = 0x7f0a03cf;

  public static final int img2 = 0x7f0a03d0;

  public static final int img3 = 0x7f0a03d1;

  public static final int img4 = 0x7f0a03d2;

  public static final int img5 = 0x7f0a03d3;

  public static final int img6 = 0x7f0a03d4;

  public static final int img7 = 0x7f0a03d5;

  public static final int img8 = 0x7f0a03d6;

  public static final int img9 = 0x7f0a03d7;

  public static final int imgSelect = 0x7f0a03d8;

  public static final int include_play_horn = 0x7f0a03d9;

  public static final int include_translate = 0x7f0a03da;

  public static final int include_user_info = 0x7f0a03db;

  public static final int indeterminate = 0x7f0a03dc;

  public static final int index_dialog_desc = 0x7f0a03dd;

  public static final int index_dialog_message = 0x7f0a03de;

  public static final int index_dialog_message_url = 0x7f0a03df;

  public static final int index_dialog_title = 0x7f0a03e0;

  public static final int index_home_pager = 0x7f0a03e1;

  public static final int index_home_tab_layout = 0x7f0a03e2;

  public static final int index_root = 0x7f0a03e3;

  public static final int indicator_bottom = 0x7f0a03e4;

  public static final int indicator_top = 0x7f0a03e5;

  public static final int info = 0x7f0a03e6;

  public static final int init_icon = 0x7f0a03e7;

  public static final int input_area_container = 0x7f0a03e8;

  public static final int input_count = 0x7f0a03e9;

  public static final int input_icon = 0x7f0a03ea;

  public static final int inspiration = 0x7f0a03eb;

  public static final int inspirationLoading = 0x7f0a03ec;

  public static final int inspirationReplyTry = 0x7f0a03ed;

  public static final int inspirationView = 0x7f0a03ee;

  public static final int inspiration_divide = 0x7f0a03ef;

  public static final int inter_ad_info = 0x7f0a03f0;

  public static final int inter_ad_info_background = 0x7f0a03f1;

  public static final int inter_ad_info_card_right_bottom = 0x7f0a03f2;

  public static final int inter_ad_info_down = 0x7f0a03f3;

  public static final int inter_ad_info_exclude_warning = 0x7f0a03f4;

  public static final int inter_ad_info_inner = 0x7f0a03f5;

  public static final int inter_ad_info_new = 0x7f0a03f6;

  public static final int inter_ad_label = 0x7f0a03f7;

  public static final int inter_ad_tag_layout = 0x7f0a03f8;

  public static final int inter_advertiser = 0x7f0a03f9;

  public static final int inter_banner_container = 0x7f0a03fa;

  public static final int inter_blank_viewholder = 0x7f0a03fb;

  public static final int inter_btn_close = 0x7f0a03fc;

  public static final int inter_btn_cta = 0x7f0a03fd;

  public static final int inter_btn_cta_layout = 0x7f0a03fe;

  public static final int inter_btn_cta_main = 0x7f0a03ff;

  public static final int inter_btn_cta_main_layout = 0x7f0a0400;

  public static final int inter_btn_end_page_cta_layout = 0x7f0a0401;

  public static final int inter_btn_mute = 0x7f0a0402;

  public static final int inter_company = 0x7f0a0403;

  public static final int inter_component_19 = 0x7f0a0404;

  public static final int inter_component_20 = 0x7f0a0405;

  public static final int inter_component_21 = 0x7f0a0406;

  public static final int inter_component_22 = 0x7f0a0407;

  public static final int inter_component_23 = 0x7f0a0408;

  public static final int inter_component_24 = 0x7f0a0409;

  public static final int inter_component_25 = 0x7f0a040a;

  public static final int inter_component_26 = 0x7f0a040b;

  public static final int inter_component_layout = 0x7f0a040c;

  public static final int inter_container = 0x7f0a040d;

  public static final int inter_description = 0x7f0a040e;

  public static final int inter_end_page = 0x7f0a040f;

  public static final int inter_form_check_box = 0x7f0a0410;

  public static final int inter_form_content = 0x7f0a0411;

  public static final int inter_form_content_description = 0x7f0a0412;

  public static final int inter_form_content_icon = 0x7f0a0413;

  public static final int inter_form_content_layout = 0x7f0a0414;

  public static final int inter_form_content_title = 0x7f0a0415;

  public static final int inter_form_privacy_desc = 0x7f0a0416;

  public static final int inter_form_question_purpose = 0x7f0a0417;

  public static final int inter_form_scroll = 0x7f0a0418;

  public static final int inter_gesture_slide_layout = 0x7f0a0419;

  public static final int inter_gesture_zoom_layout = 0x7f0a041a;

  public static final int inter_gp_btn_close = 0x7f0a041b;

  public static final int inter_icon = 0x7f0a041c;

  public static final int inter_icon_layout = 0x7f0a041d;

  public static final int inter_image_indicator = 0x7f0a041e;

  public static final int inter_image_layout = 0x7f0a041f;

  public static final int inter_image_view_flow = 0x7f0a0420;

  public static final int inter_info_area = 0x7f0a0421;

  public static final int inter_main = 0x7f0a0422;

  public static final int inter_media = 0x7f0a0423;

  public static final int inter_media_ad_card_container = 0x7f0a0424;

  public static final int inter_media_ad_card_info_container = 0x7f0a0425;

  public static final int inter_media_ad_card_layout = 0x7f0a0426;

  public static final int inter_media_ad_card_top_layout = 0x7f0a0427;

  public static final int inter_media_ad_desc = 0x7f0a0428;

  public static final int inter_media_ad_extra = 0x7f0a0429;

  public static final int inter_media_ad_view_flow = 0x7f0a042a;

  public static final int inter_media_bottom_layout = 0x7f0a042b;

  public static final int inter_media_bottom_left = 0x7f0a042c;

  public static final int inter_media_component = 0x7f0a042d;

  public static final int inter_media_container = 0x7f0a042e;

  public static final int inter_media_gp_background = 0x7f0a042f;

  public static final int inter_media_gp_container = 0x7f0a0430;

  public static final int inter_media_gp_content = 0x7f0a0431;

  public static final int inter_media_item = 0x7f0a0432;

  public static final int inter_media_item_background = 0x7f0a0433;

  public static final int inter_media_item_container = 0x7f0a0434;

  public static final int inter_media_item_layout = 0x7f0a0435;

  public static final int inter_media_layout = 0x7f0a0436;

  public static final int inter_media_main_background = 0x7f0a0437;

  public static final int inter_media_main_container = 0x7f0a0438;

  public static final int inter_media_multi_img_extra = 0x7f0a0439;

  public static final int inter_more = 0x7f0a043a;

  public static final int inter_native_ad_view = 0x7f0a043b;

  public static final int inter_options = 0x7f0a043c;

  public static final int inter_star = 0x7f0a043d;

  public static final int inter_text_layout = 0x7f0a043e;

  public static final int inter_title = 0x7f0a043f;

  public static final int inter_title_container = 0x7f0a0440;

  public static final int inter_warning = 0x7f0a0441;

  public static final int inter_warning_layout = 0x7f0a0442;

  public static final int interaction_root = 0x7f0a0443;

  public static final int internal_store_content = 0x7f0a0444;

  public static final int interstitial_control_button = 0x7f0a0445;

  public static final int interstitial_control_view = 0x7f0a0446;

  public static final int intro = 0x7f0a0447;

  public static final int introduce = 0x7f0a0448;

  public static final int invisible = 0x7f0a0449;

  public static final int inward = 0x7f0a044a;

  public static final int is_pooling_container_tag = 0x7f0a044b;

  public static final int italic = 0x7f0a044c;

  public static final int item = 0x7f0a044d;

  public static final int itemRootView = 0x7f0a044e;

  public static final int item_ai_image = 0x7f0a044f;

  public static final int item_bg = 0x7f0a0450;

  public static final int item_container = 0x7f0a0451;

  public static final int item_container_sv = 0x7f0a0452;

  public static final int item_desc = 0x7f0a0453;

  public static final int item_head = 0x7f0a0454;

  public static final int item_head_foreground = 0x7f0a0455;

  public static final int item_hot_img = 0x7f0a0456;

  public static final int item_icon = 0x7f0a0457;

  public static final int item_like_small = 0x7f0a0458;

  public static final int item_name = 0x7f0a0459;

  public static final int item_notification_icon = 0x7f0a045a;

  public static final int item_template_icon = 0x7f0a045b;

  public static final int item_text = 0x7f0a045c;

  public static final int item_text_head = 0x7f0a045d;

  public static final int item_time = 0x7f0a045e;

  public static final int item_touch_helper_previous_elevation = 0x7f0a045f;

  public static final int item_unread_count = 0x7f0a0460;

  public static final int item_user_info_ll = 0x7f0a0461;

  public static final int ivPortraitPreview = 0x7f0a0462;

  public static final int ivTaskSucCharacterBg = 0x7f0a0463;

  public static final int iv_age = 0x7f0a0464;

  public static final int iv_arrow = 0x7f0a0465;

  public static final int iv_audio_free = 0x7f0a0466;

  public static final int iv_audio_play_horn = 0x7f0a0467;

  public static final int iv_audio_playing = 0x7f0a0468;

  public static final int iv_delete_message = 0x7f0a0469;

  public static final int iv_error_retry = 0x7f0a046a;

  public static final int iv_error_retry_loading = 0x7f0a046b;

  public static final int iv_fallback_media = 0x7f0a046c;

  public static final int iv_gp_info_extra_arrow = 0x7f0a046d;

  public static final int iv_icon = 0x7f0a046e;

  public static final int iv_interaction_arrow = 0x7f0a046f;

  public static final int iv_interaction_phone = 0x7f0a0470;

  public static final int iv_save_picture = 0x7f0a0471;

  public static final int iv_slide_view = 0x7f0a0472;

  public static final int iv_switch = 0x7f0a0473;

  public static final int iv_text_icon = 0x7f0a0474;

  public static final int iv_unified_background_map = 0x7f0a0475;

  public static final int iv_update_recent_search = 0x7f0a0476;

  public static final int jubaolly = 0x7f0a0477;

  public static final int jumpToEnd = 0x7f0a0478;

  public static final int jumpToStart = 0x7f0a0479;

  public static final int jump_tv = 0x7f0a047a;

  public static final int keyboardShowBg = 0x7f0a047b;

  public static final int keyboard_background = 0x7f0a047c;

  /**
   * The lowercase l1 to l4 are separate IDs from the uppercase L1_1 to L4_4 near the top. They
   * fall here because lowercase names sort after all uppercase ones.
   */
  public static final int l1 = 0x7f0a047d;

  public static final int l2 = 0x7f0a047e;

  public static final int l3 = 0x7f0a047f;

  public static final int l4 = 0x7f0a0480;

  public static final int labelListLayout = 0x7f0a0481;

  public static final int label_title = 0x7f0a0482;

  public static final int label_title2 = 0x7f0a0483;

  public static final int labeled = 0x7f0a0484;

  public static final int language = 0x7f0a0485;

  public static final int language_close = 0x7f0a0486;

  public static final int language_has_audio = 0x7f0a0487;

  public static final int language_item_root = 0x7f0a0488;

  public static final int language_list = 0x7f0a0489;

  public static final int language_name = 0x7f0a048a;

  public static final int language_original = 0x7f0a048b;

  public static final int language_root = 0x7f0a048c;

  public static final int language_tip = 0x7f0a048d;

  public static final int language_title = 0x7f0a048e;

  public static final int layer_layout = 0x7f0a048f;

  public static final int layout = 0x7f0a0490;

  public static final int layout_about_me = 0x7f0a0491;

  public static final int layout_ad_component = 0x7f0a0492;

  public static final int layout_ad_tag = 0x7f0a0493;

  public static final int layout_aspect_ratio = 0x7f0a0494;

  public static final int layout_btn = 0x7f0a0495;

  public static final int layout_click_guide = 0x7f0a0496;

  public static final int layout_coin = 0x7f0a0497;

  public static final int layout_contain_view = 0x7f0a0498;

  public static final int layout_content = 0x7f0a0499;

  public static final int layout_content_copy = 0x7f0a049a;

  public static final int layout_content_delete = 0x7f0a049b;

  public static final int layout_content_edit = 0x7f0a049c;

  public static final int layout_content_feedback = 0x7f0a049d;

  public static final int layout_content_translate = 0x7f0a049e;

  public static final int layout_dark = 0x7f0a049f;

  public static final int layout_end_page = 0x7f0a04a0;

  public static final int layout_header = 0x7f0a04a1;

  public static final int layout_mask = 0x7f0a04a2;

  public static final int layout_message_loading = 0x7f0a04a3;

  public static final int layout_name = 0x7f0a04a4;

  public static final int layout_playable_loading = 0x7f0a04a5;

  public static final int layout_progress_loading = 0x7f0a04a6;

  public static final int layout_pronoun = 0x7f0a04a7;

  public static final int layout_relationship = 0x7f0a04a8;

  public static final int layout_relationship_container = 0x7f0a04a9;

  public static final int layout_reply_more = 0x7f0a04aa;

  public static final int layout_rotate_wheel = 0x7f0a04ab;

  public static final int layout_scale_wheel = 0x7f0a04ac;

  public static final int layout_start = 0x7f0a04ad;

  public static final int left = 0x7f0a04ae;

  public static final int leftToRight = 0x7f0a04af;

  public static final int left_button = 0x7f0a04b0;

  public static final int left_layout = 0x7f0a04b1;

  public static final int left_line = 0x7f0a04b2;

  public static final int left_message_unread_dot = 0x7f0a04b3;

  public static final int light = 0x7f0a04b4;

  public static final int line = 0x7f0a04b5;

  public static final int line1 = 0x7f0a04b6;

  public static final int line2 = 0x7f0a04b7;

  public static final int line3 = 0x7f0a04b8;

  public static final int line4 = 0x7f0a04b9;

  public static final int line_vertical = 0x7f0a04ba;

  public static final int linear = 0x7f0a04bb;

  public static final int listMode = 0x7f0a04bc;

  public static final int listView = 0x7f0a04bd;

  public static final int list_item = 0x7f0a04be;

  public static final int list_layout = 0x7f0a04bf;

  public static final int ll_ad_info = 0x7f0a04c0;

  public static final int ll_fallback_media = 0x7f0a04c1;

  public static final int ll_media = 0x7f0a04c2;

  public static final int ll_native_extra = 0x7f0a04c3;

  public static final int ll_opening_animation = 0x7f0a04c4;

  public static final int ll_start_rate = 0x7f0a04c5;

  public static final int loadMore = 0x7f0a04c6;

  public static final int loading = 0x7f0a04c7;

  public static final int loadingStatusView = 0x7f0a04c8;

  public static final int loadingView = 0x7f0a04c9;

  public static final int loadingView_bubble = 0x7f0a04ca;

  public static final int loadingView_bubble_root = 0x7f0a04cb;

  public static final int loading_header_close_btn = 0x7f0a04cc;

  public static final int loading_item_background = 0x7f0a04cd;

  public static final int loading_style = 0x7f0a04ce;

  public static final int locale = 0x7f0a04cf;

  public static final int login_content_btns_indicator = 0x7f0a04d0;

  public static final int login_content_view = 0x7f0a04d1;

  public static final int login_hide_google_login_group = 0x7f0a04d2;

  public static final int lottie_layer_name = 0x7f0a04d3;

  public static final int ls_title_tv = 0x7f0a04d4;

  public static final int ltr = 0x7f0a04d5;

  public static final int m3_side_sheet = 0x7f0a04d6;

  public static final int mIv = 0x7f0a04d7;

  public static final int mLookPicVP = 0x7f0a04d8;

  public static final int male = 0x7f0a04d9;

  public static final int markdownInput = 0x7f0a04da;

  public static final int markwon_drawables_scheduler = 0x7f0a04db;

  public static final int markwon_drawables_scheduler_last_text_hashcode = 0x7f0a04dc;

  public static final int marquee = 0x7f0a04dd;

  public static final int maskView = 0x7f0a04de;

  public static final int masked = 0x7f0a04df;

  public static final int match_parent = 0x7f0a04e0;

  public static final int material_clock_display = 0x7f0a04e1;

  public static final int material_clock_display_and_toggle = 0x7f0a04e2;

  public static final int material_clock_face = 0x7f0a04e3;

  public static final int material_clock_hand = 0x7f0a04e4;

  public static final int material_clock_level = 0x7f0a04e5;

  public static final int material_clock_period_am_button = 0x7f0a04e6;

  public static final int material_clock_period_pm_button = 0x7f0a04e7;

  public static final int material_clock_period_toggle = 0x7f0a04e8;

  public static final int material_hour_text_input = 0x7f0a04e9;

  public static final int material_hour_tv = 0x7f0a04ea;

  public static final int material_label = 0x7f0a04eb;

  public static final int material_minute_text_input = 0x7f0a04ec;

  public static final int material_minute_tv = 0x7f0a04ed;

  public static final int material_textinput_timepicker = 0x7f0a04ee;

  public static final int material_timepicker_cancel_button = 0x7f0a04ef;

  public static final int material_timepicker_container = 0x7f0a04f0;

  public static final int material_timepicker_mode_button = 0x7f0a04f1;

  public static final int material_timepicker_ok_button = 0x7f0a04f2;

  public static final int material_timepicker_view = 0x7f0a04f3;

  public static final int material_value_index = 0x7f0a04f4;

  public static final int matrix = 0x7f0a04f5;

  public static final int mbridgeAttached = 0x7f0a04f6;

  public static final int mbridgeClicked = 0x7f0a04f7;

  public static final int mbridgeDetached = 0x7f0a04f8;

  public static final int mbridge_animation_click_view = 0x7f0a04f9;

  public static final int mbridge_bottom_finger_bg = 0x7f0a04fa;

  public static final int mbridge_bottom_icon_iv = 0x7f0a04fb;

  public static final int mbridge_bottom_item_rl = 0x7f0a04fc;

  public static final int mbridge_bottom_iv = 0x7f0a04fd;

  public static final int mbridge_bottom_play_bg = 0x7f0a04fe;

  public static final int mbridge_bottom_ration = 0x7f0a04ff;

  public static final int mbridge_bottom_title_tv = 0x7f0a0500;

  public static final int mbridge_bt_container = 0x7f0a0501;

  public static final int mbridge_bt_container_root = 0x7f0a0502;

  public static final int mbridge_center_view = 0x7f0a0503;

  public static final int mbridge_choice_frl = 0x7f0a0504;

  public static final int mbridge_choice_one_countdown_tv = 0x7f0a0505;

  public static final int mbridge_cta_layout = 0x7f0a0506;

  public static final int mbridge_ec_layout_center = 0x7f0a0507;

  public static final int mbridge_ec_layout_top = 0x7f0a0508;

  public static final int mbridge_full_animation_content = 0x7f0a0509;

  public static final int mbridge_full_animation_player = 0x7f0a050a;

  public static final int mbridge_full_iv_close = 0x7f0a050b;

  public static final int mbridge_full_pb_loading = 0x7f0a050c;

  public static final int mbridge_full_player_parent = 0x7f0a050d;

  public static final int mbridge_full_rl_close = 0x7f0a050e;

  public static final int mbridge_full_rl_playcontainer = 0x7f0a050f;

  public static final int mbridge_full_tv_display_content = 0x7f0a0510;

  public static final int mbridge_full_tv_display_description = 0x7f0a0511;

  public static final int mbridge_full_tv_display_icon = 0x7f0a0512;

  public static final int mbridge_full_tv_display_title = 0x7f0a0513;

  public static final int mbridge_full_tv_feeds_star = 0x7f0a0514;

  public static final int mbridge_full_tv_install = 0x7f0a0515;

  public static final int mbridge_interstitial_pb = 0x7f0a0516;

  public static final int mbridge_iv_adbanner = 0x7f0a0517;

  public static final int mbridge_iv_adbanner_bg = 0x7f0a0518;

  public static final int mbridge_iv_appicon = 0x7f0a0519;

  public static final int mbridge_iv_close = 0x7f0a051a;

  public static final int mbridge_iv_flag = 0x7f0a051b;

  public static final int mbridge_iv_icon = 0x7f0a051c;

  public static final int mbridge_iv_iconbg = 0x7f0a051d;

  public static final int mbridge_iv_link = 0x7f0a051e;

  public static final int mbridge_iv_logo = 0x7f0a051f;

  public static final int mbridge_iv_pause = 0x7f0a0520;

  public static final int mbridge_iv_play = 0x7f0a0521;

  public static final int mbridge_iv_playend_pic = 0x7f0a0522;

  public static final int mbridge_iv_sound = 0x7f0a0523;

  public static final int mbridge_iv_sound_animation = 0x7f0a0524;

  public static final int mbridge_iv_vastclose = 0x7f0a0525;

  public static final int mbridge_iv_vastok = 0x7f0a0526;

  public static final int mbridge_layout_bottomLayout = 0x7f0a0527;

  public static final int mbridge_ll_loading = 0x7f0a0528;

  public static final int mbridge_ll_playerview_container = 0x7f0a0529;

  public static final int mbridge_lv_desc_tv = 0x7f0a052a;

  public static final int mbridge_lv_icon_iv = 0x7f0a052b;

  public static final int mbridge_lv_item_rl = 0x7f0a052c;

  public static final int mbridge_lv_iv = 0x7f0a052d;

  public static final int mbridge_lv_iv_bg = 0x7f0a052e;

  public static final int mbridge_lv_iv_burl = 0x7f0a052f;

  public static final int mbridge_lv_iv_cover = 0x7f0a0530;

  public static final int mbridge_lv_sv_starlevel = 0x7f0a0531;

  public static final int mbridge_lv_title_tv = 0x7f0a0532;

  public static final int mbridge_lv_tv_install = 0x7f0a0533;

  public static final int mbridge_more_offer_ll_item = 0x7f0a0534;

  public static final int mbridge_moreoffer_hls = 0x7f0a0535;

  public static final int mbridge_my_big_img = 0x7f0a0536;

  public static final int mbridge_native_ec_controller = 0x7f0a0537;

  public static final int mbridge_native_ec_layer_layout = 0x7f0a0538;

  public static final int mbridge_native_ec_layout = 0x7f0a0539;

  public static final int mbridge_native_endcard_feed_btn = 0x7f0a053a;

  public static final int mbridge_native_order_camp_controller = 0x7f0a053b;

  public static final int mbridge_native_order_camp_feed_btn = 0x7f0a053c;

  public static final int mbridge_native_pb = 0x7f0a053d;

  public static final int mbridge_native_rl_root = 0x7f0a053e;

  public static final int mbridge_nativex_webview_layout = 0x7f0a053f;

  public static final int mbridge_nativex_webview_layout_webview = 0x7f0a0540;

  public static final int mbridge_order_view_h_lv = 0x7f0a0541;

  public static final int mbridge_order_view_iv_close = 0x7f0a0542;

  public static final int mbridge_order_view_lv = 0x7f0a0543;

  public static final int mbridge_order_viewed_tv = 0x7f0a0544;

  public static final int mbridge_playercommon_ll_loading = 0x7f0a0545;

  public static final int mbridge_playercommon_ll_sur_container = 0x7f0a0546;

  public static final int mbridge_playercommon_rl_root = 0x7f0a0547;

  public static final int mbridge_progress = 0x7f0a0548;

  public static final int mbridge_progressBar = 0x7f0a0549;

  public static final int mbridge_progressBar1 = 0x7f0a054a;

  public static final int mbridge_reward_bottom_layout = 0x7f0a054b;

  public static final int mbridge_reward_bottom_widget = 0x7f0a054c;

  public static final int mbridge_reward_choice_one_like_iv = 0x7f0a054d;

  public static final int mbridge_reward_click_tv = 0x7f0a054e;

  public static final int mbridge_reward_cta_layout = 0x7f0a054f;

  public static final int mbridge_reward_desc_tv = 0x7f0a0550;

  public static final int mbridge_reward_end_card_item_iv = 0x7f0a0551;

  public static final int mbridge_reward_end_card_item_title_tv = 0x7f0a0552;

  public static final int mbridge_reward_end_card_like_tv = 0x7f0a0553;

  public static final int mbridge_reward_end_card_more_offer_rl = 0x7f0a0554;

  public static final int mbridge_reward_end_card_offer_title_rl = 0x7f0a0555;

  public static final int mbridge_reward_header_layout = 0x7f0a0556;

  public static final int mbridge_reward_icon_riv = 0x7f0a0557;

  public static final int mbridge_reward_logo_iv = 0x7f0a0558;

  public static final int mbridge_reward_popview = 0x7f0a0559;

  public static final int mbridge_reward_root_container = 0x7f0a055a;

  public static final int mbridge_reward_scale_webview_layout = 0x7f0a055b;

  public static final int mbridge_reward_segment_progressbar = 0x7f0a055c;

  public static final int mbridge_reward_stars_mllv = 0x7f0a055d;

  public static final int mbridge_reward_title_tv = 0x7f0a055e;

  public static final int mbridge_rl_content = 0x7f0a055f;

  public static final int mbridge_rl_mediaview_root = 0x7f0a0560;

  public static final int mbridge_rl_playing_close = 0x7f0a0561;

  public static final int mbridge_sound_switch = 0x7f0a0562;

  public static final int mbridge_splash_feedback = 0x7f0a0563;

  public static final int mbridge_splash_iv_foregroundimage = 0x7f0a0564;

  public static final int mbridge_splash_iv_icon = 0x7f0a0565;

  public static final int mbridge_splash_iv_image = 0x7f0a0566;

  public static final int mbridge_splash_iv_image_bg = 0x7f0a0567;

  public static final int mbridge_splash_iv_link = 0x7f0a0568;

  public static final int mbridge_splash_landscape_foreground = 0x7f0a0569;

  public static final int mbridge_splash_layout_appinfo = 0x7f0a056a;

  public static final int mbridge_splash_layout_foreground = 0x7f0a056b;

  public static final int mbridge_splash_topcontroller = 0x7f0a056c;

  public static final int mbridge_splash_tv_adcircle = 0x7f0a056d;

  public static final int mbridge_splash_tv_adrect = 0x7f0a056e;

  public static final int mbridge_splash_tv_app_desc = 0x7f0a056f;

  public static final int mbridge_splash_tv_appinfo = 0x7f0a0570;

  public static final int mbridge_splash_tv_click = 0x7f0a0571;

  public static final int mbridge_splash_tv_permission = 0x7f0a0572;

  public static final int mbridge_splash_tv_privacy = 0x7f0a0573;

  public static final int mbridge_splash_tv_skip = 0x7f0a0574;

  public static final int mbridge_splash_tv_title = 0x7f0a0575;

  public static final int mbridge_sv_starlevel = 0x7f0a0576;

  public static final int mbridge_tag_icon = 0x7f0a0577;

  public static final int mbridge_tag_title = 0x7f0a0578;

  public static final int mbridge_temp_container = 0x7f0a0579;

  public static final int mbridge_textView = 0x7f0a057a;

  public static final int mbridge_text_layout = 0x7f0a057b;

  public static final int mbridge_textureview = 0x7f0a057c;

  public static final int mbridge_title_layout = 0x7f0a057d;

  public static final int mbridge_top_control = 0x7f0a057e;

  public static final int mbridge_top_finger_bg = 0x7f0a057f;

  public static final int mbridge_top_icon_iv = 0x7f0a0580;

  public static final int mbridge_top_item_rl = 0x7f0a0581;

  public static final int mbridge_top_iv = 0x7f0a0582;

  public static final int mbridge_top_play_bg = 0x7f0a0583;

  public static final int mbridge_top_ration = 0x7f0a0584;

  public static final int mbridge_top_title_tv = 0x7f0a0585;

  public static final int mbridge_tv_appdesc = 0x7f0a0586;

  public static final int mbridge_tv_apptitle = 0x7f0a0587;

  public static final int mbridge_tv_count = 0x7f0a0588;

  public static final int mbridge_tv_cta = 0x7f0a0589;

  public static final int mbridge_tv_desc = 0x7f0a058a;

  public static final int mbridge_tv_flag = 0x7f0a058b;

  public static final int mbridge_tv_install = 0x7f0a058c;

  public static final int mbridge_tv_number = 0x7f0a058d;

  public static final int mbridge_tv_number_layout = 0x7f0a058e;

  public static final int mbridge_tv_reward_status = 0x7f0a058f;

  public static final int mbridge_tv_title = 0x7f0a0590;

  public static final int mbridge_tv_vasttag = 0x7f0a0591;

  public static final int mbridge_tv_vasttitle = 0x7f0a0592;

  public static final int mbridge_vec_btn = 0x7f0a0593;

  public static final int mbridge_vec_iv_close = 0x7f0a0594;

  public static final int mbridge_vec_iv_icon = 0x7f0a0595;

  public static final int mbridge_vec_tv_desc = 0x7f0a0596;

  public static final int mbridge_vec_tv_title = 0x7f0a0597;

  public static final int mbridge_vfpv = 0x7f0a0598;

  public static final int mbridge_vfpv_fl = 0x7f0a0599;

  public static final int mbridge_video_common_alertview_cancel_button = 0x7f0a059a;

  public static final int mbridge_video_common_alertview_confirm_button = 0x7f0a059b;

  public static final int mbridge_video_common_alertview_contentview = 0x7f0a059c;

  public static final int mbridge_video_common_alertview_contentview_scrollview = 0x7f0a059d;

  public static final int mbridge_video_common_alertview_private_action_button = 0x7f0a059e;

  public static final int mbridge_video_common_alertview_titleview = 0x7f0a059f;

  public static final int mbridge_video_progress_bar = 0x7f0a05a0;

  public static final int mbridge_video_templete_container = 0x7f0a05a1;

  public static final int mbridge_video_templete_progressbar = 0x7f0a05a2;

  public static final int mbridge_video_templete_videoview = 0x7f0a05a3;

  public static final int mbridge_video_templete_webview_parent = 0x7f0a05a4;

  public static final int mbridge_videoview_bg = 0x7f0a05a5;

  public static final int mbridge_view_cover = 0x7f0a05a6;

  public static final int mbridge_viewgroup_ctaroot = 0x7f0a05a7;

  public static final int mbridge_windwv_close = 0x7f0a05a8;

  public static final int mbridge_windwv_content_rl = 0x7f0a05a9;

  public static final int me_character_item_account_text = 0x7f0a05aa;

  public static final int me_character_item_chat_text = 0x7f0a05ab;

  public static final int me_character_item_divide = 0x7f0a05ac;

  public static final int me_character_item_more = 0x7f0a05ad;

  public static final int me_refresh_layout = 0x7f0a05ae;

  public static final int me_setting = 0x7f0a05af;

  public static final int me_user_head_image_edit = 0x7f0a05b0;

  public static final int me_vip_name_pro = 0x7f0a05b1;

  public static final int media_actions = 0x7f0a05b2;

  public static final int media_container = 0x7f0a05b3;

  public static final int media_container_wrap = 0x7f0a05b4;

  public static final int memory_hint = 0x7f0a05b5;

  public static final int memory_hint_icon = 0x7f0a05b6;

  public static final int memory_name = 0x7f0a05b7;

  public static final int memory_pronoun = 0x7f0a05b8;

  public static final int menu_button = 0x7f0a05b9;

  public static final int menu_crop = 0x7f0a05ba;

  public static final int menu_icon = 0x7f0a05bb;

  public static final int menu_list = 0x7f0a05bc;

  public static final int menu_loader = 0x7f0a05bd;

  public static final int menu_row_one = 0x7f0a05be;

  public static final int menu_row_two = 0x7f0a05bf;

  public static final int menu_text = 0x7f0a05c0;

  public static final int message = 0x7f0a05c1;

  public static final int messageComposerView = 0x7f0a05c2;

  public static final int messageListView = 0x7f0a05c3;

  public static final int message_copy_indicator_bottom = 0x7f0a05c4;

  public static final int message_copy_indicator_top = 0x7f0a05c5;

  public static final int message_del_view = 0x7f0a05c6;

  public static final int message_download_message_id = 0x7f0a05c7;

  public static final int message_feedback_fragment = 0x7f0a05c8;

  public static final int message_group = 0x7f0a05c9;

  public static final int message_unread_num = 0x7f0a05ca;

  public static final int message_url_id = 0x7f0a05cb;

  public static final int messagesHeaderView = 0x7f0a05cc;

  public static final int middle = 0x7f0a05cd;

  public static final int min = 0x7f0a05ce;

  public static final int mini = 0x7f0a05cf;

  public static final int miter = 0x7f0a05d0;

  public static final int mod_layout = 0x7f0a05d1;

  public static final int mod_name = 0x7f0a05d2;

  public static final int month = 0x7f0a05d3;

  public static final int month_grid = 0x7f0a05d4;

  public static final int month_navigation_bar = 0x7f0a05d5;

  public static final int month_navigation_fragment_toggle = 0x7f0a05d6;

  public static final int month_navigation_next = 0x7f0a05d7;

  public static final int month_navigation_previous = 0x7f0a05d8;

  public static final int month_title = 0x7f0a05d9;

  public static final int more = 0x7f0a05da;

  public static final int more_layout = 0x7f0a05db;

  public static final int motion_base = 0x7f0a05dc;

  public static final int motion_event_view = 0x7f0a05dd;

  public static final int mraid_video_view = 0x7f0a05de;

  public static final int mrec_ad_view_container = 0x7f0a05df;

  public static final int mrec_control_button = 0x7f0a05e0;

  public static final int mrec_control_view = 0x7f0a05e1;

  public static final int mtrl_anchor_parent = 0x7f0a05e2;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0a05e3;

  public static final int mtrl_calendar_days_of_week = 0x7f0a05e4;

  public static final int mtrl_calendar_frame = 0x7f0a05e5;

  public static final int mtrl_calendar_main_pane = 0x7f0a05e6;

  public static final int mtrl_calendar_months = 0x7f0a05e7;

  public static final int mtrl_calendar_selection_frame = 0x7f0a05e8;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a05e9;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a05ea;

  public static final int mtrl_card_checked_layer_id = 0x7f0a05eb;

  public static final int mtrl_child_content_container = 0x7f0a05ec;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a05ed;

  public static final int mtrl_motion_snapshot_view = 0x7f0a05ee;

  public static final int mtrl_picker_fullscreen = 0x7f0a05ef;

  public static final int mtrl_picker_header = 0x7f0a05f0;

  public static final int mtrl_picker_header_selection_text = 0x7f0a05f1;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a05f2;

  public static final int mtrl_picker_header_toggle = 0x7f0a05f3;

  public static final int mtrl_picker_text_input_date = 0x7f0a05f4;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a05f5;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a05f6;

  public static final int mtrl_picker_title_text = 0x7f0a05f7;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0a05f8;

  public static final int multiImageView1 = 0x7f0a05f9;

  public static final int multiImageView11 = 0x7f0a05fa;

  public static final int multiImageView2 = 0x7f0a05fb;

  public static final int multiImageView3 = 0x7f0a05fc;

  public static final int multiImageView4 = 0x7f0a05fd;

  public static final int multiImageView5 = 0x7f0a05fe;

  public static final int multiImageView6 = 0x7f0a05ff;

  public static final int multiImageViewEx2 = 0x7f0a0600;

  public static final int multi_page = 0x7f0a0601;

  public static final int multi_page_overlap = 0x7f0a0602;

  public static final int multi_page_scale = 0x7f0a0603;

  public static final int multiply = 0x7f0a0604;

  public static final int name = 0x7f0a0605;

  public static final int native_ad_view = 0x7f0a0606;

  public static final int native_ad_view_container = 0x7f0a0607;

  public static final int native_banner_switch = 0x7f0a0608;

  public static final int native_control_button = 0x7f0a0609;

  public static final int native_control_view = 0x7f0a060a;

  public static final int native_mrec_switch = 0x7f0a060b;

  public static final int native_view = 0x7f0a060c;

  public static final int nav_controller_view_tag = 0x7f0a060d;

  public static final int nav_graph = 0x7f0a060e;

  public static final int nav_host_fragment_container = 0x7f0a060f;

  public static final int nav_host_fragment_content = 0x7f0a0610;

  public static final int navigation_bar_item_active_indicator_view = 0x7f0a0611;

  public static final int navigation_bar_item_icon_container = 0x7f0a0612;

  public static final int navigation_bar_item_icon_view = 0x7f0a0613;

  public static final int navigation_bar_item_labels_group = 0x7f0a0614;

  public static final int navigation_bar_item_large_label_view = 0x7f0a0615;

  public static final int navigation_bar_item_small_label_view = 0x7f0a0616;

  public static final int navigation_header_container = 0x7f0a0617;

  public static final int never = 0x7f0a0618;

  public static final int noResultText = 0x7f0a0619;

  public static final int noScroll = 0x7f0a061a;

  public static final int no_more_btn = 0x7f0a061b;

  public static final int no_more_tv = 0x7f0a061c;

  public static final int no_recent_search_layout_group = 0x7f0a061d;

  public static final int non = 0x7f0a061e;

  public static final int none = 0x7f0a061f;

  public static final int normal = 0x7f0a0620;

  public static final int notice_bar = 0x7f0a0621;

  public static final int notice_bar2 = 0x7f0a0622;

  public static final int notice_bar3 = 0x7f0a0623;

  public static final int notice_bar4 = 0x7f0a0624;

  public static final int notice_bar5 = 0x7f0a0625;

  public static final int notification_background = 0x7f0a0626;

  public static final int notification_main_column = 0x7f0a0627;

  public static final int notification_main_column_container = 0x7f0a0628;

  public static final int off = 0x7f0a0629;

  public static final int offline_dialog_advertiser_name = 0x7f0a062a;

  public static final int offline_dialog_image = 0x7f0a062b;

  public static final int offline_dialog_text = 0x7f0a062c;

  public static final int ok_button = 0x7f0a062d;

  public static final int on = 0x7f0a062e;

  public static final int onAttachStateChangeListener = 0x7f0a062f;

  public static final int onDateChanged = 0x7f0a0630;

  public static final int one = 0x7f0a0631;

  public static final int options1 = 0x7f0a0632;

  public static final int options2 = 0x7f0a0633;

  public static final int options3 = 0x7f0a0634;

  public static final int optionspicker = 0x7f0a0635;

  public static final int other_layout = 0x7f0a0636;

  public static final int outline = 0x7f0a0637;

  public static final int outmost_container = 0x7f0a0638;

  public static final int outward = 0x7f0a0639;

  public static final int packed = 0x7f0a063a;

  public static final int page_visitors_time = 0x7f0a063b;

  public static final int paper_top_scroll = 0x7f0a063c;

  public static final int parallax = 0x7f0a063d;

  public static final int parent = 0x7f0a063e;

  public static final int parentPanel = 0x7f0a063f;

  public static final int parentRelative = 0x7f0a0640;

  public static final int parent_matrix = 0x7f0a0641;

  public static final int password_toggle = 0x7f0a0642;

  public static final int path = 0x7f0a0643;

  public static final int pathRelative = 0x7f0a0644;

  public static final int pauseView = 0x7f0a0645;

  public static final int peekHeight = 0x7f0a0646;

  public static final int percent = 0x7f0a0647;

  public static final int photo = 0x7f0a0648;

  public static final int photo_from_list = 0x7f0a0649;

  public static final int photo_from_source = 0x7f0a064a;

  public static final int photo_need_answer = 0x7f0a064b;

  public static final int photo_question_content = 0x7f0a064c;

  public static final int photo_question_courseid = 0x7f0a064d;

  public static final int photo_question_gradeid = 0x7f0a064e;

  public static final int photo_question_list_type = 0x7f0a064f;

  public static final int photo_question_qid = 0x7f0a0650;

  public static final int photo_question_randid = 0x7f0a0651;

  public static final int photo_question_uid = 0x7f0a0652;

  public static final int photo_show_big_url = 0x7f0a0653;

  public static final int photo_show_small_url = 0x7f0a0654;

  public static final int pin = 0x7f0a0655;

  public static final int placeholder_view = 0x7f0a0656;

  public static final int playBtn = 0x7f0a0657;

  public static final int pooling_container_listener_holder_tag = 0x7f0a0658;

  public static final int pop_tips = 0x7f0a0659;

  public static final int pop_window_root = 0x7f0a065a;

  public static final int popuplayout = 0x7f0a065b;

  public static final int porgrss = 0x7f0a065c;

  public static final int position = 0x7f0a065d;

  public static final int position_head_views = 0x7f0a065e;

  public static final int postLayout = 0x7f0a065f;

  public static final int pressed = 0x7f0a0660;

  public static final int privacy_btn_layout = 0x7f0a0661;

  public static final int privacy_icon_button = 0x7f0a0662;

  public static final int privacy_notice = 0x7f0a0663;

  public static final int privacy_notice_container = 0x7f0a0664;

  public static final int profile = 0x7f0a0665;

  public static final int progress_bar = 0x7f0a0666;

  public static final int progress_bar1 = 0x7f0a0667;

  public static final int progress_bar_audio_loading = 0x7f0a0668;

  public static final int progress_circular = 0x7f0a0669;

  public static final int progress_horizontal = 0x7f0a066a;

  public static final int progress_image = 0x7f0a066b;

  public static final int prologue = 0x7f0a066c;

  public static final int province_listview = 0x7f0a066d;

  public static final int province_tv = 0x7f0a066e;

  public static final int ptr_classic_header_rotate_view = 0x7f0a066f;

  public static final int ptr_classic_header_rotate_view_header_last_update = 0x7f0a0670;

  public static final int ptr_classic_header_rotate_view_header_text = 0x7f0a0671;

  public static final int ptr_classic_header_rotate_view_header_title = 0x7f0a0672;

  public static final int ptr_classic_header_rotate_view_progressbar = 0x7f0a0673;

  public static final int question_layout = 0x7f0a0674;

  public static final int radio = 0x7f0a0675;

  public static final int rate_close = 0x7f0a0676;

  public static final int ratio = 0x7f0a0677;

  public static final int recent_search_layout = 0x7f0a0678;

  public static final int recent_search_layout_group = 0x7f0a0679;

  public static final int recent_searches = 0x7f0a067a;

  public static final int recent_searches_delete_icon = 0x7f0a067b;

  public static final int recent_searches_flow_negative = 0x7f0a067c;

  public static final int recommend_close = 0x7f0a067d;

  public static final int recommend_list = 0x7f0a067e;

  public static final int recommend_reply_send = 0x7f0a067f;

  public static final int recommend_reply_text = 0x7f0a0680;

  public static final int recommend_title = 0x7f0a0681;

  public static final int recommend_title_layout = 0x7f0a0682;

  public static final int record_group = 0x7f0a0683;

  public static final int record_text = 0x7f0a0684;

  public static final int record_time = 0x7f0a0685;

  public static final int rectangles = 0x7f0a0686;

  public static final int recycleimageview_five = 0x7f0a0687;

  public static final int recycleimageview_four = 0x7f0a0688;

  public static final int recycleimageview_one = 0x7f0a0689;

  public static final int recycleimageview_six = 0x7f0a068a;

  public static final int recycleimageview_three = 0x7f0a068b;

  public static final int recycleimageview_two = 0x7f0a068c;

  public static final int recyclerView = 0x7f0a068d;

  public static final int recycler_layout = 0x7f0a068e;

  public static final int recycler_view_subject = 0x7f0a068f;

  public static final int recyclerview = 0x7f0a0690;

  public static final int refresh = 0x7f0a0691;

  public static final int refreshLayout = 0x7f0a0692;

  public static final int remove_ads = 0x7f0a0693;

  public static final int replace = 0x7f0a0694;

  public static final int replayAdFreeLayout = 0x7f0a0695;

  public static final int replayErrorRetryAgain = 0x7f0a0696;

  public static final int replyAdArrow = 0x7f0a0697;

  public static final int replyAdFreeCount = 0x7f0a0698;

  public static final int replyContent = 0x7f0a0699;

  public static final int replyEdit = 0x7f0a069a;

  public static final int replyEditVip = 0x7f0a069b;

  public static final int replyErrorLayout = 0x7f0a069c;

  public static final int replyLimitText = 0x7f0a069d;

  public static final int replyMore = 0x7f0a069e;

  public static final int replyMoreLayout = 0x7f0a069f;

  public static final int replyText = 0x7f0a06a0;

  public static final int reply_error_text = 0x7f0a06a1;

  public static final int reply_list = 0x7f0a06a2;

  public static final int reply_more = 0x7f0a06a3;

  public static final int reply_retry = 0x7f0a06a4;

  public static final int reply_text = 0x7f0a06a5;

  public static final int report_ad_button = 0x7f0a06a6;

  public static final int report_drawn = 0x7f0a06a7;

  public static final int restart = 0x7f0a06a8;

  public static final int restartCredit = 0x7f0a06a9;

  public static final int result_recyclerview = 0x7f0a06aa;

  public static final int reverse = 0x7f0a06ab;

  public static final int reverseSawtooth = 0x7f0a06ac;

  public static final int rewardExperience = 0x7f0a06ad;

  public static final int rewarded_control_button = 0x7f0a06ae;

  public static final int rewarded_control_view = 0x7f0a06af;

  public static final int rewarded_interstitial_control_button = 0x7f0a06b0;

  public static final int rewarded_interstitial_control_view = 0x7f0a06b1;

  public static final int richTextView = 0x7f0a06b2;

  public static final int right = 0x7f0a06b3;

  public static final int rightToLeft = 0x7f0a06b4;

  public static final int right_button = 0x7f0a06b5;

  public static final int right_icon = 0x7f0a06b6;

  public static final int right_info_unread_dot = 0x7f0a06b7;

  public static final int right_layout = 0x7f0a06b8;

  public static final int right_line = 0x7f0a06b9;

  public static final int right_side = 0x7f0a06ba;

  public static final int riv_header = 0x7f0a06bb;

  public static final int riv_header_vip = 0x7f0a06bc;

  public static final int riv_title_header = 0x7f0a06bd;

  public static final int riv_title_header_foreground = 0x7f0a06be;

  public static final int rl_content = 0x7f0a06bf;

  public static final int root = 0x7f0a06c0;

  public static final int rootLayout = 0x7f0a06c1;

  public static final int root_container = 0x7f0a06c2;

  public static final int root_layout = 0x7f0a06c3;

  public static final int root_view = 0x7f0a06c4;

  public static final int root_view_list = 0x7f0a06c5;

  public static final int rotate_scroll_wheel = 0x7f0a06c6;

  public static final int round = 0x7f0a06c7;

  public static final int roundRecyclingImageView1 = 0x7f0a06c8;

  public static final int roundRecyclingImageView2 = 0x7f0a06c9;

  public static final int roundRecyclingImageView3 = 0x7f0a06ca;

  public static final int roundRecyclingImageView4 = 0x7f0a06cb;

  public static final int round_rect = 0x7f0a06cc;

  public static final int rounded = 0x7f0a06cd;

  public static final int router_content = 0x7f0a06ce;

  public static final int row_index_key = 0x7f0a06cf;

  public static final int rtl = 0x7f0a06d0;

  public static final int rv_ll_row_one = 0x7f0a06d1;

  public static final int rv_ll_row_two = 0x7f0a06d2;

  public static final int save_non_transition_alpha = 0x7f0a06d3;

  public static final int save_overlay_view = 0x7f0a06d4;

  public static final int sawtooth = 0x7f0a06d5;

  public static final int scale = 0x7f0a06d6;

  public static final int scale_scroll_wheel = 0x7f0a06d7;

  public static final int scene_labels = 0x7f0a06d8;

  public static final int screen = 0x7f0a06d9;

  public static final int scroll = 0x7f0a06da;

  public static final int scrollIndicatorDown = 0x7f0a06db;

  public static final int scrollIndicatorUp = 0x7f0a06dc;

  public static final int scrollView = 0x7f0a06dd;

  public static final int scrollView_container = 0x7f0a06de;

  public static final int scroll_container = 0x7f0a06df;

  public static final int scroll_view = 0x7f0a06e0;

  public static final int scrollable = 0x7f0a06e1;

  public static final int searchBar = 0x7f0a06e2;

  public static final int search_badge = 0x7f0a06e3;

  public static final int search_bar = 0x7f0a06e4;

  public static final int search_bar_black = 0x7f0a06e5;

  public static final int search_bar_text_view = 0x7f0a06e6;

  public static final int search_box_bg = 0x7f0a06e7;

  public static final int search_button = 0x7f0a06e8;

  public static final int search_close_btn = 0x7f0a06e9;

  public static final int search_edit_frame = 0x7f0a06ea;

  public static final int search_et_search_text = 0x7f0a06eb;

  public static final int search_go_btn = 0x7f0a06ec;

  public static final int search_header = 0x7f0a06ed;

  public static final int search_ib_clear_text = 0x7f0a06ee;

  public static final int search_ib_left_btn = 0x7f0a06ef;

  public static final int search_ll_search_text_wrapper = 0x7f0a06f0;

  public static final int search_mag_icon = 0x7f0a06f1;

  public static final int search_no_result = 0x7f0a06f2;

  public static final int search_plate = 0x7f0a06f3;

  public static final int search_result_fragment_container = 0x7f0a06f4;

  public static final int search_result_web_loading = 0x7f0a06f5;

  public static final int search_src_text = 0x7f0a06f6;

  public static final int search_tv_search = 0x7f0a06f7;

  public static final int search_view_background = 0x7f0a06f8;

  public static final int search_view_clear_button = 0x7f0a06f9;

  public static final int search_view_content_container = 0x7f0a06fa;

  public static final int search_view_divider = 0x7f0a06fb;

  public static final int search_view_dummy_toolbar = 0x7f0a06fc;

  public static final int search_view_edit_text = 0x7f0a06fd;

  public static final int search_view_header_container = 0x7f0a06fe;

  public static final int search_view_root = 0x7f0a06ff;

  public static final int search_view_scrim = 0x7f0a0700;

  public static final int search_view_search_prefix = 0x7f0a0701;

  public static final int search_view_status_bar_spacer = 0x7f0a0702;

  public static final int search_view_toolbar = 0x7f0a0703;

  public static final int search_view_toolbar_container = 0x7f0a0704;

  public static final int search_voice_btn = 0x7f0a0705;

  public static final int second = 0x7f0a0706;

  public static final int second_title = 0x7f0a0707;

  public static final int select = 0x7f0a0708;

  public static final int select_dialog_listview = 0x7f0a0709;

  public static final int selected = 0x7f0a070a;

  public static final int selected_icon = 0x7f0a070b;

  public static final int selected_line = 0x7f0a070c;

  public static final int selection_type = 0x7f0a070d;

  public static final int set_ai_background_view = 0x7f0a070e;

  public static final int settingsClick = 0x7f0a070f;

  public static final int sheet_layout = 0x7f0a0710;

  public static final int shortcut = 0x7f0a0711;

  public static final int showCustom = 0x7f0a0712;

  public static final int showHome = 0x7f0a0713;

  public static final int showTitle = 0x7f0a0714;

  public static final int show_mrec_button = 0x7f0a0715;

  public static final int show_native_button = 0x7f0a0716;

  public static final int shrink = 0x7f0a0717;

  public static final int sign_in = 0x7f0a0718;

  public static final int sign_in_left = 0x7f0a0719;

  public static final int sign_in_right = 0x7f0a071a;

  public static final int sin = 0x7f0a071b;

  public static final int single_menu_list = 0x7f0a071c;

  public static final int singleline_title_list_style_test1 = 0x7f0a071d;

  public static final int sivClose = 0x7f0a071e;

  public static final int skeleton = 0x7f0a071f;

  public static final int skipCollapsed = 0x7f0a0720;

  public static final int sl_style_center_tv = 0x7f0a0721;

  public static final int sl_style_left_iv = 0x7f0a0722;

  public static final int sl_style_left_tv = 0x7f0a0723;

  public static final int slide = 0x7f0a0724;

  public static final int slide_bottom_view = 0x7f0a0725;

  public static final int slide_gesture = 0x7f0a0726;

  public static final int slide_gesture_contain = 0x7f0a0727;

  public static final int slide_list = 0x7f0a0728;

  public static final int slide_text = 0x7f0a0729;

  public static final int sliding_pane_detail_container = 0x7f0a072a;

  public static final int sliding_pane_layout = 0x7f0a072b;

  public static final int small_img = 0x7f0a072c;

  public static final int small_imgfly = 0x7f0a072d;

  public static final int small_margin_tag = 0x7f0a072e;

  public static final int smart = 0x7f0a072f;

  public static final int smooth = 0x7f0a0730;

  public static final int snackbar_action = 0x7f0a0731;

  public static final int snackbar_text = 0x7f0a0732;

  public static final int snap = 0x7f0a0733;

  public static final int snapMargins = 0x7f0a0734;

  public static final int software = 0x7f0a0735;

  public static final int solid_view = 0x7f0a0736;

  public static final int space = 0x7f0a0737;

  public static final int spacer = 0x7f0a0738;

  public static final int special_effects_controller_view_tag = 0x7f0a0739;

  public static final int spherical_gl_surface_view = 0x7f0a073a;

  public static final int splash_adtage = 0x7f0a073b;

  public static final int splash_advertiser = 0x7f0a073c;

  public static final int splash_btn_cta = 0x7f0a073d;

  public static final int splash_btn_cta_container = 0x7f0a073e;

  public static final int splash_btn_skip = 0x7f0a073f;

  public static final int splash_cta_inner = 0x7f0a0740;

  public static final int splash_footer_bg = 0x7f0a0741;

  public static final int splash_icon = 0x7f0a0742;

  public static final int splash_loading_bg = 0x7f0a0743;

  public static final int splash_loading_image = 0x7f0a0744;

  public static final int splash_media = 0x7f0a0745;

  public static final int splash_options = 0x7f0a0746;

  public static final int splash_slide = 0x7f0a0747;

  public static final int splash_title = 0x7f0a0748;

  public static final int spline = 0x7f0a0749;

  public static final int split_action_bar = 0x7f0a074a;

  public static final int spread = 0x7f0a074b;

  public static final int spread_inside = 0x7f0a074c;

  public static final int square = 0x7f0a074d;

  public static final int src_atop = 0x7f0a074e;

  public static final int src_in = 0x7f0a074f;

  public static final int src_over = 0x7f0a0750;

  public static final int srl_classics_arrow = 0x7f0a0751;

  public static final int srl_classics_center = 0x7f0a0752;

  public static final int srl_classics_progress = 0x7f0a0753;

  public static final int srl_classics_title = 0x7f0a0754;

  public static final int srl_classics_update = 0x7f0a0755;

  public static final int srl_tag = 0x7f0a0756;

  public static final int standard = 0x7f0a0757;

  public static final int starScoreRange = 0x7f0a0758;

  public static final int starScoreRangeLayout = 0x7f0a0759;

  public static final int star_layout = 0x7f0a075a;

  public static final int star_num = 0x7f0a075b;

  public static final int start = 0x7f0a075c;

  public static final int startHorizontal = 0x7f0a075d;

  public static final int startToEnd = 0x7f0a075e;

  public static final int startVertical = 0x7f0a075f;

  public static final int start_bg = 0x7f0a0760;

  public static final int state = 0x7f0a0761;

  public static final int state_aspect_ratio = 0x7f0a0762;

  public static final int state_rotate = 0x7f0a0763;

  public static final int state_scale = 0x7f0a0764;

  public static final int state_view_button = 0x7f0a0765;

  public static final int state_view_img = 0x7f0a0766;

  public static final int state_view_return = 0x7f0a0767;

  public static final int state_view_text = 0x7f0a0768;

  public static final int state_view_title = 0x7f0a0769;

  public static final int state_view_title_layout = 0x7f0a076a;

  public static final int staticLayout = 0x7f0a076b;

  public static final int staticPostLayout = 0x7f0a076c;

  public static final int statusView = 0x7f0a076d;

  public static final int status_bar_holder_view = 0x7f0a076e;

  public static final int status_bar_latest_event_content = 0x7f0a076f;

  public static final int status_bar_placeholder = 0x7f0a0770;

  public static final int status_textview = 0x7f0a0771;

  public static final int status_view = 0x7f0a0772;

  public static final int stop = 0x7f0a0773;

  public static final int stretch = 0x7f0a0774;

  public static final int stroke_view = 0x7f0a0775;

  public static final int stuc_user_publish_content_tv = 0x7f0a0776;

  public static final int stuc_user_publish_ll = 0x7f0a0777;

  public static final int stuc_user_publish_mul_iv = 0x7f0a0778;

  public static final int sub_title = 0x7f0a0779;

  public static final int submenuarrow = 0x7f0a077a;

  public static final int submit_area = 0x7f0a077b;

  public static final int submit_success_container = 0x7f0a077c;

  public static final int supiei_big_image_one = 0x7f0a077d;

  public static final int surface_view = 0x7f0a077e;

  public static final int swapback = 0x7f0a077f;

  public static final int switchBtn = 0x7f0a0780;

  public static final int switchBtn2 = 0x7f0a0781;

  public static final int switch_animation_view = 0x7f0a0782;

  public static final int tabMode = 0x7f0a0783;

  public static final int tab_bar_layout = 0x7f0a0784;

  public static final int tab_bar_line = 0x7f0a0785;

  public static final int tab_item_icon = 0x7f0a0786;

  public static final int tab_item_image = 0x7f0a0787;

  public static final int tab_item_notice_count_tv = 0x7f0a0788;

  public static final int tab_item_notice_dot = 0x7f0a0789;

  public static final int tab_item_notice_new = 0x7f0a078a;

  public static final int tab_item_template_icon = 0x7f0a078b;

  public static final int tab_item_text = 0x7f0a078c;

  public static final int tab_layout = 0x7f0a078d;

  public static final int tab_layout_homepage = 0x7f0a078e;

  public static final int tab_layout_homepage11 = 0x7f0a078f;

  public static final int tab_layout_homepage111 = 0x7f0a0790;

  public static final int tab_layout_homepage2 = 0x7f0a0791;

  public static final int tab_layout_homepage3 = 0x7f0a0792;

  public static final int tab_layout_homepage4 = 0x7f0a0793;

  public static final int tab_more = 0x7f0a0794;

  public static final int tab_root_layout = 0x7f0a0795;

  public static final int tab_test_next = 0x7f0a0796;

  public static final int tab_test_show = 0x7f0a0797;

  public static final int tagTextView1 = 0x7f0a0798;

  public static final int tagTextView2 = 0x7f0a0799;

  public static final int tagTextView3 = 0x7f0a079a;

  public static final int tagTextView4 = 0x7f0a079b;

  public static final int tag_accessibility_actions = 0x7f0a079c;

  public static final int tag_accessibility_clickable_spans = 0x7f0a079d;

  public static final int tag_accessibility_heading = 0x7f0a079e;

  public static final int tag_accessibility_pane_title = 0x7f0a079f;

  public static final int tag_content_right_first_tv = 0x7f0a07a0;

  public static final int tag_iv = 0x7f0a07a1;

  public static final int tag_on_apply_window_listener = 0x7f0a07a2;

  public static final int tag_on_receive_content_listener = 0x7f0a07a3;

  public static final int tag_on_receive_content_mime_types = 0x7f0a07a4;

  public static final int tag_screen_reader_focusable = 0x7f0a07a5;

  public static final int tag_state_description = 0x7f0a07a6;

  public static final int tag_title_left_first_tv = 0x7f0a07a7;

  public static final int tag_title_left_second_tv = 0x7f0a07a8;

  public static final int tag_title_right_first_tv = 0x7f0a07a9;

  public static final int tag_title_right_second_tv = 0x7f0a07aa;

  public static final int tag_transition_group = 0x7f0a07ab;

  public static final int tag_tv = 0x7f0a07ac;

  public static final int tag_unhandled_key_event_manager = 0x7f0a07ad;

  public static final int tag_unhandled_key_listeners = 0x7f0a07ae;

  public static final int tag_window_insets_animation_callback = 0x7f0a07af;

  public static final int taskAnimLayout = 0x7f0a07b0;

  public static final int taskContentLayout = 0x7f0a07b1;

  public static final int taskExitBtn = 0x7f0a07b2;

  public static final int taskFailedAnim = 0x7f0a07b3;

  public static final int taskFailedImg = 0x7f0a07b4;

  public static final int taskFailedLayout = 0x7f0a07b5;

  public static final int taskFailedScore = 0x7f0a07b6;

  public static final int taskFailedScoreLayout = 0x7f0a07b7;

  public static final int taskFailedTitle = 0x7f0a07b8;

  public static final int taskFeedbackFailedDetail = 0x7f0a07b9;

  public static final int taskFeedbackImg = 0x7f0a07ba;

  public static final int taskName = 0x7f0a07bb;

  public static final int taskNextStepBtn = 0x7f0a07bc;

  public static final int taskNextStepLayout = 0x7f0a07bd;

  public static final int taskProgress = 0x7f0a07be;

  public static final int taskScoreAnim = 0x7f0a07bf;

  public static final int taskScores = 0x7f0a07c0;

  public static final int taskStartOne = 0x7f0a07c1;

  public static final int taskStartThree = 0x7f0a07c2;

  public static final int taskStartTwo = 0x7f0a07c3;

  public static final int taskSucAnim = 0x7f0a07c4;

  public static final int taskSucChangeLayout = 0x7f0a07c5;

  public static final int taskSucChangeNum = 0x7f0a07c6;

  public static final int taskSucCharacterBgLayout = 0x7f0a07c7;

  public static final int taskSucImgLayout = 0x7f0a07c8;

  public static final int taskSucLayout = 0x7f0a07c9;

  public static final int taskSucStartLayout = 0x7f0a07ca;

  public static final int taskTarget = 0x7f0a07cb;

  public static final int task_feedback_suc_detail = 0x7f0a07cc;

  public static final int test_left_img = 0x7f0a07cd;

  public static final int test_left_img_ex = 0x7f0a07ce;

  public static final int text = 0x7f0a07cf;

  public static final int text2 = 0x7f0a07d0;

  public static final int textEnd = 0x7f0a07d1;

  public static final int textSpacerNoButtons = 0x7f0a07d2;

  public static final int textSpacerNoTitle = 0x7f0a07d3;

  public static final int textStart = 0x7f0a07d4;

  public static final int textTop = 0x7f0a07d5;

  public static final int textView = 0x7f0a07d6;

  public static final int textWatcher = 0x7f0a07d7;

  public static final int text_countdown = 0x7f0a07d8;

  public static final int text_holder = 0x7f0a07d9;

  public static final int text_input_end_icon = 0x7f0a07da;

  public static final int text_input_error_icon = 0x7f0a07db;

  public static final int text_input_start_icon = 0x7f0a07dc;

  public static final int text_view_crop = 0x7f0a07dd;

  public static final int text_view_rotate = 0x7f0a07de;

  public static final int text_view_scale = 0x7f0a07df;

  public static final int textinput_counter = 0x7f0a07e0;

  public static final int textinput_error = 0x7f0a07e1;

  public static final int textinput_helper_text = 0x7f0a07e2;

  public static final int textinput_placeholder = 0x7f0a07e3;

  public static final int textinput_prefix_text = 0x7f0a07e4;

  public static final int textinput_suffix_text = 0x7f0a07e5;

  public static final int texture_view = 0x7f0a07e6;

  public static final int threeRight = 0x7f0a07e7;

  public static final int time = 0x7f0a07e8;

  public static final int timepicker = 0x7f0a07e9;

  public static final int tipsContent = 0x7f0a07ea;

  public static final int tips_content = 0x7f0a07eb;

  public static final int tips_image_view = 0x7f0a07ec;

  public static final int title = 0x7f0a07ed;

  public static final int titleBackground = 0x7f0a07ee;

  public static final int titleDividerNoCustom = 0x7f0a07ef;

  public static final int titleLayout = 0x7f0a07f0;

  public static final int title_bar = 0x7f0a07f1;

  public static final int title_icon = 0x7f0a07f2;

  public static final int title_layout = 0x7f0a07f3;

  public static final int title_left_btn = 0x7f0a07f4;

  public static final int title_left_view = 0x7f0a07f5;

  public static final int title_line = 0x7f0a07f6;

  public static final int title_name = 0x7f0a07f7;

  public static final int title_progress_layout = 0x7f0a07f8;

  public static final int title_right_btn = 0x7f0a07f9;

  public static final int title_right_progressBar = 0x7f0a07fa;

  public static final int title_right_second_textview = 0x7f0a07fb;

  public static final int title_right_tv = 0x7f0a07fc;

  public static final int title_right_view = 0x7f0a07fd;

  public static final int title_right_view2 = 0x7f0a07fe;

  public static final int title_right_view3 = 0x7f0a07ff;

  public static final int title_right_view3_container = 0x7f0a0800;

  public static final int title_style_left_tv = 0x7f0a0801;

  public static final int title_template = 0x7f0a0802;

  public static final int title_text = 0x7f0a0803;

  public static final int title_vipLabels = 0x7f0a0804;

  public static final int titlebar = 0x7f0a0805;

  public static final int tl_style_first_line_ll = 0x7f0a0806;

  public static final int tl_style_rimg = 0x7f0a0807;

  public static final int tl_style_second_line_ll = 0x7f0a0808;

  public static final int tls_content2_tv = 0x7f0a0809;

  public static final int tls_content_tv = 0x7f0a080a;

  public static final int tls_progress_bar = 0x7f0a080b;

  public static final int tls_title_tv = 0x7f0a080c;

  public static final int toast = 0x7f0a080d;

  public static final int toggle = 0x7f0a080e;

  public static final int toolbar = 0x7f0a080f;

  public static final int toolbar_content = 0x7f0a0810;

  public static final int toolbar_content_layout = 0x7f0a0811;

  public static final int toolbar_title = 0x7f0a0812;

  public static final int top = 0x7f0a0813;

  public static final int topPanel = 0x7f0a0814;

  public static final int topSpaceView = 0x7f0a0815;

  public static final int top_divide = 0x7f0a0816;

  public static final int top_image_label = 0x7f0a0817;

  public static final int top_tv = 0x7f0a0818;

  public static final int touch_outside = 0x7f0a0819;

  public static final int transitionToEnd = 0x7f0a081a;

  public static final int transitionToStart = 0x7f0a081b;

  public static final int transition_current_scene = 0x7f0a081c;

  public static final int transition_layout_save = 0x7f0a081d;

  public static final int transition_position = 0x7f0a081e;

  public static final int transition_scene_layoutid_cache = 0x7f0a081f;

  public static final int transition_transform = 0x7f0a0820;

  public static final int triangle = 0x7f0a0821;

  public static final int trigon = 0x7f0a0822;

  public static final int tt_id_is_video_picture = 0x7f0a0823;

  public static final int tt_id_root_web_view = 0x7f0a0824;

  public static final int tvPage = 0x7f0a0825;

  public static final int tv_ad_copy_link = 0x7f0a0826;

  public static final int tv_ad_info = 0x7f0a0827;

  public static final int tv_age = 0x7f0a0828;

  public static final int tv_apk_routeinfo = 0x7f0a0829;

  public static final int tv_arrow_left_text = 0x7f0a082a;

  public static final int tv_author = 0x7f0a082b;

  public static final int tv_cancel = 0x7f0a082c;

  public static final int tv_comment = 0x7f0a082d;

  public static final int tv_company_name = 0x7f0a082e;

  public static final int tv_cur_local_routeinfo = 0x7f0a082f;

  public static final int tv_cur_route_url = 0x7f0a0830;

  public static final int tv_desc = 0x7f0a0831;

  public static final int tv_desc_below = 0x7f0a0832;

  public static final int tv_download_num = 0x7f0a0833;

  public static final int tv_download_num_desc = 0x7f0a0834;

  public static final int tv_force_updateroute = 0x7f0a0835;

  public static final int tv_gp_info_extra_about = 0x7f0a0836;

  public static final int tv_hybrid_content = 0x7f0a0837;

  public static final int tv_id = 0x7f0a0838;

  public static final int tv_input_word_count = 0x7f0a0839;

  public static final int tv_interaction_type = 0x7f0a083a;

  public static final int tv_language_text = 0x7f0a083b;

  public static final int tv_log = 0x7f0a083c;

  public static final int tv_magazine_list = 0x7f0a083d;

  public static final int tv_name = 0x7f0a083e;

  public static final int tv_opening_tip = 0x7f0a083f;

  public static final int tv_pager_view = 0x7f0a0840;

  public static final int tv_red_num = 0x7f0a0841;

  public static final int tv_slide_view = 0x7f0a0842;

  public static final int tv_start_rate = 0x7f0a0843;

  public static final int tv_tar_data_list = 0x7f0a0844;

  public static final int tv_tar_select_result = 0x7f0a0845;

  public static final int tv_tar_select_submit = 0x7f0a0846;

  public static final int tv_tips = 0x7f0a0847;

  public static final int tv_tips_bg = 0x7f0a0848;

  public static final int tv_title = 0x7f0a0849;

  public static final int tv_title_name = 0x7f0a084a;

  public static final int tv_translate = 0x7f0a084b;

  public static final int tv_unified_background_text = 0x7f0a084c;

  public static final int tv_update_complete = 0x7f0a084d;

  public static final int tv_update_delete_all = 0x7f0a084e;

  public static final int tv_updateroute = 0x7f0a084f;

  public static final int tv_zyb_transform_result = 0x7f0a0850;

  public static final int tv_zyb_transform_submit = 0x7f0a0851;

  public static final int type_pic = 0x7f0a0852;

  public static final int ucrop = 0x7f0a0853;

  public static final int ucrop_frame = 0x7f0a0854;

  public static final int ucrop_photobox = 0x7f0a0855;

  public static final int unbi_notice_content = 0x7f0a0856;

  public static final int unbi_notice_icon = 0x7f0a0857;

  public static final int unbi_notice_operate = 0x7f0a0858;

  public static final int unchecked = 0x7f0a0859;

  public static final int uniform = 0x7f0a085a;

  public static final int unlabeled = 0x7f0a085b;

  public static final int unlockAnim = 0x7f0a085c;

  public static final int unlockBg = 0x7f0a085d;

  public static final int unlockFontAnim = 0x7f0a085e;

  public static final int unlock_border = 0x7f0a085f;

  public static final int unlock_border_layout = 0x7f0a0860;

  public static final int unlock_chat = 0x7f0a0861;

  public static final int unlock_desc = 0x7f0a0862;

  public static final int unlock_img = 0x7f0a0863;

  public static final int unlock_name = 0x7f0a0864;

  public static final int unlock_title = 0x7f0a0865;

  public static final int unlogin_user_subtitle = 0x7f0a0866;

  public static final int unlogin_user_title = 0x7f0a0867;

  public static final int up = 0x7f0a0868;

  public static final int useLogo = 0x7f0a0869;

  public static final int userInfoCloseView = 0x7f0a086a;

  public static final int userLabel = 0x7f0a086b;

  public static final int user_bt_unlogin = 0x7f0a086c;

  public static final int user_create_role_title = 0x7f0a086d;

  public static final int user_grade = 0x7f0a086e;

  public static final int user_head_icon = 0x7f0a086f;

  public static final int user_head_tag_bg = 0x7f0a0870;

  public static final int user_head_tag_rl = 0x7f0a0871;

  public static final int user_head_tag_tv = 0x7f0a0872;

  public static final int user_info_real_content_view = 0x7f0a0873;

  public static final int user_login_back_area = 0x7f0a0874;

  public static final int user_login_bottom_privacy = 0x7f0a0875;

  public static final int user_login_google_area = 0x7f0a0876;

  public static final int user_login_google_area_icon = 0x7f0a0877;

  public static final int user_login_google_area_text = 0x7f0a0878;

  public static final int user_login_input_edit_text = 0x7f0a0879;

  public static final int user_login_real_content = 0x7f0a087a;

  public static final int user_login_talent_area = 0x7f0a087b;

  public static final int user_login_talent_area_text = 0x7f0a087c;

  public static final int user_login_verify_code_input = 0x7f0a087d;

  public static final int user_login_verify_code_time = 0x7f0a087e;

  public static final int user_name = 0x7f0a087f;

  public static final int user_public_time = 0x7f0a0880;

  public static final int user_publish_image_ll = 0x7f0a0881;

  public static final int user_school = 0x7f0a0882;

  public static final int user_vip_icon = 0x7f0a0883;

  public static final int user_xb_icon = 0x7f0a0884;

  public static final int uslv_loading_iv = 0x7f0a0885;

  public static final int util_tips_icon = 0x7f0a0886;

  public static final int util_tips_txt = 0x7f0a0887;

  public static final int uxc_button = 0x7f0a0888;

  public static final int uxc_card = 0x7f0a0889;

  public static final int uxc_card_shade = 0x7f0a088a;

  public static final int uxc_card_tag_ll = 0x7f0a088b;

  public static final int uxc_colors = 0x7f0a088c;

  public static final int uxc_container = 0x7f0a088d;

  public static final int uxc_cursor = 0x7f0a088e;

  public static final int uxc_date = 0x7f0a088f;

  public static final int uxc_dialog = 0x7f0a0890;

  public static final int uxc_empty = 0x7f0a0891;

  public static final int uxc_fillet = 0x7f0a0892;

  public static final int uxc_guide = 0x7f0a0893;

  public static final int uxc_item_collect = 0x7f0a0894;

  public static final int uxc_item_comment = 0x7f0a0895;

  public static final int uxc_item_comment_lly = 0x7f0a0896;

  public static final int uxc_item_like = 0x7f0a0897;

  public static final int uxc_list = 0x7f0a0898;

  public static final int uxc_loading_icon = 0x7f0a0899;

  public static final int uxc_loading_msg_fl = 0x7f0a089a;

  public static final int uxc_lunar = 0x7f0a089b;

  public static final int uxc_menu = 0x7f0a089c;

  public static final int uxc_menu_pop = 0x7f0a089d;

  public static final int uxc_more_menu = 0x7f0a089e;

  public static final int uxc_more_menu1 = 0x7f0a089f;

  public static final int uxc_more_menu2 = 0x7f0a08a0;

  public static final int uxc_more_menu3 = 0x7f0a08a1;

  public static final int uxc_notice = 0x7f0a08a2;

  public static final int uxc_picker = 0x7f0a08a3;

  public static final int uxc_red_dot = 0x7f0a08a4;

  public static final int uxc_region = 0x7f0a08a5;

  public static final int uxc_resource = 0x7f0a08a6;

  public static final int uxc_single_menu = 0x7f0a08a7;

  public static final int uxc_skeleton = 0x7f0a08a8;

  public static final int uxc_spin = 0x7f0a08a9;

  public static final int uxc_tab_bar = 0x7f0a08aa;

  public static final int uxc_tag = 0x7f0a08ab;

  public static final int uxc_text = 0x7f0a08ac;

  public static final int uxc_time = 0x7f0a08ad;

  public static final int uxc_titlebar = 0x7f0a08ae;

  public static final int uxc_toast = 0x7f0a08af;

  public static final int uxc_toast_fl = 0x7f0a08b0;

  public static final int uxc_toast_message = 0x7f0a08b1;

  public static final int uxc_user_publish_bar_fl = 0x7f0a08b2;

  public static final int uxc_user_publish_bar_ll = 0x7f0a08b3;

  public static final int uxc_user_publish_hot_fl = 0x7f0a08b4;

  public static final int uxc_util_tag_bg = 0x7f0a08b5;

  public static final int vertical = 0x7f0a08b6;

  public static final int verticalGuideLine = 0x7f0a08b7;

  public static final int vertical_line = 0x7f0a08b8;

  public static final int vf_indicator = 0x7f0a08b9;

  public static final int videoPlayer = 0x7f0a08ba;

  public static final int video_bg = 0x7f0a08bb;

  public static final int video_decoder_gl_surface_view = 0x7f0a08bc;

  public static final int video_icon = 0x7f0a08bd;

  public static final int video_icon_iv = 0x7f0a08be;

  public static final int video_rl = 0x7f0a08bf;

  public static final int video_time = 0x7f0a08c0;

  public static final int viewFlipper = 0x7f0a08c1;

  public static final int viewPage = 0x7f0a08c2;

  public static final int viewPageChecker = 0x7f0a08c3;

  public static final int view_animator = 0x7f0a08c4;

  public static final int view_heavy_drawable = 0x7f0a08c5;

  public static final int view_offset_helper = 0x7f0a08c6;

  public static final int view_overlay = 0x7f0a08c7;

  public static final int view_pager_indicator_name = 0x7f0a08c8;

  public static final int view_skin_attr_extra_info = 0x7f0a08c9;

  public static final int view_stroke = 0x7f0a08ca;

  public static final int view_tree_lifecycle_owner = 0x7f0a08cb;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a08cc;

  public static final int view_tree_saved_state_registry_owner = 0x7f0a08cd;

  public static final int view_tree_view_model_store_owner = 0x7f0a08ce;

  public static final int view_use_skin = 0x7f0a08cf;

  public static final int vipIcon = 0x7f0a08d0;

  public static final int vipLabels = 0x7f0a08d1;

  public static final int vip_title = 0x7f0a08d2;

  public static final int vip_title_click = 0x7f0a08d3;

  public static final int vip_title_image = 0x7f0a08d4;

  public static final int visible = 0x7f0a08d5;

  public static final int visible_removing_fragment_view_tag = 0x7f0a08d6;

  public static final int voice_group = 0x7f0a08d7;

  public static final int vp_main = 0x7f0a08d8;

  public static final int waveView = 0x7f0a08d9;

  public static final int web_layout_close = 0x7f0a08da;

  public static final int web_layout_loading = 0x7f0a08db;

  public static final int web_layout_title = 0x7f0a08dc;

  public static final int webview_back = 0x7f0a08dd;

  public static final int webview_bottom_bar = 0x7f0a08de;

  public static final int webview_close = 0x7f0a08df;

  public static final int webview_container = 0x7f0a08e0;

  public static final int webview_content_root_layout = 0x7f0a08e1;

  public static final int webview_copy = 0x7f0a08e2;

  public static final int webview_forward = 0x7f0a08e3;

  public static final int webview_host = 0x7f0a08e4;

  public static final int webview_host_layout = 0x7f0a08e5;

  public static final int webview_open = 0x7f0a08e6;

  public static final int webview_page = 0x7f0a08e7;

  public static final int webview_progress_bar = 0x7f0a08e8;

  public static final int webview_refresh = 0x7f0a08e9;

  public static final int webview_root_layout = 0x7f0a08ea;

  public static final int webview_safe = 0x7f0a08eb;

  public static final int webview_title = 0x7f0a08ec;

  public static final int webview_top_action_bar = 0x7f0a08ed;

  public static final int webview_top_bar = 0x7f0a08ee;

  public static final int webview_top_indicator = 0x7f0a08ef;

  public static final int webview_top_middle = 0x7f0a08f0;

  public static final int when_playing = 0x7f0a08f1;

  public static final int wide = 0x7f0a08f2;

  public static final int widget_error_tip_hybridwebview = 0x7f0a08f3;

  public static final int widget_error_tip_load_fail = 0x7f0a08f4;

  public static final int widget_error_tip_loading = 0x7f0a08f5;

  public static final int withText = 0x7f0a08f6;

  public static final int with_icon = 0x7f0a08f7;

  public static final int withinBounds = 0x7f0a08f8;

  public static final int worm = 0x7f0a08f9;

  public static final int wrap = 0x7f0a08fa;

  public static final int wrap_content = 0x7f0a08fb;

  public static final int wrapper_controls = 0x7f0a08fc;

  public static final int wrapper_reset_rotate = 0x7f0a08fd;

  public static final int wrapper_rotate_by_angle = 0x7f0a08fe;

  public static final int wrapper_states = 0x7f0a08ff;

  public static final int year = 0x7f0a0900;

  public static final int zoom = 0x7f0a0901;

  /**
   * This is the last entry, with index 0x0902 = 9 * 256 + 2 = 2306. Indexes run without gaps from
   * 0x0000, so the class holds 2307 IDs. Adding a name in the middle of the sorted order would
   * shift the value of every name after it.
   */
  public static final int zyb_net_img_id = 0x7f0a0902;

  /**
   * The private constructor means no instance can be created. The class exists only to group the
   * constants.
   */
  private R$id() {}
}
