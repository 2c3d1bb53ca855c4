/*
 * Settings-screen handler. Code 1 re-enables the update-check button, and the update manager's
 * toast code shows msg.obj as a short toast.
 */
package com.obvivex.control.phone;

import android.os.Handler;
import android.os.Message;

import com.obvivex.control.phone.util.AppUpdateManager;
import com.obvivex.control.phone.util.Log2;
import com.obvivex.control.phone.wiget.ToastUtil;

class SettingHandler extends Handler {
    final SettingActivity activity;

    SettingHandler(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Posted 10 seconds after an update-check tap by SettingOptionClickListener,
                // ending that cooldown.
                activity.enabled = true;
                Log2.info("isUserAction==" + activity.enabled);
                break;
            case AppUpdateManager.MAG_SHOW_TOAST:
                ToastUtil.toastShort(activity, (String) msg.obj);
                break;
        }
    }
}
