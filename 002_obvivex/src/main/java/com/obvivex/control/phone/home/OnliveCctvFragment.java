/*
 * Shows the CCTV channel list in a grid. initViews wires the grid to a SatelliteAdapter and queues
 * handler message 1 after 200 ms. loadCctvData starts a ChannelClassifyEpgTask for "CCTV", whose
 * BaseChannelCallback receives the result, and postLoadCctvData posts a RefreshBaseGridRunnable to
 * show it. The handler, click listener and callbacks are helper classes of OnliveBaseFragment that
 * take this fragment as owner. onDestroy cancels the task and drops queued messages 1 and 2.
 */
package com.obvivex.control.phone.home;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.obvivex.control.phone.R;
import com.obvivex.control.phone.adapter.SatelliteAdapter;
import com.obvivex.control.phone.epgload.ChannelClassifyEpgTask;
import com.obvivex.control.phone.model.Channel;
import com.obvivex.control.phone.network.RemoteUtils;
import com.obvivex.control.phone.util.AppPreferences;
import com.obvivex.control.phone.wiget.CustomProgressbar;
import com.obvivex.control.phone.wiget.CustomTextView;

import java.util.ArrayList;

/**
 * CCTV 频道列表页面
 * 
 */
public class OnliveCctvFragment extends OnliveBaseFragment {
	private View rootView;
	private GridView gridView;
	CustomTextView noDataTextView;
	CustomProgressbar progressBar;
	Activity activity;
	ArrayList<Channel> cctvList;
	/**
	 * Created when the fragment is constructed, so it binds to the looper of the thread that
	 * builds the fragment.
	 */
	Handler handler = new OnliveBaseHandler(this);
	
	/**
	 * Kept so cancelCctvTasks can stop the latest load, and each call to loadCctvData replaces it.
	 */
	private ChannelClassifyEpgTask cctvTask;// cctv
	
	private static final String TAG ="=OnliveCCTVFragment=";
	
	SatelliteAdapter cctvAdapter;

	private void initViews(View view) {
		progressBar = (CustomProgressbar) view
				.findViewById(R.id.onlive_cctvfragment_progressbar);
		noDataTextView = (CustomTextView) view
				.findViewById(R.id.no_cctvdata_textview);

		gridView = (GridView) view.findViewById(R.id.onlive_cctvfragment_gridview);
		// The adapter gets an open-EPG callback owned by this fragment, and grid taps also go back
		// to it.
		gridView.setOnItemClickListener(new BaseItemClickListener(this));
		cctvAdapter = new SatelliteAdapter(activity,new BaseOpenEpgCallback(this));
		gridView.setAdapter(cctvAdapter);
		// Dropping any pending message 1 first means recreating the view does not queue it twice.
		handler.removeMessages(1);
		handler.sendEmptyMessageDelayed(1, 200);
		
	}

	public static OnliveCctvFragment getInstance(RemoteUtils remote) {
		OnliveCctvFragment fragment = new OnliveCctvFragment();
		fragment.setOther(remote);
		return fragment;
	}

	/**
	 * 
	 * <pre>
	 * 获取cctv
	 * </pre>
	 */
	final void loadCctvData() {
		// Hides the empty-data text before a new load, so an earlier empty result is not shown
		// while loading.
		noDataTextView.setVisibility(View.GONE);
		cctvTask = new ChannelClassifyEpgTask("CCTV", new BaseChannelCallback(this));
		cctvTask.executeAsyncTask(AppPreferences.FULL_TASK_EXECUTOR);
	}
	
	

	/**
	 * 
	 * <pre>
	 * 把需要显示的cctv数据展示到主界面上去
	 * </pre>
	 */
	final void postLoadCctvData() {
		// Posted to run on a later pass of the current thread's message loop rather than inside
		// the caller.
		new Handler().post(new RefreshBaseGridRunnable(this));
	}
	
	/**
	 * 取消任务
	 */
	private void cancelCctvTasks(){
		// Only an unfinished task that is not already cancelled is cancelled.
		if (cctvTask != null) {
			if (cctvTask.getStatus() != AsyncTask.Status.FINISHED) {
				if (!cctvTask.isCancelled()) {
					cctvTask.cancel(true);
				}
			}
		}
		// Messages 1 and 2 are removed as well, so no queued handler work for this fragment runs
		// after it is destroyed.
		handler.removeMessages(1);
		handler.removeMessages(2);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.onlive_cctvfragment_main,
				container, false);
		activity = getActivity();
		initViews(rootView);
		return rootView;
	}

	@Override
	public void onDestroy() {
		cancelCctvTasks();
		super.onDestroy();
	}

	/**
	 * Called by getInstance before the fragment is attached.
	 */
	public void setOther(RemoteUtils remote) {
		remoteUtils = remote;
	}

}
