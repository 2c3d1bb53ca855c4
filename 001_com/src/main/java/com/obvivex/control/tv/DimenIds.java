/*
 * Holds 43 int constants named after sizes, fonts and margins; they are all distinct and together
 * cover every value from 2131230720 to 2131230762 with no gap. Declaration order does not follow
 * value order: the window_ to install_btn_h block starts higher than the font_ block below it. As
 * static final ints they are inlined into callers, which must be recompiled after any change.
 */
package com.obvivex.control.tv;

public final class DimenIds {
	/**
	 * window_width to install_btn_h take 2131230745 to 2131230761, one apart in declaration order.
	 */
	public static final int window_width = 2131230745;
	public static final int window_height = 2131230746;
	public static final int window_margin_y = 2131230747;
	public static final int window_margin_x = 2131230748;
	public static final int df_padding = 2131230749;
	public static final int df_padding_buttom = 2131230750;
	public static final int df_image_wh = 2131230751;
	public static final int df_image_mragin = 2131230752;
	public static final int df_linea_w = 2131230753;
	public static final int df_progress_w = 2131230754;
	public static final int install_w_rel_paddtop = 2131230755;
	public static final int install_w_rel_paddbuttom = 2131230756;
	public static final int install_w_linear_margin = 2131230757;
	public static final int install_w_image_wh = 2131230758;
	public static final int install_view_margin = 2131230759;
	public static final int install_btn_w = 2131230760;
	public static final int install_btn_h = 2131230761;
	/**
	 * The font_ entries run upward from 2131230720 in declaration order, except font_44px.
	 */
	public static final int font_55px = 2131230720;
	public static final int font_80px = 2131230721;
	public static final int font_50px = 2131230722;
	public static final int font_46px = 2131230723;
	/**
	 * font_44px takes 2131230762, one past install_btn_h and the highest value in the class,
	 * instead of following font_46px.
	 */
	public static final int font_44px = 2131230762;
	public static final int font_42px = 2131230724;
	public static final int font_40px = 2131230725;
	public static final int font_36px = 2131230726;
	public static final int font_34px = 2131230727;
	public static final int font_32px = 2131230728;
	public static final int font_30px = 2131230729;
	public static final int font_28px = 2131230730;
	public static final int font_24px = 2131230731;
	public static final int font_21px = 2131230732;
	public static final int font_18px = 2131230733;
	public static final int font_15px = 2131230734;
	public static final int font_12px = 2131230735;
	/**
	 * rel_width continues the sequence after font_12px at 2131230736, and it ends with
	 * device_linear_height at 2131230744.
	 */
	public static final int rel_width = 2131230736;
	public static final int rel_paddingLeft = 2131230737;
	public static final int rel_paddingRight = 2131230738;
	public static final int download_textview_marginTop = 2131230739;
	public static final int download_imageview_wh = 2131230740;
	public static final int download_marginbt = 2131230741;
	public static final int wifi_ip_linear_width = 2131230742;
	public static final int image_sata = 2131230743;
	public static final int device_linear_height = 2131230744;
}
