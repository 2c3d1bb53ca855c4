/*
 * Relays float-window callbacks into a BaseFragmentActivity. A back event that carries a key sends
 * a remote_control request, and a show event rebuilds the floating view from the activity's
 * remoteUtils.
 */
package com.obvivex.control.phone;

import com.obvivex.control.phone.listener.WindowListener;

class BaseFragmentWindowListener implements WindowListener {
    final BaseFragmentActivity activity;

    BaseFragmentWindowListener(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void windowBack(String remoteKey, boolean isRestart) {
        // Does nothing when either the key or the activity's remoteUtils is null.
        if (remoteKey != null && activity.remoteUtils != null) {
            activity.remoteUtils.createJson("remote_control", remoteKey);
        }
    }

    @Override
    public void windowShowOrDismiss(boolean isDismiss) {
        // Only a show request does anything; a dismiss request is ignored here.
        if (!isDismiss) {
            activity.createFloatView(activity.remoteUtils);
        }
    }
}
