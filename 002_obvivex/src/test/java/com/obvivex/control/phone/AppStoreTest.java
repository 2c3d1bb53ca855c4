package com.obvivex.control.phone;

import static com.obvivex.control.phone.network.PhoneHost.latestToast;
import static com.obvivex.control.phone.network.PhoneHost.sentToTv;
import static com.obvivex.control.phone.network.PhoneHost.tap;
import static com.obvivex.control.phone.network.PhoneHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.obvivex.control.phone.db.RemoteAppInfoHelper;
import com.obvivex.control.phone.home.HomeAppStoreFragment;
import com.obvivex.control.phone.listener.ListenerManager;
import com.obvivex.control.phone.model.AppInfo;
import com.obvivex.control.phone.model.DeviceInfo;
import com.obvivex.control.phone.model.InstalledApp;
import com.obvivex.control.phone.network.PhoneHost;
import com.obvivex.control.phone.util.AppPreferences;
import com.obvivex.stubs.ContentServer;


import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app store against the content server of stubs/ (data/apps.tsv: 25 apps), with a TV on
 * loopback that has the file manager 5.0.0 (the catalogue has 6.0.2) and the chess game.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStoreTest {
	private Application app;
	private ContentServer server;
	private DeviceInfo tv;

	@Before
	public void setUp() throws Exception {
		PhoneHost.start();
		app = RuntimeEnvironment.getApplication();
		server = PhoneHost.contentServer();
		tvHas("com.example.tools.files", "文件管理", "5.0.0");
		tvHas("com.example.game.chess", "中国象棋", "1.9.0");
		tv = new DeviceInfo();
		tv.ipAddress = "127.0.0.1";
		tv.isRemoteSend = "isRemoteSend";
		tv.macAddress = "02:00:00:00:00:01";
	}

	@After
	public void tearDown() throws Exception {
		PhoneHost.stop();
	}

	@Test
	public void storeTabShowsMyHotAndNewRowsInstallsAndItsTilesOpenTheirCategory() throws Exception {
		HomeActivity home = PhoneHost.openHome("tv").get();
		AppPreferences.saveConnectDeviceShared(app, home.info); // as the TV's connect saves it, with the MAC of its beacon
		home.btn_appStoreFragment.performClick();
		ShadowLooper.idleMainLooper();
		HomeAppStoreFragment store = home.homeAppStoreFragment;
		waitUntil(() -> store.mAppStoreListAdapter.getCount() == 2 && store.dowAppStoreListAdapter.getCount() > 1
				&& store.updatetimeAppStoreListAdapter.getCount() > 0);
		// "hot": the player first, then by downloads; "new": by update time
		assertEquals("com.obvivex.tv", store.dowAppStoreListAdapter.getItem(0).package_name);
		assertEquals("com.obvivex.tv", store.dowAppStoreListAdapter.getItem(1).package_name);
		assertEquals("com.example.live.tv", store.dowAppStoreListAdapter.getItem(2).package_name);
		assertEquals("com.example.short.video", store.updatetimeAppStoreListAdapter.getItem(0).package_name);

		Button install = (Button) store.updatetimeAppStoreListAdapter.getView(0, null, store.all_updatetime_listview).findViewById(R.id.home_install_app);
		assertEquals("安装", install.getText().toString());
		install.performClick();
		JSONObject json = sentToTv("install_app");
		assertEquals("com.example.short.video", json.getString("download_pack_name"));
		assertEquals(server.getBaseUrl() + "/files/short_video.apk", json.getString("app_download_url"));
		assertEquals("已经成功推送至电视端进行安装", latestToast());
		// the TV reports the install: "my apps" and the row follow
		PhoneHost.answerAsTv("{\"remote_install_pack_name\":\"com.example.short.video\"}");
		waitUntil(() -> store.mAppStoreListAdapter.getCount() == 3 && store.updatetimeAppStoreListAdapter.getCount() > 0
				&& store.updatetimeAppStoreListAdapter.getItem(0).open_install);

		store.app_music_linear.performClick();
		waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
		Bundle list = shadowOf(home).getNextStartedActivity().getBundleExtra("APPLIST");
		assertEquals("MUSIC", list.getString("TPYE"));
		assertEquals("0", list.getString("KIND"));
	}

	@Test
	public void categoryListPagesOffersOpenForTheTvsAppsInstallsAndTellsWhenEmpty() throws Exception {
		HomeAppStoreListActivity list = openList(null, null, "update_time");
		GridView grid = (GridView) list.findViewById(R.id.home_applist_gridview);
		waitUntil(() -> grid.getAdapter().getCount() == 20);
		scrollToEnd(grid);
		waitUntil(() -> grid.getAdapter().getCount() == 25);
		scrollToEnd(grid);
		Thread.sleep(500);
		waitUntil(() -> !list.loading);
		assertEquals(25, grid.getAdapter().getCount());
		assertEquals(View.GONE, list.findViewById(R.id.applist_nodata).getVisibility());

		int files = position(grid.getAdapter(), "com.example.tools.files");
		View row = grid.getAdapter().getView(files, null, grid);
		assertEquals("打开", ((TextView) row.findViewById(R.id.install_app)).getText().toString());
		tap(row.findViewById(R.id.install_app));
		assertEquals("com.example.tools.files", sentToTv("open_remoteapp").getString("open_r_app_pNmae"));
		Thread.sleep(250);
		tap(grid.getAdapter().getView(position(grid.getAdapter(), "com.example.music.radio"), null, grid).findViewById(R.id.install_app));
		assertEquals("com.example.music.radio", sentToTv("install_app").getString("download_pack_name"));

		HomeAppStoreListActivity empty = openList("NOTHING", "0", null);
		waitUntil(() -> empty.findViewById(R.id.applist_nodata).getVisibility() == View.VISIBLE);
	}

	@Test
	public void detailShowsTheAppWithItsScreenshotsAndInstalls() throws Exception {
		AppInfo cartoon = new AppInfo();
		cartoon.id = "5";
		cartoon.title = "少儿动画";
		cartoon.package_name = "com.example.kids.cartoon";
		Intent intent = new Intent(app, HomeAppDetialActivity.class).putExtra("appBaseInfo", cartoon).putExtra("CONNECT_DEVICE", tv);
		HomeAppDetialActivity detail = Robolectric.buildActivity(HomeAppDetialActivity.class, intent).setup().get();
		waitUntil(() -> "儿童动画片".equals(((TextView) detail.findViewById(R.id.appdetial_description)).getText().toString()));
		assertTrue(((TextView) detail.findViewById(R.id.appdetial_file_size)).getText().toString().startsWith("7.00M"));
		assertEquals(3, ((android.view.ViewGroup) detail.findViewById(R.id.ll_focus_indicator_container)).getChildCount());
		assertEquals(3, ((android.support.v4.view.ViewPager) detail.findViewById(R.id.appdetial_image_viewpager)).getAdapter().getCount());
		((android.support.v4.view.ViewPager) detail.findViewById(R.id.appdetial_image_viewpager)).setCurrentItem(2);

		detail.findViewById(R.id.appdetial_install).performClick();
		assertEquals("com.example.kids.cartoon", sentToTv("install_app").getString("download_pack_name"));
	}

	@Test
	public void myAppsListsTheNewerVersionsToUpdate() throws Exception {
		// the TV's chess 1.10 is newer than the catalogue's 1.9.0, so it needs no update
		RemoteAppInfoHelper.getInstance(app).delectLocalAppInfo("com.example.game.chess");
		tvHas("com.example.game.chess", "中国象棋", "1.10");
		Intent intent = new Intent(app, HomeMyAppListActivity.class).putExtra("CONNECT_DEVICE", tv);
		HomeMyAppListActivity mine = Robolectric.buildActivity(HomeMyAppListActivity.class, intent).setup().get();
		waitUntil(() -> mine.updateApps != null && mine.updateApps.size() == 1);
		assertEquals("com.example.tools.files", mine.updateApps.get(0).package_name);
		assertEquals("6.0.2", mine.updateApps.get(0).version_name);
		android.widget.ExpandableListView list = (android.widget.ExpandableListView) mine.findViewById(R.id.home_myapp_expanlistview);
		list.getExpandableListAdapter().getGroupView(0, true, null, list).findViewById(R.id.myapptitle_update_button).performClick();
		assertEquals("com.example.tools.files", sentToTv("install_app").getString("download_pack_name"));

		// Every app of the TV needs an update: the update group and the uninstall group each list it.
		RemoteAppInfoHelper.getInstance(app).delectLocalAppInfo("com.example.game.chess");
		HomeMyAppListActivity only = Robolectric.buildActivity(HomeMyAppListActivity.class, intent).setup().get();
		waitUntil(() -> only.updateApps != null && only.updateApps.size() == 1);
		ShadowLooper.idleMainLooper();
		android.widget.ExpandableListAdapter groups = ((android.widget.ExpandableListView) only.findViewById(R.id.home_myapp_expanlistview)).getExpandableListAdapter();
		assertEquals(2, groups.getGroupCount());
		assertEquals(1, groups.getChildrenCount(1));
	}

	@Test
	public void appSearchFindsByKeywordOrCategoryAndTellsWhenNothingIsFound() throws Exception {
		SearchAppActivity search = Robolectric.buildActivity(SearchAppActivity.class, new Intent().putExtra("CONNECT_DEVICE", tv)).setup().get();
		search.findViewById(R.id.search_go).performClick();
		assertEquals("请输入搜索内容", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		assertTrue(shadowOf(search).getNextStartedActivity() == null);

		android.widget.ListView classes = (android.widget.ListView) search.findViewById(R.id.sreach_app_main_listview);
		classes.performItemClick(null, 6, 0); // 游戏
		Intent games = shadowOf(search).getNextStartedActivity();
		assertEquals("游戏", games.getStringExtra("searchValue"));
		SearchAppStoreListActivity results = Robolectric.buildActivity(SearchAppStoreListActivity.class, games).setup().get();
		GridView grid = (GridView) results.findViewById(R.id.searh_applist_gridview);
		waitUntil(() -> grid.getAdapter().getCount() == 5);
		View chess = grid.getAdapter().getView(position(grid.getAdapter(), "com.example.game.chess"), null, grid);
		assertEquals("打开", ((TextView) chess.findViewById(R.id.install_app)).getText().toString());

		Intent nothing = new Intent().putExtra("searchValue", "不存在的应用").putExtra("CONNECT_DEVICE", tv);
		SearchAppStoreListActivity none = Robolectric.buildActivity(SearchAppStoreListActivity.class, nothing).setup().get();
		waitUntil(() -> none.findViewById(R.id.search_applist_nodata).getVisibility() == View.VISIBLE);
	}

	@Test
	public void storeScreensLetGoOfTheTvsEventsWhenClosed() throws Exception {
		ListenerManager listeners = ListenerManager.getInstance();
		int infos = listeners.getRemoteAppinfoListener().size();
		int installs = listeners.getTVBackUnInstallReceiver().size();
		Intent intent = new Intent().putExtra("CONNECT_DEVICE", tv);
		Robolectric.buildActivity(HomeAppDetialActivity.class, intent).setup().destroy();
		Robolectric.buildActivity(HomeMyAppListActivity.class, intent).setup().destroy();
		Robolectric.buildActivity(SearchAppStoreListActivity.class, new Intent(intent).putExtra("searchValue", "象棋")).setup().destroy();
		Robolectric.buildActivity(HomeAppStoreListActivity.class, listIntent(null, null, "update_time")).setup().destroy();
		assertEquals(infos, listeners.getRemoteAppinfoListener().size());
		assertEquals(installs, listeners.getTVBackUnInstallReceiver().size());
	}

	private HomeAppStoreListActivity openList(String type, String kind, String orderBy) {
		return Robolectric.buildActivity(HomeAppStoreListActivity.class, listIntent(type, kind, orderBy)).setup().get();
	}

	private Intent listIntent(String type, String kind, String orderBy) {
		Bundle bundle = new Bundle();
		bundle.putString("TPYE", type);
		bundle.putString("KIND", kind);
		bundle.putString("TITLE", "应用");
		bundle.putString("ORDER_BY", orderBy);
		return new Intent(app, HomeAppStoreListActivity.class).putExtra("APPLIST", bundle).putExtra("CONNECT_DEVICE", tv);
	}

	/** The scroll event of a grid scrolled to its last row. */
	private static void scrollToEnd(GridView grid) {
		int count = grid.getAdapter().getCount();
		shadowOf(grid).getOnScrollListener().onScroll(grid, count - 4, 4, count);
	}

	private static int position(ListAdapter adapter, String pack) {
		for (int i = 0; i < adapter.getCount(); i++) {
			if (pack.equals(((AppInfo) adapter.getItem(i)).package_name)) {
				return i;
			}
		}
		throw new AssertionError(pack + " not listed");
	}

	private void tvHas(String pack, String name, String version) {
		InstalledApp installed = new InstalledApp();
		installed.packName = pack;
		installed.appName = name;
		installed.appVersionName = version;
		RemoteAppInfoHelper.getInstance(app).saveAppInfo(installed, "127.0.0.1");
	}
}
