/*
 * Shows a focusable popup listing this device's name and three prefixed variants of it, and
 * reports the chosen one through a DeviceChangeListener. The constructor finds the ListView and
 * fills it, wiring a DeviceAdapter that reads the shared devices list and inflater, and a
 * DeviceItemClickListener that forwards taps to callback. show then places the window relative to
 * an anchor view.
 */
package com.obvivex.control.tv.wiget;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.obvivex.control.tv.R;
import com.obvivex.control.tv.listener.DeviceChangeListener;
import com.obvivex.control.tv.util.DeviceInfo;
import com.obvivex.control.tv.util.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 设备列表
 * 
 *
 */
public class DevicePopupWindow extends PopupWindow{

	private Activity activity =null;
	LayoutInflater inflater;
	private ListView listView;
	List<String> devices = new ArrayList<String>(); 
	/**
	 * 设备改变接口
	 */
	DeviceChangeListener callback;
	private Handler handler = new DeviceWindowHandler(this);
	DeviceAdapter adapter;
	
	
	public DevicePopupWindow(Activity activity, View contentView,int width, int height,DeviceChangeListener callback) {
		super(contentView,width,height);
		// The activity must be set before findViews, because populateList reads preferences
		// through it and builds the adapter with it.
		this.activity = activity;
		this.callback = callback;
		findViews(contentView);
	}

	private void populateList() {
		String device = PreferenceStore.getSharedPreferences(activity, "DEVICE_NAME");
		String deviceName = DeviceInfo.getDeviceName(Build.MODEL);
		devices.add(deviceName);
		devices.add("客厅的"+deviceName);
		devices.add("书房的"+deviceName);
		devices.add("卧室的"+deviceName);
		adapter = new DeviceAdapter(this,activity);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new DeviceItemClickListener(this));
		listView.requestFocus();
		// Preselects the first row whose name equals the stored DEVICE_NAME; with no match, this
		// loop selects nothing.
		for(int i=0;i<devices.size();i++){
			if(device.equals(devices.get(i))){
				listView.setSelection(i);
				break;
			}
		}
	}
	
	
	@Override
	public void dismiss() {
		super.dismiss();
	}


	public void findViews(View contentView){
		listView = (ListView) contentView.findViewById(R.id.control_key_mode_listview);
		populateList();
	}
	
	public void show(View anchor){
		this.setFocusable(true);
		this.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.device_window_style));
		int[] loc = new int[2];
		anchor.getLocationOnScreen(loc);
		int windowY = activity.getResources().getDimensionPixelSize(R.dimen.window_margin_y);
		int windowX = activity.getResources().getDimensionPixelSize(R.dimen.window_margin_x);
		// Example: an anchor at screen y 300 with window_margin_y 40 gives a vertical offset of
		// 220, and window_margin_x 30 gives a horizontal offset of -30.
		int y = loc[1] - windowY*2;
		int x = -windowX;
		showAsDropDown(anchor,x,y);
	}
	
}
