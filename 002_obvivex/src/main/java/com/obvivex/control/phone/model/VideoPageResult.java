/*
 * Holds one page of video results: paging counters as strings and separate lists of poster,
 * ordinary, popular and topic videos plus categories, each starting empty; GroupedVideoResult
 * builds on it.
 */
package com.obvivex.control.phone.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 包含所有分页视频列表信息
 */
public class VideoPageResult implements Serializable {

	private static final long serialVersionUID = -2275657526876272821L;
	
	public String list;
	public String totalrecords;
	public String totalPage;
	public String pageSize;
	public String currentPage;
	public ArrayList<PosterVideo> posterVideoInfos=new ArrayList<PosterVideo>();
	public ArrayList<VideoInfo> videoBaseInfo=new ArrayList<VideoInfo>();
	public ArrayList<HotVideo> hotVideoInfo=new ArrayList<HotVideo>();
	/**
	 * TopicVideo extends VideoInfo, yet topic entries are kept apart from videoBaseInfo here.
	 */
	public ArrayList<TopicVideo> topicInfo=new ArrayList<TopicVideo>();
	public ArrayList<VideoCategory> videoBase=new ArrayList<VideoCategory>();

}
