/*
 * Callback for cleanAll's freeStorageAndNotify call. It ignores packageName and succeeded and
 * moves CLEARCACHESUCCESS SCANCACHETIME ms ahead, so repeated callbacks give one listener call.
 */
package com.obvivex.control.tv.util;

import android.content.pm.IPackageDataObserver;

class ClearCacheObserver extends IPackageDataObserver.Stub {

	final AppCacheManager manager;

	ClearCacheObserver(AppCacheManager m) {
		manager = m;
	}

	@Override
	public void onRemoveCompleted(final String packageName, final boolean succeeded) {
		if (manager.mHandler != null) {
			manager.mHandler.removeMessages(AppCacheManager.CLEARCACHESUCCESS);
			manager.mHandler.sendEmptyMessageDelayed(AppCacheManager.CLEARCACHESUCCESS, AppCacheManager.SCANCACHETIME);
		}
	}
}
