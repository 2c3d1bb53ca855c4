/*
 * Receives results from the key-mode and number popups. A mode choice switches HomeControlFragment
 * between its key and gesture views and closes the popups. A number choice is sent as a
 * remote_control_key_number command, and show/dismiss notices update both window flags.
 */
package com.obvivex.control.phone.home;

import android.view.View;

import com.obvivex.control.phone.listener.WindowListener;

class KeyWindowHandler implements WindowListener
{
	
	final HomeControlFragment owner;
	
	KeyWindowHandler(HomeControlFragment fragent)
	{
		super();
		owner = fragent;
	}
	
	@Override
	public void windowBack(String value,boolean isKeyMode)
	{
		// Null or empty values are ignored for both popups.
		if (value != null && !"".equals(value))
		{
			if (isKeyMode)
			{
				owner.keyMode = value;
				if ("按键模式".equals(value))
				{
					if (owner.gestureModeView != null)
						owner.gestureModeView.setVisibility(View.GONE);
					if (owner.keyModeView != null)
						owner.keyModeView.setVisibility(View.VISIBLE);
				}
				// A label that matches neither mode is still stored in keyMode, but no view
				// changes.
				if ("手势模式".equals(value))
				{
					if (owner.keyModeView != null)
						owner.keyModeView.setVisibility(View.GONE);
					if (owner.gestureModeView != null)
						owner.gestureModeView.setVisibility(View.VISIBLE);
				}
				owner.dismissWindows();
			} else
			{
				if (owner.controlClient != null)
					owner.controlClient.createControlKeyCodeJson("remote_control_key_number", value);
			}
		}
	}

	@Override
	public void windowShowOrDismiss(boolean isVisibility)
	{
		owner.windowVisible = isVisibility;
		owner.windowShowing = isVisibility;
	}
}
