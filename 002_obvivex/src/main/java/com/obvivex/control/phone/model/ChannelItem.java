/*
 * Holds the short form of a channel for list rows: title, icon, Chinese name, id, the channel's
 * current time and its status.
 */
package com.obvivex.control.phone.model;

import java.io.Serializable;

/**
 * 频道列表
 */
public class ChannelItem implements Serializable{
	
	private static final long serialVersionUID = -491283827921905099L;
	
	public String title;//频道名
	public String icon; //频道的图标地址
    public String zh_name;//频道中文名称
    public String channelId;//频道id
    public String time;//某个频道的当前时间
    public String type; //频道状态
}
