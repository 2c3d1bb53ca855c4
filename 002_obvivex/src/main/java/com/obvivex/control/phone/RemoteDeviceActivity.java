/*
 * Lists devices found on the local network in two lists, newly found and already known, and hands
 * the one the user picks back to HomeActivity. onCreate builds the views, registers a receiver for
 * connectivity and Wi-Fi hotspot changes and adds a device listener, while the real work is queued
 * as numbered messages on mHandler. initThread reads the current network into subnetInfo, posts
 * message 5 and starts one BroadcastReceiveThread, and updateIpRange turns localIp and the prefix
 * length into a scan range. Leaving through startHomeActivity or onDestroy cancels the search,
 * drops queued messages and closes the socket thread, with isExiting keeping HomeActivity from
 * starting twice.
 */
package com.obvivex.control.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import com.obvivex.control.phone.adapter.RemoteDeviceAdapter;
import com.obvivex.control.phone.discovery.BaseDiscovery;
import com.obvivex.control.phone.discovery.DeviceDiscovery;
import com.obvivex.control.phone.discovery.NetInfo;
import com.obvivex.control.phone.listener.ListenerManager;
import com.obvivex.control.phone.model.DeviceInfo;
import com.obvivex.control.phone.network.BroadcastReceiveThread;
import com.obvivex.control.phone.receiver.NetworkStateReceiver;
import com.obvivex.control.phone.util.AdbUtils;
import com.obvivex.control.phone.util.AppPreferences;
import com.obvivex.control.phone.util.AppUtils;
import com.obvivex.control.phone.wiget.CustomListView;
import com.obvivex.control.phone.wiget.CustomTextView;

import java.util.Collections;
import java.util.List;

public class RemoteDeviceActivity extends BaseFragmentActivity implements View.OnClickListener{
	Activity activity;
	private NetworkStateReceiver networkReceiver;
	ImageView loadingButton;
	private ImageView backButton,settingButton;
	public CustomListView new_device_listview,my_device_listview; 
	public RemoteDeviceAdapter new_deviceAdapter,my_deviceAdapter;
	
	BroadcastReceiveThread socketThread;
	/**
	 * Set once the screen starts leaving; startHomeActivity checks it, so a second back press or
	 * onDestroy cannot launch HomeActivity again.
	 */
	boolean isExiting=false;
	CustomTextView wifiIpText,findWifiText,newDeviceText,myDeviceTitle;
	NetInfo subnetInfo;
	AdbUtils wifiApHelper;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.remote_device_activity_main);
		wifiIpText=(CustomTextView) this.findViewById(R.id.device_wifi_ip_tv);
		activity=this;
		initViews();
		registerNetworkReceiver();
		ListenerManager.getInstance().addDeviceListener(new MyDeviceListener(this));
		AppUtils.rotateImpl(this, loadingButton);
	}

	/**
	 * Derives the host range from localIp and subnetInfo.cidr, so subnetInfo must already be set
	 * by initThread or the first line throws. Shifting the host bits out and back in keeps the
	 * network part, and endIp is that base with every host bit set.
	 */
	final void updateIpRange(){
		int offset=32-subnetInfo.cidr;  //偏移量
		//得到在此网络里允许连接的最小IP和最大IP
		if(subnetInfo.cidr<31){
			startIp=((localIp>>offset)<<offset)+1;
			endIp=startIp|((1<<offset)-1);
			endIp=endIp-1;
		}else{
			startIp=((localIp>>offset)<<offset);
			endIp=startIp|((1<<offset)-1);
		}
		// Starts discovery over the range (9) and, through case 11, once more 5 s later.
		mHandler.removeMessages(9);
		mHandler.sendEmptyMessage(9);
		// Removing the pending 11 before posting it again means repeated calls restart the 5 s
		// wait instead of queueing several rescans.
		mHandler.removeMessages(11);
		mHandler.sendEmptyMessageDelayed(11, 5000);
	}
	
	/**
	 * The receiver passes network changes to RemoteNetworkListener and stays registered until
	 * onDestroy calls unregisterReceiver().
	 */
	private void registerNetworkReceiver() {  
		networkReceiver=  new NetworkStateReceiver(new RemoteNetworkListener(this));
        IntentFilter filter = new IntentFilter();  
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);  
        filter.addAction("android.net.wifi.WIFI_AP_STATE_CHANGED");
        registerReceiver(networkReceiver, filter);
    }
	
	BaseDiscovery searchTask=null;
	/**
	 * updateIpRange reads localIp, which must be filled in before it runs, and writes startIp and
	 * endIp.
	 */
	long localIp=0,startIp=0,endIp=0;
	/**
	 * cancel(true) is sent only while the task is still running and not yet cancelled, so a
	 * finished or cancelled task is not cancelled again.
	 */
	final void cancelSearchTask(){
		if (searchTask!=null && searchTask.getStatus()!= AsyncTask.Status.FINISHED && !searchTask.isCancelled()) {
			searchTask.cancel(true);
		}
		// callelSearchDeviceNameAsy runs whenever a task exists, even one that has already
		// finished.
		if(searchTask!=null){
			searchTask.callelSearchDeviceNameAsy();
		}
	}
	/**
	 * Removes every code that mHandler handles (1–12), so nothing queued fires after leaving.
	 */
	private void clearMessages(){
		cancelSearchTask();
		if (mHandler != null) {
			mHandler.removeMessages(1);
			mHandler.removeMessages(2);
			mHandler.removeMessages(3);
			mHandler.removeMessages(4);
			mHandler.removeMessages(5);
			mHandler.removeMessages(6);
			mHandler.removeMessages(7);
			mHandler.removeMessages(8);
			mHandler.removeMessages(9);
			mHandler.removeMessages(10);
			mHandler.removeMessages(11);
			mHandler.removeMessages(12);
		}
	}
	/**
	 * Dropping the reference after closing the socket lets the next initThread create and start a
	 * new BroadcastReceiveThread.
	 */
	private void stopSocketThread(){
		if(socketThread!=null){
			socketThread.closeSocket();
			socketThread=null;
		}
	}
	/**
	 * subnetInfo is rebuilt from the current network on every call, and a pending message 5 is
	 * replaced rather than stacked.
	 */
	public void initThread(){
		subnetInfo=new NetInfo(activity);
		mHandler.removeMessages(5);
		mHandler.sendEmptyMessage(5);
		// The receive thread is shared across calls; a new one is created only when none exists.
		if(socketThread==null){
			socketThread= new BroadcastReceiveThread(this);
			if(!socketThread.isAlive())
				socketThread.start();
		}
	}
	public void initViews(){
		
		new_device_listview = (CustomListView)findViewById(R.id.new_device_listview);
		new_device_listview.setOnItemClickListener(new NewDeviceItemClickListener(this));
		// Both lists use the same adapter class, each with its own RemoteConnectListener, while
		// item clicks go to a separate listener for each list.
		new_deviceAdapter=new RemoteDeviceAdapter(this, new RemoteConnectListener(this));
		new_device_listview.setAdapter(new_deviceAdapter);
		newDeviceText=(CustomTextView) findViewById(R.id.newdevice_textview);
		
		
		my_device_listview = (CustomListView)findViewById(R.id.my_device_listview);
		my_device_listview.setOnItemClickListener(new MyDeviceItemClickListener(this));
		my_deviceAdapter=new RemoteDeviceAdapter(this, new RemoteConnectListener(this));
		my_device_listview.setAdapter(my_deviceAdapter);
		myDeviceTitle=(CustomTextView) findViewById(R.id.mydevice_textview);
		loadingButton= (ImageView) findViewById(R.id.device_loading_btn);
		backButton=(ImageView) findViewById(R.id.device_back_btn);
		settingButton=(ImageView) findViewById(R.id.device_setting_btn);
		loadingButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		settingButton.setOnClickListener(this);
		
		wifiApHelper=new AdbUtils(new RemoteDeviceStateListener(this));
		
		findWifiText=(CustomTextView) findViewById(R.id.device_find_wifi_tv);
		
	}
	
	public  void initialize(final DeviceInfo connect_tv_deviceInfo){
		cancelSearchTask();
		this.info=connect_tv_deviceInfo;
		// A device with a non-empty isRemoteSend is handled by message 10 after 100 ms; any other
		// device is looked up on a new FindDeviceThread.
		if(connect_tv_deviceInfo.isRemoteSend!=null 
				&& !"".equals(connect_tv_deviceInfo.isRemoteSend)){
			mHandler.removeMessages(10);
			mHandler.sendEmptyMessageDelayed(10, 100);	
		}else{
			new FindDeviceThread(this, connect_tv_deviceInfo).start();
		}
	}
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.device_back_btn:
			// The last connected device saved in preferences is handed back to HomeActivity; when
			// none is saved, HomeActivity starts without a CONNECT_DEVICE extra.
			DeviceInfo connectDeviceInfo=AppPreferences.getConnectDeviceShared(activity);
			if(connectDeviceInfo!=null)
				startHomeActivity(connectDeviceInfo);
			else
				startHomeActivity(null);
			break;
		case R.id.device_loading_btn:
			AppUtils.rotateImpl(this, arg0);
			cancelSearchTask();
			findWifiText.setText("正在查找设备");
			// The old task is cancelled before message 3 is posted, so what the handler starts for
			// 3 does not overlap a running search.
			mHandler.sendEmptyMessage(3);
			break;
		default:
			break;
		}
		
	}
	
	@Override
	protected void onDestroy() {
		// Set first so that any startHomeActivity reached during teardown does nothing.
		isExiting=true;
		unregisterReceiver();
		ListenerManager.getInstance().remoteDeviceListener();
		clearMessages();
		stopSocketThread();
		super.onDestroy();
	}
	
	/**
	 * As a field initializer it exists before onCreate runs; its codes are the ones clearMessages
	 * removes.
	 */
	public Handler mHandler= new RemoteDeviceHandler(this);
	
	@Override
	public boolean onKeyDown(int keycode, KeyEvent event) {
		switch (keycode) {
		case KeyEvent.KEYCODE_BACK:
			DeviceInfo connectDeviceInfo=AppPreferences.getConnectDeviceShared(activity);
			if(connectDeviceInfo!=null)
				startHomeActivity(connectDeviceInfo);
			else
				startHomeActivity(null);
			break;
		}
		return super.onKeyDown(keycode, event);
	}
	public void startHomeActivity(DeviceInfo deviceInfo){
		if(!isExiting){
			Intent intent= new Intent(this,HomeActivity.class);
			if(deviceInfo!=null){
				// The chosen device is saved so the back button and back key can return it next
				// time, and it is also passed directly as the CONNECT_DEVICE extra.
				AppPreferences.saveConnectDeviceShared(this, deviceInfo);
				intent.putExtra("CONNECT_DEVICE", deviceInfo);
			}
			this.startActivity(intent);
			// Queued messages and the socket thread are shut down before finish, so nothing fires
			// against the finishing screen.
			clearMessages();
			stopSocketThread();
			this.overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
			finish();
			isExiting=true;
		}
	}
	public void unregisterReceiver(){
		if(networkReceiver!=null){
			unregisterReceiver(networkReceiver); 
		}
	}
	
}
