/*
 * Holds extra-key names for device data; an instance carries a DownloadConfig, while the keys are
 * static.
 */
package com.obvivex.control.tv.util;

public class DeviceExtras {
	public static final String DEVICE_NAME = "DEVICE_NAME";
	public static final String IS_OBVIVEX_PLUGIN_APK= "IS_OBVIVEX_PLUGIN_APK";

	final DownloadConfig config;

	public DeviceExtras(DownloadConfig config) {
		this.config = config;
	}
}
