package com.obvivex.control.phone;

import static com.obvivex.control.phone.network.PhoneHost.sentToTv;
import static com.obvivex.control.phone.network.PhoneHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.obvivex.control.phone.db.RemoteAppInfoHelper;
import com.obvivex.control.phone.model.InstalledApp;
import com.obvivex.control.phone.network.PhoneHost;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The TV's apps: sync on home start (the TV played on loopback, UDP and TCP 16130), the tab, open, uninstall. */
@RunWith(RobolectricTestRunner.class)
public class RemoteAppsTest {
	private ServerSocket tvApps;

	@Before
	public void setUp() throws Exception {
		PhoneHost.start();
		tvApps = new ServerSocket(16130, 5, InetAddress.getByName("127.0.0.1"));
	}

	@After
	public void tearDown() throws Exception {
		tvApps.close();
		PhoneHost.stop();
	}

	@Test
	public void syncDropsWhatTheTvLacksReadsItsAppsAndTheTabOpensAndUninstallsThem() throws Exception {
		InstalledApp stale = new InstalledApp();
		stale.appName = "旧应用";
		stale.packName = "com.stale.app";
		RemoteAppInfoHelper.getInstance(RuntimeEnvironment.getApplication()).saveAppInfo(stale, "127.0.0.1");
		HomeActivity home = PhoneHost.openHome("tv").get();
		// the phone had rows for this TV: it sends their names; the TV answers with the ones it lacks
		JSONObject sync = sentToTv("back_appinfo_start");
		assertEquals("com.stale.app", sync.getJSONArray("packNameList").getJSONObject(0).getString("packName"));
		JSONArray lacking = new JSONArray();
		for (int i = 0; i < 40; i++) {
			lacking.put(new JSONObject().put("packName", "com.removed.app" + i));
		}
		lacking.put(new JSONObject().put("packName", "com.stale.app"));
		PhoneHost.answerAsTv(new JSONObject().put("remote_not_found_app", "remote_not_found_app").put("packNameList", lacking).toString());
		waitUntil(() -> RemoteAppInfoHelper.getInstance(home).getAppInfos("127.0.0.1", false).isEmpty());

		Thread tv = serveApps("com.example.game", "游戏", "com.example.music", "音乐");
		PhoneHost.answerAsTv("{\"remote_start_read_app_info\":\"remote_start_read_app_info\"}");
		waitUntil(() -> RemoteAppInfoHelper.getInstance(home).getAppInfos("127.0.0.1", false).size() == 2);
		tv.join();

		home.btn_remoteAppStoreFragment.performClick();
		ShadowLooper.idleMainLooper();
		GridView grid = (GridView) home.homeRemoteStoreFragment.getView().findViewById(R.id.remote_appinfo_gridView);
		waitUntil(() -> grid.getAdapter().getCount() == 2);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < 2; i++) {
			names.add(((InstalledApp) grid.getAdapter().getItem(i)).getAppName());
		}
		assertTrue(names.contains("游戏") && names.contains("音乐"));
		int game = names.indexOf("游戏");

		grid.performItemClick(null, game, 0);
		assertEquals("com.example.game", sentToTv("open_remoteapp").getString("open_r_app_pNmae"));

		grid.getOnItemLongClickListener().onItemLongClick(grid, null, game, 0);
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.execute_window_uninstall_btn).performClick();
		assertEquals("com.example.game", sentToTv("uninstall_remoteapp").getString("uninstall_r_app_pNmae"));

		// the TV tells that the app is gone
		PhoneHost.answerAsTv("{\"remote_uninstall_pack_name\":\"com.example.game\"}");
		waitUntil(() -> grid.getAdapter().getCount() == 1);
		assertEquals("音乐", ((InstalledApp) grid.getAdapter().getItem(0)).getAppName());
	}

	@Test
	public void theAppReaderEndsWhenTheTvRefusesItsConnection() throws Exception {
		tvApps.close();
		HomeActivity home = PhoneHost.openHome("tv").get();
		waitUntil(() -> home.backDeviceAppInfo != null);
		home.backDeviceAppInfo.join(5000);
		assertTrue(!home.backDeviceAppInfo.isAlive());
	}

	@Test
	public void withoutATvTheTabAsksToConnectOne() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.btn_remoteAppStoreFragment.performClick();
		ShadowLooper.idleMainLooper();
		TextView noData = (TextView) home.homeRemoteStoreFragment.getView().findViewById(R.id.remote_applist_nodata);
		assertEquals(View.VISIBLE, noData.getVisibility());
		assertEquals(home.getString(R.string.device_connection), noData.getText().toString());
	}

	/** The TV's side of TCP 16130: for one connection, each app as int length, PNG icon, UTF JSON. */
	private Thread serveApps(String... packsAndNames) {
		Thread tv = new Thread(() -> {
			try (Socket phone = tvApps.accept()) {
				DataOutputStream out = new DataOutputStream(phone.getOutputStream());
				for (int i = 0; i < packsAndNames.length; i += 2) {
					ByteArrayOutputStream png = new ByteArrayOutputStream();
					Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
					out.writeInt(png.size());
					out.write(png.toByteArray());
					out.writeUTF(new JSONObject().put("r_appName", packsAndNames[i + 1]).put("r_appVersionName", "1.0")
							.put("r_packName", packsAndNames[i]).toString());
				}
				out.flush();
				Thread.sleep(1000);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		tv.start();
		return tv;
	}
}
