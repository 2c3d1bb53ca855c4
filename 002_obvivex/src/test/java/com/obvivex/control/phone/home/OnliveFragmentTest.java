package com.obvivex.control.phone.home;

import static com.obvivex.control.phone.network.PhoneHost.latestToast;
import static com.obvivex.control.phone.network.PhoneHost.sentToTv;
import static com.obvivex.control.phone.network.PhoneHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.obvivex.control.phone.HomeActivity;
import com.obvivex.control.phone.OnliveEPGActivity;
import com.obvivex.control.phone.R;
import com.obvivex.control.phone.adapter.OnlivePagerAdapter;
import com.obvivex.control.phone.model.ChannelListResult;
import com.obvivex.control.phone.network.PhoneHost;

import java.time.LocalTime;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The live tab against the content server of stubs/ (data/channels.tsv, data/programmes.tsv), with a TV on loopback. */
@RunWith(RobolectricTestRunner.class)
public class OnliveFragmentTest {

	@Before
	public void setUp() throws Exception {
		PhoneHost.start();
		PhoneHost.contentServer();
	}

	@After
	public void tearDown() throws Exception {
		PhoneHost.stop();
	}

	@Test
	public void pagesListChannelsWithTheirCurrentProgrammeAndPlayOrOpenTheGuide() throws Exception {
		HomeActivity home = PhoneHost.openHome("tv").get();
		home.btn_playOnliveFragment.performClick();
		ShadowLooper.idleMainLooper();
		OnlivePagerAdapter pages = (OnlivePagerAdapter) home.homeOnliveFragment.viewPager.getAdapter();
		OnliveSatelliteFragment satellite = (OnliveSatelliteFragment) pages.onliveSatelliteFragment;
		OnliveCctvFragment cctv = (OnliveCctvFragment) pages.onliveCctvFragment;
		OnlivePlaceFragment place = (OnlivePlaceFragment) pages.onlivePlaceFragment;
		waitUntil(() -> satellite.satelliteAdapter.getCount() == 3 && cctv.cctvAdapter.getCount() == 2 && place.parentAdapter.getCount() == 2);

		GridView grid = (GridView) satellite.getView().findViewById(R.id.onlive_satellitefragment_gridview);
		View hunan = satellite.satelliteAdapter.getView(0, null, grid);
		assertEquals("湖南卫视:", ((TextView) hunan.findViewById(R.id.onlive_title)).getText().toString());
		String[] guide = { "夜间节目", "重播", "早间新闻", "生活服务", "午间新闻", "综艺", "晚间新闻", "电视剧" };
		assertEquals(guide[LocalTime.now().getHour() / 3], ((TextView) hunan.findViewById(R.id.onlive_act)).getText().toString());

		// the local page groups its channels by city
		assertEquals("北京", place.parentAdapter.getItem(0));
		((GridView) place.getView().findViewById(R.id.place_parent_gridview)).performItemClick(null, 1, 0);
		ShadowLooper.idleMainLooper();
		waitUntil(() -> place.childAdapter.getCount() == 1 && "上海新闻综合".equals(place.childAdapter.getItem(0).zh_name));

		grid.performItemClick(null, 0, 0);
		JSONObject play = sentToTv("start_video_player");
		assertEquals("player_onlive", play.getString("start_video_player"));
		assertEquals("湖南卫视", play.getString("obvivex_onlive_zh_name"));
		assertEquals("已成功推送到电视端播放", latestToast());

		hunan.findViewById(R.id.onlive_epg_imageview).performClick();
		Intent epg = shadowOf(home).getNextStartedActivity();
		assertEquals(OnliveEPGActivity.class.getName(), epg.getComponent().getClassName());
		assertEquals("hunan", epg.getStringExtra("channlId"));

		// an answer without channel groups tells so on each page
		new BaseChannelCallback(cctv).back(new ChannelListResult());
		new SatelliteChannelCallback(satellite).back(new ChannelListResult());
		new PlaceChannelCallback(place).back(new ChannelListResult());
		assertEquals(View.VISIBLE, cctv.noDataTextView.getVisibility());
		assertEquals(View.VISIBLE, satellite.emptyText.getVisibility());
		assertEquals(View.VISIBLE, place.emptyText.getVisibility());
	}
}
