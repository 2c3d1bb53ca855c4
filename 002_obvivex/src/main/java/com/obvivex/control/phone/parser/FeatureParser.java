/*
 * Builds a map from category name to FeatureCategory, each holding a three-level tree parsed from
 * nested JSON array text. parse walks the top-level list, parseFeature maps each category's
 * tagValue, parseSecondLevel maps its tagSecValue and parseThirdLevel maps its tagThrValue. The
 * lower levels hand results upward through the two reusable lists secondLevelContents and
 * thirdLevelContents. Each list is cleared at the start of its method, filled, and then copied
 * with addAll by the caller before the next sibling clears it again.
 */
package com.obvivex.control.phone.parser;

import com.obvivex.control.phone.model.FeatureCategory;
import com.obvivex.control.phone.model.FeatureOption;
import com.obvivex.control.phone.model.FeatureSubCategory;
import com.obvivex.control.phone.model.FeatureThirdCategory;
import com.obvivex.control.phone.util.JsonBeanMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeatureParser {

	/**
	 * Scratch buffers, not results; their contents are valid only until the next call to the
	 * matching parse method.
	 */
	private List<FeatureThirdCategory> secondLevelContents = new ArrayList<FeatureThirdCategory>();
	private List<FeatureOption> thirdLevelContents = new ArrayList<FeatureOption>();
	
	
	/**
	 * Result that parseData returns; only parseFeature fills it.
	 */
	private HashMap<String, FeatureCategory> featureMap = new HashMap<String, FeatureCategory>();

	public HashMap<String, FeatureCategory> getChannelFeatureHashMap() {
		return featureMap;
	}

	public static HashMap<String, FeatureCategory> parseData(String result) throws IllegalAccessException,
			InstantiationException, JSONException {
		FeatureParser parser = new FeatureParser();
		parser.parse(result);
		return parser.getChannelFeatureHashMap();
	}

	public void parse(String result)
			throws IllegalAccessException, InstantiationException,
			JSONException {
		
		// Expects {"obvivex":{"list":[...]}} with list as a real array; the nested tag values are
		// array text instead.
		JSONArray jsonArr = new JSONObject(result).getJSONObject("obvivex").getJSONArray("list");

		int length = jsonArr.length();
		for (int i = 0; i < length; i++) {
			FeatureCategory category = (FeatureCategory) JsonBeanMapper.fromJson(
					FeatureCategory.class,
					jsonArr.getJSONObject(i));
			parseFeature(category);
		}
	}

	private void parseFeature(FeatureCategory category)
			throws IllegalAccessException, InstantiationException,
			JSONException {
		
		JSONArray jsonArray = new JSONArray(category.tagValue);

		int length = jsonArray.length();
		for (int i = 0; i < length; i++) {
			FeatureSubCategory subContent = (FeatureSubCategory) JsonBeanMapper.fromJson(
					FeatureSubCategory.class,
					jsonArray.getJSONObject(i));
			parseSecondLevel(subContent);
			// addAll copies the elements now, because the next loop iteration clears
			// secondLevelContents.
			subContent.featureSecContents.addAll(secondLevelContents);
			category.featureContents.add(subContent);
		}
		// The map is keyed by name, so a later category with the same name replaces the earlier
		// one.
		featureMap.put(category.name, category);
	}

	private void parseSecondLevel(FeatureSubCategory subCategory) throws IllegalAccessException, InstantiationException, JSONException {

		JSONArray jsonArray = new JSONArray(subCategory.tagSecValue);
		int length = jsonArray.length();
		secondLevelContents.clear();
		for (int i = 0; i < length; i++) {
			FeatureThirdCategory secCategory = (FeatureThirdCategory) JsonBeanMapper.fromJson(
					FeatureThirdCategory.class,
					jsonArray.getJSONObject(i));
			parseThirdLevel(secCategory);
			secCategory.featureThrContents.addAll(thirdLevelContents);
			secondLevelContents.add(secCategory);
		}
	}

	private void parseThirdLevel(FeatureThirdCategory thrContent)
			throws IllegalAccessException, InstantiationException,
			JSONException {

		// Example: a tagThrValue holding two objects yields two FeatureOption entries, which the
		// caller then copies into featureThrContents.
		JSONArray jsonArray = new JSONArray(thrContent.tagThrValue);
		thirdLevelContents.clear();
		int length = jsonArray.length();
		for (int i = 0; i < length; i++) {
			FeatureOption thirdContent = (FeatureOption) JsonBeanMapper.fromJson(
					FeatureOption.class,
					jsonArray.getJSONObject(i));
			thirdLevelContents.add(thirdContent);
		}
	}
}
