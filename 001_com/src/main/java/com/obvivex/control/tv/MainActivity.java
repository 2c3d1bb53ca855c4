/*
 * Runs the main screen: onCreate saves a default device name, starts TVSocketService, binds the
 * views, listens for connectivity and hotspot broadcasts, and posts message 4 to check for an
 * update. Network changes reach MainNetworkListener, which posts message 2 so that
 * MainActivityHandler refreshes the Wi-Fi name, IP and device name on screen. The device button,
 * or the centre or Enter key, opens DevicePopupWindow. A choice returns through
 * MainDeviceSelectListener, which saves it and closes the popup. onDestroy closes the popup and
 * unregisters the receiver.
 */
package com.obvivex.control.tv;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obvivex.control.tv.util.AppInfoManager;
import com.obvivex.control.tv.util.DeviceInfo;
import com.obvivex.control.tv.util.PreferenceStore;
import com.obvivex.control.tv.receiver.NetworkStateReceiver;
import com.obvivex.control.tv.server.TVSocketService;
import com.obvivex.control.tv.wiget.CustomButton;
import com.obvivex.control.tv.wiget.CustomTextView;
import com.obvivex.control.tv.wiget.DevicePopupWindow;

public class MainActivity extends BaseActivity implements View.OnClickListener {
	public CustomButton device_name_btn;
	public CustomTextView wifi_name;
	public CustomTextView ip_address;
	public LinearLayout wifi_linear;
	public DevicePopupWindow deviceListWindow;
	/**
	 * Built during field initialisation on the thread that creates the activity, so the handler
	 * exists before onCreate posts to it and its messages run on that thread's looper.
	 */
	public Handler mHandler = new MainActivityHandler(this);
	public Activity mActivity;
	public AppInfoManager appInfo;
	private static final String TAG = "**MainActivity**";

	private NetworkStateReceiver networkReceiver;

	/**
	 * 初始化控件并注册监听事件
	 */
	private void findViews() {
		device_name_btn = (CustomButton) findViewById(R.id.device_name);
		wifi_name = (CustomTextView) findViewById(R.id.wifi_name);
		ip_address = (CustomTextView) findViewById(R.id.ip_address);
		wifi_linear = (LinearLayout) findViewById(R.id.wifi_linear);
		device_name_btn.setOnClickListener(this);
	}

	/**
	 * 初始化设置默认机型名称
	 */
	private void initDeviceName() {
		// A name stored earlier is kept; only a null or empty value is replaced by
		// DeviceInfo.getDeviceName(Build.MODEL) and saved, and message 2 later shows that value on
		// the button.
		String device_Name = PreferenceStore.getSharedPreferences(mActivity, "DEVICE_NAME");
		if (device_Name == null || "".equals(device_Name)) {// 判断设备名称
			String model = Build.MODEL;
			device_Name = DeviceInfo.getDeviceName(model);
			PreferenceStore.setSharedPreferences(mActivity, "DEVICE_NAME", device_Name);
		}
	}

	/**
	 * 注册网络监听
	 */
	private void registerNetworkReceiver() {
		networkReceiver = new NetworkStateReceiver(new MainNetworkListener(this));
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		filter.addAction("android.net.wifi.WIFI_AP_STATE_CHANGED");
		// findViews has already run, so a refresh triggered by the first broadcast finds the views
		// bound; MainActivityHandler uses wifi_linear without a null check.
		registerReceiver(networkReceiver, filter);
	}

	/**
	 * 解除网络监听
	 */
	private void unregisterNetworkReceiver() {
		// networkReceiver is null only when onCreate did not reach registration, and unregistering
		// a receiver that was never registered throws IllegalArgumentException.
		if (networkReceiver != null) {
			unregisterReceiver(networkReceiver);
		}
	}

	/**
	 * 启动home
	 */
	private void launchHome() {
		try {
			final Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
			final ResolveInfo res = getPackageManager().resolveActivity(intent, 0);
			final Intent homeIntent = new Intent(Intent.ACTION_MAIN);
			homeIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			homeIntent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
			startIntentSafely(homeIntent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void startIntentSafely(Intent intent) {
		// The flag is added to the caller's intent in place; a missing target or a permission
		// refusal shows a short toast instead of crashing.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(this, "background", Toast.LENGTH_SHORT).show();
		} catch (SecurityException ex) {
			Toast.makeText(this, "background", Toast.LENGTH_SHORT).show();
		}
	}

	/** 关闭窗体 */
	public void closeDeviceWindow() {
		// Null-checked because onDestroy, the Back key and the select listener can all call this
		// before any popup has been shown.
		if (deviceListWindow != null)
			deviceListWindow.dismiss();
	}

	/** 监听事件 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.device_name:
			showDeviceWindow(device_name_btn);

			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters here: mActivity must be set before initDeviceName, which passes it to
		// PreferenceStore, and findViews must run before anything handles message 2.
		setContentView(R.layout.main);
		mActivity = this;
		initDeviceName();
		startServer(this);
		findViews();
		registerNetworkReceiver();
		// 检查应用更新
		mHandler.sendEmptyMessage(4);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing here keeps the popup from staying attached to a destroyed activity's window.
		closeDeviceWindow();
		unregisterNetworkReceiver();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed after closing the popup and finishing; Activity's default onKeyDown is
		// never called for any key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			closeDeviceWindow();
			finish();
			return true;
		} else if ((event.getAction() == KeyEvent.ACTION_DOWN)
				&& ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER) || (keyCode == KeyEvent.KEYCODE_ENTER))) {
			showDeviceWindow(device_name_btn);
			return true;
		}
		// Other keys, and key-up for centre or Enter, return false and stay unconsumed.
		return false;
	}

	/** 选择设备时展示的对话框 */
	public void showDeviceWindow(View view) {
		// Each call inflates a fresh layout and popup and replaces the deviceListWindow reference;
		// the sizes come from dimension resources already converted to pixels.
		LayoutInflater mLayoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = mLayoutInflater.inflate(R.layout.device_list, null);
		contentView.setFocusable(true);
		contentView.setFocusableInTouchMode(true);
		int deviceWidth = mActivity.getResources().getDimensionPixelSize(R.dimen.window_width);
		int deviceHeight = mActivity.getResources().getDimensionPixelSize(R.dimen.window_height);
		deviceListWindow = new DevicePopupWindow(mActivity, contentView, deviceWidth, deviceHeight,
				new MainDeviceSelectListener(this));
		deviceListWindow.show(view);
	}

	/**
	 * 启动TVSocketService
	 */
	public void startServer(Context context) {
		// Calling startService again for a running service delivers another start to the same
		// instance rather than creating a second one.
		context.startService(new Intent(this, TVSocketService.class));
	}

}
