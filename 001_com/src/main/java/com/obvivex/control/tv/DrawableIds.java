/*
 * Holds 19 int constants written in hex that run one apart from 0x7f020000 to 0x7f020012. The
 * names are in sorted order, so each value's last digits give the entry's position in that order
 * counted from zero; for example ic_launcher, the ninth name, is 0x7f020008.
 */
package com.obvivex.control.tv;

public final class DrawableIds {
    public static final int arrow=0x7f020000;
    public static final int bg=0x7f020001;
    public static final int bg_toast=0x7f020002;
    public static final int btn_circual_blue_style=0x7f020003;
    public static final int btn_focus_style=0x7f020004;
    public static final int control_logo=0x7f020005;
    public static final int device_window_style=0x7f020006;
    public static final int float_window_style=0x7f020007;
    /**
     * 0x7f020008 equals 2130837512, the same value that IconIds.ic_launcher holds.
     */
    public static final int ic_launcher=0x7f020008;
    public static final int install_window_bg_style=0x7f020009;
    public static final int install_window_button_style=0x7f02000a;
    public static final int ip=0x7f02000b;
    public static final int obvivex_showtoast_bg_circual_style=0x7f02000c;
    public static final int progress_press=0x7f02000d;
    public static final int progressbar_color=0x7f02000e;
    public static final int progressl_new=0x7f02000f;
    public static final int vp_seekbar_normal=0x7f020010;
    public static final int wifi=0x7f020011;
    public static final int wuzhi_phone=0x7f020012;
}
