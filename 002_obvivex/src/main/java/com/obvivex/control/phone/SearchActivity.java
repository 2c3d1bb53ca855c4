/*
 * Takes a search term and opens the video or live results screen, chosen by the isVideo and
 * isOnlive extras of the launching intent, then closes itself. onCreate reads those flags before
 * initViews because the input hint depends on them. The search button trims the text and passes it
 * on in a bundle, together with the connected device from remoteUtils. Leaving by the back button
 * or back key calls closeScreenPower and removeFloat before finish, and onResume shows the
 * floating view again after 100 ms.
 */
package com.obvivex.control.phone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.obvivex.control.phone.wiget.CustomButton;
import com.obvivex.control.phone.wiget.CustomEditText;
import com.obvivex.control.phone.wiget.CustomImageView;

public class SearchActivity extends BaseFragmentActivity implements View.OnClickListener{
	
	private final static String TAG = "=SearchActivity=";
	private CustomEditText inputBox; 
	private CustomButton searchButton;
	private CustomImageView backImage;
	
	private String columnType = null,searchValue = null;
	private boolean isVideo = false,isOnlive = false;
	
	Activity activity;
	private void initViews() {
		inputBox = (CustomEditText) findViewById(R.id.homeSearchInputBox);
		backImage = (CustomImageView) findViewById(R.id.search_back_imageview);
		backImage.setOnClickListener(this);
		
		searchButton = (CustomButton)findViewById(R.id.search_go);
		searchButton.setOnClickListener(this);
		
		// isVideo wins when both flags are set; with neither set, the hint keeps its layout
		// default.
		if(isVideo)
			inputBox.setHint(activity.getResources().getString(R.string.sreachvideo_data_prompt));
		else if(isOnlive)
			inputBox.setHint(activity.getResources().getString(R.string.sreachonlive_data_prompt));
	}

	@Override
	public void onClick(View view) {
		Bundle b = null;
		switch (view.getId()) {
		case R.id.search_back_imageview:
			closeScreenPower(activity);
			removeFloat();
			finish();
			overridePendingTransition(0, R.anim.slide_right_time_short);
			break;
			
		case R.id.search_go:
			// columnType is always film here, whichever results screen is opened.
			columnType = "film";
			searchValue = inputBox.getText().toString().trim();
			// Input that is empty after trimming shows a toast and returns before any bundle or
			// intent is built.
			if(searchValue!=null && !"".equals(searchValue)){
				b = new Bundle();
				b.putString("columnType", columnType);
				b.putString("searchValue",searchValue);
			}else{
				Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
				return;
			}
			startIntent(b);
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_activity_main);
		this.initialize();
		activity = this;
		isVideo = getIntent().getBooleanExtra("isVideo", false);
		isOnlive = getIntent().getBooleanExtra("isOnlive", false);
		this.initViews();
	}

	
	private Handler handler=new SearchHandler(this);
	
	
	
	@Override
	protected void onDestroy() {
		closeScreenPower(activity);
		removeFloat();
		InputMethodManager imm = (InputMethodManager) getSystemService(SearchActivity.INPUT_METHOD_SERVICE);
		// The keyboard is hidden through the focused view's window token; 2 is
		// InputMethodManager.HIDE_NOT_ALWAYS, so a keyboard the user forced open stays up.
		imm.hideSoftInputFromWindow(SearchActivity.this.getCurrentFocus().getWindowToken(), 2);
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
		
		// SearchFloatRunnable runs 100 ms after each resume, and onStop removes the floating view
		// again, so it is shown only while the screen is in front.
		new Handler().postDelayed(new SearchFloatRunnable(this), 100);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		removeFloat();
		closeScreenPower(activity);
	}
	
	public void startIntent(Bundle b){
		Intent intent =null;
		// The target follows the same order as the hint: video before live.
		if(isVideo){
			intent = new Intent(this,SearchVideoDetialsActivity.class);
		}else if(isOnlive){
			intent = new Intent(this,SearchOnliveDetialsActivity.class);
		}
		intent.putExtra("search_bundle", b);
		intent.putExtra("CONNECT_DEVICE", remoteUtils.getDeviceInfo());
		startActivity(intent);
		
		removeFloat();
		finish();
		overridePendingTransition(R.anim.slide_right,R.anim.slide_left);
	}

}
