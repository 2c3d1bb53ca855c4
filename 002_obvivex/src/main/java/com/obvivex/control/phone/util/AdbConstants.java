/*
 * Fixed strings equal to the text that shell commands print when the TV-side package is listed, an
 * install succeeds, the TV socket service or main activity starts, the start command rejects the
 * --user option, or the device is offline.
 */
package com.obvivex.control.phone.util;

public class AdbConstants {
	final GlobalConstants constants;

	public AdbConstants(GlobalConstants constants) {
		super();
		this.constants = constants;
	}

	public static final String FIND_PACK_TVCONTROL_SUCCESS = "package:com.obvivex.control.tv";// 安装包判断成功字符串
	public static final String INSTALL_PLUGIN_APK_SUCCESS = "Success";// 安装成功字符串
	/**
	 * The expected output when the TVSocketService and the MainActivity of com.obvivex.control.tv
	 * are started.
	 */
	public static final String START_TV_SERVER = "Starting service: Intent { cmp=com.obvivex.control.tv/.server.TVSocketService }";
	public static final String START_TV_ACTIVITY = "Starting: Intent { cmp=com.obvivex.control.tv/.MainActivity }";
	public static final String DEVICE_STARTSERVICE_NOT_USER = "Error: Unknown option: --user";
	public static final String DEVICE_OFFLINE = "error: device offline";// 设备离线
}
