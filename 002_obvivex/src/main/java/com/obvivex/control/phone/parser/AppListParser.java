/*
 * Parses a response whose "data" member is a JSON array into a list of AppInfo. parseData builds a
 * fresh parser, so each call returns a new list. Each array element is read with getString and
 * handed to JsonBeanMapper.
 */
package com.obvivex.control.phone.parser;

import com.obvivex.control.phone.model.AppInfo;
import com.obvivex.control.phone.util.JsonBeanMapper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppListParser {
	private ArrayList<AppInfo> appList;
    
    public static ArrayList<AppInfo> parseData(String result) throws IllegalAccessException,InstantiationException, JSONException {
            AppListParser parser = new AppListParser();
            parser.parse(result);
            return parser.appList;
    } 

	public AppListParser(){
		appList = new ArrayList<AppInfo>();
	}
    public void parse(String data) throws IllegalAccessException, InstantiationException, JSONException{
    	JSONObject jsonobj = new JSONObject(data);
    	// A missing "data" member throws JSONException; an empty array yields an empty list, not
    	// null.
    	JSONArray jsonarr = jsonobj.getJSONArray("data");
    	for(int i = 0;i<jsonarr.length();i++){
	   		   String str = jsonarr.getString(i);   
	   		   AppInfo appinfo = (AppInfo) JsonBeanMapper.fromJson(AppInfo.class, str);
	   		   appList.add(appinfo);
	   	   }
    }
}
