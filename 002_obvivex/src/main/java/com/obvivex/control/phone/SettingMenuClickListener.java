/*
 * Maps each of seven settings rows to onClickAnimation, passing that row's view and a tag string
 * that names the action.
 */
package com.obvivex.control.phone;

import android.view.View;

class SettingMenuClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingMenuClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each tag string must match the one the activity compares against, character for
        // character. Views with other ids are ignored.
        switch (v.getId()) {
            case R.id.set_speedup_linear:
                activity.onClickAnimation(activity.speedupRow, "SET_SPEEDUP");
                break;
            case R.id.set_clean_linear:
                activity.onClickAnimation(activity.cleanRow, "SET_CLEAN");
                break;
            case R.id.set_finddevice_linear:
                activity.onClickAnimation(activity.findDeviceRow, "SET_FIND_DEVICE");
                break;
            case R.id.set_feedback_linear:
                activity.onClickAnimation(activity.feedbackRow, "SET_FEEKBACK");
                break;
            case R.id.set_grade_linear:
                activity.onClickAnimation(activity.gradeRow, "SET_GRADE");
                break;
            case R.id.set_share_linear:
                activity.onClickAnimation(activity.shareRow, "SET_SHARE");
                break;
            case R.id.set_shutdown_linear:
                activity.onClickAnimation(activity.shutdownRow, "SET_SHUT_DOWN");
                break;
        }
    }
}
