/*
 * Shared app-wide values: the TV-side and HD package names, plugin APK file name, default device
 * name, push-success message and a handler timing value of 100. The other constant classes here
 * take it in their constructors.
 */
package com.obvivex.control.phone.util;

public class GlobalConstants {
	public static final String CONNECT_DEVICE = "CONNECT_DEVICE";
	public static final String DEVICE_DEFAULT_NAME = "智能电视";
	public static final String OBVIVEX_HD_PACK_NAME = "com.obvivex.tv";
	public static final String OBVIVEX_PLUGIN_NAME = "ObviVex_Control_TV.apk";
	public static final String REMOTE_PLAYER_SUCCESS = "已成功推送到电视端播放";
	public static final long HANDLER_THREE_TIME = 100l;
	public static final String TV_PACKNAME = "com.obvivex.control.tv";
}
