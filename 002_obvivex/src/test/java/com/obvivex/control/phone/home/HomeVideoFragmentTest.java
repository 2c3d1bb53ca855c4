package com.obvivex.control.phone.home;

import static com.obvivex.control.phone.network.PhoneHost.latestToast;
import static com.obvivex.control.phone.network.PhoneHost.sentToTv;
import static com.obvivex.control.phone.network.PhoneHost.tap;
import static com.obvivex.control.phone.network.PhoneHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.obvivex.control.phone.HomeActivity;
import com.obvivex.control.phone.R;
import com.obvivex.control.phone.network.PhoneHost;
import com.obvivex.stubs.ContentServer;


import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The video tab against the content server of stubs/ (data/features.json, data/videos.tsv), with a TV on loopback. */
@RunWith(RobolectricTestRunner.class)
public class HomeVideoFragmentTest {
	private ContentServer server;

	@Before
	public void setUp() throws Exception {
		PhoneHost.start();
		server = PhoneHost.contentServer();
	}

	@After
	public void tearDown() throws Exception {
		PhoneHost.stop();
	}

	@Test
	public void columnsLoadTheirPagesCategoriesReloadAndAPosterPlaysOnTheTv() throws Exception {
		HomeVideoFragment video = openVideoTab();
		FilmChannelFragment film = (FilmChannelFragment) video.pageAdapter.getPlayTvMoveFragment();
		TvDramaFragment drama = (TvDramaFragment) video.pageAdapter.getPlayTvDramaFragment();
		DocumentaryFragment documentary = (DocumentaryFragment) video.pageAdapter.getPlayTvDocumentaryFragment();
		waitUntil(() -> film.videoAdapter.getCount() == 30 && drama.gridAdapter.getCount() == 3 && documentary.adapter.getCount() == 3);
		assertEquals("动作电影第1部", film.videoAdapter.getItem(0).title);
		assertEquals("古装电视剧第1部", drama.gridAdapter.getItem(0).title);
		assertEquals("动作", video.playTVChanelFetureTitleAdapter.getItem(0).name_zh);

		// the end of the film grid loads its last page
		AbsListView grid = (AbsListView) film.getView().findViewById(R.id.videobaseinfo_move_GridView);
		shadowOf(grid).getOnScrollListener().onScroll(grid, 26, 4, 30);
		waitUntil(() -> film.videoAdapter.getCount() == 35);

		// another category of the film column
		video.onItemClick(null, null, 1, 0);
		waitUntil(() -> film.videoAdapter.getCount() == 3 && film.videoAdapter.getItem(0).title.startsWith("喜剧"));

		// the drama column swaps the title strip
		video.viewPager.setCurrentItem(1);
		ShadowLooper.idleMainLooper();
		waitUntil(() -> "古装".equals(video.playTVChanelFetureTitleAdapter.getItem(0).name_zh));

		View poster = film.videoAdapter.getView(0, null, grid).findViewById(R.id.videobaseinfo_imageview);
		tap(poster);
		JSONObject push = sentToTv("start_video_player");
		assertEquals("player_video", push.getString("start_video_player"));
		assertEquals("1", push.getString("obvivex_video_classid"));
		assertEquals(film.videoAdapter.getItem(0).id, push.getString("obvivex_video_id"));
		assertEquals("已成功推送到电视端播放", latestToast());
		ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
		boolean keys = false;
		for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			keys |= "showKeyFloatView".equals(intent.getAction());
		}
		assertTrue(keys);
	}

	@Test
	public void aFailedRequestShowsItsText() throws Exception {
		HomeVideoFragment video = openVideoTab();
		FilmChannelFragment film = (FilmChannelFragment) video.pageAdapter.getPlayTvMoveFragment();
		waitUntil(() -> film.videoAdapter.getCount() == 30);
		server.stop();
		video.onItemClick(null, null, 1, 0);
		TextView noData = (TextView) film.getView().findViewById(R.id.videobaseinfo_move_nodata);
		waitUntil(() -> noData.getVisibility() == View.VISIBLE);
		server = PhoneHost.contentServer();
	}

	private static HomeVideoFragment openVideoTab() throws Exception {
		HomeActivity home = PhoneHost.openHome("tv").get();
		home.btn_playTVFragment.performClick();
		ShadowLooper.idleMainLooper();
		return home.homeVideoFragment;
	}
}
