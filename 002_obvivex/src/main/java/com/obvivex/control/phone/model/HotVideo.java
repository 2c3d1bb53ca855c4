/*
 * Holds one popular on-demand video as strings: id, title, type, cover and image links, length,
 * site and class id.
 */
package com.obvivex.control.phone.model;

import java.io.Serializable;

/**
 * 热门点播信息
 */
public class HotVideo implements Serializable{

	/**
	 * Has the same serialVersionUID value as VideoInfo, though the two classes are unrelated.
	 */
	private static final long serialVersionUID = -2275607526876272821L;
	
	public String id;
	public String mark;
	public String title;
	public String lpic;//视频专辑封面图
	public String videoType;//视频类型
	public String description;
	public String idx;
	public String url;
	public String website_en;
	public String video_length;
	public String image;
	public String classId;
	public String imageLink;
	
}
