/*
 * Version string of the plugin, static; an instance only carries a DownloadConfig.
 */
package com.obvivex.control.tv.util;

public class PluginVersionInfo {
	public static final String PLUGIN_VERSION = "1.1.0";

	final DownloadConfig config;

	public PluginVersionInfo(DownloadConfig config) {
		this.config = config;
	}
}
