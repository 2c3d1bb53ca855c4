/*
 * Groups channels under one category, with a Chinese label and a list of Channel objects.
 */
package com.obvivex.control.phone.model;

import java.util.ArrayList;

/**
 * 频道分组
 */
public class ChannelGroup {

	public String type;//频道分组类别
	public String channels;//二级频道组
	public String zh_name;//频道中文表示
	public ArrayList<Channel> childChannelList=new ArrayList<Channel>();
}
