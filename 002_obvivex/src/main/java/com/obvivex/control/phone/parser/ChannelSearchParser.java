package com.obvivex.control.phone.parser;

import com.obvivex.control.phone.model.ChannelEpg;
import com.obvivex.control.phone.model.EpgEntry;
import com.obvivex.control.phone.model.EpgResult;
import com.obvivex.control.phone.util.JsonBeanMapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelSearchParser {

	public EpgResult channelSreachEpgInfo ;
	public static EpgResult parseData(String data) throws IllegalAccessException, InstantiationException, JSONException{
		ChannelSearchParser parser =  new ChannelSearchParser();
		parser.pasePageInfo(data);
		return parser.getChannelSreachEpgInfo();
	}
	
	public EpgResult getChannelSreachEpgInfo() {
		return channelSreachEpgInfo;
	} 
	
	
	public void parse(String jsonEpiData) throws IllegalAccessException , InstantiationException,JSONException{
		JSONArray jsonArray =  new JSONArray(jsonEpiData);
		int count = jsonArray.length();
		for(int i=0;i<count;i++){
			ChannelEpg epg = JsonBeanMapper.fromJson(ChannelEpg.class, jsonArray.getJSONObject(i));
			channelSreachEpgInfo.epgInfoList.add(epg);
			String epglist = epg.epglist;
			if(epglist !=null){
				parseEpg(epg,epglist);
			}
		}
	}
	
	public void parseEpg(ChannelEpg epgInfo,String jsonEpiglist) throws IllegalAccessException, InstantiationException, JSONException {
		JSONArray jsonArray =  new JSONArray(jsonEpiglist);
		int count = jsonArray.length();
		for(int i=0;i<count;i++){
			EpgEntry entry = JsonBeanMapper.fromJson(EpgEntry.class, jsonArray.getJSONObject(i));
			epgInfo.epglists.add(entry);
		}
	}
	
	public void pasePageInfo(String jsonData) throws IllegalAccessException, InstantiationException, JSONException {
		JSONObject jsonObject = null;
		try{
			jsonObject = new JSONObject(jsonData);
			jsonObject = jsonObject.getJSONObject("obvivex");
		}catch (Exception e) {
		}
		if(jsonObject ==null){
			channelSreachEpgInfo = new EpgResult();
			parse(jsonData);
		}else{
			EpgResult epg = JsonBeanMapper.fromJson(EpgResult.class, jsonObject);
			channelSreachEpgInfo = epg;
			parse(channelSreachEpgInfo.list);
		}
		
		
	}
	
}
