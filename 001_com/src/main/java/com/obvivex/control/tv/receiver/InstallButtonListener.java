/*
 * Click handler for the install dialog: passes the path captured at construction to
 * PluginInstaller.installApk, then dismisses the dialog.
 */
package com.obvivex.control.tv.receiver;

import android.app.Dialog;
import android.view.View;

import com.obvivex.control.tv.util.PluginInstaller;

class InstallButtonListener implements View.OnClickListener {
	final ExecuteReceiver receiver;
	private final String installPath;
	private final Dialog dialog;

	InstallButtonListener(ExecuteReceiver receiver, String installPath, Dialog dialog) {
		super();
		this.receiver = receiver;
		this.installPath = installPath;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		PluginInstaller.installApk(installPath);
		dialog.dismiss();
	}
}
