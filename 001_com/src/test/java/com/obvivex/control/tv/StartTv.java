package com.obvivex.control.tv;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obvivex.control.tv.server.TVSocketService;
import com.obvivex.control.tv.util.UpdateUrls;
import com.obvivex.stubs.ContentServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the TV app under Robolectric (README, Start): MainActivity through its whole life cycle and
 * the TVSocketService it starts, kept up for -Dseconds=N (default 20) on this machine's loopback
 * network and with the content server of stubs/, printing what the screen shows. Not part of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTv {

	@Test
	public void run() throws Exception {
		ContentServer server = new ContentServer(0, new File("../stubs/data"));
		UpdateUrls.SERVER = server.getBaseUrl();
		TvHost.start("LoopbackWifi");
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		Intent started = shadowOf(activity).getNextStartedService();
		Robolectric.buildService(TVSocketService.class, started).create().startCommand(0, 1);
		System.out.println("TVSocketService started: " + started.getComponent().getClassName());
		long end = System.currentTimeMillis() + 1000L * Integer.getInteger("seconds", 20);
		for (int tick = 0; System.currentTimeMillis() < end; tick++) {
			ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
			Thread.sleep(100);
			if (tick == 5) {
				System.out.println("WIFI: " + activity.wifi_name.getText());
				System.out.println("IP: " + activity.ip_address.getText());
				System.out.println("Device name: " + activity.device_name_btn.getText());
			}
		}
		controller.pause().stop().destroy();
		System.out.println("MainActivity destroyed");
		server.stop();
	}
}
