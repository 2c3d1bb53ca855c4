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
			// Versions are compared with the dots removed. "1.1.0" gives 110, and a local "1.0.9"
			// gives 109, so 110 > 109 and the installer runs.
			String local = info.versionName.replaceAll("\\.", "");
			String update = "1.1.0".replaceAll("\\.", "");

			// Set whenever the plugin is found installed, whether or not it is then updated.
			PreferenceStore.setBSharedPreferences(service.context, "IS_OBVIVEX_PLUGIN_APK", true);

			ConsoleLogger.i("plugin apk local_version_name" + local);
			ConsoleLogger.i("plugin apk update_version_name" + update);

			int i_local = 0;
			int i_update = 0;
			// A non-numeric local version throws before the second parse, so both values stay 0.
			// No install happens and the plugin is bound.
			try {
				i_local = Integer.parseInt(local);
				i_update = Integer.parseInt(update);
			} catch (Exception e) {
			}

			if (i_update > i_local) {
				PluginInstaller.installPlugin(service.context);
			} else {
				service.handler.post(service.bindPluginTask);
			}
		}else{
			// If the plugin is not installed, the installer runs and nothing is bound.
			PluginInstaller.installPlugin(service.context);
		}
	}
}
