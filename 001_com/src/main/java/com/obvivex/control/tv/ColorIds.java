/*
 * Groups 25 int constants, named after colours, whose values run one apart from 2131165184 for
 * transparent to 2131165208 for splash_foucs_white_alpha, in declaration order. Being static final
 * ints, they are inlined wherever they are used, so a changed value only takes effect in
 * recompiled callers. A new entry must not reuse an existing value, since code comparing these
 * ints could not tell the two apart.
 */
package com.obvivex.control.tv;

public final class ColorIds {
	public static final int transparent = 2131165184;
	public static final int bg_white = 2131165185;
	public static final int white_alpha = 2131165186;
	public static final int white_alpha_jiao = 2131165187;
	public static final int bg_line = 2131165188;
	public static final int bg_blue = 2131165189;
	public static final int black_alpha_dd = 2131165190;
	public static final int execute_window_alpha = 2131165191;
	public static final int font_blue = 2131165192;
	public static final int font_white_gray = 2131165193;
	public static final int font_white = 2131165194;
	public static final int font_gray = 2131165195;
	public static final int color_white = 2131165196;
	public static final int color_light_gray = 2131165197;
	public static final int color_gray = 2131165198;
	public static final int color_gray_black = 2131165199;
	public static final int color_light_blue = 2131165200;
	public static final int color_gray_white = 2131165201;
	public static final int color_orange = 2131165202;
	public static final int color_black = 2131165203;
	public static final int color_lights_blue = 2131165204;
	public static final int color_lights_blue_gray = 2131165205;
	public static final int bg_green = 2131165206;
	public static final int splash_foucs_white = 2131165207;
	public static final int splash_foucs_white_alpha = 2131165208;
}
