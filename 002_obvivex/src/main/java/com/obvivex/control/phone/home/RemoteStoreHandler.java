/*
 * Runs the store fragment's numbered messages on the handler's thread, reading and writing the
 * fragment's package-visible fields. Commands to the TV are JSON strings from RemoteJsonBuilder,
 * sent through the fragment's remoteUtils. List changes go through the adapter and are followed by
 * notifyDataSetChanged so the grid redraws.
 */
package com.obvivex.control.phone.home;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.obvivex.control.phone.model.InstalledApp;
import com.obvivex.control.phone.parser.RemoteJsonBuilder;
import com.obvivex.control.phone.util.AppStoreManager;

@SuppressLint("HandlerLeak")
class RemoteStoreHandler extends Handler {
	final  RemoteStoreFragment owner;

	RemoteStoreHandler( RemoteStoreFragment fragment) {
		owner = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1://远程安装应用
			{
				InstalledApp item = (InstalledApp) msg.obj;
				if (item != null  && owner.adapter != null) {
					owner.adapter.add(item);
					owner.adapter.notifyDataSetChanged();
					owner.loadingBar.setVisibility(View.GONE);
				}
			}
			break;
		case 2: //发送卸载应用指令
			{
				InstalledApp item = (InstalledApp) msg.obj;
				if (item != null) {
					String Data = RemoteJsonBuilder.createUninstallRemoteAppJson("uninstall_remoteapp", "uninstall_remoteapp", item.getPackName());
					owner.remoteUtils.sendMsg(Data);
					// Cancelling a pending message 9 first means that quick repeated uninstalls
					// show the key float view once, one second after the last uninstall.
					owner.handler.removeMessages(9);
					owner.handler.sendEmptyMessageDelayed(9, 1000);//1s后
				}
			}
			break;
		case 3://发送启动指令 
			{
				InstalledApp item = (InstalledApp) msg.obj;
				if (item != null) {
					String Data = RemoteJsonBuilder.createOpenRemoteAppJson("open_remoteapp", "open_remoteapp", item.getPackName());
					owner.remoteUtils.sendMsg(Data);
				}
			}
			break;
		case 4: //刷新
			// Both the adapter and the list must exist. getLocalRemoteAppInfos posts this message
			// 100 ms after reading a non-empty list.
			if (owner.adapter != null && owner.appList != null) {
				owner.adapter.setItemList(owner.appList);
				owner.adapter.notifyDataSetChanged();
				owner.loadingBar.setVisibility(View.GONE);
			} 
			break;
		case 6: //安装完成后添加到列表
			{
				String packageName = (String) msg.obj;
				if (packageName != null) {
					// A package that AppStoreManager does not know is not added to the grid.
					InstalledApp item = AppStoreManager.getInstance().getAppStore(packageName);
					if (item != null) {
						owner.adapter.add(item);
						owner.adapter.notifyDataSetChanged();
					}
				}
			}
			break;
		case 7: //卸载完成后刷新本地数据
			{
				String packageName = (String) msg.obj;
				if (packageName != null) {
					owner.uninstallLocalApp(packageName);
				}
			}
			break;
		case 8: // 重新读取应用列表
			owner.getLocalRemoteAppInfos();
			break;
		case 9://显示按键悬浮窗
			// Skipped when the fragment has no activity yet.
			if (owner.activity != null) {
				owner.sendShowKeyFloatView(owner.activity);
			}
			break;
		default:
			break;
		}
	}
}
