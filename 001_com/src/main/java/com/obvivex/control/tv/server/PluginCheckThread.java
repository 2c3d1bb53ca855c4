/*
 * Background thread that decides whether the plugin app must be installed or can be bound. It
 * looks up the installed plugin package through AppInfoManager and runs PluginInstaller when it is
 * absent. When it is present, it records a flag in preferences and compares the installed version
 * with a fixed target. An older installed version triggers the installer. Otherwise the bind task
 * is posted to the service handler, so binding runs on the handler's thread rather than this one.
 */
package com.obvivex.control.tv.server;

import com.obvivex.control.tv.model.AppInfo2;
import com.obvivex.control.tv.util.AppInfoManager;
import com.obvivex.control.tv.util.ConsoleLogger;
import com.obvivex.control.tv.util.PluginInstaller;
import com.obvivex.control.tv.util.PreferenceStore;

class PluginCheckThread extends Thread{

	final TVSocketService service;

	PluginCheckThread(TVSocketService service) {
		super();
		this.service = service;
	}

	@Override
	public void run() {
		AppInfo2 info = AppInfoManager.getInstance(service.context, null).getInstallAppinfo("com.obvivex.control.plugin");
		if(info != null){
			ConsoleLogger.i("Device content app for " + info.toString());
			// Versions are compared segment by segment as integers: "1.1.0" is newer than a local
			// "1.0.9" or "1.0.10", so the installer runs.
			String local = info.versionName;
			String update = "1.1.0";

			// The flag is written whenever the plugin package is found, before and regardless of
			// the version decision.
			PreferenceStore.setBSharedPreferences(service.context, "IS_OBVIVEX_PLUGIN_APK", true);

			ConsoleLogger.i("plugin apk local_version_name" + local);
			ConsoleLogger.i("plugin apk update_version_name" + update);

			int versionOrder = 0;
			// A non-numeric local version throws, so versionOrder stays 0. No install happens and
			// the plugin is bound.
			try {
				versionOrder = compareVersions(update, local);
			} catch (Exception e) {
			}

			if (versionOrder > 0) {
				PluginInstaller.installPlugin(service.context);
			} else {
				service.handler.post(service.bindPluginTask);
			}
		}else{
			PluginInstaller.installPlugin(service.context);
		}
	}

	/**
	 * Returns 1, -1 or 0 by comparing dot-separated integer segments left to right; a missing
	 * segment counts as 0, so "1.1" equals "1.1.0". A segment that is not an integer throws
	 * NumberFormatException to the caller.
	 */
	private static int compareVersions(String a, String b) {
		String[] x = a.split("\\.");
		String[] y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int p = i < x.length ? Integer.parseInt(x[i].trim()) : 0;
			int q = i < y.length ? Integer.parseInt(y[i].trim()) : 0;
			if (p != q) return p > q ? 1 : -1;
		}
		return 0;
	}
}
