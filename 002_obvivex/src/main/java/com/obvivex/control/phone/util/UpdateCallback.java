/*
 * Handles the result of the version check. It first notifies the caller, then, depending on the
 * type in VersionInfo, shows the update dialog or a toast saying the app is current.
 */
package com.obvivex.control.phone.util;

import com.obvivex.control.phone.R;
import com.obvivex.control.phone.listener.CompleteListener;
import com.obvivex.control.phone.listener.FeatureLoadListener;
import com.obvivex.control.phone.model.VersionInfo;
import com.obvivex.control.phone.wiget.ToastUtil;

class UpdateCallback implements CompleteListener {

	final AppUpdateManager updateManager;
	private final FeatureLoadListener callback;
	private final boolean showToastOnLatest;

	UpdateCallback(AppUpdateManager updateManager1,
			FeatureLoadListener callback1, boolean showToastOnLatest1) {
		updateManager = updateManager1;
		callback = callback1;
		showToastOnLatest = showToastOnLatest1;
	}

	@Override
	public void onComplete(boolean result, VersionInfo info) {
		// The listener is always told true, whatever result was passed, and is told before info is
		// checked for null.
		if (null != callback) {
			callback.onBack(true);
		}

		if (null == info) {
			return;
		}
		Log2.info("update apk:" + info.toString());

		// 更新内容为空，或者当前已经是最新版本。手动检测时显示最新版本的提示。
		if (("0".equals(info.getType()) || "-1".equals(info.getType())) && showToastOnLatest) {
			ToastUtil.toastShort(
					updateManager.context,
					updateManager.context.getResources().getString(R.string.current_latest_version));
			return;
		}
		// Types "2" and "1" both open the same update dialog.
		if ("2".equals(info.getType())) {
			updateManager.showUpdateDialog(info);
		}  else if ("1".equals(info.getType())) {
			updateManager.showUpdateDialog(info);
		}else if (updateManager.showToastOnLatest==1) {
				ToastUtil.toastShort(
						updateManager.context,
						updateManager.context.getResources().getString(R.string.current_latest_version));
		}
	}
}
