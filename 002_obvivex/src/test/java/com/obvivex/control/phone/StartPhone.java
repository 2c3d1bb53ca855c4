package com.obvivex.control.phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvivex.control.phone.model.DeviceInfo;
import com.obvivex.control.phone.server.SocketService;
import com.obvivex.control.phone.util.ApiUrls;
import com.obvivex.control.phone.util.AppPreferences;
import com.obvivex.stubs.ContentServer;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the phone app under Robolectric (README, Start): SplashActivity through its whole life
 * cycle, then the screen it leads to, kept up for -Dseconds=N (default 20) with the content server
 * of stubs/ and the SocketService that the app starts, printing what the screens show. -Dtv=ADDRESS
 * starts as if that TV had been saved (a later run). Not part of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPhone {

	@Test
	public void run() throws Exception {
		ContentServer server = new ContentServer(0, new File("../stubs/data"));
		ApiUrls.SERVER = server.getBaseUrl();
		String tv = System.getProperty("tv");
		if (tv != null) {
			DeviceInfo device = new DeviceInfo();
			device.deviceName = "智能电视";
			device.ipAddress = tv;
			AppPreferences.saveConnectDeviceShared(RuntimeEnvironment.getApplication(), device);
			AppPreferences.setBSharedPreferences(RuntimeEnvironment.getApplication(), "LOCAL_LOGIN", true);
		}
		// the host's part: the app's start asked for its socket service, which Robolectric only records
		Intent socketService = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		ServiceController<?> service = Robolectric.buildService(SocketService.class, socketService).create().startCommand(0, 1);
		System.out.println("SocketService started: " + socketService.getComponent().getClassName());
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
		ViewPager pager = (ViewPager) splash.get().findViewById(R.id.splash_image_viewpager);
		if (pager.getAdapter() != null) {
			System.out.println("Intro pages: " + pager.getAdapter().getCount());
			pager.setCurrentItem(pager.getAdapter().getCount() - 1);
			System.out.println("Last page shows: " + splash.get().goOnText.getText());
			splash.get().goOnText.performClick();
		}
		// Splash waits 3 s for the TV's answer: the clock goes on in step with this machine's
		Intent next = null;
		for (int tick = 0; tick < 30 && next == null; tick++) {
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			Thread.sleep(100);
			next = shadowOf(splash.get()).getNextStartedActivity();
		}
		splash.pause().stop().destroy();
		System.out.println("SplashActivity destroyed, next: " + next.getComponent().getShortClassName());
		DeviceInfo connected = (DeviceInfo) next.getSerializableExtra("CONNECT_DEVICE");
		System.out.println("Connected TV: " + (connected == null ? "none" : connected.getIpAddress()));
		@SuppressWarnings("unchecked")
		Class<? extends Activity> nextClass = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
		ActivityController<? extends Activity> screen = Robolectric.buildActivity(nextClass, next).setup();
		long end = System.currentTimeMillis() + 1000L * Integer.getInteger("seconds", 20);
		for (int tick = 0; System.currentTimeMillis() < end; tick++) {
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			Thread.sleep(100);
			if (tick == 10) {
				System.out.println(next.getComponent().getShortClassName() + " shows: " + texts(screen.get().getWindow().getDecorView()));
			}
		}
		screen.pause().stop().destroy();
		service.destroy();
		server.stop();
	}

	private static String texts(View view) {
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			return view.getVisibility() == View.VISIBLE && text.length() > 0 ? "[" + text + "] " : "";
		}
		StringBuilder all = new StringBuilder();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				all.append(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return all.toString();
	}
}
