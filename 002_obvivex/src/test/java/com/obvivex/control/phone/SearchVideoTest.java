package com.obvivex.control.phone;

import static com.obvivex.control.phone.network.PhoneHost.latestToast;
import static com.obvivex.control.phone.network.PhoneHost.sentToTv;
import static com.obvivex.control.phone.network.PhoneHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.obvivex.control.phone.model.DeviceInfo;
import com.obvivex.control.phone.model.VideoInfo;
import com.obvivex.control.phone.network.PhoneHost;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Video search against the content server of stubs/, with a TV on loopback. */
@RunWith(RobolectricTestRunner.class)
public class SearchVideoTest {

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
	public void searchPagesPerColumnPushesAndClearsAColumnWithoutResults() throws Exception {
		DeviceInfo tv = new DeviceInfo();
		tv.ipAddress = "127.0.0.1";
		Intent intent = new Intent().putExtra("isVideo", true).putExtra("CONNECT_DEVICE", tv);
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
		search.findViewById(R.id.search_go).performClick();
		assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(search).getNextStartedActivity());
		((EditText) search.findViewById(R.id.homeSearchInputBox)).setText("动作");
		search.findViewById(R.id.search_go).performClick();

		SearchVideoDetialsActivity results = Robolectric.buildActivity(SearchVideoDetialsActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
		GridView grid = (GridView) results.findViewById(R.id.search_gridview);
		waitUntil(() -> grid.getAdapter().getCount() == 9);
		shadowOf(grid).getOnScrollListener().onScroll(grid, 6, 3, 9);
		waitUntil(() -> grid.getAdapter().getCount() == 18);

		grid.getAdapter().getView(0, null, grid).findViewById(R.id.video_go_watch).performClick();
		VideoInfo first = (VideoInfo) grid.getAdapter().getItem(0);
		assertEquals(first.id, sentToTv("start_video_player").getString("obvivex_video_id"));
		assertEquals("已成功推送到电视端播放", latestToast());

		// the drama column has no action films: the film results leave the screen
		assertTrue(grid.getChildCount() > 0);
		results.findViewById(R.id.search_drama).performClick();
		waitUntil(() -> results.findViewById(R.id.search_video_nodata).getVisibility() == View.VISIBLE);
		assertEquals(0, grid.getChildCount());
	}
}
