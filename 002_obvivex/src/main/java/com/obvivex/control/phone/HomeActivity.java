/*
 * Main screen holding five tabs (remote control, remote app store, app store, video and live),
 * swapped inside R.id.content by setFragmentTag. Each tab's fragment is created on its first
 * selection and afterwards only shown or hidden, so its state survives tab switches. The activity
 * registers two broadcast receivers in onCreate and unregisters them in onDestroy, and it drives
 * the floating button from onResume, onStop and tab changes. It exits only on a second Back press
 * within two seconds, tearing down listeners, the background app-info thread and the overlays
 * first.
 */
package com.obvivex.control.phone;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.obvivex.control.phone.home.HomeAppStoreFragment;
import com.obvivex.control.phone.home.HomeControlFragment;
import com.obvivex.control.phone.home.HomeVideoFragment;
import com.obvivex.control.phone.home.OnliveFragment;
import com.obvivex.control.phone.home.RemoteStoreFragment;
import com.obvivex.control.phone.listener.ListenerManager;
import com.obvivex.control.phone.util.AdbUtils;
import com.obvivex.control.phone.util.CacheManager;
import com.obvivex.control.phone.util.Log2;
import com.obvivex.control.phone.wiget.ToastUtil;

/**
 * 主界面
 */
public class HomeActivity extends HomeBaseActivity {
	private BroadcastReceiver   remoteAppStartReceiver;

	private BroadcastReceiver showKeyFloatReceiver;
	/**
	 * The receivers and HomeHandler are built in the constructor, so they exist before onCreate
	 * registers the receivers and posts messages.
	 */
	public HomeActivity(){
		this.remoteAppStartReceiver = new HomeActivityReceiver(HomeActivity.this);
		this.showKeyFloatReceiver   = new ShowKeyFloatReceiver(HomeActivity.this);
		this.mHandler = new HomeHandler(HomeActivity.this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_activity_main);
		this.fragmentManager = getSupportFragmentManager();
		homeActivity = HomeActivity.this;
		initialize();
		initView();
		// Starts on the remote-control tab, which sets isRemoteControl and removes any float.
		setFragmentTag(0);
		// Four messages, with what values 200, 300, 400 and 600, reach HomeHandler 100 ms later,
		// after the first tab's transaction has been committed.
		mHandler.sendEmptyMessageDelayed(200,100);
		mHandler.sendEmptyMessageDelayed(300,100);
		mHandler.sendEmptyMessageDelayed(400,100);
		mHandler.sendEmptyMessageDelayed(600,100);
		registerreadRemoteAppStartReceiver();
		registerShowKeyFloatViewReceiver();
	}


	/** 获取当前连接设备名字 **/
	final void loadRemoteDeviceName(){
		if(info!=null){
			String deviceName = info.getIsRemoteSend();
			Log2.i("getRemoteDeviceName++"+deviceName);
			// The name is fetched through AdbUtils only when getIsRemoteSend returned null or
			// empty; the answer arrives through HomeDeviceNameListener.
			if(deviceName==null||"".equals(deviceName)){
				AdbUtils.getInstance().backDeviceName(homeActivity, info.getIpAddress(),new HomeDeviceNameListener(HomeActivity.this));
			}
		}
	}


	/**
	 * 按两次退出
	 */
	public void backFinish(){
		// Example: a press at time t sets exitTime to t. A second press at t+1500 ms falls within
		// 2000 ms and exits, while one at t+2500 ms shows the toast again and resets exitTime.
		if((System.currentTimeMillis() - exitTime) > 2000) { 
			ToastUtil.toastShort(homeActivity, "再按一次退出应用");
			exitTime = System.currentTimeMillis();
		}else{
			// Overlays, listeners and the background thread are torn down before finish() so none
			// of them outlives the activity window.
			removeFloat();
			removeData();
			closeScreenPower(homeActivity);
			isFristFloat = false;
			if(homeActivity!=null){
				CacheManager.getInstance(homeActivity).killMe(homeActivity);
			}
			finish();
		}
	}
	
	/***
	 * @Description: 按键事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			backFinish();
			// Back is consumed here, so the default finish never runs; only backFinish decides
			// when to exit.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		Log2.i("=HomeActivity=","*onResume*");
		startScreenPower(homeActivity);
		// Tries to show the float on each resume; it stays hidden while the remote-control tab is
		// active, because createFloatView checks isRemoteControl.
		createFloatView(remoteUtils);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		Log2.i("=HomeActivity=","*onStop*");
		closeScreenPower(homeActivity);
		// Mirrors onResume, so keep-screen-on and the float do not persist while the activity is
		// not visible.
		removeFloat();
	}
	
	
	@Override
	 protected void onDestroy() {
		 Log2.i("HomeActivity onDestroy!");
		 removeFloat();
		 closeScreenPower(homeActivity);
		 removeData();
		isFristFloat = false;
		 // Both receivers were created non-null in the constructor; unregistering them here pairs
		 // with the registrations in onCreate.
		 unregisterReadRemoteAppStartReceiver();
		 unregisterreadRemoteConnectReceiver();
		unregisterShowKeyFloatViewReceiver();
		super.onDestroy();
	 }
	 
	 public void  removeData(){
		 // Called from both backFinish and onDestroy, so it runs twice on a double-Back exit; the
		 // null checks in removeBackDeviceInfoThread make the second run harmless.
		 ListenerManager.getInstance().removeAllListener();
		 removeBackDeviceInfoThread();
	 }

	public void registerreadRemoteAppStartReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("REMOTE_START_READ_APP_INFO");
		filter.addAction("START_ACTIVITY");
		registerReceiver(remoteAppStartReceiver, filter);
	}

	public void unregisterReadRemoteAppStartReceiver() {
		if (remoteAppStartReceiver != null) {
			unregisterReceiver(remoteAppStartReceiver);
		}
	}

	public void registerShowKeyFloatViewReceiver(){
		IntentFilter filter = new IntentFilter();
		filter.addAction("showKeyFloatView");
		registerReceiver(showKeyFloatReceiver, filter);
	}

	public void unregisterShowKeyFloatViewReceiver(){
		if(showKeyFloatReceiver!=null){
			unregisterReceiver(showKeyFloatReceiver);
		}
	}


	public void setFragmentTag(int i) {
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		// Every fragment is hidden first, and then only the selected one is added or shown, so
		// exactly one tab is visible after commit.
		hideFragments(fragmentTransaction);
		switch (i) {
		case 0:
			if (homeControlFragment == null) {
				homeControlFragment = HomeControlFragment.getInstance(remoteUtils);
				fragmentTransaction.add(R.id.content,homeControlFragment);
			} else {
				fragmentTransaction.show(homeControlFragment);
			}
			// Tab 0 is the remote-control screen: the search bar shows the key-mode icon and the
			// float is removed.
			this.isRemoteControl = true;
			this.search_RelativeLayout.setVisibility(View.VISIBLE);
			btn_remoteControlFragment.setImageDrawable(getResources().getDrawable(R.drawable.remotecontrol_press_icon)); 
			home_search_imageview.setImageDrawable(getResources().getDrawable(R.drawable.r_btn_key_mode_selector));
			removeFloat();
			break;
		case 1:
			if (homeRemoteStoreFragment == null) {
				homeRemoteStoreFragment = RemoteStoreFragment.getInstance(info,remoteUtils,fragmentManager);
				fragmentTransaction.add(R.id.content,homeRemoteStoreFragment);
			} else {
				fragmentTransaction.show(homeRemoteStoreFragment);
			}
			this.isRemoteApp = true;
			// Only the remote app store tab hides the search bar.
			this.search_RelativeLayout.setVisibility(View.GONE);
			btn_remoteAppStoreFragment.setImageDrawable(getResources().getDrawable(R.drawable.remote_press_icon));
			break;
		case 2:
			if (homeAppStoreFragment == null) {
				homeAppStoreFragment = HomeAppStoreFragment.getInstance(remoteUtils,info,fragmentManager);
				fragmentTransaction.add(R.id.content,homeAppStoreFragment);
			} else {
				fragmentTransaction.show(homeAppStoreFragment);
			}
			this.isAppStore = true;
			this.search_RelativeLayout.setVisibility(View.VISIBLE);
			btn_appStoreFragment.setImageDrawable(getResources().getDrawable(R.drawable.appstore_press_icon)); 
			home_search_imageview.setImageDrawable(getResources().getDrawable(R.drawable.home_search_icon_style));
			break;
		case 3:
			if (homeVideoFragment == null) {
				homeVideoFragment = HomeVideoFragment.getInstance(remoteUtils,fragmentManager,info);
				fragmentTransaction.add(R.id.content,homeVideoFragment);
			} else {
				fragmentTransaction.show(homeVideoFragment);
			}
			this.isVideo = true;
			this.search_RelativeLayout.setVisibility(View.VISIBLE);
			btn_playTVFragment.setImageDrawable(getResources().getDrawable(R.drawable.move_press_icon));  
			home_search_imageview.setImageDrawable(getResources().getDrawable(R.drawable.home_search_icon_style));
			break;
		case 4:
			if (homeOnliveFragment == null) {
				homeOnliveFragment = OnliveFragment.getInstance(remoteUtils,fragmentManager);
				fragmentTransaction.add(R.id.content,homeOnliveFragment);
			} else {
				fragmentTransaction.show(homeOnliveFragment);
			}
			this.isOnlive = true;
			this.search_RelativeLayout.setVisibility(View.VISIBLE);
			btn_playOnliveFragment.setImageDrawable(getResources().getDrawable(R.drawable.onliveplay_press_icon)); 
			home_search_imageview.setImageDrawable(getResources().getDrawable(R.drawable.home_search_icon_style));
			break;
		}
		fragmentTransaction.commit();
		// Example: i=2 shows the app store and then tries to add the float, while i=0 skips this
		// step because the float was just removed.
		if(i>0){
			createFloatView(remoteUtils);
		}
	}

	@Override
	public void onClick(View v) {
		// Runs on every click before the switch, ahead of setFragmentTag setting the pressed icon;
		// clicks on any other id change no tab.
		inilizeBtnImage();
		switch (v.getId()) {
		case R.id.home_remotecontrolfragment:
			setFragmentTag(0);
			break;
		case R.id.home_remoteappstorefragment:
			setFragmentTag(1);
			break;
		case R.id.home_appstorefragment:
			setFragmentTag(2);
			break;
		case R.id.home_playtvfragment:
			setFragmentTag(3);
			break;
		case R.id.home_playonlivefragment:
			setFragmentTag(4);
			break;
		}

	}
	
	
}
