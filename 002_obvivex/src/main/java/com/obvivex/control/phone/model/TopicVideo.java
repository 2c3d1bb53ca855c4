/*
 * Adds topic fields to VideoInfo; its id and normalImgLink fields hide the inherited ones of the
 * same names.
 */
package com.obvivex.control.phone.model;

/**
 * 专题视频信息
 */
public class TopicVideo extends VideoInfo{

	private static final long serialVersionUID = -2475607526876272822L;
	
	public String videoType;//视频类型
	public String id;
	public String androidImgLink;//安卓专题图片地址
	public String name;
	public String normalImgLink;//普通专题图片地址

}
