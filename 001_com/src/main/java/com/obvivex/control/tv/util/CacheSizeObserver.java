/*
 * Receives the result of one getPackageSizeInfo call made by AppCacheManager. A package with cache
 * above zero adds to totalCacheSize and posts two messages: its CacheAppInfo and the new running
 * total. Every callback also pushes the SCANCACHESUCCESS message back by SCANCACHETIME, so scan
 * completion is reported once no package result has arrived for that long.
 */
package com.obvivex.control.tv.util;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Message;

import com.obvivex.control.tv.model.CacheAppInfo;

class CacheSizeObserver extends IPackageStatsObserver.Stub {

	final AppCacheManager manager;
	private PackageInfo packageInfo;
	private PackageManager packageManager;

	public CacheSizeObserver(AppCacheManager m, PackageInfo pInfo, PackageManager pm) {
		super();
		manager = m;
		packageInfo = pInfo;
		packageManager = pm;
	}

	@Override
	public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) {
		long cachesize = pStats.cacheSize;
		if (cachesize > 0 && manager.mHandler != null) {
			manager.totalCacheSize += cachesize;
			final CacheAppInfo cacheInfo = new CacheAppInfo();
			cacheInfo.cachesize = cachesize;
			cacheInfo.packname = packageInfo.packageName;
			cacheInfo.appname = packageInfo.applicationInfo.loadLabel(packageManager).toString();
			cacheInfo.icon = packageInfo.applicationInfo.loadIcon(packageManager);
			Message cachMessage = new Message();
			cachMessage.what = AppCacheManager.SCANCACHEINFO;
			cachMessage.obj = cacheInfo;
			manager.mHandler.sendMessage(cachMessage);

			Message sizeMessage = new Message();
			sizeMessage.what = AppCacheManager.SCANCACHESIZE;
			// The total is boxed when the message is sent, so each message keeps its own value.
			// For example, caches of 100 and 250 bytes post 100 and then 350.
			sizeMessage.obj = manager.totalCacheSize;
			manager.mHandler.sendMessage(sizeMessage);

		}
		// This step runs for zero-size packages as well, so every result extends the wait.
		manager.mHandler.removeMessages(AppCacheManager.SCANCACHESUCCESS);
		manager.mHandler.sendEmptyMessageDelayed(AppCacheManager.SCANCACHESUCCESS, AppCacheManager.SCANCACHETIME);
	}
}
