/*
 * Bridges the bound download service and the manager: connecting stores the service and starts the
 * APK download at once, and disconnecting clears the stored reference.
 */
package com.obvivex.control.tv.util;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.obvivex.control.tv.server.DownLoadBinder;

class UpdateServiceConnection implements ServiceConnection {

    final AppUpdateManager manager;

    UpdateServiceConnection(AppUpdateManager appupdatemanager) {
        manager = appupdatemanager;
    }

    @Override
    public void onServiceConnected(ComponentName componentname, IBinder ibinder) {
        // Assumes the binder is the service's own DownLoadBinder; the URL, folder and file name
        // all come from the manager's fields set before binding.
        manager.downloadService = ((DownLoadBinder) ibinder).getService();
        // 接口回调，开始下载
        manager.downloadService.downFile(manager.downloadUrl, manager.savePath, "Remoter_TV.apk", new DownloadListener(manager), null);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentname) {
        manager.downloadService = null;
    }
}
