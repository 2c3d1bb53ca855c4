/*
 * Update callbacks keyed on InstalledApp; AppUpdateListener has the same three methods but takes
 * AppInfo instead.
 */
package com.obvivex.control.phone.listener;

import com.obvivex.control.phone.model.InstalledApp;

/**
 * 操作项目中的应用的接口
 * 
 * 
 */
public interface AppPackageUpdateListener {
	public void onUpdateAppAll(boolean isUpdateAll);
	
	public void onUpdateApp(InstalledApp info);
	
	public void onUninstallApp(InstalledApp info);

}
