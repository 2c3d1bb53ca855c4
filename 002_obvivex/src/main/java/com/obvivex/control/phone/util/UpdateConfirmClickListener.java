/*
 * Positive-button handler for the update dialog. It clears any old APK, shows the progress dialog
 * and binds the download service.
 */
package com.obvivex.control.phone.util;

import android.content.DialogInterface;

import com.obvivex.control.phone.model.VersionInfo;

import java.io.File;

class UpdateConfirmClickListener implements
		DialogInterface.OnClickListener {

	final AppUpdateManager updateManager;
	private final VersionInfo versionInfo;
	
	UpdateConfirmClickListener(AppUpdateManager updateManager1,
			VersionInfo versionInfo1) {
		updateManager = updateManager1;
		versionInfo = versionInfo1;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Deleting an existing APK first means installApk cannot pick up an older file.
		// downloadUrl is set before bindDownService because the connection reads it as soon as the
		// service connects.
		File ApkFile = new File(updateManager.savePath, "Wuzhi_Remoter.apk");
		if (ApkFile.exists()) {
			ApkFile.delete();
		}
		updateManager.showProgressView();
		updateManager.downloadUrl = versionInfo.getUrl();
		updateManager.bindDownService();
	}
}
