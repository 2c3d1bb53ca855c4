/*
 * Handles the settings toggles, the update check and the back button. Each toggle calls its update
 * method with true. The update check is rate-limited through the activity's enabled flag and a
 * handler timer.
 */
package com.obvivex.control.phone;

import android.view.View;

import com.obvivex.control.phone.util.AppUpdateManager;
import com.obvivex.control.phone.util.AppUtils;

class SettingOptionClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingOptionClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.set_shake_on_off:
                activity.updateShakeSwitch(true);
                break;
            case R.id.set_keep_light:
                activity.updateKeepLightSwitch(true);
                break;
            case R.id.set_float_remotecontrol:
                activity.updateFloatRemoteSwitch(true);
                break;
            case R.id.set_update_version:
                // A check runs only while enabled is true. Every tap then clears enabled and
                // restarts a 10 s timer, after which SettingHandler's message 1 sets it back.
                // Example: taps at 0 s and 5 s run one check, and the second tap moves re-enabling
                // to 15 s.
                if (activity.enabled) {
                    int versionName = AppUtils.getClientVersion(activity.activity);
                    AppUpdateManager appUpdateManager = AppUpdateManager.getInstance(versionName);
                    // Passing the activity's handler lets update toasts arrive as MAG_SHOW_TOAST
                    // messages in SettingHandler.
                    appUpdateManager.checkAppUpdate(activity.activity, activity.handler, 2, null, true);
                }
                activity.enabled = false;
                activity.handler.removeMessages(1);
                activity.handler.sendEmptyMessageDelayed(1, 10000);
                break;
            case R.id.back_imageview:
                activity.removeFloat();
                activity.finish();
                activity.overridePendingTransition(0, R.anim.slide_right_time_short);
                break;
        }
    }
}
