/*
 * Five-page fragment adapter for the online TV categories. getItem reduces a position with modulo
 * 5 and lazily creates the matching category fragment with the current remoteUtils. It caches the
 * fragment in a public field so repeated calls and the getters share it. The isTrue flag turns the
 * adapter off: getCount returns 0, getItem returns null, and getItemPosition marks every page as
 * removed.
 */
package com.obvivex.control.phone.adapter;

import android.support.v4.app.Fragment;

import com.obvivex.control.phone.home.AnimeFragment;
import com.obvivex.control.phone.home.ArtsFragment;
import com.obvivex.control.phone.home.DocumentaryFragment;
import com.obvivex.control.phone.home.FilmChannelFragment;
import com.obvivex.control.phone.home.TvDramaFragment;
import com.obvivex.control.phone.network.RemoteUtils;

/**
 * 在线电视- ViewPager Adapter
 */
public class PlayTvPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    /**
     * Page indexes matched against location % 5 in getItem: film, drama, arts, anime and
     * documentary, in that order.
     */
    public static final int MOVE = 0;
    public static final int DRAMA = 1;
    public static final int ZONGYI = 2;
    public static final int DONGMAN = 3;
    public static final int JILUPIAN = 4;

    /**
     * Null until getItem first builds that page. The getters below return these fields as they
     * are.
     */
    public Fragment playTvMoveFragment;
    public Fragment playTvDramaFragment;
    public Fragment playTvArtsFragment;
    public Fragment playTvAnimeFragment;
    public Fragment playTvDocumentaryFragment;

    /**
     * Switching this to false and then calling notifyDataSetChanged empties the pager, because
     * getItemPosition then returns -2 for every page.
     */
    public boolean isTrue = true;

    /**
     * Read only when a fragment is first created, so changing it later does not reach fragments
     * that already exist.
     */
    public RemoteUtils remoteUtils;

    public PlayTvPagerAdapter(android.support.v4.app.FragmentManager mFragmentManager, RemoteUtils remoteUtils) {
        super(mFragmentManager);
        this.remoteUtils = remoteUtils;
    }

    @Override
    public int getCount() {
        if (isTrue) {
            return 5;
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
            // Positions wrap. For example, location 7 gives index 2 and returns the arts fragment,
            // and location 10 gives index 0 and returns the film fragment.
            int index = location % 5;
            switch (index) {
                case MOVE:
                    // Each branch builds its fragment on the first request only, so one instance
                    // serves every later request for that page.
                    if (null == playTvMoveFragment) {
                        playTvMoveFragment = FilmChannelFragment.getInstance(remoteUtils);
                    }
                    fragment = playTvMoveFragment;
                    break;
                case DRAMA:
                    if (null == playTvDramaFragment) {
                        playTvDramaFragment = TvDramaFragment.getInstance(remoteUtils);
                    }
                    fragment = playTvDramaFragment;
                    break;
                case ZONGYI:
                    if (null == playTvArtsFragment) {
                        playTvArtsFragment = ArtsFragment.getInstance(remoteUtils);
                    }
                    fragment = playTvArtsFragment;
                    break;
                case DONGMAN:
                    if (null == playTvAnimeFragment) {
                        playTvAnimeFragment = AnimeFragment.getInstance(remoteUtils);
                    }
                    fragment = playTvAnimeFragment;
                    break;
                case JILUPIAN:
                    if (null == playTvDocumentaryFragment) {
                        playTvDocumentaryFragment = DocumentaryFragment.getInstance(remoteUtils);
                    }
                    fragment = playTvDocumentaryFragment;
                    break;
            }
        }
        // Null when isTrue is false; also null if the switch matched no case, which modulo 5 rules
        // out.
        return fragment;
    }

    public Fragment getPlayTvMoveFragment() {
        return playTvMoveFragment;
    }

    public Fragment getPlayTvDramaFragment() {
        return playTvDramaFragment;
    }

    public Fragment getPlayTvArtsFragment() {
        return playTvArtsFragment;
    }

    public Fragment getPlayTvAnimeFragment() {
        return playTvAnimeFragment;
    }

    public Fragment getPlayTvDocumentaryFragment() {
        return playTvDocumentaryFragment;
    }
}
