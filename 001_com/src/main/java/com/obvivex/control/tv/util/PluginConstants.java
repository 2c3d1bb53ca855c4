/*
 * Fixed result texts and component names for installing and starting the plugin APK on a device.
 * Each text holds a whole output line, so matching against it depends on the exact wording,
 * brackets and spacing. An instance only carries a DownloadConfig.
 */
package com.obvivex.control.tv.util;

public class PluginConstants {
	public static final String INSTALL_FAILED_VERSION_DOWNGRADE = "Failure [INSTALL_FAILED_VERSION_DOWNGRADE]";//覆盖安装失败
	public static final String INSTALL_PARSE_FAILED_INCONSISTENT_CERTIFICATES = "Failure [INSTALL_PARSE_FAILED_INCONSISTENT_CERTIFICATES]";


	public static final String INSTALL_PLUGIN_APK_SUCCESS = "Success";
	public static final String INSTALL_PLUGIN_APK_FAILURE = "Failure [INSTALL_FAILED_INVALID_URI]";
	public static final String INSTALL_PLUGIN_APK_FAILURE_USER = "Failure [INSTALL_FAILED_SHARED_USER_INCOMPATIBLE]";
	public static final String DEVICE_NOT_FOUND = "error: device not found";
	public static final String DEVICE_OFFINE = "error: device offline";

	public static final String  START_PLUGIN_APK_PACK_NAME = "com.obvivex.control.plugin";
	/**
	 * The class names begin with a slash, so joining the package name with one gives a component
	 * string such as com.obvivex.control.plugin/com.obvivex.control.plugin.KeyServer.
	 */
	public static final String START_PLUGIN_APK_CLASS_NAME = "/com.obvivex.control.plugin.PluginMainActivity";
	public static final String START_PLUGIN_APK_SERVICE_CLASS_NAME = "/com.obvivex.control.plugin.KeyServer";

	/**
	 * Full line expected when the KeyServer service starts, with the component written in its
	 * short .KeyServer form.
	 */
	public static final String START_PLUGIN_APK_SUCCESS = "Starting service: Intent { cmp=com.obvivex.control.plugin/.KeyServer }";

	public static final String DEVICE_STARTSERVICE_NOT_USER = "Error: Unknown option: --user";

	final DownloadConfig config;

	public PluginConstants(DownloadConfig config) {
		this.config = config;
	}
}
