/*
 * A package data observer holding an AppInfoManager whose completion callback ignores every call.
 */
package com.obvivex.control.tv.util;

import android.content.pm.IPackageDataObserver;

class NoOpClearObserver extends IPackageDataObserver.Stub {

	final AppInfoManager manager;

	NoOpClearObserver(AppInfoManager m) {
		manager = m;
	}

	@Override
	public void onRemoveCompleted(final String packageName, final boolean succeeded) {
	}
}
