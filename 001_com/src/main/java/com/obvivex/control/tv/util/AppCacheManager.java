/*
 * Gathers memory and cache figures and runs cleanup, reporting results to a CacheCleanListener
 * through mHandler. A cache scan calls the hidden getPackageSizeInfo through reflection once per
 * installed package. Each CacheSizeObserver callback adds to totalCacheSize and posts messages
 * that CacheHandler turns into listener calls. Completion messages for scan, clear and kill are
 * removed and re-posted with a SCANCACHETIME delay, so the listener hears of completion only after
 * that long passes with no newer event. The memory helpers read ActivityManager or /proc/meminfo
 * directly.
 */
package com.obvivex.control.tv.util;

import android.app.ActivityManager;
import android.app.ActivityManager.MemoryInfo;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.obvivex.control.tv.listener.CacheCleanListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.List;

public class AppCacheManager {
	/**
	 * This listener may be null, and CacheHandler checks it before each call.
	 */
	public CacheCleanListener appCachImpl;

	/**
	 * These are message codes for CacheHandler, and each value selects one listener callback.
	 */
	public static final int SCANCACHESIZE = 901;
	public static final int SCANCACHEINFO = 902;
	public static final int SCANCACHESUCCESS = 903;
	public static final int CLEARCACHESUCCESS = 904;
	public static final int KILLPROCESSSUCCESS = 905;
	/**
	 * This is the delay in milliseconds before a completion message is delivered, and each new
	 * event restarts it.
	 */
	public static final int SCANCACHETIME = 3000;
	public Context context;

	/**
	 * This field holds the running sum of positive cache sizes. CacheSizeObserver callbacks write
	 * it, and getAppCachSize sets it back to zero. It is package-private so the observers and the
	 * handler can reach it.
	 */
	long totalCacheSize = 0;

	public AppCacheManager(Context context, CacheCleanListener appCacheImpl) {
		this.context = context;
		this.appCachImpl = appCacheImpl;
	}

	/**
	 * The handler is built during field initialisation, so it binds to the looper of the thread
	 * that constructs this manager. Observer callbacks then reach the listener on that thread.
	 */
	public Handler mHandler = new CacheHandler(this);

	/**
	 * This counts every process entry that ActivityManager reports, not only background ones.
	 */
	public int getRunningPocessCount(Context activity) {
		int count = 0;
		ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
		@SuppressWarnings("rawtypes")
		List procList = am.getRunningAppProcesses();
		count = procList.size();
		return count;
	}

	public long getTotalMemory() {
		long total = 0L;
		String path = "/proc/meminfo";
		String line = null;
		BufferedReader br = null;
		try {
			FileInputStream fis = new FileInputStream(new File(path));
			br = new BufferedReader(new InputStreamReader(fis));
			line = br.readLine();
			StringBuffer sb = new StringBuffer();
			// Every digit on the first line is kept, so that line must hold exactly one number.
			// For example, "MemTotal: 2048000 kB" yields 2048000, which times 1024 gives
			// 2097152000 bytes.
			for (char c : line.toCharArray()) {
				if (c >= '0' && c <= '9') {
					sb.append(c);
				}
			}
			total = Long.parseLong(sb.toString()) * 1024;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return total;
	}

	public long getAvailMemory(Context activity) {
		long avail = 0;
		ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
		MemoryInfo mInfo = new MemoryInfo();
		am.getMemoryInfo(mInfo);
		avail = mInfo.availMem;
		return avail;
	}

	/**
	 * The total is reset before one asynchronous size query starts per installed package. The
	 * method returns before any result arrives.
	 */
	public void getAppCachSize() {
		totalCacheSize = 0;
		PackageManager pm = context.getPackageManager();
		List<PackageInfo> packageList = pm.getInstalledPackages(0);
		for (int i = 0; i < packageList.size(); i++) {
			getCacheSize(context.getPackageManager(), packageList.get(i));
		}

	}

	/**
	 * 通过反射调用隐藏的 PackageManager#getPackageSizeInfo 获取应用缓存大小
	 */
	public void getCacheSize(final PackageManager pm, final PackageInfo pInfo) {
		try {
			Method getcacheSize = PackageManager.class.getDeclaredMethod("getPackageSizeInfo", String.class,
					IPackageStatsObserver.class);

			// If the lookup or the invoke throws, the exception is printed and no observer
			// callback follows for that package.
			getcacheSize.invoke(pm, pInfo.packageName, new CacheSizeObserver(this, pInfo, pm));

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Kills background processes of packages whose importance is lower than the service level,
	 * skipping the three listed package names.
	 */
	public void killRunningPocess(Context activity) {
		ActivityManager activityManger = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> procList = activityManger.getRunningAppProcesses();
		activityManger.getRunningServices(100);
		if (procList != null) {
			int index = 0;
			int count = 0;
			for (index = 0; index < procList.size(); index++) {
				RunningAppProcessInfo appProcess = procList.get(index);
				// Larger importance values mean less important, so this picks only processes
				// ranked below the service level.
				if (appProcess.importance > RunningAppProcessInfo.IMPORTANCE_SERVICE) {
					String pkgList[] = appProcess.pkgList;
					int indexPkg = 0;
					for (indexPkg = 0; indexPkg < pkgList.length; indexPkg++) {
						if (!pkgList[indexPkg].equals("com.obvivex.control.tv")
								&& !pkgList[indexPkg].equals("com.obvivex.control.plugin") && !pkgList[indexPkg].equals("com.obvivex.tv")) {
							ConsoleLogger.i("It will be killed, package name : " + pkgList[indexPkg]);
							activityManger.killBackgroundProcesses(pkgList[indexPkg]);
							count++;
						}
					}
				}
				// The message is re-posted on each pass, so the listener hears once, SCANCACHETIME
				// ms after the loop, even when nothing was killed. A null process list sends
				// nothing.
				if (mHandler != null) {
					mHandler.removeMessages(KILLPROCESSSUCCESS);
					mHandler.sendEmptyMessageDelayed(KILLPROCESSSUCCESS, SCANCACHETIME);
				}
			}
		}
	}

	/**
	 * Uses freeStorageAndNotify(long, IPackageDataObserver), asking for Long.MAX_VALUE bytes to be
	 * freed. If invoke throws, the listener is never notified.
	 */
	public void cleanAll() {
		PackageManager pm = context.getPackageManager();
		Method[] methods = PackageManager.class.getMethods();
		for (Method method : methods) {
			// This picks the first public overload of freeStorageAndNotify with two parameters.
			// The loop then breaks whether the invoke succeeded or not.
			if ("freeStorageAndNotify".equals(method.getName()) && method.getParameterTypes().length == 2) {
				try {
					method.invoke(pm, Long.MAX_VALUE, new ClearCacheObserver(this));
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				break;
			}
		}
	}
}
