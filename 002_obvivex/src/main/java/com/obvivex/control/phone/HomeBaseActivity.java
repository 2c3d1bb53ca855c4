/*
 * Base for the home screen. initView points the five tab buttons at this activity's onClick and
 * gives the device, search and setting areas their own HomeClickListener, each flagged for one
 * area. hideFragments and inilizeBtnImage reset the tabs by hiding every created fragment and
 * restoring normal icons with all five flags cleared. The remote-connect receiver is registered
 * and unregistered through a flag that prevents a double unregister.
 */
package com.obvivex.control.phone;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;

import com.obvivex.control.phone.home.HomeAppStoreFragment;
import com.obvivex.control.phone.home.HomeControlFragment;
import com.obvivex.control.phone.home.HomeVideoFragment;
import com.obvivex.control.phone.home.OnliveFragment;
import com.obvivex.control.phone.home.RemoteStoreFragment;
import com.obvivex.control.phone.wiget.CustomImageView;
import com.obvivex.control.phone.wiget.CustomTextView;

public class HomeBaseActivity extends BaseFragmentActivity implements View.OnClickListener {

	public static final String TAG = "=HomeActivity=";

	public HomeActivity homeActivity;
	public FragmentManager fragmentManager;
	public long exitTime = 0;
	public Handler mHandler;

	// 按钮控件
	public CustomImageView btn_remoteControlFragment;
	public CustomImageView btn_remoteAppStoreFragment;
	public CustomImageView btn_appStoreFragment;
	public CustomImageView btn_playTVFragment;
	public CustomImageView btn_playOnliveFragment;

	public HomeControlFragment homeControlFragment;
	public RemoteStoreFragment homeRemoteStoreFragment;
	public HomeAppStoreFragment homeAppStoreFragment;
	public HomeVideoFragment homeVideoFragment;
	public OnliveFragment homeOnliveFragment;

	public RelativeLayout home_parent_view;

	public RelativeLayout connect_device_RelativeLayout;
	public CustomTextView connect_device_tCustomTextView;
	public CustomImageView home_search_imageview;

	public RelativeLayout search_RelativeLayout;
	public RelativeLayout setting_RelativeLayout;

	/**
	 * Tracks whether remoteConnectReceiver is currently registered, so unregistering is skipped
	 * when it never was or was already removed.
	 */
	private boolean isReceiverRegistered = false;

	/*
	 * 隐藏所有Fragment
	 */
	public void hideFragments(FragmentTransaction trans) {

		// Fragments still null have not been created and are skipped; the caller must commit the
		// transaction for the hides to apply.
		if (homeControlFragment != null) {
			trans.hide(homeControlFragment);
		}
		if (homeRemoteStoreFragment != null) {
			trans.hide(homeRemoteStoreFragment);
		}
		if (homeAppStoreFragment != null) {
			trans.hide(homeAppStoreFragment);
		}
		if (homeVideoFragment != null) {
			trans.hide(homeVideoFragment);
		}
		if (homeOnliveFragment != null) {
			trans.hide(homeOnliveFragment);
		}
	}

	/**
	 * 初始化按钮图片
	 */
	public void inilizeBtnImage() {
		// Every tab returns to its normal icon and all five selection flags become false, so a
		// caller can then highlight exactly one tab.
		btn_remoteControlFragment.setImageDrawable(getResources().getDrawable(R.drawable.remotecontrol_normal_icon));
		btn_remoteAppStoreFragment.setImageDrawable(getResources().getDrawable(R.drawable.remote_normal_icon));
		btn_appStoreFragment.setImageDrawable(getResources().getDrawable(R.drawable.appstore_normal_icon));
		btn_playTVFragment.setImageDrawable(getResources().getDrawable(R.drawable.move_normal_icon));
		btn_playOnliveFragment.setImageDrawable(getResources().getDrawable(R.drawable.onliveplay_normal_icon));
		isOnlive = false;
		isVideo = false;
		isAppStore = false;
		isRemoteApp = false;
		isRemoteControl = false;
	}

	public void initView() {
		this.home_parent_view = ((RelativeLayout) findViewById(R.id.home_parent_view));
		// Fills the inherited location array with the parent view's screen coordinates.
		home_parent_view.getLocationOnScreen(location);
		btn_remoteControlFragment = ((CustomImageView) findViewById(R.id.home_remotecontrolfragment));
		btn_remoteControlFragment.setOnClickListener(this);
		btn_remoteAppStoreFragment = ((CustomImageView) findViewById(R.id.home_remoteappstorefragment));
		btn_remoteAppStoreFragment.setOnClickListener(this);
		btn_appStoreFragment = ((CustomImageView) findViewById(R.id.home_appstorefragment));
		btn_appStoreFragment.setOnClickListener(this);
		btn_playTVFragment = ((CustomImageView) findViewById(R.id.home_playtvfragment));
		btn_playTVFragment.setOnClickListener(this);
		btn_playOnliveFragment = ((CustomImageView) findViewById(R.id.home_playonlivefragment));
		btn_playOnliveFragment.setOnClickListener(this);

		this.connect_device_RelativeLayout = ((RelativeLayout) findViewById(R.id.connect_device_rel));
		// Position picks the area: the first flag is set for the device connection area, the
		// second for search, the third for settings.
		this.connect_device_RelativeLayout.setOnClickListener(new HomeClickListener(this,true, false, false));
		this.connect_device_tCustomTextView = ((CustomTextView) findViewById(R.id.connect_device_textview));
		this.home_search_imageview = ((CustomImageView) findViewById(R.id.home_search_imageview));
		this.search_RelativeLayout = ((RelativeLayout) findViewById(R.id.search_rel));
		this.search_RelativeLayout.setOnClickListener(new HomeClickListener(this,false, true, false));

		this.setting_RelativeLayout = ((RelativeLayout) findViewById(R.id.setting_rel));
		this.setting_RelativeLayout.setOnClickListener(new HomeClickListener(this,false, false, true));

		setConnectDeviceTitle();
		
	}

	/**
	 * Tab clicks do nothing at this level.
	 */
	public void onClick(View v) {

	}
	
	private BroadcastReceiver remoteConnectReceiver = new ConnectReceiver(this);

	/**
	 * 注册远程连接成功广播接收.
	 */
	public void registerreadRemoteConnectReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("REMOTE_CONNECT_MSG_SUCCESS");
		// Only broadcasts with action REMOTE_CONNECT_MSG_SUCCESS reach ConnectReceiver.
		registerReceiver(remoteConnectReceiver, filter);
		isReceiverRegistered = true;
	}

	public void setConnectDeviceTitle() {
		// Shows the connected device's name when the inherited info is set, otherwise a prompt to
		// tap and connect a device.
		if (info != null) {
			this.connect_device_tCustomTextView.setText(info.getDeviceName());
		} else {
			this.connect_device_tCustomTextView.setText("点击连接设备");
		}
	}

	/**
	 * 取消注册远程连接成功广播接收.
	 */
	public void unregisterreadRemoteConnectReceiver() {
		// The flag check avoids calling unregisterReceiver on a receiver that is not registered,
		// which Android rejects with IllegalArgumentException.
		if (remoteConnectReceiver != null && isReceiverRegistered) {
			unregisterReceiver(remoteConnectReceiver);
			isReceiverRegistered = false;
		}
	}

}
