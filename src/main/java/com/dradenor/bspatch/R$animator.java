package com.dradenor.bspatch;

/**
 * Animator resource IDs, all with type byte 0x02. For example, design_fab_show_motion_spec =
 * 0x7f020002 is entry 2 of that type. Values must stay in step with the packaged resource table.
 */
public final class R$animator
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

    private R$animator()
    {
    }
}
