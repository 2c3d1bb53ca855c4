package com.obvivex.control.tv.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.net.Uri;
import android.text.format.Formatter;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.obvivex.control.tv.R;
import static com.obvivex.control.tv.TvHost.waitUntil;

import com.obvivex.control.tv.TvHost;
import com.obvivex.control.tv.db.AppInfoDao;
import com.obvivex.control.tv.server.TVSocketService;
import com.obvivex.control.tv.util.PreferenceStore;
import com.obvivex.control.tv.util.UpdateUrls;
import com.obvivex.stubs.ContentServer;

import java.io.DataInputStream;
import java.io.File;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The TV's service from its start, with a phone played on loopback: commands to UDP 15123, answers
 * read from the TV's own 15043 socket.
 */
@RunWith(RobolectricTestRunner.class)
public class TVSocketServiceTest {
	private Application app;
	private ServiceController<TVSocketService> controller;
	private ContentServer server;
	private DatagramSocket phone;
	private int adbLogStart;

	@Before
	public void setUp() throws Exception {
		server = new ContentServer(0, new File("../stubs/data"));
		TvHost.start("HomeWifi");
		app = RuntimeEnvironment.getApplication();
		phone = new DatagramSocket();
		adbLogStart = adbLog().length();
		controller = Robolectric.buildService(TVSocketService.class).create().startCommand(0, 1);
		waitUntil(() -> isBound(SocketReceiveThread.port));
	}

	@After
	public void tearDown() {
		controller.destroy();
		phone.close();
		server.stop();
	}

	@Test
	public void keysGoToThePluginOrToTheDeviceShell() throws Exception {
		PreferenceStore.setBSharedPreferences(app, "IS_OBVIVEX_PLUGIN_APK", true);
		send("{\"remote_control\":\"key_up\"}");
		waitUntil(() -> broadcast("KEYRECVEVUER_ACTION_VALUE") != null);
		assertEquals(19, broadcast("KEYRECVEVUER_ACTION_VALUE").getIntExtra("KEYRECEVIER_KEY__VALUE", 0));

		PreferenceStore.setBSharedPreferences(app, "IS_OBVIVEX_PLUGIN_APK", false);
		idle(10 * 1000); // the service opens the device's shell 10 s after start
		send("{\"remote_control_key_number\":\"5\"}");
		send("{\"remote_control\":\"key_volumemute\"}");
		waitUntil(() -> adbLog().contains("input keyevent 12\n") && adbLog().contains("input keyevent 164\n"));
	}

	@Test
	public void doConnectStoresThePhoneAndAnswersIt() throws Exception {
		assertEquals("CONNECTION_SUCCESS", connect().getString("CONNECTION_MSG"));
		assertTrue(AppInfoDao.getInstance(app).getAppInfos().contains("127.0.0.1"));
	}

	@Test
	public void appListSyncTellsWhatEachSideLacksAndServesTheTvsApps() throws Exception {
		installApp("com.example.game");
		connect();
		send("{\"back_appinfo_start\":\"back_appinfo_start\",\"packNameList\":[{\"packName\":\"com.phone.only\"},{\"packName\":\"com.obvivex.control.tv\"}]}");
		receive("remote_start_read_app_info");
		assertEquals("com.phone.only", receive("remote_not_found_app").getJSONArray("packNameList").getJSONObject(0).getString("packName"));
		assertEquals(Arrays.asList("com.example.game"), readServedApps());

		send("{\"back_appinfo_close\":\"back_appinfo_close\"}");
		send("{\"back_appinfo_start\":\"back_appinfo_start\"}");
		Thread.sleep(500);
		List<String> all = readServedApps();
		assertTrue(all.contains("com.example.game") && all.contains("com.obvivex.control.tv"));
	}

	@Test
	public void opensAndUninstallsAnApp() throws Exception {
		installApp("com.example.game");
		send("{\"open_remoteapp\":\"open_remoteapp\",\"open_r_app_pNmae\":\"com.example.game\"}");
		Intent open = nextActivity();
		assertEquals(new ComponentName("com.example.game", "com.example.game.Main"), open.getComponent());

		send("{\"uninstall_remoteapp\":\"uninstall_remoteapp\",\"uninstall_r_app_pNmae\":\"com.example.game\"}");
		Intent uninstall = nextActivity();
		assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
		assertEquals(Uri.parse("package:com.example.game"), uninstall.getData());
	}

	@Test
	public void installQueueDownloadsAndInstallsOnTheDeviceAndMovesOnWhenThePackageArrives() throws Exception {
		send(installCommand("Remoter_TV", "/files/Remoter_TV.apk", "com.obvivex.remoter"));
		send(installCommand("Player", "/files/tv_public.apk", "com.obvivex.tv"));
		File downloads = app.getExternalFilesDir(null);
		waitUntil(() -> adbLog().contains("shell pm install -r '" + new File(downloads, "Remoter_TV.apk") + "'"));
		idle(1000);
		assertFalse(adbLog().contains("Player.apk"));

		app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.obvivex.remoter")));
		waitUntil(() -> adbLog().contains("shell pm install -r '" + new File(downloads, "Player.apk") + "'"));
	}

	@Test
	public void videoCommandsStartThePlayer() throws Exception {
		installApp("com.obvivex.tv");
		ActivityManager.RunningAppProcessInfo player = new ActivityManager.RunningAppProcessInfo("com.obvivex.tv", 2, new String[] { "com.obvivex.tv" });
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(player));

		send("{\"start_video_player\":\"player_onlive\",\"obvivex_onlive_zh_name\":\"CCTV-1\"}");
		Intent live = nextActivity();
		assertEquals("startVideoPlay", live.getAction());
		assertEquals("CCTV-1", live.getStringExtra("zh_name"));
		assertEquals("dlna", live.getStringExtra("sendType"));
		assertTrue(live.getBooleanExtra("isOnLive", false) && live.getBooleanExtra("isRemote", false));
		// an open player comes to the front instead of stacking another
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, live.getFlags());

		send("{\"start_video_player\":\"player_video\",\"obvivex_video_classid\":\"2\",\"obvivex_video_id\":\"88\"}");
		Intent video = nextActivity();
		assertEquals("startVideoDetailsActivity", video.getAction());
		assertEquals("2", video.getStringExtra("obvivex_video_classid"));
		assertEquals("88", video.getStringExtra("obvivex_video_id"));
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, video.getFlags());
	}

	@Test
	public void videoCommandWithThePlayerAbsentInstallsItFromTheContentServer() throws Exception {
		UpdateUrls.SERVER = server.getBaseUrl();
		send("{\"start_video_player\":\"player_onlive\",\"obvivex_onlive_zh_name\":\"CCTV-1\"}");
		File apk = new File(app.getExternalFilesDir(null), "星空影视HD+.apk");
		waitUntil(() -> adbLog().contains("shell pm install -r '" + apk + "'"));
		assertEquals("placeholder: video player package\npackage=com.obvivex.tv\n", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void speedUpReportsTheMemoryItFreed() throws Exception {
		ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
		setAvailableMemory(am, 100L << 20);
		send("{\"execute_speed\":\"execute_speed\"}");
		waitUntil(() -> "正在优化加速...".equals(overlayText(R.id.install_app_name)));
		setAvailableMemory(am, 150L << 20); // what the killed processes gave back
		idle(3000);
		assertEquals("优化内存空间：" + Formatter.formatFileSize(app, 50L << 20), overlayText(R.id.install_app_name));
	}

	@Test
	public void cleanScansTheCachesAndCleansWhenThereIsCache() throws Exception {
		PackageStats game = new PackageStats("com.example.game");
		game.cacheSize = 5L << 20;
		installApp("com.example.game", game);
		installApp(app.getPackageName(), new PackageStats(app.getPackageName()));
		send("{\"execute_clear\":\"execute_clear\"}");
		waitUntil(() -> overlayText(R.id.install_app_name) != null);
		// the scan found the game's cache and the clean began (Robolectric's package manager never
		// calls back freeStorageAndNotify, so the freed total is not shown here)
		waitUntil(() -> "正在清理...".equals(overlayText(R.id.install_app_name)));
	}

	@Test
	public void beaconCarriesTheStoredDeviceName() throws Exception {
		// the beacon thread lives as long as the process and reads the preferences of the context it started with
		PreferenceStore.setSharedPreferences(DeviceSendThread.socketThread.context, "DEVICE_NAME", "客厅的电视");
		DatagramSocket beacon = DeviceSendThread.socketThread.socket;
		JSONObject json = null;
		long end = System.currentTimeMillis() + 8000;
		while (json == null || !"客厅的电视".equals(json.getString("deviceName"))) {
			assertTrue(System.currentTimeMillis() < end);
			json = new JSONObject(receiveOn(beacon, 4000));
		}
		assertEquals("127.0.0.1", json.getString("ipAddress"));
		assertEquals("isRemoteSend", json.getString("isRemoteSend"));
		assertEquals(android.os.Build.MODEL, json.getString("manufacturer"));
	}

	@Test
	public void packageEventsReachThePhone() throws Exception {
		installApp("com.example.game");
		connect();
		app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
		assertEquals("com.example.game", receive("remote_install_pack_name").getString("remote_install_pack_name"));

		shadowOf(app.getPackageManager()).removePackage("com.example.game");
		app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.game")));
		assertEquals("com.example.game", receive("remote_uninstall_pack_name").getString("remote_uninstall_pack_name"));
	}

	private String installCommand(String title, String path, String pack) throws Exception {
		return new JSONObject().put("install_app", "install_app").put("app_title", title)
				.put("app_download_url", server.getBaseUrl() + path).put("download_pack_name", pack).toString();
	}

	private void installApp(String pack) {
		installApp(pack, new PackageStats(pack));
	}

	/** Installs a package with a launcher activity, as the host's package manager would hold it. */
	private void installApp(String pack, PackageStats stats) {
		PackageInfo info = new PackageInfo();
		info.packageName = pack;
		info.versionName = "1.0";
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pack;
		info.applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED;
		shadowOf(app.getPackageManager()).addPackage(info, stats);
		ComponentName main = new ComponentName(pack, pack + ".Main");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
	}

	private static void setAvailableMemory(ActivityManager am, long bytes) {
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		info.availMem = bytes;
		shadowOf(am).setMemoryInfo(info);
	}

	private JSONObject connect() throws Exception {
		send("{\"doConnect\":\"doConnect\",\"phone_ipAddress\":\"127.0.0.1\"}");
		return receive("CONNECTION_MSG");
	}

	private void send(String json) throws Exception {
		byte[] data = json.getBytes(StandardCharsets.UTF_8);
		phone.send(new DatagramPacket(data, data.length, InetAddress.getByName("127.0.0.1"), SocketReceiveThread.port));
	}

	/** The next answer holding key that the TV sends to the phone's UDP 15043. */
	private JSONObject receive(String key) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			idle(50);
			String text = receiveOn(SocketSendThread.socketThread.socket, 50);
			if (text != null && new JSONObject(text).has(key)) {
				return new JSONObject(text);
			}
		}
		throw new AssertionError("no answer with " + key);
	}

	private static String receiveOn(DatagramSocket socket, int timeout) throws Exception {
		byte[] buffer = new byte[8192];
		DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
		socket.setSoTimeout(timeout);
		try {
			socket.receive(packet);
		} catch (SocketTimeoutException e) {
			return null;
		}
		return new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
	}

	/** The package names the TV serves on TCP 16130: int length, PNG icon, UTF JSON each. */
	private List<String> readServedApps() throws Exception {
		List<String> packs = new ArrayList<String>();
		try (Socket socket = new Socket("127.0.0.1", 16130)) {
			socket.setSoTimeout(1500);
			DataInputStream in = new DataInputStream(socket.getInputStream());
			while (true) {
				byte[] png;
				try {
					png = new byte[in.readInt()];
				} catch (SocketTimeoutException e) {
					return packs;
				}
				in.readFully(png);
				assertEquals("PNG", new String(png, 1, 3, StandardCharsets.US_ASCII));
				JSONObject app = new JSONObject(in.readUTF());
				assertTrue(app.has("r_appName") && app.has("r_appVersionName"));
				packs.add(app.getString("r_packName"));
			}
		}
	}

	private Intent nextActivity() throws Exception {
		Intent[] started = new Intent[1];
		waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
		return started[0];
	}

	private Intent broadcast(String action) {
		for (Intent intent : shadowOf(app).getBroadcastIntents()) {
			if (action.equals(intent.getAction())) {
				return intent;
			}
		}
		return null;
	}

	private String overlayText(int id) {
		ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
		List<View> views = wm.getViews();
		for (int i = views.size() - 1; i >= 0; i--) {
			TextView text = (TextView) views.get(i).findViewById(id);
			if (text != null) {
				return text.getText().toString();
			}
		}
		return null;
	}

	/** What the device stand-in (stubs/bin/adb) recorded, since this test began. */
	private String adbLog() throws Exception {
		File log = new File(System.getenv("ADB_STUB_LOG"));
		return log.exists() ? new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8).substring(adbLogStart) : "";
	}

	/** Whether a UDP socket of this machine is bound to port (read off /proc, without taking the port). */
	private static boolean isBound(int port) throws Exception {
		String sockets = new String(Files.readAllBytes(Paths.get("/proc/net/udp"))) + new String(Files.readAllBytes(Paths.get("/proc/net/udp6")));
		return sockets.contains(String.format(":%04X ", port));
	}

	private static void idle(long ms) {
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}
}
