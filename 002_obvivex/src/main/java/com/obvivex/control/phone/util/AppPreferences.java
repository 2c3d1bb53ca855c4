package com.obvivex.control.phone.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvivex.control.phone.model.DeviceInfo;
import com.obvivex.control.phone.model.FeatureCategory;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用配置: 偏好设置、已连接的电视、后台任务线程池、频道专题缓存
 */
public class AppPreferences {
	private static final String PREFS_NAME = "obvivex_control_phone";
	private static final String CONNECT_DEVICE = "CONNECT_DEVICE";

	public static final ExecutorService FULL_TASK_EXECUTOR = Executors.newCachedThreadPool();

	/** 频道专题 (film/tv/arts/anime/documentary), 加载前为空 */
	public static HashMap<String, FeatureCategory> channelFeatureHashMap = new HashMap<String, FeatureCategory>();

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

	/**
	 * 上次连接的电视, 没有时为 null
	 */
	public static DeviceInfo getConnectDeviceShared(Context context) {
		String saved = getSharedPreferences(context, CONNECT_DEVICE);
		if (saved.length() == 0) {
			return null;
		}
		try {
			JSONObject json = new JSONObject(saved);
			DeviceInfo info = new DeviceInfo();
			info.deviceName = json.optString("deviceName", null);
			info.macAddress = json.optString("macAddress", null);
			info.ipAddress = json.optString("ipAddress", null);
			info.manufacturer = json.optString("manufacturer", null);
			info.isRemoteSend = json.optString("isRemoteSend", null);
			return info;
		} catch (JSONException e) {
			return null;
		}
	}

	public static void saveConnectDeviceShared(Context context, DeviceInfo info) {
		JSONObject json = new JSONObject();
		try {
			json.put("deviceName", info.deviceName).put("macAddress", info.macAddress).put("ipAddress", info.ipAddress)
					.put("manufacturer", info.manufacturer).put("isRemoteSend", info.isRemoteSend);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		setSharedPreferences(context, CONNECT_DEVICE, json.toString());
	}
}
