/*
 * Receives each page of TV drama videos for TvDramaFragment and writes it into the fragment's
 * shared paging state: currentContent, videoList, isFirstPage, isLoading and pageIndex. A page
 * with videos is appended, and handler message 3 is queued, which TvDramaHandler turns into a grid
 * refresh. A missing page either shows the no-data text or rolls the page counter back.
 */
package com.obvivex.control.phone.home;

import android.view.View;
import com.obvivex.control.phone.listener.ChannelEpgListener;
import com.obvivex.control.phone.model.VideoPageResult;

class DramaContentCallback implements ChannelEpgListener {
    final TvDramaFragment fragment;

    DramaContentCallback(TvDramaFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.obvivex.control.phone.listener.ChannelEpgListener
    public void back(VideoPageResult videoPageResult) {
        this.fragment.loadProgressbar.setVisibility(View.GONE);
        this.fragment.loadInfoLayout.setVisibility(View.GONE);
        this.fragment.nodataText.setVisibility(View.GONE);
        if (videoPageResult != null) {
            this.fragment.currentContent = videoPageResult;
            if (this.fragment.isFirstPage) {
                this.fragment.videoList.clear();
            }
            this.fragment.isFirstPage = false;
            this.fragment.isLoading = false;
            if (!(this.fragment.currentContent == null || this.fragment.currentContent.videoBaseInfo == null || this.fragment.currentContent.videoBaseInfo.size() <= 0)) {
                this.fragment.videoList.addAll(this.fragment.currentContent.videoBaseInfo);
                // Removing a pending message 3 first keeps at most one refresh queued when pages
                // arrive close together.
                this.fragment.handler.removeMessages(3);
                this.fragment.handler.sendEmptyMessageDelayed(3, 0);
            }
        } else if (!this.fragment.isLoading) {
            this.fragment.nodataText.setVisibility(View.VISIBLE);
        } else {
            // A failed next page clears the flag and is asked for again.
            this.fragment.isLoading = false;
            // The request pre-increments pageIndex, so undoing it here means a failed page 3 is
            // requested again as page 3.
            this.fragment.pageIndex--;
        }
    }
}
