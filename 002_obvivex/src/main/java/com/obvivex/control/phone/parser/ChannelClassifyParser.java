/*
 * Builds a three-level channel tree from response JSON: a ChannelListResult holds ChannelGroup
 * entries, each ChannelGroup holds Channel entries, and each Channel collects M3u8Entry and
 * EpgProgram items. pasePageInfo picks the input shape and calls parse. parse calls parseEpg per
 * group, and parseEpg calls the three leaf parsers per channel. The fields parentChannel and
 * childChannel carry the item currently being filled from one call to the next, so these methods
 * depend on running in this nested order.
 */
package com.obvivex.control.phone.parser;

import com.obvivex.control.phone.util.Log2;
import com.obvivex.control.phone.model.Channel;
import com.obvivex.control.phone.model.ChannelGroup;
import com.obvivex.control.phone.model.ChannelListResult;
import com.obvivex.control.phone.model.EpgProgram;
import com.obvivex.control.phone.model.M3u8Entry;
import com.obvivex.control.phone.util.JsonBeanMapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelClassifyParser {
	
	private ChannelListResult channelClassifyEpgInfo;
	private ChannelGroup parentChannel;
	private Channel childChannel;
	private EpgProgram epgItem;
	
	public ChannelListResult getChannelClassifyEpgInfo() {
		return channelClassifyEpgInfo;
	}
	public static ChannelListResult parseData(String result) throws IllegalAccessException, InstantiationException, JSONException{
		ChannelClassifyParser parser = new ChannelClassifyParser();
		parser.pasePageInfo(result);
		return parser.getChannelClassifyEpgInfo();
	}
	
	/**
	 * Each element must be a JSON object; getJSONObject throws on anything else and abandons the
	 * rest of the parse.
	 */
	public void parse(String channelClassifyEpgInfolist) throws IllegalAccessException, InstantiationException, JSONException {
		
		JSONArray jsonArr = new JSONArray(channelClassifyEpgInfolist);
		int length=jsonArr.length(); 
		for(int i=0; i<length; i++)
		{      
			JSONObject jsonObj = jsonArr.getJSONObject(i);
			parentChannel = (ChannelGroup) JsonBeanMapper.fromJson(ChannelGroup.class, jsonObj);
			// The group is added before its channels are parsed, so parseEpg fills the same object
			// that is already in the result list.
			channelClassifyEpgInfo.parentChannelList.add(parentChannel);
			parseEpg(parentChannel.channels);
			Log2.debug(parentChannel.toString());
		}
	}

	
	public void parseEpg(String channelEpgListJosn) throws IllegalAccessException, InstantiationException, JSONException{
		JSONArray jsonArray = new JSONArray(channelEpgListJosn);
		int length=jsonArray.length();       
		for(int i=0; i<length; i++)
		{
			JSONObject jsonObj = jsonArray.getJSONObject(i);
			childChannel = (Channel) JsonBeanMapper.fromJson(Channel.class, jsonObj);
			parentChannel.childChannelList.add(childChannel);
			// m3u8Json entries go into m3u8List before the plain m3u8 URIs, so the JSON-form
			// entries come first in that list.
			parseM3u8Json(childChannel.m3u8Json);
			parseString(childChannel.m3u8);
			parseStringEpg(childChannel.epgs);
			Log2.debug(childChannel.toString());
		}
	}
	
	/**
	 * Each string in the array becomes an M3u8Entry with only its URI set; an empty array adds
	 * nothing.
	 */
	public void parseString(String string) throws JSONException{
		JSONArray jsonArray = new JSONArray(string);
		int length=jsonArray.length();       
		for(int i=0; i<length; i++)
		{
			String uriStr = jsonArray.getString(i);
			M3u8Entry m3u8entry = new M3u8Entry();
			m3u8entry.setM3u8Uri(uriStr);
			childChannel.m3u8List.add(m3u8entry);
		}
	}
	
	public void parseStringEpg(String epgProgramJosn) throws IllegalAccessException, InstantiationException, JSONException{
		JSONArray jsonArray = new JSONArray(epgProgramJosn);
		int length=jsonArray.length();       
		for(int i=0; i<length; i++)
		{
			JSONObject jsonObj = jsonArray.getJSONObject(i);
			epgItem = (EpgProgram) JsonBeanMapper.fromJson(EpgProgram.class, jsonObj);
			childChannel.epgsList.add(epgItem);
		}
	}
	
	private void parseM3u8Json(String m3u8JsonList) throws JSONException {
		JSONArray jsonArray = new JSONArray(m3u8JsonList);
		int length=jsonArray.length();       
		for(int i=0; i<length; i++)
		{
			String str = jsonArray.getString(i);
			M3u8Entry m3u8entry = new M3u8Entry();
			m3u8entry.setM3u8Json(str);
			childChannel.m3u8List.add(m3u8entry);
		}
	}
	
	/**
	 * Accepts {"obvivex":{...,"list":"[...]"}} or a bare array string. A bare array fails new
	 * JSONObject and leaves jsonobj null; an object without "obvivex" keeps the outer object and
	 * goes to the else branch.
	 */
	public void pasePageInfo(String result) throws IllegalAccessException, InstantiationException, JSONException {
		
		JSONObject jsonobj = null;
		
		try
		{
			jsonobj = new JSONObject(result);
			jsonobj = jsonobj.getJSONObject("obvivex");
		}
		catch (Exception e) {
			// 不是JSON对象时jsonobj保持为null，下面按数组解析
		}
		
		// The bare-array path starts from an empty result, so only parentChannelList gets filled.
		if(null == jsonobj)
		{	
			channelClassifyEpgInfo = new ChannelListResult();
			parse(result);
		}
		else
		{
			// The list field must itself hold array text here, because parse reads it again with
			// new JSONArray.
			channelClassifyEpgInfo = (ChannelListResult) JsonBeanMapper.fromJson(ChannelListResult.class, jsonobj);
			parse(channelClassifyEpgInfo.list);
		}
	}
}
