/*
 * Runs the launch screen and picks a path from the stored LOCAL_LOGIN flag. On the first run it
 * shows four pager images with dot indicators and sets any missing or "0" setting switch to "1".
 * onCreate then stores LOCAL_LOGIN as true, so later runs show a background, record the Wi-Fi host
 * address, start SocketService and reconnect to the last saved device. Those later runs also queue
 * handler message 1 or 2 three seconds later. Going on to HomeActivity or RemoteDeviceActivity is
 * gated by navigationBlocked and clears those pending messages.
 */
package com.obvivex.control.phone;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obvivex.control.phone.adapter.NumberFragmentAdapter;
import com.obvivex.control.phone.model.DeviceInfo;
import com.obvivex.control.phone.network.DeviceNetUtils;
import com.obvivex.control.phone.network.NetworkAddressUtil;
import com.obvivex.control.phone.network.RemoteUtils;
import com.obvivex.control.phone.server.SocketService;
import com.obvivex.control.phone.util.AppPreferences;
import com.obvivex.control.phone.util.BitmapLoader;
import com.obvivex.control.phone.util.Log2;
import com.obvivex.control.phone.wiget.CustomImageView;
import com.obvivex.control.phone.wiget.CustomTextView;
import com.obvivex.control.phone.wiget.CustomViewPager;

import java.util.ArrayList;

public class SplashActivity extends BaseFragmentActivity {

	private final static int SPLASH_DELAY = 3000;
	private CustomViewPager viewPager;
	private LinearLayout indicatorContainer;
	CustomTextView goOnText;
	DeviceInfo connectDevice;
	Activity activity;
	boolean active = false;
	private boolean loggedIn = false;// 初始化登录状态
	/**
	 * Set on back or destroy. After that the two start methods do nothing, so no later call can
	 * open another screen.
	 */
	private boolean navigationBlocked = false;
	private int selectedIndex = 0;
	/**
	 * Drawable ids of the pager pages. Indicator view i has id i and stands for page i.
	 */
	ArrayList<Integer> imageResIds = new ArrayList<Integer>();
	private Handler handler = new SplashHandler(this);
	private FragmentManager fragmentManager;
	private int currentIndex;
	private NumberFragmentAdapter adapter;

	private CustomImageView bgImage;

	private BroadcastReceiver connectReceiver = new SplashConnectReceiver(this);

	private Bitmap bgBitmap;

	/**
	 * Maps a page index to a dot by modulo (4 images and index 5 give dot 1). It scales out the
	 * current dot back to normal and scales in the target as pressed. imageResIds must not be
	 * empty, or the modulo throws ArithmeticException. When current and target are the same dot,
	 * as on the first call, the second animation replaces the first.
	 */
	void animateIndicator(int selectedIndex) {
		int target_index = selectedIndex % imageResIds.size();
		CustomImageView roundImageView = (CustomImageView) indicatorContainer
				.findViewById(currentIndex);
		roundImageView.startAnimation(AnimationUtils.loadAnimation(activity,
				R.anim.app_detial_circlelayout_scale_out));
		roundImageView.setImageDrawable(activity.getResources().getDrawable(
				R.drawable.splash_image_focus_normal));
		roundImageView = (CustomImageView) indicatorContainer
				.findViewById(target_index);
		roundImageView.startAnimation(AnimationUtils.loadAnimation(activity,
				R.anim.app_detial_circlelayout_scale_in));
		roundImageView.setImageDrawable(activity.getResources().getDrawable(
				R.drawable.splash_image_focus_press));
		currentIndex = target_index;
	}

	private void initViews() {
		bgImage = (CustomImageView) findViewById(R.id.control_welcome_main_image_bg);
		viewPager = (CustomViewPager) findViewById(R.id.splash_image_viewpager);
		viewPager.setOnPageChangeListener(new SplashPageChangeListener(this));
		goOnText = (CustomTextView) findViewById(R.id.splash_focus_go_on);
		goOnText.setOnClickListener(new SplashClickListener(this));
		indicatorContainer = (LinearLayout) findViewById(R.id.splash_focus_indicator_container);
		// Reads false only on the first run, because onCreate sets the flag right after this
		// method.
		loggedIn = AppPreferences.getBSharedPreferences(activity,
				"LOCAL_LOGIN");
		Log2.i("is_loag:" + loggedIn);
		if (!loggedIn) {

			setupImagePager();
			initDefaultSettings();
		} else {
			// createIp runs before connectToLastDevice, so setHostAddress is called before
			// initialize reads DeviceNetUtils.HOST.
			loadBackground();
			createIp();
			startSocketService();
			connectToLastDevice();
		}
	}

	/**
	 * A stored "1" is left alone. The keys are the ones SettingActivity reads.
	 */
	private void initDefaultSettings() {

		String sharkSwitchStr = AppPreferences.getSharedPreferences(activity,
				"SET_SHATE_ON_OFF_KEY");

		if (sharkSwitchStr == null || ("").equals(sharkSwitchStr)
				|| sharkSwitchStr.equals("0")) {

			AppPreferences.setSharedPreferences(activity,
					"SET_SHATE_ON_OFF_KEY", "1");

		}

		String keepLightStr = AppPreferences.getSharedPreferences(activity,
				"SET_KEEP_LIGHT_KEY");

		if (keepLightStr == null || ("").equals(keepLightStr)
				|| keepLightStr.equals("0")) {

			AppPreferences.setSharedPreferences(activity,
					"SET_KEEP_LIGHT_KEY", "1");

		}

		String floatRemote = AppPreferences.getSharedPreferences(activity,
				"SET_FLOAT_REMOTECONTROL_KEY");

		if (floatRemote == null || ("").equals(floatRemote)
				|| floatRemote.equals("0")) {

			AppPreferences.setSharedPreferences(activity,
					"SET_FLOAT_REMOTECONTROL_KEY", "1");
		}

	}

	/**
	 * buildIndicators must run before animateIndicator, which looks the dots up by id.
	 */
	private void setupImagePager() {
		imageResIds.add(R.drawable.splash1);
		imageResIds.add(R.drawable.splash2);
		imageResIds.add(R.drawable.splash3);
		imageResIds.add(R.drawable.control_welcome_bg);
		buildIndicators();
		adapter = new NumberFragmentAdapter(fragmentManager, imageResIds);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(0);
		animateIndicator(0);
	}

	private void buildIndicators() {
		// Resetting currentIndex here keeps animateIndicator from looking up a dot id that no
		// longer exists.
		indicatorContainer.removeAllViews();
		currentIndex = 0;
		for (int i = 0; i < imageResIds.size(); i++) {

			int width = getResources().getDimensionPixelSize(
					R.dimen.common_measure_50dp);
			int padding = getResources().getDimensionPixelSize(
					R.dimen.common_measure_20dp);

			CustomImageView roundImageView = new CustomImageView(this);
			roundImageView.setId(i);
			roundImageView.setScaleType(ImageView.ScaleType.FIT_XY);
			roundImageView.setLayoutParams(new LinearLayout.LayoutParams(width, width));
			roundImageView.setPadding(padding, padding, padding, padding);
			roundImageView.setImageResource(R.drawable.splash_image_focus_normal);
			indicatorContainer.addView(roundImageView);
		}
	}

	private void startSocketService() {
		Intent intent = new Intent(this, SocketService.class);
		startService(intent);
	}

	private void loadBackground() {
		BitmapLoader bitmapLoader = new BitmapLoader(this);
		// Decodes at screen size. If the result is null, the image view is left as it is.
		bgBitmap = bitmapLoader.getBitmapFromRes(getResources(),
				R.drawable.control_welcome_bg, bitmapLoader.getScreenWidth(),
				bitmapLoader.getScreenHeight());
		if (bgBitmap != null) {
			bgImage.setVisibility(View.VISIBLE);
			bgImage.setImageBitmap(bgBitmap);
		}
	}

	// 尝试去连接上次成功连接的手机
	private void connectToLastDevice() {

		connectDevice = AppPreferences.getConnectDeviceShared(this);
		// Removing pending messages first leaves only the one queued below. A saved device with a
		// non-empty IP goes to initialize, which queues message 2; otherwise message 1 is queued
		// after 3 s.
		handler.removeMessages(1);
		handler.removeMessages(2);
		if (connectDevice != null && connectDevice.getIpAddress() != null
				&& !"".equals(connectDevice.getIpAddress())) {
			initialize(connectDevice);
		} else {
			handler.sendEmptyMessageDelayed(1, 3000);
		}
	}

	public void createIp() {

		WifiManager wifimanage = (WifiManager) getSystemService(Context.WIFI_SERVICE); // 获取WifiManager
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		DeviceNetUtils.setHostAddress(NetworkAddressUtil
				.getRealWifiNetworkInterface(wifimanage, cm));
	}

	/**
	 * Starts the RemoteUtils thread before sending doConnect with DeviceNetUtils.HOST. Message 2
	 * is queued after 3 s whatever the outcome.
	 */
	public void initialize(DeviceInfo deviceInfo) {
		RemoteUtils remoteUtils = RemoteUtils.getInstance(deviceInfo);
		remoteUtils.initializeThread();
		remoteUtils.createConnectJson("doConnect", "doConnect",
				DeviceNetUtils.HOST);
		handler.sendEmptyMessageDelayed(2, 3000);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.control_welcome_activity_main);
		activity = SplashActivity.this;
		fragmentManager = getSupportFragmentManager();
		// Registered before initViews starts connecting, so a success broadcast sent after that is
		// not missed.
		registerreadRemoteConnectReceiver();
		initViews();
		AppPreferences.setBSharedPreferences(activity, "LOCAL_LOGIN",
				true);
	}

	@Override
	protected void onDestroy() {
		unregisterReadRemoteAppStartReceiver();
		navigationBlocked = true;
		// Pending messages are dropped before destroy, and the background bitmap is recycled.
		// System.gc is only a request to the runtime.
		handler.removeMessages(1);
		handler.removeMessages(2);
		active = false;
		if (bgBitmap != null && !bgBitmap.isRecycled()) {
			bgBitmap.recycle();
			System.gc();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			navigationBlocked = true;
			handler.removeMessages(1);
			handler.removeMessages(2);
			finish();
			// Returning true keeps the back key from reaching the base class.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void registerreadRemoteConnectReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("REMOTE_CONNECT_MSG_SUCCESS");

		registerReceiver(connectReceiver, filter);
	}

	public void startHomeActivity(DeviceInfo device) {
		if (!navigationBlocked) {
			handler.removeMessages(1);
			handler.removeMessages(2);
			Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
			// The device travels as the CONNECT_DEVICE extra. Pending 1 and 2 were removed above
			// so they cannot fire after finish.
			intent.putExtra("CONNECT_DEVICE", device);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
			finish();
		}
	}

	public void startRemoteDeviceActivity() {
		if (!navigationBlocked) {
			handler.removeMessages(1);
			handler.removeMessages(2);
			Intent intent = new Intent(SplashActivity.this,
					RemoteDeviceActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
			finish();
		}
	}

	/**
	 * Pairs with registerreadRemoteConnectReceiver and is called from onDestroy.
	 */
	public void unregisterReadRemoteAppStartReceiver() {
		if (connectReceiver != null) {
			unregisterReceiver(connectReceiver);
		}
	}
}
