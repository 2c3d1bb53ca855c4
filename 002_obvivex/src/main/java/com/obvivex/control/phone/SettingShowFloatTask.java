/*
 * When run, builds the settings screen's floating view from its current remoteUtils.
 */
package com.obvivex.control.phone;

class SettingShowFloatTask implements Runnable {
    final SettingActivity activity;

    SettingShowFloatTask(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.createFloatView(activity.remoteUtils);
    }
}
