/*
 * Callback for a package data-removal request; it only logs the package name and whether removal
 * succeeded.
 */
package com.obvivex.control.phone.util;

import android.content.pm.IPackageDataObserver;

class ClearCacheObserver extends IPackageDataObserver.Stub {
	final CacheManager cacheManager;
	
	ClearCacheObserver(CacheManager cacheManager) {
		this.cacheManager = cacheManager;
	}

	@Override
	public void onRemoveCompleted(final String packageName,
			final boolean succeeded) {
		Log2.info("cleanAllCach————:"+packageName+"——"+succeeded);
	}
}
