package com.obvivex.control.phone;

import com.obvivex.control.phone.listener.AppOperationListener;
import com.obvivex.control.phone.model.AppInfo;
import com.obvivex.control.phone.model.InstalledApp;

class SearchAppActionListener implements AppOperationListener {
	final SearchAppStoreListActivity activity;
	
	SearchAppActionListener(SearchAppStoreListActivity activity) {
		this.activity = activity;
	}

	/**
	 * Install and open become messages 1 and 2 on the activity's handler. Nothing is sent while
	 * the handler or the info is null.
	 */
	@Override
	public void installApp(AppInfo info) {
		if(info != null && activity.handler != null){
			activity.sendAppMessage(info, 1);
		}
	}

	@Override
	public void openApp(AppInfo info) {
		if(info != null && activity.handler != null){
			activity.sendAppMessage(info, 2);
		}
	}

	@Override
	public void uninstallApp(InstalledApp info) {
	}

}
