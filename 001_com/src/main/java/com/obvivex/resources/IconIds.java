/*
 * Its single constant equals DrawableIds.ic_launcher, which is 0x7f020008 written in decimal.
 */
package com.obvivex.resources;

public final class IconIds {
	public static final int ic_launcher = 2130837512;
}
