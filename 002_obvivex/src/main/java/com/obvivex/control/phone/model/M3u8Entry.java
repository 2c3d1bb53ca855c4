/*
 * Holds one channel play address as a stream URI and its JSON form, reached through getters and
 * setters since both fields are private.
 */
package com.obvivex.control.phone.model;

import java.io.Serializable;

/**
 * 频道播放地址信息
 */
public class M3u8Entry  implements Serializable{
	
	private static final long serialVersionUID = 256494846846184941L;
	
	private String m3u8Uri;
	private String m3u8Json;
	
	public String getM3u8Json() {
		return m3u8Json;
	}
	public String getM3u8Uri() {
		return m3u8Uri;
	}
	public void setM3u8Json(String m3u8Json) {
		this.m3u8Json = m3u8Json;
	}
	public void setM3u8Uri(String m3u8Uri) {
		this.m3u8Uri = m3u8Uri;
	}
	
}
