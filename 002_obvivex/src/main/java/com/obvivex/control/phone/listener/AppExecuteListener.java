/*
 * Callback pair: one method reports a cancel flag, the other passes an InstalledApp.
 */
package com.obvivex.control.phone.listener;

import com.obvivex.control.phone.model.InstalledApp;

public interface AppExecuteListener {

	public void executeAppCancal(boolean isCancel);
	
	public void executeAppUninstall(InstalledApp info);
}
