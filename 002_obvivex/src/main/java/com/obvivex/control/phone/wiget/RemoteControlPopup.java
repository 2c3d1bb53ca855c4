/*
 * Shows a centered popup of remote-control keys: four directions, OK, menu, back and two volume
 * keys. The constructor looks up all nine key views in the supplied view and gives each its own
 * FloatKeyTouchListener bound to this popup. Direction commands reach RemoteUtils through
 * controlLeft, controlRight, controlDown and controlUp, which RemoteControlHandler calls for
 * message codes 1 to 4. show and dismiss report visibility to the WindowListener as true and
 * false, so the listener can track whether the window is open.
 */
package com.obvivex.control.phone.wiget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.obvivex.control.phone.R;
import com.obvivex.control.phone.listener.WindowListener;
import com.obvivex.control.phone.network.RemoteUtils;

/**
 * 在浮动窗展示控制键
 *
 */
@SuppressWarnings("deprecation")
public class RemoteControlPopup extends PopupWindow {

	CustomImageView backButton;
	CustomImageView menuButton;
	CustomImageView leftButton;
	CustomImageView rightButton;
	CustomImageView downButton;
	CustomImageView upButton;
	CustomImageView okButton;

	CustomImageView volumeDownButton;
	CustomImageView volumeUpButton;

	Activity activity = null;

	private WindowListener callback;
	/**
	 * Created while the popup is constructed, so it binds to the looper of the constructing thread
	 * and routes messages back to this popup's direction methods.
	 */
	Handler handler = new RemoteControlHandler(this);
	int selectedIndex = 0;
	
	RemoteUtils remoteControl;
	public RemoteControlPopup(Activity activity, View view, int width, int height,RemoteUtils remoteControl,WindowListener callback) {
		super(view, width, height);

		this.activity = activity;
		this.callback = callback;
		this.remoteControl = remoteControl;
		findViews(view);
	}
	@SuppressLint("NewApi")
	final void setButtonImages() {
		backButton.setImageResource(R.drawable.key_float_back_normal);
		menuButton.setImageResource(R.drawable.key_float_menu_normal);
		leftButton.setImageResource(R.drawable.key_float_left_normal);
		rightButton.setImageResource(R.drawable.key_float_right_normal);
		downButton.setImageResource(R.drawable.key_float_down_normal);
		upButton.setImageResource(R.drawable.key_float_up_normal);
		okButton.setImageResource(R.drawable.key_float_ok_normal);

		volumeDownButton.setImageResource(R.drawable.float_volumn_down_normal);
		volumeUpButton.setImageResource(R.drawable.float_volumn_up_normal);

	}
	final void controlRight() {
		// Each direction method sends the "remote_control" command with its own key name; with no
		// RemoteUtils the call does nothing.
		if (remoteControl != null) {
			remoteControl.createControlKeyCodeJson("remote_control", "key_right");
		}
	}

	public void controlDown() {
		if (remoteControl != null) {
			remoteControl.createControlKeyCodeJson("remote_control", "key_down");
		}
		
	}

	public void controlLeft() {
		if (remoteControl != null) {
			remoteControl.createControlKeyCodeJson("remote_control", "key_left");
		}
	
	}

	public void controlUp() {
		if (remoteControl != null) {
			remoteControl.createControlKeyCodeJson("remote_control", "key_up");
		}

	}
	@Override
	public void dismiss() {
		// The listener hears false only after the window has actually been dismissed.
		super.dismiss();
		if (callback != null) {
			callback.windowShowOrDismiss(false);
		}
	}
	public void findViews(View view) {
		// Each key gets a separate touch listener instance, and all of them share this popup as
		// their target.
		upButton = (CustomImageView) view.findViewById(R.id.btn_float_key_up);
		upButton.setOnTouchListener(new FloatKeyTouchListener(this));
		downButton = (CustomImageView) view.findViewById(R.id.btn_float_key_down);
		downButton.setOnTouchListener(new FloatKeyTouchListener(this));
		leftButton = (CustomImageView) view.findViewById(R.id.btn_float_key_left);
		leftButton.setOnTouchListener(new FloatKeyTouchListener(this));
		rightButton = (CustomImageView) view.findViewById(R.id.btn_float_key_right);
		rightButton.setOnTouchListener(new FloatKeyTouchListener(this));
		okButton = (CustomImageView) view.findViewById(R.id.btn_float_key_ok);
		okButton.setOnTouchListener(new FloatKeyTouchListener(this));
		menuButton = (CustomImageView) view.findViewById(R.id.btn_float_key_menu);
		menuButton.setOnTouchListener(new FloatKeyTouchListener(this));
		backButton = (CustomImageView) view.findViewById(R.id.btn_float_key_back);
		backButton.setOnTouchListener(new FloatKeyTouchListener(this));
		volumeDownButton = (CustomImageView) view.findViewById(R.id.btn_float_key_volunm_down);
		volumeDownButton.setOnTouchListener(new FloatKeyTouchListener(this));
		volumeUpButton = (CustomImageView) view.findViewById(R.id.btn_float_key_volumn_up);
		volumeUpButton.setOnTouchListener(new FloatKeyTouchListener(this));
	}
	/**
	 * 显示浮动窗体
	 * 
	 * @param parent
	 */
	public void show(View parent) {
		setFocusable(true);
		// 添加背景
		setBackgroundDrawable(activity.getResources().getDrawable(
				R.drawable.key_control_float_window_bg_circual_style));
		int[] location = new int[2];
		parent.getLocationOnScreen(location);
		// The listener is told true only after the window is shown, pairing with the false sent
		// from dismiss.
		showAtLocation(parent, Gravity.CENTER, 0, 0);
		if (callback != null) {
			callback.windowShowOrDismiss(true);
		}
	}
}
