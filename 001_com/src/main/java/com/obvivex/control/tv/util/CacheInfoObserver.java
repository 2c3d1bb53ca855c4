/*
 * Receives a package size result for AppInfoManager. When the package has a positive cache size,
 * it adds that size to the manager's totalCacheSize and fills a CacheAppInfo with the package
 * name, label and icon.
 */
package com.obvivex.control.tv.util;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;

import com.obvivex.control.tv.model.CacheAppInfo;

class CacheInfoObserver extends IPackageStatsObserver.Stub {

	final AppInfoManager manager;
	private PackageInfo packageInfo;
	private PackageManager packageManager;

	public CacheInfoObserver(AppInfoManager m, PackageInfo pInfo, PackageManager pm) {
		super();
		manager = m;
		packageInfo = pInfo;
		packageManager = pm;
	}

	@Override
	public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) {
		long cachesize = pStats.cacheSize;
		// The succeeded flag is not checked, and a result with zero cache changes nothing.
		if (cachesize > 0) {
			manager.totalCacheSize += cachesize;
			final CacheAppInfo cacheInfo = new CacheAppInfo();
			cacheInfo.cachesize = cachesize;
			cacheInfo.packname = packageInfo.packageName;
			cacheInfo.appname = packageInfo.applicationInfo.loadLabel(packageManager).toString();
			cacheInfo.icon = packageInfo.applicationInfo.loadIcon(packageManager);
		}
	}
}
