/*
 * Fixed download address and file name for the phone and plugin APKs.
 */
package com.obvivex.control.tv.util;

public class DownloadConfig {
	public static final String DOWLOND_WUZHIPHONE_URL = "http://downloads.example/Remoter.apk";
	public static final String OBVIVEX_PLUGIN_NAME = "ObvivexPlugin.apk";
}
