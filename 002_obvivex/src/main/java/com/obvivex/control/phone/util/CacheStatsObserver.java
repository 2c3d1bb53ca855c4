/*
 * Receives size statistics for one package. When the package's cache is non-empty, it adds that
 * cache size to the shared CacheManager total and builds and logs an item with the app's name and
 * icon.
 */
package com.obvivex.control.phone.util;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;

import com.obvivex.control.phone.model.AppCacheItem;

class CacheStatsObserver extends IPackageStatsObserver.Stub {
	final CacheManager cacheManager;
	private PackageInfo packageInfo;
	private PackageManager packageManager;
	
	public CacheStatsObserver(CacheManager cacheManager,
			PackageInfo packageInfo1, PackageManager packageManager) {
		super();
		this.cacheManager = cacheManager;
		packageInfo = packageInfo1;
		this.packageManager = packageManager;
	}

	@Override
	public void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
		// Sizes of zero or less are ignored; the succeeded flag is only logged and does not gate
		// the update.
		long cacheSize = stats.cacheSize;
		if (cacheSize > 0) {
			cacheManager.totalCacheSize += cacheSize;
			AppCacheItem cacheItem = new AppCacheItem();
			cacheItem.cachesize = cacheSize;
			cacheItem.packname = packageInfo.packageName;
			cacheItem.appname = packageInfo.applicationInfo.loadLabel(
					packageManager).toString();
			cacheItem.icon = packageInfo.applicationInfo.loadIcon(packageManager);
			Log2.info("clearCach:"+cacheItem.packname+"--"+succeeded);
		}
	}
}
