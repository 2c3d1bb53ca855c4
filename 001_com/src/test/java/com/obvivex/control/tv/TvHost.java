package com.obvivex.control.tv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.obvivex.control.tv.db.AppInfoDao;
import com.obvivex.control.tv.server.DownLoadService;
import com.obvivex.control.tv.util.AppInfoManager;

import java.net.InetAddress;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Assert;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * What the Android host gives the app and Robolectric leaves to the test: a wifi network (this
 * machine's loopback), the sticky network broadcast, the binder of the app's local service, and a
 * fresh process for each test.
 */
public class TvHost {

	public static void start(String ssid) throws Exception {
		// a new process: singletons that hold the previous test's context start afresh
		java.lang.reflect.Field manager = AppInfoManager.class.getDeclaredField("instance");
		manager.setAccessible(true);
		manager.set(null, null);
		AppInfoDao.dbWeiXinHelper = null;
		Application app = RuntimeEnvironment.getApplication();
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setSSID(ssid);
		shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
		shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
		app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		DownLoadService downLoadService = Robolectric.buildService(DownLoadService.class).create().get();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownLoadService.class), downLoadService.onBind(null));
	}

	/** Runs the main looper until condition holds, for 10 s at the most. */
	public static void waitUntil(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 200; i++) {
			ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
			if (condition.call()) {
				return;
			}
			Thread.sleep(50);
		}
		Assert.fail("timed out");
	}
}
