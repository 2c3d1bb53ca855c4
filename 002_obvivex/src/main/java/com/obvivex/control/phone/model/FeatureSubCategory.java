/*
 * Second level of the filter tree, carrying a name, type, value and tag, and listing
 * FeatureThirdCategory children that start as an empty list.
 */
package com.obvivex.control.phone.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 第二级分类bean
 */
public class FeatureSubCategory {

	public String name;  //类型英文名称		
	public String name_zh;  //类型中文名称
	public String type;
	public String decade; 
	public String value;
	
	public String tagSecValue;
	
	public List<FeatureThirdCategory> featureSecContents =new ArrayList<FeatureThirdCategory>();
	
}
