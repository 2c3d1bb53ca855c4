package com.obvivex.control.phone.network;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.obvivex.control.phone.HomeActivity;
import com.obvivex.control.phone.db.RemoteAppInfoHelper;
import com.obvivex.control.phone.model.DeviceInfo;
import com.obvivex.control.phone.util.ApiUrls;
import com.obvivex.control.phone.util.AppUpdateManager;
import com.obvivex.stubs.ContentServer;
import com.obvivex.control.phone.server.SocketService;

import java.io.File;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * What the Android host gives the phone app and Robolectric leaves to the test (a wifi network on
 * this machine's loopback, the connectivity broadcast, the app's socket service), and the TV played
 * on loopback: what the phone sends to the TV's UDP 15123 is read back from
 * the phone's own 15123 socket; the TV's answers go to UDP 15043.
 */
public class PhoneHost {
	private static ServiceController<SocketService> service;
	private static int adbLogStart;
	private static ContentServer server;

	/** A fresh process on a wifi network whose address is 127.0.0.1, with the socket service running. */
	public static void start() throws Exception {
		// a new process: singletons that hold the previous test's context or version start afresh
		RemoteAppInfoHelper.dbWeiXinHelper = null;
		java.lang.reflect.Field update = AppUpdateManager.class.getDeclaredField("instance");
		update.setAccessible(true);
		update.set(null, null);
		Application app = RuntimeEnvironment.getApplication();
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setSSID("HomeWifi");
		shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
		shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
		service = Robolectric.buildService(SocketService.class).create();
		clearSentToTv();
		File device = device();
		device.mkdirs();
		new File(device, "offline").delete();
		new File(device, "packages").delete();
		new File(device, "model").delete();
		adbLogStart = 0;
		adbLogStart = adbLog().length();
	}

	/** The content server of stubs/ on this machine, addressed by the phone's ApiUrls; stop() ends it. */
	public static ContentServer contentServer() throws Exception {
		server = new ContentServer(0, new File("../stubs/data"));
		ApiUrls.SERVER = server.getBaseUrl();
		return server;
	}

	/** Ends the socket service, so that the next test's can take its port, and the content server. */
	public static void stop() throws Exception {
		if (server != null) {
			server.stop();
			server = null;
		}
		service.destroy();
		Thread.sleep(100);
	}

	/** HomeActivity for the TV at 127.0.0.1 (found by its beacon, with this manufacturer). */
	public static ActivityController<HomeActivity> openHome(String manufacturer) throws Exception {
		DeviceInfo tv = new DeviceInfo();
		tv.deviceName = "客厅的电视";
		tv.ipAddress = "127.0.0.1";
		tv.isRemoteSend = "isRemoteSend";
		tv.manufacturer = manufacturer;
		tv.macAddress = "02:00:00:00:00:01";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("CONNECT_DEVICE", tv);
		ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, intent).setup();
		return home;
	}

	/** A touch of action at (x, y) in view. */
	public static void touch(View view, int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A tap at the middle of view. */
	public static void tap(View view) {
		touch(view, MotionEvent.ACTION_DOWN, 1, 1);
		touch(view, MotionEvent.ACTION_UP, 1, 1);
	}

	/** The text of the latest toast (ToastUtil's own view), or null. */
	public static String latestToast() {
		Toast toast = ShadowToast.getLatestToast();
		return toast == null ? null : text(toast.getView());
	}

	private static String text(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			String text = text(((ViewGroup) view).getChildAt(i));
			if (text != null) {
				return text;
			}
		}
		return null;
	}

	/** The connectivity broadcast a device sends when the wifi comes up. */
	public static void networkUp() {
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	/** The next JSON holding key that the phone sent to the TV, within 10 s. */
	public static JSONObject sentToTv(String key) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
			String text = receive(SocketSendThread.socketThread.socket, 50);
			if (text != null && new JSONObject(text).has(key)) {
				return new JSONObject(text);
			}
		}
		throw new AssertionError("the phone sent no " + key);
	}

	/** Whether the phone sent anything to the TV over UDP within 300 ms. */
	public static boolean sentSomethingToTv() throws Exception {
		return receive(SocketSendThread.socketThread.socket, 300) != null;
	}

	/** Drops what the phone sent to the TV so far. */
	public static void clearSentToTv() throws Exception {
		while (SocketSendThread.socketThread != null && receive(SocketSendThread.socketThread.socket, 20) != null) {
		}
	}

	/** The TV's answer to the phone's UDP 15043. */
	public static void answerAsTv(String json) throws Exception {
		byte[] data = json.getBytes(StandardCharsets.UTF_8);
		try (DatagramSocket tv = new DatagramSocket()) {
			tv.send(new DatagramPacket(data, data.length, InetAddress.getByName("127.0.0.1"), 15043));
		}
	}

	static String receive(DatagramSocket socket, int timeout) throws Exception {
		byte[] buffer = new byte[65536];
		DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
		socket.setSoTimeout(timeout);
		try {
			socket.receive(packet);
		} catch (SocketTimeoutException e) {
			return null;
		}
		return new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
	}

	/** The device stand-in's state folder (stubs/bin/adb). */
	public static File device() {
		return new File(System.getenv("ADB_STUB_LOG") + ".device");
	}

	/** What the device stand-in recorded since the test began. */
	public static String adbLog() throws Exception {
		File log = new File(System.getenv("ADB_STUB_LOG"));
		return log.exists() ? new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8).substring(adbLogStart) : "";
	}

	/** Runs the main looper until condition holds, for 15 s at the most. */
	public static void waitUntil(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 300; i++) {
			ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
			if (condition.call()) {
				return;
			}
			Thread.sleep(50);
		}
		Assert.fail("timed out");
	}
}
