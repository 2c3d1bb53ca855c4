/*
 * Maps the four direction keys, top, left, right and bottom, to string values, exposed both as
 * public fields and through plain getters and setters.
 */
package com.obvivex.control.phone.model;

/**
 * 按键映射
 */
public class KeyMapping {

	public String key_top;
	
	public String key_left;
	
	public String key_right;
	
	/**
	 * Accessor names follow the field's spelling buttom, so callers must use getKey_buttom and
	 * setKey_buttom.
	 */
	public String key_buttom;

	public String getKey_buttom() {
		return key_buttom;
	}

	public String getKey_left() {
		return key_left;
	}

	public String getKey_right() {
		return key_right;
	}

	public String getKey_top() {
		return key_top;
	}

	public void setKey_buttom(String key_buttom) {
		this.key_buttom = key_buttom;
	}

	public void setKey_left(String key_left) {
		this.key_left = key_left;
	}

	public void setKey_right(String key_right) {
		this.key_right = key_right;
	}

	public void setKey_top(String key_top) {
		this.key_top = key_top;
	}
	
}
