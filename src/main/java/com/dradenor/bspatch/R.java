package com.dradenor.bspatch;

public final class R {
    private R() {}

    /**
     * Holds animation resource IDs. Each value follows the Android layout 0xPPTTEEEE: package byte
     * 0x7f, type byte, then a 16-bit entry index. For example, abc_shrink_fade_out_from_bottom =
     * 0x7f010005 is package 0x7f, type 0x01, entry 5. Values must match the resource table packaged
     * with the app, or lookups return a different resource or fail.
     */
    public static final class anim
    {
        public static final int abc_fade_in = 0x7f010000;
        public static final int abc_fade_out = 0x7f010001;
        public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
        public static final int abc_popup_enter = 0x7f010003;
        public static final int abc_popup_exit = 0x7f010004;
        public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
        public static final int abc_slide_in_bottom = 0x7f010006;
        public static final int abc_slide_in_top = 0x7f010007;
        public static final int abc_slide_out_bottom = 0x7f010008;
        public static final int abc_slide_out_top = 0x7f010009;
        public static final int abc_tooltip_enter = 0x7f01000a;
        public static final int abc_tooltip_exit = 0x7f01000b;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010014;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010015;
        public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010016;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010017;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010018;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010019;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f01001a;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f01001b;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001c;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001d;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001e;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001f;
        public static final int common_cycle_interpolator = 0x7f010026;
        public static final int common_dialog_cycle_interpolator = 0x7f010027;
        public static final int common_listview_rotate_down = 0x7f010028;
        public static final int common_listview_rotate_up = 0x7f010029;
        public static final int design_bottom_sheet_slide_in = 0x7f01002a;
        public static final int design_bottom_sheet_slide_out = 0x7f01002b;
        public static final int design_snackbar_in = 0x7f01002c;
        public static final int design_snackbar_out = 0x7f01002d;
        public static final int dialog_bottom_enter = 0x7f01002e;
        public static final int dialog_bottom_exit = 0x7f01002f;
        public static final int mtrl_bottom_sheet_slide_in = 0x7f010045;
        public static final int mtrl_bottom_sheet_slide_out = 0x7f010046;
        public static final int mtrl_card_lowers_interpolator = 0x7f010047;
        public static final int push_bottom_in = 0x7f01004c;

        /**
         * Private so the class is never instantiated; only its constants are used.
         */
        private anim()
        {
        }
    }

    /**
     * Animator resource IDs, all with type byte 0x02. For example, design_fab_show_motion_spec =
     * 0x7f020002 is entry 2 of that type. Values must stay in step with the packaged resource table.
     */
    public static final class animator
    {
        public static final int design_appbar_state_list_animator = 0x7f020000;
        public static final int design_fab_hide_motion_spec = 0x7f020001;
        public static final int design_fab_show_motion_spec = 0x7f020002;
        public static final int mtrl_btn_state_list_anim = 0x7f020014;
        public static final int mtrl_btn_unelevated_state_list_anim = 0x7f020015;
        public static final int mtrl_card_state_list_anim = 0x7f020016;
        public static final int mtrl_chip_state_list_anim = 0x7f020017;
        public static final int mtrl_extended_fab_hide_motion_spec = 0x7f02001a;
        public static final int mtrl_extended_fab_show_motion_spec = 0x7f02001b;
        public static final int mtrl_extended_fab_state_list_animator = 0x7f02001c;
        public static final int mtrl_fab_hide_motion_spec = 0x7f02001d;
        public static final int mtrl_fab_show_motion_spec = 0x7f02001e;
        public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x7f02001f;
        public static final int mtrl_fab_transformation_sheet_expand_spec = 0x7f020020;

        private animator()
        {
        }
    }

    /**
     * Boolean resource IDs under type byte 0x05; the actual true/false values are read from resources.
     */
    public static final class bool
    {
        public static final int abc_action_bar_embed_tabs = 0x7f050000;
        public static final int abc_config_actionMenuItemAllCaps = 0x7f050001;
        public static final int mtrl_btn_textappearance_all_caps = 0x7f050005;

        private bool()
        {
        }
    }
}
