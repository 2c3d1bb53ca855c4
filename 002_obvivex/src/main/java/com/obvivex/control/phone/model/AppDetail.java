/*
 * Carries the detail record of one app, with its text fields kept as strings and its pictures
 * gathered in a list of AppDetailImage entries.
 */
package com.obvivex.control.phone.model;

import java.util.ArrayList;

/**
 * 软件详细
 */
public class AppDetail {
	
	public String id;
	public String hid;
	public String title;//app名字
	public String version_code ;//版本号
	public String version_name;//版本名
	public String update_time;//更新时间
	public String kinds; //分类
	public String file_size ;//文件大小
	public String package_name;
	public String url;//app来源站点
	public String type;
	public String icon; //app图标地址
	public String description;//描述
	public String download_url ;//app下载地址
	public String screenshots;//app截屏图片地址
	/**
	 * Starts as an empty list, so callers can add images without a null check.
	 */
	public ArrayList<AppDetailImage> appDetialInfoImages=new ArrayList<AppDetailImage>();

	/**
	 * Returns the title alone, so string conversion shows just the app name.
	 */
	@Override
	public String toString() {
		return this.title;
	}
	
}
