package com.obvivex.control.phone.util;

/**
 * <b>UpdateTypes.java</b>
 */
public class UpdateTypes {
	/**
	 * 检测更新
	 */
	public static final int UPDATE_TYPE_MANUAL = 1;
	/**
	 * 启动更新
	 */
	public static final int UPDATE_TYPE_AUTO = 2;
}
