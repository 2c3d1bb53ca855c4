/*
 * Shows a paged grid of film-channel videos and loads more as the user scrolls. Message 1 reads
 * the film categories from AppPreferences and hands the first name to handlerData as message 2.
 * Message 2 calls getChanelFetureContentData, whose ChannelFeatureVideoTask reports to
 * FeatureContentCallback; that callback appends to videoList and queues message 3, which refreshes
 * the adapter. LoadMoreScrollListener2 calls loadNextPage at the grid's end, and isLoading, set
 * while a request is pending, stops it firing twice.
 */
package com.obvivex.control.phone.home;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.obvivex.control.phone.R;
import com.obvivex.control.phone.adapter.PlayTvVideoAdapter;
import com.obvivex.control.phone.epgload.ChannelFeatureVideoTask;
import com.obvivex.control.phone.listener.BackFeatureListener;
import com.obvivex.control.phone.listener.ListenerManager;
import com.obvivex.control.phone.model.FeatureSubCategory;
import com.obvivex.control.phone.model.VideoInfo;
import com.obvivex.control.phone.model.VideoPageResult;
import com.obvivex.control.phone.network.RemoteUtils;
import com.obvivex.control.phone.util.AppPreferences;
import com.obvivex.control.phone.util.Log2;
import com.obvivex.control.phone.wiget.CustomTextView;
import com.obvivex.control.phone.wiget.HeaderFooterGridView;

import java.util.ArrayList;

public class FilmChannelFragment extends OnliveBaseFragment implements BackFeatureListener {

	private HeaderFooterGridView gridView;
	private View mView;
	Activity activity;
	PlayTvVideoAdapter videoAdapter;
	ProgressBar loadProgressBar;
	RelativeLayout loadInfoLayout;
	CustomTextView noDataView;
	// 缓存节目信息数据
	ArrayList<VideoInfo> videoList = new ArrayList<VideoInfo>();
	private ArrayList<FeatureSubCategory> featureList;
	VideoPageResult pageData;
	/**
	 * Records the first visible position that last triggered a page load, so further scroll events
	 * at the same end position don't repeat it.
	 */
	int lastFirstVisible = 0;
	/**
	 * Holds the number of the last page requested. It is pre-incremented before each request and
	 * decremented by the callback when a next page returns null.
	 */
	int pageIndex = 0;
	private int pageSize = 30;

	private String currentQuery;

	/**
	 * Starts true so scrolling can't load more before the first result. Message 2 also passes it
	 * as isNextPage.
	 */
	boolean isLoading = true;
	boolean isFirstPage = true;
	private ChannelFeatureVideoTask featureTask;
	private static final String LOG_TAG = "=PlayTVMoveFragment=";
	Handler handler = new FilmFragmentHandler(this);

	public static FilmChannelFragment getInstance(RemoteUtils remoteUtils) {
		FilmChannelFragment fragment = new FilmChannelFragment();
		fragment.setOther(remoteUtils);
		return fragment;
	}

	public FilmChannelFragment() {
		featureList = new ArrayList<FeatureSubCategory>();
	}

	final void loadChannelNames() {
		// An empty map means no categories are loaded yet; a non-empty one is expected to hold a
		// "film" entry.
		if (AppPreferences.channelFeatureHashMap.size() > 0) {
			featureList.clear();
			featureList
					.addAll(AppPreferences.channelFeatureHashMap.get("film")
							.featureContents);
			if (!featureList.isEmpty()) {
				FeatureSubCategory temp = featureList.get(0);
				String name = temp.name_zh;
				handlerData(handler, name, 2, 0);
			}
		}
	}

	final void refreshAdapter() {
		// A new Handler on the calling thread's looper runs the adapter update after the current
		// message finishes.
		new Handler().post(new UpdateAdapterRunnable(this));
	}

	final void loadNextPage() {
		if (pageData != null) {
			// The page numbers arrive as strings and are compared as integers; for example,
			// currentPage "3" with totalPage "3" only logs.
			if (Integer.parseInt(pageData.currentPage) >= Integer
					.parseInt(pageData.totalPage)) {
				Log2.i(LOG_TAG, "已经是最后一页");
			} else {
				isLoading = true;
				loadInfoLayout.setVisibility(View.VISIBLE);
				// Because isLoading is already true, message 2 passes isNextPage as true, so the
				// same-query early return in getChanelFetureContentData is skipped.
				handlerData(handler, currentQuery, 2, 0);
			}
		}
	}

	private void cancelFeatureTask() {
		if (featureTask != null
				&& featureTask.getStatus() != AsyncTask.Status.FINISHED
				&& !featureTask.isCancelled()) {
			featureTask.cancel(true);
		}
	}

	private void removeHandlerMessages() {
		if (handler != null) {
			handler.removeMessages(1);
			handler.removeMessages(2);
			handler.removeMessages(3);
		}
	}

	private void clearReferences() {
		this.pageData = null;
		this.videoList = null;
		videoAdapter = null;
	}

	/**
	 * 加载频道节目
	 * 
	 * @param tagId
	 *            标签ID
	 * @param isClean
	 *            是否清除原有数据
	 * @param isNextPage
	 *            是否加载下一页
	 */
	public void getChanelFetureContentData(String tagId, boolean isClean,
			boolean isNextPage) {

		noDataView.setVisibility(View.GONE);
		if (!isNextPage) {
			// A fresh request for the query already shown returns at once; next-page requests
			// never reach this check.
			if (tagId.equals(currentQuery)) {
				return;
			}
			currentQuery = tagId;
			if (loadProgressBar != null) {
				loadProgressBar.setVisibility(View.VISIBLE);
			}
			if (isClean) {
				pageIndex = 0;
				pageData = null;
				videoList.clear();
				videoAdapter.clear();
			}
		}
		// After a clean reset, pageIndex goes from 0 to 1. The callback gets isNextPage to choose
		// between showing the no-data view and stepping the index back.
		featureTask = new ChannelFeatureVideoTask("film", tagId,
				String.valueOf(++pageIndex), String.valueOf(pageSize), "",
				new FeatureContentCallback(this, isNextPage));
		featureTask.executeAsyncTask(AppPreferences.FULL_TASK_EXECUTOR);
	}

	public void initView(View rootView) {
		loadProgressBar = (ProgressBar) rootView
				.findViewById(R.id.chanelfeture_move_load_progressbar);

		loadInfoLayout = (RelativeLayout) rootView
				.findViewById(R.id.videobaseinfo_move_load_info);
		noDataView = (CustomTextView) rootView
				.findViewById(R.id.videobaseinfo_move_nodata);
		gridView = (HeaderFooterGridView) rootView
				.findViewById(R.id.videobaseinfo_move_GridView);

		gridView.setOnScrollListener(new LoadMoreScrollListener2(this));
		videoAdapter = new PlayTvVideoAdapter(activity,
				new VideoClickCallback(this));
		gridView.setAdapter(videoAdapter);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * Ignored once destroyed. isLoading is cleared before message 1, so the category request that
	 * follows counts as a fresh query, not a next page.
	 */
	@Override
	public void onBack(boolean backFeature) {
		if (backFeature && videoList != null) {
			isLoading = false;
			handler.sendEmptyMessage(1);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.video_move_fragment_main, container,
				false);
		activity = getActivity();

		ListenerManager.getInstance().addBackFetures(this);
		initView(mView);
		return mView;
	}

	@Override
	public void onDestroy() {
		// Besides clearing references, onDestroy cancels a running task and drops queued messages
		// 1 to 3, so no load or refresh starts after destroy.
		clearReferences();
		cancelFeatureTask();
		removeHandlerMessages();
		super.onDestroy();
	}

	public void setOther(RemoteUtils remoteUtils) {
		this.remoteUtils = remoteUtils;
	}

}
