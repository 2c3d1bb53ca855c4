/*
 * Pairs a channel's identity and display data with its program guide, kept both as the raw epglist
 * string and as a list of EpgEntry items.
 */
package com.obvivex.control.phone.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * epg 列表节目信息
 */
public class ChannelEpg implements Serializable {

	private static final long serialVersionUID = 7189168365159623065L;
	
	public String channelId;
	public String en_name; //英文名称
	public String zh_name;//中文名称
	public String city;//城市名--频道所属地域
    public String icon; //频道的图标地址
    public String type;  //频道状态
    public String epglist;
    
    /**
     * Starts empty rather than null, so entries can be appended directly.
     */
    public List<EpgEntry> epglists=new ArrayList<EpgEntry>();
}
