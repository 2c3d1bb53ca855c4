/*
 * Describes one video album with ids, names, cast, several cover pictures and play details as
 * strings; equality and hashing both go by videoId.
 */
package com.obvivex.control.phone.model;

import java.io.Serializable;

/**
 * 视频基本信息类
 */
public class VideoInfo implements Serializable {

	private static final long serialVersionUID = -2275607526876272821L;

	public String videoId;//视频id	
	public String name;//视频名称
	public String classId;//视频类型Id
	public String actor;//演员
	public String director;//导演
	public String desc;//描述	
	public String states; //视频状态
	public String lpic;//视频专辑封面图
	public String mpic;//视频专辑封面图
	public String imageLink;//封面图地址
	public String normalImgLink;//普通封面图地址
	public String bigImage; //专辑大图
	public String allcount;
	public String bpic;//视频专辑封面图
	public String hpic;//视频专辑封面图
    public String year;
    public String breakPoint;
    public String classify;
    public String updateTime;
    public String source;
    public String playCount;
	public String title;		//标题
	public String subTitle;		//主题标题
	public String word ;
	public String id;
	
	@Override
	public boolean equals(Object o) {
		// A null argument gives false; any other argument is cast to VideoInfo and compared by
		// videoId, so it must be a VideoInfo whose videoId is non-null.
		return o != null ? ((VideoInfo)o).videoId.equals(videoId) : false;
	}

	@Override
	public int hashCode() {
		// Parses videoId as a decimal int, so "1024" hashes to 1024; a null or non-numeric videoId
		// makes this throw NumberFormatException.
		return Integer.parseInt(this.videoId);
	}
	
	
}
