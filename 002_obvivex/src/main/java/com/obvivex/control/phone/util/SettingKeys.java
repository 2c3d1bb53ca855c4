package com.obvivex.control.phone.util;

/**
 * <b>SettingKeys.java</b>
 * <p/>
 * 应用程序偏好设置键值
 */
public class SettingKeys {
	/**
	 * 横向悬浮框 显示/不显示
	 */
	public static final String SET_FLOAT_REMOTECONTROL_KEY = "SET_FLOAT_REMOTECONTROL_KEY";
	/**
	 * 保持亮屏
	 */
	public static final String SET_KEEP_LIGHT_KEY = "SET_KEEP_LIGHT_KEY";
	/**
	 * 更多设置 加速
	 */
	public static final String SET_SPEEDUP = "SET_SPEEDUP";
	/**
	 * 更多设置 清理
	 */
	public static final String SET_CLEAN = "SET_CLEAN";
	/**
	 * 更多 反馈
	 */
	public static final String SET_FEEKBACK = "SET_FEEKBACK";
	/**
	 * 更多 关机
	 */
	public static final String SET_SHUT_DOWN = "SET_SHUT_DOWN";
	/**
	 * 更多 找设备
	 */
	public static final String SET_FIND_DEVICE = "SET_FIND_DEVICE";
	/**
	 * 更多 评分
	 */
	public static final String SET_GRADE = "SET_GRADE";
	/**
	 * 更多 分享
	 */
	public static final String SET_SHARE = "SET_SHARE";
	/**
	 * 是否删除睿屏伴侣
	 */
	public static final String SET_SHATE_ON_OFF_KEY = "SET_SHATE_ON_OFF_KEY";

	/**
	 * Held so the instance can reach its GlobalConstants. The key strings are static and can be
	 * used without an instance.
	 */
	final GlobalConstants owner;

	/**
	 * Constructor
	 * 
	 * @param owner
	 *            GlobalConstants
	 */
	public SettingKeys(GlobalConstants owner) {
		this.owner = owner;
	}
}
