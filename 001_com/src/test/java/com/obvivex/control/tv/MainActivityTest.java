package com.obvivex.control.tv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ListView;


import com.obvivex.control.tv.server.TVSocketService;
import com.obvivex.control.tv.util.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void setUp() throws Exception {
		TvHost.start("HomeWifi");
	}

	@Test
	public void startScreenShowsNetworkAndDeviceAndStartsService() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);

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
}
