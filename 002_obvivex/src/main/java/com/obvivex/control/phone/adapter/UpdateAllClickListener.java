/*
 * Click handler that calls the adapter's appStoreListener.onUpdateAppAll(true). The listener is
 * read at click time, and nothing happens while it is null.
 */
package com.obvivex.control.phone.adapter;

import android.view.View;

class UpdateAllClickListener implements View.OnClickListener {
	final AppStoreExpandableAdapter parent;
	UpdateAllClickListener(AppStoreExpandableAdapter parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		if (parent.appStoreListener != null) {
			parent.appStoreListener.onUpdateAppAll(true);
		}
	}

}
