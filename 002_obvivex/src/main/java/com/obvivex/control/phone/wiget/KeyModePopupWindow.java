/*
 * Popup that lists two key modes and reports a pick through a WindowListener. The constructor
 * stores activity, args and callback, then findViews reads the current mode from the "key_mode"
 * bundle entry and fills the list. The list's adapter shades the current mode. show and dismiss
 * each tell the callback whether the popup is now visible.
 */
package com.obvivex.control.phone.wiget;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.obvivex.control.phone.R;
import com.obvivex.control.phone.listener.WindowListener;

import java.util.ArrayList;
import java.util.List;

public class KeyModePopupWindow extends PopupWindow {

	Activity activity = null;
	/**
	 * 列表数据
	 */
	List<String> modeItems = new ArrayList<String>();

	WindowListener callback;

	private Bundle args;

	KeyModeAdapter adapter;

	private ListView listView;

	LayoutInflater inflater;

	String keyMode;

	private Handler handler = new KeyModeHandler(this);

	public KeyModePopupWindow(Activity activity, View view, int width,
			int height, Bundle args, WindowListener callback) {
		super(view, width, height);
		this.activity = activity;
		this.args = args;
		this.callback = callback;
		// Must run after activity and args are set, because setupList passes activity to the
		// adapter and findViews reads args.
		findViews(view);
	}

	private void setupList() {
		// Items are appended, so a second call to findViews would list each label twice.
		modeItems.add("按键模式");
		modeItems.add("手势模式");
		adapter = new KeyModeAdapter(this, activity);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new KeyModeItemClickListener(this));
	}

	@Override
	public void dismiss() {
		super.dismiss();
		if (callback != null) {
			callback.windowShowOrDismiss(false);
		}
	}

	public void findViews(View view) {
		listView = (ListView) view
				.findViewById(R.id.control_key_mode_listview);
		if (args != null) {
			keyMode = args.getString("key_mode");
		}
		setupList();
	}

	public void show(View showView) {
		setFocusable(true);
		setBackgroundDrawable(activity.getResources().getDrawable(
				R.drawable.key_mode_bg));
		int[] outLocation = new int[2];
		showView.getLocationOnScreen(outLocation);
		int measureW = activity.getResources().getDimensionPixelSize(
				R.dimen.common_measure_376dp);
		int measureH = activity.getResources().getDimensionPixelSize(
				R.dimen.common_measure_38dp);
		// The offsets are the anchor's screen position minus two dimensions. An anchor at screen x
		// 900 with the first dimension at 752 px gives an x offset of 148.
		showAsDropDown(showView, outLocation[0] - measureW,
				outLocation[1] - measureH);
		if (callback != null) {
			callback.windowShowOrDismiss(true);
		}
	}
}
