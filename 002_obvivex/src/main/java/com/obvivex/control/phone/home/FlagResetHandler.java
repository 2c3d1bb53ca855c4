/*
 * Message 1 clears the fragment's listActivityStarted flag; other message codes are ignored.
 */
package com.obvivex.control.phone.home;

import android.os.Handler;
import android.os.Message;

class FlagResetHandler extends Handler {
	final HomeAppStoreFragment fragment;

	FlagResetHandler(HomeAppStoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			fragment.listActivityStarted = false;
			break;
		}
	}

}
