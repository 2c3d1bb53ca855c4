/*
 * Builds JSON strings for device info, remote control keys and missing app lists, and fills
 * objects from JSON by field name. Each builder catches JSONException around its puts and still
 * returns whatever was built. The fromJson methods create an instance through the no-arg
 * constructor and set each declared field to the string stored under that field's name.
 */
package com.obvivex.control.tv.json;

import com.obvivex.control.tv.model.AppInfo2;
import com.obvivex.control.tv.model.DeviceInfo;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelper {
	public static String createDeviceInfo(DeviceInfo deviceInfo) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("deviceName", deviceInfo.deviceName);
			jsonObject.put("macAddress", deviceInfo.macAddress);
			jsonObject.put("ipAddress", deviceInfo.ipAddress);
			// Key and value are both the literal text, so the entry marks the message type rather
			// than carrying data.
			jsonObject.put("isRemoteSend", "isRemoteSend");
			jsonObject.put("manufacturer", deviceInfo.manufacturer);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject.toString();
	}

	public static String createRemoteControl(String keys, String values,
			String mac) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put(keys, values);
			// A null or empty mac omits device_mac, e.g. giving just {"key":"value"}.
			if (mac != null && !"".equals(mac)) {
				jsonObject.put("device_mac", mac);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject.toString();
	}
	
	public static String createUpdateRemoteAppJson(List<AppInfo2> devices) {
	    JSONArray jsonArray = new JSONArray();
	    JSONObject json = new JSONObject();
	    try {
	    	// A marker entry whose key and value are the same text, like isRemoteSend in
	    	// createDeviceInfo.
	    	json.put("remote_not_found_app", "remote_not_found_app");
        } catch (JSONException e1) {
        	e1.printStackTrace();
        }
	    for (int i = 0; i < devices.size(); i++) {
	        AppInfo2 device = devices.get(i);
	        JSONObject jsonObject = new JSONObject();
	        try {
	        	// putOpt skips a null packName, so such an entry adds an empty {} to the array.
	        	jsonObject.putOpt("packName", device.packName);
            } catch (JSONException e) {
	            e.printStackTrace();
            }
	        jsonArray.put(jsonObject);
	    }
	    
	    try {
	    	json.put("packNameList", jsonArray);
        } catch (JSONException e) {
        	e.printStackTrace();
        }
	    return json.toString();
	}

	public static Object fromJson(Class<?> clazzObj, String jsonStr)
			throws IllegalAccessException, InstantiationException,
			JSONException {
		// Needs an accessible no-arg constructor, otherwise the exception propagates; an invalid
		// jsonStr throws JSONException before any field is set.
		Object obj = clazzObj.newInstance();
		JSONObject jsonObject = new JSONObject(jsonStr);
		Field[] fields = clazzObj.getDeclaredFields();
		for (int i = 0; i < fields.length; i++) {
			fields[i].setAccessible(true);
			try {
				// getString returns text, so only String fields accept it; a missing key or a
				// non-String field throws, the error is printed, and that field keeps its default.
				// Inherited fields are not covered by getDeclaredFields.
				fields[i].set(obj,
						jsonObject.getString(fields[i].getName()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return obj;
	}

	public static Object fromJson(Class<?> clazzObj, JSONObject jsonObject)
			throws IllegalAccessException, InstantiationException {
		Object obj = clazzObj.newInstance();
		Field[] fields = clazzObj.getDeclaredFields();
		for (int i = 0; i < fields.length; i++) {
			fields[i].setAccessible(true);
			try {
				// Same mapping as the String overload, but each failed field is skipped silently.
				fields[i].set(obj,
						jsonObject.getString(fields[i].getName()));
			} catch (Exception e) {			
			}
		}
		return obj;
	}
}
