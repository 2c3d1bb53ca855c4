/*
 * Third level of the filter tree, holding its names, decade, value and tag plus a list of
 * FeatureOption leaves.
 */
package com.obvivex.control.phone.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 第三级分类bean
 */
public class FeatureThirdCategory {

	public String name;
	public String name_zh;
	public String decade;//年代 
	public String value;
	
	public String tagThrValue;
	
	public List<FeatureOption> featureThrContents=new ArrayList<FeatureOption>();	
}
