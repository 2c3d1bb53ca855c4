package com.obvivex.control.phone.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;

import java.util.List;

/**
 * 进程与缓存管理 (与电视端 AppCacheManager 相同的清理规则)
 */
public class CacheManager {
	private static CacheManager instance;

	long totalCacheSize = 0;

	public static CacheManager getInstance(Context context) {
		if (instance == null) {
			instance = new CacheManager();
		}
		return instance;
	}

	/**
	 * 结束后台进程: 重要性低于服务的进程, 本应用除外
	 */
	public void killRunningPocess(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		if (processes == null) {
			return;
		}
		for (RunningAppProcessInfo process : processes) {
			if (process.importance > RunningAppProcessInfo.IMPORTANCE_SERVICE) {
				for (String pkg : process.pkgList) {
					if (!pkg.equals(context.getPackageName())) {
						am.killBackgroundProcesses(pkg);
					}
				}
			}
		}
	}

	/**
	 * 结束本应用的进程
	 */
	public void killMe(Context context) {
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
