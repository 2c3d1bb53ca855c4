/*
 * Top of a three-level filter tree: each category lists FeatureSubCategory nodes, which in turn
 * list third-level nodes and options.
 */
package com.obvivex.control.phone.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 父类 分类bean
 */
public class FeatureCategory {
	public String name;  //英文名称    	
	public String name_zh;  //中文名称

	public String tagValue;
	
	public List<FeatureSubCategory> featureContents =new ArrayList<FeatureSubCategory>();
}
