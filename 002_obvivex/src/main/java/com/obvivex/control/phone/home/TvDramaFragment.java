/*
 * Shows the TV drama videos of one channel feature in a paged grid and can push a tapped video to
 * the connected TV. Loading starts when ListenerManager calls onBack: message 1 picks the first
 * "tv" feature, and message 2 starts a ChannelFeatureVideoTask for page pageIndex + 1.
 * DramaContentCallback appends the result to videoList, and message 3 redraws the grid. Scrolling
 * to the grid's end repeats message 2 for the next page, while isLoading blocks further scroll
 * requests until that page arrives.
 */
package com.obvivex.control.phone.home;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.obvivex.control.phone.wiget.CustomProgressbar;
import com.obvivex.control.phone.wiget.CustomTextView;
import com.obvivex.control.phone.wiget.HeaderFooterGridView;

import java.util.ArrayList;

public class TvDramaFragment extends OnliveBaseFragment implements
		BackFeatureListener {

	Activity activity;
	private static final String TAG = "=PlayTVDramaFragment=";
	/**
	 * Acts only while a load is marked in progress and the fragment is not destroyed: it clears the
	 * flag, then message 1 reloads the feature list.
	 */
	@Override
	public void onBack(boolean isLoading) {
		if (isLoading && videoList != null) {
			this.isLoading = false;
			handler.sendEmptyMessage(1);
		}
	}

	 CustomProgressbar loadProgressbar;
	 CustomTextView nodataText;

	 RelativeLayout loadInfoLayout;

	 PlayTvVideoAdapter gridAdapter;
	private HeaderFooterGridView gridView;
	ArrayList<VideoInfo> videoList = new ArrayList<VideoInfo>();

	 /**
	  * First visible index at the last scroll-triggered load, used by DramaScrollListener to fire
	  * once per position.
	  */
	 int lastFirstVisible = 0;
	/**
	 * Number of the last page requested; each request pre-increments it, so the first call asks
	 * for page "1".
	 */
	int pageIndex = 0;
	private int pageSize = 30;
	/**
	 * isLoading starts true, so scrolling requests nothing until onBack or a page result clears
	 * it; isFirstPage makes the first result replace videoList instead of appending to it.
	 */
	boolean isLoading = true, isFirstPage = true;

	private ChannelFeatureVideoTask dramaTask;
	 VideoPageResult currentContent;

	private View rootView;

	private ArrayList<FeatureSubCategory> channelFeatures = new ArrayList<FeatureSubCategory>();
	Handler handler = new TvDramaHandler(this);

	private String currentChannel;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.video_drama_fragment_main,
				container, false);
		// Registers this fragment for onBack, which starts the first load.
		ListenerManager.getInstance().addBackFetures(this);
		activity = getActivity();
		initViews(rootView);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	private void initViews(View view) {
		loadProgressbar = (CustomProgressbar) view.findViewById(R.id.chanelfeture_drama_load_progressbar);
		loadInfoLayout = (RelativeLayout) view
				.findViewById(R.id.videobaseinfo_drama_load_info);
		nodataText = (CustomTextView) view
				.findViewById(R.id.videobaseinfo_drama_nodata);
		gridView = (HeaderFooterGridView) view
				.findViewById(R.id.videobaseinfo_drama_GridView);
		gridView.setOnScrollListener(new DramaScrollListener(this));
		gridAdapter = new PlayTvVideoAdapter(activity,
				new DramaVideoCallback(this));
		gridView.setAdapter(gridAdapter);
	}


	@Override
	public void onDestroy() {
		// Nulling videoList also makes later onBack calls do nothing, since onBack checks it.
		releaseReferences();
		cancelDramaTask();
		removeMessages();
		super.onDestroy();
	}

	private void cancelDramaTask() {
		if ((dramaTask != null)
				&& (dramaTask.getStatus() != AsyncTask.Status.FINISHED)
				&& !dramaTask.isCancelled()) {
			dramaTask.cancel(true);
		}
	}

	private void removeMessages() {
		if (handler != null) {
			handler.removeMessages(1);
			handler.removeMessages(2);
			handler.removeMessages(3);
		}
	}

	private void releaseReferences() {
		currentContent = null;
		videoList = null;
		gridAdapter = null;
	}

	public static TvDramaFragment getInstance(RemoteUtils remoteUtils) {
		TvDramaFragment dramaFragment = new TvDramaFragment();
		dramaFragment.setOther(remoteUtils);
		return dramaFragment;
	}

	public void getChanelFetureDramaContentData(String chanel_name,
			boolean Page_ADD, boolean isComput) {

		nodataText.setVisibility(View.GONE);
		// isComput true continues the current channel and skips this block; false selects a
		// channel and returns early when it is already the current one.
		if (!isComput) {
			if (chanel_name.equals(currentChannel)) {
				return;
			}
			currentChannel = chanel_name;
			if (loadProgressbar != null) {
				loadProgressbar.setVisibility(View.VISIBLE);
			}

			// Page_ADD restarts paging: with pageIndex back at 0, the request below asks for page
			// 1 and the old items are dropped.
			if (Page_ADD) {
				pageIndex = 0;
				currentContent = null;
				videoList.clear();
				gridAdapter.clear();
			}
		}
		dramaTask = new ChannelFeatureVideoTask("tv", chanel_name, String
				.valueOf(++pageIndex), String.valueOf(pageSize), "",
				new DramaContentCallback(this));
		dramaTask.executeAsyncTask(AppPreferences.FULL_TASK_EXECUTOR);
	}


	public void setOther(RemoteUtils remoteUtils) {
		this.remoteUtils = remoteUtils;
	}

	final void loadFeatureData() {
		// Takes the first sub-category of the "tv" entry and loads it through message 2; with an
		// empty map nothing is loaded.
		if (AppPreferences.channelFeatureHashMap.size() > 0) {
			channelFeatures.clear();
			channelFeatures.addAll(AppPreferences.channelFeatureHashMap
					.get("tv").featureContents);
			if (!channelFeatures.isEmpty()) {
				handlerData(handler, channelFeatures.get(0).name_zh, 2, 0);
			}
		}
	}

	final void loadNextPage() {
		if (currentContent != null) {
			// Both counts arrive as strings. For example, currentPage "2" of totalPage "2" only
			// logs that this is the last page, while "1" of "3" marks loading, shows
			// loadInfoLayout and requests the next page of currentChannel.
			int page = Integer.parseInt(currentContent.currentPage);
			int totalPage = Integer.parseInt(currentContent.totalPage);
			if (page >= totalPage) {
				Log2.infoWithTag(TAG, "已经是最后一页");
			} else {
				isLoading = true;
				loadInfoLayout.setVisibility(View.VISIBLE);
				handlerData(handler, currentChannel, 2, 0);
			}
		}
	}

	final void postRefreshList() {
		// A new Handler on the calling thread's looper runs DramaListRefresher after the current
		// message finishes.
		new Handler().post(new DramaListRefresher(this));
	}
}
