/*
 * Twenty-four int constants in three blank-line groups whose values run without a gap from
 * 2131230720 for transparent to 2131230743 for remote_app_bg. As compile-time constants they are
 * copied into each class that reads them, so editing a value here needs those classes rebuilt.
 */
package com.obvivex.control.phone;

public final class ColorResources {

    public final static int transparent                 = 2131230720;
    public final static int bg_white                    = 2131230721;
    public final static int bg_white1                   = 2131230722;
    public final static int white_alpha                 = 2131230723;
    public final static int bg_line                     = 2131230724;
    public final static int bg_blue                     = 2131230725;
    public final static int black_alpha_dd              = 2131230726;
    public final static int execute_window_alpha        = 2131230727;

    /**
     * The run continues across the blank line: font_blue is 2131230728, one past
     * execute_window_alpha at 2131230727.
     */
    public final static int font_blue                   = 2131230728;
    public final static int font_white_gray             = 2131230729;
    public final static int font_white                  = 2131230730;
    public final static int font_gray                   = 2131230731;

    /**
     * color_white takes 2131230732 straight after font_gray at 2131230731, and the group carries
     * on to the last value.
     */
    public final static int color_white                 = 2131230732;
    public final static int color_light_gray            = 2131230733;
    public final static int color_gray                  = 2131230734;
    public final static int color_gray_black            = 2131230735;
    public final static int color_light_blue            = 2131230736;
    public final static int color_gray_white            = 2131230737;
    public final static int color_black                 = 2131230738;
    public final static int color_lights_blue           = 2131230739;
    public final static int color_lights_blue_gray      = 2131230740;
    /**
     * splash_foucs_white and splash_foucs_white_alpha hold adjacent values, 2131230741 and
     * 2131230742.
     */
    public final static int splash_foucs_white          = 2131230741;
    public final static int splash_foucs_white_alpha    = 2131230742;
    public final static int remote_app_bg               = 2131230743;
}
