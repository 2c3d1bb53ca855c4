/*
 * Takes one page of variety-show videos back from a ChannelFeatureVideoTask and updates
 * ArtsFragment. It hides the loading views, keeps the page as pageInfo, appends its videos and
 * queues a single adapter refresh through message 3.
 */
package com.obvivex.control.phone.home;

import android.view.View;

import com.obvivex.control.phone.listener.ChannelEpgListener;
import com.obvivex.control.phone.model.VideoPageResult;

class ArtsDataCallback implements ChannelEpgListener {
    final ArtsFragment fragment;

    /**
     * This records whether the request was a next page. It is read only when the page comes back
     * null.
     */
    private final boolean isLoadMore;


    ArtsDataCallback(ArtsFragment artsFragment, boolean loadMore) {
        this.fragment = artsFragment;
        this.isLoadMore = loadMore;
    }

    @Override
    public void back(VideoPageResult videoInfo) {
        // 显示节目信息加载过程
        this.fragment.loadProgressBar.setVisibility(View.GONE);
        this.fragment.loadInfoLayout.setVisibility(View.GONE);
        this.fragment.noDataView.setVisibility(View.GONE);
        // A null result clears isLoading, shows no-data only for a non-load-more request and
        // otherwise steps the page back, so the next load-more asks for the failed page again.
        if (videoInfo != null) {
            this.fragment.pageInfo = videoInfo;
            // The list is cleared on the first successful page only. isFirstPage is set false at
            // once, so the pages after it append.
            if (this.fragment.isFirstPage) {
                this.fragment.videoList.clear();
            }
            this.fragment.isFirstPage = false;
            this.fragment.isLoading = false;
            if (this.fragment.pageInfo != null && this.fragment.pageInfo.videoBaseInfo != null && this.fragment.pageInfo.videoBaseInfo.size() > 0) {
                // Every non-empty page is added to the same list that ArtsRefreshTask gives the
                // adapter, so the grid grows page by page.
                this.fragment.videoList.addAll(this.fragment.pageInfo.videoBaseInfo);
                // 刷新数据界面,确保最后一次刷新
                this.fragment.handler.removeMessages(3);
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
