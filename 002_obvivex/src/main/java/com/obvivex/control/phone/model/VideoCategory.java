/*
 * Holds one video category with its name and Chinese name, plus lists of its on-demand videos and
 * popular videos, both starting empty.
 */
package com.obvivex.control.phone.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 视频分类信息
 */
public class VideoCategory implements Serializable {
	
	private static final long serialVersionUID = 6639777002754770915L;
	
	public String news;
	public String name; //分类名
	public String list;
	public String name_zh;//name对应的中文
	public ArrayList<VideoInfo> videoBaseInfo=new ArrayList<VideoInfo>();//分类中的点播视频列表信息
	public ArrayList<HotVideo> hotVideoInfo=new ArrayList<HotVideo>();//分类中的热门视频点播信息	
}
