package com.syronix.design;

public final class R {
    private R() {}

    /**
     * Every field is an Android resource id for a color, not an ARGB color value. Resolve it through
     * Resources or ContextCompat.getColor before drawing, and never pass it straight to a call that
     * takes a color int. Each value packs three fields as 0xPPTTEEEE: the package byte, the type byte
     * and a 16-bit entry index. For example, 0x7f060001 splits into package 0x7f, type 0x06 and entry
     * 0x0001. Every field here shares package 0x7f and type 0x06.
     */
    public static final class color {
      /**
       * Ids under library prefixes such as abc_, androidx_core_ and material_ still carry package byte
       * 0x7f. They resolve through this application's resource table like the rest, and an override
       * with the same name there changes what they return.
       */
      public static final int abc_background_cache_hint_selector_material_dark=0x7f060001;
      public static final int abc_background_cache_hint_selector_material_light=0x7f060002;
      public static final int abc_btn_colored_borderless_text_material=0x7f060003;
      public static final int abc_btn_colored_text_material=0x7f060004;
      public static final int abc_color_highlight_material=0x7f060005;
      public static final int abc_decor_view_status_guard=0x7f060006;
      public static final int abc_decor_view_status_guard_light=0x7f060007;
      public static final int abc_hint_foreground_material_dark=0x7f060008;
      public static final int abc_hint_foreground_material_light=0x7f060009;
      public static final int abc_primary_text_disable_only_material_dark=0x7f06000a;
      public static final int abc_primary_text_disable_only_material_light=0x7f06000b;
      public static final int abc_primary_text_material_dark=0x7f06000c;
      public static final int abc_primary_text_material_light=0x7f06000d;
      public static final int abc_search_url_text=0x7f06000e;
      public static final int abc_search_url_text_normal=0x7f06000f;
      public static final int abc_search_url_text_pressed=0x7f060010;
      public static final int abc_search_url_text_selected=0x7f060011;
      public static final int abc_secondary_text_material_dark=0x7f060012;
      public static final int abc_secondary_text_material_light=0x7f060013;
      public static final int abc_tint_btn_checkable=0x7f060014;
      public static final int abc_tint_default=0x7f060015;
      public static final int abc_tint_edittext=0x7f060016;
      public static final int abc_tint_seek_thumb=0x7f060017;
      public static final int abc_tint_spinner=0x7f060018;
      public static final int abc_tint_switch_track=0x7f060019;
      public static final int accent_material_dark=0x7f06001a;
      public static final int accent_material_light=0x7f06001b;
      public static final int androidx_core_ripple_material_light=0x7f060024;
      public static final int androidx_core_secondary_text_default_material_light=0x7f060025;
      public static final int background_floating_material_dark=0x7f06003e;
      public static final int background_floating_material_light=0x7f06003f;
      public static final int background_material_dark=0x7f060040;
      public static final int background_material_light=0x7f060041;
      public static final int badge_bg_color=0x7f060042;
      public static final int bar_1=0x7f060043;
      public static final int bg_01=0x7f060044;
      public static final int bg_02=0x7f060045;
      public static final int bg_1=0x7f060046;
      public static final int bg_10=0x7f060047;
      public static final int bg_11=0x7f060048;
      public static final int bg_12=0x7f060049;
      public static final int bg_13=0x7f06004a;
      public static final int bg_14=0x7f06004b;
      public static final int bg_2=0x7f06004c;
      public static final int bg_3=0x7f06004d;
      public static final int bg_4=0x7f06004e;
      public static final int bg_5=0x7f06004f;
      public static final int bg_6=0x7f060050;
      public static final int bg_7=0x7f060051;
      public static final int bg_8=0x7f060052;
      public static final int bg_9=0x7f060053;
      public static final int bright_foreground_disabled_material_dark=0x7f060055;
      public static final int bright_foreground_disabled_material_light=0x7f060056;
      public static final int bright_foreground_inverse_material_dark=0x7f060057;
      public static final int bright_foreground_inverse_material_light=0x7f060058;
      public static final int bright_foreground_material_dark=0x7f060059;
      public static final int bright_foreground_material_light=0x7f06005a;
      /**
       * Entry indices follow plain string order of the names, not numeric order of the suffix. So bt_1
       * is 0x5f, bt_10 through bt_19 take 0x60 to 0x69, and bt_2 comes after them at 0x6a. Code that
       * assumes bt_n and bt_n+1 have adjacent ids gets the wrong color. The same string ordering holds
       * for bg_, f_, wz_, skin_bg_, skin_bt_ and skin_wz_.
       */
      public static final int bt_1=0x7f06005f;
      public static final int bt_10=0x7f060060;
      public static final int bt_11=0x7f060061;
      public static final int bt_12=0x7f060062;
      public static final int bt_13=0x7f060063;
      public static final int bt_14=0x7f060064;
      public static final int bt_15=0x7f060065;
      public static final int bt_16=0x7f060066;
      public static final int bt_17=0x7f060067;
      public static final int bt_18=0x7f060068;
      public static final int bt_19=0x7f060069;
      public static final int bt_2=0x7f06006a;
      public static final int bt_20=0x7f06006b;
      public static final int bt_21=0x7f06006c;
      public static final int bt_22=0x7f06006d;
      public static final int bt_23=0x7f06006e;
      public static final int bt_3=0x7f06006f;
      public static final int bt_4=0x7f060070;
      public static final int bt_5=0x7f060071;
      public static final int bt_6=0x7f060072;
      public static final int bt_7=0x7f060073;
      public static final int bt_8=0x7f060074;
      public static final int bt_9=0x7f060075;
      public static final int button_material_dark=0x7f060076;
      public static final int button_material_light=0x7f060077;
      public static final int c1_1=0x7f060078;
      public static final int c1_2=0x7f060079;
      public static final int c1_3=0x7f06007a;
      public static final int c1_4=0x7f06007b;
      public static final int c1_5=0x7f06007c;
      public static final int c1_6=0x7f06007d;
      public static final int c1_7=0x7f06007e;
      public static final int c1_8=0x7f06007f;
      public static final int c2_1=0x7f060080;
      public static final int c2_2=0x7f060081;
      public static final int c2_3=0x7f060082;
      public static final int c2_4=0x7f060083;
      public static final int c2_5=0x7f060084;
      public static final int c4_1=0x7f060085;
      public static final int c4_2=0x7f060086;
      public static final int c5_1=0x7f060087;
      public static final int c5_2=0x7f060088;
      public static final int c6_1=0x7f060089;
      public static final int c6_2=0x7f06008a;
      public static final int c6_3=0x7f06008b;
      public static final int c7_1=0x7f06008c;
      public static final int c7_2=0x7f06008d;
      public static final int c8_1=0x7f06008e;
      public static final int c8_2=0x7f06008f;
      public static final int c9_1=0x7f060090;
      public static final int c9_2=0x7f060091;
      public static final int card_collect=0x7f060092;
      public static final int cardview_dark_background=0x7f060093;
      public static final int cardview_light_background=0x7f060094;
      public static final int cardview_shadow_end_color=0x7f060095;
      public static final int cardview_shadow_start_color=0x7f060096;
      public static final int cd_1=0x7f060097;
      public static final int cd_2=0x7f060098;
      /**
       * The entry index jumps from 0x0098 on cd_2 to 0x015b on common_activity_background, and other
       * gaps follow further down. Never derive one id from another by adding an offset, and never loop
       * over a numeric range expecting every value to be a color in this class.
       */
      public static final int common_activity_background=0x7f06015b;
      public static final int common_blue_normal=0x7f06015c;
      public static final int common_blue_pressed=0x7f06015d;
      public static final int common_border_color=0x7f06015e;
      public static final int common_brown_normal=0x7f06015f;
      public static final int common_brown_pressed=0x7f060160;
      public static final int common_button_blue_pressed=0x7f060163;
      public static final int common_divider_line_color=0x7f060171;
      public static final int common_gray_bg=0x7f06017d;
      public static final int common_gray_level_1=0x7f06017e;
      public static final int common_gray_level_2=0x7f06017f;
      public static final int common_gray_level_3=0x7f060180;
      public static final int common_gray_level_4=0x7f060181;
      public static final int common_gray_line=0x7f060182;
      public static final int common_gray_normal=0x7f060183;
      public static final int common_green_normal=0x7f060184;
      public static final int common_light_blue_not_enabled=0x7f060185;
      public static final int common_orange_normal=0x7f060186;
      public static final int common_orange_pressed=0x7f060187;
      public static final int common_red_normal=0x7f060188;
      public static final int common_text_color_desc=0x7f060189;
      public static final int common_text_color_normal=0x7f06018a;
      public static final int common_text_color_title=0x7f06018b;
      public static final int common_ui_black_text_default_color=0x7f06018c;
      public static final int common_ui_black_text_enabled_color=0x7f06018d;
      public static final int common_ui_black_text_pressed_color=0x7f06018e;
      public static final int common_ui_blue_text_default_color=0x7f06018f;
      public static final int common_ui_blue_text_enabled_color=0x7f060190;
      public static final int common_ui_blue_text_pressed_color=0x7f060191;
      public static final int common_ui_color_sel_blue_white=0x7f060192;
      public static final int common_ui_dialog_button_end_color=0x7f060193;
      public static final int common_ui_dialog_button_start_color=0x7f060194;
      public static final int common_ui_dialog_edit_text_color=0x7f060195;
      public static final int common_ui_dialog_share_view_bg=0x7f060196;
      public static final int common_ui_dialog_share_view_text_bg=0x7f060197;
      public static final int common_ui_drawable_tint_color=0x7f060198;
      public static final int common_ui_icon_default_color=0x7f060199;
      public static final int common_ui_icon_enabled_color=0x7f06019a;
      public static final int common_ui_icon_pressed_color=0x7f06019b;
      public static final int common_ui_search_hint_color=0x7f06019c;
      public static final int common_ui_search_template_selector=0x7f06019d;
      public static final int common_ui_search_template_text_blue_selector=0x7f06019e;
      public static final int common_ui_search_text_color=0x7f06019f;
      public static final int common_ui_titlebar_bg_color=0x7f0601a0;
      public static final int common_ui_titlebar_botton_line_color=0x7f0601a1;
      public static final int common_ui_titlebar_icon_template_selector=0x7f0601a2;
      public static final int common_ui_titlebar_icon_white_template_selector=0x7f0601a3;
      public static final int common_ui_titlebar_layout_text_color=0x7f0601a4;
      public static final int common_ui_titlebar_status_color=0x7f0601a5;
      public static final int common_ui_titlebar_text_black_template_selector=0x7f0601a6;
      public static final int common_ui_titlebar_text_blue_template_selector=0x7f0601a7;
      public static final int common_ui_titlebar_text_white_template_selector=0x7f0601a8;
      public static final int common_ui_white_text_pressed_color=0x7f0601a9;
      public static final int design_bottom_navigation_shadow_color=0x7f0601ab;
      public static final int design_default_color_primary=0x7f0601c1;
      public static final int design_default_color_primary_dark=0x7f0601c2;
      public static final int design_error=0x7f0601c7;
      public static final int design_fab_shadow_end_color=0x7f0601c8;
      public static final int design_fab_shadow_mid_color=0x7f0601c9;
      public static final int design_fab_shadow_start_color=0x7f0601ca;
      public static final int design_fab_stroke_end_inner_color=0x7f0601cb;
      public static final int design_fab_stroke_end_outer_color=0x7f0601cc;
      public static final int design_fab_stroke_top_inner_color=0x7f0601cd;
      public static final int design_fab_stroke_top_outer_color=0x7f0601ce;
      public static final int design_snackbar_background_color=0x7f0601d0;
      public static final int dim_foreground_disabled_material_dark=0x7f0601d1;
      public static final int dim_foreground_disabled_material_light=0x7f0601d2;
      public static final int dim_foreground_material_dark=0x7f0601d3;
      public static final int dim_foreground_material_light=0x7f0601d4;
      public static final int divider_color=0x7f0601d5;
      public static final int error_color_material_dark=0x7f0601d6;
      public static final int error_color_material_light=0x7f0601d7;
      public static final int eye_1=0x7f0601d8;
      public static final int eye_2=0x7f0601d9;
      public static final int eye_3=0x7f0601da;
      public static final int eye_4=0x7f0601db;
      public static final int eye_5=0x7f0601dc;
      public static final int eye_6=0x7f0601dd;
      public static final int eye_7=0x7f0601de;
      public static final int eye_8=0x7f0601df;
      public static final int f_1=0x7f0601e0;
      public static final int f_10=0x7f0601e1;
      public static final int f_2=0x7f0601e2;
      public static final int f_3=0x7f0601e3;
      public static final int f_4=0x7f0601e4;
      public static final int f_5=0x7f0601e5;
      public static final int f_6=0x7f0601e6;
      public static final int f_7=0x7f0601e7;
      public static final int f_8=0x7f0601e8;
      public static final int f_9=0x7f0601e9;
      public static final int foreground_material_dark=0x7f0601eb;
      public static final int foreground_material_light=0x7f0601ec;
      public static final int highlighted_text_material_dark=0x7f0601ed;
      public static final int highlighted_text_material_light=0x7f0601ee;
      public static final int line_1=0x7f06020c;
      public static final int line_2=0x7f06020d;
      public static final int line_3=0x7f06020e;
      public static final int line_4=0x7f06020f;
      public static final int line_5=0x7f060210;
      public static final int line_6=0x7f060211;
      public static final int line_7=0x7f060212;
      public static final int line_8=0x7f060213;
      public static final int list_c1_2=0x7f060214;
      public static final int list_c1_3=0x7f060215;
      public static final int list_c1_4=0x7f060216;
      public static final int list_c1_5=0x7f060217;
      public static final int m_1=0x7f060367;
      public static final int m_2=0x7f060368;
      public static final int m_3=0x7f060369;
      public static final int m_4=0x7f06036a;
      public static final int m_5=0x7f06036b;
      public static final int material_blue_grey_800=0x7f06036c;
      public static final int material_blue_grey_900=0x7f06036d;
      public static final int material_blue_grey_950=0x7f06036e;
      public static final int material_deep_teal_200=0x7f060370;
      public static final int material_deep_teal_500=0x7f060371;
      public static final int material_grey_100=0x7f0603b4;
      public static final int material_grey_300=0x7f0603b5;
      public static final int material_grey_50=0x7f0603b6;
      public static final int material_grey_600=0x7f0603b7;
      public static final int material_grey_800=0x7f0603b8;
      public static final int material_grey_850=0x7f0603b9;
      public static final int material_grey_900=0x7f0603ba;
      /**
       * mtrl_ entries keep the same 0x7f06 prefix. Their entry numbers are not contiguous: 0x042b is
       * followed by 0x042d, and 0x0438 by 0x043f.
       */
      public static final int mtrl_btn_bg_color_selector=0x7f060429;
      public static final int mtrl_btn_ripple_color=0x7f06042a;
      public static final int mtrl_btn_stroke_color_selector=0x7f06042b;
      public static final int mtrl_btn_text_btn_ripple_color=0x7f06042d;
      public static final int mtrl_btn_text_color_disabled=0x7f06042e;
      public static final int mtrl_btn_text_color_selector=0x7f06042f;
      public static final int mtrl_btn_transparent_bg_color=0x7f060430;
      public static final int mtrl_chip_background_color=0x7f060435;
      public static final int mtrl_chip_close_icon_tint=0x7f060436;
      public static final int mtrl_chip_text_color=0x7f060438;
      public static final int mtrl_fab_ripple_color=0x7f06043f;
      public static final int mtrl_scrim_color=0x7f060450;
      public static final int mtrl_tabs_colored_ripple_color=0x7f060455;
      public static final int mtrl_tabs_icon_color_selector=0x7f060456;
      public static final int mtrl_tabs_icon_color_selector_colored=0x7f060457;
      public static final int mtrl_tabs_legacy_text_color_selector=0x7f060458;
      public static final int mtrl_tabs_ripple_color=0x7f060459;
      public static final int mtrl_text_btn_text_color_selector=0x7f06045a;
      public static final int mtrl_textinput_default_box_stroke_color=0x7f06045b;
      public static final int mtrl_textinput_disabled_color=0x7f06045c;
      public static final int mtrl_textinput_filled_box_default_background_color=0x7f06045d;
      public static final int mtrl_textinput_hovered_box_stroke_color=0x7f06045f;
      public static final int no_skin_list_dialog_text_color=0x7f060462;
      public static final int notification_action_color_filter=0x7f060463;
      public static final int notification_icon_bg_color=0x7f060464;
      public static final int notification_material_background_media_default_color=0x7f060465;
      public static final int primary_dark_material_dark=0x7f060466;
      public static final int primary_dark_material_light=0x7f060467;
      public static final int primary_material_dark=0x7f060468;
      public static final int primary_material_light=0x7f060469;
      public static final int primary_text_default_material_dark=0x7f06046a;
      public static final int primary_text_default_material_light=0x7f06046b;
      public static final int primary_text_disabled_material_dark=0x7f06046c;
      public static final int primary_text_disabled_material_light=0x7f06046d;
      public static final int ripple_material_dark=0x7f06046e;
      public static final int ripple_material_light=0x7f06046f;
      public static final int secondary_text_default_material_dark=0x7f060470;
      public static final int secondary_text_default_material_light=0x7f060471;
      public static final int secondary_text_disabled_material_dark=0x7f060472;
      public static final int secondary_text_disabled_material_light=0x7f060473;
      public static final int selectable_titlebar_text_color=0x7f060474;
      public static final int skin_bar_1=0x7f060475;
      /**
       * skin_bg_ runs from 1 to 15 while bg_ stops at 14, so skin_bg_15 has no bg_15 in this class.
       * skin_bar_1, skin_cd_, skin_eye_, skin_line_, skin_tab_ and skin_wz_ do line up one to one with
       * bar_1, cd_, eye_, line_, tab_ and wz_.
       */
      public static final int skin_bg_1=0x7f060476;
      public static final int skin_bg_10=0x7f060477;
      public static final int skin_bg_11=0x7f060478;
      public static final int skin_bg_12=0x7f060479;
      public static final int skin_bg_13=0x7f06047a;
      public static final int skin_bg_14=0x7f06047b;
      public static final int skin_bg_15=0x7f06047c;
      public static final int skin_bg_2=0x7f06047d;
      public static final int skin_bg_3=0x7f06047e;
      public static final int skin_bg_4=0x7f06047f;
      public static final int skin_bg_5=0x7f060480;
      public static final int skin_bg_6=0x7f060481;
      public static final int skin_bg_7=0x7f060482;
      public static final int skin_bg_8=0x7f060483;
      public static final int skin_bg_9=0x7f060484;
      /**
       * skin_bt_ runs from 1 to 24 while bt_ stops at 23, so skin_bt_24 has no bt_24 in this class. A
       * lookup that adds or strips the skin_ prefix to move between the two sets finds no partner for
       * it.
       */
      public static final int skin_bt_1=0x7f060485;
      public static final int skin_bt_10=0x7f060486;
      public static final int skin_bt_11=0x7f060487;
      public static final int skin_bt_12=0x7f060488;
      public static final int skin_bt_13=0x7f060489;
      public static final int skin_bt_14=0x7f06048a;
      public static final int skin_bt_15=0x7f06048b;
      public static final int skin_bt_16=0x7f06048c;
      public static final int skin_bt_17=0x7f06048d;
      public static final int skin_bt_18=0x7f06048e;
      public static final int skin_bt_19=0x7f06048f;
      public static final int skin_bt_2=0x7f060490;
      public static final int skin_bt_20=0x7f060491;
      public static final int skin_bt_21=0x7f060492;
      public static final int skin_bt_22=0x7f060493;
      public static final int skin_bt_23=0x7f060494;
      public static final int skin_bt_24=0x7f060495;
      public static final int skin_bt_3=0x7f060496;
      public static final int skin_bt_4=0x7f060497;
      public static final int skin_bt_5=0x7f060498;
      public static final int skin_bt_6=0x7f060499;
      public static final int skin_bt_7=0x7f06049a;
      public static final int skin_bt_8=0x7f06049b;
      public static final int skin_bt_9=0x7f06049c;
      public static final int skin_cd_1=0x7f06049d;
      public static final int skin_cd_2=0x7f06049e;
      public static final int skin_eye_1=0x7f06049f;
      public static final int skin_eye_2=0x7f0604a0;
      public static final int skin_eye_3=0x7f0604a1;
      public static final int skin_eye_4=0x7f0604a2;
      public static final int skin_eye_5=0x7f0604a3;
      public static final int skin_eye_6=0x7f0604a4;
      public static final int skin_eye_7=0x7f0604a5;
      public static final int skin_eye_8=0x7f0604a6;
      public static final int skin_line_1=0x7f0604a7;
      public static final int skin_line_2=0x7f0604a8;
      public static final int skin_line_3=0x7f0604a9;
      public static final int skin_line_4=0x7f0604aa;
      public static final int skin_line_5=0x7f0604ab;
      public static final int skin_line_6=0x7f0604ac;
      public static final int skin_line_7=0x7f0604ad;
      public static final int skin_line_8=0x7f0604ae;
      public static final int skin_selectable_titlebar_text_color=0x7f0604af;
      public static final int skin_tab_1=0x7f0604b0;
      public static final int skin_tab_2=0x7f0604b1;
      public static final int skin_wz_1=0x7f0604b2;
      public static final int skin_wz_10=0x7f0604b3;
      public static final int skin_wz_11=0x7f0604b4;
      public static final int skin_wz_12=0x7f0604b5;
      public static final int skin_wz_13=0x7f0604b6;
      public static final int skin_wz_2=0x7f0604b7;
      public static final int skin_wz_3=0x7f0604b8;
      public static final int skin_wz_4=0x7f0604b9;
      public static final int skin_wz_5=0x7f0604ba;
      public static final int skin_wz_6=0x7f0604bb;
      public static final int skin_wz_7=0x7f0604bc;
      public static final int skin_wz_8=0x7f0604bd;
      public static final int skin_wz_9=0x7f0604be;
      public static final int status_bar_default=0x7f0604bf;
      public static final int switch_thumb_disabled_material_dark=0x7f0604c2;
      public static final int switch_thumb_disabled_material_light=0x7f0604c3;
      public static final int switch_thumb_material_dark=0x7f0604c4;
      public static final int switch_thumb_material_light=0x7f0604c5;
      public static final int switch_thumb_normal_material_dark=0x7f0604c6;
      public static final int switch_thumb_normal_material_light=0x7f0604c7;
      public static final int t_1=0x7f0604c8;
      public static final int t_2=0x7f0604c9;
      public static final int t_3=0x7f0604ca;
      public static final int tab_1=0x7f0604cb;
      public static final int tab_2=0x7f0604cc;
      public static final int tag_L1_2=0x7f0604cd;
      public static final int tag_L1_3=0x7f0604ce;
      public static final int tag_L2_1=0x7f0604cf;
      public static final int tag_L2_2=0x7f0604d0;
      public static final int tag_L2_3=0x7f0604d1;
      public static final int tag_L2_4=0x7f0604d2;
      public static final int tag_L2_5=0x7f0604d3;
      public static final int tag_L3_3=0x7f0604d4;
      public static final int tag_L3_4=0x7f0604d5;
      public static final int tag_L3_5=0x7f0604d6;
      public static final int tooltip_background_dark=0x7f0604d8;
      public static final int tooltip_background_light=0x7f0604d9;
      public static final int uxc_avatar_icon_boarder_a=0x7f06052b;
      public static final int uxc_badge_bg_color=0x7f06052c;
      public static final int uxc_badge_shadow_color=0x7f06052d;
      /**
       * The choosea background has two selected variants, 1_selected and 2_selected, but a single
       * normal. A state table keyed by variant number needs a fallback to uxc_btn_bg_choosea_normal
       * for either variant.
       */
      public static final int uxc_btn_bg_choosea_1_selected=0x7f06052e;
      public static final int uxc_btn_bg_choosea_2_selected=0x7f06052f;
      public static final int uxc_btn_bg_choosea_normal=0x7f060530;
      public static final int uxc_btn_bg_chooseb_normal=0x7f060531;
      public static final int uxc_btn_bg_chooseb_selected=0x7f060532;
      public static final int uxc_btn_bg_choosec_normal=0x7f060533;
      public static final int uxc_btn_bg_choosec_selected=0x7f060534;
      /**
       * Most uxc_btn_bg_ groups come as a disable, highlight and normal triple, and some also split
       * into _1_ and _2_ variants. Anything that builds these names from parts has to match that exact
       * order of words.
       */
      public static final int uxc_btn_bg_functiona_1_disable=0x7f060535;
      public static final int uxc_btn_bg_functiona_1_highlight=0x7f060536;
      public static final int uxc_btn_bg_functiona_1_normal=0x7f060537;
      public static final int uxc_btn_bg_functiona_2_disable=0x7f060538;
      public static final int uxc_btn_bg_functiona_2_highlight=0x7f060539;
      public static final int uxc_btn_bg_functiona_2_normal=0x7f06053a;
      public static final int uxc_btn_bg_functionb_disable=0x7f06053b;
      public static final int uxc_btn_bg_functionb_highlight=0x7f06053c;
      public static final int uxc_btn_bg_functionb_normal=0x7f06053d;
      public static final int uxc_btn_bg_functionc_disable=0x7f06053e;
      public static final int uxc_btn_bg_functionc_highlight=0x7f06053f;
      public static final int uxc_btn_bg_functionc_normal=0x7f060540;
      public static final int uxc_btn_bg_functiond_disable=0x7f060541;
      public static final int uxc_btn_bg_functiond_highlight=0x7f060542;
      public static final int uxc_btn_bg_functiond_normal=0x7f060543;
      public static final int uxc_btn_bg_functione_disable=0x7f060544;
      public static final int uxc_btn_bg_functione_highlight=0x7f060545;
      public static final int uxc_btn_bg_functione_normal=0x7f060546;
      public static final int uxc_btn_bg_functionf_disable=0x7f060547;
      public static final int uxc_btn_bg_functionf_highlight=0x7f060548;
      public static final int uxc_btn_bg_functionf_normal=0x7f060549;
      public static final int uxc_btn_bg_functiong_disable=0x7f06054a;
      public static final int uxc_btn_bg_functiong_highlight=0x7f06054b;
      public static final int uxc_btn_bg_functiong_normal=0x7f06054c;
      public static final int uxc_btn_bg_functionr_disable=0x7f06054d;
      public static final int uxc_btn_bg_functionr_highlight=0x7f06054e;
      public static final int uxc_btn_bg_functionr_normal=0x7f06054f;
      public static final int uxc_btn_bg_helpa_1_disable=0x7f060550;
      public static final int uxc_btn_bg_helpa_1_highlight=0x7f060551;
      public static final int uxc_btn_bg_helpa_1_normal=0x7f060552;
      public static final int uxc_btn_bg_helpa_2_disable=0x7f060553;
      public static final int uxc_btn_bg_helpa_2_highlight=0x7f060554;
      public static final int uxc_btn_bg_helpa_2_normal=0x7f060555;
      public static final int uxc_btn_bg_helpb_disable=0x7f060556;
      public static final int uxc_btn_bg_helpb_highlight=0x7f060557;
      public static final int uxc_btn_bg_helpb_normal=0x7f060558;
      public static final int uxc_btn_bg_k_a_1_disable=0x7f060559;
      public static final int uxc_btn_bg_k_a_1_highlight=0x7f06055a;
      public static final int uxc_btn_bg_k_a_1_normal=0x7f06055b;
      public static final int uxc_btn_bg_k_a_2_disable=0x7f06055c;
      public static final int uxc_btn_bg_k_a_2_highlight=0x7f06055d;
      public static final int uxc_btn_bg_k_a_2_normal=0x7f06055e;
      public static final int uxc_btn_bg_k_b_disable=0x7f06055f;
      public static final int uxc_btn_bg_k_b_highlight=0x7f060560;
      public static final int uxc_btn_bg_k_b_normal=0x7f060561;
      public static final int uxc_btn_bg_l_a_1_disable=0x7f060562;
      public static final int uxc_btn_bg_l_a_1_highlight=0x7f060563;
      public static final int uxc_btn_bg_l_a_1_normal=0x7f060564;
      public static final int uxc_btn_bg_l_a_2_disable=0x7f060565;
      public static final int uxc_btn_bg_l_a_2_highlight=0x7f060566;
      public static final int uxc_btn_bg_l_a_2_normal=0x7f060567;
      public static final int uxc_btn_bg_l_b_disable=0x7f060568;
      public static final int uxc_btn_bg_l_b_highlight=0x7f060569;
      public static final int uxc_btn_bg_l_b_normal=0x7f06056a;
      /**
       * The loaddinga and loaddingb backgrounds exist only in a normal state, with no disable or
       * highlight entry. A name built as uxc_btn_bg_loaddinga_1_disable resolves to nothing.
       */
      public static final int uxc_btn_bg_loaddinga_1_normal=0x7f06056b;
      public static final int uxc_btn_bg_loaddinga_2_normal=0x7f06056c;
      public static final int uxc_btn_bg_loaddingb_normal=0x7f06056d;
      public static final int uxc_btn_bg_malla_disable=0x7f06056e;
      public static final int uxc_btn_bg_malla_highlight=0x7f06056f;
      public static final int uxc_btn_bg_malla_normal=0x7f060570;
      public static final int uxc_btn_bg_mallb_disable=0x7f060571;
      public static final int uxc_btn_bg_mallb_highlight=0x7f060572;
      public static final int uxc_btn_bg_mallb_normal=0x7f060573;
      public static final int uxc_btn_bg_mallc_disable=0x7f060574;
      public static final int uxc_btn_bg_mallc_highlight=0x7f060575;
      public static final int uxc_btn_bg_mallc_normal=0x7f060576;
      public static final int uxc_btn_bg_n_a_1_disable=0x7f060577;
      public static final int uxc_btn_bg_n_a_1_highlight=0x7f060578;
      public static final int uxc_btn_bg_n_a_1_normal=0x7f060579;
      public static final int uxc_btn_bg_n_a_2_disable=0x7f06057a;
      public static final int uxc_btn_bg_n_a_2_highlight=0x7f06057b;
      public static final int uxc_btn_bg_n_a_2_normal=0x7f06057c;
      public static final int uxc_btn_bg_n_b_disable=0x7f06057d;
      public static final int uxc_btn_bg_n_b_highlight=0x7f06057e;
      public static final int uxc_btn_bg_n_b_normal=0x7f06057f;
      public static final int uxc_btn_bg_paya_1_disable=0x7f060580;
      public static final int uxc_btn_bg_paya_1_highlight=0x7f060581;
      public static final int uxc_btn_bg_paya_1_normal=0x7f060582;
      public static final int uxc_btn_bg_paya_2_disable=0x7f060583;
      public static final int uxc_btn_bg_paya_2_highlight=0x7f060584;
      public static final int uxc_btn_bg_paya_2_normal=0x7f060585;
      public static final int uxc_btn_bg_payb_disable=0x7f060586;
      public static final int uxc_btn_bg_payb_highlight=0x7f060587;
      public static final int uxc_btn_bg_payb_normal=0x7f060588;
      public static final int uxc_btn_bg_payc_disable=0x7f060589;
      public static final int uxc_btn_bg_payc_highlight=0x7f06058a;
      public static final int uxc_btn_bg_payc_normal=0x7f06058b;
      public static final int uxc_btn_bg_q_a_1_disable=0x7f06058c;
      public static final int uxc_btn_bg_q_a_1_highlight=0x7f06058d;
      public static final int uxc_btn_bg_q_a_1_normal=0x7f06058e;
      public static final int uxc_btn_bg_q_a_2_disable=0x7f06058f;
      public static final int uxc_btn_bg_q_a_2_highlight=0x7f060590;
      public static final int uxc_btn_bg_q_a_2_normal=0x7f060591;
      public static final int uxc_btn_bg_q_b_disable=0x7f060592;
      public static final int uxc_btn_bg_q_b_highlight=0x7f060593;
      public static final int uxc_btn_bg_q_b_normal=0x7f060594;
      public static final int uxc_btn_bg_r_a_1_disable=0x7f060595;
      public static final int uxc_btn_bg_r_a_1_highlight=0x7f060596;
      public static final int uxc_btn_bg_r_a_1_normal=0x7f060597;
      public static final int uxc_btn_bg_r_a_2_disable=0x7f060598;
      public static final int uxc_btn_bg_r_a_2_highlight=0x7f060599;
      public static final int uxc_btn_bg_r_a_2_normal=0x7f06059a;
      public static final int uxc_btn_bg_r_b_disable=0x7f06059b;
      public static final int uxc_btn_bg_r_b_highlight=0x7f06059c;
      public static final int uxc_btn_bg_r_b_normal=0x7f06059d;
      public static final int uxc_btn_bg_vipa_1_disable=0x7f06059e;
      public static final int uxc_btn_bg_vipa_1_highlight=0x7f06059f;
      public static final int uxc_btn_bg_vipa_1_normal=0x7f0605a0;
      public static final int uxc_btn_bg_vipa_2_disable=0x7f0605a1;
      public static final int uxc_btn_bg_vipa_2_highlight=0x7f0605a2;
      public static final int uxc_btn_bg_vipa_2_normal=0x7f0605a3;
      public static final int uxc_btn_bg_vipb_disable=0x7f0605a4;
      public static final int uxc_btn_bg_vipb_highlight=0x7f0605a5;
      public static final int uxc_btn_bg_vipb_normal=0x7f0605a6;
      /**
       * vipc breaks the pattern of the other groups. It has two highlight variants, 1_highlight and
       * 2_highlight, but only one disable and one normal, which carry no variant number.
       */
      public static final int uxc_btn_bg_vipc_1_highlight=0x7f0605a7;
      public static final int uxc_btn_bg_vipc_2_highlight=0x7f0605a8;
      public static final int uxc_btn_bg_vipc_disable=0x7f0605a9;
      public static final int uxc_btn_bg_vipc_normal=0x7f0605aa;
      public static final int uxc_btn_bg_warninga_1_disable=0x7f0605ab;
      public static final int uxc_btn_bg_warninga_1_highlight=0x7f0605ac;
      public static final int uxc_btn_bg_warninga_1_normal=0x7f0605ad;
      public static final int uxc_btn_bg_warninga_2_disable=0x7f0605ae;
      public static final int uxc_btn_bg_warninga_2_highlight=0x7f0605af;
      public static final int uxc_btn_bg_warninga_2_normal=0x7f0605b0;
      public static final int uxc_btn_bg_warningb_disable=0x7f0605b1;
      public static final int uxc_btn_bg_warningb_highlight=0x7f0605b2;
      public static final int uxc_btn_bg_warningb_normal=0x7f0605b3;
      public static final int uxc_btn_boarder_choosec_normal=0x7f0605b4;
      public static final int uxc_btn_boarder_choosec_selected=0x7f0605b5;
      public static final int uxc_btn_boarder_functionb_disable=0x7f0605b6;
      public static final int uxc_btn_boarder_functionb_highlight=0x7f0605b7;
      public static final int uxc_btn_boarder_functionb_normal=0x7f0605b8;
      public static final int uxc_btn_boarder_functionc_disable=0x7f0605b9;
      public static final int uxc_btn_boarder_functionc_highlight=0x7f0605ba;
      public static final int uxc_btn_boarder_functionc_normal=0x7f0605bb;
      public static final int uxc_btn_boarder_functiond_disable=0x7f0605bc;
      public static final int uxc_btn_boarder_functiond_highlight=0x7f0605bd;
      public static final int uxc_btn_boarder_functiond_normal=0x7f0605be;
      public static final int uxc_btn_boarder_functione_disable=0x7f0605bf;
      public static final int uxc_btn_boarder_functione_highlight=0x7f0605c0;
      public static final int uxc_btn_boarder_functione_normal=0x7f0605c1;
      public static final int uxc_btn_boarder_functionf_disable=0x7f0605c2;
      public static final int uxc_btn_boarder_functionf_highlight=0x7f0605c3;
      public static final int uxc_btn_boarder_functionf_normal=0x7f0605c4;
      /**
       * Among the loadding borders, loaddinga and loaddingb have no state suffix, while
       * loaddingb_normal exists alongside loaddingb as a separate id. Treat them as three distinct
       * resources.
       */
      public static final int uxc_btn_boarder_loaddinga=0x7f0605c5;
      public static final int uxc_btn_boarder_loaddingb=0x7f0605c6;
      public static final int uxc_btn_boarder_loaddingb_normal=0x7f0605c7;
      public static final int uxc_btn_boarder_mallc_disable=0x7f0605c8;
      public static final int uxc_btn_boarder_mallc_highlight=0x7f0605c9;
      public static final int uxc_btn_boarder_mallc_normal=0x7f0605ca;
      public static final int uxc_btn_boarder_payc_disable=0x7f0605cb;
      public static final int uxc_btn_boarder_payc_highlight=0x7f0605cc;
      public static final int uxc_btn_boarder_payc_normal=0x7f0605cd;
      public static final int uxc_btn_boarder_vipb_disable=0x7f0605ce;
      public static final int uxc_btn_boarder_vipb_highlight=0x7f0605cf;
      public static final int uxc_btn_boarder_vipb_normal=0x7f0605d0;
      public static final int uxc_btn_boarder_vipc_disable=0x7f0605d1;
      public static final int uxc_btn_boarder_vipc_highlight=0x7f0605d2;
      public static final int uxc_btn_boarder_vipc_normal=0x7f0605d3;
      /**
       * The text colors drop the _1_ and _2_ variant split that the backgrounds use. For example,
       * uxc_btn_text_functiona_normal serves both uxc_btn_bg_functiona_1_normal and
       * uxc_btn_bg_functiona_2_normal.
       */
      public static final int uxc_btn_text_choosea_normal=0x7f0605d4;
      public static final int uxc_btn_text_choosea_selected=0x7f0605d5;
      public static final int uxc_btn_text_chooseb_normal=0x7f0605d6;
      public static final int uxc_btn_text_chooseb_selected=0x7f0605d7;
      public static final int uxc_btn_text_choosec_normal=0x7f0605d8;
      public static final int uxc_btn_text_choosec_selected=0x7f0605d9;
      public static final int uxc_btn_text_functiona_disable=0x7f0605da;
      public static final int uxc_btn_text_functiona_highlight=0x7f0605db;
      public static final int uxc_btn_text_functiona_normal=0x7f0605dc;
      public static final int uxc_btn_text_functionb_disable=0x7f0605dd;
      public static final int uxc_btn_text_functionb_highlight=0x7f0605de;
      public static final int uxc_btn_text_functionb_normal=0x7f0605df;
      public static final int uxc_btn_text_functionc_disable=0x7f0605e0;
      public static final int uxc_btn_text_functionc_highlight=0x7f0605e1;
      public static final int uxc_btn_text_functionc_normal=0x7f0605e2;
      public static final int uxc_btn_text_functiond_disable=0x7f0605e3;
      public static final int uxc_btn_text_functiond_highlight=0x7f0605e4;
      public static final int uxc_btn_text_functiond_normal=0x7f0605e5;
      public static final int uxc_btn_text_functione_disable=0x7f0605e6;
      public static final int uxc_btn_text_functione_highlight=0x7f0605e7;
      public static final int uxc_btn_text_functione_normal=0x7f0605e8;
      public static final int uxc_btn_text_functionf_disable=0x7f0605e9;
      public static final int uxc_btn_text_functionf_highlight=0x7f0605ea;
      public static final int uxc_btn_text_functionf_normal=0x7f0605eb;
      public static final int uxc_btn_text_functiong_disable=0x7f0605ec;
      public static final int uxc_btn_text_functiong_highlight=0x7f0605ed;
      public static final int uxc_btn_text_functiong_normal=0x7f0605ee;
      public static final int uxc_btn_text_functionr_disable=0x7f0605ef;
      public static final int uxc_btn_text_functionr_highlight=0x7f0605f0;
      public static final int uxc_btn_text_functionr_normal=0x7f0605f1;
      public static final int uxc_btn_text_helpa_disable=0x7f0605f2;
      public static final int uxc_btn_text_helpa_highlight=0x7f0605f3;
      public static final int uxc_btn_text_helpa_normal=0x7f0605f4;
      public static final int uxc_btn_text_helpb_disable=0x7f0605f5;
      public static final int uxc_btn_text_helpb_highlight=0x7f0605f6;
      public static final int uxc_btn_text_helpb_normal=0x7f0605f7;
      public static final int uxc_btn_text_k_a_disable=0x7f0605f8;
      public static final int uxc_btn_text_k_a_highlight=0x7f0605f9;
      public static final int uxc_btn_text_k_a_normal=0x7f0605fa;
      public static final int uxc_btn_text_k_b_disable=0x7f0605fb;
      public static final int uxc_btn_text_k_b_highlight=0x7f0605fc;
      public static final int uxc_btn_text_k_b_normal=0x7f0605fd;
      public static final int uxc_btn_text_l_a_disable=0x7f0605fe;
      public static final int uxc_btn_text_l_a_highlight=0x7f0605ff;
      public static final int uxc_btn_text_l_a_normal=0x7f060600;
      public static final int uxc_btn_text_l_b_disable=0x7f060601;
      public static final int uxc_btn_text_l_b_highlight=0x7f060602;
      public static final int uxc_btn_text_l_b_normal=0x7f060603;
      public static final int uxc_btn_text_malla_disable=0x7f060604;
      public static final int uxc_btn_text_malla_highlight=0x7f060605;
      public static final int uxc_btn_text_malla_normal=0x7f060606;
      public static final int uxc_btn_text_mallb_disable=0x7f060607;
      public static final int uxc_btn_text_mallb_highlight=0x7f060608;
      public static final int uxc_btn_text_mallb_normal=0x7f060609;
      public static final int uxc_btn_text_mallc_disable=0x7f06060a;
      public static final int uxc_btn_text_mallc_highlight=0x7f06060b;
      public static final int uxc_btn_text_mallc_normal=0x7f06060c;
      public static final int uxc_btn_text_n_a_disable=0x7f06060d;
      public static final int uxc_btn_text_n_a_highlight=0x7f06060e;
      public static final int uxc_btn_text_n_a_normal=0x7f06060f;
      public static final int uxc_btn_text_n_b_disable=0x7f060610;
      public static final int uxc_btn_text_n_b_highlight=0x7f060611;
      public static final int uxc_btn_text_n_b_normal=0x7f060612;
      public static final int uxc_btn_text_paya_disable=0x7f060613;
      public static final int uxc_btn_text_paya_highlight=0x7f060614;
      public static final int uxc_btn_text_paya_normal=0x7f060615;
      public static final int uxc_btn_text_payb_disable=0x7f060616;
      public static final int uxc_btn_text_payb_highlight=0x7f060617;
      public static final int uxc_btn_text_payb_normal=0x7f060618;
      public static final int uxc_btn_text_payc_disable=0x7f060619;
      public static final int uxc_btn_text_payc_highlight=0x7f06061a;
      public static final int uxc_btn_text_payc_normal=0x7f06061b;
      public static final int uxc_btn_text_q_a_disable=0x7f06061c;
      public static final int uxc_btn_text_q_a_highlight=0x7f06061d;
      public static final int uxc_btn_text_q_a_normal=0x7f06061e;
      public static final int uxc_btn_text_q_b_disable=0x7f06061f;
      public static final int uxc_btn_text_q_b_highlight=0x7f060620;
      public static final int uxc_btn_text_q_b_normal=0x7f060621;
      public static final int uxc_btn_text_r_a_disable=0x7f060622;
      public static final int uxc_btn_text_r_a_highlight=0x7f060623;
      public static final int uxc_btn_text_r_a_normal=0x7f060624;
      public static final int uxc_btn_text_r_b_disable=0x7f060625;
      public static final int uxc_btn_text_r_b_highlight=0x7f060626;
      public static final int uxc_btn_text_r_b_normal=0x7f060627;
      public static final int uxc_btn_text_vipa_disable=0x7f060628;
      public static final int uxc_btn_text_vipa_highlight=0x7f060629;
      public static final int uxc_btn_text_vipa_normal=0x7f06062a;
      public static final int uxc_btn_text_vipb_disable=0x7f06062b;
      public static final int uxc_btn_text_vipb_highlight=0x7f06062c;
      public static final int uxc_btn_text_vipb_normal=0x7f06062d;
      public static final int uxc_btn_text_vipc_disable=0x7f06062e;
      public static final int uxc_btn_text_vipc_highlight=0x7f06062f;
      public static final int uxc_btn_text_vipc_normal=0x7f060630;
      public static final int uxc_btn_text_warninga_disable=0x7f060631;
      public static final int uxc_btn_text_warninga_highlight=0x7f060632;
      public static final int uxc_btn_text_warninga_normal=0x7f060633;
      public static final int uxc_btn_text_warningb_disable=0x7f060634;
      public static final int uxc_btn_text_warningb_highlight=0x7f060635;
      public static final int uxc_btn_text_warningb_normal=0x7f060636;
      /**
       * The uxc_button_color_selector_ names place an underscore between group and letter, as in
       * function_a. The bg, boarder and text names join them, as in functiona. Mapping between the two
       * families means inserting or removing that underscore.
       */
      public static final int uxc_button_color_selector_choose_a=0x7f060637;
      public static final int uxc_button_color_selector_choose_b=0x7f060638;
      public static final int uxc_button_color_selector_choose_c=0x7f060639;
      public static final int uxc_button_color_selector_function_a=0x7f06063a;
      public static final int uxc_button_color_selector_function_b=0x7f06063b;
      public static final int uxc_button_color_selector_function_c=0x7f06063c;
      public static final int uxc_button_color_selector_function_d=0x7f06063d;
      public static final int uxc_button_color_selector_function_e=0x7f06063e;
      public static final int uxc_button_color_selector_function_f=0x7f06063f;
      public static final int uxc_button_color_selector_function_g=0x7f060640;
      public static final int uxc_button_color_selector_function_r=0x7f060641;
      public static final int uxc_button_color_selector_help_a=0x7f060642;
      public static final int uxc_button_color_selector_help_b=0x7f060643;
      public static final int uxc_button_color_selector_k_a=0x7f060644;
      public static final int uxc_button_color_selector_k_b=0x7f060645;
      public static final int uxc_button_color_selector_l_a=0x7f060646;
      public static final int uxc_button_color_selector_l_b=0x7f060647;
      public static final int uxc_button_color_selector_mall_a=0x7f060648;
      public static final int uxc_button_color_selector_mall_b=0x7f060649;
      public static final int uxc_button_color_selector_mall_c=0x7f06064a;
      public static final int uxc_button_color_selector_n_a=0x7f06064b;
      public static final int uxc_button_color_selector_n_b=0x7f06064c;
      public static final int uxc_button_color_selector_pay_a=0x7f06064d;
      public static final int uxc_button_color_selector_pay_b=0x7f06064e;
      public static final int uxc_button_color_selector_pay_c=0x7f06064f;
      public static final int uxc_button_color_selector_q_a=0x7f060650;
      public static final int uxc_button_color_selector_q_b=0x7f060651;
      public static final int uxc_button_color_selector_r_a=0x7f060652;
      public static final int uxc_button_color_selector_r_b=0x7f060653;
      public static final int uxc_button_color_selector_vip_a=0x7f060654;
      public static final int uxc_button_color_selector_vip_b=0x7f060655;
      public static final int uxc_button_color_selector_vip_c=0x7f060656;
      public static final int uxc_button_color_selector_warning_a=0x7f060657;
      public static final int uxc_button_color_selector_warning_b=0x7f060658;
      /**
       * uxc_layout_bg_a and uxc_layout_bg_b are plain ids. Nothing in this class ties them to the
       * button groups above.
       */
      public static final int uxc_layout_bg_a=0x7f060659;
      public static final int uxc_layout_bg_b=0x7f06065a;
      public static final int uxc_picker_center_text_color_selector=0x7f06065b;
      public static final int uxc_pull_down_list_single_item_selector=0x7f06065c;
      public static final int uxc_search_view_btn_bg=0x7f06065d;
      public static final int uxc_tab_normall_indicator_end_color=0x7f06065e;
      public static final int uxc_tab_normall_indicator_start_color=0x7f06065f;
      public static final int uxc_tab_third_level_indicator_bg=0x7f060660;
      public static final int uxc_title_shadow_color=0x7f060661;
      public static final int wz_1=0x7f060663;
      public static final int wz_10=0x7f060664;
      public static final int wz_11=0x7f060665;
      public static final int wz_12=0x7f060666;
      public static final int wz_13=0x7f060667;
      public static final int wz_2=0x7f060668;
      public static final int wz_3=0x7f060669;
      public static final int wz_4=0x7f06066a;
      public static final int wz_5=0x7f06066b;
      public static final int wz_6=0x7f06066c;
      public static final int wz_7=0x7f06066d;
      public static final int wz_8=0x7f06066e;
      public static final int wz_9=0x7f06066f;

      /**
       * The private constructor stops anyone from creating an instance. The class exists only to hold
       * the constants above, and none of them needs an object to be read.
       */
      private color() {
      }
    }
}
