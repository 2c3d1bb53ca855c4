/*
 * Download address, display name and package name for a video APK, kept as static strings; an
 * instance only carries a DownloadConfig.
 */
package com.obvivex.control.tv.util;

public class ObvivexHdDownloadConstants {
	public static final String DOWLOAD_KANKEHD_URL = "http://downloads.example/Video_Public.apk";
	public static final String DOWNLOAD_KANKEHD_NAMESPACE = "示例视频";
	public static final String DOWNLOAD_KANKEHE_PACK_NAME = "com.obvivex.tv";

	final DownloadConfig config;

	public ObvivexHdDownloadConstants(DownloadConfig config) {
		this.config = config;
	}
}
