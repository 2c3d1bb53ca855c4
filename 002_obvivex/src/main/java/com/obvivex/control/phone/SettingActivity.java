/*
 * Runs the settings screen: three switches stored in AppPreferences as "1" or "0", menu rows
 * handled by tag, and a back button. Each update method either shows the stored value (flag false)
 * or flips it (flag true), and starts or stops the matching feature. onClickAnimation plays a
 * short grow-and-fade-in and passes the row's tag to SettingAnimationListener. Screen power and
 * the floating view start on resume and are torn down on stop, destroy, back, and when leaving for
 * device search.
 */
package com.obvivex.control.phone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obvivex.control.phone.util.AppPreferences;
import com.obvivex.control.phone.util.AppUtils;
import com.obvivex.control.phone.util.Log2;
import com.obvivex.control.phone.wiget.CustomImageView;
import com.obvivex.control.phone.wiget.CustomTextView;
import com.obvivex.control.phone.wiget.ToastUtil;

public class SettingActivity extends BaseFragmentActivity {

	private static final String TAG = "=SettingActivity=";
	private CustomImageView backButton;
	private CustomTextView titleView;
	private RelativeLayout aboutLayout;
	private RelativeLayout updateLayout;
	private CustomImageView shakeSwitch;
	private CustomImageView keepLightSwitch;
	private CustomImageView floatRemoteSwitch;

	Activity activity;
	boolean enabled = true;

	Handler handler = new SettingHandler(SettingActivity.this);
	LinearLayout speedupRow;
	LinearLayout cleanRow;
	LinearLayout findDeviceRow;
	LinearLayout feedbackRow;
	LinearLayout gradeRow;
	LinearLayout shareRow;
	LinearLayout shutdownRow;

	/**
	 * Each tag is checked with a separate if, but the values differ, so at most one branch runs.
	 * An unknown tag does nothing, and a null tag throws NullPointerException.
	 */
	void handleClick(String tag) {
		if (tag.equals("SET_SPEEDUP")) {
			// When remoteUtils is null, the speed-up and clean taps do nothing.
			if (remoteUtils != null) {
				remoteUtils.createJson("execute_speed", "execute_speed");
			}
		}

		if (tag.equals("SET_CLEAN")) {
			if (remoteUtils != null) {
				remoteUtils.createJson("execute_clear", "execute_clear");
			}
		}
		// Sends the START_ACTIVITY broadcast and opens RemoteDeviceActivity. It then stops screen
		// power and the floating view before finishing, so neither outlives this screen.
		if (tag.equals("SET_FIND_DEVICE")) {
			Intent findRemoteDeviceIntent = new Intent();
			findRemoteDeviceIntent
					.setAction("START_ACTIVITY");
			sendBroadcast(findRemoteDeviceIntent);
			Intent intent = new Intent(SettingActivity.this,
					RemoteDeviceActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_left1,
					R.anim.slide_right_time_long);
			closeScreenPower(SettingActivity.this);
			removeFloat();
			finish();
		}
		// These three tags only show a short toast with fixed text.
		if (tag.equals("SET_FEEKBACK")) {
			ToastUtil.toastShort(activity, "反馈");
		}
		if (tag.equals("SET_GRADE")) {
			ToastUtil.toastShort(activity, "市场评分");
		}
		if (tag.equals("SET_SHARE")) {
			ToastUtil.toastShort(activity, "一键分享");
		}
		if (tag.equals("SET_SHUT_DOWN")) {
			shutDown();
		}
	}

	/**
	 * A missing or empty value counts as "0", so a flag-false refresh writes "0" back. Example:
	 * stored "0" with flag true shows the open image, saves "1" and calls
	 * AppUtils.VibratorFunction. Stored "1" with flag true shows the close image and saves "0".
	 * Any other stored value leaves the image unchanged.
	 */
	void updateShakeSwitch(boolean flag) {
		String sharkSwitchStr = AppPreferences.getSharedPreferences(activity,
				"SET_SHATE_ON_OFF_KEY");
		Log2.i(TAG, "*shate_on_off*" + sharkSwitchStr);
		if (sharkSwitchStr == null || ("").equals(sharkSwitchStr)
				|| sharkSwitchStr.equals("0")) {

			if (flag) {
				shakeSwitch.setImageDrawable(activity.getResources()
						.getDrawable(R.drawable.setting_open_switch));
				AppPreferences.setSharedPreferences(activity,
						"SET_SHATE_ON_OFF_KEY", "1");
				AppUtils.VibratorFunction(activity);
			} else {
				shakeSwitch.setImageDrawable(activity.getResources()
						.getDrawable(R.drawable.setting_close_switch));
				AppPreferences.setSharedPreferences(activity,
						"SET_SHATE_ON_OFF_KEY", "0");
			}

		} else if (sharkSwitchStr == null || ("").equals(sharkSwitchStr)
				|| sharkSwitchStr.equals("1")) {

			if (flag) {
				shakeSwitch.setImageDrawable(activity.getResources()
						.getDrawable(R.drawable.setting_close_switch));
				AppPreferences.setSharedPreferences(activity,
						"SET_SHATE_ON_OFF_KEY", "0");
			} else {
				shakeSwitch.setImageDrawable(activity.getResources()
						.getDrawable(R.drawable.setting_open_switch));
			}
		}
	}

	/**
	 * The back button, the update row and the three switches get SettingOptionClickListener; the
	 * seven menu rows get SettingMenuClickListener. initSwitches runs last because it sets images
	 * on switch views assigned above.
	 */
	private void initViews() {

		// 返回键
		backButton = (CustomImageView) findViewById(R.id.back_imageview);
		backButton.setOnClickListener(new SettingOptionClickListener(this));

		// 标题
		titleView = (CustomTextView) findViewById(R.id.textview_title);
		titleView.setText("设置");
		// 关于
		aboutLayout = (RelativeLayout) findViewById(R.id.set_about_rel);
		// 版本升级
		updateLayout = (RelativeLayout) findViewById(R.id.set_update_version);
		updateLayout.setOnClickListener(new SettingOptionClickListener(this));
		// 摇一摇
		shakeSwitch = (CustomImageView) findViewById(R.id.set_shake_on_off);
		shakeSwitch.setOnClickListener(new SettingOptionClickListener(this));
		// 锁屏遥控
		keepLightSwitch = (CustomImageView) findViewById(R.id.set_keep_light);
		keepLightSwitch.setOnClickListener(new SettingOptionClickListener(this));
		// 悬浮遥控
		floatRemoteSwitch = (CustomImageView) findViewById(R.id.set_float_remotecontrol);
		floatRemoteSwitch.setOnClickListener(new SettingOptionClickListener(
				this));
		speedupRow = (LinearLayout) findViewById(R.id.set_speedup_linear);
		speedupRow.setOnClickListener(new SettingMenuClickListener(this));
		cleanRow = (LinearLayout) findViewById(R.id.set_clean_linear);
		cleanRow.setOnClickListener(new SettingMenuClickListener(this));
		findDeviceRow = (LinearLayout) findViewById(R.id.set_finddevice_linear);
		findDeviceRow.setOnClickListener(new SettingMenuClickListener(this));
		feedbackRow = (LinearLayout) findViewById(R.id.set_feedback_linear);
		feedbackRow.setOnClickListener(new SettingMenuClickListener(this));
		gradeRow = (LinearLayout) findViewById(R.id.set_grade_linear);
		gradeRow.setOnClickListener(new SettingMenuClickListener(this));
		shareRow = (LinearLayout) findViewById(R.id.set_share_linear);
		shareRow.setOnClickListener(new SettingMenuClickListener(this));
		shutdownRow = (LinearLayout) findViewById(R.id.set_shutdown_linear);
		shutdownRow.setOnClickListener(new SettingMenuClickListener(this));
		initSwitches();
	}

	/**
	 * Follows the same read-and-flip rules as the shake switch. Turning it on calls
	 * startScreenPower, and every write of "0" calls closeScreenPower, including a flag-false
	 * refresh of a missing or off value.
	 */
	final void updateKeepLightSwitch(boolean flag) {
		String keepLightStr = AppPreferences.getSharedPreferences(activity,
				"SET_KEEP_LIGHT_KEY");
		Log2.i(TAG, "*keep_light*" + keepLightStr);
		if (keepLightStr == null || ("").equals(keepLightStr)
				|| keepLightStr.equals("0")) {
			if (flag) {
				keepLightSwitch.setImageDrawable(activity.getResources()
						.getDrawable(R.drawable.setting_open_switch));
				AppPreferences.setSharedPreferences(activity,
						"SET_KEEP_LIGHT_KEY", "1");
				startScreenPower(activity);
			} else {
				keepLightSwitch.setImageDrawable(activity.getResources()
						.getDrawable(R.drawable.setting_close_switch));
				AppPreferences.setSharedPreferences(activity,
						"SET_KEEP_LIGHT_KEY", "0");
				closeScreenPower(activity);
			}

		} else if (keepLightStr == null || ("").equals(keepLightStr)
				|| keepLightStr.equals("1")) {

			if (flag) {
				keepLightSwitch.setImageDrawable(activity.getResources()
						.getDrawable(R.drawable.setting_close_switch));
				AppPreferences.setSharedPreferences(activity,
						"SET_KEEP_LIGHT_KEY", "0");
				closeScreenPower(activity);
			} else {
				keepLightSwitch.setImageDrawable(activity.getResources()
						.getDrawable(R.drawable.setting_open_switch));
			}
		}
	}

	/**
	 * Matches the switch images to the stored values. For a missing or off value this also stops
	 * screen power and removes the floating view.
	 */
	private void initSwitches() {
		updateShakeSwitch(false);
		updateKeepLightSwitch(false);
		updateFloatRemoteSwitch(false);
	}

	/**
	 * Follows the same rules again: turning it on creates the floating view from remoteUtils, and
	 * every write of "0" removes it.
	 */
	final void updateFloatRemoteSwitch(boolean flag) {
		String floatRemote = AppPreferences.getSharedPreferences(activity,
				"SET_FLOAT_REMOTECONTROL_KEY");
		Log2.i(TAG, "*float_remotecontrol*" + floatRemote);
		if (floatRemote == null || ("").equals(floatRemote)
				|| floatRemote.equals("0")) {
			if (flag) {
				floatRemoteSwitch.setImageDrawable(activity.getResources()
						.getDrawable(R.drawable.setting_open_switch));
				AppPreferences.setSharedPreferences(activity,
						"SET_FLOAT_REMOTECONTROL_KEY", "1");
				createFloatView(remoteUtils);
			} else {
				floatRemoteSwitch.setImageDrawable(activity.getResources()
						.getDrawable(R.drawable.setting_close_switch));
				AppPreferences.setSharedPreferences(activity,
						"SET_FLOAT_REMOTECONTROL_KEY", "0");
				removeFloat();
			}
		} else if (floatRemote == null || ("").equals(floatRemote)
				|| floatRemote.equals("1")) {

			if (flag) {
				floatRemoteSwitch.setImageDrawable(activity.getResources()
						.getDrawable(R.drawable.setting_close_switch));
				AppPreferences.setSharedPreferences(activity,
						"SET_FLOAT_REMOTECONTROL_KEY", "0");
				removeFloat();
			} else {
				floatRemoteSwitch.setImageDrawable(activity.getResources()
						.getDrawable(R.drawable.setting_open_switch));
			}
		}
	}

	/**
	 * Passes the remote_control and key_power pair to remoteUtils.createJson when remoteUtils is
	 * set. Any exception is printed and swallowed.
	 */
	private void shutDown() {
		try {
			if (remoteUtils != null) {
				remoteUtils.createJson("remote_control", "key_power");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 方法描述：list选择了item后的动画
	 * 
	 * @param relativeItem
	 */
	public void onClickAnimation(LinearLayout relativeItem, final String flag) {
		// Grows the row from zero to full size around its centre while fading it in, both over 200
		// ms, in a set that shares one interpolator.
		AnimationSet animationSet = new AnimationSet(true);
		ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1.0f, 0f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scaleAnimation.setDuration(200);
		AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
		alphaAnimation.setDuration(200);
		animationSet.addAnimation(alphaAnimation);
		animationSet.addAnimation(scaleAnimation);
		relativeItem.startAnimation(animationSet);
		// What follows the animation depends on SettingAnimationListener, which gets this activity
		// and the tag.
		animationSet.setAnimationListener(new SettingAnimationListener(this,
				flag));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_set_activity_main);
		// activity must be set before initViews, because the switch updates read and write
		// AppPreferences through it.
		activity = SettingActivity.this;
		initialize();
		initViews();
	}

	@Override
	protected void onDestroy() {
		removeFloat();
		closeScreenPower(activity);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back also removes the float and stops screen power before finishing with a short slide,
		// and the key still goes on to the base class.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			removeFloat();
			closeScreenPower(activity);
			finish();
			overridePendingTransition(0, R.anim.slide_right_time_short);
			break;
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		startScreenPower(activity);
		// The floating view task is posted 100 ms after screen power starts, on a Handler bound to
		// this thread's looper.
		new Handler().postDelayed(new SettingShowFloatTask(this), 100);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Tearing down here keeps the float and screen power active only while the screen is
		// visible; onResume brings them back.
		removeFloat();
		closeScreenPower(activity);
	}
}
