/*
 * When run, builds the video-search screen's floating view, then calls startScreenPower with the
 * activity.
 */
package com.obvivex.control.phone;

class SearchVideoDetialsShowFloatTask implements Runnable {
    final SearchVideoDetialsActivity activity;

    SearchVideoDetialsShowFloatTask(SearchVideoDetialsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.createFloatView(activity.remoteUtils);
        activity.startScreenPower(activity.activity);
    }
}
