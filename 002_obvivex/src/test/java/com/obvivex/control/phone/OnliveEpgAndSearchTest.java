package com.obvivex.control.phone;

import static com.obvivex.control.phone.network.PhoneHost.sentToTv;
import static com.obvivex.control.phone.network.PhoneHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.obvivex.control.phone.model.ChannelEpg;
import com.obvivex.control.phone.model.DeviceInfo;
import com.obvivex.control.phone.network.PhoneHost;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The programme guide and the live search against the content server of stubs/, with a TV on loopback. */
@RunWith(RobolectricTestRunner.class)
public class OnliveEpgAndSearchTest {
	private DeviceInfo tv;

	@Before
	public void setUp() throws Exception {
		PhoneHost.start();
		PhoneHost.contentServer();
		tv = new DeviceInfo();
		tv.ipAddress = "127.0.0.1";
	}

	@After
	public void tearDown() throws Exception {
		PhoneHost.stop();
	}

	@Test
	public void guideShowsTodayWithTheCurrentProgrammeOtherDaysOnTheirTabAndPlaysAProgramme() throws Exception {
		OnliveEPGActivity guide = openGuide();
		waitUntil(() -> guide.epgAdapter.getCount() == 8);
		int now = LocalTime.now().getHour() / 3;
		assertEquals(View.VISIBLE, guide.epgAdapter.getView(now, null, guide.gridView).findViewById(R.id.epg_play_imageview).getVisibility());
		assertEquals(View.GONE, guide.epgAdapter.getView((now + 1) % 8, null, guide.gridView).findViewById(R.id.epg_play_imageview).getVisibility());

		guide.findViewById(R.id.onliveNextDayOne).performClick();
		String tomorrow = LocalDate.now().plusDays(1).toString();
		waitUntil(() -> tomorrow.equals(guide.selectedDay) && guide.epgCache.get(tomorrow) != null);

		// 足球之夜, 03:00, has a video
		guide.epgAdapter.getView(1, null, guide.gridView).findViewById(R.id.epg_play_button).performClick();
		JSONObject play = sentToTv("start_video_player");
		assertEquals("player_video", play.getString("start_video_player"));
		assertEquals("1", play.getString("obvivex_video_classid"));
		assertEquals("2001", play.getString("obvivex_video_id"));
	}

	@Test
	public void anEarlyTapOnTodayLoadsTodaysGuide() throws Exception {
		OnliveEPGActivity guide = openGuide();
		guide.findViewById(R.id.onliveToday).performClick();
		// before the guide's own load of today, 1 s after its start
		for (int i = 0; i < 15 && guide.epgAdapter.getCount() == 0; i++) {
			ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
			Thread.sleep(100);
		}
		assertEquals(8, guide.epgAdapter.getCount());
		assertNotNull(guide.epgCache.get("today"));
		assertEquals("today", guide.selectedDay);
	}

	@Test
	public void liveSearchGroupsMatchesByDayAndPlaysAChannel() throws Exception {
		Intent intent = new Intent().putExtra("isOnlive", true).putExtra("CONNECT_DEVICE", tv);
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
		((EditText) search.findViewById(R.id.homeSearchInputBox)).setText("足球");
		search.findViewById(R.id.search_go).performClick();
		SearchOnliveDetialsActivity results = Robolectric.buildActivity(SearchOnliveDetialsActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
		GridView grid = (GridView) results.findViewById(R.id.search_onlive_gridview);
		waitUntil(() -> grid.getAdapter().getCount() == 1);
		assertEquals("CCTV-5", ((ChannelEpg) grid.getAdapter().getItem(0)).zh_name);
		results.findViewById(R.id.search_nextfour).performClick();
		assertEquals(1, grid.getAdapter().getCount());
		grid.performItemClick(null, 0, 0);
		assertEquals("CCTV-5", sentToTv("start_video_player").getString("obvivex_onlive_zh_name"));

		Intent nothing = new Intent().putExtra("search_bundle", bundle("没有的节目")).putExtra("CONNECT_DEVICE", tv);
		SearchOnliveDetialsActivity none = Robolectric.buildActivity(SearchOnliveDetialsActivity.class, nothing).setup().get();
		waitUntil(() -> none.findViewById(R.id.search_onlive_load_no_data).getVisibility() == View.VISIBLE);
	}

	private OnliveEPGActivity openGuide() {
		Intent intent = new Intent().putExtra("channlId", "cctv5").putExtra("title", "CCTV-5").putExtra("CONNECT_DEVICE", tv);
		return Robolectric.buildActivity(OnliveEPGActivity.class, intent).setup().get();
	}

	private static android.os.Bundle bundle(String keyword) {
		android.os.Bundle bundle = new android.os.Bundle();
		bundle.putString("searchValue", keyword);
		return bundle;
	}
}
