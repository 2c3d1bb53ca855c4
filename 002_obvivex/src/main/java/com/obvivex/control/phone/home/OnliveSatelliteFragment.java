/*
 * Shows satellite channels in one grid. Creating the view schedules message 1 after 200 ms, which
 * starts a "SATELLITE" classify task. SatelliteChannelCallback stores channelList and sends 2, and
 * refreshGrid posts a runnable that loads the list into the adapter. A grid tap queues a play
 * command, the adapter's callback opens the program guide, and onDestroy cancels the task and the
 * pending load messages.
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
import com.obvivex.control.phone.model.Channel;
import com.obvivex.control.phone.network.RemoteUtils;
import com.obvivex.control.phone.epgload.ChannelClassifyEpgTask;
import com.obvivex.control.phone.util.AppPreferences;
import com.obvivex.control.phone.wiget.CustomProgressbar;
import com.obvivex.control.phone.wiget.CustomTextView;

import java.util.ArrayList;

/**
 * 在线频道：卫视
 * 
 */
public class OnliveSatelliteFragment extends OnliveBaseFragment {
	private static final String TAG="=OnliveSatelliteFragment=";
	private View rootView;
	private ChannelClassifyEpgTask dataTask;
	Handler handler;

	CustomProgressbar progressBar;
	CustomTextView emptyText;
	SatelliteAdapter satelliteAdapter;
	private GridView gridView;

	ArrayList<Channel> channelList;
	Activity activity;

	public OnliveSatelliteFragment() {
		handler=new OnliveSatelliteHandler(this);
	}

	private void initViews(View view){
		progressBar=(CustomProgressbar)view.findViewById(R.id.onlive_satellitefragment_progressbar);
		emptyText=(CustomTextView)view.findViewById(R.id.no_satellitedata_textview);

		gridView=(GridView)view.findViewById(R.id.onlive_satellitefragment_gridview);
		// The adapter gets its own EPG callback, separate from the grid's tap listener that plays
		// the channel.
		satelliteAdapter=new SatelliteAdapter(activity, new SatelliteOpenEpgCallback(this));
		gridView.setAdapter(satelliteAdapter);
		gridView.setOnItemClickListener(new SatelliteItemClickListener(this));

		// Removing first leaves a single pending load request.
		handler.removeMessages(1);
		handler.sendEmptyMessageDelayed(1, 200);
	}

	public static OnliveSatelliteFragment getInstance(RemoteUtils remoteUtils){
		OnliveSatelliteFragment fragment=new OnliveSatelliteFragment();
		fragment.setOther(remoteUtils);
		return fragment;
	}

	/**
	 * 请求卫视
	 */
	final void loadSatellites(){
		emptyText.setVisibility(View.GONE);
		dataTask=new ChannelClassifyEpgTask("SATELLITE", new SatelliteChannelCallback(this));
		dataTask.executeAsyncTask(AppPreferences.FULL_TASK_EXECUTOR);
	}

	/**
	 * 刷新卫视频道
	 */
	final void refreshGrid(){
		// The new Handler binds to the calling thread's looper, here the one handling message 2,
		// so the refresh runs after the current message.
		new Handler().post(new RefreshSatelliteGridRunnable(this));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	private void cancelTasks(){
		// Only a task neither finished nor already cancelled is cancelled, with interruption.
		// Removing messages 1 and 2 stops a queued load or refresh.
		if (dataTask!=null && dataTask.getStatus()!=AsyncTask.Status.FINISHED && !dataTask.isCancelled()) {
			dataTask.cancel(true);
		}
		handler.removeMessages(1);
		handler.removeMessages(2);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView=inflater.inflate(R.layout.onlive_satellitefragment_main, container, false);
		// Must be set before initViews, which hands it to the adapter.
		activity=getActivity();
		initViews(rootView);
		return rootView;
	}

	@Override
	public void onDestroy() {
		cancelTasks();
		super.onDestroy();
	}

	public void setOther(RemoteUtils remoteUtils){
		this.remoteUtils=remoteUtils;
	}

}
