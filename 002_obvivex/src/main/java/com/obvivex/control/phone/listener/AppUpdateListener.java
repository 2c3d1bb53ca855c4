/*
 * Same three update callbacks as AppPackageUpdateListener, but each app is passed as an AppInfo.
 */
package com.obvivex.control.phone.listener;

import com.obvivex.control.phone.model.AppInfo;

/**
 * 操作项目中的应用的接口
 * 
 * 
 */
public interface AppUpdateListener {
	public void onUpdateAppAll(boolean isUpdateAll);
	
	public void onUpdateApp(AppInfo appInfo);
	
	public void onUninstallApp(AppInfo appInfo);

}
