/*
 * Receives one page of documentary videos from a ChannelFeatureVideoTask for DocumentaryFragment.
 * It hides the loading views, keeps the page, appends its videos to videoList and queues one
 * message 3 so that the grid is refreshed.
 */
package com.obvivex.control.phone.home;

import android.view.View;

import com.obvivex.control.phone.listener.ChannelEpgListener;
import com.obvivex.control.phone.model.VideoPageResult;

class DocumentaryDataCallback implements ChannelEpgListener {
    final DocumentaryFragment fragment;

    /**
     * This is set from the request that made the callback. It chooses between the no-data view and
     * a page step-back on a null result.
     */
    private final boolean isLoadMore;

    DocumentaryDataCallback(DocumentaryFragment documentaryFragment, boolean loadMore) {
        this.fragment = documentaryFragment;
        this.isLoadMore = loadMore;
    }

    @Override
    public void back(VideoPageResult videoInfo) {
        // 显示节目信息加载过程
        this.fragment.loadProgressBar.setVisibility(View.GONE);
        this.fragment.loadInfoLayout.setVisibility(View.GONE);
        this.fragment.noDataView.setVisibility(View.GONE);
        // A null result clears isLoading and shows no-data only for a non-load-more request, so a
        // failed next page keeps the list and is asked for again.
        if (videoInfo != null) {
            this.fragment.pageInfo = videoInfo;
            if (this.fragment.isFirstPage) {
                // Only the first page that arrives clears the list. Because isFirstPage is then
                // false, later pages add to it.
                this.fragment.videoList.clear();
            }
            this.fragment.isFirstPage = false;
            this.fragment.isLoading = false;
            if (this.fragment.pageInfo != null && this.fragment.pageInfo.videoBaseInfo != null && this.fragment.pageInfo.videoBaseInfo.size() > 0) {
                this.fragment.videoList.addAll(this.fragment.pageInfo.videoBaseInfo);
                // 刷新数据界面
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
