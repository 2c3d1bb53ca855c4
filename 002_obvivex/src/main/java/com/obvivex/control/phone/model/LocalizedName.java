/*
 * Wraps a single Chinese name string, zh_name, as its own object.
 */
package com.obvivex.control.phone.model;

/**
 * 中文名称
 */
public class LocalizedName {
	
	public String zh_name;

}
