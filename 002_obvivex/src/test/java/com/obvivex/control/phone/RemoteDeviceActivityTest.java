package com.obvivex.control.phone;

import static com.obvivex.control.phone.network.PhoneHost.adbLog;
import static com.obvivex.control.phone.network.PhoneHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import com.obvivex.control.phone.discovery.DeviceDiscovery;
import com.obvivex.control.phone.model.DeviceInfo;
import com.obvivex.control.phone.network.DeviceNetUtils;
import com.obvivex.control.phone.network.PhoneHost;
import com.obvivex.control.phone.util.AdbUtils;
import com.obvivex.control.phone.util.AppPreferences;

import java.io.File;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

/** Finding TVs on the LAN (here this machine's loopback /24), connecting, installing the TV app. */
@RunWith(RobolectricTestRunner.class)
public class RemoteDeviceActivityTest {
	private ActivityController<RemoteDeviceActivity> controller;
	private RemoteDeviceActivity activity;
	private ServerSocket adbd;

	@Before
	public void setUp() throws Exception {
		PhoneHost.start();
		// a TV's adbd on one host of the subnet
		adbd = new ServerSocket();
		adbd.bind(new InetSocketAddress("127.0.0.7", 5555));
		controller = Robolectric.buildActivity(RemoteDeviceActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void tearDown() throws Exception {
		controller.destroy();
		adbd.close();
		PhoneHost.stop();
	}

	@Test
	public void beaconListsTheTvUnderMyDevicesAndConnectingOpensHomeWhichTellsTheTvThisPhone() throws Exception {
		byte[] beacon = "{\"deviceName\":\"客厅的电视\",\"ipAddress\":\"127.0.0.1\",\"isRemoteSend\":\"isRemoteSend\",\"manufacturer\":\"tv\"}"
				.getBytes(StandardCharsets.UTF_8);
		PhoneHost.networkUp();
		waitUntil(() -> {
			try (DatagramSocket tv = new DatagramSocket()) {
				tv.send(new DatagramPacket(beacon, beacon.length, InetAddress.getByName("127.0.0.1"), 16120));
			}
			return activity.my_deviceAdapter.getCount() > 0;
		});
		assertEquals("客厅的电视", activity.my_deviceAdapter.getItem(0).getDeviceName());
		assertEquals(View.VISIBLE, activity.myDeviceTitle.getVisibility());

		activity.my_device_listview.performItemClick(null, 0, 0);
		Intent home = nextActivity();
		assertEquals("127.0.0.1", ((DeviceInfo) home.getSerializableExtra("CONNECT_DEVICE")).getIpAddress());
		assertEquals("客厅的电视", AppPreferences.getConnectDeviceShared(activity).getDeviceName());

		PhoneHost.clearSentToTv();
		Robolectric.buildActivity(HomeActivity.class, home).setup();
		assertEquals("127.0.0.1", PhoneHost.sentToTv("doConnect").getString("phone_ipAddress"));
	}

	@Test
	public void wifiThatComesUpAfterTheStartGivesThePhoneItsAddress() throws Exception {
		InetAddress lan = null;
		for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
			for (InetAddress address : Collections.list(nif.getInetAddresses())) {
				if (lan == null && address instanceof Inet4Address && !address.isLoopbackAddress()) {
					lan = address;
				}
			}
		}
		WifiInfo wifi = ShadowWifiInfo.newInstance();
		shadowOf(wifi).setInetAddress(lan);
		shadowOf((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
		try {
			PhoneHost.networkUp();
			ShadowLooper.idleMainLooper();
			assertEquals(lan.getHostAddress(), DeviceNetUtils.HOST);
		} finally {
			DeviceNetUtils.HOST = DeviceNetUtils.LOOP;
		}
	}

	@Test
	public void scanListsHostsWithAdbdStopsTheSpinnerAtItsEndAndReloadScansAgain() throws Exception {
		scan();
		waitUntil(() -> activity.loadingButton.getAnimation().getStartTime() == Long.MIN_VALUE);
		assertEquals(1, activity.new_deviceAdapter.getCount());
		assertEquals("127.0.0.7", activity.new_deviceAdapter.getItem(0).getIpAddress());

		activity.loadingButton.performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(0, activity.new_deviceAdapter.getCount());
		assertEquals("正在查找设备", activity.findWifiText.getText().toString());
		waitUntil(() -> activity.new_deviceAdapter.getCount() == 1);
	}

	@Test
	public void probeWaitsForAnAdbdThatAnswersAfterItsFirstSelect() throws Exception {
		// an adbd whose accept queue is full: the kernel answers the probe only at its SYN retry, about 1 s later
		ServerSocket slow = new ServerSocket();
		slow.bind(new InetSocketAddress("127.0.0.8", 5555), 1);
		Socket[] queued = { new Socket("127.0.0.8", 5555), new Socket("127.0.0.8", 5555) };
		List<DeviceInfo> found = new ArrayList<DeviceInfo>();
		DeviceDiscovery probe = new DeviceDiscovery(activity, null, found::add);
		DeviceInfo host = new DeviceInfo();
		host.ipAddress = "127.0.0.8";
		Thread probing = new Thread(() -> probe.connect(host));
		probing.setDaemon(true);
		probing.start();
		Thread.sleep(500);
		slow.accept();
		slow.accept();
		probing.join(5000);
		slow.close();
		queued[0].close();
		queued[1].close();
		waitUntil(() -> found.size() == 1);
	}

	@Test
	public void scannedTvWithoutTheAppGetsItInstalledAndStartedAndHomeShowsItsModel() throws Exception {
		Files.write(new File(PhoneHost.device(), "model").toPath(), "skyworth 8S".getBytes());
		scan();
		waitUntil(() -> activity.new_deviceAdapter.getCount() == 1);
		activity.new_device_listview.performItemClick(null, 0, 0);
		Intent home = nextActivity();
		assertTrue(adbLog().contains("adb -s 127.0.0.7:5555 install -r "));
		assertTrue(adbLog().contains("shell am start -n com.obvivex.control.tv/com.obvivex.control.tv.MainActivity"));
		assertTrue(adbLog().contains("shell am startservice --user 0 -n com.obvivex.control.tv/com.obvivex.control.tv.server.TVSocketService"));

		HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
		waitUntil(() -> "创维电视".equals(homeActivity.connect_device_tCustomTextView.getText().toString()));
	}

	@Test
	public void offlineDeviceFailsToInitialise() throws Exception {
		new File(PhoneHost.device(), "offline").createNewFile();
		DeviceInfo scanned = new DeviceInfo();
		scanned.ipAddress = "127.0.0.7";
		activity.initialize(scanned);
		waitUntil(() -> "初始化失败".equals(activity.findWifiText.getText().toString()));
		assertFalse(adbLog().contains("am start"));
	}

	@Test(timeout = 20000)
	public void deviceShellOutputLongerThanItsPipeIsReadWhole() throws Exception {
		StringBuilder packages = new StringBuilder();
		for (int i = 0; i < 3000; i++) {
			packages.append("com.example.app").append(i).append('\n');
		}
		Files.write(new File(PhoneHost.device(), "packages").toPath(), packages.toString().getBytes());
		assertEquals(3000, AdbUtils.execute("adb -s 127.0.0.7:5555 shell pm list packages -3").size());
	}

	/** What the wifi's coming up starts, on a /28 of loopback (NetInfo takes a /24), which keeps the scan short. */
	private void scan() {
		activity.initThread();
		activity.subnetInfo.cidr = 28;
	}

	private Intent nextActivity() throws Exception {
		Intent[] started = new Intent[1];
		waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
		assertEquals(HomeActivity.class.getName(), started[0].getComponent().getClassName());
		return started[0];
	}
}
