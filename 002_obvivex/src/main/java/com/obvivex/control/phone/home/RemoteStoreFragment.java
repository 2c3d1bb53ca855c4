/*
 * Shows the apps stored for the connected TV and turns taps into remote commands. The list comes
 * from RemoteAppInfoHelper's local store, keyed by the device IP, and is applied to the grid
 * through the handler. Taps, long-press uninstalls, install notices and update callbacks all
 * become numbered messages for RemoteStoreHandler: 2 uninstall, 3 open, 4 apply list, 6 and 7
 * package notices, 8 reload, 9 key float view. List changes and sends therefore run on the
 * handler's thread. When its view is created, the fragment registers itself and an
 * InstallReceiverListener with ListenerManager.
 */
package com.obvivex.control.phone.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import com.obvivex.control.phone.R;
import com.obvivex.control.phone.adapter.RemoteAppStoreAdapter;
import com.obvivex.control.phone.db.RemoteAppInfoHelper;
import com.obvivex.control.phone.model.DeviceInfo;
import com.obvivex.control.phone.model.InstalledApp;
import com.obvivex.control.phone.listener.AppInfoListener;
import com.obvivex.control.phone.listener.AppPackageUpdateListener;
import com.obvivex.control.phone.listener.ListenerManager;
import com.obvivex.control.phone.network.RemoteUtils;
import com.obvivex.control.phone.util.AppUtils;
import com.obvivex.control.phone.wiget.AppUninstallPopup;
import com.obvivex.control.phone.wiget.CustomRemoteAppGridView;
import com.obvivex.control.phone.wiget.CustomTextView;

import java.util.List;

/**
 * 远程App主页(读取已连接设备的App信息并发送指令对TV端的App操作)<br>
 * 
 */
public class RemoteStoreFragment extends OnliveBaseFragment implements AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener,AppInfoListener,AppPackageUpdateListener {
	private static final String TAG = "=HomeRemoteStoreFragment=";
	private DeviceInfo connectDevice;
	//UI
	private View rootView;
	private CustomRemoteAppGridView gridView;
	/**
	 * Package-visible, like loadingBar, activity, appList and handler, because RemoteStoreHandler
	 * reads and updates these fields directly.
	 */
	RemoteAppStoreAdapter adapter;//gridView_applist 
	ProgressBar loadingBar;//加载进度条
	private CustomTextView noDataText;
	Activity activity;//Activity
	private FragmentManager fragmentManager;
	/**
	 * Last list read by getLocalRemoteAppInfos. Handler message 4 copies it into the adapter.
	 */
	List<InstalledApp> appList;
	private AppUninstallPopup floatWindow;
	
	/**
	 * The default Handler constructor binds to the looper of the thread that constructs the
	 * fragment, and every numbered message runs there.
	 */
	Handler handler = new RemoteStoreHandler(this);
	
	/**
	 * Sets the device, the inherited remoteUtils and the fragment manager before the view is
	 * built. getLocalRemoteAppInfos needs the device during onCreateView.
	 */
	public static RemoteStoreFragment getInstance(DeviceInfo connectDevice, RemoteUtils remoteUtils,FragmentManager fragmentManager){
		RemoteStoreFragment control = new RemoteStoreFragment();
		control.setOnther(connectDevice,remoteUtils,fragmentManager);
		return control; 
	}
	
	public void setOnther(DeviceInfo connectDevice, RemoteUtils remoteUtils,FragmentManager fragmentManager) {
		this.remoteUtils = remoteUtils;
		this.fragmentManager = fragmentManager;
		setConnectDevice(connectDevice);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.home_remote_appstore_main, container, false);
		// activity must be set before initViews, which builds the adapter with it and reads the
		// stored app list.
		activity = getActivity();
		// Registers this fragment for app info callbacks, and registers a separate listener for
		// install and uninstall notices.
		ListenerManager.getInstance().addRemoteAppInfoListener(this);
		ListenerManager.getInstance().addTVBackAppUnInstallReceiver(new InstallReceiverListener(this));
		initViews(rootView);
		return rootView;
	}

	/**
	 * 绑定控件
	 */
	private void initViews(View view) {
		gridView = (CustomRemoteAppGridView) view.findViewById(R.id.remote_appinfo_gridView); //应用列表
		loadingBar  = (ProgressBar) view.findViewById(R.id.applist_load_progressbar);//progressbar
		noDataText  = (CustomTextView) view.findViewById(R.id.remote_applist_nodata);//nodata
		
		gridView.setOnItemClickListener(this);
		gridView.setOnItemLongClickListener(this);//长操作监听
		adapter = new RemoteAppStoreAdapter(activity,this);//应用适配器
		gridView.setAdapter(adapter);
		
		gridView.setSelector(activity.getResources().getDrawable(R.drawable.gridview_focus_style));
		gridView.setLayoutAnimation(AppUtils.getAnimationController(100));
		
		// Reads the stored list only now that the loading bar and empty-text views exist, because
		// the read may change their visibility.
		getLocalRemoteAppInfos();
	}
	
	/**
	 * 列表子项长按
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		InstalledApp item = adapter.getItem(position);
		// The package com.obvivex.control.tv never gets the uninstall popup.
		if (!item.getPackName().equals("com.obvivex.control.tv")) {
			showOperationWindow(item);
		}
		// Returning true consumes the long press, so onItemClick does not also fire for it.
		return true;
	}
	
	/*** 2.卸载手机远程App*/
	@Override
	public void onUninstallApp(InstalledApp appInfo) {//卸载手机远程应用
		if (appInfo  != null) {
			 // Sending is deferred to the handler as message 2, which builds the uninstall command
			 // and sends it.
			 sendDelayedMessage(2, 0, appInfo);
		}
	}
	@Override
	public void onUpdateApp(InstalledApp appInfo) {
	}
	
	/**
	 * onItem点击事件
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		InstalledApp item = adapter.getItem(position);
		if (item != null && handler != null) {
			// Message 3 makes the handler send an open command for this package.
			sendDelayedMessage(3, 0, item);
		}
	}
	
	/**
	 * TV端更新完成时发送应用信息<br>
	 *  
	 * @param isHasApp
	 */
	@Override
	public void onBackAppInfo(boolean isHasApp) {
		// Only a true flag reloads. Removing any pending message 8 first collapses a burst of
		// callbacks into one reload.
		if (isHasApp) {
			handler.removeMessages(8);
			handler.sendEmptyMessage(8);
		}
	}
	
	public void setConnectDevice(DeviceInfo connectDevice) {
		this.connectDevice = connectDevice;
	}
	
	final void dismissWindow() {
		if (floatWindow != null) {
			floatWindow.dismiss();
		}
	}

	/** send:android发送handler*/
	void sendDelayedMessage(int what,long delayMillis,Object data) {
		if (handler != null) {
			Message message = new Message();
			message.what = what;
			message.obj = data;
			handler.sendMessageDelayed(message, delayMillis);
		}
	}


	void uninstallLocalApp(String packageName) {//刷新本地数据
		try {
			// The local record is removed first, so the reload below no longer sees the package.
			RemoteAppInfoHelper.getInstance(activity).delectLocalAppInfo(packageName);
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			handler.removeMessages(8);
			handler.sendEmptyMessageDelayed(8, 300);
		}
	}
	
	/**
	 * 添加卸载按钮Album
	 * @param appInfo
	 */
	private void showOperationWindow(InstalledApp appInfo){
		if(appInfo == null) return ;
		LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View menuView = inflater.inflate(R.layout.execute_app_window, null);
		
		menuView.setFocusable(true); 
		menuView.setFocusableInTouchMode(true);
		// The popup size comes from dimension resources, already converted to pixels for the
		// current density.
		int dialog_width =  getResources().getDimensionPixelSize(R.dimen.common_measure_370dp);
		int dialog_height = getResources().getDimensionPixelSize(R.dimen.common_measure_210dp);
		// Kept in floatWindow so that dismissWindow can close it from AppActionListener or
		// onDestroy. A new long press replaces the reference.
		floatWindow = new AppUninstallPopup(activity, menuView,dialog_width,dialog_height,appInfo,new AppActionListener(this));
		floatWindow.show(menuView);
	}
	
	@Override
	public void onUpdateAppAll(boolean isHasUpdate) {
		if (isHasUpdate) {
			handler.removeMessages(8);
			handler.sendEmptyMessage(8);
		}
	}
	/**
	 * Loads the apps stored for connectDevice's IP and, when the list is non-empty, posts message
	 * 4 after 100 ms to show it. A null or empty result leaves the grid and the loading bar as
	 * they are. With no device, the loading bar is hidden and a connection hint is shown instead.
	 */
	public void getLocalRemoteAppInfos() {
		if (connectDevice != null) {
			appList = RemoteAppInfoHelper.getInstance(activity).getAppInfos(connectDevice.ipAddress,false);
			if (null != appList && appList.size() > 0) {
				if (handler != null) {
					handler.sendEmptyMessageDelayed(4, 100);
				}
			} 
		} else {
			loadingBar.setVisibility(View.GONE);
			noDataText.setVisibility(View.VISIBLE);
			noDataText.setText(activity.getResources().getString(R.string.device_connection));
		}
	}
	@Override
	public void onDestroy() {
		// The popup is closed first, so no popup window remains open after the fragment is
		// destroyed.
		dismissWindow();
		removeBackDeviceInfoThread();
		super.onDestroy();
	}
}
