/*
 * Lazily creates one shared registry of InstalledApp entries, keyed by package name. Callers reach
 * it through getInstance and then add, look up or clear entries.
 */
package com.obvivex.control.phone.util;

import com.obvivex.control.phone.model.InstalledApp;

import java.util.HashMap;

public class AppStoreManager {
	public static AppStoreManager downloadAppStoreUtils;

	public static AppStoreManager getInstance() {
		if (downloadAppStoreUtils == null) {
			downloadAppStoreUtils = new AppStoreManager();
		}
		return downloadAppStoreUtils;
	}

	// 存放应用商店，按包名索引
	public HashMap<String, InstalledApp> appstore = new HashMap<String, InstalledApp>();

	public void addAppStroe(InstalledApp appStore) {
		// An entry equal to one already stored is skipped after a scan of all values. A different
		// entry with the same packName still replaces the old one.
		if (!appstore.containsValue(appStore)) {
			appstore.put(appStore.packName, appStore);
		}
	}

	public InstalledApp getAppStore(String packName) {
		if (appstore == null || appstore.size() <= 0) {
			return null;
		}
		return appstore.get(packName);
	}

	public void removeAllAppStore() {
		appstore.clear();
	}

}
