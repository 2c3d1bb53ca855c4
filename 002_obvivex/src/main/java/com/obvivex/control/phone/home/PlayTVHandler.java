/*
 * Message switch for HomeVideoFragment. Message 1 refreshes the feature title strip for the
 * current column, and message 2 notifies every registered back-feature listener, once only.
 */
package com.obvivex.control.phone.home;

import android.os.Handler;
import android.os.Message;

import com.obvivex.control.phone.listener.BackFeatureListener;
import com.obvivex.control.phone.listener.ListenerManager;

class PlayTVHandler extends Handler {

	final HomeVideoFragment owner;

	PlayTVHandler(HomeVideoFragment owner) {
		this.owner = owner;
	}

	private static final int MSG_GET_CHANEL_HORISCROLL = 1;
	private static final int MSG_BACK = 2;

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case MSG_GET_CHANEL_HORISCROLL:
			// A null or empty column means no tab has been chosen yet, so no refresh is posted.
			if (owner.columnType != null && !"".equals(owner.columnType)) {
				owner.notifyChanelFetureData(owner.columnType);
			}
			break;
		case MSG_BACK:
			// isBack is never reset in this class, so later message 2s do nothing.
			if(!owner.isBack){
				for (final BackFeatureListener listener : ListenerManager.getInstance().getBackChanelFertures()) {
					// Each listener is locked while its onBack runs, which serializes it with
					// other code that synchronizes on the same listener.
					synchronized (listener) {
						listener.onBack(true);
					}
				}
				owner.isBack=true;
			}
			
			break;
		default:
			break;
		}
	}
}
