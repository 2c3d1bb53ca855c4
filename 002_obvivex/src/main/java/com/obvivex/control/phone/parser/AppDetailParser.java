/*
 * Turns a response string whose "data" member holds app detail JSON into an AppDetail. parseData
 * makes a throwaway parser and runs pasePageInfo, which maps "data" through JsonBeanMapper and
 * then calls paseImageUrl. paseImageUrl reads the screenshots field as a JSON array of URL strings
 * and appends one AppDetailImage per URL.
 */
package com.obvivex.control.phone.parser;

import com.obvivex.control.phone.model.AppDetail;
import com.obvivex.control.phone.model.AppDetailImage;
import com.obvivex.control.phone.util.JsonBeanMapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppDetailParser {

	public AppDetail appDetialInfo;
	
	public AppDetail getAppDetialInfo() {
		return appDetialInfo;
	}
	public static AppDetail parseData(String result) throws IllegalAccessException, InstantiationException, JSONException{
		AppDetailParser parser = new AppDetailParser();
		parser.pasePageInfo(result);
		return parser.getAppDetialInfo();
	}

	
	public void paseImageUrl(AppDetail detail) throws JSONException{
		// screenshots must hold JSON array text; for example ["a.png","b.png"] adds two images in
		// that order.
		JSONArray imgArray = new JSONArray(detail.screenshots);
		for (int i=0, size=imgArray.length(); i<size; i++)
		{
			String url = imgArray.getString(i);
			AppDetailImage image = new AppDetailImage();
			image.setImage_url(url);
			detail.appDetialInfoImages.add(image);
		}
	}
	
	public void pasePageInfo(String result) throws IllegalAccessException, InstantiationException, JSONException {
		
		JSONObject jsonobj = new JSONObject(result);
	
		String appDetialJson = jsonobj.getString("data");
		
		appDetialInfo = (AppDetail) JsonBeanMapper.fromJson(AppDetail.class, appDetialJson);
		paseImageUrl(appDetialInfo);
	}
}
