/*
 * Leaf of the filter tree, giving a name, Chinese name, decade and value.
 */
package com.obvivex.control.phone.model;

/**
 * 年代bean
 */
public class FeatureOption {

	public String name;
	public String name_zh;	
	public String decade;//年代
	public String value;
	
}
