/*
 * Handles the update dialog's confirm button: it clears any earlier APK, opens the progress
 * dialog, stores the download URL and binds the download service, which then starts the download.
 */
package com.obvivex.control.tv.util;

import android.content.DialogInterface;

import com.obvivex.control.tv.model.UpdateInfo;

import java.io.File;

class UpdateConfirmListener implements DialogInterface.OnClickListener {

    final AppUpdateManager manager;
    private final UpdateInfo versionInfo;

    UpdateConfirmListener(AppUpdateManager appupdatemanager, UpdateInfo info) {
        manager = appupdatemanager;
        versionInfo = info;
    }

    /**
     * 确认更新：删除旧安装包，显示进度并开始下载
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        File distFile = new File(manager.savePath, "Remoter_TV.apk");
        // Removes an older download first, so the install step can only pick up the newly
        // downloaded file.
        if (distFile.exists()) {
            distFile.delete();
        }

        manager.showProgressDialog();
        // Must be stored before the bind below, because onServiceConnected reads downloadUrl to
        // start the download.
        manager.downloadUrl = versionInfo.getUrl();
        ConsoleLogger.i("update Remote_Control_tv url:" + manager.downloadUrl);
        manager.bindDownloadService();
    }
}
