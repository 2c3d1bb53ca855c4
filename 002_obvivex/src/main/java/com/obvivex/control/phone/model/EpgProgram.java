/*
 * Describes one scheduled program with titles, start and end times, length, progress, cast and
 * several picture sizes, all kept as strings.
 */
package com.obvivex.control.phone.model;

import java.io.Serializable;

/**
 * epg节目信息
 */
public class EpgProgram implements Serializable {

	/**
	 * Shares this serialVersionUID value with EpgEntry; the class name still tells the two apart
	 * in a stream.
	 */
	private static final long serialVersionUID = -1328186052634787366L;
	
	public String videoId;
    public String title; //中文名称
	public String oriTitle; //英文名称
	public String startTime;
	public String endTime;
	public String classId;
	public String intervalTime; //时长
	public String percentage;
	public String desc;
	public String director;
	public String actor;
	public String chaneseName;
	public String lpic; //大图
	public String bpic; //大图
	public String mpic; //大图
	public String now; //当前播放时刻
	public String next;  //下一次播放时间
	public String englishName;
	public String imageLink;
    
}
