/*
 * Package-name callbacks; ListenerManager keeps registered receivers in a list without duplicates.
 */
package com.obvivex.control.phone.listener;

/**
 * 监听应用的安装和卸载
 * 
 *
 */
public interface AppInstallReceiver {

	public void receiverInstallApp(String packName);
	public void receiverUnInstallApp(String packName);
}
