package cc.prinoza.starcrowd;

public final class R {
    private R() {}
    public static final class color {
        private color() {}

        public static final int Loading_APP_BG = 0x7f060000;
        public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;
        public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;
        public static final int abc_btn_colored_borderless_text_material = 0x7f060003;
        public static final int abc_btn_colored_text_material = 0x7f060004;
        public static final int abc_color_highlight_material = 0x7f060005;
        public static final int abc_decor_view_status_guard = 0x7f060006;
        public static final int abc_decor_view_status_guard_light = 0x7f060007;
        public static final int abc_hint_foreground_material_dark = 0x7f060008;
        public static final int abc_hint_foreground_material_light = 0x7f060009;
        public static final int abc_primary_text_disable_only_material_dark = 0x7f06000a;
        public static final int abc_primary_text_disable_only_material_light = 0x7f06000b;
        public static final int abc_primary_text_material_dark = 0x7f06000c;
        public static final int abc_primary_text_material_light = 0x7f06000d;
        public static final int abc_search_url_text = 0x7f06000e;
        public static final int abc_search_url_text_normal = 0x7f06000f;
        public static final int abc_search_url_text_pressed = 0x7f060010;
        public static final int abc_search_url_text_selected = 0x7f060011;
        public static final int abc_secondary_text_material_dark = 0x7f060012;
        public static final int abc_secondary_text_material_light = 0x7f060013;
        public static final int abc_tint_btn_checkable = 0x7f060014;
        public static final int abc_tint_default = 0x7f060015;
        public static final int abc_tint_edittext = 0x7f060016;
        public static final int abc_tint_seek_thumb = 0x7f060017;
        public static final int abc_tint_spinner = 0x7f060018;
        public static final int abc_tint_switch_track = 0x7f060019;
        public static final int accent_material_dark = 0x7f06001a;
        public static final int accent_material_light = 0x7f06001b;
        public static final int al_exo_black_opacity_60 = 0x7f06001c;
        public static final int al_exo_black_opacity_70 = 0x7f06001d;
        public static final int al_exo_bottom_bar_background = 0x7f06001e;
        public static final int al_exo_edit_mode_background_color = 0x7f06001f;
        public static final int al_exo_error_message_background_color = 0x7f060020;
        public static final int al_exo_styled_error_message_background = 0x7f060021;
        public static final int al_exo_white = 0x7f060022;
        public static final int al_exo_white_opacity_70 = 0x7f060023;
        public static final int androidx_core_ripple_material_light = 0x7f060024;
        public static final int androidx_core_secondary_text_default_material_light = 0x7f060025;
        public static final int app_notification_color = 0x7f060026;
        public static final int applovin_sdk_adBadgeTextColor = 0x7f060027;
        public static final int applovin_sdk_adControlbutton_brightBlueColor = 0x7f060028;
        public static final int applovin_sdk_brand_color = 0x7f060029;
        public static final int applovin_sdk_brand_color_dark = 0x7f06002a;
        public static final int applovin_sdk_checkmarkColor = 0x7f06002b;
        public static final int applovin_sdk_ctaButtonColor = 0x7f06002c;
        public static final int applovin_sdk_ctaButtonPressedColor = 0x7f06002d;
        public static final int applovin_sdk_disclosureButtonColor = 0x7f06002e;
        public static final int applovin_sdk_grayColor = 0x7f06002f;
        public static final int applovin_sdk_greenColor = 0x7f060030;
        public static final int applovin_sdk_highlightListItemColor = 0x7f060031;
        public static final int applovin_sdk_highlightTextColor = 0x7f060032;
        public static final int applovin_sdk_listViewBackground = 0x7f060033;
        public static final int applovin_sdk_listViewSectionTextColor = 0x7f060034;
        public static final int applovin_sdk_starColor = 0x7f060035;
        public static final int applovin_sdk_switchThumbColor = 0x7f060036;
        public static final int applovin_sdk_switchTrackDisabledColor = 0x7f060037;
        public static final int applovin_sdk_textColorPrimary = 0x7f060038;
        public static final int applovin_sdk_textColorPrimaryDark = 0x7f060039;
        public static final int applovin_sdk_textColorSecondaryDark = 0x7f06003a;
        public static final int applovin_sdk_warningColor = 0x7f06003b;
        public static final int applovin_sdk_xmarkColor = 0x7f06003c;
        public static final int approach_transparent = 0x7f06003d;
        public static final int background_floating_material_dark = 0x7f06003e;
        public static final int background_floating_material_light = 0x7f06003f;
        public static final int background_material_dark = 0x7f060040;
        public static final int background_material_light = 0x7f060041;
        public static final int badge_bg_color = 0x7f060042;
        public static final int bar_1 = 0x7f060043;
        public static final int bg_01 = 0x7f060044;
        public static final int bg_02 = 0x7f060045;
        public static final int bg_1 = 0x7f060046;
        public static final int bg_10 = 0x7f060047;
        public static final int bg_11 = 0x7f060048;
        public static final int bg_12 = 0x7f060049;
        public static final int bg_13 = 0x7f06004a;
        public static final int bg_14 = 0x7f06004b;
        public static final int bg_2 = 0x7f06004c;
        public static final int bg_3 = 0x7f06004d;
        public static final int bg_4 = 0x7f06004e;
        public static final int bg_5 = 0x7f06004f;
        public static final int bg_6 = 0x7f060050;
        public static final int bg_7 = 0x7f060051;
        public static final int bg_8 = 0x7f060052;
        public static final int bg_9 = 0x7f060053;
        public static final int black = 0x7f060054;
        public static final int bright_foreground_disabled_material_dark = 0x7f060055;
        public static final int bright_foreground_disabled_material_light = 0x7f060056;
        public static final int bright_foreground_inverse_material_dark = 0x7f060057;
        public static final int bright_foreground_inverse_material_light = 0x7f060058;
        public static final int bright_foreground_material_dark = 0x7f060059;
        public static final int bright_foreground_material_light = 0x7f06005a;
        public static final int browser_actions_bg_grey = 0x7f06005b;
        public static final int browser_actions_divider_color = 0x7f06005c;
        public static final int browser_actions_text_color = 0x7f06005d;
        public static final int browser_actions_title_color = 0x7f06005e;
        public static final int bt_1 = 0x7f06005f;
        public static final int bt_10 = 0x7f060060;
        public static final int bt_11 = 0x7f060061;
        public static final int bt_12 = 0x7f060062;
        public static final int bt_13 = 0x7f060063;
        public static final int bt_14 = 0x7f060064;
        public static final int bt_15 = 0x7f060065;
        public static final int bt_16 = 0x7f060066;
        public static final int bt_17 = 0x7f060067;
        public static final int bt_18 = 0x7f060068;
        public static final int bt_19 = 0x7f060069;
        public static final int bt_2 = 0x7f06006a;
        public static final int bt_20 = 0x7f06006b;
        public static final int bt_21 = 0x7f06006c;
        public static final int bt_22 = 0x7f06006d;
        public static final int bt_23 = 0x7f06006e;
        public static final int bt_3 = 0x7f06006f;
        public static final int bt_4 = 0x7f060070;
        public static final int bt_5 = 0x7f060071;
        public static final int bt_6 = 0x7f060072;
        public static final int bt_7 = 0x7f060073;
        public static final int bt_8 = 0x7f060074;
        public static final int bt_9 = 0x7f060075;
        public static final int button_material_dark = 0x7f060076;
        public static final int button_material_light = 0x7f060077;
        public static final int c1_1 = 0x7f060078;
        public static final int c1_2 = 0x7f060079;
        public static final int c1_3 = 0x7f06007a;
        public static final int c1_4 = 0x7f06007b;
        public static final int c1_5 = 0x7f06007c;
        public static final int c1_6 = 0x7f06007d;
        public static final int c1_7 = 0x7f06007e;
        public static final int c1_8 = 0x7f06007f;
        public static final int c2_1 = 0x7f060080;
        public static final int c2_2 = 0x7f060081;
        public static final int c2_3 = 0x7f060082;
        public static final int c2_4 = 0x7f060083;
        public static final int c2_5 = 0x7f060084;
        public static final int c4_1 = 0x7f060085;
        public static final int c4_2 = 0x7f060086;
        public static final int c5_1 = 0x7f060087;
        public static final int c5_2 = 0x7f060088;
        public static final int c6_1 = 0x7f060089;
        public static final int c6_2 = 0x7f06008a;
        public static final int c6_3 = 0x7f06008b;
        public static final int c7_1 = 0x7f06008c;
        public static final int c7_2 = 0x7f06008d;
        public static final int c8_1 = 0x7f06008e;
        public static final int c8_2 = 0x7f06008f;
        public static final int c9_1 = 0x7f060090;
        public static final int c9_2 = 0x7f060091;
        public static final int card_collect = 0x7f060092;
        public static final int cardview_dark_background = 0x7f060093;
        public static final int cardview_light_background = 0x7f060094;
        public static final int cardview_shadow_end_color = 0x7f060095;
        public static final int cardview_shadow_start_color = 0x7f060096;
        public static final int cd_1 = 0x7f060097;
        public static final int cd_2 = 0x7f060098;
        public static final int chat_btn_follow_color_selector = 0x7f060099;
        public static final int chat_btn_record_color_selector = 0x7f06009a;
        public static final int chat_change_text = 0x7f06009b;
        public static final int chat_dialog_background_cancel = 0x7f06009c;
        public static final int chat_dialog_background_text = 0x7f06009d;
        public static final int chat_dialog_more_bg = 0x7f06009e;
        public static final int chat_dialog_more_bot_introduce = 0x7f06009f;
        public static final int chat_dialog_more_bot_name = 0x7f0600a0;
        public static final int chat_dialog_more_num = 0x7f0600a1;
        public static final int chat_dialog_more_num_des = 0x7f0600a2;
        public static final int chat_dialog_more_user = 0x7f0600a3;
        public static final int chat_dialog_share_message = 0x7f0600a4;
        public static final int chat_dialog_share_message_url = 0x7f0600a5;
        public static final int chat_dialog_share_title = 0x7f0600a6;
        public static final int chat_error_text = 0x7f0600a7;
        public static final int chat_footer_bg = 0x7f0600a8;
        public static final int chat_footer_edit_text = 0x7f0600a9;
        public static final int chat_footer_edit_text_hint = 0x7f0600aa;
        public static final int chat_fragment_memory = 0x7f0600ab;
        public static final int chat_fragment_memory_about_me = 0x7f0600ac;
        public static final int chat_fragment_memory_key = 0x7f0600ad;
        public static final int chat_fragment_memory_title = 0x7f0600ae;
        public static final int chat_fragment_memory_value = 0x7f0600af;
        public static final int chat_fragment_memory_value_hint = 0x7f0600b0;
        public static final int chat_get_more_text = 0x7f0600b1;
        public static final int chat_head_author_text = 0x7f0600b2;
        public static final int chat_head_language_text = 0x7f0600b3;
        public static final int chat_head_title_text = 0x7f0600b4;
        public static final int chat_head_title_text_background = 0x7f0600b5;
        public static final int chat_memory_dialog_cancel = 0x7f0600b6;
        public static final int chat_memory_dialog_clear = 0x7f0600b7;
        public static final int chat_memory_dialog_more = 0x7f0600b8;
        public static final int chat_memory_dialog_save = 0x7f0600b9;
        public static final int chat_memory_dialog_text_value = 0x7f0600ba;
        public static final int chat_memory_hint = 0x7f0600bb;
        public static final int chat_memory_text_hint = 0x7f0600bc;
        public static final int chat_message_ai_bg_line = 0x7f0600bd;
        public static final int chat_message_ai_content_hint_text = 0x7f0600be;
        public static final int chat_message_ai_content_text = 0x7f0600bf;
        public static final int chat_message_ai_head_text = 0x7f0600c0;
        public static final int chat_message_author_tips = 0x7f0600c1;
        public static final int chat_message_brief_content_text = 0x7f0600c2;
        public static final int chat_message_copy_tint = 0x7f0600c3;
        public static final int chat_message_edit_count_text = 0x7f0600c4;
        public static final int chat_message_edit_text = 0x7f0600c5;
        public static final int chat_message_edit_text_count = 0x7f0600c6;
        public static final int chat_message_feedback_content_bg = 0x7f0600c7;
        public static final int chat_message_feedback_count_text = 0x7f0600c8;
        public static final int chat_message_feedback_edit_hint_text = 0x7f0600c9;
        public static final int chat_message_feedback_label_default_text = 0x7f0600ca;
        public static final int chat_message_feedback_label_selected_text = 0x7f0600cb;
        public static final int chat_message_feedback_label_title_text = 0x7f0600cc;
        public static final int chat_message_feedback_line = 0x7f0600cd;
        public static final int chat_message_feedback_sub_title_text = 0x7f0600ce;
        public static final int chat_message_feedback_title_text = 0x7f0600cf;
        public static final int chat_message_feedback_word_count = 0x7f0600d0;
        public static final int chat_message_footer_text = 0x7f0600d1;
        public static final int chat_message_me_bg_line = 0x7f0600d2;
        public static final int chat_message_me_content_hint_text = 0x7f0600d3;
        public static final int chat_message_me_content_text = 0x7f0600d4;
        public static final int chat_message_me_content_translate_bg_line = 0x7f0600d5;
        public static final int chat_message_me_content_translate_text = 0x7f0600d6;
        public static final int chat_message_me_content_translate_text_hint = 0x7f0600d7;
        public static final int chat_message_menu_item_text = 0x7f0600d8;
        public static final int chat_message_recommend_item_author_text = 0x7f0600d9;
        public static final int chat_message_recommend_item_chat_numb_text = 0x7f0600da;
        public static final int chat_message_recommend_item_title_text = 0x7f0600db;
        public static final int chat_message_recommend_title_text = 0x7f0600dc;
        public static final int chat_message_text_color_selector = 0x7f0600dd;
        public static final int chat_message_time_line = 0x7f0600de;
        public static final int chat_message_time_text = 0x7f0600df;
        public static final int chat_message_tip_bg = 0x7f0600e0;
        public static final int chat_message_tips_text = 0x7f0600e1;
        public static final int chat_mod_bg = 0x7f0600e2;
        public static final int chat_mod_create_mod = 0x7f0600e3;
        public static final int chat_mod_item_author = 0x7f0600e4;
        public static final int chat_mod_item_content_text = 0x7f0600e5;
        public static final int chat_mod_item_cos_name = 0x7f0600e6;
        public static final int chat_mod_item_empty_text = 0x7f0600e7;
        public static final int chat_mod_item_num = 0x7f0600e8;
        public static final int chat_mod_item_title_title = 0x7f0600e9;
        public static final int chat_mod_item_title_title_label = 0x7f0600ea;
        public static final int chat_mod_item_title_title_line = 0x7f0600eb;
        public static final int chat_mod_name_text = 0x7f0600ec;
        public static final int chat_model_item_save_color_selector = 0x7f0600ed;
        public static final int chat_model_tab_text_color_selector = 0x7f0600ee;
        public static final int chat_more_index_text = 0x7f0600ef;
        public static final int chat_pop_window_drag_flag = 0x7f0600f0;
        public static final int chat_recommend_reply_bg = 0x7f0600f1;
        public static final int chat_recommend_reply_bg_stroke = 0x7f0600f2;
        public static final int chat_recommend_reply_item_text = 0x7f0600f3;
        public static final int chat_set_ai_background_content = 0x7f0600f4;
        public static final int chat_tips_add_cancel = 0x7f0600f5;
        public static final int chat_tips_add_count_text = 0x7f0600f6;
        public static final int chat_tips_add_edit_text = 0x7f0600f7;
        public static final int chat_tips_add_save = 0x7f0600f8;
        public static final int chat_tips_add_title = 0x7f0600f9;
        public static final int chat_tips_delete_cancel = 0x7f0600fa;
        public static final int chat_tips_delete_ok = 0x7f0600fb;
        public static final int chat_tips_delete_pop_bg = 0x7f0600fc;
        public static final int chat_tips_delete_text = 0x7f0600fd;
        public static final int chat_tips_delete_title_text = 0x7f0600fe;
        public static final int chat_tips_panel_bg = 0x7f0600ff;
        public static final int chat_tips_panel_hint_text = 0x7f060100;
        public static final int chat_tips_panel_item_text = 0x7f060101;
        public static final int colorPrimary = 0x7f060102;
        public static final int color_000000_60 = 0x7f060103;
        public static final int color_0E0D12_40 = 0x7f060104;
        public static final int color_0E0D12_75 = 0x7f060105;
        public static final int color_141414 = 0x7f060106;
        public static final int color_141414_80 = 0x7f060107;
        public static final int color_141414_90 = 0x7f060108;
        public static final int color_1A191F = 0x7f060109;
        public static final int color_1A1A1A = 0x7f06010a;
        public static final int color_1D1C26 = 0x7f06010b;
        public static final int color_1D1D26 = 0x7f06010c;
        public static final int color_1F1F1F = 0x7f06010d;
        public static final int color_27262C = 0x7f06010e;
        public static final int color_282633 = 0x7f06010f;
        public static final int color_292929 = 0x7f060110;
        public static final int color_323040 = 0x7f060111;
        public static final int color_37363D = 0x7f060112;
        public static final int color_3C3A4D_30 = 0x7f060113;
        public static final int color_3C3A4D_50 = 0x7f060114;
        public static final int color_4D90FF_60 = 0x7f060115;
        public static final int color_4F6DF8 = 0x7f060116;
        public static final int color_58DBDB = 0x7f060117;
        public static final int color_666666_59 = 0x7f060118;
        public static final int color_666666_95 = 0x7f060119;
        public static final int color_7566FF = 0x7f06011a;
        public static final int color_7566FF_30 = 0x7f06011b;
        public static final int color_7566FF_8 = 0x7f06011c;
        public static final int color_88F2CF = 0x7f06011d;
        public static final int color_999999 = 0x7f06011e;
        public static final int color_999999_40 = 0x7f06011f;
        public static final int color_999999_70 = 0x7f060120;
        public static final int color_9D9EA3 = 0x7f060121;
        public static final int color_C1C6DB = 0x7f060122;
        public static final int color_CCACFF = 0x7f060123;
        public static final int color_CCACFF_30 = 0x7f060124;
        public static final int color_D4D7DB = 0x7f060125;
        public static final int color_D4D7DB_30 = 0x7f060126;
        public static final int color_D4D7DB_50 = 0x7f060127;
        public static final int color_E03C6A = 0x7f060128;
        public static final int color_E33D6A = 0x7f060129;
        public static final int color_E63F6C = 0x7f06012a;
        public static final int color_F29B61 = 0x7f06012b;
        public static final int color_F313AB = 0x7f06012c;
        public static final int color_F5F6FA = 0x7f06012d;
        public static final int color_FA6464 = 0x7f06012e;
        public static final int color_FC5684 = 0x7f06012f;
        public static final int color_FCD27E = 0x7f060130;
        public static final int color_FE92FF = 0x7f060131;
        public static final int color_FF0046 = 0x7f060132;
        public static final int color_FF3899 = 0x7f060133;
        public static final int color_FF4C88 = 0x7f060134;
        public static final int color_FF4D4D = 0x7f060135;
        public static final int color_FF595A = 0x7f060136;
        public static final int color_FF595A_97 = 0x7f060137;
        public static final int color_FF5990 = 0x7f060138;
        public static final int color_FF6666 = 0x7f060139;
        public static final int color_FF917A = 0x7f06013a;
        public static final int color_FF92D5 = 0x7f06013b;
        public static final int color_FFB3A3 = 0x7f06013c;
        public static final int color_FFBF66 = 0x7f06013d;
        public static final int color_FFD9E4 = 0x7f06013e;
        public static final int color_black = 0x7f06013f;
        public static final int color_black_00 = 0x7f060140;
        public static final int color_black_20 = 0x7f060141;
        public static final int color_black_26 = 0x7f060142;
        public static final int color_black_30 = 0x7f060143;
        public static final int color_black_32 = 0x7f060144;
        public static final int color_black_40 = 0x7f060145;
        public static final int color_black_50 = 0x7f060146;
        public static final int color_black_60 = 0x7f060147;
        public static final int color_black_70 = 0x7f060148;
        public static final int color_black_80 = 0x7f060149;
        public static final int color_black_90 = 0x7f06014a;
        public static final int color_main = 0x7f06014b;
        public static final int color_white = 0x7f06014c;
        public static final int color_white_10 = 0x7f06014d;
        public static final int color_white_15 = 0x7f06014e;
        public static final int color_white_20 = 0x7f06014f;
        public static final int color_white_23 = 0x7f060150;
        public static final int color_white_24 = 0x7f060151;
        public static final int color_white_26 = 0x7f060152;
        public static final int color_white_30 = 0x7f060153;
        public static final int color_white_40 = 0x7f060154;
        public static final int color_white_5 = 0x7f060155;
        public static final int color_white_50 = 0x7f060156;
        public static final int color_white_60 = 0x7f060157;
        public static final int color_white_70 = 0x7f060158;
        public static final int color_white_80 = 0x7f060159;
        public static final int color_white_90 = 0x7f06015a;
        public static final int common_activity_background = 0x7f06015b;
        public static final int common_blue_normal = 0x7f06015c;
        public static final int common_blue_pressed = 0x7f06015d;
        public static final int common_border_color = 0x7f06015e;
        public static final int common_brown_normal = 0x7f06015f;
        public static final int common_brown_pressed = 0x7f060160;
        public static final int common_btn_ok_bg_selector = 0x7f060161;
        public static final int common_btn_warning_bg_selector = 0x7f060162;
        public static final int common_button_blue_pressed = 0x7f060163;
        public static final int common_dialog_bg = 0x7f060164;
        public static final int common_dialog_btn_right = 0x7f060165;
        public static final int common_dialog_cancel = 0x7f060166;
        public static final int common_dialog_des = 0x7f060167;
        public static final int common_dialog_des_nodark = 0x7f060168;
        public static final int common_dialog_item_text_selector = 0x7f060169;
        public static final int common_dialog_item_text_selector_nodark = 0x7f06016a;
        public static final int common_dialog_ok_bg_selector = 0x7f06016b;
        public static final int common_dialog_ok_bg_selector_nodark = 0x7f06016c;
        public static final int common_dialog_title = 0x7f06016d;
        public static final int common_dialog_title_nodark = 0x7f06016e;
        public static final int common_dialog_warning_bg_selector = 0x7f06016f;
        public static final int common_dialog_warning_bg_selector_nodark = 0x7f060170;
        public static final int common_divider_line_color = 0x7f060171;
        public static final int common_google_signin_btn_text_dark = 0x7f060172;
        public static final int common_google_signin_btn_text_dark_default = 0x7f060173;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f060174;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f060175;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f060176;
        public static final int common_google_signin_btn_text_light = 0x7f060177;
        public static final int common_google_signin_btn_text_light_default = 0x7f060178;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f060179;
        public static final int common_google_signin_btn_text_light_focused = 0x7f06017a;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f06017b;
        public static final int common_google_signin_btn_tint = 0x7f06017c;
        public static final int common_gray_bg = 0x7f06017d;
        public static final int common_gray_level_1 = 0x7f06017e;
        public static final int common_gray_level_2 = 0x7f06017f;
        public static final int common_gray_level_3 = 0x7f060180;
        public static final int common_gray_level_4 = 0x7f060181;
        public static final int common_gray_line = 0x7f060182;
        public static final int common_gray_normal = 0x7f060183;
        public static final int common_green_normal = 0x7f060184;
        public static final int common_light_blue_not_enabled = 0x7f060185;
        public static final int common_orange_normal = 0x7f060186;
        public static final int common_orange_pressed = 0x7f060187;
        public static final int common_red_normal = 0x7f060188;
        public static final int common_text_color_desc = 0x7f060189;
        public static final int common_text_color_normal = 0x7f06018a;
        public static final int common_text_color_title = 0x7f06018b;
        public static final int common_ui_black_text_default_color = 0x7f06018c;
        public static final int common_ui_black_text_enabled_color = 0x7f06018d;
        public static final int common_ui_black_text_pressed_color = 0x7f06018e;
        public static final int common_ui_blue_text_default_color = 0x7f06018f;
        public static final int common_ui_blue_text_enabled_color = 0x7f060190;
        public static final int common_ui_blue_text_pressed_color = 0x7f060191;
        public static final int common_ui_color_sel_blue_white = 0x7f060192;
        public static final int common_ui_dialog_button_end_color = 0x7f060193;
        public static final int common_ui_dialog_button_start_color = 0x7f060194;
        public static final int common_ui_dialog_edit_text_color = 0x7f060195;
        public static final int common_ui_dialog_share_view_bg = 0x7f060196;
        public static final int common_ui_dialog_share_view_text_bg = 0x7f060197;
        public static final int common_ui_drawable_tint_color = 0x7f060198;
        public static final int common_ui_icon_default_color = 0x7f060199;
        public static final int common_ui_icon_enabled_color = 0x7f06019a;
        public static final int common_ui_icon_pressed_color = 0x7f06019b;
        public static final int common_ui_search_hint_color = 0x7f06019c;
        public static final int common_ui_search_template_selector = 0x7f06019d;
        public static final int common_ui_search_template_text_blue_selector = 0x7f06019e;
        public static final int common_ui_search_text_color = 0x7f06019f;
        public static final int common_ui_titlebar_bg_color = 0x7f0601a0;
        public static final int common_ui_titlebar_botton_line_color = 0x7f0601a1;
        public static final int common_ui_titlebar_icon_template_selector = 0x7f0601a2;
        public static final int common_ui_titlebar_icon_white_template_selector = 0x7f0601a3;
        public static final int common_ui_titlebar_layout_text_color = 0x7f0601a4;
        public static final int common_ui_titlebar_status_color = 0x7f0601a5;
        public static final int common_ui_titlebar_text_black_template_selector = 0x7f0601a6;
        public static final int common_ui_titlebar_text_blue_template_selector = 0x7f0601a7;
        public static final int common_ui_titlebar_text_white_template_selector = 0x7f0601a8;
        public static final int common_ui_white_text_pressed_color = 0x7f0601a9;
        public static final int creator_vip_text_name_background = 0x7f0601aa;
        public static final int design_bottom_navigation_shadow_color = 0x7f0601ab;
        public static final int design_box_stroke_color = 0x7f0601ac;
        public static final int design_dark_default_color_background = 0x7f0601ad;
        public static final int design_dark_default_color_error = 0x7f0601ae;
        public static final int design_dark_default_color_on_background = 0x7f0601af;
        public static final int design_dark_default_color_on_error = 0x7f0601b0;
        public static final int design_dark_default_color_on_primary = 0x7f0601b1;
        public static final int design_dark_default_color_on_secondary = 0x7f0601b2;
        public static final int design_dark_default_color_on_surface = 0x7f0601b3;
        public static final int design_dark_default_color_primary = 0x7f0601b4;
        public static final int design_dark_default_color_primary_dark = 0x7f0601b5;
        public static final int design_dark_default_color_primary_variant = 0x7f0601b6;
        public static final int design_dark_default_color_secondary = 0x7f0601b7;
        public static final int design_dark_default_color_secondary_variant = 0x7f0601b8;
        public static final int design_dark_default_color_surface = 0x7f0601b9;
        public static final int design_default_color_background = 0x7f0601ba;
        public static final int design_default_color_error = 0x7f0601bb;
        public static final int design_default_color_on_background = 0x7f0601bc;
        public static final int design_default_color_on_error = 0x7f0601bd;
        public static final int design_default_color_on_primary = 0x7f0601be;
        public static final int design_default_color_on_secondary = 0x7f0601bf;
        public static final int design_default_color_on_surface = 0x7f0601c0;
        public static final int design_default_color_primary = 0x7f0601c1;
        public static final int design_default_color_primary_dark = 0x7f0601c2;
        public static final int design_default_color_primary_variant = 0x7f0601c3;
        public static final int design_default_color_secondary = 0x7f0601c4;
        public static final int design_default_color_secondary_variant = 0x7f0601c5;
        public static final int design_default_color_surface = 0x7f0601c6;
        public static final int design_error = 0x7f0601c7;
        public static final int design_fab_shadow_end_color = 0x7f0601c8;
        public static final int design_fab_shadow_mid_color = 0x7f0601c9;
        public static final int design_fab_shadow_start_color = 0x7f0601ca;
        public static final int design_fab_stroke_end_inner_color = 0x7f0601cb;
        public static final int design_fab_stroke_end_outer_color = 0x7f0601cc;
        public static final int design_fab_stroke_top_inner_color = 0x7f0601cd;
        public static final int design_fab_stroke_top_outer_color = 0x7f0601ce;
        public static final int design_icon_tint = 0x7f0601cf;
        public static final int design_snackbar_background_color = 0x7f0601d0;
        public static final int dim_foreground_disabled_material_dark = 0x7f0601d1;
        public static final int dim_foreground_disabled_material_light = 0x7f0601d2;
        public static final int dim_foreground_material_dark = 0x7f0601d3;
        public static final int dim_foreground_material_light = 0x7f0601d4;
        public static final int divider_color = 0x7f0601d5;
        public static final int error_color_material_dark = 0x7f0601d6;
        public static final int error_color_material_light = 0x7f0601d7;
        public static final int eye_1 = 0x7f0601d8;
        public static final int eye_2 = 0x7f0601d9;
        public static final int eye_3 = 0x7f0601da;
        public static final int eye_4 = 0x7f0601db;
        public static final int eye_5 = 0x7f0601dc;
        public static final int eye_6 = 0x7f0601dd;
        public static final int eye_7 = 0x7f0601de;
        public static final int eye_8 = 0x7f0601df;
        public static final int f_1 = 0x7f0601e0;
        public static final int f_10 = 0x7f0601e1;
        public static final int f_2 = 0x7f0601e2;
        public static final int f_3 = 0x7f0601e3;
        public static final int f_4 = 0x7f0601e4;
        public static final int f_5 = 0x7f0601e5;
        public static final int f_6 = 0x7f0601e6;
        public static final int f_7 = 0x7f0601e7;
        public static final int f_8 = 0x7f0601e8;
        public static final int f_9 = 0x7f0601e9;
        public static final int fe_bg = 0x7f0601ea;
        public static final int foreground_material_dark = 0x7f0601eb;
        public static final int foreground_material_light = 0x7f0601ec;
        public static final int highlighted_text_material_dark = 0x7f0601ed;
        public static final int highlighted_text_material_light = 0x7f0601ee;
        public static final int home_native_tab_more_item_text_selector = 0x7f0601ef;
        public static final int home_native_tab_text_color_selector = 0x7f0601f0;
        public static final int ia_blank_background = 0x7f0601f1;
        public static final int ia_close_rewarded_button_background_color = 0x7f0601f2;
        public static final int ia_close_rewarded_button_color = 0x7f0601f3;
        public static final int ia_close_rewarded_dialog_background = 0x7f0601f4;
        public static final int ia_close_rewarded_sub_title_color = 0x7f0601f5;
        public static final int ia_close_rewarded_title_color = 0x7f0601f6;
        public static final int ia_endcard_background = 0x7f0601f7;
        public static final int ia_endcard_gray = 0x7f0601f8;
        public static final int ia_fullscreen_background = 0x7f0601f9;
        public static final int ia_fyber_accent = 0x7f0601fa;
        public static final int ia_fyber_identifier_bg_color = 0x7f0601fb;
        public static final int ia_fyber_white = 0x7f0601fc;
        public static final int ia_mraid_expanded_dimmed_bk = 0x7f0601fd;
        public static final int ia_overlay_bg_color = 0x7f0601fe;
        public static final int ia_overlay_stroke_color = 0x7f0601ff;
        public static final int ia_transparent_background = 0x7f060200;
        public static final int ia_video_background_color = 0x7f060201;
        public static final int ia_video_overlay_stroke = 0x7f060202;
        public static final int ia_video_overlay_text = 0x7f060203;
        public static final int ia_video_overlay_text_background = 0x7f060204;
        public static final int ia_video_overlay_text_background_pressed = 0x7f060205;
        public static final int ia_video_overlay_text_shadow = 0x7f060206;
        public static final int ia_video_progressbar = 0x7f060207;
        public static final int ia_video_progressbar_background = 0x7f060208;
        public static final int ia_video_progressbar_green = 0x7f060209;
        public static final int ia_video_transparent_overlay = 0x7f06020a;
        public static final int index_home_tab_text_color_selector = 0x7f06020b;
        public static final int line_1 = 0x7f06020c;
        public static final int line_2 = 0x7f06020d;
        public static final int line_3 = 0x7f06020e;
        public static final int line_4 = 0x7f06020f;
        public static final int line_5 = 0x7f060210;
        public static final int line_6 = 0x7f060211;
        public static final int line_7 = 0x7f060212;
        public static final int line_8 = 0x7f060213;
        public static final int list_c1_2 = 0x7f060214;
        public static final int list_c1_3 = 0x7f060215;
        public static final int list_c1_4 = 0x7f060216;
        public static final int list_c1_5 = 0x7f060217;
        public static final int m3_appbar_overlay_color = 0x7f060218;
        public static final int m3_assist_chip_icon_tint_color = 0x7f060219;
        public static final int m3_assist_chip_stroke_color = 0x7f06021a;
        public static final int m3_button_background_color_selector = 0x7f06021b;
        public static final int m3_button_foreground_color_selector = 0x7f06021c;
        public static final int m3_button_outline_color_selector = 0x7f06021d;
        public static final int m3_button_ripple_color = 0x7f06021e;
        public static final int m3_button_ripple_color_selector = 0x7f06021f;
        public static final int m3_calendar_item_disabled_text = 0x7f060220;
        public static final int m3_calendar_item_stroke_color = 0x7f060221;
        public static final int m3_card_foreground_color = 0x7f060222;
        public static final int m3_card_ripple_color = 0x7f060223;
        public static final int m3_card_stroke_color = 0x7f060224;
        public static final int m3_checkbox_button_icon_tint = 0x7f060225;
        public static final int m3_checkbox_button_tint = 0x7f060226;
        public static final int m3_chip_assist_text_color = 0x7f060227;
        public static final int m3_chip_background_color = 0x7f060228;
        public static final int m3_chip_ripple_color = 0x7f060229;
        public static final int m3_chip_stroke_color = 0x7f06022a;
        public static final int m3_chip_text_color = 0x7f06022b;
        public static final int m3_dark_default_color_primary_text = 0x7f06022c;
        public static final int m3_dark_default_color_secondary_text = 0x7f06022d;
        public static final int m3_dark_highlighted_text = 0x7f06022e;
        public static final int m3_dark_hint_foreground = 0x7f06022f;
        public static final int m3_dark_primary_text_disable_only = 0x7f060230;
        public static final int m3_default_color_primary_text = 0x7f060231;
        public static final int m3_default_color_secondary_text = 0x7f060232;
        public static final int m3_dynamic_dark_default_color_primary_text = 0x7f060233;
        public static final int m3_dynamic_dark_default_color_secondary_text = 0x7f060234;
        public static final int m3_dynamic_dark_highlighted_text = 0x7f060235;
        public static final int m3_dynamic_dark_hint_foreground = 0x7f060236;
        public static final int m3_dynamic_dark_primary_text_disable_only = 0x7f060237;
        public static final int m3_dynamic_default_color_primary_text = 0x7f060238;
        public static final int m3_dynamic_default_color_secondary_text = 0x7f060239;
        public static final int m3_dynamic_highlighted_text = 0x7f06023a;
        public static final int m3_dynamic_hint_foreground = 0x7f06023b;
        public static final int m3_dynamic_primary_text_disable_only = 0x7f06023c;
        public static final int m3_efab_ripple_color_selector = 0x7f06023d;
        public static final int m3_elevated_chip_background_color = 0x7f06023e;
        public static final int m3_fab_efab_background_color_selector = 0x7f06023f;
        public static final int m3_fab_efab_foreground_color_selector = 0x7f060240;
        public static final int m3_fab_ripple_color_selector = 0x7f060241;
        public static final int m3_filled_icon_button_container_color_selector = 0x7f060242;
        public static final int m3_highlighted_text = 0x7f060243;
        public static final int m3_hint_foreground = 0x7f060244;
        public static final int m3_icon_button_icon_color_selector = 0x7f060245;
        public static final int m3_navigation_bar_item_with_indicator_icon_tint = 0x7f060246;
        public static final int m3_navigation_bar_item_with_indicator_label_tint = 0x7f060247;
        public static final int m3_navigation_bar_ripple_color_selector = 0x7f060248;
        public static final int m3_navigation_item_background_color = 0x7f060249;
        public static final int m3_navigation_item_icon_tint = 0x7f06024a;
        public static final int m3_navigation_item_ripple_color = 0x7f06024b;
        public static final int m3_navigation_item_text_color = 0x7f06024c;
        public static final int m3_popupmenu_overlay_color = 0x7f06024d;
        public static final int m3_primary_text_disable_only = 0x7f06024e;
        public static final int m3_radiobutton_button_tint = 0x7f06024f;
        public static final int m3_radiobutton_ripple_tint = 0x7f060250;
        public static final int m3_ref_palette_black = 0x7f060251;
        public static final int m3_ref_palette_dynamic_neutral0 = 0x7f060252;
        public static final int m3_ref_palette_dynamic_neutral10 = 0x7f060253;
        public static final int m3_ref_palette_dynamic_neutral100 = 0x7f060254;
        public static final int m3_ref_palette_dynamic_neutral20 = 0x7f060255;
        public static final int m3_ref_palette_dynamic_neutral30 = 0x7f060256;
        public static final int m3_ref_palette_dynamic_neutral40 = 0x7f060257;
        public static final int m3_ref_palette_dynamic_neutral50 = 0x7f060258;
        public static final int m3_ref_palette_dynamic_neutral60 = 0x7f060259;
        public static final int m3_ref_palette_dynamic_neutral70 = 0x7f06025a;
        public static final int m3_ref_palette_dynamic_neutral80 = 0x7f06025b;
        public static final int m3_ref_palette_dynamic_neutral90 = 0x7f06025c;
        public static final int m3_ref_palette_dynamic_neutral95 = 0x7f06025d;
        public static final int m3_ref_palette_dynamic_neutral99 = 0x7f06025e;
        public static final int m3_ref_palette_dynamic_neutral_variant0 = 0x7f06025f;
        public static final int m3_ref_palette_dynamic_neutral_variant10 = 0x7f060260;
        public static final int m3_ref_palette_dynamic_neutral_variant100 = 0x7f060261;
        public static final int m3_ref_palette_dynamic_neutral_variant20 = 0x7f060262;
        public static final int m3_ref_palette_dynamic_neutral_variant30 = 0x7f060263;
        public static final int m3_ref_palette_dynamic_neutral_variant40 = 0x7f060264;
        public static final int m3_ref_palette_dynamic_neutral_variant50 = 0x7f060265;
        public static final int m3_ref_palette_dynamic_neutral_variant60 = 0x7f060266;
        public static final int m3_ref_palette_dynamic_neutral_variant70 = 0x7f060267;
        public static final int m3_ref_palette_dynamic_neutral_variant80 = 0x7f060268;
        public static final int m3_ref_palette_dynamic_neutral_variant90 = 0x7f060269;
        public static final int m3_ref_palette_dynamic_neutral_variant95 = 0x7f06026a;
        public static final int m3_ref_palette_dynamic_neutral_variant99 = 0x7f06026b;
        public static final int m3_ref_palette_dynamic_primary0 = 0x7f06026c;
        public static final int m3_ref_palette_dynamic_primary10 = 0x7f06026d;
        public static final int m3_ref_palette_dynamic_primary100 = 0x7f06026e;
        public static final int m3_ref_palette_dynamic_primary20 = 0x7f06026f;
        public static final int m3_ref_palette_dynamic_primary30 = 0x7f060270;
        public static final int m3_ref_palette_dynamic_primary40 = 0x7f060271;
        public static final int m3_ref_palette_dynamic_primary50 = 0x7f060272;
        public static final int m3_ref_palette_dynamic_primary60 = 0x7f060273;
        public static final int m3_ref_palette_dynamic_primary70 = 0x7f060274;
        public static final int m3_ref_palette_dynamic_primary80 = 0x7f060275;
        public static final int m3_ref_palette_dynamic_primary90 = 0x7f060276;
        public static final int m3_ref_palette_dynamic_primary95 = 0x7f060277;
        public static final int m3_ref_palette_dynamic_primary99 = 0x7f060278;
        public static final int m3_ref_palette_dynamic_secondary0 = 0x7f060279;
        public static final int m3_ref_palette_dynamic_secondary10 = 0x7f06027a;
        public static final int m3_ref_palette_dynamic_secondary100 = 0x7f06027b;
        public static final int m3_ref_palette_dynamic_secondary20 = 0x7f06027c;
        public static final int m3_ref_palette_dynamic_secondary30 = 0x7f06027d;
        public static final int m3_ref_palette_dynamic_secondary40 = 0x7f06027e;
        public static final int m3_ref_palette_dynamic_secondary50 = 0x7f06027f;
        public static final int m3_ref_palette_dynamic_secondary60 = 0x7f060280;
        public static final int m3_ref_palette_dynamic_secondary70 = 0x7f060281;
        public static final int m3_ref_palette_dynamic_secondary80 = 0x7f060282;
        public static final int m3_ref_palette_dynamic_secondary90 = 0x7f060283;
        public static final int m3_ref_palette_dynamic_secondary95 = 0x7f060284;
        public static final int m3_ref_palette_dynamic_secondary99 = 0x7f060285;
        public static final int m3_ref_palette_dynamic_tertiary0 = 0x7f060286;
        public static final int m3_ref_palette_dynamic_tertiary10 = 0x7f060287;
        public static final int m3_ref_palette_dynamic_tertiary100 = 0x7f060288;
        public static final int m3_ref_palette_dynamic_tertiary20 = 0x7f060289;
        public static final int m3_ref_palette_dynamic_tertiary30 = 0x7f06028a;
        public static final int m3_ref_palette_dynamic_tertiary40 = 0x7f06028b;
        public static final int m3_ref_palette_dynamic_tertiary50 = 0x7f06028c;
        public static final int m3_ref_palette_dynamic_tertiary60 = 0x7f06028d;
        public static final int m3_ref_palette_dynamic_tertiary70 = 0x7f06028e;
        public static final int m3_ref_palette_dynamic_tertiary80 = 0x7f06028f;
        public static final int m3_ref_palette_dynamic_tertiary90 = 0x7f060290;
        public static final int m3_ref_palette_dynamic_tertiary95 = 0x7f060291;
        public static final int m3_ref_palette_dynamic_tertiary99 = 0x7f060292;
        public static final int m3_ref_palette_error0 = 0x7f060293;
        public static final int m3_ref_palette_error10 = 0x7f060294;
        public static final int m3_ref_palette_error100 = 0x7f060295;
        public static final int m3_ref_palette_error20 = 0x7f060296;
        public static final int m3_ref_palette_error30 = 0x7f060297;
        public static final int m3_ref_palette_error40 = 0x7f060298;
        public static final int m3_ref_palette_error50 = 0x7f060299;
        public static final int m3_ref_palette_error60 = 0x7f06029a;
        public static final int m3_ref_palette_error70 = 0x7f06029b;
        public static final int m3_ref_palette_error80 = 0x7f06029c;
        public static final int m3_ref_palette_error90 = 0x7f06029d;
        public static final int m3_ref_palette_error95 = 0x7f06029e;
        public static final int m3_ref_palette_error99 = 0x7f06029f;
        public static final int m3_ref_palette_neutral0 = 0x7f0602a0;
        public static final int m3_ref_palette_neutral10 = 0x7f0602a1;
        public static final int m3_ref_palette_neutral100 = 0x7f0602a2;
        public static final int m3_ref_palette_neutral20 = 0x7f0602a3;
        public static final int m3_ref_palette_neutral30 = 0x7f0602a4;
        public static final int m3_ref_palette_neutral40 = 0x7f0602a5;
        public static final int m3_ref_palette_neutral50 = 0x7f0602a6;
        public static final int m3_ref_palette_neutral60 = 0x7f0602a7;
        public static final int m3_ref_palette_neutral70 = 0x7f0602a8;
        public static final int m3_ref_palette_neutral80 = 0x7f0602a9;
        public static final int m3_ref_palette_neutral90 = 0x7f0602aa;
        public static final int m3_ref_palette_neutral95 = 0x7f0602ab;
        public static final int m3_ref_palette_neutral99 = 0x7f0602ac;
        public static final int m3_ref_palette_neutral_variant0 = 0x7f0602ad;
        public static final int m3_ref_palette_neutral_variant10 = 0x7f0602ae;
        public static final int m3_ref_palette_neutral_variant100 = 0x7f0602af;
        public static final int m3_ref_palette_neutral_variant20 = 0x7f0602b0;
        public static final int m3_ref_palette_neutral_variant30 = 0x7f0602b1;
        public static final int m3_ref_palette_neutral_variant40 = 0x7f0602b2;
        public static final int m3_ref_palette_neutral_variant50 = 0x7f0602b3;
        public static final int m3_ref_palette_neutral_variant60 = 0x7f0602b4;
        public static final int m3_ref_palette_neutral_variant70 = 0x7f0602b5;
        public static final int m3_ref_palette_neutral_variant80 = 0x7f0602b6;
        public static final int m3_ref_palette_neutral_variant90 = 0x7f0602b7;
        public static final int m3_ref_palette_neutral_variant95 = 0x7f0602b8;
        public static final int m3_ref_palette_neutral_variant99 = 0x7f0602b9;
        public static final int m3_ref_palette_primary0 = 0x7f0602ba;
        public static final int m3_ref_palette_primary10 = 0x7f0602bb;
        public static final int m3_ref_palette_primary100 = 0x7f0602bc;
        public static final int m3_ref_palette_primary20 = 0x7f0602bd;
        public static final int m3_ref_palette_primary30 = 0x7f0602be;
        public static final int m3_ref_palette_primary40 = 0x7f0602bf;
        public static final int m3_ref_palette_primary50 = 0x7f0602c0;
        public static final int m3_ref_palette_primary60 = 0x7f0602c1;
        public static final int m3_ref_palette_primary70 = 0x7f0602c2;
        public static final int m3_ref_palette_primary80 = 0x7f0602c3;
        public static final int m3_ref_palette_primary90 = 0x7f0602c4;
        public static final int m3_ref_palette_primary95 = 0x7f0602c5;
        public static final int m3_ref_palette_primary99 = 0x7f0602c6;
        public static final int m3_ref_palette_secondary0 = 0x7f0602c7;
        public static final int m3_ref_palette_secondary10 = 0x7f0602c8;
        public static final int m3_ref_palette_secondary100 = 0x7f0602c9;
        public static final int m3_ref_palette_secondary20 = 0x7f0602ca;
        public static final int m3_ref_palette_secondary30 = 0x7f0602cb;
        public static final int m3_ref_palette_secondary40 = 0x7f0602cc;
        public static final int m3_ref_palette_secondary50 = 0x7f0602cd;
        public static final int m3_ref_palette_secondary60 = 0x7f0602ce;
        public static final int m3_ref_palette_secondary70 = 0x7f0602cf;
        public static final int m3_ref_palette_secondary80 = 0x7f0602d0;
        public static final int m3_ref_palette_secondary90 = 0x7f0602d1;
        public static final int m3_ref_palette_secondary95 = 0x7f0602d2;
        public static final int m3_ref_palette_secondary99 = 0x7f0602d3;
        public static final int m3_ref_palette_tertiary0 = 0x7f0602d4;
        public static final int m3_ref_palette_tertiary10 = 0x7f0602d5;
        public static final int m3_ref_palette_tertiary100 = 0x7f0602d6;
        public static final int m3_ref_palette_tertiary20 = 0x7f0602d7;
        public static final int m3_ref_palette_tertiary30 = 0x7f0602d8;
        public static final int m3_ref_palette_tertiary40 = 0x7f0602d9;
        public static final int m3_ref_palette_tertiary50 = 0x7f0602da;
        public static final int m3_ref_palette_tertiary60 = 0x7f0602db;
        public static final int m3_ref_palette_tertiary70 = 0x7f0602dc;
        public static final int m3_ref_palette_tertiary80 = 0x7f0602dd;
        public static final int m3_ref_palette_tertiary90 = 0x7f0602de;
        public static final int m3_ref_palette_tertiary95 = 0x7f0602df;
        public static final int m3_ref_palette_tertiary99 = 0x7f0602e0;
        public static final int m3_ref_palette_white = 0x7f0602e1;
        public static final int m3_selection_control_ripple_color_selector = 0x7f0602e2;
        public static final int m3_simple_item_ripple_color = 0x7f0602e3;
        public static final int m3_slider_active_track_color = 0x7f0602e4;
        public static final int m3_slider_halo_color = 0x7f0602e5;
        public static final int m3_slider_inactive_track_color = 0x7f0602e6;
        public static final int m3_slider_thumb_color = 0x7f0602e7;
        public static final int m3_switch_thumb_tint = 0x7f0602e8;
        public static final int m3_switch_track_tint = 0x7f0602e9;
        public static final int m3_sys_color_dark_background = 0x7f0602ea;
        public static final int m3_sys_color_dark_error = 0x7f0602eb;
        public static final int m3_sys_color_dark_error_container = 0x7f0602ec;
        public static final int m3_sys_color_dark_inverse_on_surface = 0x7f0602ed;
        public static final int m3_sys_color_dark_inverse_primary = 0x7f0602ee;
        public static final int m3_sys_color_dark_inverse_surface = 0x7f0602ef;
        public static final int m3_sys_color_dark_on_background = 0x7f0602f0;
        public static final int m3_sys_color_dark_on_error = 0x7f0602f1;
        public static final int m3_sys_color_dark_on_error_container = 0x7f0602f2;
        public static final int m3_sys_color_dark_on_primary = 0x7f0602f3;
        public static final int m3_sys_color_dark_on_primary_container = 0x7f0602f4;
        public static final int m3_sys_color_dark_on_secondary = 0x7f0602f5;
        public static final int m3_sys_color_dark_on_secondary_container = 0x7f0602f6;
        public static final int m3_sys_color_dark_on_surface = 0x7f0602f7;
        public static final int m3_sys_color_dark_on_surface_variant = 0x7f0602f8;
        public static final int m3_sys_color_dark_on_tertiary = 0x7f0602f9;
        public static final int m3_sys_color_dark_on_tertiary_container = 0x7f0602fa;
        public static final int m3_sys_color_dark_outline = 0x7f0602fb;
        public static final int m3_sys_color_dark_outline_variant = 0x7f0602fc;
        public static final int m3_sys_color_dark_primary = 0x7f0602fd;
        public static final int m3_sys_color_dark_primary_container = 0x7f0602fe;
        public static final int m3_sys_color_dark_secondary = 0x7f0602ff;
        public static final int m3_sys_color_dark_secondary_container = 0x7f060300;
        public static final int m3_sys_color_dark_surface = 0x7f060301;
        public static final int m3_sys_color_dark_surface_variant = 0x7f060302;
        public static final int m3_sys_color_dark_tertiary = 0x7f060303;
        public static final int m3_sys_color_dark_tertiary_container = 0x7f060304;
        public static final int m3_sys_color_dynamic_dark_background = 0x7f060305;
        public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 0x7f060306;
        public static final int m3_sys_color_dynamic_dark_inverse_primary = 0x7f060307;
        public static final int m3_sys_color_dynamic_dark_inverse_surface = 0x7f060308;
        public static final int m3_sys_color_dynamic_dark_on_background = 0x7f060309;
        public static final int m3_sys_color_dynamic_dark_on_primary = 0x7f06030a;
        public static final int m3_sys_color_dynamic_dark_on_primary_container = 0x7f06030b;
        public static final int m3_sys_color_dynamic_dark_on_secondary = 0x7f06030c;
        public static final int m3_sys_color_dynamic_dark_on_secondary_container = 0x7f06030d;
        public static final int m3_sys_color_dynamic_dark_on_surface = 0x7f06030e;
        public static final int m3_sys_color_dynamic_dark_on_surface_variant = 0x7f06030f;
        public static final int m3_sys_color_dynamic_dark_on_tertiary = 0x7f060310;
        public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 0x7f060311;
        public static final int m3_sys_color_dynamic_dark_outline = 0x7f060312;
        public static final int m3_sys_color_dynamic_dark_outline_variant = 0x7f060313;
        public static final int m3_sys_color_dynamic_dark_primary = 0x7f060314;
        public static final int m3_sys_color_dynamic_dark_primary_container = 0x7f060315;
        public static final int m3_sys_color_dynamic_dark_secondary = 0x7f060316;
        public static final int m3_sys_color_dynamic_dark_secondary_container = 0x7f060317;
        public static final int m3_sys_color_dynamic_dark_surface = 0x7f060318;
        public static final int m3_sys_color_dynamic_dark_surface_variant = 0x7f060319;
        public static final int m3_sys_color_dynamic_dark_tertiary = 0x7f06031a;
        public static final int m3_sys_color_dynamic_dark_tertiary_container = 0x7f06031b;
        public static final int m3_sys_color_dynamic_light_background = 0x7f06031c;
        public static final int m3_sys_color_dynamic_light_inverse_on_surface = 0x7f06031d;
        public static final int m3_sys_color_dynamic_light_inverse_primary = 0x7f06031e;
        public static final int m3_sys_color_dynamic_light_inverse_surface = 0x7f06031f;
        public static final int m3_sys_color_dynamic_light_on_background = 0x7f060320;
        public static final int m3_sys_color_dynamic_light_on_primary = 0x7f060321;
        public static final int m3_sys_color_dynamic_light_on_primary_container = 0x7f060322;
        public static final int m3_sys_color_dynamic_light_on_secondary = 0x7f060323;
        public static final int m3_sys_color_dynamic_light_on_secondary_container = 0x7f060324;
        public static final int m3_sys_color_dynamic_light_on_surface = 0x7f060325;
        public static final int m3_sys_color_dynamic_light_on_surface_variant = 0x7f060326;
        public static final int m3_sys_color_dynamic_light_on_tertiary = 0x7f060327;
        public static final int m3_sys_color_dynamic_light_on_tertiary_container = 0x7f060328;
        public static final int m3_sys_color_dynamic_light_outline = 0x7f060329;
        public static final int m3_sys_color_dynamic_light_outline_variant = 0x7f06032a;
        public static final int m3_sys_color_dynamic_light_primary = 0x7f06032b;
        public static final int m3_sys_color_dynamic_light_primary_container = 0x7f06032c;
        public static final int m3_sys_color_dynamic_light_secondary = 0x7f06032d;
        public static final int m3_sys_color_dynamic_light_secondary_container = 0x7f06032e;
        public static final int m3_sys_color_dynamic_light_surface = 0x7f06032f;
        public static final int m3_sys_color_dynamic_light_surface_variant = 0x7f060330;
        public static final int m3_sys_color_dynamic_light_tertiary = 0x7f060331;
        public static final int m3_sys_color_dynamic_light_tertiary_container = 0x7f060332;
        public static final int m3_sys_color_light_background = 0x7f060333;
        public static final int m3_sys_color_light_error = 0x7f060334;
        public static final int m3_sys_color_light_error_container = 0x7f060335;
        public static final int m3_sys_color_light_inverse_on_surface = 0x7f060336;
        public static final int m3_sys_color_light_inverse_primary = 0x7f060337;
        public static final int m3_sys_color_light_inverse_surface = 0x7f060338;
        public static final int m3_sys_color_light_on_background = 0x7f060339;
        public static final int m3_sys_color_light_on_error = 0x7f06033a;
        public static final int m3_sys_color_light_on_error_container = 0x7f06033b;
        public static final int m3_sys_color_light_on_primary = 0x7f06033c;
        public static final int m3_sys_color_light_on_primary_container = 0x7f06033d;
        public static final int m3_sys_color_light_on_secondary = 0x7f06033e;
        public static final int m3_sys_color_light_on_secondary_container = 0x7f06033f;
        public static final int m3_sys_color_light_on_surface = 0x7f060340;
        public static final int m3_sys_color_light_on_surface_variant = 0x7f060341;
        public static final int m3_sys_color_light_on_tertiary = 0x7f060342;
        public static final int m3_sys_color_light_on_tertiary_container = 0x7f060343;
        public static final int m3_sys_color_light_outline = 0x7f060344;
        public static final int m3_sys_color_light_outline_variant = 0x7f060345;
        public static final int m3_sys_color_light_primary = 0x7f060346;
        public static final int m3_sys_color_light_primary_container = 0x7f060347;
        public static final int m3_sys_color_light_secondary = 0x7f060348;
        public static final int m3_sys_color_light_secondary_container = 0x7f060349;
        public static final int m3_sys_color_light_surface = 0x7f06034a;
        public static final int m3_sys_color_light_surface_variant = 0x7f06034b;
        public static final int m3_sys_color_light_tertiary = 0x7f06034c;
        public static final int m3_sys_color_light_tertiary_container = 0x7f06034d;
        public static final int m3_tabs_icon_color = 0x7f06034e;
        public static final int m3_tabs_icon_color_secondary = 0x7f06034f;
        public static final int m3_tabs_ripple_color = 0x7f060350;
        public static final int m3_tabs_ripple_color_secondary = 0x7f060351;
        public static final int m3_tabs_text_color = 0x7f060352;
        public static final int m3_tabs_text_color_secondary = 0x7f060353;
        public static final int m3_text_button_background_color_selector = 0x7f060354;
        public static final int m3_text_button_foreground_color_selector = 0x7f060355;
        public static final int m3_text_button_ripple_color_selector = 0x7f060356;
        public static final int m3_textfield_filled_background_color = 0x7f060357;
        public static final int m3_textfield_indicator_text_color = 0x7f060358;
        public static final int m3_textfield_input_text_color = 0x7f060359;
        public static final int m3_textfield_label_color = 0x7f06035a;
        public static final int m3_textfield_stroke_color = 0x7f06035b;
        public static final int m3_timepicker_button_background_color = 0x7f06035c;
        public static final int m3_timepicker_button_ripple_color = 0x7f06035d;
        public static final int m3_timepicker_button_text_color = 0x7f06035e;
        public static final int m3_timepicker_clock_text_color = 0x7f06035f;
        public static final int m3_timepicker_display_background_color = 0x7f060360;
        public static final int m3_timepicker_display_ripple_color = 0x7f060361;
        public static final int m3_timepicker_display_stroke_color = 0x7f060362;
        public static final int m3_timepicker_display_text_color = 0x7f060363;
        public static final int m3_timepicker_secondary_text_button_ripple_color = 0x7f060364;
        public static final int m3_timepicker_secondary_text_button_text_color = 0x7f060365;
        public static final int m3_tonal_button_ripple_color_selector = 0x7f060366;
        public static final int m_1 = 0x7f060367;
        public static final int m_2 = 0x7f060368;
        public static final int m_3 = 0x7f060369;
        public static final int m_4 = 0x7f06036a;
        public static final int m_5 = 0x7f06036b;
        public static final int material_blue_grey_800 = 0x7f06036c;
        public static final int material_blue_grey_900 = 0x7f06036d;
        public static final int material_blue_grey_950 = 0x7f06036e;
        public static final int material_cursor_color = 0x7f06036f;
        public static final int material_deep_teal_200 = 0x7f060370;
        public static final int material_deep_teal_500 = 0x7f060371;
        public static final int material_divider_color = 0x7f060372;
        public static final int material_dynamic_neutral0 = 0x7f060373;
        public static final int material_dynamic_neutral10 = 0x7f060374;
        public static final int material_dynamic_neutral100 = 0x7f060375;
        public static final int material_dynamic_neutral20 = 0x7f060376;
        public static final int material_dynamic_neutral30 = 0x7f060377;
        public static final int material_dynamic_neutral40 = 0x7f060378;
        public static final int material_dynamic_neutral50 = 0x7f060379;
        public static final int material_dynamic_neutral60 = 0x7f06037a;
        public static final int material_dynamic_neutral70 = 0x7f06037b;
        public static final int material_dynamic_neutral80 = 0x7f06037c;
        public static final int material_dynamic_neutral90 = 0x7f06037d;
        public static final int material_dynamic_neutral95 = 0x7f06037e;
        public static final int material_dynamic_neutral99 = 0x7f06037f;
        public static final int material_dynamic_neutral_variant0 = 0x7f060380;
        public static final int material_dynamic_neutral_variant10 = 0x7f060381;
        public static final int material_dynamic_neutral_variant100 = 0x7f060382;
        public static final int material_dynamic_neutral_variant20 = 0x7f060383;
        public static final int material_dynamic_neutral_variant30 = 0x7f060384;
        public static final int material_dynamic_neutral_variant40 = 0x7f060385;
        public static final int material_dynamic_neutral_variant50 = 0x7f060386;
        public static final int material_dynamic_neutral_variant60 = 0x7f060387;
        public static final int material_dynamic_neutral_variant70 = 0x7f060388;
        public static final int material_dynamic_neutral_variant80 = 0x7f060389;
        public static final int material_dynamic_neutral_variant90 = 0x7f06038a;
        public static final int material_dynamic_neutral_variant95 = 0x7f06038b;
        public static final int material_dynamic_neutral_variant99 = 0x7f06038c;
        public static final int material_dynamic_primary0 = 0x7f06038d;
        public static final int material_dynamic_primary10 = 0x7f06038e;
        public static final int material_dynamic_primary100 = 0x7f06038f;
        public static final int material_dynamic_primary20 = 0x7f060390;
        public static final int material_dynamic_primary30 = 0x7f060391;
        public static final int material_dynamic_primary40 = 0x7f060392;
        public static final int material_dynamic_primary50 = 0x7f060393;
        public static final int material_dynamic_primary60 = 0x7f060394;
        public static final int material_dynamic_primary70 = 0x7f060395;
        public static final int material_dynamic_primary80 = 0x7f060396;
        public static final int material_dynamic_primary90 = 0x7f060397;
        public static final int material_dynamic_primary95 = 0x7f060398;
        public static final int material_dynamic_primary99 = 0x7f060399;
        public static final int material_dynamic_secondary0 = 0x7f06039a;
        public static final int material_dynamic_secondary10 = 0x7f06039b;
        public static final int material_dynamic_secondary100 = 0x7f06039c;
        public static final int material_dynamic_secondary20 = 0x7f06039d;
        public static final int material_dynamic_secondary30 = 0x7f06039e;
        public static final int material_dynamic_secondary40 = 0x7f06039f;
        public static final int material_dynamic_secondary50 = 0x7f0603a0;
        public static final int material_dynamic_secondary60 = 0x7f0603a1;
        public static final int material_dynamic_secondary70 = 0x7f0603a2;
        public static final int material_dynamic_secondary80 = 0x7f0603a3;
        public static final int material_dynamic_secondary90 = 0x7f0603a4;
        public static final int material_dynamic_secondary95 = 0x7f0603a5;
        public static final int material_dynamic_secondary99 = 0x7f0603a6;
        public static final int material_dynamic_tertiary0 = 0x7f0603a7;
        public static final int material_dynamic_tertiary10 = 0x7f0603a8;
        public static final int material_dynamic_tertiary100 = 0x7f0603a9;
        public static final int material_dynamic_tertiary20 = 0x7f0603aa;
        public static final int material_dynamic_tertiary30 = 0x7f0603ab;
        public static final int material_dynamic_tertiary40 = 0x7f0603ac;
        public static final int material_dynamic_tertiary50 = 0x7f0603ad;
        public static final int material_dynamic_tertiary60 = 0x7f0603ae;
        public static final int material_dynamic_tertiary70 = 0x7f0603af;
        public static final int material_dynamic_tertiary80 = 0x7f0603b0;
        public static final int material_dynamic_tertiary90 = 0x7f0603b1;
        public static final int material_dynamic_tertiary95 = 0x7f0603b2;
        public static final int material_dynamic_tertiary99 = 0x7f0603b3;
        public static final int material_grey_100 = 0x7f0603b4;
        public static final int material_grey_300 = 0x7f0603b5;
        public static final int material_grey_50 = 0x7f0603b6;
        public static final int material_grey_600 = 0x7f0603b7;
        public static final int material_grey_800 = 0x7f0603b8;
        public static final int material_grey_850 = 0x7f0603b9;
        public static final int material_grey_900 = 0x7f0603ba;
        public static final int material_harmonized_color_error = 0x7f0603bb;
        public static final int material_harmonized_color_error_container = 0x7f0603bc;
        public static final int material_harmonized_color_on_error = 0x7f0603bd;
        public static final int material_harmonized_color_on_error_container = 0x7f0603be;
        public static final int material_on_background_disabled = 0x7f0603bf;
        public static final int material_on_background_emphasis_high_type = 0x7f0603c0;
        public static final int material_on_background_emphasis_medium = 0x7f0603c1;
        public static final int material_on_primary_disabled = 0x7f0603c2;
        public static final int material_on_primary_emphasis_high_type = 0x7f0603c3;
        public static final int material_on_primary_emphasis_medium = 0x7f0603c4;
        public static final int material_on_surface_disabled = 0x7f0603c5;
        public static final int material_on_surface_emphasis_high_type = 0x7f0603c6;
        public static final int material_on_surface_emphasis_medium = 0x7f0603c7;
        public static final int material_on_surface_stroke = 0x7f0603c8;
        public static final int material_personalized_color_background = 0x7f0603c9;
        public static final int material_personalized_color_error = 0x7f0603ca;
        public static final int material_personalized_color_error_container = 0x7f0603cb;
        public static final int material_personalized_color_on_background = 0x7f0603cc;
        public static final int material_personalized_color_on_error = 0x7f0603cd;
        public static final int material_personalized_color_on_error_container = 0x7f0603ce;
        public static final int material_personalized_color_on_primary = 0x7f0603cf;
        public static final int material_personalized_color_on_primary_container = 0x7f0603d0;
        public static final int material_personalized_color_on_secondary = 0x7f0603d1;
        public static final int material_personalized_color_on_secondary_container = 0x7f0603d2;
        public static final int material_personalized_color_on_surface = 0x7f0603d3;
        public static final int material_personalized_color_on_surface_inverse = 0x7f0603d4;
        public static final int material_personalized_color_on_surface_variant = 0x7f0603d5;
        public static final int material_personalized_color_on_tertiary = 0x7f0603d6;
        public static final int material_personalized_color_on_tertiary_container = 0x7f0603d7;
        public static final int material_personalized_color_primary = 0x7f0603d8;
        public static final int material_personalized_color_primary_container = 0x7f0603d9;
        public static final int material_personalized_color_primary_inverse = 0x7f0603da;
        public static final int material_personalized_color_secondary = 0x7f0603db;
        public static final int material_personalized_color_secondary_container = 0x7f0603dc;
        public static final int material_personalized_color_surface = 0x7f0603dd;
        public static final int material_personalized_color_surface_inverse = 0x7f0603de;
        public static final int material_personalized_color_surface_outline = 0x7f0603df;
        public static final int material_personalized_color_surface_variant = 0x7f0603e0;
        public static final int material_personalized_color_tertiary = 0x7f0603e1;
        public static final int material_personalized_color_tertiary_container = 0x7f0603e2;
        public static final int material_slider_active_tick_marks_color = 0x7f0603e3;
        public static final int material_slider_active_track_color = 0x7f0603e4;
        public static final int material_slider_halo_color = 0x7f0603e5;
        public static final int material_slider_inactive_tick_marks_color = 0x7f0603e6;
        public static final int material_slider_inactive_track_color = 0x7f0603e7;
        public static final int material_slider_thumb_color = 0x7f0603e8;
        public static final int material_timepicker_button_background = 0x7f0603e9;
        public static final int material_timepicker_button_stroke = 0x7f0603ea;
        public static final int material_timepicker_clock_text_color = 0x7f0603eb;
        public static final int material_timepicker_clockface = 0x7f0603ec;
        public static final int material_timepicker_modebutton_tint = 0x7f0603ed;
        public static final int max_number_text_color = 0x7f0603ee;
        public static final int mbridge_black = 0x7f0603ef;
        public static final int mbridge_black_66 = 0x7f0603f0;
        public static final int mbridge_black_alpha_50 = 0x7f0603f1;
        public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 0x7f0603f2;
        public static final int mbridge_cm_feedback_rb_text_color_color_list = 0x7f0603f3;
        public static final int mbridge_color_999999 = 0x7f0603f4;
        public static final int mbridge_color_cc000000 = 0x7f0603f5;
        public static final int mbridge_color_cc0000001 = 0x7f0603f6;
        public static final int mbridge_common_white = 0x7f0603f7;
        public static final int mbridge_cpb_blue = 0x7f0603f8;
        public static final int mbridge_cpb_blue_dark = 0x7f0603f9;
        public static final int mbridge_cpb_green = 0x7f0603fa;
        public static final int mbridge_cpb_green_dark = 0x7f0603fb;
        public static final int mbridge_cpb_grey = 0x7f0603fc;
        public static final int mbridge_cpb_red = 0x7f0603fd;
        public static final int mbridge_cpb_red_dark = 0x7f0603fe;
        public static final int mbridge_cpb_white = 0x7f0603ff;
        public static final int mbridge_dd_grey = 0x7f060400;
        public static final int mbridge_ee_grey = 0x7f060401;
        public static final int mbridge_more_offer_list_bg = 0x7f060402;
        public static final int mbridge_nativex_cta_txt_nor = 0x7f060403;
        public static final int mbridge_nativex_cta_txt_pre = 0x7f060404;
        public static final int mbridge_nativex_land_cta_bg_nor = 0x7f060405;
        public static final int mbridge_nativex_por_cta_bg_nor = 0x7f060406;
        public static final int mbridge_nativex_por_cta_bg_pre = 0x7f060407;
        public static final int mbridge_nativex_sound_bg = 0x7f060408;
        public static final int mbridge_purple_200 = 0x7f060409;
        public static final int mbridge_purple_500 = 0x7f06040a;
        public static final int mbridge_purple_700 = 0x7f06040b;
        public static final int mbridge_reward_black = 0x7f06040c;
        public static final int mbridge_reward_cta_bg = 0x7f06040d;
        public static final int mbridge_reward_desc_textcolor = 0x7f06040e;
        public static final int mbridge_reward_endcard_hor_bg = 0x7f06040f;
        public static final int mbridge_reward_endcard_land_bg = 0x7f060410;
        public static final int mbridge_reward_endcard_line_bg = 0x7f060411;
        public static final int mbridge_reward_endcard_vast_bg = 0x7f060412;
        public static final int mbridge_reward_kiloo_background = 0x7f060413;
        public static final int mbridge_reward_layer_text_bg = 0x7f060414;
        public static final int mbridge_reward_minicard_bg = 0x7f060415;
        public static final int mbridge_reward_six_black_transparent = 0x7f060416;
        public static final int mbridge_reward_six_black_transparent1 = 0x7f060417;
        public static final int mbridge_reward_six_black_transparent2 = 0x7f060418;
        public static final int mbridge_reward_title_textcolor = 0x7f060419;
        public static final int mbridge_reward_white = 0x7f06041a;
        public static final int mbridge_splash_count_time_skip_text_color = 0x7f06041b;
        public static final int mbridge_teal_200 = 0x7f06041c;
        public static final int mbridge_teal_700 = 0x7f06041d;
        public static final int mbridge_video_common_alertview_bg = 0x7f06041e;
        public static final int mbridge_video_common_alertview_cancel_button_bg_default = 0x7f06041f;
        public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 0x7f060420;
        public static final int mbridge_video_common_alertview_cancel_button_textcolor = 0x7f060421;
        public static final int mbridge_video_common_alertview_confirm_button_bg_default = 0x7f060422;
        public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 0x7f060423;
        public static final int mbridge_video_common_alertview_confirm_button_textcolor = 0x7f060424;
        public static final int mbridge_video_common_alertview_content_textcolor = 0x7f060425;
        public static final int mbridge_video_common_alertview_feedback_rb_bg = 0x7f060426;
        public static final int mbridge_video_common_alertview_title_textcolor = 0x7f060427;
        public static final int mbridge_white = 0x7f060428;
        public static final int mtrl_btn_bg_color_selector = 0x7f060429;
        public static final int mtrl_btn_ripple_color = 0x7f06042a;
        public static final int mtrl_btn_stroke_color_selector = 0x7f06042b;
        public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f06042c;
        public static final int mtrl_btn_text_btn_ripple_color = 0x7f06042d;
        public static final int mtrl_btn_text_color_disabled = 0x7f06042e;
        public static final int mtrl_btn_text_color_selector = 0x7f06042f;
        public static final int mtrl_btn_transparent_bg_color = 0x7f060430;
        public static final int mtrl_calendar_item_stroke_color = 0x7f060431;
        public static final int mtrl_calendar_selected_range = 0x7f060432;
        public static final int mtrl_card_view_foreground = 0x7f060433;
        public static final int mtrl_card_view_ripple = 0x7f060434;
        public static final int mtrl_chip_background_color = 0x7f060435;
        public static final int mtrl_chip_close_icon_tint = 0x7f060436;
        public static final int mtrl_chip_surface_color = 0x7f060437;
        public static final int mtrl_chip_text_color = 0x7f060438;
        public static final int mtrl_choice_chip_background_color = 0x7f060439;
        public static final int mtrl_choice_chip_ripple_color = 0x7f06043a;
        public static final int mtrl_choice_chip_text_color = 0x7f06043b;
        public static final int mtrl_error = 0x7f06043c;
        public static final int mtrl_fab_bg_color_selector = 0x7f06043d;
        public static final int mtrl_fab_icon_text_color_selector = 0x7f06043e;
        public static final int mtrl_fab_ripple_color = 0x7f06043f;
        public static final int mtrl_filled_background_color = 0x7f060440;
        public static final int mtrl_filled_icon_tint = 0x7f060441;
        public static final int mtrl_filled_stroke_color = 0x7f060442;
        public static final int mtrl_indicator_text_color = 0x7f060443;
        public static final int mtrl_navigation_bar_colored_item_tint = 0x7f060444;
        public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f060445;
        public static final int mtrl_navigation_bar_item_tint = 0x7f060446;
        public static final int mtrl_navigation_bar_ripple_color = 0x7f060447;
        public static final int mtrl_navigation_item_background_color = 0x7f060448;
        public static final int mtrl_navigation_item_icon_tint = 0x7f060449;
        public static final int mtrl_navigation_item_text_color = 0x7f06044a;
        public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f06044b;
        public static final int mtrl_on_surface_ripple_color = 0x7f06044c;
        public static final int mtrl_outlined_icon_tint = 0x7f06044d;
        public static final int mtrl_outlined_stroke_color = 0x7f06044e;
        public static final int mtrl_popupmenu_overlay_color = 0x7f06044f;
        public static final int mtrl_scrim_color = 0x7f060450;
        public static final int mtrl_switch_thumb_icon_tint = 0x7f060451;
        public static final int mtrl_switch_thumb_tint = 0x7f060452;
        public static final int mtrl_switch_track_decoration_tint = 0x7f060453;
        public static final int mtrl_switch_track_tint = 0x7f060454;
        public static final int mtrl_tabs_colored_ripple_color = 0x7f060455;
        public static final int mtrl_tabs_icon_color_selector = 0x7f060456;
        public static final int mtrl_tabs_icon_color_selector_colored = 0x7f060457;
        public static final int mtrl_tabs_legacy_text_color_selector = 0x7f060458;
        public static final int mtrl_tabs_ripple_color = 0x7f060459;
        public static final int mtrl_text_btn_text_color_selector = 0x7f06045a;
        public static final int mtrl_textinput_default_box_stroke_color = 0x7f06045b;
        public static final int mtrl_textinput_disabled_color = 0x7f06045c;
        public static final int mtrl_textinput_filled_box_default_background_color = 0x7f06045d;
        public static final int mtrl_textinput_focused_box_stroke_color = 0x7f06045e;
        public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f06045f;
        public static final int new_search_tab_more_item_text_selector = 0x7f060460;
        public static final int new_search_tab_text_color_selector = 0x7f060461;
        public static final int no_skin_list_dialog_text_color = 0x7f060462;
        public static final int notification_action_color_filter = 0x7f060463;
        public static final int notification_icon_bg_color = 0x7f060464;
        public static final int notification_material_background_media_default_color = 0x7f060465;
        public static final int primary_dark_material_dark = 0x7f060466;
        public static final int primary_dark_material_light = 0x7f060467;
        public static final int primary_material_dark = 0x7f060468;
        public static final int primary_material_light = 0x7f060469;
        public static final int primary_text_default_material_dark = 0x7f06046a;
        public static final int primary_text_default_material_light = 0x7f06046b;
        public static final int primary_text_disabled_material_dark = 0x7f06046c;
        public static final int primary_text_disabled_material_light = 0x7f06046d;
        public static final int ripple_material_dark = 0x7f06046e;
        public static final int ripple_material_light = 0x7f06046f;
        public static final int secondary_text_default_material_dark = 0x7f060470;
        public static final int secondary_text_default_material_light = 0x7f060471;
        public static final int secondary_text_disabled_material_dark = 0x7f060472;
        public static final int secondary_text_disabled_material_light = 0x7f060473;
        public static final int selectable_titlebar_text_color = 0x7f060474;
        public static final int skin_bar_1 = 0x7f060475;
        public static final int skin_bg_1 = 0x7f060476;
        public static final int skin_bg_10 = 0x7f060477;
        public static final int skin_bg_11 = 0x7f060478;
        public static final int skin_bg_12 = 0x7f060479;
        public static final int skin_bg_13 = 0x7f06047a;
        public static final int skin_bg_14 = 0x7f06047b;
        public static final int skin_bg_15 = 0x7f06047c;
        public static final int skin_bg_2 = 0x7f06047d;
        public static final int skin_bg_3 = 0x7f06047e;
        public static final int skin_bg_4 = 0x7f06047f;
        public static final int skin_bg_5 = 0x7f060480;
        public static final int skin_bg_6 = 0x7f060481;
        public static final int skin_bg_7 = 0x7f060482;
        public static final int skin_bg_8 = 0x7f060483;
        public static final int skin_bg_9 = 0x7f060484;
        public static final int skin_bt_1 = 0x7f060485;
        public static final int skin_bt_10 = 0x7f060486;
        public static final int skin_bt_11 = 0x7f060487;
        public static final int skin_bt_12 = 0x7f060488;
        public static final int skin_bt_13 = 0x7f060489;
        public static final int skin_bt_14 = 0x7f06048a;
        public static final int skin_bt_15 = 0x7f06048b;
        public static final int skin_bt_16 = 0x7f06048c;
        public static final int skin_bt_17 = 0x7f06048d;
        public static final int skin_bt_18 = 0x7f06048e;
        public static final int skin_bt_19 = 0x7f06048f;
        public static final int skin_bt_2 = 0x7f060490;
        public static final int skin_bt_20 = 0x7f060491;
        public static final int skin_bt_21 = 0x7f060492;
        public static final int skin_bt_22 = 0x7f060493;
        public static final int skin_bt_23 = 0x7f060494;
        public static final int skin_bt_24 = 0x7f060495;
        public static final int skin_bt_3 = 0x7f060496;
        public static final int skin_bt_4 = 0x7f060497;
        public static final int skin_bt_5 = 0x7f060498;
        public static final int skin_bt_6 = 0x7f060499;
        public static final int skin_bt_7 = 0x7f06049a;
        public static final int skin_bt_8 = 0x7f06049b;
        public static final int skin_bt_9 = 0x7f06049c;
        public static final int skin_cd_1 = 0x7f06049d;
        public static final int skin_cd_2 = 0x7f06049e;
        public static final int skin_eye_1 = 0x7f06049f;
        public static final int skin_eye_2 = 0x7f0604a0;
        public static final int skin_eye_3 = 0x7f0604a1;
        public static final int skin_eye_4 = 0x7f0604a2;
        public static final int skin_eye_5 = 0x7f0604a3;
        public static final int skin_eye_6 = 0x7f0604a4;
        public static final int skin_eye_7 = 0x7f0604a5;
        public static final int skin_eye_8 = 0x7f0604a6;
        public static final int skin_line_1 = 0x7f0604a7;
        public static final int skin_line_2 = 0x7f0604a8;
        public static final int skin_line_3 = 0x7f0604a9;
        public static final int skin_line_4 = 0x7f0604aa;
        public static final int skin_line_5 = 0x7f0604ab;
        public static final int skin_line_6 = 0x7f0604ac;
        public static final int skin_line_7 = 0x7f0604ad;
        public static final int skin_line_8 = 0x7f0604ae;
        public static final int skin_selectable_titlebar_text_color = 0x7f0604af;
        public static final int skin_tab_1 = 0x7f0604b0;
        public static final int skin_tab_2 = 0x7f0604b1;
        public static final int skin_wz_1 = 0x7f0604b2;
        public static final int skin_wz_10 = 0x7f0604b3;
        public static final int skin_wz_11 = 0x7f0604b4;
        public static final int skin_wz_12 = 0x7f0604b5;
        public static final int skin_wz_13 = 0x7f0604b6;
        public static final int skin_wz_2 = 0x7f0604b7;
        public static final int skin_wz_3 = 0x7f0604b8;
        public static final int skin_wz_4 = 0x7f0604b9;
        public static final int skin_wz_5 = 0x7f0604ba;
        public static final int skin_wz_6 = 0x7f0604bb;
        public static final int skin_wz_7 = 0x7f0604bc;
        public static final int skin_wz_8 = 0x7f0604bd;
        public static final int skin_wz_9 = 0x7f0604be;
        public static final int status_bar_default = 0x7f0604bf;
        public static final int svip_text_name = 0x7f0604c0;
        public static final int svip_text_name_background = 0x7f0604c1;
        public static final int switch_thumb_disabled_material_dark = 0x7f0604c2;
        public static final int switch_thumb_disabled_material_light = 0x7f0604c3;
        public static final int switch_thumb_material_dark = 0x7f0604c4;
        public static final int switch_thumb_material_light = 0x7f0604c5;
        public static final int switch_thumb_normal_material_dark = 0x7f0604c6;
        public static final int switch_thumb_normal_material_light = 0x7f0604c7;
        public static final int t_1 = 0x7f0604c8;
        public static final int t_2 = 0x7f0604c9;
        public static final int t_3 = 0x7f0604ca;
        public static final int tab_1 = 0x7f0604cb;
        public static final int tab_2 = 0x7f0604cc;
        public static final int tag_L1_2 = 0x7f0604cd;
        public static final int tag_L1_3 = 0x7f0604ce;
        public static final int tag_L2_1 = 0x7f0604cf;
        public static final int tag_L2_2 = 0x7f0604d0;
        public static final int tag_L2_3 = 0x7f0604d1;
        public static final int tag_L2_4 = 0x7f0604d2;
        public static final int tag_L2_5 = 0x7f0604d3;
        public static final int tag_L3_3 = 0x7f0604d4;
        public static final int tag_L3_4 = 0x7f0604d5;
        public static final int tag_L3_5 = 0x7f0604d6;
        public static final int tintPrimary = 0x7f0604d7;
        public static final int tooltip_background_dark = 0x7f0604d8;
        public static final int tooltip_background_light = 0x7f0604d9;
        public static final int transparent = 0x7f0604da;
        public static final int tt_black = 0x7f0604db;
        public static final int tt_cancle_bg = 0x7f0604dc;
        public static final int tt_divider = 0x7f0604dd;
        public static final int tt_download_app_name = 0x7f0604de;
        public static final int tt_download_bar_background = 0x7f0604df;
        public static final int tt_download_bar_background_new = 0x7f0604e0;
        public static final int tt_download_text_background = 0x7f0604e1;
        public static final int tt_draw_btn_back = 0x7f0604e2;
        public static final int tt_full_interaction_bar_background = 0x7f0604e3;
        public static final int tt_full_interaction_dialog_background = 0x7f0604e4;
        public static final int tt_full_screen_skip_bg = 0x7f0604e5;
        public static final int tt_full_status_bar_color = 0x7f0604e6;
        public static final int tt_header_font = 0x7f0604e7;
        public static final int tt_heise3 = 0x7f0604e8;
        public static final int tt_listview = 0x7f0604e9;
        public static final int tt_listview_press = 0x7f0604ea;
        public static final int tt_rating_comment = 0x7f0604eb;
        public static final int tt_rating_comment_vertical = 0x7f0604ec;
        public static final int tt_rating_star = 0x7f0604ed;
        public static final int tt_skip_red = 0x7f0604ee;
        public static final int tt_ssxinbaise4 = 0x7f0604ef;
        public static final int tt_ssxinbaise4_press = 0x7f0604f0;
        public static final int tt_ssxinheihui3 = 0x7f0604f1;
        public static final int tt_ssxinhongse1 = 0x7f0604f2;
        public static final int tt_ssxinmian1 = 0x7f0604f3;
        public static final int tt_ssxinmian11 = 0x7f0604f4;
        public static final int tt_ssxinmian15 = 0x7f0604f5;
        public static final int tt_ssxinmian6 = 0x7f0604f6;
        public static final int tt_ssxinmian7 = 0x7f0604f7;
        public static final int tt_ssxinmian8 = 0x7f0604f8;
        public static final int tt_ssxinxian11 = 0x7f0604f9;
        public static final int tt_ssxinxian11_selected = 0x7f0604fa;
        public static final int tt_ssxinxian3 = 0x7f0604fb;
        public static final int tt_ssxinxian3_press = 0x7f0604fc;
        public static final int tt_ssxinzi12 = 0x7f0604fd;
        public static final int tt_ssxinzi15 = 0x7f0604fe;
        public static final int tt_ssxinzi4 = 0x7f0604ff;
        public static final int tt_ssxinzi9 = 0x7f060500;
        public static final int tt_text_font = 0x7f060501;
        public static final int tt_titlebar_background_dark = 0x7f060502;
        public static final int tt_titlebar_background_ffffff = 0x7f060503;
        public static final int tt_titlebar_background_light = 0x7f060504;
        public static final int tt_trans_black = 0x7f060505;
        public static final int tt_trans_half_black = 0x7f060506;
        public static final int tt_transparent = 0x7f060507;
        public static final int tt_video_player_text = 0x7f060508;
        public static final int tt_video_player_text_withoutnight = 0x7f060509;
        public static final int tt_video_playerbg_color = 0x7f06050a;
        public static final int tt_video_shadow_color = 0x7f06050b;
        public static final int tt_video_shaoow_color_fullscreen = 0x7f06050c;
        public static final int tt_video_time_color = 0x7f06050d;
        public static final int tt_video_traffic_tip_background_color = 0x7f06050e;
        public static final int tt_video_transparent = 0x7f06050f;
        public static final int tt_white = 0x7f060510;
        public static final int ucrop_color_active_aspect_ratio = 0x7f060511;
        public static final int ucrop_color_active_controls_color = 0x7f060512;
        public static final int ucrop_color_black = 0x7f060513;
        public static final int ucrop_color_blaze_orange = 0x7f060514;
        public static final int ucrop_color_crop_background = 0x7f060515;
        public static final int ucrop_color_default_crop_frame = 0x7f060516;
        public static final int ucrop_color_default_crop_grid = 0x7f060517;
        public static final int ucrop_color_default_dimmed = 0x7f060518;
        public static final int ucrop_color_default_logo = 0x7f060519;
        public static final int ucrop_color_ebony_clay = 0x7f06051a;
        public static final int ucrop_color_heather = 0x7f06051b;
        public static final int ucrop_color_inactive_aspect_ratio = 0x7f06051c;
        public static final int ucrop_color_inactive_controls_color = 0x7f06051d;
        public static final int ucrop_color_progress_wheel_line = 0x7f06051e;
        public static final int ucrop_color_statusbar = 0x7f06051f;
        public static final int ucrop_color_toolbar = 0x7f060520;
        public static final int ucrop_color_toolbar_widget = 0x7f060521;
        public static final int ucrop_color_white = 0x7f060522;
        public static final int ucrop_color_widget = 0x7f060523;
        public static final int ucrop_color_widget_active = 0x7f060524;
        public static final int ucrop_color_widget_background = 0x7f060525;
        public static final int ucrop_color_widget_rotate_angle = 0x7f060526;
        public static final int ucrop_color_widget_rotate_mid_line = 0x7f060527;
        public static final int ucrop_color_widget_text = 0x7f060528;
        public static final int ucrop_scale_text_view_selector = 0x7f060529;
        public static final int update_dialog_btn_text = 0x7f06052a;
        public static final int uxc_avatar_icon_boarder_a = 0x7f06052b;
        public static final int uxc_badge_bg_color = 0x7f06052c;
        public static final int uxc_badge_shadow_color = 0x7f06052d;
        public static final int uxc_btn_bg_choosea_1_selected = 0x7f06052e;
        public static final int uxc_btn_bg_choosea_2_selected = 0x7f06052f;
        public static final int uxc_btn_bg_choosea_normal = 0x7f060530;
        public static final int uxc_btn_bg_chooseb_normal = 0x7f060531;
        public static final int uxc_btn_bg_chooseb_selected = 0x7f060532;
        public static final int uxc_btn_bg_choosec_normal = 0x7f060533;
        public static final int uxc_btn_bg_choosec_selected = 0x7f060534;
        public static final int uxc_btn_bg_functiona_1_disable = 0x7f060535;
        public static final int uxc_btn_bg_functiona_1_highlight = 0x7f060536;
        public static final int uxc_btn_bg_functiona_1_normal = 0x7f060537;
        public static final int uxc_btn_bg_functiona_2_disable = 0x7f060538;
        public static final int uxc_btn_bg_functiona_2_highlight = 0x7f060539;
        public static final int uxc_btn_bg_functiona_2_normal = 0x7f06053a;
        public static final int uxc_btn_bg_functionb_disable = 0x7f06053b;
        public static final int uxc_btn_bg_functionb_highlight = 0x7f06053c;
        public static final int uxc_btn_bg_functionb_normal = 0x7f06053d;
        public static final int uxc_btn_bg_functionc_disable = 0x7f06053e;
        public static final int uxc_btn_bg_functionc_highlight = 0x7f06053f;
        public static final int uxc_btn_bg_functionc_normal = 0x7f060540;
        public static final int uxc_btn_bg_functiond_disable = 0x7f060541;
        public static final int uxc_btn_bg_functiond_highlight = 0x7f060542;
        public static final int uxc_btn_bg_functiond_normal = 0x7f060543;
        public static final int uxc_btn_bg_functione_disable = 0x7f060544;
        public static final int uxc_btn_bg_functione_highlight = 0x7f060545;
        public static final int uxc_btn_bg_functione_normal = 0x7f060546;
        public static final int uxc_btn_bg_functionf_disable = 0x7f060547;
        public static final int uxc_btn_bg_functionf_highlight = 0x7f060548;
        public static final int uxc_btn_bg_functionf_normal = 0x7f060549;
        public static final int uxc_btn_bg_functiong_disable = 0x7f06054a;
        public static final int uxc_btn_bg_functiong_highlight = 0x7f06054b;
        public static final int uxc_btn_bg_functiong_normal = 0x7f06054c;
        public static final int uxc_btn_bg_functionr_disable = 0x7f06054d;
        public static final int uxc_btn_bg_functionr_highlight = 0x7f06054e;
        public static final int uxc_btn_bg_functionr_normal = 0x7f06054f;
        public static final int uxc_btn_bg_helpa_1_disable = 0x7f060550;
        public static final int uxc_btn_bg_helpa_1_highlight = 0x7f060551;
        public static final int uxc_btn_bg_helpa_1_normal = 0x7f060552;
        public static final int uxc_btn_bg_helpa_2_disable = 0x7f060553;
        public static final int uxc_btn_bg_helpa_2_highlight = 0x7f060554;
        public static final int uxc_btn_bg_helpa_2_normal = 0x7f060555;
        public static final int uxc_btn_bg_helpb_disable = 0x7f060556;
        public static final int uxc_btn_bg_helpb_highlight = 0x7f060557;
        public static final int uxc_btn_bg_helpb_normal = 0x7f060558;
        public static final int uxc_btn_bg_k_a_1_disable = 0x7f060559;
        public static final int uxc_btn_bg_k_a_1_highlight = 0x7f06055a;
        public static final int uxc_btn_bg_k_a_1_normal = 0x7f06055b;
        public static final int uxc_btn_bg_k_a_2_disable = 0x7f06055c;
        public static final int uxc_btn_bg_k_a_2_highlight = 0x7f06055d;
        public static final int uxc_btn_bg_k_a_2_normal = 0x7f06055e;
        public static final int uxc_btn_bg_k_b_disable = 0x7f06055f;
        public static final int uxc_btn_bg_k_b_highlight = 0x7f060560;
        public static final int uxc_btn_bg_k_b_normal = 0x7f060561;
        public static final int uxc_btn_bg_l_a_1_disable = 0x7f060562;
        public static final int uxc_btn_bg_l_a_1_highlight = 0x7f060563;
        public static final int uxc_btn_bg_l_a_1_normal = 0x7f060564;
        public static final int uxc_btn_bg_l_a_2_disable = 0x7f060565;
        public static final int uxc_btn_bg_l_a_2_highlight = 0x7f060566;
        public static final int uxc_btn_bg_l_a_2_normal = 0x7f060567;
        public static final int uxc_btn_bg_l_b_disable = 0x7f060568;
        public static final int uxc_btn_bg_l_b_highlight = 0x7f060569;
        public static final int uxc_btn_bg_l_b_normal = 0x7f06056a;
        public static final int uxc_btn_bg_loaddinga_1_normal = 0x7f06056b;
        public static final int uxc_btn_bg_loaddinga_2_normal = 0x7f06056c;
        public static final int uxc_btn_bg_loaddingb_normal = 0x7f06056d;
        public static final int uxc_btn_bg_malla_disable = 0x7f06056e;
        public static final int uxc_btn_bg_malla_highlight = 0x7f06056f;
        public static final int uxc_btn_bg_malla_normal = 0x7f060570;
        public static final int uxc_btn_bg_mallb_disable = 0x7f060571;
        public static final int uxc_btn_bg_mallb_highlight = 0x7f060572;
        public static final int uxc_btn_bg_mallb_normal = 0x7f060573;
        public static final int uxc_btn_bg_mallc_disable = 0x7f060574;
        public static final int uxc_btn_bg_mallc_highlight = 0x7f060575;
        public static final int uxc_btn_bg_mallc_normal = 0x7f060576;
        public static final int uxc_btn_bg_n_a_1_disable = 0x7f060577;
        public static final int uxc_btn_bg_n_a_1_highlight = 0x7f060578;
        public static final int uxc_btn_bg_n_a_1_normal = 0x7f060579;
        public static final int uxc_btn_bg_n_a_2_disable = 0x7f06057a;
        public static final int uxc_btn_bg_n_a_2_highlight = 0x7f06057b;
        public static final int uxc_btn_bg_n_a_2_normal = 0x7f06057c;
        public static final int uxc_btn_bg_n_b_disable = 0x7f06057d;
        public static final int uxc_btn_bg_n_b_highlight = 0x7f06057e;
        public static final int uxc_btn_bg_n_b_normal = 0x7f06057f;
        public static final int uxc_btn_bg_paya_1_disable = 0x7f060580;
        public static final int uxc_btn_bg_paya_1_highlight = 0x7f060581;
        public static final int uxc_btn_bg_paya_1_normal = 0x7f060582;
        public static final int uxc_btn_bg_paya_2_disable = 0x7f060583;
        public static final int uxc_btn_bg_paya_2_highlight = 0x7f060584;
        public static final int uxc_btn_bg_paya_2_normal = 0x7f060585;
        public static final int uxc_btn_bg_payb_disable = 0x7f060586;
        public static final int uxc_btn_bg_payb_highlight = 0x7f060587;
        public static final int uxc_btn_bg_payb_normal = 0x7f060588;
        public static final int uxc_btn_bg_payc_disable = 0x7f060589;
        public static final int uxc_btn_bg_payc_highlight = 0x7f06058a;
        public static final int uxc_btn_bg_payc_normal = 0x7f06058b;
        public static final int uxc_btn_bg_q_a_1_disable = 0x7f06058c;
        public static final int uxc_btn_bg_q_a_1_highlight = 0x7f06058d;
        public static final int uxc_btn_bg_q_a_1_normal = 0x7f06058e;
        public static final int uxc_btn_bg_q_a_2_disable = 0x7f06058f;
        public static final int uxc_btn_bg_q_a_2_highlight = 0x7f060590;
        public static final int uxc_btn_bg_q_a_2_normal = 0x7f060591;
        public static final int uxc_btn_bg_q_b_disable = 0x7f060592;
        public static final int uxc_btn_bg_q_b_highlight = 0x7f060593;
        public static final int uxc_btn_bg_q_b_normal = 0x7f060594;
        public static final int uxc_btn_bg_r_a_1_disable = 0x7f060595;
        public static final int uxc_btn_bg_r_a_1_highlight = 0x7f060596;
        public static final int uxc_btn_bg_r_a_1_normal = 0x7f060597;
        public static final int uxc_btn_bg_r_a_2_disable = 0x7f060598;
        public static final int uxc_btn_bg_r_a_2_highlight = 0x7f060599;
        public static final int uxc_btn_bg_r_a_2_normal = 0x7f06059a;
        public static final int uxc_btn_bg_r_b_disable = 0x7f06059b;
        public static final int uxc_btn_bg_r_b_highlight = 0x7f06059c;
        public static final int uxc_btn_bg_r_b_normal = 0x7f06059d;
        public static final int uxc_btn_bg_vipa_1_disable = 0x7f06059e;
        public static final int uxc_btn_bg_vipa_1_highlight = 0x7f06059f;
        public static final int uxc_btn_bg_vipa_1_normal = 0x7f0605a0;
        public static final int uxc_btn_bg_vipa_2_disable = 0x7f0605a1;
        public static final int uxc_btn_bg_vipa_2_highlight = 0x7f0605a2;
        public static final int uxc_btn_bg_vipa_2_normal = 0x7f0605a3;
        public static final int uxc_btn_bg_vipb_disable = 0x7f0605a4;
        public static final int uxc_btn_bg_vipb_highlight = 0x7f0605a5;
        public static final int uxc_btn_bg_vipb_normal = 0x7f0605a6;
        public static final int uxc_btn_bg_vipc_1_highlight = 0x7f0605a7;
        public static final int uxc_btn_bg_vipc_2_highlight = 0x7f0605a8;
        public static final int uxc_btn_bg_vipc_disable = 0x7f0605a9;
        public static final int uxc_btn_bg_vipc_normal = 0x7f0605aa;
        public static final int uxc_btn_bg_warninga_1_disable = 0x7f0605ab;
        public static final int uxc_btn_bg_warninga_1_highlight = 0x7f0605ac;
        public static final int uxc_btn_bg_warninga_1_normal = 0x7f0605ad;
        public static final int uxc_btn_bg_warninga_2_disable = 0x7f0605ae;
        public static final int uxc_btn_bg_warninga_2_highlight = 0x7f0605af;
        public static final int uxc_btn_bg_warninga_2_normal = 0x7f0605b0;
        public static final int uxc_btn_bg_warningb_disable = 0x7f0605b1;
        public static final int uxc_btn_bg_warningb_highlight = 0x7f0605b2;
        public static final int uxc_btn_bg_warningb_normal = 0x7f0605b3;
        public static final int uxc_btn_boarder_choosec_normal = 0x7f0605b4;
        public static final int uxc_btn_boarder_choosec_selected = 0x7f0605b5;
        public static final int uxc_btn_boarder_functionb_disable = 0x7f0605b6;
        public static final int uxc_btn_boarder_functionb_highlight = 0x7f0605b7;
        public static final int uxc_btn_boarder_functionb_normal = 0x7f0605b8;
        public static final int uxc_btn_boarder_functionc_disable = 0x7f0605b9;
        public static final int uxc_btn_boarder_functionc_highlight = 0x7f0605ba;
        public static final int uxc_btn_boarder_functionc_normal = 0x7f0605bb;
        public static final int uxc_btn_boarder_functiond_disable = 0x7f0605bc;
        public static final int uxc_btn_boarder_functiond_highlight = 0x7f0605bd;
        public static final int uxc_btn_boarder_functiond_normal = 0x7f0605be;
        public static final int uxc_btn_boarder_functione_disable = 0x7f0605bf;
        public static final int uxc_btn_boarder_functione_highlight = 0x7f0605c0;
        public static final int uxc_btn_boarder_functione_normal = 0x7f0605c1;
        public static final int uxc_btn_boarder_functionf_disable = 0x7f0605c2;
        public static final int uxc_btn_boarder_functionf_highlight = 0x7f0605c3;
        public static final int uxc_btn_boarder_functionf_normal = 0x7f0605c4;
        public static final int uxc_btn_boarder_loaddinga = 0x7f0605c5;
        public static final int uxc_btn_boarder_loaddingb = 0x7f0605c6;
        public static final int uxc_btn_boarder_loaddingb_normal = 0x7f0605c7;
        public static final int uxc_btn_boarder_mallc_disable = 0x7f0605c8;
        public static final int uxc_btn_boarder_mallc_highlight = 0x7f0605c9;
        public static final int uxc_btn_boarder_mallc_normal = 0x7f0605ca;
        public static final int uxc_btn_boarder_payc_disable = 0x7f0605cb;
        public static final int uxc_btn_boarder_payc_highlight = 0x7f0605cc;
        public static final int uxc_btn_boarder_payc_normal = 0x7f0605cd;
        public static final int uxc_btn_boarder_vipb_disable = 0x7f0605ce;
        public static final int uxc_btn_boarder_vipb_highlight = 0x7f0605cf;
        public static final int uxc_btn_boarder_vipb_normal = 0x7f0605d0;
        public static final int uxc_btn_boarder_vipc_disable = 0x7f0605d1;
        public static final int uxc_btn_boarder_vipc_highlight = 0x7f0605d2;
        public static final int uxc_btn_boarder_vipc_normal = 0x7f0605d3;
        public static final int uxc_btn_text_choosea_normal = 0x7f0605d4;
        public static final int uxc_btn_text_choosea_selected = 0x7f0605d5;
        public static final int uxc_btn_text_chooseb_normal = 0x7f0605d6;
        public static final int uxc_btn_text_chooseb_selected = 0x7f0605d7;
        public static final int uxc_btn_text_choosec_normal = 0x7f0605d8;
        public static final int uxc_btn_text_choosec_selected = 0x7f0605d9;
        public static final int uxc_btn_text_functiona_disable = 0x7f0605da;
        public static final int uxc_btn_text_functiona_highlight = 0x7f0605db;
        public static final int uxc_btn_text_functiona_normal = 0x7f0605dc;
        public static final int uxc_btn_text_functionb_disable = 0x7f0605dd;
        public static final int uxc_btn_text_functionb_highlight = 0x7f0605de;
        public static final int uxc_btn_text_functionb_normal = 0x7f0605df;
        public static final int uxc_btn_text_functionc_disable = 0x7f0605e0;
        public static final int uxc_btn_text_functionc_highlight = 0x7f0605e1;
        public static final int uxc_btn_text_functionc_normal = 0x7f0605e2;
        public static final int uxc_btn_text_functiond_disable = 0x7f0605e3;
        public static final int uxc_btn_text_functiond_highlight = 0x7f0605e4;
        public static final int uxc_btn_text_functiond_normal = 0x7f0605e5;
        public static final int uxc_btn_text_functione_disable = 0x7f0605e6;
        public static final int uxc_btn_text_functione_highlight = 0x7f0605e7;
        public static final int uxc_btn_text_functione_normal = 0x7f0605e8;
        public static final int uxc_btn_text_functionf_disable = 0x7f0605e9;
        public static final int uxc_btn_text_functionf_highlight = 0x7f0605ea;
        public static final int uxc_btn_text_functionf_normal = 0x7f0605eb;
        public static final int uxc_btn_text_functiong_disable = 0x7f0605ec;
        public static final int uxc_btn_text_functiong_highlight = 0x7f0605ed;
        public static final int uxc_btn_text_functiong_normal = 0x7f0605ee;
        public static final int uxc_btn_text_functionr_disable = 0x7f0605ef;
        public static final int uxc_btn_text_functionr_highlight = 0x7f0605f0;
        public static final int uxc_btn_text_functionr_normal = 0x7f0605f1;
        public static final int uxc_btn_text_helpa_disable = 0x7f0605f2;
        public static final int uxc_btn_text_helpa_highlight = 0x7f0605f3;
        public static final int uxc_btn_text_helpa_normal = 0x7f0605f4;
        public static final int uxc_btn_text_helpb_disable = 0x7f0605f5;
        public static final int uxc_btn_text_helpb_highlight = 0x7f0605f6;
        public static final int uxc_btn_text_helpb_normal = 0x7f0605f7;
        public static final int uxc_btn_text_k_a_disable = 0x7f0605f8;
        public static final int uxc_btn_text_k_a_highlight = 0x7f0605f9;
        public static final int uxc_btn_text_k_a_normal = 0x7f0605fa;
        public static final int uxc_btn_text_k_b_disable = 0x7f0605fb;
        public static final int uxc_btn_text_k_b_highlight = 0x7f0605fc;
        public static final int uxc_btn_text_k_b_normal = 0x7f0605fd;
        public static final int uxc_btn_text_l_a_disable = 0x7f0605fe;
        public static final int uxc_btn_text_l_a_highlight = 0x7f0605ff;
        public static final int uxc_btn_text_l_a_normal = 0x7f060600;
        public static final int uxc_btn_text_l_b_disable = 0x7f060601;
        public static final int uxc_btn_text_l_b_highlight = 0x7f060602;
        public static final int uxc_btn_text_l_b_normal = 0x7f060603;
        public static final int uxc_btn_text_malla_disable = 0x7f060604;
        public static final int uxc_btn_text_malla_highlight = 0x7f060605;
        public static final int uxc_btn_text_malla_normal = 0x7f060606;
        public static final int uxc_btn_text_mallb_disable = 0x7f060607;
        public static final int uxc_btn_text_mallb_highlight = 0x7f060608;
        public static final int uxc_btn_text_mallb_normal = 0x7f060609;
        public static final int uxc_btn_text_mallc_disable = 0x7f06060a;
        public static final int uxc_btn_text_mallc_highlight = 0x7f06060b;
        public static final int uxc_btn_text_mallc_normal = 0x7f06060c;
        public static final int uxc_btn_text_n_a_disable = 0x7f06060d;
        public static final int uxc_btn_text_n_a_highlight = 0x7f06060e;
        public static final int uxc_btn_text_n_a_normal = 0x7f06060f;
        public static final int uxc_btn_text_n_b_disable = 0x7f060610;
        public static final int uxc_btn_text_n_b_highlight = 0x7f060611;
        public static final int uxc_btn_text_n_b_normal = 0x7f060612;
        public static final int uxc_btn_text_paya_disable = 0x7f060613;
        public static final int uxc_btn_text_paya_highlight = 0x7f060614;
        public static final int uxc_btn_text_paya_normal = 0x7f060615;
        public static final int uxc_btn_text_payb_disable = 0x7f060616;
        public static final int uxc_btn_text_payb_highlight = 0x7f060617;
        public static final int uxc_btn_text_payb_normal = 0x7f060618;
        public static final int uxc_btn_text_payc_disable = 0x7f060619;
        public static final int uxc_btn_text_payc_highlight = 0x7f06061a;
        public static final int uxc_btn_text_payc_normal = 0x7f06061b;
        public static final int uxc_btn_text_q_a_disable = 0x7f06061c;
        public static final int uxc_btn_text_q_a_highlight = 0x7f06061d;
        public static final int uxc_btn_text_q_a_normal = 0x7f06061e;
        public static final int uxc_btn_text_q_b_disable = 0x7f06061f;
        public static final int uxc_btn_text_q_b_highlight = 0x7f060620;
        public static final int uxc_btn_text_q_b_normal = 0x7f060621;
        public static final int uxc_btn_text_r_a_disable = 0x7f060622;
        public static final int uxc_btn_text_r_a_highlight = 0x7f060623;
        public static final int uxc_btn_text_r_a_normal = 0x7f060624;
        public static final int uxc_btn_text_r_b_disable = 0x7f060625;
        public static final int uxc_btn_text_r_b_highlight = 0x7f060626;
        public static final int uxc_btn_text_r_b_normal = 0x7f060627;
        public static final int uxc_btn_text_vipa_disable = 0x7f060628;
        public static final int uxc_btn_text_vipa_highlight = 0x7f060629;
        public static final int uxc_btn_text_vipa_normal = 0x7f06062a;
        public static final int uxc_btn_text_vipb_disable = 0x7f06062b;
        public static final int uxc_btn_text_vipb_highlight = 0x7f06062c;
        public static final int uxc_btn_text_vipb_normal = 0x7f06062d;
        public static final int uxc_btn_text_vipc_disable = 0x7f06062e;
        public static final int uxc_btn_text_vipc_highlight = 0x7f06062f;
        public static final int uxc_btn_text_vipc_normal = 0x7f060630;
        public static final int uxc_btn_text_warninga_disable = 0x7f060631;
        public static final int uxc_btn_text_warninga_highlight = 0x7f060632;
        public static final int uxc_btn_text_warninga_normal = 0x7f060633;
        public static final int uxc_btn_text_warningb_disable = 0x7f060634;
        public static final int uxc_btn_text_warningb_highlight = 0x7f060635;
        public static final int uxc_btn_text_warningb_normal = 0x7f060636;
        public static final int uxc_button_color_selector_choose_a = 0x7f060637;
        public static final int uxc_button_color_selector_choose_b = 0x7f060638;
        public static final int uxc_button_color_selector_choose_c = 0x7f060639;
        public static final int uxc_button_color_selector_function_a = 0x7f06063a;
        public static final int uxc_button_color_selector_function_b = 0x7f06063b;
        public static final int uxc_button_color_selector_function_c = 0x7f06063c;
        public static final int uxc_button_color_selector_function_d = 0x7f06063d;
        public static final int uxc_button_color_selector_function_e = 0x7f06063e;
        public static final int uxc_button_color_selector_function_f = 0x7f06063f;
        public static final int uxc_button_color_selector_function_g = 0x7f060640;
        public static final int uxc_button_color_selector_function_r = 0x7f060641;
        public static final int uxc_button_color_selector_help_a = 0x7f060642;
        public static final int uxc_button_color_selector_help_b = 0x7f060643;
        public static final int uxc_button_color_selector_k_a = 0x7f060644;
        public static final int uxc_button_color_selector_k_b = 0x7f060645;
        public static final int uxc_button_color_selector_l_a = 0x7f060646;
        public static final int uxc_button_color_selector_l_b = 0x7f060647;
        public static final int uxc_button_color_selector_mall_a = 0x7f060648;
        public static final int uxc_button_color_selector_mall_b = 0x7f060649;
        public static final int uxc_button_color_selector_mall_c = 0x7f06064a;
        public static final int uxc_button_color_selector_n_a = 0x7f06064b;
        public static final int uxc_button_color_selector_n_b = 0x7f06064c;
        public static final int uxc_button_color_selector_pay_a = 0x7f06064d;
        public static final int uxc_button_color_selector_pay_b = 0x7f06064e;
        public static final int uxc_button_color_selector_pay_c = 0x7f06064f;
        public static final int uxc_button_color_selector_q_a = 0x7f060650;
        public static final int uxc_button_color_selector_q_b = 0x7f060651;
        public static final int uxc_button_color_selector_r_a = 0x7f060652;
        public static final int uxc_button_color_selector_r_b = 0x7f060653;
        public static final int uxc_button_color_selector_vip_a = 0x7f060654;
        public static final int uxc_button_color_selector_vip_b = 0x7f060655;
        public static final int uxc_button_color_selector_vip_c = 0x7f060656;
        public static final int uxc_button_color_selector_warning_a = 0x7f060657;
        public static final int uxc_button_color_selector_warning_b = 0x7f060658;
        public static final int uxc_layout_bg_a = 0x7f060659;
        public static final int uxc_layout_bg_b = 0x7f06065a;
        public static final int uxc_picker_center_text_color_selector = 0x7f06065b;
        public static final int uxc_pull_down_list_single_item_selector = 0x7f06065c;
        public static final int uxc_search_view_btn_bg = 0x7f06065d;
        public static final int uxc_tab_normall_indicator_end_color = 0x7f06065e;
        public static final int uxc_tab_normall_indicator_start_color = 0x7f06065f;
        public static final int uxc_tab_third_level_indicator_bg = 0x7f060660;
        public static final int uxc_title_shadow_color = 0x7f060661;
        public static final int white = 0x7f060662;
        public static final int wz_1 = 0x7f060663;
        public static final int wz_10 = 0x7f060664;
        public static final int wz_11 = 0x7f060665;
        public static final int wz_12 = 0x7f060666;
        public static final int wz_13 = 0x7f060667;
        public static final int wz_2 = 0x7f060668;
        public static final int wz_3 = 0x7f060669;
        public static final int wz_4 = 0x7f06066a;
        public static final int wz_5 = 0x7f06066b;
        public static final int wz_6 = 0x7f06066c;
        public static final int wz_7 = 0x7f06066d;
        public static final int wz_8 = 0x7f06066e;
        public static final int wz_9 = 0x7f06066f;
        public static final int FF_FFFFFF_FFFFFF_Alpha60 = 0x7f060670;
        public static final int ads_theme_msk_bottom = 0x7f060671;
        public static final int background_color_white = 0x7f060672;
        public static final int black_six_opacity = 0x7f060673;
        public static final int c_66cd1c = 0x7f060674;
        public static final int c_99ffd3 = 0x7f060675;
        public static final int c_ced0d4 = 0x7f060676;
        public static final int colorFF0000 = 0x7f060677;
        public static final int colorWhite = 0x7f060678;
        public static final int color_20_000000 = 0x7f060679;
        public static final int color_FF0000 = 0x7f06067a;
        public static final int color_FFF5EDFB = 0x7f06067b;
        public static final int color_black_333 = 0x7f06067c;
        public static final int color_gray_666 = 0x7f06067d;
        public static final int color_soul_talk_tag_select_text = 0x7f06067e;
        public static final int color_text_brand = 0x7f06067f;
        public static final int color_text_search_hint = 0x7f060680;
        public static final int frm_col_main_color_rubine = 0x7f060681;
        public static final int frm_col_sheet_dialog_bg = 0x7f060682;
        public static final int frm_col_sub_font = 0x7f060683;
        public static final int gradient_end = 0x7f060684;
        public static final int gradient_middle = 0x7f060685;
        public static final int gradient_middle2 = 0x7f060686;
        public static final int gradient_start = 0x7f060687;
        public static final int gray_bdbdbd = 0x7f060688;
        public static final int main_color_start = 0x7f060689;
        public static final int main_text = 0x7f06068a;
        public static final int model_creator_name = 0x7f06068b;
        public static final int pay_activity_background = 0x7f06068c;
        public static final int purple_500 = 0x7f06068d;
        public static final int soul_talk_filter_title_color = 0x7f06068e;
        public static final int soul_talk_filter_title_white_color = 0x7f06068f;
        public static final int stc_app_bg = 0x7f060690;
        public static final int textColorDarkGrey = 0x7f060691;
        public static final int white80 = 0x7f060692;
    }

    /**
     * Holds the drawable resource IDs as int constants. Each value packs three fields as 0xPPTTEEEE:
     * package byte, type byte and a 16-bit entry index. For example, 0x7f080032 splits into package
     * 0x7f, type 0x08 and entry 0x0032 (50). Every constant in this class shares the 0x7f08 prefix, so
     * only the low 16 bits tell them apart.
     */
    public static final class drawable {
      /**
       * Each constant is a static final int with a literal initializer, which makes it a compile-time
       * constant. The language copies such values into every class that reads them, so a class
       * compiled against an older value keeps that value until it is rebuilt. The same rule lets these
       * names appear as switch case labels.
       */
      public static final int abc_ab_share_pack_mtrl_alpha=0x7f080032;

      /**
       * Entries are ordered by name, and each name's ID is one more than the one before it. Here
       * 0x7f080032 is followed by 0x7f080033. Adding or removing a name shifts the IDs of every later
       * name, so store the names, never the raw numbers.
       */
      public static final int abc_action_bar_item_background_material=0x7f080033;

      public static final int abc_btn_borderless_material=0x7f080034;

      /**
       * When one name is a prefix of another, the shorter name comes first. abc_btn_check_material
       * (0x7f080035) sits just ahead of abc_btn_check_material_anim (0x7f080036).
       */
      public static final int abc_btn_check_material=0x7f080035;

      public static final int abc_btn_check_material_anim=0x7f080036;

      /**
       * Names are ordered by character, not by the numbers inside them. The _000 and _015 suffixes are
       * adjacent here (0x7f080037, 0x7f080038) only because no name falls between them.
       */
      public static final int abc_btn_check_to_on_mtrl_000=0x7f080037;

      public static final int abc_btn_check_to_on_mtrl_015=0x7f080038;

      public static final int abc_btn_colored_material=0x7f080039;

      public static final int abc_btn_default_mtrl_shape=0x7f08003a;

      public static final int abc_btn_radio_material=0x7f08003b;

      public static final int abc_btn_radio_material_anim=0x7f08003c;

      public static final int abc_btn_radio_to_on_mtrl_000=0x7f08003d;

      public static final int abc_btn_radio_to_on_mtrl_015=0x7f08003e;

      public static final int abc_btn_switch_to_on_mtrl_00001=0x7f08003f;

      public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080040;

      public static final int abc_cab_background_internal_bg=0x7f080041;

      public static final int abc_cab_background_top_material=0x7f080042;

      public static final int abc_cab_background_top_mtrl_alpha=0x7f080043;

      public static final int abc_control_background_material=0x7f080044;

      public static final int abc_dialog_material_background=0x7f080045;

      public static final int abc_edit_text_material=0x7f080046;

      public static final int abc_ic_ab_back_material=0x7f080047;

      public static final int abc_ic_arrow_drop_right_black_24dp=0x7f080048;

      public static final int abc_ic_clear_material=0x7f080049;

      public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f08004a;

      public static final int abc_ic_go_search_api_material=0x7f08004b;

      public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f08004c;

      public static final int abc_ic_menu_cut_mtrl_alpha=0x7f08004d;

      public static final int abc_ic_menu_overflow_material=0x7f08004e;

      public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f08004f;

      public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080050;

      public static final int abc_ic_menu_share_mtrl_alpha=0x7f080051;

      public static final int abc_ic_search_api_material=0x7f080052;

      public static final int abc_ic_voice_search_api_material=0x7f080053;

      public static final int abc_item_background_holo_dark=0x7f080054;

      public static final int abc_item_background_holo_light=0x7f080055;

      public static final int abc_list_divider_material=0x7f080056;

      public static final int abc_list_divider_mtrl_alpha=0x7f080057;

      public static final int abc_list_focused_holo=0x7f080058;

      public static final int abc_list_longpressed_holo=0x7f080059;

      public static final int abc_list_pressed_holo_dark=0x7f08005a;

      public static final int abc_list_pressed_holo_light=0x7f08005b;

      public static final int abc_list_selector_background_transition_holo_dark=0x7f08005c;

      public static final int abc_list_selector_background_transition_holo_light=0x7f08005d;

      public static final int abc_list_selector_disabled_holo_dark=0x7f08005e;

      public static final int abc_list_selector_disabled_holo_light=0x7f08005f;

      public static final int abc_list_selector_holo_dark=0x7f080060;

      public static final int abc_list_selector_holo_light=0x7f080061;

      public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f080062;

      public static final int abc_popup_background_mtrl_mult=0x7f080063;

      public static final int abc_ratingbar_indicator_material=0x7f080064;

      public static final int abc_ratingbar_material=0x7f080065;

      public static final int abc_ratingbar_small_material=0x7f080066;

      public static final int abc_scrubber_control_off_mtrl_alpha=0x7f080067;

      public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f080068;

      public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f080069;

      public static final int abc_scrubber_primary_mtrl_alpha=0x7f08006a;

      public static final int abc_scrubber_track_mtrl_alpha=0x7f08006b;

      public static final int abc_seekbar_thumb_material=0x7f08006c;

      public static final int abc_seekbar_tick_mark_material=0x7f08006d;

      public static final int abc_seekbar_track_material=0x7f08006e;

      public static final int abc_spinner_mtrl_am_alpha=0x7f08006f;

      public static final int abc_spinner_textfield_background_material=0x7f080070;

      public static final int abc_star_black_48dp=0x7f080071;

      public static final int abc_star_half_black_48dp=0x7f080072;

      public static final int abc_switch_thumb_material=0x7f080073;

      public static final int abc_switch_track_mtrl_alpha=0x7f080074;

      public static final int abc_tab_indicator_material=0x7f080075;

      public static final int abc_tab_indicator_mtrl_alpha=0x7f080076;

      public static final int abc_text_cursor_material=0x7f080077;

      public static final int abc_text_select_handle_left_mtrl=0x7f080078;

      public static final int abc_text_select_handle_middle_mtrl=0x7f080079;

      public static final int abc_text_select_handle_right_mtrl=0x7f08007a;

      public static final int abc_textfield_activated_mtrl_alpha=0x7f08007b;

      public static final int abc_textfield_default_mtrl_alpha=0x7f08007c;

      public static final int abc_textfield_search_activated_mtrl_alpha=0x7f08007d;

      public static final int abc_textfield_search_default_mtrl_alpha=0x7f08007e;

      public static final int abc_textfield_search_material=0x7f08007f;

      public static final int abc_vector_test=0x7f080080;

      public static final int ad_app_open_action_btn_bg=0x7f080081;

      public static final int ad_app_open_close_btn_bg=0x7f080082;

      public static final int admob_close_button_black_circle_white_cross=0x7f080083;

      public static final int admob_close_button_white_circle_black_cross=0x7f080084;

      public static final int admob_close_button_white_cross=0x7f080085;

      public static final int al_exo_controls_fastforward=0x7f080086;

      public static final int al_exo_controls_fullscreen_enter=0x7f080087;

      public static final int al_exo_controls_fullscreen_exit=0x7f080088;

      public static final int al_exo_controls_next=0x7f080089;

      public static final int al_exo_controls_pause=0x7f08008a;

      public static final int al_exo_controls_play=0x7f08008b;

      public static final int al_exo_controls_previous=0x7f08008c;

      public static final int al_exo_controls_repeat_all=0x7f08008d;

      public static final int al_exo_controls_repeat_off=0x7f08008e;

      public static final int al_exo_controls_repeat_one=0x7f08008f;

      public static final int al_exo_controls_rewind=0x7f080090;

      public static final int al_exo_controls_shuffle_off=0x7f080091;

      public static final int al_exo_controls_shuffle_on=0x7f080092;

      public static final int al_exo_controls_vr=0x7f080093;

      public static final int al_exo_notification_fastforward=0x7f080094;

      public static final int al_exo_notification_next=0x7f080095;

      public static final int al_exo_notification_pause=0x7f080096;

      public static final int al_exo_notification_play=0x7f080097;

      public static final int al_exo_notification_previous=0x7f080098;

      public static final int al_exo_notification_rewind=0x7f080099;

      public static final int al_exo_notification_small_icon=0x7f08009a;

      public static final int al_exo_notification_stop=0x7f08009b;

      public static final int al_exo_styled_controls_audiotrack=0x7f08009c;

      public static final int al_exo_styled_controls_check=0x7f08009d;

      public static final int al_exo_styled_controls_fastforward=0x7f08009e;

      public static final int al_exo_styled_controls_fullscreen_enter=0x7f08009f;

      public static final int al_exo_styled_controls_fullscreen_exit=0x7f0800a0;

      public static final int al_exo_styled_controls_next=0x7f0800a1;

      public static final int al_exo_styled_controls_overflow_hide=0x7f0800a2;

      public static final int al_exo_styled_controls_overflow_show=0x7f0800a3;

      public static final int al_exo_styled_controls_pause=0x7f0800a4;

      public static final int al_exo_styled_controls_play=0x7f0800a5;

      public static final int al_exo_styled_controls_previous=0x7f0800a6;

      public static final int al_exo_styled_controls_repeat_all=0x7f0800a7;

      public static final int al_exo_styled_controls_repeat_off=0x7f0800a8;

      public static final int al_exo_styled_controls_repeat_one=0x7f0800a9;

      public static final int al_exo_styled_controls_rewind=0x7f0800aa;

      public static final int al_exo_styled_controls_settings=0x7f0800ab;

      public static final int al_exo_styled_controls_shuffle_off=0x7f0800ac;

      public static final int al_exo_styled_controls_shuffle_on=0x7f0800ad;

      public static final int al_exo_styled_controls_speed=0x7f0800ae;

      public static final int al_exo_styled_controls_subtitle_off=0x7f0800af;

      public static final int al_exo_styled_controls_subtitle_on=0x7f0800b0;

      public static final int al_exo_styled_controls_vr=0x7f0800b1;

      public static final int app_common_header_bg=0x7f0800b2;

      public static final int applovin_creative_debugger_report_ad_rounded_button=0x7f0800b3;

      public static final int applovin_exo_edit_mode_logo=0x7f0800b4;

      public static final int applovin_exo_ic_audiotrack=0x7f0800b5;

      public static final int applovin_exo_ic_check=0x7f0800b6;

      public static final int applovin_exo_ic_chevron_left=0x7f0800b7;

      public static final int applovin_exo_ic_chevron_right=0x7f0800b8;

      public static final int applovin_exo_ic_default_album_image=0x7f0800b9;

      public static final int applovin_exo_ic_forward=0x7f0800ba;

      public static final int applovin_exo_ic_fullscreen_enter=0x7f0800bb;

      public static final int applovin_exo_ic_fullscreen_exit=0x7f0800bc;

      public static final int applovin_exo_ic_pause_circle_filled=0x7f0800bd;

      public static final int applovin_exo_ic_play_circle_filled=0x7f0800be;

      public static final int applovin_exo_ic_rewind=0x7f0800bf;

      public static final int applovin_exo_ic_settings=0x7f0800c0;

      public static final int applovin_exo_ic_skip_next=0x7f0800c1;

      public static final int applovin_exo_ic_skip_previous=0x7f0800c2;

      public static final int applovin_exo_ic_speed=0x7f0800c3;

      public static final int applovin_exo_ic_subtitle_off=0x7f0800c4;

      public static final int applovin_exo_ic_subtitle_on=0x7f0800c5;

      public static final int applovin_exo_icon_circular_play=0x7f0800c6;

      public static final int applovin_exo_icon_fastforward=0x7f0800c7;

      public static final int applovin_exo_icon_fullscreen_enter=0x7f0800c8;

      public static final int applovin_exo_icon_fullscreen_exit=0x7f0800c9;

      public static final int applovin_exo_icon_next=0x7f0800ca;

      public static final int applovin_exo_icon_pause=0x7f0800cb;

      public static final int applovin_exo_icon_play=0x7f0800cc;

      public static final int applovin_exo_icon_previous=0x7f0800cd;

      public static final int applovin_exo_icon_repeat_all=0x7f0800ce;

      public static final int applovin_exo_icon_repeat_off=0x7f0800cf;

      public static final int applovin_exo_icon_repeat_one=0x7f0800d0;

      public static final int applovin_exo_icon_rewind=0x7f0800d1;

      public static final int applovin_exo_icon_shuffle_off=0x7f0800d2;

      public static final int applovin_exo_icon_shuffle_on=0x7f0800d3;

      public static final int applovin_exo_icon_stop=0x7f0800d4;

      public static final int applovin_exo_icon_vr=0x7f0800d5;

      public static final int applovin_exo_rounded_rectangle=0x7f0800d6;

      public static final int applovin_ic_baseline_add_circle_outline=0x7f0800d7;

      public static final int applovin_ic_check_mark_bordered=0x7f0800d8;

      public static final int applovin_ic_check_mark_borderless=0x7f0800d9;

      public static final int applovin_ic_disclosure_arrow=0x7f0800da;

      public static final int applovin_ic_mediation_admob=0x7f0800db;

      public static final int applovin_ic_mediation_amazon_marketplace=0x7f0800dc;

      public static final int applovin_ic_mediation_applovin=0x7f0800dd;

      public static final int applovin_ic_mediation_bidmachine=0x7f0800de;

      public static final int applovin_ic_mediation_bigo=0x7f0800df;

      public static final int applovin_ic_mediation_chartboost=0x7f0800e0;

      public static final int applovin_ic_mediation_facebook=0x7f0800e1;

      public static final int applovin_ic_mediation_fyber=0x7f0800e2;

      public static final int applovin_ic_mediation_google_ad_manager=0x7f0800e3;

      public static final int applovin_ic_mediation_hyprmx=0x7f0800e4;

      public static final int applovin_ic_mediation_inmobi=0x7f0800e5;

      public static final int applovin_ic_mediation_ironsource=0x7f0800e6;

      public static final int applovin_ic_mediation_line=0x7f0800e7;

      public static final int applovin_ic_mediation_maio=0x7f0800e8;

      public static final int applovin_ic_mediation_mintegral=0x7f0800e9;

      public static final int applovin_ic_mediation_mobilefuse=0x7f0800ea;

      public static final int applovin_ic_mediation_moloco=0x7f0800eb;

      public static final int applovin_ic_mediation_mytarget=0x7f0800ec;

      public static final int applovin_ic_mediation_ogury_presage=0x7f0800ed;

      public static final int applovin_ic_mediation_pangle=0x7f0800ee;

      public static final int applovin_ic_mediation_placeholder=0x7f0800ef;

      public static final int applovin_ic_mediation_pubmatic=0x7f0800f0;

      public static final int applovin_ic_mediation_smaato=0x7f0800f1;

      public static final int applovin_ic_mediation_tiktok=0x7f0800f2;

      public static final int applovin_ic_mediation_unity=0x7f0800f3;

      public static final int applovin_ic_mediation_verve=0x7f0800f4;

      public static final int applovin_ic_mediation_vungle=0x7f0800f5;

      public static final int applovin_ic_mediation_yandex=0x7f0800f6;

      public static final int applovin_ic_mute_to_unmute=0x7f0800f7;

      public static final int applovin_ic_pause_icon=0x7f0800f8;

      public static final int applovin_ic_play_icon=0x7f0800f9;

      public static final int applovin_ic_privacy_icon=0x7f0800fa;

      public static final int applovin_ic_privacy_icon_layered_list=0x7f0800fb;

      public static final int applovin_ic_replay_icon=0x7f0800fc;

      public static final int applovin_ic_unmute_to_mute=0x7f0800fd;

      public static final int applovin_ic_warning=0x7f0800fe;

      public static final int applovin_ic_warning_outline=0x7f0800ff;

      public static final int applovin_ic_white_small=0x7f080100;

      public static final int applovin_ic_x_mark=0x7f080101;

      public static final int applovin_mediation_debugger_switch_thumb=0x7f080102;

      public static final int applovin_mediation_debugger_switch_track=0x7f080103;

      public static final int applovin_rounded_black_background=0x7f080104;

      public static final int applovin_rounded_button=0x7f080105;

      public static final int applovin_rounded_text_view_border=0x7f080106;

      public static final int audio_voice_play_anim_apng=0x7f080107;

      public static final int avd_hide_password=0x7f080108;

      public static final int avd_show_password=0x7f080109;

      public static final int back_icon=0x7f08010a;

      /**
       * A digit sorts before a lowercase letter, so bg_03 (0x7f08010b) comes before
       * bg_activity_star_score_range (0x7f08010c).
       */
      public static final int bg_03=0x7f08010b;

      public static final int bg_activity_star_score_range=0x7f08010c;

      public static final int bg_black_60_round_11=0x7f08010d;

      public static final int bg_black_70_round_12=0x7f08010e;

      public static final int bg_border_c4c6cc_round_6=0x7f08010f;

      public static final int bg_chat_dialog_voice=0x7f080110;

      public static final int bg_chat_list_model_recommend_title=0x7f080111;

      public static final int bg_image_browse_title_10=0x7f080112;

      public static final int bg_inspiration_replay_ad=0x7f080113;

      public static final int bg_inspiration_reply_error_retry=0x7f080114;

      public static final int bg_inspiration_reply_normal_item=0x7f080115;

      public static final int bg_inspiration_reply_try=0x7f080116;

      public static final int bg_inspiration_reply_vip_item=0x7f080117;

      public static final int bg_inspiration_try=0x7f080118;

      public static final int bg_recommend_mod_layout=0x7f080119;

      public static final int bg_set_ai_background=0x7f08011a;

      public static final int bg_task_exit=0x7f08011b;

      public static final int bg_task_feedback=0x7f08011c;

      public static final int bg_task_img_border_bright=0x7f08011d;

      public static final int bg_task_next_step=0x7f08011e;

      public static final int bg_unlock_normal_img_border=0x7f08011f;

      public static final int bg_unlock_special_img_border=0x7f080120;

      public static final int bg_unlock_special_img_heart=0x7f080121;

      public static final int bg_video_close=0x7f080122;

      public static final int bigo_ad_advertiser_background=0x7f080123;

      public static final int bigo_ad_arrow_right=0x7f080124;

      public static final int bigo_ad_banner_button_bg_rectangle_blue=0x7f080125;

      public static final int bigo_ad_banner_clickguide=0x7f080126;

      public static final int bigo_ad_bg_ad_tag_white_border=0x7f080127;

      public static final int bigo_ad_bg_mask=0x7f080128;

      public static final int bigo_ad_btn_background=0x7f080129;

      public static final int bigo_ad_btn_background_white=0x7f08012a;

      public static final int bigo_ad_btn_background_white_dark=0x7f08012b;

      public static final int bigo_ad_button_bg_circle_grey=0x7f08012c;

      public static final int bigo_ad_button_bg_rectangle_blue=0x7f08012d;

      public static final int bigo_ad_button_bg_rectangle_blue_2=0x7f08012e;

      public static final int bigo_ad_button_bg_rectangle_green=0x7f08012f;

      public static final int bigo_ad_button_countdown_close=0x7f080130;

      public static final int bigo_ad_button_stroke_circle_white=0x7f080131;

      public static final int bigo_ad_cardview_bg=0x7f080132;

      public static final int bigo_ad_click_guide=0x7f080133;

      public static final int bigo_ad_click_guide2=0x7f080134;

      public static final int bigo_ad_click_guide_landscape=0x7f080135;

      public static final int bigo_ad_click_guide_shadow=0x7f080136;

      public static final int bigo_ad_click_ripple=0x7f080137;

      public static final int bigo_ad_close_btn_background=0x7f080138;

      public static final int bigo_ad_default_base_image=0x7f080139;

      public static final int bigo_ad_default_progressbar=0x7f08013a;

      public static final int bigo_ad_domain_left_drawable=0x7f08013b;

      public static final int bigo_ad_edit_background=0x7f08013c;

      public static final int bigo_ad_edit_background_dark=0x7f08013d;

      public static final int bigo_ad_feeback_arrow_right=0x7f08013e;

      public static final int bigo_ad_feedback_advertise_info_background=0x7f08013f;

      public static final int bigo_ad_feedback_background=0x7f080140;

      public static final int bigo_ad_feedback_top_slide_bar=0x7f080141;

      public static final int bigo_ad_flash=0x7f080142;

      public static final int bigo_ad_gradual_background=0x7f080143;

      public static final int bigo_ad_ic_ad_label=0x7f080144;

      public static final int bigo_ad_ic_back_gray=0x7f080145;

      public static final int bigo_ad_ic_close=0x7f080146;

      public static final int bigo_ad_ic_close2=0x7f080147;

      public static final int bigo_ad_ic_close3=0x7f080148;

      public static final int bigo_ad_ic_close4=0x7f080149;

      public static final int bigo_ad_ic_close5=0x7f08014a;

      public static final int bigo_ad_ic_close_gray=0x7f08014b;

      public static final int bigo_ad_ic_close_gray_light=0x7f08014c;

      public static final int bigo_ad_ic_download=0x7f08014d;

      public static final int bigo_ad_ic_download_box=0x7f08014e;

      public static final int bigo_ad_ic_download_box_white=0x7f08014f;

      public static final int bigo_ad_ic_everyone=0x7f080150;

      public static final int bigo_ad_ic_everyone_ic_info=0x7f080151;

      public static final int bigo_ad_ic_everyone_white=0x7f080152;

      public static final int bigo_ad_ic_info=0x7f080153;

      public static final int bigo_ad_ic_info_gray=0x7f080154;

      public static final int bigo_ad_ic_info_white=0x7f080155;

      public static final int bigo_ad_ic_left_round_black=0x7f080156;

      public static final int bigo_ad_ic_left_round_white=0x7f080157;

      public static final int bigo_ad_ic_loading_gp=0x7f080158;

      public static final int bigo_ad_ic_media_mute=0x7f080159;

      public static final int bigo_ad_ic_media_pause=0x7f08015a;

      public static final int bigo_ad_ic_media_play=0x7f08015b;

      public static final int bigo_ad_ic_media_unmute=0x7f08015c;

      public static final int bigo_ad_ic_phone=0x7f08015d;

      public static final int bigo_ad_ic_phone_white=0x7f08015e;

      public static final int bigo_ad_ic_recommend=0x7f08015f;

      public static final int bigo_ad_ic_recommend_white=0x7f080160;

      public static final int bigo_ad_ic_right_black=0x7f080161;

      public static final int bigo_ad_ic_right_round_black=0x7f080162;

      public static final int bigo_ad_ic_right_round_white=0x7f080163;

      public static final int bigo_ad_ic_right_white=0x7f080164;

      public static final int bigo_ad_ic_safe=0x7f080165;

      public static final int bigo_ad_ic_star=0x7f080166;

      public static final int bigo_ad_ic_star2=0x7f080167;

      public static final int bigo_ad_ic_star2_white=0x7f080168;

      public static final int bigo_ad_ic_star_half=0x7f080169;

      public static final int bigo_ad_ic_star_half_white=0x7f08016a;

      public static final int bigo_ad_ic_star_normal=0x7f08016b;

      public static final int bigo_ad_ic_star_normal_white=0x7f08016c;

      public static final int bigo_ad_ic_star_white=0x7f08016d;

      public static final int bigo_ad_ic_web=0x7f08016e;

      public static final int bigo_ad_ic_web_back=0x7f08016f;

      public static final int bigo_ad_ic_web_back_disable=0x7f080170;

      public static final int bigo_ad_ic_web_copy=0x7f080171;

      public static final int bigo_ad_ic_web_forward=0x7f080172;

      public static final int bigo_ad_ic_web_forward_enable=0x7f080173;

      public static final int bigo_ad_ic_web_open_browser=0x7f080174;

      public static final int bigo_ad_ic_web_refresh=0x7f080175;

      public static final int bigo_ad_ic_web_white=0x7f080176;

      public static final int bigo_ad_icon_background=0x7f080177;

      public static final int bigo_ad_icon_background_dark=0x7f080178;

      public static final int bigo_ad_icon_default=0x7f080179;

      public static final int bigo_ad_icon_default_img=0x7f08017a;

      public static final int bigo_ad_icon_default_only_icon=0x7f08017b;

      public static final int bigo_ad_icon_default_radius22=0x7f08017c;

      public static final int bigo_ad_icon_default_radius6=0x7f08017d;

      public static final int bigo_ad_icon_novideo_default=0x7f08017e;

      public static final int bigo_ad_interaction_animation_bg=0x7f08017f;

      public static final int bigo_ad_interaction_shake_arrow=0x7f080180;

      public static final int bigo_ad_interaction_shake_landscape_phone=0x7f080181;

      public static final int bigo_ad_interaction_shake_phone=0x7f080182;

      public static final int bigo_ad_interaction_slide_hand=0x7f080183;

      public static final int bigo_ad_interaction_slide_line=0x7f080184;

      public static final int bigo_ad_interaction_twist_arrow=0x7f080185;

      public static final int bigo_ad_interaction_twist_landscape_phone=0x7f080186;

      public static final int bigo_ad_interaction_twist_phone=0x7f080187;

      public static final int bigo_ad_interstitial_landscape_ad_info_bg=0x7f080188;

      public static final int bigo_ad_interstitial_rich_video_end_landscape_mask=0x7f080189;

      public static final int bigo_ad_label_advertiser_background_raduis7=0x7f08018a;

      public static final int bigo_ad_label_background=0x7f08018b;

      public static final int bigo_ad_landing_bottom_bar_bg=0x7f08018c;

      public static final int bigo_ad_landing_progress_bar=0x7f08018d;

      public static final int bigo_ad_landing_top_bar_bg=0x7f08018e;

      public static final int bigo_ad_landing_top_indicator=0x7f08018f;

      public static final int bigo_ad_landscape_slide_view=0x7f080190;

      public static final int bigo_ad_mid_page_ic_gp_right=0x7f080191;

      public static final int bigo_ad_progressbar_white=0x7f080192;

      public static final int bigo_ad_slide=0x7f080193;

      public static final int bigo_ad_slide_gesture=0x7f080194;

      public static final int bigo_ad_splash_header_bg=0x7f080195;

      public static final int bigo_ad_star_icon=0x7f080196;

      public static final int bigo_ad_success=0x7f080197;

      public static final int bigo_ad_top_left_advertiser_background=0x7f080198;

      public static final int bigo_ad_view_ripple=0x7f080199;

      public static final int bigo_ad_warning_background_radius8=0x7f08019a;

      public static final int bigo_adtag_background=0x7f08019b;

      public static final int bigo_advertiser_background=0x7f08019c;

      public static final int bigo_banner_adtag_background=0x7f08019d;

      public static final int bigo_ic_double_video_play=0x7f08019e;

      public static final int bigo_ic_double_video_small_play=0x7f08019f;

      public static final int bigo_multi_img_advertiser_background=0x7f0801a0;

      public static final int bigo_ru_ad_background=0x7f0801a1;

      public static final int black_40_corner_24=0x7f0801a2;

      public static final int black_50_corner_8=0x7f0801a3;

      public static final int btn_checkbox_checked_mtrl=0x7f0801a4;

      public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f0801a5;

      public static final int btn_checkbox_unchecked_mtrl=0x7f0801a6;

      public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f0801a7;

      public static final int btn_radio_off_mtrl=0x7f0801a8;

      public static final int btn_radio_off_to_on_mtrl_animation=0x7f0801a9;

      public static final int btn_radio_on_mtrl=0x7f0801aa;

      public static final int btn_radio_on_to_off_mtrl_animation=0x7f0801ab;

      /**
       * c10_1 through c10_9 take nine consecutive IDs, 0x7f0801ac to 0x7f0801b4. So c10_N equals c10_1
       * + (N - 1) for N from 1 to 9, and only while every suffix stays a single digit.
       */
      public static final int c10_1=0x7f0801ac;

      public static final int c10_2=0x7f0801ad;

      public static final int c10_3=0x7f0801ae;

      public static final int c10_4=0x7f0801af;

      public static final int c10_5=0x7f0801b0;

      public static final int c10_6=0x7f0801b1;

      public static final int c10_7=0x7f0801b2;

      public static final int c10_8=0x7f0801b3;

      public static final int c10_9=0x7f0801b4;

      /**
       * c3_1 comes after c10_9 because the comparison is by character. At the second character, '1'
       * sorts before '3', so "c10" precedes "c3" even though 10 is larger than 3.
       */
      public static final int c3_1=0x7f0801b5;

      public static final int c3_2=0x7f0801b6;

      public static final int category_close_all_apng=0x7f0801b7;

      public static final int category_item_selecter=0x7f0801b8;

      public static final int category_show_all_apng=0x7f0801b9;

      public static final int cb_info_icon=0x7f0801ba;

      public static final int chat_background_bg=0x7f0801bb;

      public static final int chat_background_next_part_bg=0x7f0801bc;

      public static final int chat_bot_name_edit_icon=0x7f0801bd;

      public static final int chat_bot_text_header_bg=0x7f0801be;

      public static final int chat_change_model_bg=0x7f0801bf;

      public static final int chat_change_model_bg_selected=0x7f0801c0;

      public static final int chat_change_model_bg_selector=0x7f0801c1;

      public static final int chat_delete_icon_selector=0x7f0801c2;

      public static final int chat_dialog_backgroun_button_cancel_bg=0x7f0801c3;

      public static final int chat_dialog_background_bg=0x7f0801c4;

      public static final int chat_footer_audio_btn_selector=0x7f0801c5;

      public static final int chat_footer_function_selector=0x7f0801c6;

      public static final int chat_footer_message_edit_bg=0x7f0801c7;

      public static final int chat_footer_message_send_selector=0x7f0801c8;

      public static final int chat_footer_msg_inspiration_entrance_selector=0x7f0801c9;

      public static final int chat_footer_msg_inspiration_selector=0x7f0801ca;

      public static final int chat_footer_record_btn_bg_selector=0x7f0801cb;

      public static final int chat_index_bg_round_12=0x7f0801cc;

      public static final int chat_input_top_bg=0x7f0801cd;

      public static final int chat_input_up_bg=0x7f0801ce;

      public static final int chat_inspiration_coin_icon=0x7f0801cf;

      public static final int chat_inspiration_divider=0x7f0801d0;

      public static final int chat_inspiration_item_bottom_bg=0x7f0801d1;

      public static final int chat_inspiration_item_center_bg=0x7f0801d2;

      public static final int chat_inspiration_item_top_bg=0x7f0801d3;

      public static final int chat_inspiration_prompt_bg=0x7f0801d4;

      public static final int chat_inspiration_reply_icon=0x7f0801d5;

      public static final int chat_inspiration_reply_more=0x7f0801d6;

      public static final int chat_inspiration_reply_retry=0x7f0801d7;

      public static final int chat_inspiration_select=0x7f0801d8;

      public static final int chat_inspiration_unselect=0x7f0801d9;

      public static final int chat_item_tips_bg=0x7f0801da;

      public static final int chat_label_bg_big=0x7f0801db;

      public static final int chat_label_bg_small=0x7f0801dc;

      public static final int chat_list_delete_bg=0x7f0801dd;

      public static final int chat_list_item_best_selector=0x7f0801de;

      public static final int chat_list_item_icon_default=0x7f0801df;

      public static final int chat_list_item_selector=0x7f0801e0;

      public static final int chat_list_item_top_label=0x7f0801e1;

      public static final int chat_list_item_try_rights_action_bg=0x7f0801e2;

      public static final int chat_list_item_try_rights_bubble_bottom_bg=0x7f0801e3;

      public static final int chat_list_item_try_rights_bubble_demo_bg=0x7f0801e4;

      public static final int chat_list_item_try_rights_photo_change_backgroud=0x7f0801e5;

      public static final int chat_list_item_try_rights_photo_change_nickname=0x7f0801e6;

      public static final int chat_list_item_try_rights_photo_change_nickname_decorate=0x7f0801e7;

      public static final int chat_list_item_try_rights_photo_default=0x7f0801e8;

      public static final int chat_list_text_header_bg=0x7f0801e9;

      public static final int chat_markdown_input_icon=0x7f0801ea;

      public static final int chat_me_call_icon=0x7f0801eb;

      public static final int chat_memory_about_bg=0x7f0801ec;

      public static final int chat_memory_about_item_bg=0x7f0801ed;

      public static final int chat_memory_clear_bg=0x7f0801ee;

      public static final int chat_memory_clear_dialog_ok_bg=0x7f0801ef;

      public static final int chat_memory_dialog_bg=0x7f0801f0;

      public static final int chat_memory_dialog_save=0x7f0801f1;

      public static final int chat_memory_name_dialog_cancel_bg=0x7f0801f2;

      public static final int chat_message_ai_audio_bg=0x7f0801f3;

      public static final int chat_message_ai_bg=0x7f0801f4;

      public static final int chat_message_ai_text_header_bg=0x7f0801f5;

      public static final int chat_message_brief_bg=0x7f0801f6;

      public static final int chat_message_clean_mode_bg=0x7f0801f7;

      public static final int chat_message_delete_view_cancel_bg=0x7f0801f8;

      public static final int chat_message_delete_view_confirm_bg=0x7f0801f9;

      public static final int chat_message_dialog_share_back=0x7f0801fa;

      public static final int chat_message_dialog_share_container_bg=0x7f0801fb;

      public static final int chat_message_dialog_share_url_bg=0x7f0801fc;

      public static final int chat_message_dialog_title_bg=0x7f0801fd;

      public static final int chat_message_error_view_btn_bg=0x7f0801fe;

      public static final int chat_message_feedback_label_bg_selector=0x7f0801ff;

      public static final int chat_message_inspiration_icon=0x7f080200;

      public static final int chat_message_inspiration_icon_disable=0x7f080201;

      public static final int chat_message_loading_bg_6=0x7f080202;

      public static final int chat_message_loading_bg_8=0x7f080203;

      public static final int chat_message_me_bg=0x7f080204;

      public static final int chat_message_menu_item_bg=0x7f080205;

      public static final int chat_message_recommend_reply_bg=0x7f080206;

      public static final int chat_model_fragment_bg=0x7f080207;

      public static final int chat_model_list_item_bg=0x7f080208;

      public static final int chat_model_list_item_btn_bg=0x7f080209;

      public static final int chat_model_list_item_title_label_bg=0x7f08020a;

      public static final int chat_model_tab_flag=0x7f08020b;

      public static final int chat_more_btn_icon_bg=0x7f08020c;

      public static final int chat_more_dialog_follow_bg=0x7f08020d;

      public static final int chat_pop_window_drag_flag=0x7f08020e;

      public static final int chat_recommend_list_divider=0x7f08020f;

      public static final int chat_search_edit_bg=0x7f080210;

      public static final int chat_set_ai_background_button_bg=0x7f080211;

      public static final int chat_tags_list_divider=0x7f080212;

      public static final int common_add_tips_bg_gray=0x7f080213;

      public static final int common_add_tips_btn_bg=0x7f080214;

      public static final int common_alert_dialog_shape_fill_box=0x7f080215;

      public static final int common_alert_waiting_anim=0x7f080216;

      public static final int common_alert_waiting_anim_black=0x7f080217;

      public static final int common_alert_waiting_anim_white=0x7f080218;

      public static final int common_alter_dialog_button_pbt_normal=0x7f080219;

      public static final int common_alter_dialog_button_pbt_pressed=0x7f08021a;

      public static final int common_alter_dialog_button_selector_pbt=0x7f08021b;

      public static final int common_alter_dialog_selector_nbt=0x7f08021c;

      public static final int common_alter_dialog_selector_pbt=0x7f08021d;

      public static final int common_btn_ok_bg=0x7f08021e;

      public static final int common_btn_warning_bg=0x7f08021f;

      public static final int common_chat_menu_divider=0x7f080220;

      public static final int common_dialog_bg=0x7f080221;

      public static final int common_dialog_bg_dark=0x7f080222;

      public static final int common_dialog_bg_nodark=0x7f080223;

      public static final int common_dialog_cancel_bg=0x7f080224;

      public static final int common_dialog_item_select_bg=0x7f080225;

      public static final int common_dialog_item_select_bg_nodark=0x7f080226;

      public static final int common_dialog_item_selected=0x7f080227;

      public static final int common_dialog_item_selected_nodark=0x7f080228;

      public static final int common_dialog_item_unselect=0x7f080229;

      public static final int common_dialog_item_unselect_nodark=0x7f08022a;

      public static final int common_dialog_ok_bg=0x7f08022b;

      public static final int common_dialog_ok_bg_nodark=0x7f08022c;

      public static final int common_dialog_warning_bg=0x7f08022d;

      public static final int common_dialog_warning_bg_nodark=0x7f08022e;

      public static final int common_full_open_on_phone=0x7f08022f;

      public static final int common_google_signin_btn_icon_dark=0x7f080230;

      public static final int common_google_signin_btn_icon_dark_focused=0x7f080231;

      public static final int common_google_signin_btn_icon_dark_normal=0x7f080232;

      public static final int common_google_signin_btn_icon_dark_normal_background=0x7f080233;

      public static final int common_google_signin_btn_icon_disabled=0x7f080234;

      public static final int common_google_signin_btn_icon_light=0x7f080235;

      public static final int common_google_signin_btn_icon_light_focused=0x7f080236;

      public static final int common_google_signin_btn_icon_light_normal=0x7f080237;

      public static final int common_google_signin_btn_icon_light_normal_background=0x7f080238;

      public static final int common_google_signin_btn_text_dark=0x7f080239;

      public static final int common_google_signin_btn_text_dark_focused=0x7f08023a;

      public static final int common_google_signin_btn_text_dark_normal=0x7f08023b;

      public static final int common_google_signin_btn_text_dark_normal_background=0x7f08023c;

      public static final int common_google_signin_btn_text_disabled=0x7f08023d;

      public static final int common_google_signin_btn_text_light=0x7f08023e;

      public static final int common_google_signin_btn_text_light_focused=0x7f08023f;

      public static final int common_google_signin_btn_text_light_normal=0x7f080240;

      public static final int common_google_signin_btn_text_light_normal_background=0x7f080241;

      public static final int common_gray_arrow_icon_right_normal=0x7f080242;

      public static final int common_gray_arrow_icon_right_pressed=0x7f080243;

      public static final int common_image_placeholder_loading=0x7f080244;

      public static final int common_listview_pull_down_anim=0x7f080245;

      public static final int common_listview_pull_down_ball=0x7f080246;

      /**
       * The three pull-down icons are consecutive (0x7f080247 to 0x7f080249). With single-digit
       * suffixes, icon_N equals icon_1 + (N - 1).
       */
      public static final int common_listview_pull_down_icon_1=0x7f080247;

      public static final int common_listview_pull_down_icon_2=0x7f080248;

      public static final int common_listview_pull_down_icon_3=0x7f080249;

      public static final int common_listview_refresh_anim=0x7f08024a;

      /**
       * refresh_icon_1 through refresh_icon_6 run from 0x7f08024b to 0x7f080250 with no gaps. Offset
       * arithmetic from icon_1 holds for N from 1 to 6.
       */
      public static final int common_listview_refresh_icon_1=0x7f08024b;

      public static final int common_listview_refresh_icon_2=0x7f08024c;

      public static final int common_listview_refresh_icon_3=0x7f08024d;

      public static final int common_listview_refresh_icon_4=0x7f08024e;

      public static final int common_listview_refresh_icon_5=0x7f08024f;

      public static final int common_listview_refresh_icon_6=0x7f080250;

      public static final int common_loading_no_login_show=0x7f080251;

      public static final int common_loading_progressbar_anim_drawable=0x7f080252;

      public static final int common_loading_spinner_black=0x7f080253;

      public static final int common_new_blue_bt_normal=0x7f080254;

      public static final int common_new_blue_bt_pressed=0x7f080255;

      public static final int common_photo_back_normal=0x7f080256;

      public static final int common_photo_back_pressed=0x7f080257;

      public static final int common_photo_delete_normal=0x7f080258;

      public static final int common_photo_delete_pressed=0x7f080259;

      public static final int common_photo_rotate_left_normal=0x7f08025a;

      public static final int common_photo_rotate_left_pressed=0x7f08025b;

      public static final int common_photo_rotate_right_normal=0x7f08025c;

      public static final int common_photo_rotate_right_pressed=0x7f08025d;

      public static final int common_photo_selector_back_button=0x7f08025e;

      public static final int common_photo_selector_delete_button=0x7f08025f;

      public static final int common_photo_selector_rotate_left_button=0x7f080260;

      public static final int common_photo_selector_rotate_right_button=0x7f080261;

      public static final int common_refresh_dark_ok_bg=0x7f080262;

      public static final int common_selector_gray_arrow_icon_right=0x7f080263;

      public static final int common_selector_right_top_bt=0x7f080264;

      public static final int common_shape_titlebar_bg=0x7f080265;

      public static final int common_share_dialog_more_icon=0x7f080266;

      public static final int common_share_dialog_qq_icon2=0x7f080267;

      public static final int common_share_dialog_qq_zone_icon2=0x7f080268;

      public static final int common_share_dialog_result_feedback_icon2=0x7f080269;

      public static final int common_share_dialog_search_collect_no_icon2=0x7f08026a;

      public static final int common_share_dialog_sina_weibo_icon2=0x7f08026b;

      public static final int common_share_dialog_ugc_icon=0x7f08026c;

      public static final int common_share_dialog_wechat_circle_icon2=0x7f08026d;

      public static final int common_share_dialog_wechat_friends_icon2=0x7f08026e;

      public static final int common_tips_item_selector=0x7f08026f;

      public static final int common_toast_background=0x7f080270;

      public static final int common_toast_frame=0x7f080271;

      public static final int common_transition_placeholder=0x7f080272;

      public static final int common_ui_dialog_bottom_sheet_shape_t_round=0x7f080273;

      public static final int common_ui_dialog_bottom_sheet_share_shape_t_round=0x7f080274;

      public static final int common_ui_dialog_edit_text_shape=0x7f080275;

      public static final int common_ui_dialog_image_text_close=0x7f080276;

      public static final int common_ui_dialog_image_text_close_pressed=0x7f080277;

      public static final int common_ui_dialog_image_text_close_selector=0x7f080278;

      public static final int common_ui_edit_bg=0x7f080279;

      public static final int common_ui_icon_search=0x7f08027a;

      public static final int common_ui_menu_radius_bg=0x7f08027b;

      public static final int common_ui_operation_icon_close=0x7f08027c;

      public static final int common_ui_picker_list_item_selector=0x7f08027d;

      public static final int common_ui_region_picker_bg_round=0x7f08027e;

      public static final int common_ui_titlebar_blue_shape_corner14=0x7f08027f;

      public static final int common_ui_titlebar_btn_unread_dot=0x7f080280;

      public static final int common_ui_titlebar_button_bg=0x7f080281;

      public static final int common_ui_titlebar_gray_shape_corner14=0x7f080282;

      public static final int common_ui_titlebar_left_tab_bg=0x7f080283;

      public static final int common_ui_titlebar_line_template_shadow=0x7f080284;

      public static final int common_ui_titlebar_right_tab_bg=0x7f080285;

      public static final int common_ui_titlebar_search_shape_corner=0x7f080286;

      public static final int common_ui_titlebar_search_shape_corner35=0x7f080287;

      public static final int common_ui_titlebar_tab_blue_trans_round_5=0x7f080288;

      public static final int common_ui_titlebar_tab_index_num_bg=0x7f080289;

      public static final int common_uxc_placeholder_loading=0x7f08028a;

      public static final int common_waiting_animation_rotation_black=0x7f08028b;

      public static final int common_waiting_animation_rotation_white=0x7f08028c;

      public static final int create_model_middle_icon=0x7f08028d;

      public static final int debug_common_dialog_shape_fill_box=0x7f08028e;

      public static final int default_loading_anim_black=0x7f08028f;

      public static final int design_fab_background=0x7f080290;

      public static final int design_ic_visibility=0x7f080291;

      public static final int design_ic_visibility_off=0x7f080292;

      public static final int design_password_eye=0x7f080293;

      public static final int design_snackbar_background=0x7f080294;

      public static final int dialog_index_show_message_right_btn=0x7f080295;

      public static final int form_icon_back_up=0x7f080296;

      public static final int googleg_disabled_color_18=0x7f080297;

      public static final int googleg_standard_color_18=0x7f080298;

      public static final int goto_login_bg=0x7f080299;

      public static final int home_card_default=0x7f08029a;

      public static final int home_card_default_one=0x7f08029b;

      public static final int home_chat_clear_screen_bg=0x7f08029c;

      public static final int home_chat_info_bg=0x7f08029d;

      public static final int home_chat_info_right_show_more=0x7f08029e;

      public static final int home_chat_page_item_bg_loading=0x7f08029f;

      public static final int home_chat_reward_experience=0x7f0802a0;

      public static final int home_chat_reward_experience_button_bg=0x7f0802a1;

      public static final int home_chat_reward_experience_button_icon=0x7f0802a2;

      public static final int home_chat_reward_experience_button_top=0x7f0802a3;

      public static final int home_chat_search_bg=0x7f0802a4;

      public static final int home_chat_top_bg=0x7f0802a5;

      public static final int home_go_to_top_icon=0x7f0802a6;

      public static final int home_native_content_item_avtar_text_bg=0x7f0802a7;

      public static final int home_native_content_item_mask_bg=0x7f0802a8;

      public static final int home_native_item_hot_bg=0x7f0802a9;

      public static final int home_native_item_intro_bg=0x7f0802aa;

      public static final int home_native_search_bg_2=0x7f0802ab;

      public static final int home_native_tab_indicator=0x7f0802ac;

      public static final int home_native_tab_more_item_bg=0x7f0802ad;

      public static final int home_navi_tablayout_indicator=0x7f0802ae;

      public static final int hybrid_web_page_right_share=0x7f0802af;

      public static final int ia_bg_circle_overlay=0x7f0802b0;

      public static final int ia_bg_green=0x7f0802b1;

      public static final int ia_bg_green_medium=0x7f0802b2;

      public static final int ia_bg_green_playstore=0x7f0802b3;

      public static final int ia_bg_text_overlay=0x7f0802b4;

      public static final int ia_circle_overlay_bg=0x7f0802b5;

      public static final int ia_circular_progress=0x7f0802b6;

      public static final int ia_circular_progress_background=0x7f0802b7;

      public static final int ia_close=0x7f0802b8;

      public static final int ia_collapse=0x7f0802b9;

      public static final int ia_digital_turbine_logo=0x7f0802ba;

      public static final int ia_expand=0x7f0802bb;

      public static final int ia_fyber_clip_drawable=0x7f0802bc;

      public static final int ia_fyber_info_button=0x7f0802bd;

      public static final int ia_fyber_logo_green=0x7f0802be;

      public static final int ia_fyber_logo_white=0x7f0802bf;

      public static final int ia_ib_background=0x7f0802c0;

      public static final int ia_ib_close=0x7f0802c1;

      public static final int ia_ib_left_arrow=0x7f0802c2;

      public static final int ia_ib_refresh=0x7f0802c3;

      public static final int ia_ib_right_arrow=0x7f0802c4;

      public static final int ia_ib_unleft_arrow=0x7f0802c5;

      public static final int ia_ib_unright_arrow=0x7f0802c6;

      public static final int ia_mute=0x7f0802c7;

      public static final int ia_outline_skip_next_white_18dp=0x7f0802c8;

      public static final int ia_outline_volume_off_white_18dp=0x7f0802c9;

      public static final int ia_outline_volume_up_white_18dp=0x7f0802ca;

      public static final int ia_play=0x7f0802cb;

      public static final int ia_progress_bar_drawable=0x7f0802cc;

      public static final int ia_round_overlay_bg=0x7f0802cd;

      public static final int ia_round_overlay_bg_fyber=0x7f0802ce;

      public static final int ia_round_overlay_bg_with_close=0x7f0802cf;

      public static final int ia_sel_expand_collapse=0x7f0802d0;

      public static final int ia_sel_mute=0x7f0802d1;

      public static final int ia_sel_mute_w=0x7f0802d2;

      public static final int ia_unmute=0x7f0802d3;

      public static final int ia_white_hand=0x7f0802d4;

      public static final int ic_activity_task_intro=0x7f0802d5;

      public static final int ic_arrow_back_black_24=0x7f0802d6;

      public static final int ic_arrow_down_24=0x7f0802d7;

      public static final int ic_audio_play_me_horn=0x7f0802d8;

      public static final int ic_audio_round_loading=0x7f0802d9;

      public static final int ic_browse_image_select_selector=0x7f0802da;

      public static final int ic_category_close=0x7f0802db;

      public static final int ic_chat=0x7f0802dc;

      public static final int ic_chat_audio_retry=0x7f0802dd;

      public static final int ic_chat_background_setting=0x7f0802de;

      public static final int ic_chat_bot_avatar_setting=0x7f0802df;

      public static final int ic_chat_bot_edit=0x7f0802e0;

      public static final int ic_chat_bot_history=0x7f0802e1;

      public static final int ic_chat_bot_restart=0x7f0802e2;

      public static final int ic_chat_bot_share=0x7f0802e3;

      public static final int ic_chat_character_profile=0x7f0802e4;

      public static final int ic_chat_decoration=0x7f0802e5;

      public static final int ic_chat_event=0x7f0802e6;

      public static final int ic_chat_footer_audio_btn=0x7f0802e7;

      public static final int ic_chat_footer_audio_btn_disable=0x7f0802e8;

      public static final int ic_chat_footer_function=0x7f0802e9;

      public static final int ic_chat_footer_function_close=0x7f0802ea;

      public static final int ic_chat_footer_keyboard_btn=0x7f0802eb;

      public static final int ic_chat_footer_message_send=0x7f0802ec;

      public static final int ic_chat_footer_message_send_disable=0x7f0802ed;

      public static final int ic_chat_get_more=0x7f0802ee;

      public static final int ic_chat_history=0x7f0802ef;

      public static final int ic_chat_list_best=0x7f0802f0;

      public static final int ic_chat_list_delete=0x7f0802f1;

      public static final int ic_chat_list_hide=0x7f0802f2;

      public static final int ic_chat_list_indicator=0x7f0802f3;

      public static final int ic_chat_list_model_recommend_close=0x7f0802f4;

      public static final int ic_chat_list_model_recommend_title=0x7f0802f5;

      public static final int ic_chat_memory=0x7f0802f6;

      public static final int ic_chat_memory_edit=0x7f0802f7;

      public static final int ic_chat_memory_hint=0x7f0802f8;

      public static final int ic_chat_memory_hint_select=0x7f0802f9;

      public static final int ic_chat_message_menu_edit=0x7f0802fa;

      public static final int ic_chat_message_more_arrow=0x7f0802fb;

      public static final int ic_chat_message_more_arrow_right=0x7f0802fc;

      public static final int ic_chat_message_more_star=0x7f0802fd;

      public static final int ic_chat_model_close=0x7f0802fe;

      public static final int ic_chat_model_item_btn_add=0x7f0802ff;

      public static final int ic_chat_model_message_count=0x7f080300;

      public static final int ic_chat_page_list=0x7f080301;

      public static final int ic_chat_page_search=0x7f080302;

      public static final int ic_chat_recommend_reply_arrow=0x7f080303;

      public static final int ic_chat_recommend_reply_close=0x7f080304;

      public static final int ic_chat_recording_tips=0x7f080305;

      public static final int ic_chat_scene_add=0x7f080306;

      public static final int ic_chat_scene_change=0x7f080307;

      public static final int ic_chat_scene_close=0x7f080308;

      public static final int ic_chat_voice_free=0x7f080309;

      public static final int ic_clear_black_24=0x7f08030a;

      public static final int ic_clock_black_24dp=0x7f08030b;

      public static final int ic_common_phrase_delete_item_shadow_bg=0x7f08030c;

      public static final int ic_common_tips_add=0x7f08030d;

      public static final int ic_common_tips_delete_night=0x7f08030e;

      public static final int ic_delete_item_shadow_bg=0x7f08030f;

      public static final int ic_delete_specified_session=0x7f080310;

      public static final int ic_home_chat_clear_screen_btn=0x7f080311;

      public static final int ic_home_chat_search=0x7f080312;

      public static final int ic_home_filter_title_arrow_down_red=0x7f080313;

      public static final int ic_home_filter_title_arrow_right_down=0x7f080314;

      public static final int ic_home_filter_title_arrow_right_up=0x7f080315;

      public static final int ic_home_filter_title_arrow_up_red=0x7f080316;

      public static final int ic_home_native_refresh_header=0x7f080317;

      public static final int ic_home_native_tab_more=0x7f080318;

      public static final int ic_hot=0x7f080319;

      public static final int ic_index_home_activity=0x7f08031a;

      public static final int ic_index_home_activity_selected=0x7f08031b;

      public static final int ic_index_home_tab_activity_anim_apng=0x7f08031c;

      public static final int ic_index_home_tab_history=0x7f08031d;

      public static final int ic_index_home_tab_history_anim_apng=0x7f08031e;

      public static final int ic_index_home_tab_history_selected=0x7f08031f;

      public static final int ic_index_home_tab_history_selector=0x7f080320;

      public static final int ic_index_home_tab_home=0x7f080321;

      public static final int ic_index_home_tab_home_anim_apng=0x7f080322;

      public static final int ic_index_home_tab_home_selected=0x7f080323;

      public static final int ic_index_home_tab_home_selector=0x7f080324;

      public static final int ic_index_home_tab_user=0x7f080325;

      public static final int ic_index_home_tab_user_anim_apng=0x7f080326;

      public static final int ic_index_home_tab_user_selected=0x7f080327;

      public static final int ic_index_home_tab_user_selector=0x7f080328;

      public static final int ic_inspiration_edit=0x7f080329;

      public static final int ic_inspiration_more=0x7f08032a;

      public static final int ic_inspiration_replay_ad_arrow=0x7f08032b;

      public static final int ic_inspiration_reply_ad_play=0x7f08032c;

      public static final int ic_inspiration_reply_entrance_normal=0x7f08032d;

      public static final int ic_inspiration_reply_entrance_selected=0x7f08032e;

      public static final int ic_inspiration_reply_left_vip=0x7f08032f;

      public static final int ic_keyboard_black_24dp=0x7f080330;

      public static final int ic_language_change_btn=0x7f080331;

      public static final int ic_language_has_audio_btn=0x7f080332;

      public static final int ic_language_has_audio_normal=0x7f080333;

      /**
       * The 0x7f package byte has its top bit clear, so every ID here is a positive int. ic_launcher
       * is 0x7f080334, which is 2131231540 in decimal. None of the IDs is 0, the value Android uses
       * for "no resource".
       */
      public static final int ic_launcher=0x7f080334;

      public static final int ic_launcher_big_normal=0x7f080335;

      public static final int ic_launcher_foreground=0x7f080336;

      public static final int ic_m3_chip_check=0x7f080337;

      public static final int ic_m3_chip_checked_circle=0x7f080338;

      public static final int ic_m3_chip_close=0x7f080339;

      public static final int ic_mtrl_checked_circle=0x7f08033a;

      public static final int ic_mtrl_chip_checked_black=0x7f08033b;

      public static final int ic_mtrl_chip_checked_circle=0x7f08033c;

      public static final int ic_mtrl_chip_close_circle=0x7f08033d;

      public static final int ic_new_search_chatted=0x7f08033e;

      public static final int ic_new_search_user_chatted=0x7f08033f;

      public static final int ic_play_btn=0x7f080340;

      public static final int ic_play_small=0x7f080341;

      public static final int ic_post_image_loading=0x7f080342;

      public static final int ic_radio_checked=0x7f080343;

      public static final int ic_radio_unchecked=0x7f080344;

      public static final int ic_rate_us_bright=0x7f080345;

      public static final int ic_rate_us_close=0x7f080346;

      public static final int ic_rate_us_gray=0x7f080347;

      public static final int ic_recommend_reply_shadow_bg=0x7f080348;

      public static final int ic_search=0x7f080349;

      public static final int ic_search_black_24=0x7f08034a;

      public static final int ic_setting=0x7f08034b;

      public static final int ic_start_video_small=0x7f08034c;

      public static final int ic_task_change=0x7f08034d;

      public static final int ic_task_failed_img=0x7f08034e;

      /**
       * The four progress IDs run from 0x7f08034f to 0x7f080352, so ic_task_progress_N equals
       * ic_task_progress_0 + N for N from 0 to 3. That holds only because every suffix has one digit.
       */
      public static final int ic_task_progress_0=0x7f08034f;

      public static final int ic_task_progress_1=0x7f080350;

      public static final int ic_task_progress_2=0x7f080351;

      public static final int ic_task_progress_3=0x7f080352;

      /**
       * ic_task_score_0 and ic_task_score_100 are adjacent (0x7f080353, 0x7f080354). The suffix is not
       * an offset: 100 - 0 does not equal the ID difference of 1.
       */
      public static final int ic_task_score_0=0x7f080353;

      public static final int ic_task_score_100=0x7f080354;

      public static final int ic_task_star_bright=0x7f080355;

      public static final int ic_task_star_gray=0x7f080356;

      public static final int ic_task_success_img=0x7f080357;

      public static final int ic_update_recent_search=0x7f080358;

      public static final int ic_user_login_google_area_icon=0x7f080359;

      public static final int ic_video_player_close=0x7f08035a;

      public static final int ic_view_chat_set_ai_background_view_close=0x7f08035b;

      public static final int ic_web_activity_loading=0x7f08035c;

      public static final int ic_web_loading=0x7f08035d;

      public static final int icon_arrow_right=0x7f08035e;

      public static final int icon_background_replace=0x7f08035f;

      public static final int icon_background_use_default=0x7f080360;

      public static final int icon_browse_right_selected=0x7f080361;

      public static final int icon_browse_right_unselected=0x7f080362;

      public static final int icon_call_notice_bg=0x7f080363;

      public static final int icon_chat_background_vip=0x7f080364;

      public static final int icon_chat_followed=0x7f080365;

      public static final int icon_chat_memory_clear_disable=0x7f080366;

      public static final int icon_chat_memory_clear_enable=0x7f080367;

      public static final int icon_chat_menu_delete=0x7f080368;

      public static final int icon_chat_menu_history=0x7f080369;

      public static final int icon_chat_menu_memory=0x7f08036a;

      public static final int icon_chat_menu_memory_disable=0x7f08036b;

      public static final int icon_chat_menu_report=0x7f08036c;

      public static final int icon_chat_menu_save_restart=0x7f08036d;

      public static final int icon_chat_more_voice=0x7f08036e;

      public static final int icon_chat_persona_bg=0x7f08036f;

      public static final int icon_check1_n=0x7f080370;

      public static final int icon_check1_n_d=0x7f080371;

      public static final int icon_check1_s=0x7f080372;

      public static final int icon_check1_s_d=0x7f080373;

      public static final int icon_check2_n=0x7f080374;

      public static final int icon_check2_s=0x7f080375;

      public static final int icon_clip_close=0x7f080376;

      public static final int icon_default_image_loading=0x7f080377;

      public static final int icon_default_image_loading_horizontal=0x7f080378;

      public static final int icon_default_image_loading_vertical=0x7f080379;

      public static final int icon_evaluate_close=0x7f08037a;

      public static final int icon_header_title_more=0x7f08037b;

      public static final int icon_hybrid_web_right_share_normal=0x7f08037c;

      public static final int icon_hybrid_web_right_share_pressed=0x7f08037d;

      public static final int icon_image_browse_close=0x7f08037e;

      public static final int icon_inspiration=0x7f08037f;

      public static final int icon_inspiration_reply_loading=0x7f080380;

      public static final int icon_inspiration_reply_vip=0x7f080381;

      public static final int icon_jiantou=0x7f080382;

      public static final int icon_jiantou_s=0x7f080383;

      public static final int icon_kf_black=0x7f080384;

      public static final int icon_language_close=0x7f080385;

      public static final int icon_load_iamge_error=0x7f080386;

      public static final int icon_load_iamge_error_horizontal=0x7f080387;

      public static final int icon_load_iamge_error_vertical=0x7f080388;

      public static final int icon_location=0x7f080389;

      public static final int icon_login_return_back=0x7f08038a;

      public static final int icon_me_about_us=0x7f08038b;

      public static final int icon_me_account=0x7f08038c;

      public static final int icon_me_arrow=0x7f08038d;

      public static final int icon_me_chat_audio_autoplay=0x7f08038e;

      public static final int icon_me_coins=0x7f08038f;

      public static final int icon_me_dark_mode=0x7f080390;

      public static final int icon_me_following_characters=0x7f080391;

      public static final int icon_me_gallery=0x7f080392;

      public static final int icon_me_language=0x7f080393;

      public static final int icon_me_modes=0x7f080394;

      public static final int icon_me_more_coins=0x7f080395;

      public static final int icon_me_my_characters=0x7f080396;

      public static final int icon_me_promo_code_center=0x7f080397;

      public static final int icon_me_wallet=0x7f080398;

      public static final int icon_nav_big_search=0x7f080399;

      public static final int icon_nav_box_search=0x7f08039a;

      public static final int icon_nav_search_delete_dark=0x7f08039b;

      public static final int icon_nav_search_delete_dark_hover=0x7f08039c;

      public static final int icon_nav_search_delete_light=0x7f08039d;

      public static final int icon_nav_search_delete_light_hover=0x7f08039e;

      public static final int icon_new_notice_bg=0x7f08039f;

      public static final int icon_new_notice_corner_15dp_bg=0x7f0803a0;

      public static final int icon_new_search=0x7f0803a1;

      public static final int icon_new_search_title=0x7f0803a2;

      public static final int icon_no_network=0x7f0803a3;

      public static final int icon_notification=0x7f0803a4;

      public static final int icon_picker_delete=0x7f0803a5;

      public static final int icon_radio_n=0x7f0803a6;

      public static final int icon_radio_n_d=0x7f0803a7;

      public static final int icon_radio_s=0x7f0803a8;

      public static final int icon_return_back=0x7f0803a9;

      public static final int icon_search_return=0x7f0803aa;

      public static final int icon_user_login_head_container_bg=0x7f0803ab;

      public static final int icon_user_unlogin_header=0x7f0803ac;

      public static final int icon_user_vip_header=0x7f0803ad;

      public static final int icon_xznj=0x7f0803ae;

      public static final int im_back=0x7f0803af;

      public static final int im_close_button=0x7f0803b0;

      public static final int im_close_icon=0x7f0803b1;

      public static final int im_close_transparent=0x7f0803b2;

      public static final int im_forward_active=0x7f0803b3;

      public static final int im_forward_inactive=0x7f0803b4;

      public static final int im_mute=0x7f0803b5;

      public static final int im_pause=0x7f0803b6;

      public static final int im_play=0x7f0803b7;

      public static final int im_refresh=0x7f0803b8;

      public static final int im_unmute=0x7f0803b9;

      public static final int image_browse_top_bg=0x7f0803ba;

      public static final int image_browse_top_bottom=0x7f0803bb;

      public static final int image_crop_avator_line_border=0x7f0803bc;

      public static final int img_picker_basic=0x7f0803bd;

      public static final int img_shadow=0x7f0803be;

      public static final int init_splash_drawable=0x7f0803bf;

      public static final int j_1=0x7f0803c0;

      public static final int j_2=0x7f0803c1;

      public static final int language_icon_chinese=0x7f0803c2;

      public static final int language_icon_french=0x7f0803c3;

      public static final int language_icon_german=0x7f0803c4;

      public static final int language_icon_spanish=0x7f0803c5;

      public static final int live_common_download_picture_icon=0x7f0803c6;

      public static final int live_container_course_table_icon=0x7f0803c7;

      public static final int live_search_icon=0x7f0803c8;

      public static final int loaded_mod_bg=0x7f0803c9;

      /**
       * Frame IDs do not follow frame numbers. _00001 is 0x7f0803ca, but the next ID, 0x7f0803cb,
       * belongs to _000010, because "0" sorts before "2". _00002 lands at 0x7f0803d5, eleven entries
       * later. Look each frame up by name rather than adding to _00001.
       */
      public static final int loading_shadow_55_00001=0x7f0803ca;

      /**
       * _000010 through _000019 fill 0x7f0803cb to 0x7f0803d4 and so sit between frames 1 and 2 in ID
       * order.
       */
      public static final int loading_shadow_55_000010=0x7f0803cb;

      public static final int loading_shadow_55_000011=0x7f0803cc;

      public static final int loading_shadow_55_000012=0x7f0803cd;

      public static final int loading_shadow_55_000013=0x7f0803ce;

      public static final int loading_shadow_55_000014=0x7f0803cf;

      public static final int loading_shadow_55_000015=0x7f0803d0;

      public static final int loading_shadow_55_000016=0x7f0803d1;

      public static final int loading_shadow_55_000017=0x7f0803d2;

      public static final int loading_shadow_55_000018=0x7f0803d3;

      public static final int loading_shadow_55_000019=0x7f0803d4;

      /**
       * _00002 comes after all ten two-digit frames that start with 1, so it is 0x7f0803d5, not
       * 0x7f0803cb.
       */
      public static final int loading_shadow_55_00002=0x7f0803d5;

      public static final int loading_shadow_55_000020=0x7f0803d6;

      public static final int loading_shadow_55_000021=0x7f0803d7;

      public static final int loading_shadow_55_000022=0x7f0803d8;

      public static final int loading_shadow_55_000023=0x7f0803d9;

      public static final int loading_shadow_55_000024=0x7f0803da;

      public static final int loading_shadow_55_000025=0x7f0803db;

      public static final int loading_shadow_55_000026=0x7f0803dc;

      public static final int loading_shadow_55_000027=0x7f0803dd;

      public static final int loading_shadow_55_000028=0x7f0803de;

      public static final int loading_shadow_55_000029=0x7f0803df;

      public static final int loading_shadow_55_00003=0x7f0803e0;

      public static final int loading_shadow_55_000030=0x7f0803e1;

      public static final int loading_shadow_55_000031=0x7f0803e2;

      public static final int loading_shadow_55_000032=0x7f0803e3;

      public static final int loading_shadow_55_000033=0x7f0803e4;

      public static final int loading_shadow_55_000034=0x7f0803e5;

      public static final int loading_shadow_55_000035=0x7f0803e6;

      public static final int loading_shadow_55_000036=0x7f0803e7;

      public static final int loading_shadow_55_000037=0x7f0803e8;

      public static final int loading_shadow_55_000038=0x7f0803e9;

      public static final int loading_shadow_55_000039=0x7f0803ea;

      public static final int loading_shadow_55_00004=0x7f0803eb;

      public static final int loading_shadow_55_000040=0x7f0803ec;

      public static final int loading_shadow_55_000041=0x7f0803ed;

      public static final int loading_shadow_55_000042=0x7f0803ee;

      public static final int loading_shadow_55_000043=0x7f0803ef;

      public static final int loading_shadow_55_000044=0x7f0803f0;

      public static final int loading_shadow_55_000045=0x7f0803f1;

      /**
       * _00005 through _00009 take the last five IDs of the set, 0x7f0803f2 to 0x7f0803f6, after every
       * two-digit frame from 40 to 45. The whole set spans 45 entries, from 0x7f0803ca to 0x7f0803f6.
       */
      public static final int loading_shadow_55_00005=0x7f0803f2;

      public static final int loading_shadow_55_00006=0x7f0803f3;

      public static final int loading_shadow_55_00007=0x7f0803f4;

      public static final int loading_shadow_55_00008=0x7f0803f5;

      public static final int loading_shadow_55_00009=0x7f0803f6;

      public static final int login_bg=0x7f0803f7;

      public static final int m3_appbar_background=0x7f0803f8;

      public static final int m3_avd_hide_password=0x7f0803f9;

      public static final int m3_avd_show_password=0x7f0803fa;

      public static final int m3_password_eye=0x7f0803fb;

      public static final int m3_popupmenu_background_overlay=0x7f0803fc;

      public static final int m3_radiobutton_ripple=0x7f0803fd;

      public static final int m3_selection_control_ripple=0x7f0803fe;

      public static final int m3_tabs_background=0x7f0803ff;

      public static final int m3_tabs_line_indicator=0x7f080400;

      public static final int m3_tabs_rounded_line_indicator=0x7f080401;

      public static final int m3_tabs_transparent_background=0x7f080402;

      public static final int main_color_corner_24=0x7f080403;

      public static final int material_cursor_drawable=0x7f080404;

      public static final int material_ic_calendar_black_24dp=0x7f080405;

      public static final int material_ic_clear_black_24dp=0x7f080406;

      public static final int material_ic_edit_black_24dp=0x7f080407;

      public static final int material_ic_keyboard_arrow_left_black_24dp=0x7f080408;

      public static final int material_ic_keyboard_arrow_next_black_24dp=0x7f080409;

      public static final int material_ic_keyboard_arrow_previous_black_24dp=0x7f08040a;

      public static final int material_ic_keyboard_arrow_right_black_24dp=0x7f08040b;

      public static final int material_ic_menu_arrow_down_black_24dp=0x7f08040c;

      public static final int material_ic_menu_arrow_up_black_24dp=0x7f08040d;

      public static final int mbridge_arrow_down_white=0x7f08040e;

      public static final int mbridge_arrow_down_white_blackbg=0x7f08040f;

      public static final int mbridge_arrow_up_black=0x7f080410;

      public static final int mbridge_arrow_up_white=0x7f080411;

      public static final int mbridge_banner_close=0x7f080412;

      public static final int mbridge_bottom_media_control=0x7f080413;

      public static final int mbridge_cm_alertview_bg=0x7f080414;

      public static final int mbridge_cm_alertview_cancel_bg=0x7f080415;

      public static final int mbridge_cm_alertview_cancel_bg_nor=0x7f080416;

      public static final int mbridge_cm_alertview_cancel_bg_pressed=0x7f080417;

      public static final int mbridge_cm_alertview_confirm_bg=0x7f080418;

      public static final int mbridge_cm_alertview_confirm_bg_nor=0x7f080419;

      public static final int mbridge_cm_alertview_confirm_bg_pressed=0x7f08041a;

      public static final int mbridge_cm_backward=0x7f08041b;

      public static final int mbridge_cm_backward_disabled=0x7f08041c;

      public static final int mbridge_cm_backward_nor=0x7f08041d;

      public static final int mbridge_cm_backward_selected=0x7f08041e;

      public static final int mbridge_cm_browser=0x7f08041f;

      public static final int mbridge_cm_btn_shake=0x7f080420;

      public static final int mbridge_cm_circle_50black=0x7f080421;

      public static final int mbridge_cm_end_animation=0x7f080422;

      public static final int mbridge_cm_exits=0x7f080423;

      public static final int mbridge_cm_exits_nor=0x7f080424;

      public static final int mbridge_cm_exits_selected=0x7f080425;

      public static final int mbridge_cm_feedback_btn_bg=0x7f080426;

      public static final int mbridge_cm_feedback_choice_btn_bg=0x7f080427;

      public static final int mbridge_cm_feedback_choice_btn_bg_nor=0x7f080428;

      public static final int mbridge_cm_feedback_choice_btn_bg_pressed=0x7f080429;

      public static final int mbridge_cm_feedback_dialog_view_bg=0x7f08042a;

      public static final int mbridge_cm_feedback_dialog_view_btn_bg=0x7f08042b;

      public static final int mbridge_cm_forward=0x7f08042c;

      public static final int mbridge_cm_forward_disabled=0x7f08042d;

      public static final int mbridge_cm_forward_nor=0x7f08042e;

      public static final int mbridge_cm_forward_selected=0x7f08042f;

      public static final int mbridge_cm_head=0x7f080430;

      public static final int mbridge_cm_highlight=0x7f080431;

      public static final int mbridge_cm_progress=0x7f080432;

      public static final int mbridge_cm_progress_drawable=0x7f080433;

      public static final int mbridge_cm_progress_icon=0x7f080434;

      public static final int mbridge_cm_refresh=0x7f080435;

      public static final int mbridge_cm_refresh_nor=0x7f080436;

      public static final int mbridge_cm_refresh_selected=0x7f080437;

      public static final int mbridge_cm_tail=0x7f080438;

      public static final int mbridge_demo_star_nor=0x7f080439;

      public static final int mbridge_demo_star_sel=0x7f08043a;

      public static final int mbridge_download_message_dialog_star_sel=0x7f08043b;

      public static final int mbridge_download_message_dilaog_star_nor=0x7f08043c;

      public static final int mbridge_finger_media_control=0x7f08043d;

      public static final int mbridge_icon_click_circle=0x7f08043e;

      public static final int mbridge_icon_click_hand=0x7f08043f;

      public static final int mbridge_icon_play_bg=0x7f080440;

      public static final int mbridge_native_bg_loading_camera=0x7f080441;

      public static final int mbridge_nativex_close=0x7f080442;

      public static final int mbridge_nativex_cta_land_nor=0x7f080443;

      public static final int mbridge_nativex_cta_land_pre=0x7f080444;

      public static final int mbridge_nativex_cta_por_nor=0x7f080445;

      public static final int mbridge_nativex_cta_por_pre=0x7f080446;

      public static final int mbridge_nativex_full_land_close=0x7f080447;

      public static final int mbridge_nativex_full_protial_close=0x7f080448;

      public static final int mbridge_nativex_fullview_background=0x7f080449;

      public static final int mbridge_nativex_pause=0x7f08044a;

      public static final int mbridge_nativex_play=0x7f08044b;

      public static final int mbridge_nativex_play_bg=0x7f08044c;

      public static final int mbridge_nativex_play_progress=0x7f08044d;

      /**
       * sound1 through sound8 are consecutive, 0x7f08044e to 0x7f080455. soundN equals sound1 + (N -
       * 1) for N from 1 to 8. The next entry, sound_animation, sorts after the digits because '_'
       * sorts after every digit.
       */
      public static final int mbridge_nativex_sound1=0x7f08044e;

      public static final int mbridge_nativex_sound2=0x7f08044f;

      public static final int mbridge_nativex_sound3=0x7f080450;

      public static final int mbridge_nativex_sound4=0x7f080451;

      public static final int mbridge_nativex_sound5=0x7f080452;

      public static final int mbridge_nativex_sound6=0x7f080453;

      public static final int mbridge_nativex_sound7=0x7f080454;

      public static final int mbridge_nativex_sound8=0x7f080455;

      public static final int mbridge_nativex_sound_animation=0x7f080456;

      public static final int mbridge_nativex_sound_bg=0x7f080457;

      public static final int mbridge_nativex_sound_close=0x7f080458;

      public static final int mbridge_nativex_sound_open=0x7f080459;

      public static final int mbridge_order_layout_list_bg=0x7f08045a;

      public static final int mbridge_reward_activity_ad_end_land_des_rl_hot=0x7f08045b;

      public static final int mbridge_reward_close=0x7f08045c;

      public static final int mbridge_reward_close_ec=0x7f08045d;

      public static final int mbridge_reward_end_card_shape_bg=0x7f08045e;

      public static final int mbridge_reward_end_close_shape_oval=0x7f08045f;

      public static final int mbridge_reward_end_land_shape=0x7f080460;

      public static final int mbridge_reward_end_pager_logo=0x7f080461;

      public static final int mbridge_reward_end_shape_oval=0x7f080462;

      public static final int mbridge_reward_flag_cn=0x7f080463;

      public static final int mbridge_reward_flag_en=0x7f080464;

      public static final int mbridge_reward_more_offer_default_bg=0x7f080465;

      public static final int mbridge_reward_notice=0x7f080466;

      public static final int mbridge_reward_popview_close=0x7f080467;

      public static final int mbridge_reward_shape_choice=0x7f080468;

      public static final int mbridge_reward_shape_choice_rl=0x7f080469;

      public static final int mbridge_reward_shape_end_pager=0x7f08046a;

      public static final int mbridge_reward_shape_mf_selector=0x7f08046b;

      public static final int mbridge_reward_shape_mof_like_normal=0x7f08046c;

      public static final int mbridge_reward_shape_mof_like_pressed=0x7f08046d;

      public static final int mbridge_reward_shape_order=0x7f08046e;

      public static final int mbridge_reward_shape_order_history=0x7f08046f;

      public static final int mbridge_reward_shape_progress=0x7f080470;

      public static final int mbridge_reward_shape_videoend_buttonbg=0x7f080471;

      public static final int mbridge_reward_sound_close=0x7f080472;

      public static final int mbridge_reward_sound_open=0x7f080473;

      public static final int mbridge_reward_two_title_arabia_land=0x7f080474;

      public static final int mbridge_reward_two_title_arabia_por=0x7f080475;

      public static final int mbridge_reward_two_title_en_land=0x7f080476;

      public static final int mbridge_reward_two_title_en_por=0x7f080477;

      public static final int mbridge_reward_two_title_france_land=0x7f080478;

      public static final int mbridge_reward_two_title_france_por=0x7f080479;

      public static final int mbridge_reward_two_title_germany_land=0x7f08047a;

      public static final int mbridge_reward_two_title_germany_por=0x7f08047b;

      public static final int mbridge_reward_two_title_japan_land=0x7f08047c;

      public static final int mbridge_reward_two_title_japan_por=0x7f08047d;

      public static final int mbridge_reward_two_title_korea_land=0x7f08047e;

      public static final int mbridge_reward_two_title_korea_por=0x7f08047f;

      public static final int mbridge_reward_two_title_russian_land=0x7f080480;

      public static final int mbridge_reward_two_title_russian_por=0x7f080481;

      public static final int mbridge_reward_two_title_zh=0x7f080482;

      public static final int mbridge_reward_two_title_zh_trad=0x7f080483;

      public static final int mbridge_reward_user=0x7f080484;

      public static final int mbridge_reward_vast_end_close=0x7f080485;

      public static final int mbridge_reward_vast_end_ok=0x7f080486;

      public static final int mbridge_reward_video_icon=0x7f080487;

      public static final int mbridge_reward_video_progress_bg=0x7f080488;

      public static final int mbridge_reward_video_progressbar_bg=0x7f080489;

      public static final int mbridge_reward_video_time_count_num_bg=0x7f08048a;

      public static final int mbridge_shape_btn=0x7f08048b;

      public static final int mbridge_shape_corners_bg=0x7f08048c;

      public static final int mbridge_shape_line=0x7f08048d;

      public static final int mbridge_shape_splash_circle_14=0x7f08048e;

      public static final int mbridge_shape_splash_corners_14=0x7f08048f;

      public static final int mbridge_shape_splash_rightbottom_corners_10=0x7f080490;

      public static final int mbridge_slide_hand=0x7f080491;

      public static final int mbridge_slide_rightarrow=0x7f080492;

      public static final int mbridge_splash_ad_right_bottom_corner_en=0x7f080493;

      public static final int mbridge_splash_ad_right_bottom_corner_zh=0x7f080494;

      public static final int mbridge_splash_btn_arrow_right=0x7f080495;

      public static final int mbridge_splash_btn_circle=0x7f080496;

      public static final int mbridge_splash_btn_finger=0x7f080497;

      public static final int mbridge_splash_btn_go=0x7f080498;

      public static final int mbridge_splash_btn_light=0x7f080499;

      public static final int mbridge_splash_button_bg_gray=0x7f08049a;

      public static final int mbridge_splash_button_bg_gray_55=0x7f08049b;

      public static final int mbridge_splash_button_bg_green=0x7f08049c;

      public static final int mbridge_splash_close_bg=0x7f08049d;

      public static final int mbridge_splash_m_circle=0x7f08049e;

      public static final int mbridge_splash_notice=0x7f08049f;

      public static final int mbridge_splash_pop_ad=0x7f0804a0;

      public static final int mbridge_splash_pop_ad_en=0x7f0804a1;

      public static final int mbridge_splash_popview_close=0x7f0804a2;

      public static final int mbridge_splash_popview_default=0x7f0804a3;

      public static final int mbridge_video_common_full_star=0x7f0804a4;

      public static final int mbridge_video_common_full_while_star=0x7f0804a5;

      public static final int mbridge_video_common_half_star=0x7f0804a6;

      public static final int me_bg_creator_plus=0x7f0804a7;

      public static final int me_bg_explorer_plus=0x7f0804a8;

      public static final int me_bg_plus=0x7f0804a9;

      public static final int me_character_item_account_icon=0x7f0804aa;

      public static final int me_character_item_chat_icon=0x7f0804ab;

      public static final int me_character_item_more=0x7f0804ac;

      public static final int me_creator_plus_bg=0x7f0804ad;

      public static final int me_creator_plus_button_bg=0x7f0804ae;

      public static final int me_default_plus_bg=0x7f0804af;

      public static final int me_default_plus_button_bg=0x7f0804b0;

      public static final int me_example_pic_1=0x7f0804b1;

      public static final int me_example_pic_2=0x7f0804b2;

      public static final int me_explorer_plus_bg=0x7f0804b3;

      public static final int me_explorer_plus_button_bg=0x7f0804b4;

      public static final int me_item_line_top_bg=0x7f0804b5;

      public static final int me_tab_red=0x7f0804b6;

      public static final int me_user_head_image_edit=0x7f0804b7;

      public static final int me_vip_name_pro=0x7f0804b8;

      public static final int me_vip_no_login_button_bg=0x7f0804b9;

      public static final int me_vip_title_bg=0x7f0804ba;

      public static final int me_vip_title_image=0x7f0804bb;

      public static final int middle_button_bg_normal=0x7f0804bc;

      public static final int model_list_empty=0x7f0804bd;

      public static final int mtrl_bottomsheet_drag_handle=0x7f0804be;

      public static final int mtrl_checkbox_button=0x7f0804bf;

      public static final int mtrl_checkbox_button_checked_unchecked=0x7f0804c0;

      public static final int mtrl_checkbox_button_icon=0x7f0804c1;

      public static final int mtrl_checkbox_button_icon_checked_indeterminate=0x7f0804c2;

      public static final int mtrl_checkbox_button_icon_checked_unchecked=0x7f0804c3;

      public static final int mtrl_checkbox_button_icon_indeterminate_checked=0x7f0804c4;

      public static final int mtrl_checkbox_button_icon_indeterminate_unchecked=0x7f0804c5;

      public static final int mtrl_checkbox_button_icon_unchecked_checked=0x7f0804c6;

      public static final int mtrl_checkbox_button_icon_unchecked_indeterminate=0x7f0804c7;

      public static final int mtrl_checkbox_button_unchecked_checked=0x7f0804c8;

      public static final int mtrl_dialog_background=0x7f0804c9;

      public static final int mtrl_dropdown_arrow=0x7f0804ca;

      public static final int mtrl_ic_arrow_drop_down=0x7f0804cb;

      public static final int mtrl_ic_arrow_drop_up=0x7f0804cc;

      public static final int mtrl_ic_cancel=0x7f0804cd;

      public static final int mtrl_ic_check_mark=0x7f0804ce;

      public static final int mtrl_ic_checkbox_checked=0x7f0804cf;

      public static final int mtrl_ic_checkbox_unchecked=0x7f0804d0;

      public static final int mtrl_ic_error=0x7f0804d1;

      public static final int mtrl_ic_indeterminate=0x7f0804d2;

      public static final int mtrl_navigation_bar_item_background=0x7f0804d3;

      public static final int mtrl_popupmenu_background=0x7f0804d4;

      public static final int mtrl_popupmenu_background_overlay=0x7f0804d5;

      public static final int mtrl_switch_thumb=0x7f0804d6;

      public static final int mtrl_switch_thumb_checked=0x7f0804d7;

      public static final int mtrl_switch_thumb_checked_pressed=0x7f0804d8;

      public static final int mtrl_switch_thumb_checked_unchecked=0x7f0804d9;

      public static final int mtrl_switch_thumb_pressed=0x7f0804da;

      public static final int mtrl_switch_thumb_pressed_checked=0x7f0804db;

      public static final int mtrl_switch_thumb_pressed_unchecked=0x7f0804dc;

      public static final int mtrl_switch_thumb_unchecked=0x7f0804dd;

      public static final int mtrl_switch_thumb_unchecked_checked=0x7f0804de;

      public static final int mtrl_switch_thumb_unchecked_pressed=0x7f0804df;

      public static final int mtrl_switch_track=0x7f0804e0;

      public static final int mtrl_switch_track_decoration=0x7f0804e1;

      public static final int mtrl_tabs_default_indicator=0x7f0804e2;

      public static final int nav_icon_answer_card=0x7f0804e3;

      public static final int nav_icon_calendar=0x7f0804e4;

      public static final int nav_icon_collection_list=0x7f0804e5;

      public static final int nav_icon_collection_star=0x7f0804e6;

      public static final int nav_icon_collection_star_s=0x7f0804e7;

      public static final int nav_icon_composition_search_close_icon=0x7f0804e8;

      public static final int nav_icon_delete=0x7f0804e9;

      public static final int nav_icon_delete_left=0x7f0804ea;

      public static final int nav_icon_delete_small=0x7f0804eb;

      public static final int nav_icon_directory=0x7f0804ec;

      public static final int nav_icon_download=0x7f0804ed;

      public static final int nav_icon_dressup=0x7f0804ee;

      public static final int nav_icon_edit=0x7f0804ef;

      public static final int nav_icon_errorbook=0x7f0804f0;

      public static final int nav_icon_gift=0x7f0804f1;

      public static final int nav_icon_help=0x7f0804f2;

      public static final int nav_icon_history_list=0x7f0804f3;

      public static final int nav_icon_jiantou=0x7f0804f4;

      public static final int nav_icon_more=0x7f0804f5;

      public static final int nav_icon_news=0x7f0804f6;

      public static final int nav_icon_order=0x7f0804f7;

      public static final int nav_icon_people=0x7f0804f8;

      public static final int nav_icon_photogtraph=0x7f0804f9;

      public static final int nav_icon_return=0x7f0804fa;

      public static final int nav_icon_rotate=0x7f0804fb;

      public static final int nav_icon_search=0x7f0804fc;

      public static final int nav_icon_setting=0x7f0804fd;

      public static final int nav_icon_share=0x7f0804fe;

      public static final int nav_icon_shopping=0x7f0804ff;

      public static final int nav_icon_sign_in=0x7f080500;

      public static final int nav_icon_subscribe=0x7f080501;

      public static final int nav_icon_task_center=0x7f080502;

      public static final int nav_icon_time=0x7f080503;

      public static final int nav_icon_voice=0x7f080504;

      public static final int navigation_empty_icon=0x7f080505;

      public static final int new_common_title_selector_left_button_bg=0x7f080506;

      public static final int new_search_create_now_bg=0x7f080507;

      public static final int new_search_scene_item_bg=0x7f080508;

      public static final int new_search_tab_more_item_bg=0x7f080509;

      public static final int new_searches_scene_label_bg=0x7f08050a;

      public static final int no_selected_dot=0x7f08050b;

      public static final int notification_action_background=0x7f08050c;

      public static final int notification_bg=0x7f08050d;

      public static final int notification_bg_low=0x7f08050e;

      public static final int notification_bg_low_normal=0x7f08050f;

      public static final int notification_bg_low_pressed=0x7f080510;

      public static final int notification_bg_normal=0x7f080511;

      public static final int notification_bg_normal_pressed=0x7f080512;

      public static final int notification_icon_background=0x7f080513;

      public static final int notification_template_icon_bg=0x7f080514;

      public static final int notification_template_icon_low_bg=0x7f080515;

      public static final int notification_tile_bg=0x7f080516;

      public static final int notify_panel_notification_icon_bg=0x7f080517;

      public static final int offline_dialog_background=0x7f080518;

      public static final int offline_dialog_default_icon_42dp=0x7f080519;

      public static final int progress_loading_drawable=0x7f08051a;

      public static final int ptr_rotate_arrow=0x7f08051b;

      public static final int ptr_rotate_arrow_up=0x7f08051c;

      public static final int radio_record_dialog_bg=0x7f08051d;

      public static final int radio_record_dialog_red_bg=0x7f08051e;

      public static final int role_image_default=0x7f08051f;

      public static final int scancode_main_search_et_bg=0x7f080520;

      public static final int scrape_card_close_normal=0x7f080521;

      public static final int scrape_card_close_pressed=0x7f080522;

      public static final int scrape_card_close_selector=0x7f080523;

      public static final int scrollbar_vertical_thumb=0x7f080524;

      public static final int search_history_item_bg=0x7f080525;

      public static final int search_history_item_close_icon=0x7f080526;

      public static final int search_input_clear=0x7f080527;

      public static final int search_item_icon_bg_default=0x7f080528;

      public static final int selected_dot=0x7f080529;

      public static final int shape_corner60=0x7f08052a;

      public static final int skin_common_alert_dialog_shape_t_round=0x7f08052b;

      public static final int skin_common_alert_waiting_anim=0x7f08052c;

      public static final int skin_common_alter_dialog_nbt_normal=0x7f08052d;

      public static final int skin_common_alter_dialog_nbt_pressed=0x7f08052e;

      public static final int skin_common_alter_dialog_pbt_normal=0x7f08052f;

      public static final int skin_common_alter_dialog_pbt_pressed=0x7f080530;

      public static final int skin_common_alter_dialog_selector_nbt=0x7f080531;

      public static final int skin_common_alter_dialog_selector_pbt=0x7f080532;

      public static final int skin_common_confirm_button_bg=0x7f080533;

      public static final int skin_common_confirm_button_bg_disable=0x7f080534;

      public static final int skin_common_confirm_button_bg_normal=0x7f080535;

      public static final int skin_common_image_fabulous=0x7f080536;

      public static final int skin_common_loading_empty_show=0x7f080537;

      public static final int skin_common_loading_error_show=0x7f080538;

      public static final int skin_common_new_blue_bt_normal=0x7f080539;

      public static final int skin_common_new_blue_bt_pressed=0x7f08053a;

      public static final int skin_common_selector_right_top_bt=0x7f08053b;

      public static final int skin_common_selector_text_color=0x7f08053c;

      public static final int skin_common_waiting_animation_rotation=0x7f08053d;

      public static final int skin_disconnected_search_uncertain=0x7f08053e;

      public static final int skin_network_broken=0x7f08053f;

      public static final int skin_tint_nav_icon_dressup=0x7f080540;

      public static final int skin_tint_nav_icon_gift=0x7f080541;

      public static final int skin_tint_nav_icon_history_list=0x7f080542;

      public static final int skin_tint_nav_icon_news=0x7f080543;

      public static final int skin_tint_nav_icon_voice=0x7f080544;

      public static final int skin_titlebar_title_left_button_bg_normal=0x7f080545;

      public static final int skin_titlebar_title_left_button_bg_pressed=0x7f080546;

      public static final int skin_titlebar_title_selector_left_button_bg=0x7f080547;

      public static final int skin_unified_background_map=0x7f080548;

      public static final int skin_user_content_deleted=0x7f080549;

      public static final int skin_user_content_forbided=0x7f08054a;

      public static final int splash_bg=0x7f08054b;

      public static final int splash_loading_bg=0x7f08054c;

      public static final int splash_loading_second_bg=0x7f08054d;

      public static final int tab_more_left_drawable=0x7f08054e;

      public static final int task_score_100_apng=0x7f08054f;

      public static final int test_level_drawable=0x7f080550;

      public static final int text_fragment_search_content_cursor_bg=0x7f080551;

      public static final int thumb_bg=0x7f080552;

      public static final int thumb_close=0x7f080553;

      public static final int thumb_open=0x7f080554;

      public static final int tooltip_frame_dark=0x7f080555;

      public static final int tooltip_frame_light=0x7f080556;

      public static final int track_bg=0x7f080557;

      public static final int track_close=0x7f080558;

      public static final int track_open=0x7f080559;

      public static final int transparent=0x7f08055a;

      public static final int tt_ad_arrow_backward=0x7f08055b;

      public static final int tt_ad_arrow_backward_wrapper=0x7f08055c;

      public static final int tt_ad_arrow_forward=0x7f08055d;

      public static final int tt_ad_arrow_forward_wrapper=0x7f08055e;

      public static final int tt_ad_bg_header_gradient=0x7f08055f;

      public static final int tt_ad_closed_background_300_250=0x7f080560;

      public static final int tt_ad_closed_background_320_50=0x7f080561;

      public static final int tt_ad_closed_logo_red=0x7f080562;

      public static final int tt_ad_cover_btn_begin_bg=0x7f080563;

      public static final int tt_ad_download_progress_bar_horizontal=0x7f080564;

      public static final int tt_ad_feedback=0x7f080565;

      public static final int tt_ad_landing_loading_three_left=0x7f080566;

      public static final int tt_ad_landing_loading_three_mid=0x7f080567;

      public static final int tt_ad_landing_loading_three_right=0x7f080568;

      public static final int tt_ad_link=0x7f080569;

      public static final int tt_ad_loading_rect=0x7f08056a;

      public static final int tt_ad_loading_three_left=0x7f08056b;

      public static final int tt_ad_loading_three_mid=0x7f08056c;

      public static final int tt_ad_loading_three_right=0x7f08056d;

      public static final int tt_ad_logo=0x7f08056e;

      public static final int tt_ad_logo_bg=0x7f08056f;

      public static final int tt_ad_logo_new=0x7f080570;

      public static final int tt_ad_logo_reward_full=0x7f080571;

      public static final int tt_ad_refresh=0x7f080572;

      public static final int tt_ad_report_info_bg=0x7f080573;

      public static final int tt_ad_report_info_button_bg=0x7f080574;

      public static final int tt_ad_skip_btn_bg=0x7f080575;

      public static final int tt_ad_skip_btn_bg2=0x7f080576;

      public static final int tt_ad_threedots=0x7f080577;

      public static final int tt_ad_xmark=0x7f080578;

      public static final int tt_app_open_top_bg=0x7f080579;

      public static final int tt_back_video=0x7f08057a;

      public static final int tt_backup_btn_1=0x7f08057b;

      public static final int tt_backup_btn_2=0x7f08057c;

      public static final int tt_blue_hand=0x7f08057d;

      public static final int tt_browser_download_selector=0x7f08057e;

      public static final int tt_browser_progress_style=0x7f08057f;

      public static final int tt_button_back=0x7f080580;

      public static final int tt_button_blue_back=0x7f080581;

      public static final int tt_circle_solid_mian=0x7f080582;

      public static final int tt_close_btn=0x7f080583;

      public static final int tt_close_move_detail=0x7f080584;

      public static final int tt_close_move_details_normal=0x7f080585;

      public static final int tt_close_move_details_pressed=0x7f080586;

      public static final int tt_comment_tv=0x7f080587;

      public static final int tt_custom_dialog_bg=0x7f080588;

      public static final int tt_detail_video_btn_bg=0x7f080589;

      public static final int tt_dislike_bottom_seletor=0x7f08058a;

      public static final int tt_dislike_cancle_bg_selector=0x7f08058b;

      public static final int tt_dislike_dialog_bg=0x7f08058c;

      public static final int tt_dislike_icon=0x7f08058d;

      public static final int tt_dislike_icon2=0x7f08058e;

      public static final int tt_dislike_middle_seletor=0x7f08058f;

      public static final int tt_dislike_top_bg=0x7f080590;

      public static final int tt_dislike_top_seletor=0x7f080591;

      public static final int tt_download_corner_bg=0x7f080592;

      public static final int tt_enlarge_video=0x7f080593;

      public static final int tt_forward_video=0x7f080594;

      public static final int tt_full_reward_loading_progress_style=0x7f080595;

      public static final int tt_interact_circle=0x7f080596;

      public static final int tt_interact_four_transparent_round_rect=0x7f080597;

      public static final int tt_interact_oval=0x7f080598;

      public static final int tt_interact_round_rect=0x7f080599;

      public static final int tt_interact_round_rect_stroke=0x7f08059a;

      public static final int tt_item_background_material=0x7f08059b;

      public static final int tt_landingpage_loading_1_progress_style=0x7f08059c;

      public static final int tt_landingpage_loading_text_rect=0x7f08059d;

      public static final int tt_leftbackbutton_titlebar_photo_preview=0x7f08059e;

      public static final int tt_leftbackicon_selector=0x7f08059f;

      public static final int tt_leftbackicon_selector_for_dark=0x7f0805a0;

      public static final int tt_lefterbackicon_titlebar=0x7f0805a1;

      public static final int tt_lefterbackicon_titlebar_for_dark=0x7f0805a2;

      public static final int tt_lefterbackicon_titlebar_press=0x7f0805a3;

      public static final int tt_lefterbackicon_titlebar_press_for_dark=0x7f0805a4;

      public static final int tt_lefterbackicon_titlebar_press_wrapper=0x7f0805a5;

      public static final int tt_mute=0x7f0805a6;

      public static final int tt_mute_btn_bg=0x7f0805a7;

      public static final int tt_mute_wrapper=0x7f0805a8;

      public static final int tt_new_pause_video=0x7f0805a9;

      public static final int tt_new_pause_video_press=0x7f0805aa;

      public static final int tt_new_play_video=0x7f0805ab;

      public static final int tt_normalscreen_loading=0x7f0805ac;

      public static final int tt_pangle_ad_close_btn_bg=0x7f0805ad;

      public static final int tt_pangle_ad_close_drawable=0x7f0805ae;

      public static final int tt_pangle_ad_mute_btn_bg=0x7f0805af;

      public static final int tt_pangle_banner_btn_bg=0x7f0805b0;

      public static final int tt_pangle_btn_bg=0x7f0805b1;

      public static final int tt_pangle_close_icon=0x7f0805b2;

      public static final int tt_pangle_logo_white=0x7f0805b3;

      public static final int tt_pangle_star_empty_bg=0x7f0805b4;

      public static final int tt_pangle_star_full_bg=0x7f0805b5;

      public static final int tt_play_movebar_textpage=0x7f0805b6;

      public static final int tt_playable_btn_bk=0x7f0805b7;

      public static final int tt_playable_progress_style=0x7f0805b8;

      public static final int tt_privacy_back_icon=0x7f0805b9;

      public static final int tt_privacy_bg=0x7f0805ba;

      public static final int tt_privacy_btn_bg=0x7f0805bb;

      public static final int tt_privacy_progress_style=0x7f0805bc;

      public static final int tt_privacy_webview_bg=0x7f0805bd;

      public static final int tt_refreshing_video_textpage=0x7f0805be;

      public static final int tt_refreshing_video_textpage_normal=0x7f0805bf;

      public static final int tt_refreshing_video_textpage_pressed=0x7f0805c0;

      public static final int tt_reward_countdown_bg=0x7f0805c1;

      public static final int tt_reward_dislike_icon=0x7f0805c2;

      public static final int tt_reward_full_feedback=0x7f0805c3;

      public static final int tt_reward_full_mute=0x7f0805c4;

      public static final int tt_reward_full_new_bar_bg=0x7f0805c5;

      public static final int tt_reward_full_new_bar_btn_bg=0x7f0805c6;

      public static final int tt_reward_full_unmute=0x7f0805c7;

      public static final int tt_reward_full_video_backup_btn_bg=0x7f0805c8;

      public static final int tt_reward_video_download_btn_bg=0x7f0805c9;

      public static final int tt_seek_progress=0x7f0805ca;

      public static final int tt_seek_thumb=0x7f0805cb;

      public static final int tt_seek_thumb_fullscreen=0x7f0805cc;

      public static final int tt_seek_thumb_fullscreen_press=0x7f0805cd;

      public static final int tt_seek_thumb_fullscreen_selector=0x7f0805ce;

      public static final int tt_seek_thumb_normal=0x7f0805cf;

      public static final int tt_seek_thumb_press=0x7f0805d0;

      public static final int tt_shadow_btn_back=0x7f0805d1;

      public static final int tt_shadow_btn_back_withoutnight=0x7f0805d2;

      public static final int tt_shadow_fullscreen_top=0x7f0805d3;

      public static final int tt_shadow_lefterback_titlebar=0x7f0805d4;

      public static final int tt_shadow_lefterback_titlebar_press=0x7f0805d5;

      public static final int tt_shadow_lefterback_titlebar_press_withoutnight=0x7f0805d6;

      public static final int tt_shadow_lefterback_titlebar_withoutnight=0x7f0805d7;

      public static final int tt_shrink_fullscreen=0x7f0805d8;

      public static final int tt_shrink_video=0x7f0805d9;

      public static final int tt_skip_btn=0x7f0805da;

      public static final int tt_skip_btn_wrapper=0x7f0805db;

      /**
       * tt_slide_up_1 is 0x7f0805dc, and _10 through _15 follow it directly. tt_slide_up_2 is
       * 0x7f0805e3, seven entries on, so frame N cannot be found by offsetting from frame 1.
       */
      public static final int tt_slide_up_1=0x7f0805dc;

      public static final int tt_slide_up_10=0x7f0805dd;

      public static final int tt_slide_up_11=0x7f0805de;

      public static final int tt_slide_up_12=0x7f0805df;

      public static final int tt_slide_up_13=0x7f0805e0;

      public static final int tt_slide_up_14=0x7f0805e1;

      public static final int tt_slide_up_15=0x7f0805e2;

      /**
       * tt_slide_up_2 through tt_slide_up_9 fill 0x7f0805e3 to 0x7f0805ea, after all the two-digit
       * frames.
       */
      public static final int tt_slide_up_2=0x7f0805e3;

      public static final int tt_slide_up_3=0x7f0805e4;

      public static final int tt_slide_up_4=0x7f0805e5;

      public static final int tt_slide_up_5=0x7f0805e6;

      public static final int tt_slide_up_6=0x7f0805e7;

      public static final int tt_slide_up_7=0x7f0805e8;

      public static final int tt_slide_up_8=0x7f0805e9;

      public static final int tt_slide_up_9=0x7f0805ea;

      public static final int tt_splash_brush_bg=0x7f0805eb;

      public static final int tt_splash_hand=0x7f0805ec;

      public static final int tt_splash_hand2=0x7f0805ed;

      public static final int tt_splash_hand3=0x7f0805ee;

      public static final int tt_splash_mute=0x7f0805ef;

      public static final int tt_splash_rock=0x7f0805f0;

      public static final int tt_splash_shake_hand=0x7f0805f1;

      public static final int tt_splash_slide_right_bg=0x7f0805f2;

      public static final int tt_splash_slide_right_circle=0x7f0805f3;

      public static final int tt_splash_slide_up_10=0x7f0805f4;

      public static final int tt_splash_slide_up_arrow=0x7f0805f5;

      public static final int tt_splash_slide_up_bg=0x7f0805f6;

      public static final int tt_splash_slide_up_circle=0x7f0805f7;

      public static final int tt_splash_slide_up_finger=0x7f0805f8;

      public static final int tt_splash_twist=0x7f0805f9;

      public static final int tt_splash_unlock_btn_bg=0x7f0805fa;

      public static final int tt_splash_unlock_icon_empty=0x7f0805fb;

      public static final int tt_splash_unlock_image_arrow=0x7f0805fc;

      public static final int tt_splash_unlock_image_arrow_wrapper=0x7f0805fd;

      public static final int tt_splash_unlock_image_go=0x7f0805fe;

      public static final int tt_splash_unmute=0x7f0805ff;

      public static final int tt_star=0x7f080600;

      public static final int tt_star_thick=0x7f080601;

      public static final int tt_stop_movebar_textpage=0x7f080602;

      public static final int tt_suggestion_logo=0x7f080603;

      public static final int tt_titlebar_close=0x7f080604;

      public static final int tt_titlebar_close_drawable=0x7f080605;

      public static final int tt_titlebar_close_for_dark=0x7f080606;

      public static final int tt_titlebar_close_press=0x7f080607;

      public static final int tt_titlebar_close_press_for_dark=0x7f080608;

      public static final int tt_titlebar_close_seletor=0x7f080609;

      public static final int tt_titlebar_close_seletor_for_dark=0x7f08060a;

      public static final int tt_unmute=0x7f08060b;

      public static final int tt_unmute_wrapper=0x7f08060c;

      public static final int tt_up_slide=0x7f08060d;

      public static final int tt_user=0x7f08060e;

      public static final int tt_user_info=0x7f08060f;

      public static final int tt_video_black_desc_gradient=0x7f080610;

      public static final int tt_video_close=0x7f080611;

      public static final int tt_video_close_drawable=0x7f080612;

      public static final int tt_video_loading_progress_bar=0x7f080613;

      public static final int tt_video_progress=0x7f080614;

      public static final int tt_video_progress_drawable=0x7f080615;

      public static final int tt_white_hand=0x7f080616;

      public static final int tt_white_lefterbackicon_titlebar=0x7f080617;

      public static final int tt_white_lefterbackicon_titlebar_press=0x7f080618;

      public static final int tt_white_righterbackicon_titlebar=0x7f080619;

      public static final int tt_white_slide_up=0x7f08061a;

      public static final int tt_wriggle_union=0x7f08061b;

      public static final int tt_wriggle_union_white=0x7f08061c;

      public static final int ucrop_crop=0x7f08061d;

      public static final int ucrop_ic_angle=0x7f08061e;

      public static final int ucrop_ic_crop=0x7f08061f;

      public static final int ucrop_ic_crop_unselected=0x7f080620;

      public static final int ucrop_ic_cross=0x7f080621;

      public static final int ucrop_ic_done=0x7f080622;

      public static final int ucrop_ic_next=0x7f080623;

      public static final int ucrop_ic_reset=0x7f080624;

      public static final int ucrop_ic_rotate=0x7f080625;

      public static final int ucrop_ic_rotate_unselected=0x7f080626;

      public static final int ucrop_ic_scale=0x7f080627;

      public static final int ucrop_ic_scale_unselected=0x7f080628;

      public static final int ucrop_rotate=0x7f080629;

      public static final int ucrop_scale=0x7f08062a;

      public static final int ucrop_shadow_upside=0x7f08062b;

      public static final int ucrop_vector_ic_crop=0x7f08062c;

      public static final int ucrop_vector_loader=0x7f08062d;

      public static final int ucrop_vector_loader_animated=0x7f08062e;

      public static final int ucrop_wrapper_controls_shape=0x7f08062f;

      public static final int user_ai_icon=0x7f080630;

      public static final int user_default_icon=0x7f080631;

      public static final int user_icon_batman=0x7f080632;

      public static final int user_icon_donald_trump=0x7f080633;

      public static final int user_icon_elon_musk=0x7f080634;

      public static final int user_icon_goku=0x7f080635;

      public static final int user_icon_harry_potte=0x7f080636;

      public static final int user_icon_kanye_west=0x7f080637;

      public static final int user_icon_kimberly=0x7f080638;

      public static final int user_icon_michael_jackson=0x7f080639;

      public static final int user_icon_taylor_swift=0x7f08063a;

      public static final int user_login_btn_bg_selector=0x7f08063b;

      public static final int user_login_email_bg_selector=0x7f08063c;

      public static final int user_login_fragment_google_btn_bg=0x7f08063d;

      public static final int user_login_input_area_bg=0x7f08063e;

      public static final int user_login_user_list_item_bg=0x7f08063f;

      public static final int user_vip_opened_status=0x7f080640;

      public static final int user_xb_icon=0x7f080641;

      public static final int uxc_72_default_jg_icon=0x7f080642;

      public static final int uxc_avatar_default_circle_shape=0x7f080643;

      public static final int uxc_badge_oval_point_bg=0x7f080644;

      public static final int uxc_badge_rect_list_text_bg=0x7f080645;

      public static final int uxc_badge_rect_num_bg=0x7f080646;

      public static final int uxc_badge_rect_text_bg=0x7f080647;

      public static final int uxc_bar_arrows_down=0x7f080648;

      public static final int uxc_bar_arrows_top=0x7f080649;

      public static final int uxc_button_selector_choose_a=0x7f08064a;

      public static final int uxc_button_selector_choose_b=0x7f08064b;

      public static final int uxc_button_selector_choose_c=0x7f08064c;

      public static final int uxc_button_selector_function_a=0x7f08064d;

      public static final int uxc_button_selector_function_b=0x7f08064e;

      public static final int uxc_button_selector_function_c=0x7f08064f;

      public static final int uxc_button_selector_function_d=0x7f080650;

      public static final int uxc_button_selector_function_e=0x7f080651;

      public static final int uxc_button_selector_function_f=0x7f080652;

      public static final int uxc_button_selector_function_g=0x7f080653;

      public static final int uxc_button_selector_function_load_a=0x7f080654;

      public static final int uxc_button_selector_function_load_b=0x7f080655;

      public static final int uxc_button_selector_function_r=0x7f080656;

      public static final int uxc_button_selector_help_a=0x7f080657;

      public static final int uxc_button_selector_help_b=0x7f080658;

      public static final int uxc_button_selector_k_a=0x7f080659;

      public static final int uxc_button_selector_k_b=0x7f08065a;

      public static final int uxc_button_selector_l_a=0x7f08065b;

      public static final int uxc_button_selector_l_b=0x7f08065c;

      public static final int uxc_button_selector_mall_a=0x7f08065d;

      public static final int uxc_button_selector_mall_b=0x7f08065e;

      public static final int uxc_button_selector_mall_c=0x7f08065f;

      public static final int uxc_button_selector_n_a=0x7f080660;

      public static final int uxc_button_selector_n_b=0x7f080661;

      public static final int uxc_button_selector_pay_a=0x7f080662;

      public static final int uxc_button_selector_pay_b=0x7f080663;

      public static final int uxc_button_selector_pay_c=0x7f080664;

      public static final int uxc_button_selector_q_a=0x7f080665;

      public static final int uxc_button_selector_q_b=0x7f080666;

      public static final int uxc_button_selector_r_a=0x7f080667;

      public static final int uxc_button_selector_r_b=0x7f080668;

      public static final int uxc_button_selector_vip_a=0x7f080669;

      public static final int uxc_button_selector_vip_b=0x7f08066a;

      public static final int uxc_button_selector_vip_c=0x7f08066b;

      public static final int uxc_button_selector_warning_a=0x7f08066c;

      public static final int uxc_button_selector_warning_b=0x7f08066d;

      public static final int uxc_card_arrow_right=0x7f08066e;

      public static final int uxc_card_bar_item_collect=0x7f08066f;

      public static final int uxc_card_bar_item_collect_ed=0x7f080670;

      public static final int uxc_card_bar_item_collect_ed_v2=0x7f080671;

      public static final int uxc_card_bar_item_collect_v2=0x7f080672;

      public static final int uxc_card_bar_item_dianzan_ed=0x7f080673;

      public static final int uxc_card_bar_item_dianzan_ed_v2=0x7f080674;

      public static final int uxc_card_bar_item_dianzan_n=0x7f080675;

      public static final int uxc_card_bar_item_dianzan_n_v2=0x7f080676;

      public static final int uxc_card_classical_choice_list_item=0x7f080677;

      public static final int uxc_card_follow_add=0x7f080678;

      public static final int uxc_card_follow_add_v2=0x7f080679;

      public static final int uxc_card_follow_normal_bg=0x7f08067a;

      public static final int uxc_card_follow_normal_bg_v2=0x7f08067b;

      public static final int uxc_card_head_stroke_ring_bg=0x7f08067c;

      public static final int uxc_card_hot_comment_bg=0x7f08067d;

      public static final int uxc_card_hot_comment_bg_v2=0x7f08067e;

      public static final int uxc_card_item_comment=0x7f08067f;

      public static final int uxc_card_item_comment_v2=0x7f080680;

      public static final int uxc_card_item_hot_dianzan_small=0x7f080681;

      public static final int uxc_card_item_hot_dianzan_small_ed=0x7f080682;

      public static final int uxc_card_item_hot_icon=0x7f080683;

      public static final int uxc_card_item_like_icon=0x7f080684;

      public static final int uxc_card_landlord_icon=0x7f080685;

      public static final int uxc_card_pgc_small_video=0x7f080686;

      public static final int uxc_card_share_lianjie=0x7f080687;

      public static final int uxc_card_small_auth_level=0x7f080688;

      public static final int uxc_card_video_icon=0x7f080689;

      public static final int uxc_card_video_icon_v2=0x7f08068a;

      public static final int uxc_card_video_shade_bottom_v2=0x7f08068b;

      public static final int uxc_card_video_shade_top_v2=0x7f08068c;

      public static final int uxc_card_video_time_bg=0x7f08068d;

      public static final int uxc_common_title_bottom_shape=0x7f08068e;

      public static final int uxc_dialog_list_item_bg=0x7f08068f;

      public static final int uxc_empty_content_null=0x7f080690;

      public static final int uxc_empty_equipment_error=0x7f080691;

      public static final int uxc_empty_load_error=0x7f080692;

      public static final int uxc_empty_message_null=0x7f080693;

      public static final int uxc_empty_network_error=0x7f080694;

      public static final int uxc_follow_progressbar_rectangle_v2=0x7f080695;

      public static final int uxc_follow_progressbar_v2=0x7f080696;

      public static final int uxc_guide_tips_bg_a=0x7f080697;

      public static final int uxc_icon_check_selector=0x7f080698;

      public static final int uxc_icon_check_two_selector=0x7f080699;

      public static final int uxc_icon_radio_selector=0x7f08069a;

      public static final int uxc_img_default_avatar=0x7f08069b;

      public static final int uxc_menu_bg_shape_round=0x7f08069c;

      public static final int uxc_notice_bar_close=0x7f08069d;

      public static final int uxc_notice_bar_jump=0x7f08069e;

      public static final int uxc_notice_bar_notice=0x7f08069f;

      public static final int uxc_notice_bar_warning=0x7f0806a0;

      public static final int uxc_placeholder_loading_72px=0x7f0806a1;

      public static final int uxc_placeholder_loading_80px=0x7f0806a2;

      public static final int uxc_placeholder_loading_ring=0x7f0806a3;

      public static final int uxc_search_delete_dark_selector=0x7f0806a4;

      public static final int uxc_search_delete_light_selector=0x7f0806a5;

      public static final int uxc_skeleton_discover_head_bg=0x7f0806a6;

      public static final int uxc_spin_loading_rect_animlist=0x7f0806a7;

      public static final int uxc_spin_loaing_circle=0x7f0806a8;

      public static final int uxc_switch_button_bg_off=0x7f0806a9;

      public static final int uxc_switch_button_bg_open=0x7f0806aa;

      public static final int uxc_switch_button_bg_selector=0x7f0806ab;

      public static final int uxc_switch_cursor=0x7f0806ac;

      public static final int uxc_tab_button_shape_bg=0x7f0806ad;

      public static final int uxc_tab_normall_indicator_shape_bg=0x7f0806ae;

      public static final int uxc_titlebar_search_shape_corner_black=0x7f0806af;

      public static final int uxc_toast_error=0x7f0806b0;

      public static final int uxc_toast_right=0x7f0806b1;

      public static final int uxc_toast_warning=0x7f0806b2;

      public static final int uxc_video_time_icon_v2=0x7f0806b3;

      public static final int white_10_corner_14=0x7f0806b4;

      /**
       * The last entry has index 0x06b5 (1717). Counting from index 0x0032 (50), the class holds 1717
       * - 50 + 1 = 1668 drawable IDs.
       */
      public static final int white_10_corner_24=0x7f0806b5;

      /**
       * The private constructor, together with the final class, keeps anyone from creating or
       * subclassing this holder. The constants are only meant to be read statically.
       */
      private drawable() {
      }
        public static final int apng_chat_msg = 0x7f080000;
        public static final int apng_home_berfore = 0x7f080001;
        public static final int apng_home_me = 0x7f080002;
        public static final int avatar_placeholder = 0x7f080003;
        public static final int avenue_chat_input_bg = 0x7f080004;
        public static final int bg_add_age18_dialog = 0x7f080005;
        public static final int bg_content = 0x7f080006;
        public static final int bg_content_loading = 0x7f080007;
        public static final int bg_corners_white = 0x7f080008;
        public static final int bg_me_banner_default = 0x7f080009;
        public static final int camera_ic_cover_selected = 0x7f08000a;
        public static final int char_goal_unlocked_normal = 0x7f08000b;
        public static final int char_goal_unlocked_special = 0x7f08000c;
        public static final int chat_input_icon_error = 0x7f08000d;
        public static final int chat_input_icon_normal = 0x7f08000e;
        public static final int chat_payment_retry_gradient = 0x7f08000f;
        public static final int chat_try_fast_back_background = 0x7f080010;
        public static final int chat_try_free_quota_background = 0x7f080011;
        public static final int chat_try_scene_background_placeholder = 0x7f080012;
        public static final int chat_try_scene_experience_placeholder_bg = 0x7f080013;
        public static final int default_avatar = 0x7f080014;
        public static final int default_circle_avatar = 0x7f080015;
        public static final int default_conversation_icon = 0x7f080016;
        public static final int default_rounded_img = 0x7f080017;
        public static final int desire_cir = 0x7f080018;
        public static final int drawable_inspiration_line = 0x7f080019;
        public static final int fill = 0x7f08001a;
        public static final int glide_default_pic2 = 0x7f08001b;
        public static final int ic_chat_message_send = 0x7f08001c;
        public static final int ic_chat_role_planet = 0x7f08001d;
        public static final int ic_follow = 0x7f08001e;
        public static final int ic_link_source = 0x7f08001f;
        public static final int ic_pause_background = 0x7f080020;
        public static final int ic_title_back = 0x7f080021;
        public static final int img_default_image = 0x7f080022;
        public static final int intro_screen = 0x7f080023;
        public static final int iv_soul_talk_chat_menu_memory_outline = 0x7f080024;
        public static final int iv_soul_talk_chat_menu_menory_filled = 0x7f080025;
        public static final int iv_soul_talk_chat_top_arrow_bg = 0x7f080026;
        public static final int iv_soul_talk_chat_top_history_bg = 0x7f080027;
        public static final int iv_soul_talk_chat_top_memory_bg = 0x7f080028;
        public static final int iv_soul_talk_chat_top_report_bg = 0x7f080029;
        public static final int iv_soul_talk_chat_top_start_new_bg = 0x7f08002a;
        public static final int lantern_placeholder = 0x7f08002b;
        public static final int nf_home_chat_memory_gray = 0x7f08002c;
        public static final int nf_home_chat_memory_green = 0x7f08002d;
        public static final int photoshow_bg_dialog_whiteradius_btn_left = 0x7f08002e;
        public static final int pla = 0x7f08002f;
        public static final int pop_win = 0x7f080030;
        public static final int selector_friend_custom_tab_icon = 0x7f080031;
        public static final int selector_me_custom_tab_icon = 0x7f0806b6;
        public static final int selector_me_sel = 0x7f0806b7;
        public static final int selector_msg_custom_tab_icon = 0x7f0806b8;
        public static final int selector_msg_sel = 0x7f0806b9;
        public static final int selector_tab_explored = 0x7f0806ba;
        public static final int selector_tab_friend = 0x7f0806bb;
        public static final int selector_tab_me = 0x7f0806bc;
        public static final int selector_tab_msg = 0x7f0806bd;
        public static final int shape_chat_inspiration = 0x7f0806be;
        public static final int shape_disabled_icon_bg = 0x7f0806bf;
        public static final int shape_rectangle_blur_transparent_background = 0x7f0806c0;
        public static final int shape_rectangle_transparent = 0x7f0806c1;
        public static final int shape_round_default = 0x7f0806c2;
        public static final int shape_shadow_56px = 0x7f0806c3;
        public static final int shape_shadow_trans_56px = 0x7f0806c4;
        public static final int small_tree = 0x7f0806c5;
        public static final int small_tree_selected = 0x7f0806c6;
        public static final int soul_talk_filter_arrow = 0x7f0806c7;
        public static final int soul_talk_filter_arrow_up = 0x7f0806c8;
        public static final int soul_talk_filter_arrow_up_white = 0x7f0806c9;
        public static final int soul_talk_filter_arrow_white = 0x7f0806ca;
        public static final int soul_talk_more_star_background = 0x7f0806cb;
        public static final int soul_talk_sub_item_bg = 0x7f0806cc;
        public static final int stage1 = 0x7f0806cd;
        public static final int stage2 = 0x7f0806ce;
        public static final int stage3 = 0x7f0806cf;
        public static final int stage4 = 0x7f0806d0;
        public static final int star_empty = 0x7f0806d1;
        public static final int star_full = 0x7f0806d2;
        public static final int top_bg = 0x7f0806d3;
        public static final int vip_avatar = 0x7f0806d4;
    }

    /**
     * Holds one int ID per view or tag name in the Android resource table. Code refers to a view by
     * these constants (for example through findViewById), so each value must match the ID packed into
     * the app's resources. If a value here drifts from the resource table, lookups return nothing or
     * the wrong view.
     */
    public static final class id {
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
      private id() {}
        public static final int actionButton = 0x7f0a0903;
        public static final int activity_content = 0x7f0a0904;
        public static final int activity_coroutine_jobs = 0x7f0a0905;
        public static final int ad_bg = 0x7f0a0906;
        public static final int ad_bg2 = 0x7f0a0907;
        public static final int ad_day_pass_buy_dialog = 0x7f0a0908;
        public static final int audio_icon = 0x7f0a0909;
        public static final int audio_playing_container = 0x7f0a090a;
        public static final int audio_playing_icon = 0x7f0a090b;
        public static final int audio_wave_icon = 0x7f0a090c;
        public static final int avatar = 0x7f0a090d;
        public static final int avatarImage = 0x7f0a090e;
        public static final int avatar_vip = 0x7f0a090f;
        public static final int back = 0x7f0a0910;
        public static final int back_button = 0x7f0a0911;
        public static final int back_guideline = 0x7f0a0912;
        public static final int background_image = 0x7f0a0913;
        public static final int badgeImage = 0x7f0a0914;
        public static final int bannerImage = 0x7f0a0915;
        public static final int banner_vip_view = 0x7f0a0916;
        public static final int banner_wrap = 0x7f0a0917;
        public static final int bodyLayout = 0x7f0a0918;
        public static final int bottomRow = 0x7f0a0919;
        public static final int bottomSheet = 0x7f0a091a;
        public static final int btn_left = 0x7f0a091b;
        public static final int btn_like = 0x7f0a091c;
        public static final int btn_rate = 0x7f0a091d;
        public static final int bubble_container_layout = 0x7f0a091e;
        public static final int bubble_selection_overlay = 0x7f0a091f;
        public static final int bubble_tail_view = 0x7f0a0920;
        public static final int card_view = 0x7f0a0921;
        public static final int centerGuideline = 0x7f0a0922;
        public static final int child_container = 0x7f0a0923;
        public static final int clearButton = 0x7f0a0924;
        public static final int clickArea = 0x7f0a0925;
        public static final int closeImage = 0x7f0a0926;
        public static final int close_button = 0x7f0a0927;
        public static final int contentLayout = 0x7f0a0928;
        public static final int content_delete_check_button = 0x7f0a0929;
        public static final int content_dual_text_1 = 0x7f0a092a;
        public static final int content_dual_text_2 = 0x7f0a092b;
        public static final int content_edited_text = 0x7f0a092c;
        public static final int content_error_retry_view = 0x7f0a092d;
        public static final int content_footer_text = 0x7f0a092e;
        public static final int content_loading_view = 0x7f0a092f;
        public static final int content_media_play_icon = 0x7f0a0930;
        public static final int content_media_resend_icon = 0x7f0a0931;
        public static final int content_search_header = 0x7f0a0932;
        public static final int content_search_list_container = 0x7f0a0933;
        public static final int content_search_more_view = 0x7f0a0934;
        public static final int countText = 0x7f0a0935;
        public static final int counterText = 0x7f0a0936;
        public static final int coverImage = 0x7f0a0937;
        public static final int cropImageView = 0x7f0a0938;
        public static final int ct = 0x7f0a0939;
        public static final int debug_page_item_checkbox = 0x7f0a093a;
        public static final int debug_page_item_content = 0x7f0a093b;
        public static final int debug_page_item_name = 0x7f0a093c;
        public static final int description = 0x7f0a093d;
        public static final int email_input = 0x7f0a093e;
        public static final int email_input_background = 0x7f0a093f;
        public static final int extraRow = 0x7f0a0940;
        public static final int extraText = 0x7f0a0941;
        public static final int fifth_item = 0x7f0a0942;
        public static final int filled_star = 0x7f0a0943;
        public static final int filter = 0x7f0a0944;
        public static final int filter_content_tv = 0x7f0a0945;
        public static final int first_item = 0x7f0a0946;
        public static final int flow_app_info = 0x7f0a0947;
        public static final int footerDivider = 0x7f0a0948;
        public static final int footerIconOne = 0x7f0a0949;
        public static final int footerIconThree = 0x7f0a094a;
        public static final int footerIconTwo = 0x7f0a094b;
        public static final int footerRow = 0x7f0a094c;
        public static final int fourth_item = 0x7f0a094d;
        public static final int fragmentContainer = 0x7f0a094e;
        public static final int fragmentContainerView = 0x7f0a094f;
        public static final int frame_one = 0x7f0a0950;
        public static final int frame_text_view = 0x7f0a0951;
        public static final int frame_three = 0x7f0a0952;
        public static final int frame_two = 0x7f0a0953;
        public static final int fs_verify = 0x7f0a0954;
        public static final int google_login_button = 0x7f0a0955;
        public static final int handle_text = 0x7f0a0956;
        public static final int headerLayout = 0x7f0a0957;
        public static final int home_chat_filter_arrow = 0x7f0a0958;
        public static final int home_chat_filter_title = 0x7f0a0959;
        public static final int iconImage = 0x7f0a095a;
        public static final int iconLeft = 0x7f0a095b;
        public static final int iconRight = 0x7f0a095c;
        public static final int icon_img = 0x7f0a095d;
        public static final int id = 0x7f0a095e;
        public static final int id_RecyclerView = 0x7f0a095f;
        public static final int imageOne = 0x7f0a0960;
        public static final int imageTwo = 0x7f0a0961;
        public static final int img_bottom = 0x7f0a0962;
        public static final int img_bottom_bar = 0x7f0a0963;
        public static final int img_experience = 0x7f0a0964;
        public static final int innerLayout = 0x7f0a0965;
        public static final int insertLayout = 0x7f0a0966;
        public static final int inspiration_reply_try = 0x7f0a0967;
        public static final int iv_background = 0x7f0a0968;
        public static final int iv_big = 0x7f0a0969;
        public static final int iv_update_cover_layout = 0x7f0a096a;
        public static final int layoutContent = 0x7f0a096b;
        public static final int layoutHeader = 0x7f0a096c;
        public static final int layoutLock = 0x7f0a096d;
        public static final int layout_indicator = 0x7f0a096e;
        public static final int ll_titles = 0x7f0a096f;
        public static final int loadingLottie = 0x7f0a0970;
        public static final int loading_view = 0x7f0a0971;
        public static final int logDisplayView = 0x7f0a0972;
        public static final int logRecyclerView = 0x7f0a0973;
        public static final int lottieView = 0x7f0a0974;
        public static final int media_container_layout = 0x7f0a0975;
        public static final int message_count_text = 0x7f0a0976;
        public static final int message_dot = 0x7f0a0977;
        public static final int mine_reddot = 0x7f0a0978;
        public static final int modName = 0x7f0a0979;
        public static final int mother_start_img = 0x7f0a097a;
        public static final int motionView = 0x7f0a097b;
        public static final int nameText = 0x7f0a097c;
        public static final int name_txt = 0x7f0a097d;
        public static final int nav_host_fragment = 0x7f0a097e;
        public static final int nest_scroller = 0x7f0a097f;
        public static final int nextButton = 0x7f0a0980;
        public static final int notification_icon = 0x7f0a0981;
        public static final int ok = 0x7f0a0982;
        public static final int overlayFrame = 0x7f0a0983;
        public static final int overlayView = 0x7f0a0984;
        public static final int pageIndicator = 0x7f0a0985;
        public static final int parent_zconstraint_layout = 0x7f0a0986;
        public static final int pb_loading = 0x7f0a0987;
        public static final int plot = 0x7f0a0988;
        public static final int prevButton = 0x7f0a0989;
        public static final int progress = 0x7f0a098a;
        public static final int recommendLayout = 0x7f0a098b;
        public static final int recommendRefresh = 0x7f0a098c;
        public static final int recommendText = 0x7f0a098d;
        public static final int rectangleView = 0x7f0a098e;
        public static final int recycler_view = 0x7f0a098f;
        public static final int refresh_header_progress = 0x7f0a0990;
        public static final int refresh_wrap = 0x7f0a0991;
        public static final int regenerate_button = 0x7f0a0992;
        public static final int regenerate_icon = 0x7f0a0993;
        public static final int replay_error_retry_again = 0x7f0a0994;
        public static final int replyBar = 0x7f0a0995;
        public static final int reply_ad_arrow = 0x7f0a0996;
        public static final int reply_ad_free_count = 0x7f0a0997;
        public static final int reply_ad_free_layout = 0x7f0a0998;
        public static final int reply_content = 0x7f0a0999;
        public static final int reply_error_layout = 0x7f0a099a;
        public static final int rl = 0x7f0a099b;
        public static final int roots = 0x7f0a099c;
        public static final int rv_roles = 0x7f0a099d;
        public static final int scl_container = 0x7f0a099e;
        public static final int secondRecyclerView = 0x7f0a099f;
        public static final int second_item = 0x7f0a09a0;
        public static final int settings = 0x7f0a09a1;
        public static final int sixth_item = 0x7f0a09a2;
        public static final int soul_talk_category_all_gone_view = 0x7f0a09a3;
        public static final int soul_talk_category_all_title_view = 0x7f0a09a4;
        public static final int soul_talk_category_content_layout = 0x7f0a09a5;
        public static final int soul_talk_category_tag_layout = 0x7f0a09a6;
        public static final int soul_talk_category_tag_sv = 0x7f0a09a7;
        public static final int soul_talk_chat_scene_1v1_fragment_container = 0x7f0a09a8;
        public static final int soul_talk_filter_list_space = 0x7f0a09a9;
        public static final int soultalk_scrollview = 0x7f0a09aa;
        public static final int soultalk_viewFlipper = 0x7f0a09ab;
        public static final int splash = 0x7f0a09ac;
        public static final int statusText = 0x7f0a09ad;
        public static final int subtitleText = 0x7f0a09ae;
        public static final int tabs = 0x7f0a09af;
        public static final int tagRow = 0x7f0a09b0;
        public static final int tagText = 0x7f0a09b1;
        public static final int tag_fragment_jobs = 0x7f0a09b2;
        public static final int tag_page_name = 0x7f0a09b3;
        public static final int tags = 0x7f0a09b4;
        public static final int template_icon = 0x7f0a09b5;
        public static final int terms_policy_text = 0x7f0a09b6;
        public static final int text1 = 0x7f0a09b7;
        public static final int text_leftcount = 0x7f0a09b8;
        public static final int text_title = 0x7f0a09b9;
        public static final int third_item = 0x7f0a09ba;
        public static final int timeText = 0x7f0a09bb;
        public static final int titleText = 0x7f0a09bc;
        public static final int translate_button_layout = 0x7f0a09bd;
        public static final int translate_text_view = 0x7f0a09be;
        public static final int tv = 0x7f0a09bf;
        public static final int tv_account_name = 0x7f0a09c0;
        public static final int tv_content = 0x7f0a09c1;
        public static final int tv_dialog_btn_cancel = 0x7f0a09c2;
        public static final int tv_dialog_btn_confirm = 0x7f0a09c3;
        public static final int tv_dialog_subtitle = 0x7f0a09c4;
        public static final int tv_dialog_title = 0x7f0a09c5;
        public static final int tv_empty = 0x7f0a09c6;
        public static final int tv_position_one = 0x7f0a09c7;
        public static final int tv_position_three = 0x7f0a09c8;
        public static final int tv_position_two = 0x7f0a09c9;
        public static final int tv_role_addr = 0x7f0a09ca;
        public static final int tv_save = 0x7f0a09cb;
        public static final int txt_tip_content = 0x7f0a09cc;
        public static final int userListView = 0x7f0a09cd;
        public static final int verify_back = 0x7f0a09ce;
        public static final int verify_code_input = 0x7f0a09cf;
        public static final int verify_empty = 0x7f0a09d0;
        public static final int verify_info = 0x7f0a09d1;
        public static final int verify_resend = 0x7f0a09d2;
        public static final int verify_send_code_button = 0x7f0a09d3;
        public static final int verify_top_view = 0x7f0a09d4;
        public static final int viewPager = 0x7f0a09d5;
        public static final int vip_icon = 0x7f0a09d6;
        public static final int vip_login_desc = 0x7f0a09d7;
        public static final int web_loading = 0x7f0a09d8;
        public static final int web_retry = 0x7f0a09d9;
        public static final int zoneLayout = 0x7f0a09da;
        public static final int update_button = 0x7f0a09db;
        public static final int dim_star = 0x7f0a09dc;
        public static final int star_animation = 0x7f0a09dd;
        public static final int tv_coin = 0x7f0a09de;
        public static final int tv_balance = 0x7f0a09df;
        public static final int btn_confirm = 0x7f0a09e0;
        public static final int iv_no_reminder = 0x7f0a09e1;
        public static final int input_text = 0x7f0a09e2;
        public static final int close_icon = 0x7f0a09e3;
        public static final int search_icon = 0x7f0a09e4;
        public static final int search_text = 0x7f0a09e5;
        public static final int fs_login_input = 0x7f0a0ee6;
    }

    public static final class anim {
        private anim() {}

        public static final int activity_translate_in_right_to_left_repeat = 0x7f020000;
        public static final int bottom_out = 0x7f020001;
        public static final int fade_in = 0x7f020002;
        public static final int fade_out = 0x7f020003;
        public static final int slide_bottom_to_top_in = 0x7f020004;
        public static final int slide_in_right = 0x7f020005;
        public static final int slide_out_left = 0x7f020006;
        public static final int slide_top_to_bottom_out = 0x7f020007;
        public static final int soul_talk_feed_back_bottom_in = 0x7f020008;
        public static final int soultalk_anim_translate_left_in = 0x7f020009;
        public static final int soultalk_anim_translate_left_out = 0x7f02000a;
        public static final int tremble = 0x7f02000b;
    }

    public static final class dimen {
        private dimen() {}

        public static final int F_Large = 0x7f070000;
        public static final int F_Max = 0x7f070001;
        public static final int F_Mini = 0x7f070002;
        public static final int F_Small = 0x7f070003;
        public static final int hybrid_title_button_height = 0x7f0700f3;
        public static final int hybrid_title_button_width = 0x7f0700f4;
        public static final int camera_bottom_bar_height = 0x7f07009e;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_colors_test = 0x7f0d0000;
        public static final int activity_common_test = 0x7f0d0001;
        public static final int activity_debug_log = 0x7f0d0002;
        public static final int activity_fillet_test = 0x7f0d0003;
        public static final int activity_home_chat_page = 0x7f0d0004;
        public static final int activity_image_crop = 0x7f0d0005;
        public static final int activity_interstitial_guide = 0x7f0d0006;
        public static final int activity_list_test = 0x7f0d0007;
        public static final int activity_log_display = 0x7f0d0008;
        public static final int activity_menu_test = 0x7f0d0009;
        public static final int activity_soultalk_chat = 0x7f0d000a;
        public static final int answer_bottom_tab_content = 0x7f0d000b;
        public static final int common_dialog_confirm_rate = 0x7f0d000c;
        public static final int dlg_basic_report_tips_toast = 0x7f0d000d;
        public static final int item_anchor_inspiration = 0x7f0d000e;
        public static final int item_anchor_inspiration_place_holder = 0x7f0d000f;
        public static final int item_banner = 0x7f0d0010;
        public static final int layout_camera_take_photo = 0x7f0d0011;
        public static final int layout_dialog_common_confirm = 0x7f0d0012;
        public static final int layout_edit_view = 0x7f0d0013;
        public static final int layout_inspiration_replay = 0x7f0d0014;
        public static final int layout_settings_new = 0x7f0d0015;
        public static final int layout_soul_scene_filter_layout = 0x7f0d0016;
        public static final int layout_soul_talk_filter_sub_item = 0x7f0d0017;
        public static final int layout_storage = 0x7f0d0018;
        public static final int message_activity_row = 0x7f0d0019;
        public static final int message_html_text_row = 0x7f0d001a;
        public static final int message_item_click = 0x7f0d001b;
        public static final int message_load_more_items = 0x7f0d001c;
        public static final int message_me_text_row = 0x7f0d001d;
        public static final int message_notice2_row = 0x7f0d001e;
        public static final int message_notice_row = 0x7f0d001f;
        public static final int message_notice_row2 = 0x7f0d0020;
        public static final int message_plain_text_row = 0x7f0d0021;
        public static final int message_prompt_row = 0x7f0d0022;
        public static final int message_recommend_reply = 0x7f0d0023;
        public static final int message_search_results = 0x7f0d0024;
        public static final int message_selected_count_row = 0x7f0d0025;
        public static final int message_text_row_2 = 0x7f0d0026;
        public static final int message_title_text_row = 0x7f0d0027;
        public static final int message_try_rights = 0x7f0d0029;
        public static final int modulecamera_camera_dialog_view = 0x7f0d002a;
        public static final int profile_card = 0x7f0d002b;
        public static final int refresh_recycler = 0x7f0d002c;
        public static final int simple_list_item_1 = 0x7f0d002d;
        public static final int soul_talk_category_all_layout = 0x7f0d002e;
        public static final int soul_talk_debug_new_item = 0x7f0d0030;
        public static final int soul_talk_debug_new_item_checkbox = 0x7f0d0032;
        public static final int soul_talk_filter_item_title = 0x7f0d0033;
        public static final int soul_talk_fragment_me = 0x7f0d0034;
        public static final int soul_talk_media_motion_panel = 0x7f0d0035;
        public static final int soultalk_chat_content_layout = 0x7f0d0037;
        public static final int soultalk_chat_item_button_guide = 0x7f0d003a;
        public static final int soultalk_chat_item_credit_not_enough = 0x7f0d003c;
        public static final int soultalk_fragment_people = 0x7f0d003d;
        public static final int soultalk_fragment_verifycode = 0x7f0d003e;
        public static final int soultalk_view_pull_footer = 0x7f0d003f;
        public static final int soultalk_view_pull_header = 0x7f0d0040;
        public static final int soultalk_view_tab_item = 0x7f0d0041;
        public static final int soutl_talk_activity_init = 0x7f0d0042;
        public static final int starcrowd_activity_tab_more = 0x7f0d0043;
        public static final int stc_activity_user_login = 0x7f0d0044;
        public static final int stc_fragment_user_login_input = 0x7f0d0045;
        public static final int view_talk_looper = 0x7f0d0046;
        public static final int item_single_text = 0x7f0d0047;
        public static final int dialog_force_update = 0x7f0d0048;
        public static final int item_chat_more_star = 0x7f0d0049;
        public static final int dialog_regen_confirm = 0x7f0d004a;
        public static final int view_search_header_bar = 0x7f0d004b;
        public static final int view_content_footer = 0x7f0d004c;
        public static final int activity_compat_title = 0x7f0d0055;
        public static final int fragment_soultalk_chat = 0x7f0d0162;
        public static final int soul_talk_chat_header_view = 0x7f0d02a4;
        public static final int soul_talk_chat_footer_input = 0x7f0d02a3;
        public static final int soul_talk_chat_change_model_menu = 0x7f0d02a1;
        public static final int soul_talk_chat_character_card = 0x7f0d014c;
        public static final int soul_talk_chat_share_view = 0x7f0d014b;
        public static final int soul_talk_chat_memory = 0x7f0d0165;
        public static final int soul_talk_chat_memory_name_dialog = 0x7f0d0146;
        public static final int soul_talk_chat_model = 0x7f0d0167;
        public static final int soul_talk_chat_model_list = 0x7f0d0168;
        public static final int soul_talk_chat_model_item = 0x7f0d02a8;
        public static final int soul_talk_chat_user_info = 0x7f0d0169;
        public static final int soul_talk_chat_menu = 0x7f0d0166;
        public static final int soul_talk_chat_history = 0x7f0d0163;
        public static final int soul_talk_chat_model_tab_item = 0x7f0d02aa;
        public static final int activity_soul_talk_main = 0x7f0d0056;
        public static final int activity_hy_web = 0x7f0d0187;
        public static final int video_player = 0x7f0d0031;
        public static final int view_status_image = 0x7f0d01aa;
        public static final int recycler_toolbar = 0x7f0d0161;
        public static final int photo_item = 0x7f0d019b;
        public static final int list_page = 0x7f0d0164;
        public static final int constraint_detail = 0x7f0d00f4;
        public static final int constraint_text = 0x7f0d00f5;
        public static final int chat_card = 0x7f0d02a5;
        public static final int card_item = 0x7f0d01fb;
        public static final int motion_handle = 0x7f0d02b6;
        public static final int plain_title = 0x7f0d015c;
        public static final int title_row = 0x7f0d015d;
        public static final int search_content_refresh_footer = 0x7f0d0181;
        public static final int content_layout = 0x7f0d016e;
        public static final int refresh_content = 0x7f0d016f;
        public static final int chat_room = 0x7f0d017f;
        public static final int frame_text = 0x7f0d01a8;
        public static final int name_item = 0x7f0d0172;
        public static final int search_result_card = 0x7f0d0175;
        public static final int action_footer = 0x7f0d01a4;
        public static final int search_content_header = 0x7f0d0174;
        public static final int linear_image_text = 0x7f0d02b7;
        public static final int text_image_item = 0x7f0d0226;
        public static final int swap_page = 0x7f0d003b;
        public static final int main_container = 0x7f0d0171;
        public static final int refresh_list = 0x7f0d0173;
        public static final int round_image_card = 0x7f0d0228;
        public static final int linear_text_tag = 0x7f0d02b4;
        public static final int fragment_soul_talk_home_chat_item = 0x7f0d016c;
        public static final int fragment_soul_talk_home_chat_page = 0x7f0d016d;
        public static final int message_question_row = 0x7f0d017c;
        public static final int view_chat_message_delete = 0x7f0d02a6;
        public static final int view_home_chat_footer_input = 0x7f0d02b2;
        public static final int item_more_message = 0x7f0d00e2;
        public static final int item_inspiration_reply_place_holder = 0x7f0d0199;
        public static final int item_inspiration_reply = 0x7f0d019a;
        public static final int dialog_chat_message_edit = 0x7f0d0149;
        public static final int activity_chat_message_feedback = 0x7f0d002f;
        public static final int soul_talk_chat_menu_tab_item = 0x7f0d00f1;
        public static final int native_ad = 0x7f0d0028;
        public static final int soul_talk_chat_page = 0x7f0d0036;
        public static final int icon_text = 0x7f0d0038;
        public static final int transparent_activity = 0x7f0d0039;
        public static final int radio_record_dialog_tips = 0x7f0d0052;
        public static final int avatar_title = 0x7f0d0128;
        public static final int dialog_scroll = 0x7f0d0129;
        public static final int button_text_pair = 0x7f0d0143;
        public static final int two_button_bar = 0x7f0d0145;
        public static final int dialog_buttons = 0x7f0d0147;
        public static final int input_form = 0x7f0d0148;
        public static final int action_dialog = 0x7f0d014e;
        public static final int button_bar = 0x7f0d0152;
        public static final int bottom_bar = 0x7f0d01a6;
        public static final int recycler_panel = 0x7f0d01a7;
        public static final int user_list_view = 0x7f0d024d;
        public static final int user_list_item = 0x7f0d024e;
        public static final int image_text_list_item = 0x7f0d02a9;
        public static final int language_select = 0x7f0d02ac;
        public static final int image_caption = 0x7f0d02ae;
        public static final int chat_state = 0x7f0d02b3;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int icon_category_more_close = 0x7f100000;
        public static final int icon_category_more_open = 0x7f100001;
    }

    public static final class navigation {
        private navigation() {}

        public static final int nav_user_login = 0x7f110000;
    }

    public static final class raw {
        private raw() {}

        public static final int message = 0x7f120000;
    }

    public static final class string {
        private string() {}

        public static final int SoulTalk_Horizontal_Chat_Trial_Expired = 0x7f140002;
        public static final int SoulTalk_Horizontal_Chat_Trial_Fast_Return_Des = 0x7f140005;
        public static final int SoulTalk_Horizontal_Chat_Trial_Fast_Return_Title = 0x7f140006;
        public static final int SoulTalk_Horizontal_Chat_Trial_Free_Quota_Des = 0x7f140007;
        public static final int SoulTalk_Horizontal_Chat_Trial_Free_Quota_Title = 0x7f140008;
        public static final int SoulTalk_Horizontal_Chat_Trial_Scene_Des = 0x7f140009;
        public static final int SoulTalk_Horizontal_Chat_Trial_Scene_Title = 0x7f14000a;
        public static final int SoulTalk_Horizontal_Chat_Trial_Use_Now = 0x7f14000b;
        public static final int SoulTalk_Horizontal_Chat_Trial_Yet_Unused = 0x7f14000d;
        public static final int Soulchat_translate_title = 0x7f14000e;
        public static final int User_Login_FS_Privacy_Policy = 0x7f140010;
        public static final int User_Login_Input_Tip = 0x7f140011;
        public static final int User_Login_Main_Page_Agreement = 0x7f140013;
        public static final int User_Login_SoulTalk_Service_Terms = 0x7f140014;
        public static final int account_login_failed = 0x7f140015;
        public static final int ands = 0x7f140016;
        public static final int app_common_no_notification = 0x7f140017;
        public static final int app_common_ui_tip = 0x7f140018;
        public static final int app_name = 0x7f140019;
        public static final int auditing = 0x7f14001a;
        public static final int best_king = 0x7f14001b;
        public static final int best_queen = 0x7f14001c;
        public static final int button_back_to_home = 0x7f14001d;
        public static final int cancel = 0x7f14001f;
        public static final int chat_action_copy = 0x7f140020;
        public static final int chat_alternate_model_empty_hint = 0x7f140022;
        public static final int chat_app_age_error_hint = 0x7f140023;
        public static final int chat_content_notes = 0x7f140024;
        public static final int chat_dialog_age18_cancel = 0x7f140025;
        public static final int chat_dialog_age18_confirm = 0x7f140026;
        public static final int chat_dialog_age18_continue = 0x7f140027;
        public static final int chat_edit_failed = 0x7f140028;
        public static final int chat_failed = 0x7f140029;
        public static final int chat_feng_message = 0x7f14002a;
        public static final int chat_greeting_has_sent = 0x7f14002b;
        public static final int chat_holder_audio = 0x7f14002c;
        public static final int chat_input_hint = 0x7f140031;
        public static final int chat_list_hint_empty = 0x7f140032;
        public static final int chat_memory_dialog_cancel_text = 0x7f140033;
        public static final int chat_memory_dialog_content_hint = 0x7f140034;
        public static final int chat_memory_dialog_title = 0x7f140035;
        public static final int chat_memory_dialog_title_text = 0x7f140036;
        public static final int chat_messages = 0x7f140037;
        public static final int chat_model_item_description = 0x7f14003a;
        public static final int chat_model_list_request_failed = 0x7f14003b;
        public static final int chat_model_selected_description = 0x7f14003c;
        public static final int chat_msg_delete_failed = 0x7f14003d;
        public static final int chat_multi_select_confirm = 0x7f14003e;
        public static final int chat_noti_message = 0x7f14003f;
        public static final int chat_page_no_messages = 0x7f140040;
        public static final int chat_take_down = 0x7f140041;
        public static final int chat_translating = 0x7f140042;
        public static final int chat_with_anyone_hint = 0x7f140043;
        public static final int common_cancel = 0x7f140044;
        public static final int common_id_login = 0x7f140045;
        public static final int common_network_error_desc = 0x7f140046;
        public static final int common_notification_chat_have = 0x7f140047;
        public static final int common_notification_open = 0x7f140048;
        public static final int common_notification_preset_msg = 0x7f140049;
        public static final int common_notification_preset_open = 0x7f14004a;
        public static final int congratulation_purchse_success = 0x7f14004b;
        public static final int connection_error = 0x7f14004c;
        public static final int copy_toast = 0x7f14004d;
        public static final int create_role = 0x7f14004e;
        public static final int default_nick_name = 0x7f14004f;
        public static final int delete = 0x7f140050;
        public static final int delete_chat_failed = 0x7f140051;
        public static final int delete_dialog_title = 0x7f140052;
        public static final int dialog_title_cancel = 0x7f140053;
        public static final int empty_search_message = 0x7f140054;
        public static final int error_common = 0x7f140055;
        public static final int error_network_hint = 0x7f140056;
        public static final int f_common_login_dialog_cancel = 0x7f140057;
        public static final int f_common_login_dialog_content = 0x7f140058;
        public static final int follow = 0x7f140059;
        public static final int followed = 0x7f14005a;
        public static final int goto_settings = 0x7f14005b;
        public static final int hide_chat_failed = 0x7f14005c;
        public static final int home_chat_no_more_text = 0x7f14005d;
        public static final int home_tab_explore = 0x7f14005e;
        public static final int home_tab_friend = 0x7f14005f;
        public static final int home_tab_me = 0x7f140060;
        public static final int home_tab_msg = 0x7f140061;
        public static final int image_compress_error = 0x7f140062;
        public static final int image_too_small = 0x7f140063;
        public static final int loading = 0x7f140064;
        public static final int login_failed = 0x7f140065;
        public static final int me_empty = 0x7f140066;
        public static final int me_to_vip = 0x7f140067;
        public static final int me_vip_desc = 0x7f140068;
        public static final int media_error_performance = 0x7f140069;
        public static final int media_error_turing = 0x7f14006a;
        public static final int media_error_unknow = 0x7f14006b;
        public static final int menu_change = 0x7f14006c;
        public static final int menu_change_with_des = 0x7f14006d;
        public static final int menu_description = 0x7f14006e;
        public static final int menu_display_chat_room = 0x7f14006f;
        public static final int menu_display_edit_character = 0x7f140070;
        public static final int messages = 0x7f140071;
        public static final int need_login = 0x7f140072;
        public static final int net_error = 0x7f140073;
        public static final int net_no_network = 0x7f140074;
        public static final int network_error = 0x7f140075;
        public static final int permission_desc = 0x7f140076;
        public static final int permission_go_setting_permission_photo = 0x7f140077;
        public static final int permission_message = 0x7f140078;
        public static final int permission_title = 0x7f140079;
        public static final int profile_role_empty = 0x7f14007a;
        public static final int regen_balance = 0x7f14007b;
        public static final int regen_confirm_title = 0x7f14007c;
        public static final int rename = 0x7f14007d;
        public static final int role_delete_popup_btn_left = 0x7f14007e;
        public static final int role_delete_popup_btn_right = 0x7f14007f;
        public static final int role_delete_popup_message = 0x7f140080;
        public static final int sc_create_by = 0x7f140081;
        public static final int sc_image_max_size_2_mb = 0x7f140082;
        public static final int search = 0x7f140083;
        public static final int search_role = 0x7f140084;
        public static final int select_published_private_letter = 0x7f140085;
        public static final int set_background_new = 0x7f140086;
        public static final int soulTalkMsgIconSource = 0x7f140087;
        public static final int soulTalkMsgIconeMsgTitle = 0x7f140088;
        public static final int soul_talk_chat_audio_synthesize_duration_limited_tip = 0x7f140089;
        public static final int soul_talk_chat_audio_synthesize_fail = 0x7f14008a;
        public static final int soul_talk_chat_audio_synthesize_period_limited_tip = 0x7f14008b;
        public static final int soul_talk_chat_chat_audio_auto_play_tip = 0x7f14008c;
        public static final int soul_talk_chat_input_take_down_sexual = 0x7f14008d;
        public static final int soul_talk_chat_memory = 0x7f14008e;
        public static final int soul_talk_chat_menu_chat_history = 0x7f14008f;
        public static final int soul_talk_chat_menu_hide = 0x7f140090;
        public static final int soul_talk_chat_menu_start_new = 0x7f140091;
        public static final int soul_talk_chat_user_not_grant_audio_right_tip = 0x7f140092;
        public static final int soul_talk_copy_link_success = 0x7f140093;
        public static final int soul_talk_index_all = 0x7f140094;
        public static final int soul_talk_memory_tips_2 = 0x7f140095;
        public static final int soul_talk_report = 0x7f140096;
        public static final int soul_talk_virtual_buy_failure = 0x7f140097;
        public static final int soultalk_cancel = 0x7f140098;
        public static final int soultalk_chat_page_character_limit_title = 0x7f140099;
        public static final int soultalk_chat_page_delete_private_detail_update = 0x7f14009a;
        public static final int soultalk_chat_page_delete_private_update = 0x7f14009b;
        public static final int soultalk_chat_page_delete_public_detail_update = 0x7f14009c;
        public static final int soultalk_chat_page_delete_public_update = 0x7f14009d;
        public static final int soultalk_chat_page_delete_update_ok = 0x7f14009e;
        public static final int soultalk_chat_page_make_private_detail_update = 0x7f14009f;
        public static final int soultalk_chat_page_make_private_update = 0x7f1400a0;
        public static final int soultalk_chat_page_make_private_update_ok = 0x7f1400a1;
        public static final int soultalk_chat_page_make_public_detail_update = 0x7f1400a2;
        public static final int soultalk_chat_page_make_public_update = 0x7f1400a3;
        public static final int soultalk_chat_page_make_public_update_ok = 0x7f1400a4;
        public static final int soultalk_chat_page_not_enough_credit = 0x7f1400a5;
        public static final int soultalk_chat_translate_failed_tip = 0x7f1400a6;
        public static final int sound_tip = 0x7f1400a7;
        public static final int st_chat_memory_hint = 0x7f1400a8;
        public static final int st_chat_memory_label = 0x7f1400a9;
        public static final int st_chat_take_down_button = 0x7f1400aa;
        public static final int st_chat_take_down_button_no_open = 0x7f1400ab;
        public static final int st_hot_hit = 0x7f1400ac;
        public static final int st_memory_female = 0x7f1400ad;
        public static final int st_memory_male = 0x7f1400ae;
        public static final int st_memory_name_max_tips = 0x7f1400af;
        public static final int st_memory_name_none = 0x7f1400b0;
        public static final int st_memory_name_style_tips = 0x7f1400b1;
        public static final int st_memory_other = 0x7f1400b3;
        public static final int st_memory_setting_pro_name = 0x7f1400b4;
        public static final int st_network_error = 0x7f1400b5;
        public static final int st_recharged_hit_tip = 0x7f1400b6;
        public static final int st_requirement_submitted_tip = 0x7f1400b7;
        public static final int str_input_enter_message = 0x7f1400b8;
        public static final int string_report_tips_v2 = 0x7f1400b9;
        public static final int string_translation_failed = 0x7f1400ba;
        public static final int takeDown5008 = 0x7f1400bb;
        public static final int takeDown5009 = 0x7f1400bc;
        public static final int text_delete_account_failure_tips = 0x7f1400bd;
        public static final int text_delete_account_success_tips = 0x7f1400be;
        public static final int timeLimit6006 = 0x7f1400bf;
        public static final int tip_luo_buzu = 0x7f1400c0;
        public static final int tip_talk_has = 0x7f1400c1;
        public static final int tips_feedback_fail = 0x7f1400c2;
        public static final int tips_feedback_success = 0x7f1400c3;
        public static final int toast_try_vip_failed = 0x7f1400c4;
        public static final int today = 0x7f1400c5;
        public static final int toolbar_history = 0x7f1400c6;
        public static final int toolbar_removeall = 0x7f1400c7;
        public static final int try_vip_pre_msg = 0x7f1400c8;
        public static final int verify_code_description = 0x7f1400c9;
        public static final int verify_code_resend_text = 0x7f1400ca;
        public static final int yesterday = 0x7f1400cb;
        public static final int force_update_button = 0x7f1400cc;
        public static final int hybrid_page_no_address = 0x7f140232;
        public static final int soultalk_chat_page_hide_update_ok = 0x7f14028d;
        public static final int soul_talk_share = 0x7f141200;
        public static final int login_error_account_locked = 0x7f140000;
        public static final int login_error_antispam_signerr = 0x7f140001;
        public static final int login_error_captcha_fail = 0x7f140003;
        public static final int login_error_change_user_status_fail = 0x7f140004;
        public static final int login_error_email_login_fail = 0x7f14000c;
        public static final int chat_model_tab_first = 0x7f14000f;
        public static final int login_error_login_fail = 0x7f140012;
        public static final int chat_model_title = 0x7f14001e;
        public static final int chat_model_tab_second = 0x7f140021;
        public static final int login_error_param_error = 0x7f14002d;
        public static final int login_error_phone_code_error = 0x7f14002e;
        public static final int login_error_phone_invalid = 0x7f14002f;
        public static final int login_error_phone_login_fail = 0x7f140030;
        public static final int login_error_user_not_exist = 0x7f140038;
        public static final int login_error_user_not_login = 0x7f140039;
        public static final int chat_background_set_failed = 0x7f1400b2;
        public static final int chat_take_down_ok = 0x7f140109;
        public static final int chat_scene_deleted = 0x7f14010e;
        public static final int chat_clear_screen_unavailable = 0x7f14011c;
        public static final int chat_message_edit_failed = 0x7f140127;
        public static final int login_error_email_code_error = 0x7f14022f;
        public static final int login_error_email_invalid_error = 0x7f1402ae;
        public static final int chat_language_set_failed = 0x7f1402ca;
        public static final int soultalk_chat_page_make_private_update_cancel = 0x7f140352;
        public static final int chat_take_down_remove = 0x7f14044e;
        public static final int login_error_update_sms_too_often = 0x7f14046d;
        public static final int login_error_request_too_freq = 0x7f14046e;
    }

    public static final class style {
        private style() {}

        public static final int FullImageMixDialog = 0x7f150000;
    }
    public static final class attr {
        public static final int roundProgressColor = 0x7f010000;
        public static final int roundWidth = 0x7f010001;
        public static final int roundColor = 0x7f010002;
        public static final int roundStyle = 0x7f010003;
        public static final int textColor = 0x7f010004;
        public static final int textIsDisplayable = 0x7f010005;
        public static final int textSize = 0x7f010006;
        public static final int cornerRadius = 0x7f010007;
        public static final int defaultBg = 0x7f010008;
        public static final int defaultPlaceholder = 0x7f010009;
        public static final int errorPlaceholder = 0x7f01000a;
        public static final int textBg = 0x7f01000b;
        public static final int maxHeight = 0x7f01000c;
    }
    public static final class styleable {
        public static final int[] RoundProgressBar = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006 };
        public static final int RoundProgressBar_roundProgressColor = 0;
        public static final int RoundProgressBar_roundWidth = 1;
        public static final int RoundProgressBar_roundColor = 2;
        public static final int RoundProgressBar_roundStyle = 3;
        public static final int RoundProgressBar_textColor = 4;
        public static final int RoundProgressBar_textIsDisplayable = 5;
        public static final int RoundProgressBar_textSize = 6;
        public static final int[] HeaderView = { 0x7f010004, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b };
        public static final int HeaderView_textColor = 0;
        public static final int HeaderView_textSize = 1;
        public static final int HeaderView_cornerRadius = 2;
        public static final int HeaderView_defaultBg = 3;
        public static final int HeaderView_defaultPlaceholder = 4;
        public static final int HeaderView_errorPlaceholder = 5;
        public static final int HeaderView_textBg = 6;
        public static final int[] MaxHeightScrollView = { 0x7f01000c };
        public static final int MaxHeightScrollView_maxHeight = 0;
    }
}
