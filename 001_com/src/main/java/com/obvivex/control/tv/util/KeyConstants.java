/*
 * String codes for remote-control keys: power, volume, home, back, menu, navigation and digits. An
 * instance carries a DownloadConfig, but the static codes need none.
 */
package com.obvivex.control.tv.util;

public class KeyConstants {
	public static final  String KEY_POWER = "key_power";
	/**
	 * The constant names spell VOLUMN while the values spell volume; other code only ever sees the
	 * values.
	 */
	public static final String KEY_VOLUMN_UP = "key_volumeup";
	public static final String KEY_VOLUMN_DOWN = "key_volumedown";
	public static final String KEY_VOLUME_MUTE = "key_volumemute";
	public static final String KEY_HOME = "key_home";
	public static final String KEY_BACK = "key_back";
	public static final String KEY_MENU = "key_menu";

	public static final String KEY_UP = "key_up";
	public static final String KEY_DOWN = "key_down";
	/**
	 * KEY_CENTER maps to the value key_enter, not key_center.
	 */
	public static final String KEY_CENTER = "key_enter";
	public static final String KEY_LEFT = "key_left";
	public static final String KEY_RIGHT = "key_right";

	/**
	 * Digit keys are the bare characters 0 to 9, without the key_ prefix the other keys use.
	 */
	public static final String KEY_NUM_ONE = "1";
	public static final String KEY_NUM_TWO = "2";
	public static final String KEY_NUM_THREE = "3";
	public static final String KEY_NUM_FOUR = "4";
	public static final String  KEY_NUM_FIVE = "5";
	public static final String KEY_NUM_SIX = "6";
	public static final String KEY_NUM_SEVEN = "7";
	public static final String KEY_NUM_EIGHT = "8";
	public static final String KEY_NUM_NINE = "9";
	public static final String KEY_NUM_ZERO = "0";

	final DownloadConfig config;

	public KeyConstants(DownloadConfig config) {
		this.config = config;
	}
}
