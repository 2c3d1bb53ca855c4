/*
 * Shows live-TV programme search results for five days, today and the next four, each behind its
 * own tab button. On creation the day keys are worked out first. Then, if the launching intent
 * carries a search term, one ChannelEpgInfoSearchTask fetches up to 200 channels. groupEpgByDate
 * sorts the returned channels into one list per day, held in the same objects as the
 * dateToPrograms map, and posts a debounced message 1 to the handler. selectDate then shows one
 * day's list in the grid. The day keys must be set before grouping, because channels are matched
 * to a day only by string equality with them.
 */
package com.obvivex.control.phone;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import com.obvivex.control.phone.adapter.SearchOnliveAdapter;
import com.obvivex.control.phone.epgload.ChannelEpgInfoSearchTask;
import com.obvivex.control.phone.model.ChannelEpg;
import com.obvivex.control.phone.model.EpgEntry;
import com.obvivex.control.phone.model.EpgResult;
import com.obvivex.control.phone.util.AppPreferences;
import com.obvivex.control.phone.wiget.CustomButton;
import com.obvivex.control.phone.wiget.CustomEditText;
import com.obvivex.control.phone.wiget.CustomImageView;
import com.obvivex.control.phone.wiget.CustomProgressbar;
import com.obvivex.control.phone.wiget.CustomTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class SearchOnliveDetialsActivity extends BaseFragmentActivity implements
        View.OnClickListener {
    private static final String TAG = "=SreachOnliveDetialsActivity=";

    /**
     * Formats and parses every day key as year-month-day; EpgEntry.date strings must use the same
     * pattern or no entry will ever equal a day key.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    Activity activity;

    private GridView gridView;
    private CustomButton goButton;
    private CustomImageView backImageView;
    private CustomButton nextOneButton;
    private CustomButton nextTwoButton;
    private CustomButton nextThreeButton;
    private CustomButton nextFourButton;
    CustomEditText searchInput;
    CustomButton todayButton;
    /**
     * Stays empty until StringData runs; grouping, onClick and getDataStr all depend on it holding
     * a formatted day, and getDataStr cannot parse it before then.
     */
    String today = "";
    private String nextOneDate;
    private String nextTwoDate;
    private String nextThreeDate;
    private String nextFourDate;
    /**
     * Day key currently on screen; it starts null, so the first selectDate call with a day key
     * always goes through.
     */
    String selectedDate;
    /**
     * Only page 1 with up to 200 channels is ever requested, since nothing in this class changes
     * pageIndex or pageSize.
     */
    private int pageIndex = 1;
    private int pageSize = 200;

    String searchValue;

    CustomProgressbar progressBar;
    CustomTextView noDataView;

    private ChannelEpgInfoSearchTask searchTask;
    private Bundle searchBundle;

    /**
     * Maps a day key to one of the per-day lists below; the value is the same list object, so
     * clearData empties both views of the data together.
     */
    private HashMap<String, List<ChannelEpg>> dateToPrograms = new HashMap<String, List<ChannelEpg>>();

    /**
     * One list per tab day; a channel appears at most once in each list, but it can be in several
     * lists when its entries span several days.
     */
    private List<ChannelEpg> todayPrograms = new ArrayList<ChannelEpg>();
    private List<ChannelEpg> nextOnePrograms = new ArrayList<ChannelEpg>();
    private List<ChannelEpg> nextTwoPrograms = new ArrayList<ChannelEpg>();
    private List<ChannelEpg> nextThreePrograms = new ArrayList<ChannelEpg>();
    private List<ChannelEpg> nextFourPrograms = new ArrayList<ChannelEpg>();

    Handler handler = new SearchOnliveDetialsHandler(this);
    SearchOnliveAdapter adapter;

    /**
     * Rebuilds the per-day groups from a search result, replacing any earlier grouping. For every
     * entry of every channel, the entry's date string is compared with the five day keys, and the
     * channel is added to each matching day once; entries on other days are ignored. Example: a
     * channel with three entries today and one tomorrow lands once in todayPrograms and once in
     * nextOnePrograms.
     */
    void groupEpgByDate(EpgResult epgResult) {
        this.clearData();

        List<ChannelEpg> epgInfoList = epgResult.epgInfoList;
        int count = epgInfoList.size();

        for (int i = 0; i < count; i++) {

            ChannelEpg channelEpg = epgInfoList.get(i);
            List<EpgEntry> epgEntryList = channelEpg.epglists;

            EpgEntry epgEntry;

            for (int j = 0; j < epgEntryList.size(); j++) {
                epgEntry = epgEntryList.get(j);
                String programDay = epgEntry.date;

                // The contains check stops a channel being added again for its further entries on
                // the same day; the repeated put reuses the same key and list, so it changes
                // nothing.
                if (programDay.equals(today)
                        && !todayPrograms.contains(channelEpg)) {
                    todayPrograms.add(channelEpg);
                    dateToPrograms.put(today, todayPrograms);
                }

                if (programDay.equals(nextOneDate)
                        && !nextOnePrograms.contains(channelEpg)) {
                    nextOnePrograms.add(channelEpg);
                    dateToPrograms.put(nextOneDate, nextOnePrograms);
                }

                if (programDay.equals(nextTwoDate)
                        && !nextTwoPrograms.contains(channelEpg)) {
                    nextTwoPrograms.add(channelEpg);
                    dateToPrograms.put(nextTwoDate, nextTwoPrograms);
                }

                if (programDay.equals(nextThreeDate)
                        && !nextThreePrograms.contains(channelEpg)) {
                    nextThreePrograms.add(channelEpg);
                    dateToPrograms.put(nextThreeDate, nextThreePrograms);
                }

                if (programDay.equals(nextFourDate)
                        && !nextFourPrograms.contains(channelEpg)) {
                    nextFourPrograms.add(channelEpg);
                    dateToPrograms.put(nextFourDate, nextFourPrograms);
                }
            }
        }

        // Removing before sending makes results that arrive within 300 ms of each other collapse
        // into a single message 1.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 300);
    }

    /**
     * Shows the channels for one day key in the grid. It returns at once when the key is already
     * selected, so tapping the current tab again does nothing. The adapter is emptied first; the
     * no-data view then appears if nothing has been grouped yet or the chosen day has no channels.
     */
    final void selectDate(String selectDate) {
        if (selectDate.equals(selectedDate))
            return;

        selectedDate = selectDate;
        noDataView.setVisibility(View.GONE);

        adapter.clear();

        if (dateToPrograms == null || dateToPrograms.size() <= 0
                || adapter == null) {
            noDataView.setVisibility(View.VISIBLE);
        } else {
            List<ChannelEpg> programsForSelectedDate = dateToPrograms
                    .get(selectedDate);

            if (programsForSelectedDate == null
                    || programsForSelectedDate.size() <= 0) {
                noDataView.setVisibility(View.VISIBLE);
            } else {
                adapter.setItemList(programsForSelectedDate);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Binds views and listeners. setWeekdayLabels must run before the search starts, because it
     * fills today and the four next day keys that grouping compares against.
     */
    private void initViews() {
        progressBar = (CustomProgressbar) findViewById(R.id.search_onlive_load_progressbar);
        noDataView = (CustomTextView) findViewById(R.id.search_onlive_load_no_data);

        backImageView = (CustomImageView) findViewById(R.id.search_back_imageview);
        backImageView
                .setOnClickListener(new SearchOnliveDetialsClickListener(this));

        goButton = (CustomButton) findViewById(R.id.search_go);
        goButton.setOnClickListener(new SearchOnliveDetialsClickListener(this));

        searchInput = (CustomEditText) findViewById(R.id.homeSearchInputBox);

        todayButton = (CustomButton) findViewById(R.id.search_today);
        todayButton.setOnClickListener(this);

        nextOneButton = (CustomButton) findViewById(R.id.search_nextone);
        nextOneButton.setOnClickListener(this);

        nextTwoButton = (CustomButton) findViewById(R.id.search_nexttwo);
        nextTwoButton.setOnClickListener(this);

        nextThreeButton = (CustomButton) findViewById(R.id.search_nextthree);
        nextThreeButton.setOnClickListener(this);

        nextFourButton = (CustomButton) findViewById(R.id.search_nextfour);
        nextFourButton.setOnClickListener(this);

        gridView = (GridView) findViewById(R.id.search_onlive_gridview);
        adapter = new SearchOnliveAdapter(activity);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new SearchOnliveDetialsItemClickListener(this));
        todayButton.setText("今天");
        setWeekdayLabels();

        // The launching intent's bundle may carry a search term; without one, no search is started
        // here.
        if (searchBundle != null) {
            searchValue = searchBundle.getString("searchValue");

            if (searchValue != null) {
                searchInput.setText(searchValue);
                getSearchChannelData(searchValue);
            }
        }
    }

    /**
     * Sets today and the four following day keys, then labels the tabs: the first next day is
     * always tomorrow, and the other three use weekday names counted from today. Example: on a
     * Friday, today plus 2 is Sunday, so the tabs read tomorrow, Sunday, Monday, Tuesday.
     */
    private void setWeekdayLabels() {
        String todayKey = StringData();
        // Each key is today plus n calendar days, so month and year ends roll over through
        // Calendar.add.
        nextOneDate = getDataStr(today, 1);
        nextTwoDate = getDataStr(today, 2);
        nextThreeDate = getDataStr(today, 3);
        nextFourDate = getDataStr(today, 4);

        if (todayKey.equals("日")) {// "星期日",
            nextOneButton.setText("明天");
            nextTwoButton.setText("周二");
            nextThreeButton.setText("周三");
            nextFourButton.setText("周四");

        } else if (todayKey.equals("一")) {// "星期一",
            nextOneButton.setText("明天");
            nextTwoButton.setText("周三");
            nextThreeButton.setText("周四");
            nextFourButton.setText("周五");

        } else if (todayKey.equals("二")) {// "星期二",
            nextOneButton.setText("明天");
            nextTwoButton.setText("周四");
            nextThreeButton.setText("周五");
            nextFourButton.setText("周六");

        } else if (todayKey.equals("三")) {// "星期三",
            nextOneButton.setText("明天");
            nextTwoButton.setText("周五");
            nextThreeButton.setText("周六");
            nextFourButton.setText("周日");

        } else if (todayKey.equals("四")) {// "星期四",
            nextOneButton.setText("明天");
            nextTwoButton.setText("周六");
            nextThreeButton.setText("周日");
            nextFourButton.setText("周一");

        } else if (todayKey.equals("五")) {// "星期五",
            nextOneButton.setText("明天");
            nextTwoButton.setText("周日");
            nextThreeButton.setText("周一");
            nextFourButton.setText("周二");

        } else if (todayKey.equals("六")) {// "星期六",
            nextOneButton.setText("明天");
            nextTwoButton.setText("周一");
            nextThreeButton.setText("周二");
            nextFourButton.setText("周三");
        }
    }

    /**
     * Empties all five day lists and the map together so they stay consistent, then calls
     * closeScreenPower from the base class.
     */
    final void clearData() {
        todayPrograms.clear();
        nextOnePrograms.clear();
        nextTwoPrograms.clear();
        nextThreePrograms.clear();
        nextFourPrograms.clear();
        dateToPrograms.clear();
        closeScreenPower(activity);
    }

    @SuppressLint("NewApi")
    final void resetButtonStyles() {
        todayButton.setBackground(activity.getResources().getDrawable(
                R.drawable.sreach_onlive_title_bg_normal));
        todayButton.setTextColor(activity.getResources().getColor(R.color.color_gray_black));
        nextOneButton.setBackground(activity.getResources().getDrawable(
                R.drawable.sreach_onlive_title_bg_normal));
        nextOneButton.setTextColor(activity.getResources().getColor(R.color.color_gray_black));
        nextTwoButton.setBackground(activity.getResources().getDrawable(
                R.drawable.sreach_onlive_title_bg_normal));
        nextTwoButton.setTextColor(activity.getResources().getColor(R.color.color_gray_black));
        nextThreeButton.setBackground(activity.getResources().getDrawable(
                R.drawable.sreach_onlive_title_bg_normal));
        nextThreeButton.setTextColor(activity.getResources().getColor(R.color.color_gray_black));
        nextFourButton.setBackground(activity.getResources().getDrawable(
                R.drawable.sreach_onlive_title_bg_normal));
        nextFourButton.setTextColor(activity.getResources().getColor(R.color.color_gray_black));
    }

    /**
     * Cancels the running search with thread interruption, but only when it has neither finished
     * nor already been cancelled.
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
     * Returns the weekday of the current moment as the single Chinese character that
     * setWeekdayLabels matches on. As a side effect it stores the current day key in today.
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and these map to the
     * characters for Sunday through Saturday. The weekday is read in GMT+8, while today is
     * formatted by dateFormat in that formatter's own time zone.
     */
    public String StringData() {

        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        Date date = c.getTime();
        today = dateFormat.format(date);

        String mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(mWay)) {
            mWay = "日";
        } else if ("2".equals(mWay)) {
            mWay = "一";
        } else if ("3".equals(mWay)) {
            mWay = "二";
        } else if ("4".equals(mWay)) {
            mWay = "三";
        } else if ("5".equals(mWay)) {
            mWay = "四";
        } else if ("6".equals(mWay)) {
            mWay = "五";
        } else if ("7".equals(mWay)) {
            mWay = "六";
        }
        return mWay;
    }

    /**
     * Parses a day key, adds amount days and formats the result back. When dateStr does not parse,
     * it prints the stack trace and returns null.
     */
    public String getDataStr(String dateStr, int amount) {
        String ss = null;
        try {
            Date date = dateFormat.parse(dateStr);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.DATE, amount);
            date = calendar.getTime();
            ss = dateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ss;
    }

    /**
     * Starts one asynchronous search for page 1 with up to 200 channels, and results reach
     * SearchOnliveDetialsDataListener. The task is kept in searchTask so that cancelSearchTask can
     * stop it.
     */
    public void getSearchChannelData(String searchContent) {

        noDataView.setVisibility(View.GONE);

        searchTask = new ChannelEpgInfoSearchTask(String.valueOf(pageIndex),
                String.valueOf(pageSize), searchContent,
                new SearchOnliveDetialsDataListener(this));
        searchTask.executeAsyncTask(AppPreferences.FULL_TASK_EXECUTOR);
    }

    @Override
    @SuppressLint("NewApi")
    public void onClick(View v) {
        resetButtonStyles();
        switch (v.getId()) {
            case R.id.search_today:
                todayButton.setBackground(activity.getResources().getDrawable(
                        R.drawable.sreach_onlive_title_bg_press));
                todayButton.setTextColor(activity.getResources().getColor(R.color.font_white));
                selectDate(today);
                break;
            case R.id.search_nextone:
                nextOneButton.setBackground(activity.getResources().getDrawable(
                        R.drawable.sreach_onlive_title_bg_press));
                nextOneButton.setTextColor(activity.getResources().getColor(R.color.font_white));
                // Recomputes the key from today rather than reading nextOneDate; both come from
                // the same today value, so it matches the grouping key.
                selectDate(getDataStr(today, 1));
                break;
            case R.id.search_nexttwo:
                nextTwoButton.setBackground(activity.getResources().getDrawable(
                        R.drawable.sreach_onlive_title_bg_press));
                nextTwoButton.setTextColor(activity.getResources().getColor(R.color.font_white));
                selectDate(getDataStr(today, 2));
                break;
            case R.id.search_nextthree:
                nextThreeButton.setBackground(activity.getResources()
                        .getDrawable(R.drawable.sreach_onlive_title_bg_press));
                nextThreeButton.setTextColor(activity.getResources().getColor(R.color.font_white));
                selectDate(getDataStr(today, 3));
                break;
            case R.id.search_nextfour:
                nextFourButton.setBackground(activity.getResources().getDrawable(
                        R.drawable.sreach_onlive_title_bg_press));
                nextFourButton.setTextColor(activity.getResources().getColor(R.color.font_white));
                selectDate(getDataStr(today, 4));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initialize comes from the base class. searchBundle must be read before initViews, which
        // starts the search from it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_onlive_detialsactivity_main);
        activity = this;
        initialize();
        searchBundle = getIntent().getBundleExtra("search_bundle");
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Cancels the task and removes message 1 so that no delayed message reaches the handler
        // after the activity is gone.
        removeFloat();
        clearData();
        cancelSearchTask();
        handler.removeMessages(1);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key tears down the float, groups, task and pending message, then finishes
            // with a slide-out animation; the key is still passed on to the superclass.
            case KeyEvent.KEYCODE_BACK:
                removeFloat();
                clearData();
                cancelSearchTask();
                handler.removeMessages(1);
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
        new Handler()
                .postDelayed(
                        new SearchOnliveDetialsShowFloatTask(SearchOnliveDetialsActivity.this),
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
