package com.obvivex.control.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.obvivex.control.phone.model.DeviceInfo;
import com.obvivex.control.phone.network.PhoneHost;
import com.obvivex.control.phone.util.AppPreferences;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void firstRunShowsTheIntroPagesAndGoesOnToFindTvs() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		ViewPager pager = (ViewPager) splash.findViewById(R.id.splash_image_viewpager);
		LinearLayout dots = (LinearLayout) splash.findViewById(R.id.splash_focus_indicator_container);
		assertEquals(4, pager.getAdapter().getCount());
		assertEquals(4, dots.getChildCount());
		assertEquals(View.GONE, splash.goOnText.getVisibility());

		pager.setCurrentItem(3);
		assertEquals(View.VISIBLE, splash.goOnText.getVisibility());
		splash.goOnText.performClick();

		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(RemoteDeviceActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(AppPreferences.getBSharedPreferences(splash, "LOCAL_LOGIN"));
	}

	@Test
	public void savedTvIsConnectedAndLeadsToHomeWithItsFiveTabs() throws Exception {
		DeviceInfo tv = new DeviceInfo();
		tv.deviceName = "客厅的电视";
		tv.ipAddress = "127.0.0.1";
		AppPreferences.saveConnectDeviceShared(RuntimeEnvironment.getApplication(), tv);
		AppPreferences.setBSharedPreferences(RuntimeEnvironment.getApplication(), "LOCAL_LOGIN", true);

		PhoneHost.start();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		PhoneHost.sentToTv("doConnect");
		PhoneHost.answerAsTv("{\"CONNECTION_MSG\":\"CONNECTION_SUCCESS\"}");
		PhoneHost.waitUntil(() -> splash.active);
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		Intent home = shadowOf(splash).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
		assertEquals("127.0.0.1", ((DeviceInfo) home.getSerializableExtra("CONNECT_DEVICE")).getIpAddress());
		PhoneHost.stop();

		HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
		View[] tabs = { activity.btn_remoteControlFragment, activity.btn_remoteAppStoreFragment, activity.btn_appStoreFragment,
				activity.btn_playTVFragment, activity.btn_playOnliveFragment };
		for (View tab : tabs) {
			tab.performClick();
			ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
		}
		assertTrue(activity.homeOnliveFragment.isVisible());
		tabs[0].performClick();
		ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
		assertTrue(activity.homeControlFragment.isVisible());
		assertTrue(!activity.homeOnliveFragment.isVisible() && activity.homeRemoteStoreFragment != null
				&& activity.homeAppStoreFragment != null && activity.homeVideoFragment != null);
	}
}
