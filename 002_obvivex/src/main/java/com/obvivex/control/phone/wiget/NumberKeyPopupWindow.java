/*
 * Popup holding the ten digit keys, each a CustomButton found by id and given its own
 * NumberKeyTouchListener. A press paints one key as pressed and posts code 1 to this popup's
 * handler, which then calls resetButtons to put all ten keys back to the normal look. Released
 * digits go to the WindowListener. show centres the popup in the anchor's window and, like
 * dismiss, tells the callback the new visibility.
 */
package com.obvivex.control.phone.wiget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.obvivex.control.phone.R;
import com.obvivex.control.phone.listener.WindowListener;

public class NumberKeyPopupWindow extends PopupWindow {

	Activity activity = null;

	/**
	 * These are assigned by findViews. resetButtons and the touch listener dereference them, so
	 * they stay null until the constructor has run findViews.
	 */
	CustomButton keyOne;
	CustomButton keyTwo;
	CustomButton keyThree;
	CustomButton keyFour;
	CustomButton keyFive;
	CustomButton keySix;
	CustomButton keySeven;
	CustomButton keyEight;
	CustomButton keyNine;
	CustomButton keyZero;

	WindowListener callback;

	/**
	 * Created together with the popup. Its handleMessage calls resetButtons for code 1, which the
	 * touch listener posts after each press.
	 */
	Handler handler = new NumberKeyHandler(this);

	public NumberKeyPopupWindow(Activity activity, View view, int width,
			int height, WindowListener callback) {
		super(view, width, height);
		this.activity = activity;
		this.callback = callback;
		// Runs last, so the callback and activity are already set before any listener can act on
		// the keys.
		findViews(view);
	}

	@SuppressLint("NewApi")
	final void resetButtons() {
		keyOne.setBackground(activity.getResources().getDrawable(
				R.drawable.key_number_btn_bg_normal));
		keyOne.setTextColor(activity.getResources().getColor(
				R.color.color_gray_black));

		keyTwo.setBackground(activity.getResources().getDrawable(
				R.drawable.key_number_btn_bg_normal));
		keyTwo.setTextColor(activity.getResources().getColor(
				R.color.color_gray_black));

		keyThree.setBackground(activity.getResources().getDrawable(
				R.drawable.key_number_btn_bg_normal));
		keyThree.setTextColor(activity.getResources().getColor(
				R.color.color_gray_black));

		keyFour.setBackground(activity.getResources().getDrawable(
				R.drawable.key_number_btn_bg_normal));
		keyFour.setTextColor(activity.getResources().getColor(
				R.color.color_gray_black));

		keyFive.setBackground(activity.getResources().getDrawable(
				R.drawable.key_number_btn_bg_normal));
		keyFive.setTextColor(activity.getResources().getColor(
				R.color.color_gray_black));

		keySix.setBackground(activity.getResources().getDrawable(
				R.drawable.key_number_btn_bg_normal));
		keySix.setTextColor(activity.getResources().getColor(
				R.color.color_gray_black));

		keySeven.setBackground(activity.getResources().getDrawable(
				R.drawable.key_number_btn_bg_normal));
		keySeven.setTextColor(activity.getResources().getColor(
				R.color.color_gray_black));

		keyEight.setBackground(activity.getResources().getDrawable(
				R.drawable.key_number_btn_bg_normal));
		keyEight.setTextColor(activity.getResources().getColor(
				R.color.color_gray_black));

		keyNine.setBackground(activity.getResources().getDrawable(
				R.drawable.key_number_btn_bg_normal));
		keyNine.setTextColor(activity.getResources().getColor(
				R.color.color_gray_black));

		keyZero.setBackground(activity.getResources().getDrawable(
				R.drawable.key_number_btn_bg_normal));
		keyZero.setTextColor(activity.getResources().getColor(
				R.color.color_gray_black));
	}

	@Override
	public void dismiss() {
		// super.dismiss runs first, so the callback hears false after the popup is already gone.
		super.dismiss();
		if (callback != null) {
			callback.windowShowOrDismiss(false);
		}
	}

	public void findViews(View view) {
		this.keyOne = (CustomButton) view.findViewById(R.id.key_num_one);
		// Each key gets its own listener instance, and all of them share this popup as their
		// state.
		this.keyOne.setOnTouchListener(new NumberKeyTouchListener(this));
		this.keyTwo = (CustomButton) view.findViewById(R.id.key_num_two);
		this.keyTwo.setOnTouchListener(new NumberKeyTouchListener(this));
		this.keyThree = (CustomButton) view.findViewById(R.id.key_num_three);
		this.keyThree.setOnTouchListener(new NumberKeyTouchListener(this));
		this.keyFour = (CustomButton) view.findViewById(R.id.key_num_four);
		this.keyFour.setOnTouchListener(new NumberKeyTouchListener(this));
		this.keyFive = (CustomButton) view.findViewById(R.id.key_num_five);
		this.keyFive.setOnTouchListener(new NumberKeyTouchListener(this));
		this.keySix = (CustomButton) view.findViewById(R.id.key_num_six);
		this.keySix.setOnTouchListener(new NumberKeyTouchListener(this));
		this.keySeven = (CustomButton) view.findViewById(R.id.key_num_seven);
		this.keySeven.setOnTouchListener(new NumberKeyTouchListener(this));
		this.keyEight = (CustomButton) view.findViewById(R.id.key_num_eight);
		this.keyEight.setOnTouchListener(new NumberKeyTouchListener(this));
		this.keyNine = (CustomButton) view.findViewById(R.id.key_num_nine);
		this.keyNine.setOnTouchListener(new NumberKeyTouchListener(this));
		this.keyZero = (CustomButton) view.findViewById(R.id.key_num_zero);
		this.keyZero.setOnTouchListener(new NumberKeyTouchListener(this));
	}

	public void show(View showView) {
		setFocusable(true);
		setBackgroundDrawable(activity.getResources().getDrawable(
				R.drawable.key_number_widnwo_circual_style));
		int[] outLocation = new int[2];
		showView.getLocationOnScreen(outLocation);
		// Gravity.CENTER with zero offsets places the popup in the middle of the window that holds
		// showView.
		showAtLocation(showView, Gravity.CENTER, 0, 0);
		// The listener is told true after showAtLocation, mirroring the false sent from dismiss.
		if (callback != null) {
			callback.windowShowOrDismiss(true);
		}
	}

}
