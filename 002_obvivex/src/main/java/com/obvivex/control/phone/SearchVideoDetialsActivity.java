/*
 * Searches videos by a term within one category and shows the results page by page in a grid. The
 * launching bundle can supply a category and a term, which start a first request for page 1 with
 * nine items per page. Category tabs and loadNextPage go through the base class's handlerData with
 * the shared handler. getSearchData keeps the paging state: it raises pageIndex before each
 * request and, when a new category comes with isClear, resets the counter together with the stored
 * results and the adapter. The back key cancels the running task and drops pending handler
 * messages 1 and 2.
 */
package com.obvivex.control.phone;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.obvivex.control.phone.adapter.SearchVideoAdapter;
import com.obvivex.control.phone.epgload.VideoSearchTask;
import com.obvivex.control.phone.model.VideoInfo;
import com.obvivex.control.phone.model.VideoPageResult;
import com.obvivex.control.phone.util.AppPreferences;
import com.obvivex.control.phone.util.Log2;
import com.obvivex.control.phone.wiget.CustomButton;
import com.obvivex.control.phone.wiget.CustomEditText;
import com.obvivex.control.phone.wiget.CustomImageView;
import com.obvivex.control.phone.wiget.CustomProgressbar;
import com.obvivex.control.phone.wiget.CustomTextView;

import java.util.ArrayList;

public class SearchVideoDetialsActivity extends BaseFragmentActivity implements
        View.OnClickListener {
    private static final String TAG = "=SearchDetialsActivity=";

    CustomTextView filmTab;
    private CustomTextView dramaTab;
    private CustomTextView artsTab;
    private CustomTextView animeTab;
    private CustomTextView documentaryTab;
    CustomProgressbar progressBar;
    CustomTextView noDataView;
    CustomEditText searchInput;

    private GridView gridView;
    private CustomButton goButton;
    private CustomImageView backImageView;
    RelativeLayout loadInfoLayout;

    Activity activity;

    /**
     * Last page result received. loadNextPage reads its currentPage and totalPage, and a category
     * change with isClear sets it back to null.
     */
    VideoPageResult searchResult;

    SearchVideoAdapter adapter;

    private VideoSearchTask searchTask;
    private Bundle searchBundle;

    /**
     * Category key sent with each request, such as film or tv; getSearchData ignores a request for
     * the category already set unless it is a first load.
     */
    public String columnType = null;
    public String searchValue = null;

    /**
     * Counter raised before each request, so the first request asks for page 1; with nine items
     * per page, page 3 holds items 19 to 27.
     */
    private int pageIndex = 0;
    private int pageSize = 9;

    int pendingCount = 0;

    /**
     * When true, getSearchData skips the category-change checks and goes straight to a request;
     * loadNextPage sets it back to true.
     */
    boolean isFirstLoad = true;
    int loadedCount = 0;
    boolean hasMorePages = true;
    /**
     * Passed on as isClear; the tabs set it to true so that changing category discards earlier
     * pages.
     */
    boolean resetResults = false;

    ArrayList<VideoInfo> results = new ArrayList<VideoInfo>();

    Handler handler = new SearchVideoDetialsHandler(this);

    private void initViews() {
        progressBar = (CustomProgressbar) findViewById(R.id.search_load_progressbar);
        noDataView = (CustomTextView) findViewById(R.id.search_video_nodata);
        loadInfoLayout = (RelativeLayout) findViewById(R.id.search_video_load_info);

        filmTab = (CustomTextView) findViewById(R.id.search_film);
        filmTab.setOnClickListener(this);
        dramaTab = (CustomTextView) findViewById(R.id.search_drama);
        dramaTab.setOnClickListener(this);
        artsTab = (CustomTextView) findViewById(R.id.search_arts);
        artsTab.setOnClickListener(this);
        animeTab = (CustomTextView) findViewById(R.id.search_anime);
        animeTab.setOnClickListener(this);
        documentaryTab = (CustomTextView) findViewById(R.id.search_documentdary);
        documentaryTab.setOnClickListener(this);

        backImageView = (CustomImageView) findViewById(R.id.search_back_imageview);
        backImageView
                .setOnClickListener(new SearchVideoDetialsBackClickListener(this));

        goButton = (CustomButton) findViewById(R.id.search_go);
        goButton.setOnClickListener(new SearchVideoDetialsSearchClickListener(this));
        searchInput = (CustomEditText) findViewById(R.id.homeSearchInputBox);

        gridView = (GridView) findViewById(R.id.search_gridview);
        adapter = new SearchVideoAdapter(activity,
                new SearchVideoDetialsTouchListener(this));
        gridView.setAdapter(adapter);
        gridView.setOnScrollListener(new SearchVideoDetialsScrollListener(this));

        // Both category and term are needed to search from the bundle. This uses the first-load
        // path, so nothing is reset and page 1 is requested.
        if (searchBundle != null) {
            columnType = searchBundle.getString("columnType");
            searchValue = searchBundle.getString("searchValue");

            if (columnType != null && searchValue != null) {
                searchInput.setText(searchValue);
                getSearchData(columnType, searchValue, resetResults,
                        isFirstLoad);
            }
        }

        // Replaces the soft-input mode only when none is set (0), so a mode set elsewhere is kept.
        if (getWindow().getAttributes().softInputMode == 0) {
            getWindow().setSoftInputMode(2);
        }
    }

    /**
     * Asks for the following page unless no result has arrived yet or the last result is already
     * the final page. Example: currentPage "3" with totalPage "3" stops here, while "2" of "3"
     * goes on. Both values are strings parsed with Integer.parseInt, which throws on non-numeric
     * text.
     */
    final void loadNextPage() {
        if (searchResult == null)
            return;

        if (Integer.parseInt(searchResult.currentPage) >= Integer
                .parseInt(searchResult.totalPage)) {
            Log2.infoWithTag(TAG, "已经是最后一页");
            return;
        }

        isFirstLoad = true;
        loadInfoLayout.setVisibility(View.VISIBLE);
        handlerData(handler, columnType, 1, 0);
    }

    /**
     * Cancels the running search with interruption, only when it is neither finished nor already
     * cancelled.
     */
    final void cancelSearchTask() {
        if (searchTask != null) {
            if (searchTask.getStatus() != AsyncTask.Status.FINISHED) {
                if (!searchTask.isCancelled()) {
                    searchTask.cancel(true);
                }
            }
        }
    }

    /**
     * Drops handler messages 1 and 2 so that none is handled after leaving, then calls
     * closeScreenPower from the base class.
     */
    final void clearPendingMessages() {
        handler.removeMessages(1);
        handler.removeMessages(2);
        closeScreenPower(activity);
    }

    /**
     * Resets every tab to gray, and onClick then colours the tapped tab blue. The null checks
     * cover calls made before initViews has bound the tabs.
     */
    public void clearTextViewColor() {
        if (filmTab != null)
            filmTab.setTextColor(activity.getResources().getColor(R.color.font_gray));
        if (dramaTab != null)
            dramaTab.setTextColor(activity.getResources().getColor(R.color.font_gray));
        if (artsTab != null)
            artsTab.setTextColor(activity.getResources().getColor(R.color.font_gray));
        if (animeTab != null)
            animeTab.setTextColor(activity.getResources().getColor(R.color.font_gray));
        if (documentaryTab != null)
            documentaryTab.setTextColor(activity.getResources().getColor(R.color.font_gray));
    }

    /**
     * Starts a VideoSearchTask for the next page; a null or empty term does nothing. On a
     * non-first load, asking for the category already shown returns early. A new category with
     * isClear true resets pageIndex, the results and the adapter, so the request asks for page 1.
     * On a first load columnType_Param is not applied, and the request uses the columnType field.
     */
    public void getSearchData(String columnType_Param, String searchValue_Param, boolean isClear, boolean isFirstLoad_Param) {
        if (searchValue_Param != null && !"".equals(searchValue_Param)) {
            searchValue = searchValue_Param;

            if (!isFirstLoad_Param) {
                if (columnType_Param.equals(columnType))
                    return;

                noDataView.setVisibility(View.GONE);
                columnType = columnType_Param;
                progressBar.setVisibility(View.VISIBLE);

                if (isClear) {
                    pageIndex = 0;
                    searchResult = null;
                    results.clear();

                    if (adapter != null) {
                        adapter.clear();
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            if (columnType != null && searchValue_Param != null) {
                // The pre-increment moves the counter before the request, for example from 2 to 3,
                // whether or not the task later succeeds.
                searchTask = new VideoSearchTask((++pageIndex), pageSize,
                        columnType, searchValue_Param,
                        new SearchVideoDetialsDataListener(this));
                searchTask
                        .executeAsyncTask(AppPreferences.FULL_TASK_EXECUTOR);
            }
        }
    }

    /**
     * Posts SearchVideoDetialsUpdateTask to run later on the calling thread's looper instead of
     * updating the adapter inline.
     */
    public void notiryAdapter() {
        new Handler().post(new SearchVideoDetialsUpdateTask(this));
    }

    @Override
    public void onClick(View v) {
        clearTextViewColor();
        switch (v.getId()) {
            case R.id.search_film:
                filmTab.setTextColor(activity.getResources().getColor(R.color.font_blue));
                resetResults = true;
                handlerData(handler, "film", 1, 0);
                break;
            case R.id.search_drama:
                dramaTab.setTextColor(activity.getResources().getColor(R.color.font_blue));
                resetResults = true;
                handlerData(handler, "tv", 1, 0);
                break;
            case R.id.search_arts:
                artsTab.setTextColor(activity.getResources().getColor(R.color.font_blue));
                resetResults = true;
                handlerData(handler, "arts", 1, 0);
                break;
            case R.id.search_anime:
                animeTab.setTextColor(activity.getResources().getColor(R.color.font_blue));
                resetResults = true;
                handlerData(handler, "anime", 1, 0);
                break;
            case R.id.search_documentdary:
                documentaryTab.setTextColor(activity.getResources().getColor(R.color.font_blue));
                resetResults = true;
                handlerData(handler, "documentary", 1, 0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_video_detialsactivity_main);
        // searchBundle is read before initViews, which starts the first search from it.
        searchBundle = getIntent().getBundleExtra("search_bundle");
        activity = this;
        initialize();
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Removes the floating view and pending messages 1 and 2 before the activity goes away.
        removeFloat();
        clearPendingMessages();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key removes the float, cancels the search and drops pending messages, then
            // finishes with a slide-out animation; the key still goes on to the superclass.
            case KeyEvent.KEYCODE_BACK:
                removeFloat();
                cancelSearchTask();
                clearPendingMessages();
                finish();
                this.overridePendingTransition(0, R.anim.slide_right_time_short);
                break;

            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the floating view 100 ms after resume, posted on a Handler bound to the main
        // thread's looper.
        new Handler().postDelayed(
                new SearchVideoDetialsShowFloatTask(SearchVideoDetialsActivity.this),
                100);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping hides the floating view, and onResume shows it again on return.
        removeFloat();
        closeScreenPower(activity);
    }
}
