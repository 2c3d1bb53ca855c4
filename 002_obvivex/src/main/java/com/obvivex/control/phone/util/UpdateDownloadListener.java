/*
 * Turns download callbacks for an app update into actions on the shared AppUpdateManager, reading
 * its fields directly. Failure and finish both unbind the download service first, then close the
 * progress dialog if it is showing; finish goes on to install the APK, failure may post the error
 * text to the manager's handler, and progress only updates the dialog.
 */
package com.obvivex.control.phone.util;

import android.text.TextUtils;

import obvivex.android.common.download.DownloadCallback;

/**
 * 下载监听,在AppUpdateManager中使用
 */
class UpdateDownloadListener implements DownloadCallback {
    final AppUpdateManager updateManager;

    UpdateDownloadListener(AppUpdateManager updateManager) {
        this.updateManager = updateManager;
    }

    @Override
    public void onFailed(boolean fail, String msg) {
        Log2.debugWithTag("AppUpdateManager", "DownLoadInter onFailed isFail : " + fail + "Error : " + msg);
        // 失败关闭服务
        updateManager.unbindDownService(updateManager.serviceConnection);
        // Only a failure with fail true closes the dialog; the text goes out as message 4628 only
        // when it is non-empty, showToastOnLatest is 1 and a handler exists.
        if (fail) {
            if (updateManager.progressDialog != null && updateManager.progressDialog.isShowing()) {
                updateManager.progressDialog.dismiss();
            }
            if (!TextUtils.isEmpty(msg)) {
                if (updateManager.showToastOnLatest == 1 && updateManager.handler != null) {
                    updateManager.handler.obtainMessage(4628, msg).sendToTarget();
                }
            }
        }
    }

    @Override
    public void onFinish() {
        Log2.debugWithTag("AppUpdateManager", "DownLoadInter onFinish");
        // 下载完成关闭服务后安装
        updateManager.unbindDownService(updateManager.serviceConnection);
        // The dialog is closed before installApk, so it is gone when the install starts.
        if (updateManager.progressDialog != null && updateManager.progressDialog.isShowing()) {
            updateManager.progressDialog.dismiss();
        }
        // 封装安装方法
        updateManager.installApk();
    }

    @Override
    public void onProgress(int progress) {
        Log2.debugWithTag("AppUpdateManager", "DownLoadInter onProgress:" + progress);
        // Progress is ignored while no dialog is showing.
        if (updateManager.progressDialog != null && updateManager.progressDialog.isShowing()) {
            updateManager.progressDialog.setProgress(progress);
        }
    }

}
