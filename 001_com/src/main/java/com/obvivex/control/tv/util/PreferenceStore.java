package com.obvivex.control.tv.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用配置存储: 未保存的字符串读作 "", 未保存的开关读作 false
 */
public class PreferenceStore {
	private static final String PREFS_NAME = "obvivex_control_tv";

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static String getSharedPreferences(Context context, String key) {
		return getPreferences(context).getString(key, "");
	}

	public static void setSharedPreferences(Context context, String key, String value) {
		getPreferences(context).edit().putString(key, value).commit();
	}

	public static boolean getBSharedPreferences(Context context, String key) {
		return getPreferences(context).getBoolean(key, false);
	}

	public static void setBSharedPreferences(Context context, String key, boolean value) {
		getPreferences(context).edit().putBoolean(key, value).commit();
	}
}
