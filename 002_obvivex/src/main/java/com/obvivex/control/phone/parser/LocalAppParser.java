package com.obvivex.control.phone.parser;

import com.obvivex.control.phone.model.InstalledApp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalAppParser {

	private List<InstalledApp> appInfos;
	private InstalledApp currentAppInfo;
	
	public LocalAppParser() {
		appInfos = new ArrayList<InstalledApp>();
	}
	
	public static List<InstalledApp> parseLocalAPKDataPlay(String listString) throws IllegalAccessException, InstantiationException, JSONException{
		LocalAppParser parser = new LocalAppParser();
		parser.parseLocalAPKList(listString);
		return parser.getAppInfos();
	}
	
	public InstalledApp getAppInfo() {
		return currentAppInfo;
	}

	public List<InstalledApp> getAppInfos() {
		return appInfos;
	}

	public void parseList(JSONArray jsonArray) throws IllegalAccessException, InstantiationException, JSONException {
		int count = jsonArray.length();
		for(int i = 0;i<count;i++){
			JSONObject jb = jsonArray.getJSONObject(i);
			InstalledApp appInfo = RemoteJsonBuilder.fromJson(InstalledApp.class, jb);
			appInfos.add(appInfo);
		}
	}

	public void parseLocalAPKList(String listData) throws IllegalAccessException, InstantiationException, JSONException {
		JSONArray jsonArray  = new JSONArray(listData);
		for(int i=0;i<jsonArray.length();i++){
			InstalledApp appInfo= RemoteJsonBuilder.fromJson(InstalledApp.class, jsonArray.getJSONObject(i));
			appInfos.add(appInfo);
		}
	}
}
