/*
 * Applies one day's programme list to the EPG activity's fields. It hides the progress bar and
 * stores dayKey as selectedDay before checking the result, so even an empty load changes the
 * selection. A non-empty list fills the adapter; for "today" it is cached under the literal key
 * "today" and the grid and adapter move to the index from epgInfoToToday, otherwise it is cached
 * under cacheKey. A null result, null list or empty list shows noDataText.
 */
package com.obvivex.control.phone;

import android.view.View;

import com.obvivex.control.phone.listener.CurrentEpgListener;
import com.obvivex.control.phone.model.ShowListResult;
import com.obvivex.control.phone.util.Log2;

class EpgDataCallback implements CurrentEpgListener {

    final OnliveEPGActivity activity;

    private final String dayKey;
    private final  String cacheKey;

    EpgDataCallback(OnliveEPGActivity activity, String dayKey, String cacheKey) {
        this.activity = activity;
        this.dayKey = dayKey;
        this.cacheKey = cacheKey;
    }

    @Override
    public void back(ShowListResult result) {

        //隐藏掉加载进度更新的条
        activity.progressBar.setVisibility(View.GONE);

        // 更新选中标识
        activity.selectedDay = dayKey;

        if (null != result && null != result.showList && result.showList.size() > 0) {

            activity.epgAdapter.setItemList(result.showList);

            activity.epgAdapter.notifyDataSetChanged();

            if (dayKey.equals("today")) {
                // 保存今天的节目单
                activity.epgCache.put("today", result.showList);
                // 定位到当前直播节目
                int index = activity.epgInfoToToday(result.showList);
                // 重新设置表体适配器中的选中位置
                activity.gridView.setSelection(index);

                activity.epgAdapter.setTodayEpg(index);

            } else {
                if (null != result && result.showList.size() > 0
                        && null != activity.epgCache)
                    activity.epgCache.put(cacheKey, result.showList);
                else
                    activity.noDataText.setVisibility(View.VISIBLE);
            }
        } else {
            Log2.i("=OnliveEPGActivity=", "没有数据2");
            activity.noDataText.setVisibility(View.VISIBLE);
        }
    }
}
