/*
 * Handles the update dialog's cancel button: it only dismisses the dialog, so no download starts
 * and the manager's state stays unchanged.
 */
package com.obvivex.control.tv.util;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnClickListener {

    final AppUpdateManager manager;

    UpdateCancelListener(AppUpdateManager appupdatemanager) {
        manager = appupdatemanager;
    }

    /**
     * 取消
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
