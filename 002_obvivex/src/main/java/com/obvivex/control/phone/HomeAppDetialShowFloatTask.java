/*
 * When run, builds HomeAppDetialActivity's floating view from the remoteUtils the activity holds
 * at that moment.
 */
package com.obvivex.control.phone;

class HomeAppDetialShowFloatTask implements Runnable {
    final HomeAppDetialActivity activity;

    HomeAppDetialShowFloatTask(HomeAppDetialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.createFloatView(activity.remoteUtils);
    }
}
