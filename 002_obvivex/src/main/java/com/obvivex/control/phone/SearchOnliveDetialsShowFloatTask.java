/*
 * When run, builds the live-search screen's floating view, then calls startScreenPower with the
 * activity.
 */
package com.obvivex.control.phone;

class SearchOnliveDetialsShowFloatTask implements Runnable {
    final SearchOnliveDetialsActivity activity;

    SearchOnliveDetialsShowFloatTask(SearchOnliveDetialsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.createFloatView(activity.remoteUtils);
        activity.startScreenPower(activity.activity);
    }
}
