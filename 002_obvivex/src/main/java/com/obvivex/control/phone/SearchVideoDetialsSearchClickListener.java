/*
 * Starts a new video search from the input box. It stores the trimmed text, marks results for
 * reset and clears the column type. It then posts a film fetch as handler message 1 and highlights
 * the film tab.
 */
package com.obvivex.control.phone;

import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

class SearchVideoDetialsSearchClickListener implements View.OnClickListener {
    final SearchVideoDetialsActivity activity;

    SearchVideoDetialsSearchClickListener(SearchVideoDetialsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.searchInput != null) {
            String searchValue = activity.searchInput.getText().toString().trim();
            if (searchValue != null && !"".equals(searchValue)) {
                // resetResults and searchValue must be set before handlerData posts message 1,
                // because the handler reads them when that message runs.
                activity.resetResults = true;
                activity.columnType = null;
                activity.searchValue = searchValue;
                // The film string becomes msg.obj, and SearchVideoDetialsHandler passes it to
                // getSearchData as the type.
                activity.handlerData(activity.handler, "film", 1, 0);
                activity.clearTextViewColor();
                activity.filmTab.setTextColor(activity.activity.getResources().getColor(R.color.font_blue));
                // Hides the soft keyboard only while the window's softInputMode is still 0; a mode
                // already set is left alone.
                if (activity.getWindow().getAttributes().softInputMode == 0) {
                    activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                }
            } else {
                Toast.makeText(activity.activity, "请输入搜索内容", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
