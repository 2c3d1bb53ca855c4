/*
 * Loads the app records stored for the current device's IP address and hands them, as update JSON,
 * to loadRemoteApps.
 */
package com.obvivex.control.phone;

import com.obvivex.control.phone.db.RemoteAppInfoHelper;
import com.obvivex.control.phone.parser.RemoteJsonBuilder;

class LocalAppLoader implements Runnable {
	final HomeMyAppListActivity activity;

	LocalAppLoader(HomeMyAppListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (this.activity.info != null) {
			this.activity.localApps = RemoteAppInfoHelper.getInstance(this.activity.activity)
					.getLocalAppInfos(this.activity.info.ipAddress, false);
			// With no stored apps nothing is sent. localApps is still overwritten by the lookup
			// whenever info is set.
			if ((this.activity.localApps != null) && (0 < this.activity.localApps.size())) {
				String jsonStr = RemoteJsonBuilder
						.createUpdateAppJson(this.activity.localApps);
				this.activity.loadRemoteApps(jsonStr);
			}
		}
	}
}
