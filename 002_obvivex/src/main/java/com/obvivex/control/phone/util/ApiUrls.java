package com.obvivex.control.phone.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 内容服务器的接口地址; 服务器地址取系统属性 obvivex.server, 默认本机
 */
public class ApiUrls {
	public static String SERVER = System.getProperty("obvivex.server", "http://127.0.0.1:8090");

	private static String url(String path, String... params) {
		StringBuilder url = new StringBuilder(SERVER).append(path);
		for (int i = 0; i < params.length; i += 2) {
			url.append(i == 0 ? '?' : '&').append(params[i]).append('=').append(encode(params[i + 1]));
		}
		return url.toString();
	}

	private static String encode(String value) {
		try {
			return URLEncoder.encode(value == null ? "" : value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}

	public static String getCheckUpdateURL(int versionCode) {
		return url("/update/phone", "versionCode", String.valueOf(versionCode));
	}

	public static String getAppTypeURL() {
		return url("/apps/types");
	}

	public static String getAppKindURL() {
		return url("/apps/kinds");
	}

	public static String getAppHidURL() {
		return url("/apps/hidden");
	}

	public static String getAppDetailURL(String appId) {
		return url("/apps/detail", "id", appId);
	}

	public static String getAppListURL(String page, String pageSize, String kind, String type, String sort, String orderBy) {
		return url("/apps", "page", page, "pageSize", pageSize, "kind", kind, "type", type, "sort", sort, "orderBy", orderBy);
	}

	public static String getAppSearchURL(String keyword, String page, String pageSize) {
		return url("/apps/search", "keyword", keyword, "page", page, "pageSize", pageSize);
	}

	/** 已安装应用的更新信息 (POST) */
	public static String getAppUpdateURL() {
		return url("/apps/update");
	}

	public static String getChannelClassifyEpgURL(String classifyId) {
		return url("/channels", "classify", classifyId);
	}

	public static String getSreachChannelEpgInfo(String page, String pageSize, String keyword) {
		return url("/epg/search", "page", page, "pageSize", pageSize, "keyword", keyword);
	}

	public static String getCurrentChannelEpgURL(String channelId, String date) {
		return url("/epg", "channel", channelId, "date", date);
	}

	public static String getChanelFeture(String channel) {
		return url("/features", "channel", channel);
	}

	public static String getChannelFeatureVideoData(String channel, String feature, String page, String pageSize, String type) {
		return url("/features/videos", "channel", channel, "feature", feature, "page", page, "pageSize", pageSize, "type", type);
	}

	public static String getSearchVideoURL(int page, int pageSize, String column, String keyword) {
		return url("/videos/search", "page", String.valueOf(page), "pageSize", String.valueOf(pageSize), "column", column, "keyword", keyword);
	}
}
