package com.obvivex.control.tv.remote;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obvivex.control.tv.MainActivity;
import com.obvivex.control.tv.TvHost;
import com.obvivex.control.tv.server.TVSocketService;
import com.obvivex.control.tv.util.UpdateUrls;
import com.obvivex.stubs.ContentServer;

import java.io.File;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the TV app under Robolectric (README, Start): MainActivity through its whole life cycle and
 * the TVSocketService it starts, kept up for -Dseconds=N (default 20) on this machine's loopback
 * network and with the content server of stubs/, printing what the screen shows and the service's
 * answer to a phone's doConnect sent from this machine. Not part of the plain test run.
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
		boolean answered = false;
		for (int tick = 0; System.currentTimeMillis() < end; tick++) {
			ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
			Thread.sleep(100);
			if (tick == 5) {
				System.out.println("WIFI: " + activity.wifi_name.getText());
				System.out.println("IP: " + activity.ip_address.getText());
				System.out.println("Device name: " + activity.device_name_btn.getText());
				byte[] connect = "{\"doConnect\":\"doConnect\",\"phone_ipAddress\":\"127.0.0.1\"}".getBytes(StandardCharsets.UTF_8);
				try (DatagramSocket phone = new DatagramSocket()) {
					phone.send(new DatagramPacket(connect, connect.length, InetAddress.getByName("127.0.0.1"), SocketReceiveThread.port));
				}
				System.out.println("Phone sent: " + new String(connect, StandardCharsets.UTF_8));
			}
			if (tick > 5 && !answered) {
				// the TV answers on UDP 15043 of the phone, here this machine: its own sending socket
				DatagramSocket tvSend = SocketSendThread.socketThread.socket;
				tvSend.setSoTimeout(10);
				byte[] buffer = new byte[4096];
				DatagramPacket answer = new DatagramPacket(buffer, buffer.length);
				try {
					tvSend.receive(answer);
					answered = true;
					System.out.println("TV answered: " + new String(buffer, 0, answer.getLength(), StandardCharsets.UTF_8));
				} catch (java.net.SocketTimeoutException e) {
				}
			}
		}
		controller.pause().stop().destroy();
		System.out.println("MainActivity destroyed");
		server.stop();
	}
}
