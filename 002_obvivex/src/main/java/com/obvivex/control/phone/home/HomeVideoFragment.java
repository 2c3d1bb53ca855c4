/*
 * Video-on-demand page with five column tabs (film, tv, arts, anime, documentary), built on the
 * layout from PlayTVBaseFragment. onCreateView builds the views and starts a ChannelFeatureTask.
 * Its ChanelFeatureCallback stores default selections and sends handler message 1, which posts
 * ChanelFeatureRunnable to fill the feature title strip. That runnable in turn sends message 2.
 * Tapping a feature title sends its name through backFragmentTag to the page fragment matching
 * currIndex and stores it as that column's selection. onDestroy cancels the task if it is still
 * running.
 */
package com.obvivex.control.phone.home;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.obvivex.control.phone.R;
import com.obvivex.control.phone.epgload.ChannelFeatureTask;
import com.obvivex.control.phone.model.DeviceInfo;
import com.obvivex.control.phone.model.FeatureSubCategory;
import com.obvivex.control.phone.network.RemoteUtils;
import com.obvivex.control.phone.util.AppPreferences;

/**
 * 
 * <pre>
 * 视频点播
 * </pre>
 * 
 */
public class HomeVideoFragment extends PlayTVBaseFragment {

	/**
	 * Sets its inputs as plain fields through setOther instead of an arguments bundle.
	 */
	public static HomeVideoFragment getInstance(RemoteUtils remote,
			android.support.v4.app.FragmentManager fm, DeviceInfo info) {
		HomeVideoFragment fragment = new HomeVideoFragment();
		fragment.setOther(remote, fm, info);
		return fragment;
	}

	/**
	 * The handler is created here so it exists before any callback or page change sends to it. The
	 * no-argument Handler binds to the looper of the thread that constructs the fragment.
	 */
	public HomeVideoFragment() {
		mHandler = new PlayTVHandler(this);
	}

	/**
	 * 取消获取频道特色的任务
	 */
	private void cancelChanelFetureTask() {
		// Only a task that exists, is unfinished and is not already cancelled gets cancelled.
		// cancel(true) may also interrupt its worker thread.
		if (asyncGetChanelFeture != null) {
			if (asyncGetChanelFeture.getStatus() != AsyncTask.Status.FINISHED) {
				if (!asyncGetChanelFeture.isCancelled()) {
					asyncGetChanelFeture.cancel(true);
				}
			}
		}

	}

	/**
	 * 点击左侧频道时，改变右侧分页对应的频道 index 跟 currindex一致
	 * 
	 * @param channelName
	 */
	public void backFragmentTag(String channelName) {

		// currIndex, kept by PlayTVPageChangeListener, picks the page fragment that receives the
		// name. Indexes 0 to 4 map to film, tv, arts, anime and documentary, and the same key is
		// written to preferences. Any other index changes nothing but still redraws the strip.
		if (pageAdapter != null && channelName != null) {
			switch (currIndex) {
			case 0: // 电影
				FilmChannelFragment playTvMoveFragment = (FilmChannelFragment) pageAdapter
						.getPlayTvMoveFragment();
				if (playTvMoveFragment != null) {
					playTvMoveFragment.getChanelFetureContentData(channelName,
							true, false);
					AppPreferences.setSharedPreferences(mActivity, "film",
							channelName);
				}
				break;
			case 1: // 电视剧
				TvDramaFragment playTvDramaFragment = (TvDramaFragment) pageAdapter
						.getPlayTvDramaFragment();
				if (playTvDramaFragment != null) {
					playTvDramaFragment.getChanelFetureDramaContentData(
							channelName, true, false);
					AppPreferences.setSharedPreferences(mActivity, "tv",
							channelName);
				}
				break;

			case 2: // 综艺
				ArtsFragment playTvArtsFragment = (ArtsFragment) pageAdapter
						.getPlayTvArtsFragment();
				if (playTvArtsFragment != null) {
					playTvArtsFragment.getChanelFetureContentData(channelName,
							true, false);
					AppPreferences.setSharedPreferences(mActivity, "arts",
							channelName);
				}
				break;
			case 3: // 动漫
				AnimeFragment playTvAnimeFragment = (AnimeFragment) pageAdapter
						.getPlayTvAnimeFragment();
				if (playTvAnimeFragment != null) {
					playTvAnimeFragment.getChanelFetureContentData(channelName,
							true, false);
					AppPreferences.setSharedPreferences(mActivity, "anime",
							channelName);
				}
				break;
			case 4: // 纪录片
				DocumentaryFragment playTvDocumentaryFragment = (DocumentaryFragment) pageAdapter
						.getPlayTvDocumentaryFragment();
				if (playTvDocumentaryFragment != null) {
					playTvDocumentaryFragment.getChanelFetureContentData(
							channelName, true, false);
					AppPreferences.setSharedPreferences(mActivity,
							"documentary", channelName);
				}
				break;
			default:
				break;
			}
			// Redraws the title strip after the stored selection for the column changes.
			if (playTVChanelFetureTitleAdapter != null) {
				playTVChanelFetureTitleAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * 
	 * <pre>
	 * 每次进来都 重新 获取 类型列表数据
	 * </pre>
	 */
	public void getChanelFetureData() {
		// Each call creates a new task and overwrites the field, so cancelChanelFetureTask only
		// reaches the latest one.
		asyncGetChanelFeture = new ChannelFeatureTask("all",
				new ChanelFeatureCallback(this));
		asyncGetChanelFeture
				.executeAsyncTask(AppPreferences.FULL_TASK_EXECUTOR);
	}

	/**
	 * 
	 * <pre>
	 * 从cache里面读取类型列表
	 * </pre>
	 */
	public void notifyChanelFetureData(String type) {
		// Posted instead of run inline, so the list update happens on a later pass of this
		// thread's message loop.
		new Handler().post(new ChanelFeatureRunnable(this,type));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.home_video_fragment_main, container,
				false);
		// mActivity must be set before initWidthHeight and initView, because both read it.
		mActivity = getActivity();
		initWidthHeight();
		initView(view);
		// 每次进来都 重新 获取 类型列表数据
		getChanelFetureData();
		return view;
	}

	@Override
	public void onDestroy() {
		cancelChanelFetureTask();
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A null item is ignored. Otherwise its name_zh becomes the selected feature of the
		// current column.
		FeatureSubCategory mod = playTVChanelFetureTitleAdapter
				.getItem(position);
		if (mod != null) {
			backFragmentTag(mod.name_zh);
		}
	}

	/**
	 * Must run before onCreateView, because initView builds the pager adapter from fragmentManager
	 * and remoteUtils.
	 */
	public void setOther(RemoteUtils remote, android.support.v4.app.FragmentManager fm,
			DeviceInfo info) {
		remoteUtils = remote;
		fragmentManager = fm;
		this.info = info;
	}

}
