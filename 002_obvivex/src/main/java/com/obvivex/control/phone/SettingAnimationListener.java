/*
 * Waits for a settings row's click animation to end, then runs handleClick with the menu tag the
 * listener was built with.
 */
package com.obvivex.control.phone;

import android.view.animation.Animation;

class SettingAnimationListener implements Animation.AnimationListener {
    final SettingActivity activity;
    private final String menuTag;

    SettingAnimationListener(SettingActivity activity, String menuTag) {
        this.activity = activity;
        this.menuTag = menuTag;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // With a null tag the animation is only visual; onAnimationEnd is the only callback that
        // acts.
        if (menuTag != null) {
            activity.handleClick(menuTag);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
