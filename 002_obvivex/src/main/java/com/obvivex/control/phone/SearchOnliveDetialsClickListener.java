/*
 * Handles the two buttons of the live-channel search screen. Back tears down the float, the stored
 * data, the running search and any pending date selection, then finishes with a slide-out
 * animation. Go checks the input and resets the list, the selected date and the button styles to a
 * fresh state. It then schedules the search as handler message 2 after 500 ms.
 */
package com.obvivex.control.phone;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;

class SearchOnliveDetialsClickListener implements View.OnClickListener {
    final SearchOnliveDetialsActivity activity;

    SearchOnliveDetialsClickListener(SearchOnliveDetialsActivity activity) {
        this.activity = activity;
    }

    /**
     * View.setBackground needs API level 16, hence the lint suppression.
     */
    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_back_imageview:
                activity.removeFloat();
                activity.clearData();
                activity.cancelSearchTask();
                // Message 1 would call selectDate after the screen is gone, so it is dropped
                // before finish().
                activity.handler.removeMessages(1);
                activity.finish();
                activity.overridePendingTransition(0, R.anim.slide_right_time_short);
                break;
            case R.id.search_go:
                String searchValue = activity.searchInput.getText().toString().trim();
                // trim() never returns null, so the empty check does the work. Whitespace-only
                // input shows a toast instead of searching.
                if (searchValue != null && !"".equals(searchValue)) {
                    activity.searchValue = searchValue;
                    activity.noDataView.setVisibility(View.GONE);
                    activity.progressBar.setVisibility(View.VISIBLE);
                    if (activity.adapter != null) {
                        activity.adapter.clear();
                    }
                    activity.selectedDate = null;
                    activity.resetButtonStyles();
                    activity.clearData();
                    // The today button is styled after resetButtonStyles, so that reset does not
                    // undo the highlight.
                    activity.todayButton.setBackground(activity.activity.getResources().getDrawable(R.drawable.sreach_onlive_title_bg_press));
                    activity.todayButton.setTextColor(activity.activity.getResources().getColor(R.color.font_white));
                    // With remove-before-post and a 500 ms delay, quick repeated taps start one
                    // search, using the last stored searchValue.
                    activity.handler.removeMessages(2);
                    activity.handler.sendEmptyMessageDelayed(2, 500);
                } else {
                    Toast.makeText(activity.activity, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
