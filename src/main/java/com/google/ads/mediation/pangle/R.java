package com.google.ads.mediation.pangle;

public final class R {
    private R() {}

    /**
     * Every field is a static final int initialised with a constant, so javac copies the number into
     * each class that reads it instead of reading this class at run time. If these values change,
     * every class using them must be recompiled in the same build. Otherwise the stale number is
     * passed to Resources and yields a different drawable or a Resources.NotFoundException. Within
     * this class every value is distinct, and the values rise in the same order as the names sort
     * alphabetically.
     */
    public static final class drawable {
      /**
       * An id resolves only against the Resources of the application that this table belongs to.
       * Looking it up through another package's Resources can return an unrelated drawable or throw
       * Resources.NotFoundException.
       */
      public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080032;

      public static final int abc_action_bar_item_background_material = 0x7f080033;

      public static final int abc_btn_borderless_material = 0x7f080034;

      public static final int abc_btn_check_material = 0x7f080035;

      public static final int abc_btn_check_material_anim = 0x7f080036;

      /**
       * The same text ordering applies here. The _000 and _015 entries are adjacent ids (0x7f080037
       * and 0x7f080038), so no id between them stands for an intermediate step.
       */
      public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080037;

      public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080038;

      public static final int abc_btn_colored_material = 0x7f080039;

      public static final int abc_btn_default_mtrl_shape = 0x7f08003a;

      public static final int abc_btn_radio_material = 0x7f08003b;

      public static final int abc_btn_radio_material_anim = 0x7f08003c;

      public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08003d;

      public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08003e;

      public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08003f;

      public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080040;

      public static final int abc_cab_background_internal_bg = 0x7f080041;

      public static final int abc_cab_background_top_material = 0x7f080042;

      public static final int abc_cab_background_top_mtrl_alpha = 0x7f080043;

      public static final int abc_control_background_material = 0x7f080044;

      public static final int abc_dialog_material_background = 0x7f080045;

      public static final int abc_edit_text_material = 0x7f080046;

      public static final int abc_ic_ab_back_material = 0x7f080047;

      public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080048;

      public static final int abc_ic_clear_material = 0x7f080049;

      public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08004a;

      public static final int abc_ic_go_search_api_material = 0x7f08004b;

      public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08004c;

      public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08004d;

      public static final int abc_ic_menu_overflow_material = 0x7f08004e;

      public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08004f;

      public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080050;

      public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080051;

      public static final int abc_ic_search_api_material = 0x7f080052;

      public static final int abc_ic_voice_search_api_material = 0x7f080053;

      public static final int abc_item_background_holo_dark = 0x7f080054;

      public static final int abc_item_background_holo_light = 0x7f080055;

      public static final int abc_list_divider_material = 0x7f080056;

      public static final int abc_list_divider_mtrl_alpha = 0x7f080057;

      public static final int abc_list_focused_holo = 0x7f080058;

      public static final int abc_list_longpressed_holo = 0x7f080059;

      public static final int abc_list_pressed_holo_dark = 0x7f08005a;

      public static final int abc_list_pressed_holo_light = 0x7f08005b;

      public static final int abc_list_selector_background_transition_holo_dark = 0x7f08005c;

      public static final int abc_list_selector_background_transition_holo_light = 0x7f08005d;

      public static final int abc_list_selector_disabled_holo_dark = 0x7f08005e;

      public static final int abc_list_selector_disabled_holo_light = 0x7f08005f;

      public static final int abc_list_selector_holo_dark = 0x7f080060;

      public static final int abc_list_selector_holo_light = 0x7f080061;

      public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080062;

      public static final int abc_popup_background_mtrl_mult = 0x7f080063;

      public static final int abc_ratingbar_indicator_material = 0x7f080064;

      public static final int abc_ratingbar_material = 0x7f080065;

      public static final int abc_ratingbar_small_material = 0x7f080066;

      public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080067;

      public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080068;

      public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080069;

      public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08006a;

      public static final int abc_scrubber_track_mtrl_alpha = 0x7f08006b;

      public static final int abc_seekbar_thumb_material = 0x7f08006c;

      public static final int abc_seekbar_tick_mark_material = 0x7f08006d;

      public static final int abc_seekbar_track_material = 0x7f08006e;

      public static final int abc_spinner_mtrl_am_alpha = 0x7f08006f;

      public static final int abc_spinner_textfield_background_material = 0x7f080070;

      public static final int abc_star_black_48dp = 0x7f080071;

      public static final int abc_star_half_black_48dp = 0x7f080072;

      public static final int abc_switch_thumb_material = 0x7f080073;

      public static final int abc_switch_track_mtrl_alpha = 0x7f080074;

      public static final int abc_tab_indicator_material = 0x7f080075;

      public static final int abc_tab_indicator_mtrl_alpha = 0x7f080076;

      public static final int abc_text_cursor_material = 0x7f080077;

      public static final int abc_text_select_handle_left_mtrl = 0x7f080078;

      public static final int abc_text_select_handle_middle_mtrl = 0x7f080079;

      public static final int abc_text_select_handle_right_mtrl = 0x7f08007a;

      public static final int abc_textfield_activated_mtrl_alpha = 0x7f08007b;

      public static final int abc_textfield_default_mtrl_alpha = 0x7f08007c;

      public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08007d;

      public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08007e;

      public static final int abc_textfield_search_material = 0x7f08007f;

      public static final int abc_vector_test = 0x7f080080;

      /**
       * Ids in this class are not contiguous. abc_vector_test is 0x7f080080 and the next value is
       * 0x7f080083, and the step to btn_checkbox_checked_mtrl jumps to 0x7f0801a4. Never derive one
       * drawable's id from another by adding an offset. Always read the field by name.
       */
      public static final int admob_close_button_black_circle_white_cross = 0x7f080083;

      public static final int admob_close_button_white_circle_black_cross = 0x7f080084;

      public static final int admob_close_button_white_cross = 0x7f080085;

      public static final int btn_checkbox_checked_mtrl = 0x7f0801a4;

      public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0801a5;

      public static final int btn_checkbox_unchecked_mtrl = 0x7f0801a6;

      public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0801a7;

      public static final int btn_radio_off_mtrl = 0x7f0801a8;

      public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0801a9;

      public static final int btn_radio_on_mtrl = 0x7f0801aa;

      public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0801ab;

      public static final int common_full_open_on_phone = 0x7f08022f;

      public static final int common_google_signin_btn_icon_dark = 0x7f080230;

      public static final int common_google_signin_btn_icon_dark_focused = 0x7f080231;

      public static final int common_google_signin_btn_icon_dark_normal = 0x7f080232;

      public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080233;

      public static final int common_google_signin_btn_icon_disabled = 0x7f080234;

      public static final int common_google_signin_btn_icon_light = 0x7f080235;

      public static final int common_google_signin_btn_icon_light_focused = 0x7f080236;

      public static final int common_google_signin_btn_icon_light_normal = 0x7f080237;

      public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080238;

      public static final int common_google_signin_btn_text_dark = 0x7f080239;

      public static final int common_google_signin_btn_text_dark_focused = 0x7f08023a;

      public static final int common_google_signin_btn_text_dark_normal = 0x7f08023b;

      public static final int common_google_signin_btn_text_dark_normal_background = 0x7f08023c;

      public static final int common_google_signin_btn_text_disabled = 0x7f08023d;

      public static final int common_google_signin_btn_text_light = 0x7f08023e;

      public static final int common_google_signin_btn_text_light_focused = 0x7f08023f;

      public static final int common_google_signin_btn_text_light_normal = 0x7f080240;

      public static final int common_google_signin_btn_text_light_normal_background = 0x7f080241;

      public static final int googleg_disabled_color_18 = 0x7f080297;

      public static final int googleg_standard_color_18 = 0x7f080298;

      public static final int notification_action_background = 0x7f08050c;

      public static final int notification_bg = 0x7f08050d;

      public static final int notification_bg_low = 0x7f08050e;

      public static final int notification_bg_low_normal = 0x7f08050f;

      public static final int notification_bg_low_pressed = 0x7f080510;

      public static final int notification_bg_normal = 0x7f080511;

      public static final int notification_bg_normal_pressed = 0x7f080512;

      public static final int notification_icon_background = 0x7f080513;

      public static final int notification_template_icon_bg = 0x7f080514;

      public static final int notification_template_icon_low_bg = 0x7f080515;

      public static final int notification_tile_bg = 0x7f080516;

      public static final int notify_panel_notification_icon_bg = 0x7f080517;

      public static final int offline_dialog_background = 0x7f080518;

      public static final int offline_dialog_default_icon_42dp = 0x7f080519;

      public static final int tooltip_frame_dark = 0x7f080555;

      public static final int tooltip_frame_light = 0x7f080556;

      /**
       * Each base name and its _wrapper name are separate resources with separate ids, here 0x7f08055b
       * and 0x7f08055c. Choosing one in place of the other selects a different drawable, not an alias.
       */
      public static final int tt_ad_arrow_backward = 0x7f08055b;

      public static final int tt_ad_arrow_backward_wrapper = 0x7f08055c;

      public static final int tt_ad_arrow_forward = 0x7f08055d;

      public static final int tt_ad_arrow_forward_wrapper = 0x7f08055e;

      public static final int tt_ad_bg_header_gradient = 0x7f08055f;

      public static final int tt_ad_closed_background_300_250 = 0x7f080560;

      public static final int tt_ad_closed_background_320_50 = 0x7f080561;

      public static final int tt_ad_closed_logo_red = 0x7f080562;

      public static final int tt_ad_cover_btn_begin_bg = 0x7f080563;

      public static final int tt_ad_download_progress_bar_horizontal = 0x7f080564;

      public static final int tt_ad_feedback = 0x7f080565;

      public static final int tt_ad_landing_loading_three_left = 0x7f080566;

      public static final int tt_ad_landing_loading_three_mid = 0x7f080567;

      public static final int tt_ad_landing_loading_three_right = 0x7f080568;

      public static final int tt_ad_link = 0x7f080569;

      public static final int tt_ad_loading_rect = 0x7f08056a;

      public static final int tt_ad_loading_three_left = 0x7f08056b;

      public static final int tt_ad_loading_three_mid = 0x7f08056c;

      public static final int tt_ad_loading_three_right = 0x7f08056d;

      public static final int tt_ad_logo = 0x7f08056e;

      public static final int tt_ad_logo_bg = 0x7f08056f;

      public static final int tt_ad_logo_new = 0x7f080570;

      public static final int tt_ad_logo_reward_full = 0x7f080571;

      public static final int tt_ad_refresh = 0x7f080572;

      public static final int tt_ad_report_info_bg = 0x7f080573;

      public static final int tt_ad_report_info_button_bg = 0x7f080574;

      public static final int tt_ad_skip_btn_bg = 0x7f080575;

      public static final int tt_ad_skip_btn_bg2 = 0x7f080576;

      public static final int tt_ad_threedots = 0x7f080577;

      public static final int tt_ad_xmark = 0x7f080578;

      public static final int tt_app_open_top_bg = 0x7f080579;

      public static final int tt_back_video = 0x7f08057a;

      public static final int tt_backup_btn_1 = 0x7f08057b;

      public static final int tt_backup_btn_2 = 0x7f08057c;

      public static final int tt_blue_hand = 0x7f08057d;

      public static final int tt_browser_download_selector = 0x7f08057e;

      public static final int tt_browser_progress_style = 0x7f08057f;

      public static final int tt_button_back = 0x7f080580;

      public static final int tt_button_blue_back = 0x7f080581;

      public static final int tt_circle_solid_mian = 0x7f080582;

      public static final int tt_close_btn = 0x7f080583;

      public static final int tt_close_move_detail = 0x7f080584;

      public static final int tt_close_move_details_normal = 0x7f080585;

      public static final int tt_close_move_details_pressed = 0x7f080586;

      public static final int tt_comment_tv = 0x7f080587;

      public static final int tt_custom_dialog_bg = 0x7f080588;

      public static final int tt_detail_video_btn_bg = 0x7f080589;

      public static final int tt_dislike_bottom_seletor = 0x7f08058a;

      /**
       * Field names are used exactly as the resource names are spelled, including spellings such as
       * seletor and cancle. A field name must match its resource name character for character, so
       * correcting a name here alone breaks lookups made by name elsewhere.
       */
      public static final int tt_dislike_cancle_bg_selector = 0x7f08058b;

      public static final int tt_dislike_dialog_bg = 0x7f08058c;

      public static final int tt_dislike_icon = 0x7f08058d;

      public static final int tt_dislike_icon2 = 0x7f08058e;

      public static final int tt_dislike_middle_seletor = 0x7f08058f;

      public static final int tt_dislike_top_bg = 0x7f080590;

      public static final int tt_dislike_top_seletor = 0x7f080591;

      public static final int tt_download_corner_bg = 0x7f080592;

      public static final int tt_enlarge_video = 0x7f080593;

      public static final int tt_forward_video = 0x7f080594;

      public static final int tt_full_reward_loading_progress_style = 0x7f080595;

      public static final int tt_interact_circle = 0x7f080596;

      public static final int tt_interact_four_transparent_round_rect = 0x7f080597;

      public static final int tt_interact_oval = 0x7f080598;

      public static final int tt_interact_round_rect = 0x7f080599;

      public static final int tt_interact_round_rect_stroke = 0x7f08059a;

      public static final int tt_item_background_material = 0x7f08059b;

      public static final int tt_landingpage_loading_1_progress_style = 0x7f08059c;

      public static final int tt_landingpage_loading_text_rect = 0x7f08059d;

      public static final int tt_leftbackbutton_titlebar_photo_preview = 0x7f08059e;

      public static final int tt_leftbackicon_selector = 0x7f08059f;

      public static final int tt_leftbackicon_selector_for_dark = 0x7f0805a0;

      public static final int tt_lefterbackicon_titlebar = 0x7f0805a1;

      public static final int tt_lefterbackicon_titlebar_for_dark = 0x7f0805a2;

      public static final int tt_lefterbackicon_titlebar_press = 0x7f0805a3;

      public static final int tt_lefterbackicon_titlebar_press_for_dark = 0x7f0805a4;

      public static final int tt_lefterbackicon_titlebar_press_wrapper = 0x7f0805a5;

      public static final int tt_mute = 0x7f0805a6;

      public static final int tt_mute_btn_bg = 0x7f0805a7;

      public static final int tt_mute_wrapper = 0x7f0805a8;

      public static final int tt_new_pause_video = 0x7f0805a9;

      public static final int tt_new_pause_video_press = 0x7f0805aa;

      public static final int tt_new_play_video = 0x7f0805ab;

      /**
       * The numeric value carries no meaning beyond identifying a resource. Compare ids for equality
       * only, and never order or range-check them to infer what a drawable is.
       */
      public static final int tt_normalscreen_loading = 0x7f0805ac;

      public static final int tt_pangle_ad_close_btn_bg = 0x7f0805ad;

      public static final int tt_pangle_ad_close_drawable = 0x7f0805ae;

      public static final int tt_pangle_ad_mute_btn_bg = 0x7f0805af;

      public static final int tt_pangle_banner_btn_bg = 0x7f0805b0;

      public static final int tt_pangle_btn_bg = 0x7f0805b1;

      public static final int tt_pangle_close_icon = 0x7f0805b2;

      public static final int tt_pangle_logo_white = 0x7f0805b3;

      public static final int tt_pangle_star_empty_bg = 0x7f0805b4;

      public static final int tt_pangle_star_full_bg = 0x7f0805b5;

      public static final int tt_play_movebar_textpage = 0x7f0805b6;

      public static final int tt_playable_btn_bk = 0x7f0805b7;

      public static final int tt_playable_progress_style = 0x7f0805b8;

      public static final int tt_privacy_back_icon = 0x7f0805b9;

      public static final int tt_privacy_bg = 0x7f0805ba;

      public static final int tt_privacy_btn_bg = 0x7f0805bb;

      public static final int tt_privacy_progress_style = 0x7f0805bc;

      public static final int tt_privacy_webview_bg = 0x7f0805bd;

      public static final int tt_refreshing_video_textpage = 0x7f0805be;

      public static final int tt_refreshing_video_textpage_normal = 0x7f0805bf;

      public static final int tt_refreshing_video_textpage_pressed = 0x7f0805c0;

      public static final int tt_reward_countdown_bg = 0x7f0805c1;

      public static final int tt_reward_dislike_icon = 0x7f0805c2;

      public static final int tt_reward_full_feedback = 0x7f0805c3;

      public static final int tt_reward_full_mute = 0x7f0805c4;

      public static final int tt_reward_full_new_bar_bg = 0x7f0805c5;

      public static final int tt_reward_full_new_bar_btn_bg = 0x7f0805c6;

      public static final int tt_reward_full_unmute = 0x7f0805c7;

      public static final int tt_reward_full_video_backup_btn_bg = 0x7f0805c8;

      public static final int tt_reward_video_download_btn_bg = 0x7f0805c9;

      public static final int tt_seek_progress = 0x7f0805ca;

      public static final int tt_seek_thumb = 0x7f0805cb;

      public static final int tt_seek_thumb_fullscreen = 0x7f0805cc;

      public static final int tt_seek_thumb_fullscreen_press = 0x7f0805cd;

      public static final int tt_seek_thumb_fullscreen_selector = 0x7f0805ce;

      public static final int tt_seek_thumb_normal = 0x7f0805cf;

      public static final int tt_seek_thumb_press = 0x7f0805d0;

      public static final int tt_shadow_btn_back = 0x7f0805d1;

      public static final int tt_shadow_btn_back_withoutnight = 0x7f0805d2;

      public static final int tt_shadow_fullscreen_top = 0x7f0805d3;

      public static final int tt_shadow_lefterback_titlebar = 0x7f0805d4;

      public static final int tt_shadow_lefterback_titlebar_press = 0x7f0805d5;

      public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f0805d6;

      public static final int tt_shadow_lefterback_titlebar_withoutnight = 0x7f0805d7;

      public static final int tt_shrink_fullscreen = 0x7f0805d8;

      public static final int tt_shrink_video = 0x7f0805d9;

      public static final int tt_skip_btn = 0x7f0805da;

      public static final int tt_skip_btn_wrapper = 0x7f0805db;

      /**
       * The numeric suffixes sort as text, not as numbers, so the ids do not follow the frame number.
       * tt_slide_up_1 is 0x7f0805dc, tt_slide_up_10 is 0x7f0805dd and tt_slide_up_2 is 0x7f0805e3.
       * Adding 1 to the id of frame 1 therefore gives frame 10, not frame 2. Look up each frame
       * through its own field, or build the order from the names.
       */
      public static final int tt_slide_up_1 = 0x7f0805dc;

      public static final int tt_slide_up_10 = 0x7f0805dd;

      public static final int tt_slide_up_11 = 0x7f0805de;

      public static final int tt_slide_up_12 = 0x7f0805df;

      public static final int tt_slide_up_13 = 0x7f0805e0;

      public static final int tt_slide_up_14 = 0x7f0805e1;

      public static final int tt_slide_up_15 = 0x7f0805e2;

      public static final int tt_slide_up_2 = 0x7f0805e3;

      public static final int tt_slide_up_3 = 0x7f0805e4;

      public static final int tt_slide_up_4 = 0x7f0805e5;

      public static final int tt_slide_up_5 = 0x7f0805e6;

      public static final int tt_slide_up_6 = 0x7f0805e7;

      public static final int tt_slide_up_7 = 0x7f0805e8;

      public static final int tt_slide_up_8 = 0x7f0805e9;

      public static final int tt_slide_up_9 = 0x7f0805ea;

      public static final int tt_splash_brush_bg = 0x7f0805eb;

      public static final int tt_splash_hand = 0x7f0805ec;

      public static final int tt_splash_hand2 = 0x7f0805ed;

      public static final int tt_splash_hand3 = 0x7f0805ee;

      public static final int tt_splash_mute = 0x7f0805ef;

      public static final int tt_splash_rock = 0x7f0805f0;

      public static final int tt_splash_shake_hand = 0x7f0805f1;

      public static final int tt_splash_slide_right_bg = 0x7f0805f2;

      public static final int tt_splash_slide_right_circle = 0x7f0805f3;

      /**
       * This entry has a numeric suffix but no _1 to _9 siblings under the same prefix, unlike
       * tt_slide_up_1 to tt_slide_up_15 above. Code that loops over a numbered series must not include
       * it.
       */
      public static final int tt_splash_slide_up_10 = 0x7f0805f4;

      public static final int tt_splash_slide_up_arrow = 0x7f0805f5;

      public static final int tt_splash_slide_up_bg = 0x7f0805f6;

      public static final int tt_splash_slide_up_circle = 0x7f0805f7;

      public static final int tt_splash_slide_up_finger = 0x7f0805f8;

      public static final int tt_splash_twist = 0x7f0805f9;

      public static final int tt_splash_unlock_btn_bg = 0x7f0805fa;

      public static final int tt_splash_unlock_icon_empty = 0x7f0805fb;

      public static final int tt_splash_unlock_image_arrow = 0x7f0805fc;

      public static final int tt_splash_unlock_image_arrow_wrapper = 0x7f0805fd;

      public static final int tt_splash_unlock_image_go = 0x7f0805fe;

      public static final int tt_splash_unmute = 0x7f0805ff;

      public static final int tt_star = 0x7f080600;

      public static final int tt_star_thick = 0x7f080601;

      public static final int tt_stop_movebar_textpage = 0x7f080602;

      public static final int tt_suggestion_logo = 0x7f080603;

      public static final int tt_titlebar_close = 0x7f080604;

      public static final int tt_titlebar_close_drawable = 0x7f080605;

      public static final int tt_titlebar_close_for_dark = 0x7f080606;

      public static final int tt_titlebar_close_press = 0x7f080607;

      public static final int tt_titlebar_close_press_for_dark = 0x7f080608;

      public static final int tt_titlebar_close_seletor = 0x7f080609;

      public static final int tt_titlebar_close_seletor_for_dark = 0x7f08060a;

      public static final int tt_unmute = 0x7f08060b;

      public static final int tt_unmute_wrapper = 0x7f08060c;

      public static final int tt_up_slide = 0x7f08060d;

      public static final int tt_user = 0x7f08060e;

      public static final int tt_user_info = 0x7f08060f;

      public static final int tt_video_black_desc_gradient = 0x7f080610;

      public static final int tt_video_close = 0x7f080611;

      public static final int tt_video_close_drawable = 0x7f080612;

      public static final int tt_video_loading_progress_bar = 0x7f080613;

      public static final int tt_video_progress = 0x7f080614;

      public static final int tt_video_progress_drawable = 0x7f080615;

      public static final int tt_white_hand = 0x7f080616;

      public static final int tt_white_lefterbackicon_titlebar = 0x7f080617;

      public static final int tt_white_lefterbackicon_titlebar_press = 0x7f080618;

      public static final int tt_white_righterbackicon_titlebar = 0x7f080619;

      public static final int tt_white_slide_up = 0x7f08061a;

      public static final int tt_wriggle_union = 0x7f08061b;

      public static final int tt_wriggle_union_white = 0x7f08061c;

      /**
       * The private constructor stops instantiation. The class holds only constants, so there is no
       * instance state and nothing to construct.
       */
      private drawable() {}
    }
}
