/*
 * Handles touches on an app row's install/open button. Pressing restyles the button, and releasing
 * restores its resting style and asks the adapter's callback to install or open the app. The
 * button label captured when the row was bound picks the branch: the 安装 label installs, and any
 * other non-null label opens. The adapter's shared canClick flag is armed on ACTION_DOWN and
 * cleared once a release fires. Together with AppUtils.isFastDoubleClick, it stops a rapid repeat
 * from firing the callback twice.
 */
package com.obvivex.control.phone.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.obvivex.control.phone.R;
import com.obvivex.control.phone.model.AppInfo;
import com.obvivex.control.phone.util.AppUtils;

class AppInstallTouchListener implements View.OnTouchListener{
	/**
	 * Package-level access lets this listener read the adapter's context, callback and canClick
	 * directly.
	 */
	final AppListAdapter adapter;
	/**
	 * The label as it was when AppListAdapter bound the row, not re-read on each touch, so the
	 * label must be set before this listener is built.
	 */
	private final String buttonText;
	private final Button button;
	private final AppInfo appInfo;
	
	AppInstallTouchListener(AppListAdapter adapter,String buttonText,Button button,AppInfo appInfo){
		this.adapter = adapter;
		this.buttonText = buttonText;
		this.button = button;
		this.appInfo = appInfo;
	}
	
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		// Each touch runs ACTION_DOWN, then ACTION_UP or ACTION_CANCEL; only UP calls the
		// callback, and only when DOWN armed canClick.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A rapid repeat returns false before canClick is touched, so the view's own touch
			// handling takes the event and canClick keeps its old value.
			if (!AppUtils.isFastDoubleClick()) {
				adapter.canClick = true;
				if (buttonText != null) {
				// An install button rests as btn_open_app_normal with light-blue text, so pressing
				// shows the press look; an open button rests in the press look, so pressing swaps
				// to normal.
				if (buttonText.equals("安装")) {
					button.setBackground(adapter.context.getResources()
							.getDrawable(R.drawable.btn_open_app_press));
					button.setTextColor(adapter.context.getResources().getColor(
							R.color.color_white));
				} else {
					button.setBackground(adapter.context.getResources()
							.getDrawable(R.drawable.btn_open_app_normal));
					button.setTextColor(adapter.context.getResources().getColor(
							R.color.color_light_blue));
				}
				}
			} else {
				return false;
			}

			break;
		case MotionEvent.ACTION_UP:
			// Example: DOWN sets canClick true, UP fires installApp and flips it to false; if the
			// next DOWN is a rapid repeat, canClick stays false and that UP fires nothing.
			if (adapter.canClick) {
				// With no callback, UP neither restyles nor fires, but canClick is still flipped
				// below.
				if(buttonText!=null && adapter.callback!=null){
				if (buttonText.equals("安装")) {
					button.setBackground(adapter.context.getResources().getDrawable(
							R.drawable.btn_open_app_normal));
					button.setTextColor(adapter.context.getResources().getColor(
							R.color.color_light_blue));
					adapter.callback.installApp(appInfo);
				} else {
					button.setBackground(adapter.context.getResources().getDrawable(
							R.drawable.btn_open_app_press));
					button.setTextColor(adapter.context.getResources().getColor(
							R.color.color_white));
					adapter.callback.openApp(appInfo);
				}
			}
				// canClick is always true here, so this always sets it to false.
				adapter.canClick = !adapter.canClick;
			}
			break;
		// Cancel puts back the same resting style that getView set and calls nothing.
		case MotionEvent.ACTION_CANCEL:
			if (buttonText != null) {
				if (buttonText.equals("安装")) {
					button.setBackground(adapter.context.getResources().getDrawable(
							R.drawable.btn_open_app_normal));
					button.setTextColor(adapter.context.getResources().getColor(
							R.color.color_light_blue));
				} else {
					button.setBackground(adapter.context.getResources().getDrawable(
							R.drawable.btn_open_app_press));
					button.setTextColor(adapter.context.getResources().getColor(
							R.color.color_white));
				}
			}
			break;
		}

		// Returning true consumes every event this listener handles, so the button's own click
		// handling does not run for them.
		return true;
	}
	
}
