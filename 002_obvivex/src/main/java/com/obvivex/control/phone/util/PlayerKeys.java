/*
 * Holds string constants for two player start modes and for the keys of a video id, a video class
 * id and a ZH name entry. Each instance keeps only the GlobalConstants passed to its constructor.
 */
package com.obvivex.control.phone.util;

/**
 * <b>PlayerKeys.java</b>
 * 
 * <p>
 * 播放器常量
 * </p>
 */
public class PlayerKeys {
	/**
	 * 正在直播中
	 */
	public static final String START_KANKEVIDEOPLAYER_ONLIVE = "player_onlive";
	/**
	 * 点播
	 */
	public static final String START_KANKEVIDEOPLAYER_VIDEO = "player_video";
	/**
	 * video对象的标识
	 */
	public static final String KANKEHEAPK_DETIALACTIVITY_VIDEO_ID = "obvivex_video_id";
	/**
	 * video类型的标识
	 */
	public static final String KANKEHEAPK_DETIALACTIVITY_VIDEO_CLASSID = "obvivex_video_classid";
	/**
	 * 类型的标识
	 */
	public static final String KANKEHEAPK_PLAYACTIVITY_ZH_NAME = "obvivex_onlive_zh_name";

	final GlobalConstants owner;

	/**
	 * Constructor
	 * 
	 * @param owner
	 *            GlobalConstants
	 */
	public PlayerKeys(GlobalConstants owner) {
		this.owner = owner;
	}

}
