package cc.prinoza.starcrowd;

/**
 * Holds the drawable resource IDs as int constants. Each value packs three fields as 0xPPTTEEEE:
 * package byte, type byte and a 16-bit entry index. For example, 0x7f080032 splits into package
 * 0x7f, type 0x08 and entry 0x0032 (50). Every constant in this class shares the 0x7f08 prefix, so
 * only the low 16 bits tell them apart.
 */
public final class R$drawable {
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
  private R$drawable() {
  }
}
