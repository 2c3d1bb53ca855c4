/*
 * Folds one page of anime videos from a ChannelFeatureVideoTask into the shared state of the
 * owning AnimeFragment. It hides the loading views, stores the page, appends its videos and queues
 * message 3 so that the fragment's handler refreshes the grid.
 */
package com.obvivex.control.phone.home;

import android.view.View;

import com.obvivex.control.phone.listener.ChannelEpgListener;
import com.obvivex.control.phone.model.VideoPageResult;

class AnimeDataCallback implements ChannelEpgListener {
    final AnimeFragment fragment;

    /**
     * This is fixed by the request that built this callback. It decides what a null page means.
     */
    private final boolean isLoadMore;

    AnimeDataCallback(AnimeFragment animeFragment, boolean loadMore) {
        this.fragment = animeFragment;
        this.isLoadMore = loadMore;
    }

    @Override
    public void back(VideoPageResult videoInfo) {
        // 显示节目信息加载过程
        this.fragment.loadProgressBar.setVisibility(View.GONE);
        this.fragment.loadInfoLayout.setVisibility(View.GONE);
        this.fragment.noDataView.setVisibility(View.GONE);

        // A null result clears isLoading. It shows the no-data view only for a non-load-more
        // request, so a failed next page keeps the current list and is asked for again.
        if (videoInfo != null) {
            this.fragment.pageInfo = videoInfo;
            // Only a first successful page clears the list. isFirstPage drops to false right
            // after, so later pages append to what is already shown.
            if (this.fragment.isFirstPage) {
                this.fragment.videoList.clear();
            }
            this.fragment.isFirstPage = false;
            this.fragment.isLoading = false;
            if (this.fragment.pageInfo != null
                    && this.fragment.pageInfo.videoBaseInfo != null
                    && this.fragment.pageInfo.videoBaseInfo.size() > 0) {
                this.fragment.videoList.addAll(this.fragment.pageInfo.videoBaseInfo);
                // A pending message 3 is dropped before a new one is sent, so at most one refresh
                // is ever queued.
                this.fragment.handler.removeMessages(3);
                // 刷新数据界面
                this.fragment.handler.sendEmptyMessageDelayed(3, 0);
            }
        } else {
            this.fragment.isLoading = false;
            if (!isLoadMore) {
                this.fragment.noDataView.setVisibility(View.VISIBLE);
            } else {
                this.fragment.pageNumber--;
            }
        }
    }

}
