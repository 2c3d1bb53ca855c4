/*
 * Handler for SearchActivity whose switch lists no message codes, so any message it receives has
 * no effect.
 */
package com.obvivex.control.phone;

import android.os.Handler;
import android.os.Message;

class SearchHandler extends Handler {
	final SearchActivity activity;	
	
	SearchHandler(SearchActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		
		}
	}
}
