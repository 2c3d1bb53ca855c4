/*
 * Works like AppListParser but produces Tag objects: the "data" array of a response object is
 * walked in order, and each element is mapped through JsonBeanMapper into an ArrayList. parseData
 * uses a new parser each time, so lists never build up across calls.
 */
package com.obvivex.control.phone.parser;

import com.obvivex.control.phone.model.Tag;
import com.obvivex.control.phone.util.JsonBeanMapper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataListParser {
	private ArrayList<Tag> itemList;
	
    public static ArrayList<Tag> parseData(String result) throws IllegalAccessException,InstantiationException, JSONException {
            DataListParser parser = new DataListParser();
            parser.parse(result);
            return parser.itemList;
    } 

	public DataListParser(){
		itemList = new ArrayList<Tag>();
	}
	public void parse(String data) throws JSONException, IllegalAccessException, InstantiationException {
		JSONObject jsonobj = new JSONObject(data);
    	// A missing "data" member throws JSONException.
    	JSONArray jsonarr = jsonobj.getJSONArray("data");
    	for(int i = 0;i<jsonarr.length();i++){
	   		   String str = jsonarr.getString(i);   
	   		   Tag tag = (Tag) JsonBeanMapper.fromJson(Tag.class, str);
	   		   itemList.add(tag);
	   	   }
    }
}
