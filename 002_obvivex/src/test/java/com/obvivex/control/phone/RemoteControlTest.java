package com.obvivex.control.phone;

import static com.obvivex.control.phone.network.PhoneHost.sentToTv;
import static com.obvivex.control.phone.network.PhoneHost.tap;
import static com.obvivex.control.phone.network.PhoneHost.touch;
import static com.obvivex.control.phone.network.PhoneHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.obvivex.control.phone.network.PhoneHost;
import com.obvivex.control.phone.util.AppPreferences;
import com.obvivex.stubs.XiaoMiBox;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Remote keys, gestures, the floating remote and the settings, from HomeActivity with a TV on loopback. */
@RunWith(RobolectricTestRunner.class)
public class RemoteControlTest {
	private Context app;

	@Before
	public void setUp() throws Exception {
		PhoneHost.start();
		app = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() throws Exception {
		PhoneHost.stop();
	}

	@Test
	public void remoteTabKeysPadNumbersAndGesturesReachTheTv() throws Exception {
		AppPreferences.setSharedPreferences(app, "SET_SHATE_ON_OFF_KEY", "1");
		HomeActivity home = PhoneHost.openHome("tv").get();
		View remote = home.homeControlFragment.getView();
		int[] buttons = { R.id.control_key_home_btn, R.id.control_key_menu_btn, R.id.control_key_back_btn,
				R.id.control_key_volum_down_btn, R.id.control_key_volum_up_btn };
		for (String key : Arrays.asList("key_home", "key_menu", "key_back", "key_volumedown", "key_volumeup")) {
			tap(remote.findViewById(buttons[Arrays.asList("key_home", "key_menu", "key_back", "key_volumedown", "key_volumeup").indexOf(key)]));
			assertEquals(key, sentToTv("remote_control").getString("remote_control"));
		}
		assertNotNull(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getPattern());

		View pad = remote.findViewById(R.id.gossipview);
		float cx = pad.getWidth() / 2f, cy = pad.getHeight() / 2f, r = Math.min(cx, cy) * 0.8f;
		float[][] points = { { cx + r, cy }, { cx, cy + r }, { cx - r, cy }, { cx, cy - r }, { cx, cy } };
		for (String key : Arrays.asList("key_right", "key_down", "key_left", "key_up", "key_enter")) {
			float[] p = points[Arrays.asList("key_right", "key_down", "key_left", "key_up", "key_enter").indexOf(key)];
			touch(pad, MotionEvent.ACTION_DOWN, p[0], p[1]);
			touch(pad, MotionEvent.ACTION_UP, p[0], p[1]);
			assertEquals(key, sentToTv("remote_control").getString("remote_control"));
		}

		tap(remote.findViewById(R.id.control_key_number_btn));
		tap(latestPopup().getContentView().findViewById(R.id.key_num_seven));
		assertEquals("7", sentToTv("remote_control_key_number").getString("remote_control_key_number"));
		latestPopup().dismiss();

		// the key-mode popup, from the title bar's search area, switches to the gesture pad
		home.search_RelativeLayout.performClick();
		ShadowLooper.idleMainLooper();
		ListView modes = (ListView) latestPopup().getContentView().findViewById(R.id.control_key_mode_listview);
		int gesture = 0;
		while (!"手势模式".equals(modes.getAdapter().getItem(gesture))) {
			gesture++;
		}
		modes.performItemClick(null, gesture, 0);
		assertEquals(View.GONE, remote.findViewById(R.id.home_key_mode).getVisibility());
		assertEquals(View.VISIBLE, remote.findViewById(R.id.home_key_gesture).getVisibility());
		View gestures = remote.findViewById(R.id.control_gesture_touchview);
		touch(gestures, MotionEvent.ACTION_DOWN, 300, 300);
		touch(gestures, MotionEvent.ACTION_UP, 100, 300);
		assertEquals("key_left", sentToTv("remote_control").getString("remote_control"));
		assertEquals(View.VISIBLE, gestures.findViewById(R.id.control_gesture_touchshowview).getVisibility());
		touch(gestures, MotionEvent.ACTION_DOWN, 300, 300);
		touch(gestures, MotionEvent.ACTION_UP, 300, 300);
		assertEquals("key_enter", sentToTv("remote_control").getString("remote_control"));
	}

	@Test
	public void floatingRemoteSnapsToAnEdgeWhenDraggedAndOpensTheKeysWhenTapped() throws Exception {
		AppPreferences.setSharedPreferences(app, "SET_FLOAT_REMOTECONTROL_KEY", "1");
		HomeActivity home = PhoneHost.openHome("tv").get();
		home.btn_appStoreFragment.performClick();
		ShadowLooper.idleMainLooper();
		assertNotNull(home.mFloatLayout.getParent());

		// a drag along one axis only, lifted on the right half
		touch(home.mFloatView, MotionEvent.ACTION_DOWN, 10, 10);
		touch(home.mFloatView, MotionEvent.ACTION_MOVE, home.screenWidth - 10, 10);
		touch(home.mFloatView, MotionEvent.ACTION_UP, home.screenWidth - 10, 10);
		assertEquals(home.screenWidth, home.wmParams.x);
		assertEquals(String.valueOf(home.screenWidth), AppPreferences.getSharedPreferences(app, "FLOAT_TOUCH_X"));
		assertNull(latestPopup());

		touch(home.mFloatView, MotionEvent.ACTION_DOWN, 10, 10);
		touch(home.mFloatView, MotionEvent.ACTION_UP, 10, 10);
		PopupWindow keys = latestPopup();
		assertTrue(keys.isShowing());
		tap(keys.getContentView().findViewById(R.id.btn_float_key_ok));
		assertEquals("key_enter", sentToTv("remote_control").getString("remote_control"));
		keys.dismiss();

		app.sendBroadcast(new Intent("showKeyFloatView"));
		ShadowLooper.idleMainLooper();
		assertTrue(latestPopup() != keys && latestPopup().isShowing());

		AppPreferences.setSharedPreferences(app, "SET_FLOAT_REMOTECONTROL_KEY", "0");
		home.removeFloat();
		home.createFloatView(home.remoteUtils);
		assertNull(home.mFloatLayout.getParent());
	}

	@Test
	public void settingsSendTheirCommandsAndTheSwitchesChangeTheRemote() throws Exception {
		HomeActivity home = PhoneHost.openHome("tv").get();
		Intent intent = new Intent(app, SettingActivity.class).putExtra("CONNECT_DEVICE", home.info);
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
		settings.handleClick("SET_SPEEDUP");
		assertEquals("execute_speed", sentToTv("execute_speed").getString("execute_speed"));
		settings.handleClick("SET_CLEAN");
		assertEquals("execute_clear", sentToTv("execute_clear").getString("execute_clear"));
		settings.handleClick("SET_SHUT_DOWN");
		assertEquals("key_power", sentToTv("remote_control").getString("remote_control"));

		settings.findViewById(R.id.set_shake_on_off).performClick();
		assertEquals("1", AppPreferences.getSharedPreferences(app, "SET_SHATE_ON_OFF_KEY"));
		settings.findViewById(R.id.set_keep_light).performClick();
		assertTrue((settings.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		settings.findViewById(R.id.set_float_remotecontrol).performClick();
		assertNotNull(settings.mFloatLayout.getParent());
		settings.findViewById(R.id.set_float_remotecontrol).performClick();
		assertNull(settings.mFloatLayout.getParent());

		settings.handleClick("SET_FIND_DEVICE");
		assertEquals(RemoteDeviceActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		assertTrue(settings.isFinishing());
	}

	@Test
	public void xiaomiBoxGetsItsKeysOverHttp() throws Exception {
		XiaoMiBox box = new XiaoMiBox("127.0.0.1");
		try {
			HomeActivity home = PhoneHost.openHome("mibox3").get();
			ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
			Thread.sleep(100);
			PhoneHost.clearSentToTv(); // what home sends at its start
			tap(home.homeControlFragment.getView().findViewById(R.id.control_key_home_btn));
			waitUntil(() -> box.getKeys().contains("home"));
			assertFalse(PhoneHost.sentSomethingToTv());
		} finally {
			box.stop();
		}
	}

	private static PopupWindow latestPopup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}
}
