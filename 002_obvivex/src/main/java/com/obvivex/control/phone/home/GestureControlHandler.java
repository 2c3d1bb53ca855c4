/*
 * Turns taps and swipes on the gesture pad into remote_control key commands sent through
 * HomeControlFragment's controlClient. HomeControlFragment.initView installs it on
 * gestureTouchView.
 */
package com.obvivex.control.phone.home;

import com.obvivex.control.phone.listener.GestureListener;

class GestureControlHandler
implements GestureListener
{

	final HomeControlFragment owner;
	
	GestureControlHandler(HomeControlFragment fragment)
	{
		super();
		owner = fragment;
	}
	
	/**
	 * A tap sends key_enter, the same command PieceClickHandler sends for piece index -1.
	 */
	@Override
	public void gestureControlClick()
	{
		// Each gesture is dropped while controlClient is null, and unlike the gossip pieces no
		// VibratorFunction call follows.
		if (owner.controlClient != null)
			owner.controlClient.createControlKeyCodeJson("remote_control", "key_enter");
	}

	@Override
	public void gestureControlDown()
	{
		if (owner.controlClient != null)
			owner.controlClient.createControlKeyCodeJson("remote_control", "key_down");
	}

	@Override
	public void gestureControlLeft()
	{
		if (owner.controlClient != null)
			owner.controlClient.createControlKeyCodeJson("remote_control", "key_left");
	}

	@Override
	public void gestureControlRight()
	{
		if (owner.controlClient != null)
			owner.controlClient.createControlKeyCodeJson("remote_control", "key_right");
	}

	@Override
	public void gestureControlUp()
	{
		if (owner.controlClient != null)
			owner.controlClient.createControlKeyCodeJson("remote_control", "key_up");
	}
	
}
