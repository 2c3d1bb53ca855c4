/*
 * Holds one page of guide results grouped by channel: paging counters as strings and a list of
 * ChannelEpg records, each carrying its own entries.
 */
package com.obvivex.control.phone.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 包含所有分页频道节目预告列表信息
 */
public class EpgResult {
    
	public String systemTime; //系统时间
	public String list;  //频道编号集合
	public String totalPage;//总页数
	public String currentPage;//当前页数
	public String totalrecords; //总记录数
	public String pageSize;
	
	public List<ChannelEpg> epgInfoList=new ArrayList<ChannelEpg>();
}
