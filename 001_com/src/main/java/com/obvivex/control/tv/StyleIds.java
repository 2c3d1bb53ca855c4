/*
 * Three int constants, 2131099648 to 2131099650, one apart in declaration order.
 */
package com.obvivex.control.tv;

public final class StyleIds {
	public static final int AppBaseTheme = 2131099648;
	public static final int AppTheme = 2131099649;
	public static final int Theme_Transparent = 2131099650;
}
