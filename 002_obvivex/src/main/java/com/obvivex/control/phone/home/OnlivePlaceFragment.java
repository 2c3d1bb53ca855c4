/*
 * Lists online channels by region in two grids: a parent grid of cities and a child grid of the
 * selected city's channels. Creating the view schedules message 1 after 200 ms, which starts a
 * "PLACE" classify task. Its callback stores channelList and sends 2, buildCityIndex groups the
 * channels and sends 3, and updateCityView fills both adapters with the first city selected.
 * onDestroy cancels the task and the pending load messages.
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
import com.obvivex.control.phone.adapter.PlaceTitleAdapter;
import com.obvivex.control.phone.adapter.SatelliteAdapter;
import com.obvivex.control.phone.model.Channel;
import com.obvivex.control.phone.network.RemoteUtils;
import com.obvivex.control.phone.epgload.ChannelClassifyEpgTask;
import com.obvivex.control.phone.util.AppPreferences;
import com.obvivex.control.phone.wiget.CustomProgressbar;
import com.obvivex.control.phone.wiget.CustomTextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 在线频道：地区
 * 
 */
public class OnlivePlaceFragment extends OnliveBaseFragment {
	private static final String TAG="=OnlivePlaceFragment=";
	private View rootView;
	private ChannelClassifyEpgTask dataTask;
	Handler handler;

	CustomProgressbar progressBar;
	CustomTextView emptyText;
	private GridView parentGrid;
	private GridView childGrid;

	/**
	 * Holds distinct non-empty city names in first-seen order, and a parent grid position indexes
	 * this list.
	 */
	ArrayList<String> cityList=new ArrayList<String>();
	LinkedHashMap<String, ArrayList<Channel>> cityChannelMap;
	ArrayList<Channel> channelList;
	Activity activity;
	PlaceTitleAdapter parentAdapter;
	SatelliteAdapter childAdapter;

	public OnlivePlaceFragment() {
		handler=new OnlivePlaceHandler(this);
		cityChannelMap=new LinkedHashMap<String, ArrayList<Channel>>();
	}

	private void initViews(View view){
		progressBar=(CustomProgressbar)view.findViewById(R.id.onlive_placefragment_progressbar);
		emptyText=(CustomTextView)view.findViewById(R.id.no_placedata_textview);

		parentGrid=(GridView)view.findViewById(R.id.place_parent_gridview);
		parentGrid.setOnItemClickListener(new PlaceParentClickListener(this));
		childGrid=(GridView)view.findViewById(R.id.place_child_gridview);
		childGrid.setOnItemClickListener(new PlaceChildClickListener(this));

		parentAdapter=new PlaceTitleAdapter(activity);
		parentGrid.setAdapter(parentAdapter);
		childAdapter=new SatelliteAdapter(activity, new PlaceOpenEpgCallback(this));
		childGrid.setAdapter(childAdapter);

		// Removing first leaves a single pending load request.
		handler.removeMessages(1);
		handler.sendEmptyMessageDelayed(1, 200);
	}

	public static OnlivePlaceFragment getInstance(RemoteUtils remoteUtils){
		OnlivePlaceFragment fragment=new OnlivePlaceFragment();
		fragment.setOther(remoteUtils);
		return fragment;
	}

	/**
	 * 按城市对频道分组
	 */
	final void buildCityIndex(){
		// Example: channels with cities A, B, A and "" give cityList [A, B] and a map of A to two
		// channels and B to one. The channel with the empty city is left out.
		int chaSize=channelList.size();
		for (int i = 0; i < chaSize; i++) {
			String city=channelList.get(i).city;
			if (city!=null && !city.equals("") && !cityList.contains(city)) {
				cityList.add(city);
			}
		}
		int citySize=cityList.size();
		for (int i = 0; i < citySize; i++) {
			ArrayList<Channel> childChannelList=new ArrayList<Channel>();
			for (int j = 0; j < chaSize; j++) {
				if(cityList.get(i).equals(channelList.get(j).city)){
					childChannelList.add(channelList.get(j));
					// The same list object is put again on each match, so the map ends up holding
					// the full list for that city.
					cityChannelMap.put(cityList.get(i), childChannelList);
				}
			}
		}
		handler.removeMessages(3);
		handler.sendEmptyMessage(3);
	}

	/**
	 * 请求地区分类
	 */
	final void loadPlaces(){
		emptyText.setVisibility(View.GONE);
		dataTask=new ChannelClassifyEpgTask("PLACE", new PlaceChannelCallback(this));
		dataTask.executeAsyncTask(AppPreferences.FULL_TASK_EXECUTOR);
	}

	/**
	 * 更新地区列表
	 */
	final void updateCityView(){
		// This new Handler binds to the looper of the calling thread, here the one handling
		// message 3, so the runnable runs after the current message.
		new Handler().post(new UpdateCityListRunnable(this));
	}

	private void cancelTasks(){
		// Only a task that is neither finished nor already cancelled is cancelled, with
		// interruption. Dropping messages 1 and 2 stops a queued load or indexing step.
		if (dataTask!=null && dataTask.getStatus()!=AsyncTask.Status.FINISHED && !dataTask.isCancelled()) {
			dataTask.cancel(true);
		}
		handler.removeMessages(1);
		handler.removeMessages(2);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView=inflater.inflate(R.layout.onlive_placefragment_main, container, false);
		// Must be set before initViews, which builds both adapters with it.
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
