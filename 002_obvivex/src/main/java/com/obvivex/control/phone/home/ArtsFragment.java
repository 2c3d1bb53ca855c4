/*
 * Shows the variety videos of one sub-category in a paging grid and sends a tapped video to a
 * remote device. onBack queues message 1, loadChannelFeature picks the first sub-category and
 * queues message 2, and getChanelFetureContentData starts a ChannelFeatureVideoTask with an
 * ArtsDataCallback. The callback fills videoList and queues message 3, which posts
 * ArtsRefreshTask. ArtsScrollListener calls loadNextPage at the grid's end, and isLoading turns
 * the next message 2 into a next-page request. ArtsHandler and the helper classes share the
 * package-private fields.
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

/**
 * 综艺
 */
public class ArtsFragment extends OnliveBaseFragment implements
        BackFeatureListener {
	private static final String logTag = "=PlayTVArtsFragment=";
	private View rootView;
	private HeaderFooterGridView gridView;

	ArrayList<VideoInfo> videoList = new ArrayList<VideoInfo>();
	VideoPageResult pageInfo;
	PlayTvVideoAdapter adapter;

	/**
	 * ArtsScrollListener writes this position so one bottom position triggers only one page
	 * request.
	 */
	int lastFirstVisibleItem = 0;
	/**
	 * This is the last page requested. It is incremented before each request and decremented by
	 * ArtsDataCallback when a load-more fails.
	 */
	int pageNumber = 0;
	private int pageSize = 30;
	/**
	 * It is true until the first load finishes, which keeps scroll paging off. ArtsHandler passes
	 * it as isLoadMore.
	 */
	boolean isLoading = true;
	boolean isFirstPage = true;
	Activity activity;
	private String featureName;
	private ChannelFeatureVideoTask featureTask;
	ProgressBar loadProgressBar;
	RelativeLayout loadInfoLayout;
	CustomTextView noDataView;
	private ArrayList<FeatureSubCategory> featureList = new ArrayList<FeatureSubCategory>();

	public ArtsFragment() {
		super();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.video_arts_fragment_main, parent,
				false);
		ListenerManager.getInstance().addBackFetures(this);
		activity = getActivity();
		initViews(rootView);
		return rootView;
	}

	private void initViews(View rootView) {
		loadProgressBar = (ProgressBar) rootView
				.findViewById(R.id.chanelfeture_arts_load_progressbar);
		loadInfoLayout = (RelativeLayout) rootView
				.findViewById(R.id.videobaseinfo_arts_load_info);
		gridView = (HeaderFooterGridView) rootView
				.findViewById(R.id.videobaseinfo_arts_GridView);
		noDataView = (CustomTextView) rootView
				.findViewById(R.id.videobaseinfo_arts_nodata);
		gridView.setOnScrollListener(new ArtsScrollListener(this));
		adapter = new PlayTvVideoAdapter(activity, new ArtsTouchCallback(this));
		gridView.setAdapter(adapter);
	}

    /**
     * This factory stores the device link through setOther in the inherited remoteUtils field,
     * which message 4 checks before pushing.
     */
    public static ArtsFragment getInstance(RemoteUtils remoteUtils){
        ArtsFragment fragment = new ArtsFragment();
        fragment.setOther(remoteUtils);
        return fragment;
    }

    public void setOther(RemoteUtils remoteUtils){
        this.remoteUtils = remoteUtils;
    }
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * 2. 当返回频道界面后，显示当前的Epg 的显示界面
	 */
	@Override
	public void onBack(boolean initEpg) {
		// Once destroyed, the fragment ignores it. Clearing isLoading first makes the following
		// message 2 a new-category request.
		if (initEpg && videoList != null) {
			isLoading = false;
			handler.sendEmptyMessage(1);
		}
	}

	Handler handler = new ArtsHandler(this);

	// 首先加载分类列表
	final void loadChannelFeature() {
		// If the shared category map has entries, the "arts" sub-categories are copied and the
		// first one's name_zh is requested.
		if (AppPreferences.channelFeatureHashMap.size() > 0) {
			featureList.clear();
			featureList.addAll(AppPreferences.channelFeatureHashMap
					.get("arts").featureContents);
			if (!featureList.isEmpty()) {
				handlerData(handler, featureList.get(0).name_zh, 2, 0);
			}
		}
	}

	// 刷新数据
	final void refreshList() {
		new Handler().post(new ArtsRefreshTask(
				this));
	}

	final void loadNextPage() {
		if (pageInfo != null) {
			// For example, currentPage "5" against totalPage "5" only logs the last-page message.
			// A non-numeric value makes Integer.parseInt throw.
			if (Integer.parseInt(pageInfo.currentPage) >= Integer
					.parseInt(pageInfo.totalPage)) {
				Log2.i(logTag, "已经是最后一页");
				return;
			}
			// This is set before the message is queued, because ArtsHandler reads it as
			// isLoadMore. It also stops more scroll triggers until the callback resets it.
			isLoading = true;
			loadInfoLayout.setVisibility(View.VISIBLE);
			handlerData(handler, featureName, 2, 0);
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

	private void releaseResources() {
		pageInfo = null;
		// The null videoList makes onBack ignore later calls.
		videoList = null;
		adapter = null;
	}

	@Override
	public void onDestroy() {
		releaseResources();
		// cancel(true) may interrupt the task still loading. Clearing messages 1 to 3 keeps loads
		// and refreshes from running after destruction.
		cancelFeatureTask();
		removeHandlerMessages();
		super.onDestroy();
	}

	/**
	 * 按针对当前栏目级对下级频道赛选 1. 如果是选择新的节目，从第一页开始 2. 如果是当前选的节目，不需要重新加载，如果没有数据，
	 * 重新加载，每次切换到相应的频道也会重新加载数据
	 * 
	 * @param featureName
	 */
	public void getChanelFetureContentData(final String featureName,
			boolean refreshList, boolean isLoadMore) {
		// 如果不是加载更多新数据，初始化当前所属分类 id，加入队列
		noDataView.setVisibility(View.GONE);
		// For a new category, the same name as the current featureName returns early. A load-more
		// goes straight on with the stored name.
		if (!isLoadMore) {

			// 对于分类信息的记忆存储
			if (featureName.equals(this.featureName)) {
				return;
			}

			this.featureName = featureName;
			// 显示加载页面等
			if (loadProgressBar != null) {
				loadProgressBar.setVisibility(View.VISIBLE);
			}

			// 刷新数据则列表，设定初始值，重新加载列表
			if (refreshList) {
				// Paging restarts from page 1 only with refreshList true. ArtsHandler passes
				// false, so the counters and lists are kept.
				pageNumber = 0;
				pageInfo = null;
				videoList.clear();
				adapter.clear();
			}
		}

		// 初始化得到是分类信息，实时加载当前的子节目信息
		featureTask = new ChannelFeatureVideoTask("arts", featureName,
				String.valueOf(++pageNumber), String.valueOf(pageSize), "",
				new ArtsDataCallback(this, isLoadMore));
		// The request above uses ++pageNumber with pageSize 30. For example, a counter of 2 asks
		// for page "3".
		featureTask.executeAsyncTask(AppPreferences.FULL_TASK_EXECUTOR);
	}
}
