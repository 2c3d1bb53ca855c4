package com.obvivex.control.tv.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.obvivex.control.tv.listener.CacheCleanListener;
import com.obvivex.control.tv.model.AppInfo2;

import java.util.ArrayList;
import java.util.List;

/**
 * 本机应用管理: 查询、打开、卸载已安装的应用
 */
public class AppInfoManager {
	private static AppInfoManager instance;
	private Context context;
	private PackageManager packageManager;
	CacheCleanListener listener;
	long totalCacheSize = 0;

	public AppInfoManager(Context context, CacheCleanListener listener) {
		this.context = context;
		this.listener = listener;
		packageManager = context.getPackageManager();
	}

	public static AppInfoManager getInstance(Context context, CacheCleanListener listener) {
		if (instance == null) {
			instance = new AppInfoManager(context, listener);
		}
		return instance;
	}

	private AppInfo2 createAppInfo(PackageInfo packageInfo) {
		AppInfo2 info = new AppInfo2();
		info.packName = packageInfo.packageName;
		info.versionName = packageInfo.versionName;
		info.appName = packageInfo.applicationInfo.loadLabel(packageManager).toString();
		info.appIcon = packageInfo.applicationInfo.loadIcon(packageManager);
		info.isSystem = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
		return info;
	}

	/**
	 * 所有已安装的应用 (含系统应用, 以 isSystem 标出)
	 */
	public List<AppInfo2> queryAppInfo() {
		List<AppInfo2> apps = new ArrayList<AppInfo2>();
		for (PackageInfo packageInfo : packageManager.getInstalledPackages(0)) {
			apps.add(createAppInfo(packageInfo));
		}
		return apps;
	}

	/**
	 * 已安装应用的信息, 未安装时为 null
	 */
	public AppInfo2 getInstallAppinfo(String packName) {
		try {
			return createAppInfo(packageManager.getPackageInfo(packName, 0));
		} catch (Exception e) {
			return null;
		}
	}

	public AppInfo2 getAppInfo(String packName) {
		return getInstallAppinfo(packName);
	}

	/**
	 * 打开应用的启动界面; 没有启动界面时返回 false
	 */
	public boolean openAppPackName(String packName) {
		Intent intent = packageManager.getLaunchIntentForPackage(packName);
		if (intent == null) {
			return false;
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		return true;
	}

	public boolean startApp(String packName) {
		return openAppPackName(packName);
	}

	public void uninstallApp(String packName) {
		Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packName));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * 应用的进程是否在运行
	 */
	public boolean isAppRunable(String packName) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		if (processes != null) {
			for (ActivityManager.RunningAppProcessInfo process : processes) {
				if (packName.equals(process.processName)) {
					return true;
				}
			}
		}
		return false;
	}
}
