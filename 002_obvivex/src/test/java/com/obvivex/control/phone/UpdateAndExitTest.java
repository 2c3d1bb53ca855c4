package com.obvivex.control.phone;

import static com.obvivex.control.phone.network.PhoneHost.latestToast;
import static com.obvivex.control.phone.network.PhoneHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.obvivex.control.phone.network.PhoneHost;
import com.obvivex.control.phone.server.DownService;
import com.obvivex.control.phone.util.AppUpdateManager;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The self-update against the content server of stubs/ (its phone release is versionCode 2), and exit. */
@RunWith(RobolectricTestRunner.class)
public class UpdateAndExitTest {
	private Application app;

	@Before
	public void setUp() throws Exception {
		PhoneHost.start();
		app = RuntimeEnvironment.getApplication();
		PhoneHost.contentServer();
		DownService service = Robolectric.buildService(DownService.class).create().get();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownService.class), service.onBind(null));
	}

	@After
	public void tearDown() throws Exception {
		PhoneHost.stop();
	}

	@Test
	public void homeStartFindsTheNewerReleaseDownloadsItAndOpensTheInstaller() throws Exception {
		PhoneHost.openHome("tv");
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("新增悬浮遥控，修复已知问题", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		Intent[] install = new Intent[1];
		waitUntil(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(install[0].getAction()));
		assertEquals("application/vnd.android.package-archive", install[0].getType());
		assertEquals(new String(Files.readAllBytes(Paths.get("../stubs/data/files/Remoter.apk"))),
				new String(Files.readAllBytes(Paths.get(install[0].getData().getPath()))));
	}

	@Test
	public void theLatestVersionIsToldOnlyWhenTheUserAsks() throws Exception {
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
		HomeActivity home = PhoneHost.openHome("tv").get();
		Thread.sleep(1000);
		ShadowLooper.idleMainLooper();
		assertNull(latestToast());

		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, new Intent().putExtra("CONNECT_DEVICE", home.info)).setup().get();
		settings.findViewById(R.id.set_update_version).performClick();
		waitUntil(() -> "当前已是最新版本".equals(latestToast()));

		// the update manager's failure toasts reach both screens
		home.mHandler.obtainMessage(AppUpdateManager.MAG_SHOW_TOAST, "安装文件丢失,请重新下载.").sendToTarget();
		ShadowLooper.idleMainLooper();
		assertEquals("安装文件丢失,请重新下载.", latestToast());
		settings.handler.obtainMessage(AppUpdateManager.MAG_SHOW_TOAST, "下载失败").sendToTarget();
		ShadowLooper.idleMainLooper();
		assertEquals("下载失败", latestToast());
	}

	@Test
	public void backTwiceWithinTwoSecondsExits() throws Exception {
		HomeActivity home = PhoneHost.openHome("tv").get();
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出应用", latestToast());
		assertFalse(home.isFinishing());
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(home.isFinishing());
	}
}
