/*
 * Shows a centered popup asking whether to uninstall one installed app. The constructor stores the
 * activity, listener and app, then wires both buttons to this popup's onClick, which reports the
 * choice to the AppExecuteListener. show must be called afterwards to put it on screen. Neither
 * button dismisses the popup here, so closing it is left to the listener or caller.
 */
package com.obvivex.control.phone.wiget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.obvivex.control.phone.R;
import com.obvivex.control.phone.listener.AppExecuteListener;
import com.obvivex.control.phone.model.InstalledApp;

/**
 * 在浮动窗确认卸载应用或取消
 *
 */
@SuppressWarnings("deprecation")
public class AppUninstallPopup extends PopupWindow implements View.OnClickListener{

	private CustomButton uninstallButton;
	private CustomButton cancelButton;
	
	private Activity activity = null;

	private AppExecuteListener callback;
	private InstalledApp appInfo;
	public AppUninstallPopup(Activity activity, View view, int width, int height,InstalledApp appInfo,AppExecuteListener callback) {
		super(view, width, height);

		this.activity = activity;
		this.callback = callback;
		this.appInfo = appInfo;
		findViews(view);
	}
	@Override
	public void dismiss() {
		super.dismiss();
	}
	
	public void findViews(View view) {
		// The view must hold both ids as CustomButton instances, or the casts and the listener
		// calls fail.
		uninstallButton = (CustomButton) view.findViewById(R.id.execute_window_uninstall_btn);
		cancelButton = (CustomButton) view.findViewById(R.id.execute_window_cancal_btn);
		uninstallButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.execute_window_uninstall_btn:
			// Uninstall is reported only when both the listener and the app are present; otherwise
			// the tap does nothing.
			if (callback!=null && appInfo != null) {
				callback.executeAppUninstall(appInfo);
			}
			break;

		case R.id.execute_window_cancal_btn:
			if (callback!=null) {
				callback.executeAppCancal(true);
			}
			break;
		}
	}
	/**
	 * 显示浮动窗体
	 * 
	 * @param parent
	 */
	public void show(View parent) {
		setFocusable(true);
		// 添加背景
		setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.execute_app_window_style));
		setAnimationStyle(R.style.ExecutePopupwindowAnimBottom);
		int[] location = new int[2];
		parent.getLocationOnScreen(location);
		showAtLocation(parent, Gravity.CENTER, 0, 0);
	}
	
}
