/*
 * Routes clicks on the app-store home's entry views by view id. The "my apps" entry opens
 * HomeMyAppListActivity for the connected device, the two ranking entries open the app list
 * directly, and each category tile hands itself, a title, a category key and a type code to the
 * fragment's click animation.
 */
package com.obvivex.control.phone.home;

import android.content.Intent;
import android.view.View;

import com.obvivex.control.phone.HomeMyAppListActivity;
import com.obvivex.control.phone.R;

public class CategoryClickListener implements View.OnClickListener {
	final HomeAppStoreFragment fragment;

	public CategoryClickListener(HomeAppStoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.all_me_linearlayout:
			Intent mIntent = new Intent(fragment.activity
	                , HomeMyAppListActivity.class);
			// The connected device travels under the "CONNECT_DEVICE" extra, and the slide
			// animations replace the default transition.
			mIntent.putExtra("CONNECT_DEVICE", fragment.deviceInfo);
			fragment.activity.startActivity(mIntent);
			fragment.activity.overridePendingTransition(R.anim.slide_right,  R.anim.slide_left);
		
			break;
		case R.id.all_downloads_linearlayout:
			// Category and type stay null here; only the last argument differs between the two
			// rankings, "downloads" here and "update_time" below.
			fragment.startAppListActivity("最热应用", null, null, "downloads");
			break;
		case R.id.all_updatetime_linearlayout:
			fragment.startAppListActivity("最新应用", null, null, "update_time");
			break;
		case R.id.app_onlive_linear:
			fragment.onClickAnimation(fragment.app_onlive_linear, "直播", "LIVE","2");
			break;
		case R.id.app_video_linear:
			fragment.onClickAnimation(fragment.app_video_linear, "点播", "VOD","2");
			break;
		case R.id.app_teacher_linear:
			fragment.onClickAnimation(fragment.app_teacher_linear, "教育", "KIDS","0");
			break;
		case R.id.app_life_linear:
			fragment.onClickAnimation(fragment.app_life_linear, "生活", "TRAVEL_AND_LOCAL","0");
			break;
		case R.id.app_music_linear:
			fragment.onClickAnimation(fragment.app_music_linear, "音乐", "MUSIC","0");
			break;
		case R.id.app_setting_linear:
			fragment.onClickAnimation(fragment.app_setting_linear,"工具", "TOOLS","0");
			break;
		case R.id.app_game_linear:
			// The game tile passes an empty category with type code "1", while the other tiles
			// pass a category key with "0" or "2".
			fragment.onClickAnimation(fragment.app_game_linear,"游戏", "","1");
			break;
		case R.id.app_sptors_linear:
			fragment.onClickAnimation(fragment.app_sptors_linear,"健康", "LIFESTYLE","0");
			break;
		}
	}
}
