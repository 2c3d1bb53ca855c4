package com.obvivex.control.tv.util;

public class LaunchConstants {
	//KANKEHDAPK
	public static final String KANKEHDAPK_PACK_NAME = "com.obvivex.tv.activity";
	/**
	 * Resolves to "com.obvivex.tv.activity.VideoDetailsActivity". The name is built by appending the
	 * activity class to the package name.
	 */
	public static final String KANKEHDAPK_PACK_DETIALACTIVITY_NAME = KANKEHDAPK_PACK_NAME+".VideoDetailsActivity";

	public static final String START_KANKEVIDEOPLAYER_ONLIVE = "player_onlive";// 直播
	public static final String START_KANKEVIDEOPLAYER_VIDEO = "player_video";//点播
	public static final String KANKEHDAPK_DETIALACTIVITY_VIDEO_CLASSID = "obvivex_video_classid";//	classid
	public static final String KANKEHDAPK_DETIALACTIVITY_VIDEO_ID = "obvivex_video_id";//	video id
	public static final String KANKEHEAPK_PLAYACTIVITY_ZH_NAME = "obvivex_onlive_zh_name";//直播中文名
	
	final DownloadConfig service;

	/**
	 * The instance only keeps the given DownloadConfig. Every other member is a static constant.
	 */
	public LaunchConstants(DownloadConfig service) {
		this.service = service;
	}

}
