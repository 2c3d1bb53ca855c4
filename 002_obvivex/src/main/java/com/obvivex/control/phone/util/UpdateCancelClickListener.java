/*
 * Negative-button handler for the update dialog; it only dismisses the dialog and changes no
 * update state.
 */
package com.obvivex.control.phone.util;

import android.content.DialogInterface;

class UpdateCancelClickListener implements
		DialogInterface.OnClickListener {

	final AppUpdateManager updateManager;
	
	UpdateCancelClickListener(AppUpdateManager updateManager1) {
		updateManager = updateManager1;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
