/*
 * Describes an installed app keyed by package name: equals and hashCode both use packName, and the
 * icon can be kept as a link string, a Bitmap or raw bytes.
 */
package com.obvivex.control.phone.model;

import android.graphics.Bitmap;

/**
 * 已安装应用列表
 */
public class InstalledApp {
	
	public String appName;
	public String appVersionName;
	public String packName;
	public String systemDate;
	public String icon;
	public Bitmap bitmap;
	public byte[] bitmapByte;
	
	@Override
	public boolean equals(Object o) {
		// Needs a non-null, non-empty packName on this side; with a blank packName the object
		// equals only itself. Example: two records with packName "com.a" are equal whatever their
		// names or versions.
		return this == o ? true : o instanceof InstalledApp && packName != null && !"".equals(packName) &&packName.equals((((InstalledApp)o).packName));
	}

	public String getAppName() {
		return appName;
	}

	public String getAppVersionName() {
		return appVersionName;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public byte[] getBitmapByte() {
		return bitmapByte;
	}

	public String getIcon() {
		return icon;
	}

	public String getPackName() {
		return packName;
	}

	public String getSystemDate() {
		return systemDate;
	}

	@Override
	public int hashCode() {
		// Hashes packName alone so that objects equal by package name share a hash.
		return this.packName.hashCode();
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setAppVersionName(String appVersionName) {
		this.appVersionName = appVersionName;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public void setBitmapByte(byte[] bitmapByte) {
		this.bitmapByte = bitmapByte;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setPackName(String packName) {
		this.packName = packName;
	}

	public void setSystemDate(String systemDate) {
		this.systemDate = systemDate;
	}

	
}
