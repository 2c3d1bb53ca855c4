/*
 * Produces a ShowListResult whose showList holds one ShowItem per element of a JSON array.
 * parseData creates a parser and runs pasePageInfo, which chooses between a wrapped object and a
 * bare array and then calls parse. parse appends into the currentChannelEpgInfo that pasePageInfo
 * has just set, so parse cannot be called first on its own.
 */
package com.obvivex.control.phone.parser;

import com.obvivex.control.phone.model.ShowItem;
import com.obvivex.control.phone.model.ShowListResult;
import com.obvivex.control.phone.util.JsonBeanMapper;
import com.obvivex.control.phone.util.Log2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析当前频道的节目列表
 * 
 * 
 */
public class CurrentChannelEpgParser {

	private static final String logTag = "=JsonParseCurrentChannelEpg=";
	
	private ShowListResult currentChannelEpgInfo;
	
	public ShowListResult getCurrentChannelEpgInfo() {
		return currentChannelEpgInfo;
	}
	
	public static ShowListResult parseData(String result) throws IllegalAccessException, InstantiationException, JSONException{
		CurrentChannelEpgParser parser = new CurrentChannelEpgParser();
		parser.pasePageInfo(result);
		return parser.getCurrentChannelEpgInfo();
	}
	
	
	public void parse(String showItems) throws IllegalAccessException, InstantiationException, JSONException {
		
		JSONArray jsonArr = new JSONArray(showItems);
		int length=jsonArr.length();       
		// An element that is not a JSON object makes getJSONObject throw, and the items after it
		// are never read.
		for(int i=0; i<length; i++)
		{      
			JSONObject jsonObj = jsonArr.getJSONObject(i);
			ShowItem show = (ShowItem) JsonBeanMapper.fromJson(ShowItem.class, jsonObj);
			currentChannelEpgInfo.showList.add(show);
		}
	}
	
	/**
	 * Accepts {"obvivex":{...,"list":"[...]"}} or a bare array string. An object without "obvivex"
	 * keeps the outer object and is mapped directly.
	 */
	public void pasePageInfo(String result) throws IllegalAccessException, InstantiationException, JSONException {
	
		JSONObject jsonobj = null;
		
		try {
			jsonobj = new JSONObject(result);
			jsonobj = jsonobj.getJSONObject("obvivex");
		} catch (Exception e) {
			// 不是JSON对象时jsonobj保持为null，下面按数组解析
		}
		
		if(null == jsonobj)
		{
			Log2.infoWithTag(logTag, "object is null");
			currentChannelEpgInfo = new ShowListResult();
			parse(result);
		}
		else
		{
			// Mapping copies each named field from the object; list must then hold the show array
			// as text for parse.
			currentChannelEpgInfo = (ShowListResult) JsonBeanMapper.fromJson(ShowListResult.class, jsonobj);
			parse(currentChannelEpgInfo.list);
		}
	}
}
