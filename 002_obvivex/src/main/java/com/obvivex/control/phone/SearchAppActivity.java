/*
 * Offers an app search by keyword plus a list of app categories, and sends a keyword search on to
 * SearchAppStoreListActivity, finishing itself. initViews loads the category names from resources
 * and attaches ClassifyAdapter and ClassifyItemClickListener to the list. The back button and back
 * key leave with a short slide after closeScreenPower and removeFloat. onResume shows the floating
 * view after 100 ms and onStop removes it.
 */
package com.obvivex.control.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.obvivex.control.phone.wiget.CustomButton;
import com.obvivex.control.phone.wiget.CustomEditText;
import com.obvivex.control.phone.wiget.CustomImageView;
import com.obvivex.control.phone.wiget.CustomTextView;

public class SearchAppActivity extends BaseFragmentActivity implements View.OnClickListener{
	
	private final static String TAG = "=SearchActivity=";
	private CustomEditText inputBox; 
	private CustomButton searchButton;
	private CustomImageView backImage;
	private String keyword = null;
	private ListView listView;
	Activity activity;
	
	String[] classifyNames;
	/**
	 * Nine category icons, kept beside classifyNames, which initViews loads from a string array.
	 */
	int[] classifyIcons = {R.drawable.app_sreach_onlive,R.drawable.app_sreach_video,
			R.drawable.app_sreach_teach,
			R.drawable.app_sreach_life,R.drawable.app_sreach_music,
			R.drawable.app_sreach_tools,R.drawable.app_sreach_game,
			R.drawable.app_sreach_sports,
			R.drawable.app_sreach_tsvideo};
	
	private void initViews() {
		// The names are loaded first, so they are in place when ClassifyAdapter, which is given
		// this activity, is created below.
		classifyNames = activity.getResources().getStringArray(R.array.sreach_app_classify_name);
		inputBox = (CustomEditText) findViewById(R.id.homeSearchInputBox);
		backImage = (CustomImageView) findViewById(R.id.search_back_imageview);
		backImage.setOnClickListener(this);
		
		searchButton = (CustomButton)findViewById(R.id.search_go);
		searchButton.setOnClickListener(this);
		
		listView=(ListView) findViewById(R.id.sreach_app_main_listview);
		classifyAdapter=new ClassifyAdapter(this, activity);
		listView.setAdapter(classifyAdapter);
		listView.setOnItemClickListener(new ClassifyItemClickListener(this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.search_back_imageview:
			closeScreenPower(activity);
			removeFloat();
			finish();
			overridePendingTransition(0, R.anim.slide_right_time_short);
			break;
		case R.id.search_go:
			keyword = inputBox.getText().toString().trim();
			// Only a non-empty trimmed keyword leaves this screen; otherwise a toast is shown and
			// the user stays.
			if(keyword!=null && !"".equals(keyword)){
				startIntent(keyword);
			}else{
				Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_app_activity_main);
		// activity must be set before initViews, which reads resources through it and would throw
		// on null.
		activity = this;
		this.initialize();
		this.initViews();
	}
	
	private Handler handler=new SearchAppHandler(this);
	
	@Override
	protected void onDestroy() {
		closeScreenPower(activity);
		removeFloat();
		InputMethodManager imm = (InputMethodManager) getSystemService(SearchAppActivity.INPUT_METHOD_SERVICE);
		// 2 is InputMethodManager.HIDE_NOT_ALWAYS, and the token comes from whichever view holds
		// focus.
		imm.hideSoftInputFromWindow(SearchAppActivity.this.getCurrentFocus().getWindowToken(), 2);
		super.onDestroy();
	}
	@Override
	public boolean onKeyDown(int keycode, KeyEvent event) {
		switch (keycode) {
		case KeyEvent.KEYCODE_BACK:
			closeScreenPower(activity);
			removeFloat();
			finish();
			overridePendingTransition(0, R.anim.slide_right_time_short);
			break;
		}
		return super.onKeyDown(keycode, event);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		new Handler().postDelayed(new SearchAppFloatRunnable(this), 100);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		removeFloat();
	}
	
	public void startIntent(String searchValue){
		// The keyword goes out as searchValue, which SearchAppStoreListActivity reads in its
		// onCreate, and info goes out as CONNECT_DEVICE.
		Intent intent =new Intent(activity,SearchAppStoreListActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("searchValue", searchValue);
		intent.putExtra("CONNECT_DEVICE", info);
		startActivity(intent);
		
		removeFloat();
		// This screen finishes after starting the list, so the back key on the list does not
		// return here.
		finish();
		activity.overridePendingTransition(R.anim.slide_right,R.anim.slide_left);
	}
	ClassifyAdapter classifyAdapter;
}
