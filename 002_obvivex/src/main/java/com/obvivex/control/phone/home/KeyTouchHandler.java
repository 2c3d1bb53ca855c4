/*
 * Touch listener shared by the six remote buttons. A press swaps in that button's pressed image
 * and calls VibratorFunction. A release restores all images and then either sends the matching
 * remote_control key or toggles the number pad.
 */
package com.obvivex.control.phone.home;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.obvivex.control.phone.R;
import com.obvivex.control.phone.util.AppUtils;

class KeyTouchHandler  implements android.view.View.OnTouchListener
{

	final HomeControlFragment owner;
	
	KeyTouchHandler(HomeControlFragment fragment)
	{
		super();
		owner = fragment;
	}

	@Override
	@SuppressLint("NewApi")
	public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
	{
		// Returning true for every action keeps the listener receiving the rest of the touch, so
		// ACTION_UP arrives after ACTION_DOWN.
		switch (paramMotionEvent.getAction())
		{
		// Moves and other actions change nothing, so a button keeps its pressed image until the
		// next press or release.
		default:
			return true;
			case MotionEvent.ACTION_DOWN:
				// Resetting first ensures that only the touched button shows a pressed image.
				owner.resetKeyBackgrounds();
				switch (paramView.getId())
				{
				case R.id.control_key_back_btn:
					 owner.backKeyButton.setBackground(owner.activity.getResources().getDrawable(R.drawable.key_back_press));
					break;
				case R.id.control_key_number_btn:
					owner.numberKeyButton.setBackground(owner.activity.getResources().getDrawable(R.drawable.key_ott_press));
					break;
				case R.id.control_key_home_btn:
					owner.homeKeyButton.setBackground(owner.activity.getResources().getDrawable(R.drawable.key_home_press));
					break;
				case R.id.control_key_menu_btn:
				
					owner.menuKeyButton.setBackground(owner.activity.getResources().getDrawable(R.drawable.key_menu_press));
					break;
				case R.id.control_key_volum_down_btn:
					owner.volumeDownButton.setBackground(owner.activity.getResources().getDrawable(R.drawable.key_volum_down_press));
					break;
				case R.id.control_key_volum_up_btn:
					owner.volumeUpButton.setBackground(owner.activity.getResources().getDrawable(R.drawable.key_volum_up_press));
					break;
				}
				AppUtils.VibratorFunction(owner.activity);	
				break;


		// The key is sent on release rather than on press, so one tap yields one command. The
		// number button opens or dismisses the popup instead of sending a key.
		case MotionEvent.ACTION_UP:
			owner.resetKeyBackgrounds();
			switch (paramView.getId())
			{
			case R.id.control_key_number_btn:
				owner.showKeyNumberWindow();
				break;
			case R.id.control_key_home_btn:
				if (owner.controlClient != null)
					owner.controlClient.createControlKeyCodeJson("remote_control", "key_home");
				
				break;
			case R.id.control_key_menu_btn:
				if (owner.controlClient != null)
					owner.controlClient.createControlKeyCodeJson("remote_control", "key_menu");
				break;
			case R.id.control_key_volum_down_btn:
				if (owner.controlClient != null)
					owner.controlClient.createControlKeyCodeJson("remote_control", "key_volumedown");
				break;
			case R.id.control_key_volum_up_btn:
				if (owner.controlClient != null)
					owner.controlClient.createControlKeyCodeJson("remote_control", "key_volumeup");
				break;
			case R.id.control_key_back_btn:
				if (owner.controlClient != null)
					owner.controlClient.createControlKeyCodeJson("remote_control", "key_back");
				break;
			}
			break;
		}
		return true;
	}
}
