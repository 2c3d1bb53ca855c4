/*
 * On click, closes the EPG screen in order: releases resources, removes the float, finishes, then
 * sets an exit animation with no enter animation.
 */
package com.obvivex.control.phone;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final OnliveEPGActivity activity;

    ExitClickListener(OnliveEPGActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.releaseResources();
        activity.removeFloat();
        activity.finish();
        activity.overridePendingTransition(0, R.anim.slide_right_time_short);
    }
}
