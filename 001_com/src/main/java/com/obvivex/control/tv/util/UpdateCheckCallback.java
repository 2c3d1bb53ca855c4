/*
 * Receives the version-check result and decides what the user sees. The caller's BackListener is
 * told the check ended before anything else. Types "1" and "2" open the update dialog; "0" and any
 * other type count as already up to date and show a toast only in toastMode 1.
 */
package com.obvivex.control.tv.util;

import com.obvivex.control.tv.R;
import com.obvivex.control.tv.listener.BackListener;
import com.obvivex.control.tv.listener.UpdateCompleteListener;
import com.obvivex.control.tv.model.UpdateInfo;
import com.obvivex.control.tv.wiget.ToastUtil;

class UpdateCheckCallback implements UpdateCompleteListener {

    final AppUpdateManager manager;
    private final BackListener listener;

    UpdateCheckCallback(AppUpdateManager appupdatemanager, BackListener callback) {
        manager = appupdatemanager;
        listener = callback;
    }

    /**
     * 检查更新的回调函数
     */
    @Override
    public void onComplete(boolean flag, UpdateInfo versionInfo) {
        // Runs first, even when versionInfo is null, so the caller always hears that the check has
        // ended.
        if (listener != null) {
            listener.onBack(true);
        }

        if (versionInfo == null) return;

        // Type "0" and unknown types take the same path; for example a type of "3" shows the
        // up-to-date toast.
        if ("0".equals(versionInfo.getType())) {
            if (manager.toastMode == 1) {
                ToastUtil.toastShort(manager.context, manager.context.getResources().getString(R.string.current_latest_version));
            }
        } else if ("2".equals(versionInfo.getType())) {
            manager.showUpdateDialog(versionInfo);
        } else if ("1".equals(versionInfo.getType())) {
            manager.showUpdateDialog(versionInfo);
        } else {
            if (manager.toastMode == 1) {
                ToastUtil.toastShort(manager.context, manager.context.getResources().getString(R.string.current_latest_version));
            }
        }
    }
}
