package com.syronix.common.datastorage;

public final class R {

    private R() {
    }

    public static final class animator {

        private animator() {
        }

        public static final int design_appbar_state_list_animator = 2130837504;
        public static final int design_fab_hide_motion_spec = 2130837505;
        public static final int design_fab_show_motion_spec = 2130837506;
        public static final int mtrl_btn_state_list_anim = 2130837524;
        public static final int mtrl_btn_unelevated_state_list_anim = 2130837525;
        public static final int mtrl_card_state_list_anim = 2130837526;
        public static final int mtrl_chip_state_list_anim = 2130837527;
        public static final int mtrl_extended_fab_hide_motion_spec = 2130837530;
        public static final int mtrl_extended_fab_show_motion_spec = 2130837531;
        public static final int mtrl_extended_fab_state_list_animator = 2130837532;
        public static final int mtrl_fab_hide_motion_spec = 2130837533;
        public static final int mtrl_fab_show_motion_spec = 2130837534;
        public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837535;
        public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837536;
    }

    public static final class anim {

        private anim() {
        }

        public static final int abc_fade_in = 2130771968;
        public static final int abc_fade_out = 2130771969;
        public static final int abc_grow_fade_in_from_bottom = 2130771970;
        public static final int abc_popup_enter = 2130771971;
        public static final int abc_popup_exit = 2130771972;
        public static final int abc_shrink_fade_out_from_bottom = 2130771973;
        public static final int abc_slide_in_bottom = 2130771974;
        public static final int abc_slide_in_top = 2130771975;
        public static final int abc_slide_out_bottom = 2130771976;
        public static final int abc_slide_out_top = 2130771977;
        public static final int abc_tooltip_enter = 2130771978;
        public static final int abc_tooltip_exit = 2130771979;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771988;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771989;
        public static final int btn_checkbox_to_checked_icon_null_animation = 2130771990;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771991;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771992;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771993;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771994;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771995;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771996;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771997;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771998;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771999;
        public static final int common_cycle_interpolator = 2130772006;
        public static final int common_dialog_cycle_interpolator = 2130772007;
        public static final int common_listview_rotate_down = 2130772008;
        public static final int common_listview_rotate_up = 2130772009;
        public static final int design_bottom_sheet_slide_in = 2130772010;
        public static final int design_bottom_sheet_slide_out = 2130772011;
        public static final int design_snackbar_in = 2130772012;
        public static final int design_snackbar_out = 2130772013;
        public static final int dialog_bottom_enter = 2130772014;
        public static final int dialog_bottom_exit = 2130772015;
        public static final int mtrl_bottom_sheet_slide_in = 2130772037;
        public static final int mtrl_bottom_sheet_slide_out = 2130772038;
        public static final int mtrl_card_lowers_interpolator = 2130772039;
        public static final int push_bottom_in = 2130772044;
    }

    public static final class bool {

        private bool() {
        }

        public static final int abc_action_bar_embed_tabs = 2131034112;
        public static final int abc_config_actionMenuItemAllCaps = 2131034113;
        public static final int mtrl_btn_textappearance_all_caps = 2131034117;

    }
}
