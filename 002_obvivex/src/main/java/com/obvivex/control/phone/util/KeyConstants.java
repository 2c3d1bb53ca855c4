/*
 * String codes for remote-control input: two message key names, one value for each TV button
 * (directions, enter, home, back, menu, power, volume), digit strings 0 to 9, two mode labels and
 * touch-coordinate keys.
 */
package com.obvivex.control.phone.util;

public class KeyConstants {
	final GlobalConstants constants;

	public KeyConstants(GlobalConstants constants) {
		super();
		this.constants = constants;
	}

	/**
	 * These two are key names; the key_ strings below name individual remote buttons.
	 */
	public static final String CONTROL_KEY = "remote_control";
	public static final String CONTROL_KEY_NUMBER = "remote_control_key_number";
	public static final String KEY_UP = "key_up";
	public static final String KEY_DOWN = "key_down";
	public static final String KEY_LEFT = "key_left";
	public static final String KEY_RIGHT = "key_right";
	/**
	 * KEY_CENTER holds key_enter, so the centre button and enter share one string.
	 */
	public static final String KEY_CENTER = "key_enter";

	public static final String KEY_HOME = "key_home";
	public static final String KEY_BACK = "key_back";
	public static final String KEY_MENU = "key_menu";
	public static final String KEY_POWER = "key_power";

	/**
	 * The constants are spelled VOLUMN but their values spell volume, e.g. key_volumeup.
	 */
	public static final String KEY_VOLUMN_UP = "key_volumeup";
	public static final String KEY_VOLUMN_DOWN = "key_volumedown";

	/**
	 * 拓展区域
	 */
	public static final String KEY_NUM_ZERO = "0";
	public static final String KEY_NUM_ONE = "1";
	public static final String KEY_NUM_TWO = "2";
	public static final String KEY_NUM_THREE = "3";
	public static final String KEY_NUM_FOUR = "4";
	public static final String KEY_NUM_FIVE = "5";
	public static final String KEY_NUM_SIX = "6";
	public static final String KEY_NUM_SEVEN = "7";
	public static final String KEY_NUM_EIGHT = "8";
	public static final String KEY_NUM_NINE = "9";

	/**
	 * 切换模式
	 */
	public static final String KEY_MODE_WIDNWO = "按键模式";
	/**
	 * Display labels for the two control modes, button mode and gesture mode.
	 */
	public static final String KEY_MODE_GESTURE_WIDNWO = "手势模式";

	/**
	 * 触控坐标
	 */
	public static final String FLOAT_TOUCH_X = "FLOAT_TOUCH_X";
	/**
	 * Key names for the X and Y coordinates of a floating touch point.
	 */
	public static final String FLOAT_TOUCH_Y = "FLOAT_TOUCH_Y";

}
