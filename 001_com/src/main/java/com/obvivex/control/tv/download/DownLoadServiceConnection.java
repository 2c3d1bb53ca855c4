/*
 * Links the service binding to the manager. On connect it stores the service taken from
 * DownLoadBinder, creates the DownLoadListener and sets isBind, which together let startDownFile
 * work. On disconnect it resets the manager through release.
 */
package com.obvivex.control.tv.download;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.obvivex.control.tv.server.DownLoadBinder;
import com.obvivex.control.tv.util.ConsoleLogger;

class DownLoadServiceConnection implements ServiceConnection {
	final DownLoadApkManager manager;

	DownLoadServiceConnection(DownLoadApkManager downLoadApkManager) {
		manager=downLoadApkManager;
	}
    
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
	    manager.isBind=true;
	    // Expects the binder DownLoadService returns to be a DownLoadBinder; any other type throws
	    // ClassCastException.
	    manager.downLoadService=((DownLoadBinder)service).getService();
	    manager.downLoadImpl=new DownLoadListener(manager);

	    ConsoleLogger.i("=DownLoadApkManager=", "下载服务已绑定");
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
		manager.release();
    }
}
