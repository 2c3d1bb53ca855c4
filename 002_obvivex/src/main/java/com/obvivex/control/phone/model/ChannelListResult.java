/*
 * Holds one page of a channel list response: paging counters kept as strings and the parsed groups
 * of channels.
 */
package com.obvivex.control.phone.model;

import java.util.ArrayList;

/**
 * 包含所有分页频道列表信息
 */
public class ChannelListResult {

	public String systemTime; //系统时间
	public String list;  //频道集合
	public String totalPage;//总页数
	public String currentPage;//当前页数
	public String totalrecords; //总记录数
	public String pageSize;
	public ArrayList<ChannelGroup> parentChannelList=new ArrayList<ChannelGroup>();

}
