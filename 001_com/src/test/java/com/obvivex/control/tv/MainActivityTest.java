package com.obvivex.control.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;


import com.obvivex.control.tv.server.TVSocketService;
import com.obvivex.control.tv.util.PreferenceStore;
import com.obvivex.control.tv.util.UpdateUrls;
import com.obvivex.control.tv.wiget.ToastUtil;
import com.obvivex.stubs.ContentServer;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Rule
	public TemporaryFolder temporary = new TemporaryFolder();


	@Before
	public void setUp() throws Exception {
		TvHost.start("HomeWifi");
	}

	@Test
	public void startScreenShowsNetworkAndDeviceAndStartsService() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

		assertEquals("HomeWifi", activity.wifi_name.getText().toString());
		assertEquals(View.VISIBLE, activity.wifi_linear.getVisibility());
		assertEquals("127.0.0.1", activity.ip_address.getText().toString());
		assertEquals(com.obvivex.control.tv.util.DeviceInfo.getDeviceName(Build.MODEL), activity.device_name_btn.getText().toString());
		Intent service = shadowOf(activity).getNextStartedService();
		assertEquals(TVSocketService.class.getName(), service.getComponent().getClassName());
	}

	@Test
	public void pickingADeviceNameStoresAndShowsIt() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.device_name_btn.performClick();
		ListView list = (ListView) activity.deviceListWindow.getContentView().findViewById(R.id.control_key_mode_listview);
		String name = (String) list.getAdapter().getItem(2);

		list.performItemClick(null, 2, 2);

		assertEquals("书房的" + com.obvivex.control.tv.util.DeviceInfo.getDeviceName(Build.MODEL), name);
		assertEquals(name, activity.device_name_btn.getText().toString());
		assertEquals(name, PreferenceStore.getSharedPreferences(activity, "DEVICE_NAME"));
	}

	@Test
	public void startScreenSaysItIsLatestOrOffersTheNewerVersionAndInstallsIt() throws Exception {
		File data = temporary.newFolder("update");
		new File(data, "update").mkdirs();
		Files.write(new File(data, "update/tv.properties").toPath(), "versionCode=1\n".getBytes());
		ContentServer latest = new ContentServer(0, data);
		UpdateUrls.SERVER = latest.getBaseUrl();
		Robolectric.buildActivity(MainActivity.class).setup();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		Thread.sleep(500);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		latest.stop();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("当前已是最新版本", ((TextView) ToastUtil.toast.getView().findViewById(R.id.obvivex_show_toast_textView)).getText().toString());

		ContentServer server = new ContentServer(0, new File("../stubs/data"));
		UpdateUrls.SERVER = server.getBaseUrl();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		TvHost.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发现新版本 1.1", shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Intent[] install = new Intent[1];
		TvHost.waitUntil(() -> (install[0] = shadowOf(activity.getApplication()).getNextStartedActivity()) != null);
		server.stop();
		assertEquals(Intent.ACTION_VIEW, install[0].getAction());
		assertEquals("application/vnd.android.package-archive", install[0].getType());
		assertTrue(new File(install[0].getData().getPath()).getName().equals("Remoter_TV.apk") && new File(install[0].getData().getPath()).exists());
	}
}
