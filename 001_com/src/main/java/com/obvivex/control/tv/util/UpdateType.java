/*
 * Integer codes telling manual (1) from automatic (2) updates.
 */
package com.obvivex.control.tv.util;

public class UpdateType {
	/** 手动更新 */
	public static final int UPDATE_TYPE_MANUAL = 1;
	/** 自动更新 */
	public static final int UPDATE_TYPE_AUTO = 2;
}
