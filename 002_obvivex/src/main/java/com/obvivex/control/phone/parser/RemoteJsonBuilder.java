/*
 * Each builder fills a new org.json object or array and returns its toString. A JSONException
 * inside a builder is printed, and the partly filled object is still returned. Several builders
 * take the key itself from the caller, as createRemoteControl does and as the open and uninstall
 * builders do with appTitle. The two fromJson methods work the other way round, creating an
 * instance and copying a string into each declared field whose name matches a JSON key.
 */
package com.obvivex.control.phone.parser;

import com.obvivex.control.phone.model.AppInfo;
import com.obvivex.control.phone.model.InstalledApp;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 向电视遥控操作时构造JSON数据的类
 * 
 * 
 */
public class RemoteJsonBuilder {

	/**
	 * Example: apps with package names a and b give ["a","b"]; an empty list gives [].
	 */
	public static String createUpdateAppJson(List<AppInfo> list){
		JSONArray array = new JSONArray();
		for (int i=0;i<list.size();i++) {
			AppInfo info = list.get(i);
			array.put(info.package_name);
		}
		return array.toString();
	}
	/**
	 * Example: one app named a gives the marker pair plus "packNameList":[{"packName":"a"}].
	 */
	public static String createUpdateRemoteAppJson(List<InstalledApp> list){
		JSONArray array = new JSONArray();
		JSONObject rootJsonobj = new JSONObject();
		try {
			rootJsonobj.put("back_appinfo_start", "back_appinfo_start");
		} catch (JSONException e3) {
			e3.printStackTrace();
		}
		for (int i=0;i<list.size();i++) {
			InstalledApp info = list.get(i);
			JSONObject item = new JSONObject();
			try {
				// putOpt skips a null package name, so that entry becomes an empty object {}.
				item.putOpt("packName", info.getPackName());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			array.put(item);
		}
		try {
			rootJsonobj.put("packNameList", array);
		} catch (JSONException e2) {
			e2.printStackTrace();
		}
		return rootJsonobj.toString();
	}
	
	
	/**
	 * 根据下载的应用窗口信息创建上传JSON数据
	 * @param appTitle 需要上传的应用名称
	 * @param downloadUrl 应用的下载地址
	 * @param packName 应用的包名
	 * @return
	 */
	public static String createInstallAppJson(String appTitle,String downloadUrl,String packName){
		JSONObject app = new JSONObject();
		try {
			app.put("install_app", "install_app");
			app.put("app_title", appTitle);
			app.put("app_download_url", downloadUrl);
			app.put("download_pack_name", packName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return app.toString();
	}
	public static String createOpenRemoteAppJson(String appTitle,String downloadUrl,String packName){
		JSONObject app = new JSONObject();
		try {
			// The title becomes a key with the URL as its value, beside the package name under a
			// fixed key.
			app.put(appTitle, downloadUrl);
			app.putOpt("open_r_app_pNmae", packName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return app.toString();
	}
	public static String createUninstallRemoteAppJson(String appTitle,String downloadUrl,String packName){
		JSONObject app = new JSONObject();
		try {
			app.put(appTitle, downloadUrl);
			app.putOpt("uninstall_r_app_pNmae", packName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return app.toString();
	}
	/**
	 * 根据要播放的视频的分类id和视频id组成要向电视端发送的数据
	 * @param videoClassId 视频的分类id
	 * @param videoId 视频的id
	 * @return
	 */
	public static String createRemoteStartVideoPlay(String videoClassId, String videoId) {
		JSONObject start_video_Obj= new JSONObject();
		try {
			// The fixed value player_video here, or player_onlive in the live builder, tells the
			// two play requests apart under the same key.
			start_video_Obj.put("start_video_player", "player_video");
			start_video_Obj.put("obvivex_video_classid", videoClassId);
			start_video_Obj.put("obvivex_video_id", videoId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return start_video_Obj.toString();
	}
	
	/**
	 * 根据要播放的直播的zh_name组成要向电视端发送的数据
	 * @param videoZhName 直播的zh_name
	 * @return
	 */
	public static String createRemoteStartOnlivePlay(String videoZhName) {
		JSONObject start_video_Obj= new JSONObject();
		try {
			start_video_Obj.put("start_video_player", "player_onlive");
			start_video_Obj.put("obvivex_onlive_zh_name", videoZhName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return start_video_Obj.toString();
	}

	/**
	 * 建立远程操控的JSON数据
	 * 
	 * @param direction
	 *            键
	 * @param data
	 *            键对应的值
	 * @return JSON数据
	 */
	public static String createRemoteControl(String direction, String data) {
		JSONObject direction_JsonObj = new JSONObject();
		try {
			// With a null data value, put removes the key instead of adding it, so the result is
			// {}.
			direction_JsonObj.put(direction, data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return direction_JsonObj.toString();
	}
	
	/**
	 * 电视端遥控系统更新应用
	 * @param direction
	 * @param data
	 * @return JSON数据
	 */
	public static String createRemoteUpdateApp(String direction, String data, String packNameList){
		JSONObject pack_name_list_JsonObj = new JSONObject();
		try {
			// The package list is added only when it is non-null and non-empty, and it is stored
			// as a string, not a nested array.
			pack_name_list_JsonObj.put(direction, data);
			if(packNameList !=null && !"".equals(packNameList))
				pack_name_list_JsonObj.put("packNameList", packNameList);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return pack_name_list_JsonObj.toString();
	}
	
	/**
	 * 手机端连接电视端App时，向电视控端发送的数据
	 * 
	 * @param direction
	 *            键
	 * @param data
	 *            键对应的值
	 * @param phone_ipAddress
	 *            手机的ipAddress地址
	 * @return JSON数据
	 */
	public static String createRemoteDoConnectJson(String direction,
			String data, String phone_ipAddress) {
		JSONObject direction_JsonObj = new JSONObject();
		try {
			// Same single pair as createRemoteControl, plus the phone address under a fixed key.
			direction_JsonObj.put(direction, data);
			direction_JsonObj.put("phone_ipAddress",
					phone_ipAddress);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return direction_JsonObj.toString();
	}
	
	/**
	 * Every declared field, static ones included, is set with a String. A missing key, or a field
	 * whose type cannot take a String, only prints a stack trace and leaves that field at its
	 * default.
	 */
	public static <T> T fromJson(Class<T> clazz,String json) throws IllegalAccessException, InstantiationException, JSONException{
		// Needs an accessible no-argument constructor; otherwise the reflection exceptions pass to
		// the caller.
		T object = clazz.newInstance();
		
		JSONObject jsonobj = new JSONObject(json);
		
		// getDeclaredFields excludes inherited fields, so fields declared in a superclass stay
		// unset.
		Field[] fields = clazz.getDeclaredFields();
		for (int i=0; i<fields.length; i++)
		{
			Field field = fields[i];
			field.setAccessible(true);
			try
			{
				field.set(object, jsonobj.getString(fields[i].getName()));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	
		return object;
	}
	
	/**
	 * Same field copy as the String overload, but for an already parsed JSONObject, so malformed
	 * text cannot fail here.
	 */
	public static <T> T fromJson(Class<T> clazz,JSONObject jsonobj) throws IllegalAccessException, InstantiationException{
		T object = clazz.newInstance();
		
		Field[] fields = clazz.getDeclaredFields();
		for (int i=0; i<fields.length; i++)
		{
			Field field = fields[i];
			field.setAccessible(true);
			try
			{
				field.set(object, jsonobj.getString(fields[i].getName()));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	
		return object;
	}
	
}
