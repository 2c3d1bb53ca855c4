/*
 * When run, creates the float view from the activity's remoteUtils, then calls startScreenPower on
 * activity.activity.
 */
package com.obvivex.control.phone;

class ShowFloatViewTask implements Runnable {
    final OnliveEPGActivity activity;
    ShowFloatViewTask(OnliveEPGActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        activity.createFloatView(activity.remoteUtils);
        activity.startScreenPower(activity.activity);
    }
}
