/*
 * Drives the splash pager's indicator and shows or hides the go-on text as pages change.
 */
package com.obvivex.control.phone;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.obvivex.control.phone.util.AppUtils;

class SplashPageChangeListener implements ViewPager.OnPageChangeListener {
    final SplashActivity activity;

    SplashPageChangeListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.animateIndicator(position);
        // position is zero-based, so the last page is size minus one. With 3 images, selecting
        // page 2 fades the text in.
        if ((position + 1) == activity.imageResIds.size()) {
            AppUtils.alphaIn(activity.activity, activity.goOnText);
            activity.goOnText.setVisibility(View.VISIBLE);
        } else {
            // Fades out only if the text was showing, so swiping among earlier pages does not
            // replay the animation.
            if (activity.goOnText.getVisibility() != View.GONE) {
                AppUtils.alphaOut(activity.activity, activity.goOnText);
            }
            activity.goOnText.setVisibility(View.GONE);
        }
    }
}
