/*
 * Sends a tap on the splash go-on view to startRemoteDeviceActivity; taps on other ids are
 * ignored.
 */
package com.obvivex.control.phone;

import android.view.View;

class SplashClickListener implements View.OnClickListener {
    final SplashActivity activity;

    SplashClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.splash_focus_go_on:
                activity.startRemoteDeviceActivity();
                break;
        }
    }
}
