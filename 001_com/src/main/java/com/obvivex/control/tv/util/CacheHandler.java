/*
 * Runs on the looper of the thread that built the manager and turns message codes into
 * CacheCleanListener calls. Each call is skipped when the listener is null, and unknown codes are
 * ignored.
 */
package com.obvivex.control.tv.util;

import android.os.Handler;
import android.os.Message;

import com.obvivex.control.tv.model.CacheAppInfo;

class CacheHandler extends Handler {

	final AppCacheManager manager;

	CacheHandler(AppCacheManager m) {
		manager = m;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case AppCacheManager.SCANCACHEINFO:
			// For this code, obj carries the CacheAppInfo for a single package.
			CacheAppInfo appinfo = (CacheAppInfo) msg.obj;
			if (manager.appCachImpl != null) {
				manager.appCachImpl.scanCacheAppinfo(appinfo);
			}
			break;
		case AppCacheManager.SCANCACHESIZE:
			// The boxed Long holds the total as it was at send time. SCANCACHESUCCESS instead
			// reads the live field.
			long totalCacheSize = (Long) msg.obj;
			if (manager.appCachImpl != null) {
				manager.appCachImpl.scanCacheAppSize(totalCacheSize);
			}
			break;
		case AppCacheManager.SCANCACHESUCCESS:
			if (manager.appCachImpl != null) {
				manager.appCachImpl.scanCacheAppSuccess(true, manager.totalCacheSize);
			}
			break;
		case AppCacheManager.CLEARCACHESUCCESS:
			if (manager.appCachImpl != null) {
				manager.appCachImpl.clearCacheAppSuccess(true);
			}
			break;
		case AppCacheManager.KILLPROCESSSUCCESS:
			if (manager.appCachImpl != null) {
				manager.appCachImpl.killProcessSuccess(true);
			}
			break;
		}
	}
}
