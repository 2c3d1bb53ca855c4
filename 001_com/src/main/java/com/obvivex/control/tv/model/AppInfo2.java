package com.obvivex.control.tv.model;

import android.graphics.drawable.Drawable;

/**
 * 已安装应用信息; 两个应用的包名相同即为同一应用
 */
public class AppInfo2 {
	public String packName; // 包名
	public String versionName; // 版本名
	public String appName; // 应用名
	public Drawable appIcon; // 图标
	public boolean isSystem; // 系统应用

	@Override
	public boolean equals(Object o) {
		return this == o || (o instanceof AppInfo2 && String.valueOf(packName).equals(((AppInfo2) o).packName));
	}

	@Override
	public int hashCode() {
		return String.valueOf(packName).hashCode();
	}

	@Override
	public String toString() {
		return "AppInfo2 [packName=" + packName + ", versionName=" + versionName + ", appName=" + appName + ", isSystem=" + isSystem + "]";
	}
}
