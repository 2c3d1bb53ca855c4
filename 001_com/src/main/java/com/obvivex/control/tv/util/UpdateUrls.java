package com.obvivex.control.tv.util;

/**
 * 更新服务地址; 服务器地址取系统属性 obvivex.server, 默认本机
 */
public class UpdateUrls {
	public static String SERVER = System.getProperty("obvivex.server", "http://127.0.0.1:8090");

	public static String getCheckUpdateURL(int versionCode) {
		return SERVER + "/update/tv?versionCode=" + versionCode;
	}
}
