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

/**
 * Screen that finds devices on the local network and lists them. Discovery callbacks post to
 * mHandler, so every list and text change runs on the main thread. Once isExiting is true, every
 * callback and handler case does nothing.
 */
public class RemoteDeviceActivity extends BaseFragmentActivity implements View.OnClickListener{
	Activity activity;
	private NetworkStateReceiver networkReceiver;
	ImageView loadingButton;
	private ImageView backButton,settingButton;
	public CustomListView new_device_listview,my_device_listview; 
	public RemoteDeviceAdapter new_deviceAdapter,my_deviceAdapter;
	
	BroadcastReceiveThread socketThread;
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
		// Replaces the whole new-device list. An empty list shows the tip background instead of
		// plain rows.
		ListenerManager.getInstance().addDeviceListener(new DeviceListenerImpl(){
			@Override
			public void UpdateList(List<DeviceInfo> device_list) {
				if(new_deviceAdapter!=null && !isExiting && device_list!=null){
					LogUtil.i("====get list=="+device_list.size());
					new_deviceAdapter.setItemList(device_list);
					new_deviceAdapter.notifyDataSetChanged();
					int count=new_deviceAdapter.getCount();
					if(count==0){
						newDeviceText.setBackgroundResource(R.drawable.device_tip);
						newDeviceText.setPadding(10, 10, 10, 0);
					}else{
						newDeviceText.setBackgroundColor(Color.TRANSPARENT);
						newDeviceText.setPadding(4, 2, 7, 5);
					}
				}
			}
		});
		AppUtils.rotateImpl(this, loadingButton);
		// The found string travels in message 6, and case 6 hands it to searchDeviceName as an
		// address.
		searchTask= new DeviceDiscovery(activity, new MoreThreadDiscoveryImpl(){
			@Override
			protected void onFindDevice(String name) {
				if(name!=null && !isExiting){
					LogUtil.i("=====onFindDevice==="+name);
					Message msg= mHandler.obtainMessage(6);
					msg.obj=name;
					mHandler.sendMessageDelayed(msg, 0);
				}
			}
		}, new SearchDeviceTaskImpl(){
			@Override
			protected void onFindDeviceBySearch(DeviceInfo deviceInfo) {
				if(deviceInfo!=null && !isExiting){
					// The device is saved to the database before the list is updated, so it is
					// stored even if the screen is leaving.
					SearchDeviceHelper.getInstance(activity).insertToDB(deviceInfo.ipAddress, deviceInfo.deviceName);
					LogUtil.i("=====save to db==="+deviceInfo.deviceName);
					Message msg= mHandler.obtainMessage(1);
					msg.obj=deviceInfo;
					mHandler.sendMessageDelayed(msg, 0);
				}
			}
			@Override
			protected void onAllNoFindDevice() {
				if(!isExiting)
					mHandler.sendEmptyMessage(8);
			}
		});
	}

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
		// Restarts the progress ticker (9) and schedules case 11 again in 5 s. Because case 11
		// calls back here, the range check repeats every 5 s until exit.
		mHandler.removeMessages(9);
		mHandler.sendEmptyMessage(9);
		mHandler.removeMessages(11);
		mHandler.sendEmptyMessageDelayed(11, 5000);
	}
	
	private void registerNetworkReceiver() {  
		networkReceiver=  new NetworkStateReceiver(new NetworkStateReceiverImpl() {
			
			@Override
			public void onNetChange(boolean isConnectedOrConnecting) {
			}
			@Override
			public void onMobileConnected() {}
			
			@Override
			public void onApChange(boolean isApEnabled) {
				// Drops a pending 7 before posting a new one, so a burst of hotspot broadcasts
				// runs case 7 once.
				mHandler.removeMessages(7);
				mHandler.sendEmptyMessageDelayed(7,10);
			}
			
			@Override
			public void onTVLink() {
				mHandler.removeMessages(2);
				mHandler.sendEmptyMessage(2);
			}
		});
        IntentFilter filter = new IntentFilter();  
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);  
        filter.addAction("android.net.wifi.WIFI_AP_STATE_CHANGED");
        // This must be matched by unregisterReceiver in onDestroy, or the receiver leaks.
        registerReceiver(networkReceiver, filter);
    }
	
	BaseDiscovery searchTask=null;
	long localIp=0,startIp=0,endIp=0;
	/**
	 * Cancels the task only while it is still running. The name lookup is stopped whenever a task
	 * exists.
	 */
	final void cancelSearchTask(){
		if (searchTask!=null && searchTask.getStatus()!= AsyncTask.Status.FINISHED && !searchTask.isCancelled()) {
			searchTask.cancel(true);
		}
		if(searchTask!=null){
			searchTask.callelSearchDeviceNameAsy();
		}
	}
	/**
	 * Removes every code that mHandler handles (1–11), so nothing queued fires after leaving.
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
		}
	}
	private void stopSocketThread(){
		if(socketThread!=null){
			socketThread.closeSocket();
			// Set to null so the next initThread creates and starts a new thread instead of
			// reusing a closed one.
			socketThread=null;
		}
	}
	/**
	 * NetInfo is rebuilt on every call so the range uses the current network. At most one receive
	 * thread exists at a time.
	 */
	public void initThread(){
		subnetInfo=new NetInfo(activity);
		mHandler.removeMessages(5);
		mHandler.sendEmptyMessage(5);
		if(socketThread==null){
			socketThread= new BroadcastReceiveThread(this);
			if(!socketThread.isAlive())
				socketThread.start();
		}
	}
	public void initViews(){
		
		new_device_listview = (CustomListView)findViewById(R.id.new_device_listview);
		new_device_listview.setOnItemClickListener(new ItemClickImpl());
		new_deviceAdapter=new RemoteDeviceAdapter(this, new ConnectDeviceInterfaceImpl());
		new_device_listview.setAdapter(new_deviceAdapter);
		newDeviceText=(CustomTextView) findViewById(R.id.newdevice_textview);
		
		
		my_device_listview = (CustomListView)findViewById(R.id.my_device_listview);
		my_device_listview.setOnItemClickListener(new MyDeviceItemClickImpl());
		my_deviceAdapter=new RemoteDeviceAdapter(this, new ConnectDeviceInterfaceImpl());
		my_device_listview.setAdapter(my_deviceAdapter);
		myDeviceTitle=(CustomTextView) findViewById(R.id.mydevice_textview);
		loadingButton= (ImageView) findViewById(R.id.device_loading_btn);
		backButton=(ImageView) findViewById(R.id.device_back_btn);
		settingButton=(ImageView) findViewById(R.id.device_setting_btn);
		loadingButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		settingButton.setOnClickListener(this);
		
		wifiApHelper=new AdbUtils(new DeviceForceWifiDataImpl() {
			
			@Override
			public void onWrite2AdbSuccess() {
				LogUtil.i("=onWrite2AdbSuccess=");
				mHandler.sendEmptyMessageDelayed(4, 4*1000);
			}
			
			@Override
			public void onDisConnectWifi() {
				ViewUtils.ShowtoastMessage(activity, "已断开网络", Toast.LENGTH_SHORT);
			}
		});
		
		findWifiText=(CustomTextView) findViewById(R.id.device_find_wifi_tv);
		
	}
	
	/**
	 * A non-empty isRemoteSend makes case 10 run operDevice on info after 100 ms. The earlier
	 * search is cancelled first in both branches.
	 */
	public  void initialize(final DeviceInfo connect_tv_deviceInfo){
		cancelSearchTask();
		this.info=connect_tv_deviceInfo;
		if(connect_tv_deviceInfo.isRemoteSend!=null 
				&& !"".equals(connect_tv_deviceInfo.isRemoteSend)){
			mHandler.removeMessages(10);
			mHandler.sendEmptyMessageDelayed(10, 100);	
		}else{
			Thread thread=new Thread(){
				@Override
				public void run() {
				}
			};
			thread.start();
		}
	}
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.device_back_btn:
			DeviceInfo connectDeviceInfo=AppPreferences.getConnectDeviceShared(activity);
			if(connectDeviceInfo!=null)
				startHomeActivity(connectDeviceInfo);
			else
				startHomeActivity(null);
			break;
		case R.id.device_loading_btn:
			// Manual refresh: the current search is stopped and case 3 starts discovery again.
			AppUtils.rotateImpl(this, arg0);
			cancelSearchTask();
			findWifiText.setText("正在查找设备");
			mHandler.sendEmptyMessage(3);
			break;
		default:
			break;
		}
		
	}
	
	@Override
	protected void onDestroy() {
		// Set first, so messages already queued return immediately while teardown runs.
		isExiting=true;
		unregisterReceiver();
		clearMessages();
		stopSocketThread();
		super.onDestroy();
	}
	
	public Handler mHandler= new Handler(){

		public void handleMessage(android.os.Message msg) {
			if(isExiting)
				return;
			switch (msg.what) {
			case 1:
				DeviceInfo deviceInfo=(DeviceInfo) msg.obj;
				if(deviceInfo!=null && new_deviceAdapter!=null){
					List<DeviceInfo> device_list= new_deviceAdapter.getItemList();
					if(device_list!=null){
						// Removes up to two equal entries (by DeviceInfo.equals) before adding, so
						// a device found again replaces its old row. The sort then restores
						// DeviceInfo's order.
						device_list.remove(deviceInfo);
						device_list.remove(deviceInfo);
						device_list.add(deviceInfo);
						Collections.sort(device_list);
					}
					LogUtil.i("==get list=="+device_list.size());
					new_deviceAdapter.setItemList(device_list);
					new_deviceAdapter.notifyDataSetChanged();
					newDeviceText.setBackgroundColor(Color.TRANSPARENT);
					newDeviceText.setPadding(4, 2, 7, 5);
					mHandler.removeMessages(9);
					mHandler.sendEmptyMessageDelayed(9, 100);
					mHandler.removeMessages(8);
					// Each new device pushes the "not found" timeout (case 8) back to 60 s.
					mHandler.sendEmptyMessageDelayed(8, 60*1000);
				}
				break;
			case 2:
				mHandler.removeMessages(1);
				mHandler.sendEmptyMessage(1);
				mHandler.removeMessages(3);
				mHandler.sendEmptyMessage(3);
				findWifiText.setText("正在查找设备");
				Toast.makeText(activity,"网络已连接",Toast.LENGTH_SHORT).show();
				break;
			case 3:
				if(!isExiting)
					initThread();
				break;
			// Runs 4 s after onWrite2AdbSuccess: it sends the broadcast, then restarts discovery.
			case 4:
				if(socketThread!=null){
					socketThread.sendBroad2String();
					mHandler.removeMessages(3);
					mHandler.sendEmptyMessage(3);
					ViewUtils.ShowtoastMessage(RemoteDeviceActivity.this, "已成功打开", Toast.LENGTH_SHORT);
				}
				break;
			case 5: //打开wifi
				findWifiText.setText("正在查找设备");
				boolean isWifiOpen=NetUtils.openWifi(activity);
				if(!isWifiOpen){
					mHandler.removeMessages(1);
					mHandler.sendEmptyMessage(1);
				}
				break;
			case 6:
				String ip=(String)msg.obj;
				if(searchTask!=null && ip!=null && !"".equals(ip)){
					searchTask.searchDeviceName(ip);
				}
				break;
			case 7:
				if(NetUtils.isWifi(activity)){
					mHandler.removeMessages(1);
					mHandler.sendEmptyMessage(1);
				}
				break;
			case 8:
				if(!isExiting){
					cancelSearchTask();
					boolean isOpenAP=NetUtils.isWifiApEnabled(activity);
					if(!isOpenAP)
						findWifiText.setText("未找到设备");
				}
				break;
			// Progress ticker. localIp is overwritten here with the span, so case 11 reloads it
			// with ip2hex before every updateIpRange. The span is capped at 500 addresses, e.g. a
			// /16 drops from 65533 to 500. Each 100 ms tick advances startIp by one, so a /24
			// takes about 25 s.
			case 9:
				localIp=(endIp-startIp);
				if(localIp>=500){
					localIp=500;
					endIp=startIp+localIp;
				}
				wifiIpText.setText("扫描设备中"+hex2ip(endIp)+"...");
				if(endIp>startIp){
					startIp++;
					mHandler.removeMessages(9);
					mHandler.sendEmptyMessageDelayed(9, 100);
				}else{
					// Relies on subnetInfo.localIp containing a dot; it shows that address with
					// its last part replaced by 255.
					wifiIpText.setText(subnetInfo.localIp.substring(0, subnetInfo.localIp.lastIndexOf("."))+".255");
				}
				break;
			case 10:
				if(info!=null){
					OperationDeviceHelper.getInstance().operDevice(RemoteDeviceActivity.this, info, info.state);
				}
				break;
			// First tries the mask for the current SSID, skipping "<unknown ssid>". Otherwise it
			// matches localNetIp_Net against scan results by substring in either direction. If no
			// mask is found, localNetIp_Net itself is used as the address. When localNetIp_Net is
			// null, it retries in 5 s.
			case 11:
				if(!isExiting){
					String netWorkName=subnetInfo.gateway_net;
					boolean isGetNetRange=false;
					if(netWorkName!=null && !"<unknown ssid>".equals(netWorkName)){
						NetInfo gate_subnetInfo=NetUtils.getSubnetMaskInfo(netWorkName,activity);
						if(gate_subnetInfo!=null){
							subnetInfo.gateip=gate_subnetInfo.gateip;
							subnetInfo.cidr=gate_subnetInfo.cidr;
							isGetNetRange=true;
						}
					}
					if(isGetNetRange){
						localIp=NetUtils.ip2hex(subnetInfo.localIp);
						updateIpRange();
					}else{
						netWorkName=subnetInfo.localNetIp_Net;
						if(netWorkName!=null){
							boolean isFind= false;
							List<ScanResult> scanResult=((WifiManager)getSystemService(Context.WIFI_SERVICE)).getScanResults();
							LogUtil.i("=scanResult size="+scanResult.size());
							if(scanResult!=null && scanResult.size()>0){
								for(ScanResult result:scanResult){
									if(netWorkName.contains(result.SSID) || result.SSID.contains(netWorkName)){
										LogUtil.i("=result.SSID="+result.SSID);
										isFind=true;
										netWorkName=result.SSID;
										break;
									}
								}
							}
							if(isFind){
								NetInfo gate_subnetInfo= NetUtils.getSubnetMaskInfo(netWorkName,activity);
								if(gate_subnetInfo!=null){
									subnetInfo.gateip=gate_subnetInfo.gateip;
									subnetInfo.cidr=gate_subnetInfo.cidr;
									isGetNetRange=true;
								}
							}
							if(!isGetNetRange){
								localIp=NetUtils.ip2hex(subnetInfo.localNetIp_Net);
								updateIpRange();
							}else{
								localIp=NetUtils.ip2hex(subnetInfo.localIp);
								updateIpRange();
							}
						}else
							mHandler.sendEmptyMessageDelayed(11, 5000);
					}
				}
				break;
			default:
				break;
			}
		};

		private String hex2ip(long lipLoad){
			String ip="";
			long[] ipArray={lipLoad>>24,(lipLoad & 0x00ffffff)>>16,(lipLoad & 0x0000ffff)>>8,(lipLoad & 0x000000ff)};
			for(int i=0;i<ipArray.length;i++){
				if(i>0)
					ip+=".";
				ip+=ipArray[i];
			}
			return ip;
		}
	};
	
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
	/**
	 * The guard and the final isExiting prevent a second start from the back key and the back
	 * button both firing. A non-null device is saved to preferences and also passed as
	 * CONNECT_DEVICE.
	 */
	public void startHomeActivity(DeviceInfo deviceInfo){
		if(!isExiting){
			Intent intent= new Intent(this,HomeActivity.class);
			if(deviceInfo!=null){
				AppPreferences.saveConnectDeviceShared(this, deviceInfo);
				intent.putExtra("CONNECT_DEVICE", deviceInfo);
			}
			this.startActivity(intent);
			clearMessages();
			stopSocketThread();
			this.overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
			finish();
			isExiting=true;
		}
	}
	class ItemClickImpl implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
		}
		
	}
	
	class MyDeviceItemClickImpl implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
		}
		
	}
	
	class ConnectDeviceInterfaceImpl implements ConnectDeviceInterface{

		@Override
		public void onSelectDevice(DeviceInfo device_select) {
			if(device_select!=null)
				initialize(device_select);
		}
		
		
	}
	
	public void unregisterReceiver(){
		if(networkReceiver!=null){
			unregisterReceiver(networkReceiver); 
		}
	}
	
}
