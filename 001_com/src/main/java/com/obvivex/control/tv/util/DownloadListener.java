/*
 * Receives download callbacks and drives the manager's progress dialog, service unbinding, error
 * toast and final install. onFailed and onFinish both end the service binding; onProgress only
 * moves the bar.
 */
package com.obvivex.control.tv.util;

import android.text.TextUtils;


import obvivex.android.common.download.DownloadCallback;

class DownloadListener implements DownloadCallback {

    final AppUpdateManager manager;

    DownloadListener(AppUpdateManager appupdatemanager) {
        manager = appupdatemanager;
    }

    /**
     * 安装包下载失败
     */
    @Override
    public void onFailed(boolean failed, String errorMsg) {
        ConsoleLogger.d("AppUpdateManager", "DownLoadInter onFailed isFail : " + failed + "Error : " + errorMsg);

        // Unbinds even when failed is false; only a true flag closes the dialog and may show
        // errorMsg.
        manager.unbindDownloadService(manager.serviceConnection);
        if (failed) {
            if (manager.progressDialog != null && manager.progressDialog.isShowing()) {
                manager.progressDialog.dismiss();
            }

            // The toast needs a non-empty message, toastMode 1 and a handler.
            if (!TextUtils.isEmpty(errorMsg) && manager.toastMode == 1) {
                if (manager.handler != null) {
                    manager.handler.obtainMessage(AppUpdateManager.MAG_SHOW_TOAST, errorMsg).sendToTarget();
                }
            }
        }
    }

    /**
     * 安装包下载成功
     */
    @Override
    public void onFinish() {
        ConsoleLogger.d("AppUpdateManager", "DownLoadInter onFinish");
        // Unbinding and closing the dialog come before installApk, so the installer opens with no
        // progress dialog left on screen.
        manager.unbindDownloadService(manager.serviceConnection);
        if (manager.progressDialog != null && manager.progressDialog.isShowing()) {
            manager.progressDialog.dismiss();
        }
        manager.installApk();
    }

    /**
     * 报告下载进度条
     */
    @Override
    public void onProgress(int progress) {
        ConsoleLogger.d("AppUpdateManager", "DownLoadInter onProgress:" + progress);
        // The value goes straight to the dialog, whose default maximum is 100, so a value of 50
        // shows a half-full bar.
        if (manager.progressDialog != null && manager.progressDialog.isShowing()) {
            manager.progressDialog.setProgress(progress);
        }
    }
}
