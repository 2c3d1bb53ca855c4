/*
 * Handler for SearchAppActivity whose switch lists no message codes, so any message it receives
 * has no effect.
 */
package com.obvivex.control.phone;

import android.os.Handler;
import android.os.Message;

class SearchAppHandler extends Handler {

	final SearchAppActivity activity;
	SearchAppHandler(SearchAppActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		
		}
	}
}
