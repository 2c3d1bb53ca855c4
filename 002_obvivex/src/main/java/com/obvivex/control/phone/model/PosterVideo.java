package com.obvivex.control.phone.model;

import java.io.Serializable;

/**
 * 图片集视频详细信息
 */
public class PosterVideo  implements Serializable{
	
	private static final long serialVersionUID = -4860599078557626995L;
	
	public String id;
	public String title;				//海报图名称上的专辑名称
	public String sImage;				//缩略图
	public String bImage;				//大图
	public String videoType;			//视频类型 
	public String videoId;				//视频id或直播id	
	public String webId;				//站点id
	
	public String linkUrl;				//海报图跳转url
	/**
	 * sort and position are text, so numeric ordering needs conversion first; "10" sorts before
	 * "9".
	 */
	public String sort;					//图片广告的sort
	public String position;				//位置信息
	public String description;			//图片描述

}
