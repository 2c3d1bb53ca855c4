/*
 * Shows the anime videos of one sub-category in a paging grid and pushes a tapped video to a
 * remote device. A back event queues message 1, which reads the category map and queues message 2
 * with the first sub-category name. Message 2 starts a ChannelFeatureVideoTask whose
 * AnimeDataCallback fills videoList and queues message 3 for AnimeRefreshTask. At the bottom of
 * the grid, AnimeScrollListener calls loadNextPage, which sets isLoading so that the same message
 * 2 asks for the next page. The helper classes read and write the package-private fields directly,
 * and all of them go through the one AnimeHandler.
 */
package com.obvivex.control.phone.home;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.obvivex.control.phone.R;
import com.obvivex.control.phone.adapter.PlayTvVideoAdapter;
import com.obvivex.control.phone.epgload.ChannelFeatureVideoTask;
import com.obvivex.control.phone.listener.BackFeatureListener;
import com.obvivex.control.phone.listener.ListenerManager;
import com.obvivex.control.phone.model.FeatureSubCategory;
import com.obvivex.control.phone.model.VideoInfo;
import com.obvivex.control.phone.model.VideoPageResult;
import com.obvivex.control.phone.network.RemoteUtils;
import com.obvivex.control.phone.util.AppPreferences;
import com.obvivex.control.phone.util.Log2;
import com.obvivex.control.phone.wiget.CustomTextView;
import com.obvivex.control.phone.wiget.HeaderFooterGridView;

import java.util.ArrayList;

/**
 * 动画
 */
public class AnimeFragment extends OnliveBaseFragment implements
        BackFeatureListener {
    private static final String logTag = "=PlayTVComicFragment=";
    private View rootView;
    private HeaderFooterGridView gridView;

    VideoPageResult pageInfo;
    ArrayList<VideoInfo> videoList=new ArrayList<VideoInfo>();
    PlayTvVideoAdapter adapter;

    /**
     * AnimeScrollListener stores the last position that triggered paging here, so the same bottom
     * position does not request twice.
     */
    int lastFirstVisibleItem = 0;
    /**
     * This holds the last page number asked for. It is raised before each request, so it is 0
     * before page 1, and AnimeDataCallback lowers it again when a load-more returns null.
     */
    int pageNumber = 0;
    private int pageSize = 30;
    /**
     * It starts true, so no scroll paging happens before a first load. Message 2 reads it to
     * choose between a new category and a next page.
     */
    boolean isLoading = true;
    boolean isFirstPage = true;
    Activity activity;
    private String featureName;
    private ChannelFeatureVideoTask featureTask;
    ProgressBar loadProgressBar;
    RelativeLayout loadInfoLayout;
    CustomTextView noDataView;
    private ArrayList<FeatureSubCategory> featureList = new ArrayList<FeatureSubCategory>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.video_anime_fragment_main, parent,
                false);
        ListenerManager.getInstance().addBackFetures(this);
        activity = getActivity();
        initViews(rootView);
        return rootView;
    }

    private void initViews(View rootView) {
        loadProgressBar = (ProgressBar) rootView
                .findViewById(R.id.chanelfeture_anime_load_progressbar);
        loadInfoLayout = (RelativeLayout) rootView
                .findViewById(R.id.videobaseinfo_anime_load_info);
        gridView = (HeaderFooterGridView) rootView
                .findViewById(R.id.videobaseinfo_anime_GridView);
        noDataView = (CustomTextView) rootView
                .findViewById(R.id.videobaseinfo_anime_nodata);
        gridView.setOnScrollListener(new AnimeScrollListener(this));
        adapter = new PlayTvVideoAdapter(activity, new AnimeTouchCallback(this));
        gridView.setAdapter(adapter);
    }
    /**
     * This static factory hands the device link to the inherited remoteUtils field through
     * setOther. AnimeHandler needs that field for message 4.
     */
    public static AnimeFragment getInstance(RemoteUtils remoteUtils){
        AnimeFragment fragment = new AnimeFragment();
        fragment.setOther(remoteUtils);
        return fragment;
    }

    public void setOther(RemoteUtils remoteUtils){
        this.remoteUtils = remoteUtils;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onBack(boolean initEpg) {
        // Once destroyed, the fragment ignores it. isLoading is cleared before message 1, so the
        // message 2 that follows is handled as a new category rather than a load-more.
        if (initEpg && videoList != null) {
            isLoading = false;
            handler.sendEmptyMessage(1);
        }
    }

    Handler handler = new AnimeHandler(this);
    // 首先加载分类列表
    final void loadChannelFeature() {
        // Nothing happens while the shared category map is empty. Otherwise the first sub-category
        // of the "anime" entry is shown, selected by its name_zh.
        if (AppPreferences.channelFeatureHashMap.size() > 0) {
            featureList.clear();
            featureList.addAll(AppPreferences.channelFeatureHashMap
                    .get("anime").featureContents);
            if (!featureList.isEmpty()) {
                handlerData(handler, featureList.get(0).name_zh, 2, 0);
            }
        }
    }

    // 刷新数据
    final void refreshList() {
        // The update is posted to a Handler created on the thread running message 3, so
        // AnimeRefreshTask runs after the current message returns.
        new Handler().post(new AnimeRefreshTask(
                this));
    }

    final void loadNextPage() {
        if (pageInfo != null) {
            // Paging stops at the last page: with currentPage "3" and totalPage "3" it only logs.
            // Integer.parseInt throws NumberFormatException on a non-numeric page string.
            if (Integer.parseInt(pageInfo.currentPage) >= Integer
                    .parseInt(pageInfo.totalPage)) {
                Log2.i(logTag, "已经是最后一页");
                return;
            }
            // This must be set before the message is queued, because AnimeHandler passes it as
            // isLoadMore. It also blocks scroll triggers until the callback clears it.
            isLoading = true;
            loadInfoLayout.setVisibility(View.VISIBLE);
            handlerData(handler, featureName, 2, 0);
        }
    }

    private void cancelFeatureTask() {
        if (featureTask != null
                && featureTask.getStatus() != AsyncTask.Status.FINISHED
                && !featureTask.isCancelled()) {
            featureTask.cancel(true);
        }
    }

    private void removeHandlerMessages() {
        if (handler != null) {
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler.removeMessages(3);
        }
    }

    private void releaseResources() {
        pageInfo = null;
        // Setting videoList to null is what onBack checks to ignore back events after destruction.
        videoList = null;
        adapter = null;
    }

    @Override
    public void onDestroy() {
        releaseResources();
        // cancel(true) may interrupt a running task. Messages 1 to 3 are then dropped, so no load
        // or refresh starts afterwards.
        cancelFeatureTask();
        removeHandlerMessages();
        super.onDestroy();
    }

    /**
     * 按针对当前栏目级对下级频道赛选 1. 如果是选择新的节目，从第一页开始 2. 如果是当前选的节目，不需要重新加载，如果没有数据，
     * 重新加载，每次切换到相应的频道也会重新加载数据
     * 
     * @param featureName
     */
    public void getChanelFetureContentData(final String featureName,
            boolean refreshList, boolean isLoadMore) {
        // 如果不是加载更多新数据，初始化当前所属分类 id，加入队列
        noDataView.setVisibility(View.GONE);
        // A new-category request stops when the name equals the current one, so the same
        // sub-category is not reloaded. A load-more skips this check.
        if (!isLoadMore) {

            // 对于分类信息的记忆存储
            if (featureName.equals(this.featureName)) {
                return;
            }

            this.featureName = featureName;
            // 显示加载页面等
            if (loadProgressBar != null) {
                loadProgressBar.setVisibility(View.VISIBLE);
            }

            // 刷新数据则列表，设定初始值，重新加载列表
            if (refreshList) {
                // Paging resets here only when refreshList is true. AnimeHandler passes false, so
                // its requests keep pageNumber, pageInfo and both lists.
                pageNumber = 0;
                pageInfo = null;
                videoList.clear();
                adapter.clear();
            }
        }

        // 初始化得到是分类信息，实时加载当前的子节目信息
        featureTask = new ChannelFeatureVideoTask("anime", featureName,
                String.valueOf(++pageNumber), String.valueOf(pageSize), "",
                new AnimeDataCallback(
                        this, isLoadMore));
        // The task above asks for page ++pageNumber in pages of 30. For example, 0 becomes "1",
        // and a later load-more sends "2".
        featureTask.executeAsyncTask(AppPreferences.FULL_TASK_EXECUTOR);
    }
}
