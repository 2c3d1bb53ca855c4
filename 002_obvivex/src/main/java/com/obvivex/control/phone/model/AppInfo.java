/*
 * Describes one app as a serializable record whose identity is its package name: equals and
 * hashCode both go by package_name, so sets and maps hold one entry per package.
 */
package com.obvivex.control.phone.model;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * 应用信息
 */
public class AppInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	

	public String hid;
	public String file_size;//app大小
	public String title;//app标题
	public String package_name;//打包名
	public String update_time;//app更新时间
	public String id;//app网站id
	public String type;
	public String url;//来源URL
	public String download_url;//下载地址
	public String version_name;//版本名
	public String version_code;// 版本号
	public String kinds;//分类
	public String icon ;
	public Bitmap bitmap ;// bitmap
	public boolean open_install=false;// 判断一键安装是否已安装
	public boolean isUpdate = false;// 判断应用是否更新
	
	@Override
	public boolean equals(Object o) {
		// The same object is always equal; otherwise both must be AppInfo and this package_name
		// must be non-null and non-empty, so a record with an empty package name equals only
		// itself. Example: two records with package_name "com.a" match even when their titles
		// differ.
		return this == o ? true : o instanceof AppInfo && package_name != null && !"".equals(package_name) &&package_name.equals((((AppInfo)o).package_name));
	}

	@Override
	public int hashCode() {
		// Hashes package_name alone, matching what equals compares.
		return this.package_name.hashCode();
	}

	@Override
	public String toString() {
		return this.title;
	}
	
}
