/*
 * Handler for the Onlive fragment. Its only case, what 0, does nothing, so every message has no
 * effect.
 */
package com.obvivex.control.phone.home;

import android.os.Handler;
import android.os.Message;

class OnliveHandler extends Handler {
	final  OnliveFragment owner;

	OnliveHandler( OnliveFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			
			break;
		}
	}
}
