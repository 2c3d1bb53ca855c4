/*
 * Describes the program now playing on a channel, with cast, description and pictures, together
 * with the channel's list of EpgProgram guide items.
 */
package com.obvivex.control.phone.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 当前播放节目信息及其epg列表
 */
public class ChannelEpgDetail implements Serializable {

	private static final long serialVersionUID = 7189168365159623065L;
	
    public String title; //中文名称
	public String videoId;
	public String classId;
	public String actor;
	public String desc;
	public String director;
	public String lpic; //大图
	public String bpic; //大图
	public String imageLink;
	public String epgs; 
	/**
	 * Starts empty so callers can append programs without a null check.
	 */
	public List<EpgProgram> epgList=new ArrayList<EpgProgram>();
}
