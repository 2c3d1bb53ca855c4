/*
 * Pairs each app category code with the Chinese title shown for it. Every code is an upper-case
 * string, for example TOOLS with the title 工具. Two sort-field names, downloads and update_time,
 * get their own titles at the end.
 */
package com.obvivex.control.phone.util;

public class AppCategoryConstants {
	final GlobalConstants constants;

	public AppCategoryConstants(GlobalConstants constants) {
		super();
		this.constants = constants;
	}

	/**
	 * These are sort-field names, not categories; their titles are DOWNLOADS_TITLE and
	 * UPDATE_TIME_TITLE at the bottom, for the hottest-app and newest-app lists.
	 */
	public static final String DOWNLOADS = "downloads";
	public static final String UPDATE_TIME = "update_time";

	// 教育
	public static final String APP_TEACHER = "KIDS";
	public static final String APP_TEACHER_TITLE = "教育";
	// 点播
	public static final String APP_VIDEO = "VOD";
	public static final String APP_VIDEO_TITLE = "点播";
	// 直播
	public static final String APP_ONLIVE = "LIVE";
	public static final String APP_ONLIVE_TITLE = "直播";
	// 休闲游戏
	public static final String APP_GAME = "GAME";
	public static final String APP_GAME_TITLE = "游戏";
	// 旅行&生活
	public static final String APP_LIFE = "TRAVEL_AND_LOCAL";
	public static final String APP_LIFE_TITLE = "生活";
	// 媒体&音乐
	public static final String APP_MUSIC = "MUSIC";
	public static final String APP_MUSIC_TITLE = "音乐";
	// 健康健身
	public static final String APP_SPTORES = "LIFESTYLE";
	/**
	 * This health title goes with the code LIFESTYLE, which is held in APP_SPTORES just above.
	 */
	public static final String APP_SPTORES_TITLE = "健康";
	// 工具
	public static final String APP_TOOLS = "TOOLS";
	public static final String APP_TOOLS_TITLE = "工具";
	// 特色视频
	public static final String APP_SPECIALTY = "SPECIALTY";
	public static final String APP_SPECIALTY_TITLE = "特色视频";
	// 最新应用
	public static final String UPDATE_TIME_TITLE = "最新应用";
	// 最热应用
	public static final String DOWNLOADS_TITLE = "最热应用";
}
