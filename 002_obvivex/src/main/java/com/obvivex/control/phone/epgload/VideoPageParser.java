/*
 * Turns a JSON response string into a VideoPageResult. The static parseData creates a one-use
 * parser, runs parse, and returns the result it holds. parse maps the "obvivex" object onto
 * VideoPageResult with JsonBeanMapper, reads its list field as a JSON array, maps each element to
 * a VideoInfo and appends it to videoBaseInfo.
 */
package com.obvivex.control.phone.epgload;

import com.obvivex.control.phone.model.VideoPageResult;
import com.obvivex.control.phone.model.VideoInfo;
import com.obvivex.control.phone.util.JsonBeanMapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoPageParser {

	private VideoPageResult pageInfos;
	
	/**
	 * 解析页面结果集
	 */
	public static VideoPageResult parseData(String content) throws IllegalAccessException, InstantiationException, JSONException {
		VideoPageParser pageParser = new VideoPageParser();
		pageParser.parse(content);
		return pageParser.getVideoPageInfos();
	}
	
	public VideoPageResult getVideoPageInfos() {
		return pageInfos;
	}

	/**
	 * The page fields are read from the top-level "obvivex" object. If that key is missing,
	 * getJSONObject throws JSONException, and VideoSearchTask reports that as "error".
	 */
	public void parse(String content) throws IllegalAccessException, InstantiationException, JSONException {
		JSONObject root = new JSONObject(content);		
		root = root.getJSONObject("obvivex");
		pageInfos = JsonBeanMapper.fromJson(VideoPageResult.class, root);// page信息
		JSONObject videoEpg=null;
		VideoInfo videoInfo=null;
		// The list field is read again as a JSONArray, so each entry can be mapped on its own.
		JSONArray list =new JSONArray(pageInfos.list);
		for (int i = 0; i < list.length(); i++) {
			videoEpg = list.getJSONObject(i);
			videoInfo = JsonBeanMapper.fromJson(VideoInfo.class, videoEpg);
			
			// A title that is null or only whitespace falls back to name; for example, title " "
			// with name "News" gives "News".
			if(videoInfo.title==null || "".equals(videoInfo.title.trim())) {
				videoInfo.title=videoInfo.name;
			}
			
			// This relies on videoBaseInfo being non-null after fromJson builds the page object.
			pageInfos.videoBaseInfo.add(videoInfo);
		}
	}

}
