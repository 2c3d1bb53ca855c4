/*
 * Links the update manager to DownService. On connect it starts the APK download with the
 * manager's URL and save path, and on disconnect it clears the manager's service reference.
 */
package com.obvivex.control.phone.util;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.obvivex.control.phone.server.DownServiceBinder;

class DownServiceConnection implements ServiceConnection {

	final AppUpdateManager updateManager;
	
	DownServiceConnection(AppUpdateManager updateManager1) {
		updateManager = updateManager1;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// The file name must match the one used by installApk and the confirm listener, or the
		// installer will not find the download.
		updateManager.downService = ((DownServiceBinder) service).getService();
		updateManager.downService.downFile(
				updateManager.downloadUrl, 
				updateManager.savePath,
				"Wuzhi_Remoter.apk",
				new UpdateDownloadListener(updateManager));
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		updateManager.downService = null;
	}
}
