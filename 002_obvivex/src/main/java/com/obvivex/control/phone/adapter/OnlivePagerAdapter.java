/*
 * Three-page fragment adapter whose pages all receive the same RemoteUtils. getItem maps a
 * position to a page index with modulo 3 and creates each page's fragment on first request. It
 * keeps the fragment in a public field, so later calls and the getters return the same instance.
 * The isTrue flag switches the whole adapter off: count 0, no fragments, and every existing page
 * reported as gone.
 */
package com.obvivex.control.phone.adapter;

import android.support.v4.app.Fragment;

import com.obvivex.control.phone.home.OnliveCctvFragment;
import com.obvivex.control.phone.home.OnlivePlaceFragment;
import com.obvivex.control.phone.home.OnliveSatelliteFragment;
import com.obvivex.control.phone.network.RemoteUtils;
import com.obvivex.control.phone.util.Log2;

public class OnlivePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    /**
     * Page indexes produced by location % 3 in getItem.
     */
    public static final int SATELLITE = 0;
    public static final int CCTV = 1;
    public static final int PLACE = 2;

    public Fragment onliveSatelliteFragment;
    public Fragment onliveCctvFragment;
    public Fragment onlivePlaceFragment;
    private RemoteUtils remoteUtils;

    /**
     * When false, getCount returns 0 and getItemPosition returns -2. After notifyDataSetChanged
     * the ViewPager then drops every page.
     */
    public boolean isTrue = true;

    public OnlivePagerAdapter(android.support.v4.app.FragmentManager fm, RemoteUtils remoteUtils) {
        super(fm);
        this.remoteUtils = remoteUtils;
    }

    @Override
    public int getCount() {
        if (isTrue) {
            return 3;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // -1: position unchanged, -2: position none
        if (isTrue) {
            return -1;
        } else {
            return -2;
        }
    }

    @Override
    public Fragment getItem(int location) {
        Fragment fragment = null;
        if (isTrue) {
            // Positions wrap around. For example, location 4 gives index 1, the CCTV page, and
            // location 5 gives index 2, the place page.
            int index = location % 3;
            Log2.i("=PlayOnlivePageAdapter=", "index:" + index);
            switch (index) {
                case SATELLITE:
                    // Created once, then reused, so each page keeps one fragment instance for the
                    // adapter's lifetime.
                    if (null == onliveSatelliteFragment) {
                        onliveSatelliteFragment = OnliveSatelliteFragment.getInstance(this.remoteUtils);
                    }
                    fragment = onliveSatelliteFragment;
                    break;
                case CCTV:
                    if (null == onliveCctvFragment) {
                        onliveCctvFragment = OnliveCctvFragment.getInstance(this.remoteUtils);
                    }
                    fragment = onliveCctvFragment;
                    break;
                case PLACE:
                    if (null == onlivePlaceFragment) {
                        onlivePlaceFragment = OnlivePlaceFragment.getInstance(this.remoteUtils);
                    }
                    fragment = onlivePlaceFragment;
                    break;
            }
        }
        // Null when isTrue is false.
        return fragment;
    }


    /**
     * Each getter returns null until getItem has created that page.
     */
    public Fragment getOnliveSatelliteFragment() {
        return onliveSatelliteFragment;
    }

    public Fragment getOnliveCCTVFragment() {
        return onliveCctvFragment;
    }

    public Fragment getOnlivePlaceFragment() {
        return onlivePlaceFragment;
    }
}
