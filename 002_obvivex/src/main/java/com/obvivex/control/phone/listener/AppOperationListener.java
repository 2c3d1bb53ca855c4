package com.obvivex.control.phone.listener;

import com.obvivex.control.phone.model.AppInfo;
import com.obvivex.control.phone.model.InstalledApp;

/**
 * 操作项目中的应用的接口
 * 
 * 
 */
public interface AppOperationListener {

	/**
	 * 安装应用
	 */
	public void installApp(AppInfo info);
	
	/**
	 * 打开应用
	 */
	public void openApp(AppInfo info);
	
	/**卸载应用
	 * 
	 * @param info
	 */
	public void uninstallApp(InstalledApp info);
}
