/*
 * Background thread that clears the plugin-present preference before installing, so the flag stays
 * false until AppReveiver sees the plugin package added and sets it true.
 */
package com.obvivex.control.tv.receiver;

import android.content.Context;

import com.obvivex.control.tv.util.PluginInstaller;
import com.obvivex.control.tv.util.PreferenceStore;

class PluginInstallThread extends Thread {
	final AppReveiver receiver;
	private final Context context;

	PluginInstallThread(AppReveiver receiver, Context context) {
		super();
		this.receiver = receiver;
		this.context = context;
	}

	@Override
	public void run() {
		PreferenceStore.setBSharedPreferences(context, "IS_OBVIVEX_PLUGIN_APK", false);
		PluginInstaller.installPlugin(context);
	}
}
