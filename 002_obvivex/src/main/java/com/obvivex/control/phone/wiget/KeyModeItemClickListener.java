/*
 * Passes a tapped key-mode row to the popup's WindowListener as windowBack(name, true), reading
 * the name from the adapter. It does nothing unless both adapter and callback are set and the name
 * is non-empty.
 */
package com.obvivex.control.phone.wiget;

import android.view.View;
import android.widget.AdapterView;

class KeyModeItemClickListener implements AdapterView.OnItemClickListener {
	
	final KeyModePopupWindow popup;
	
	KeyModeItemClickListener(KeyModePopupWindow paramRemoteControlPopup) {
		this.popup = paramRemoteControlPopup;
	}

	public void onItemClick(AdapterView<?> parent, View view, int postion, long id) {
		if (popup.adapter != null && popup.callback != null) {
			String itemName = (String) popup.adapter.getItem(postion);
			if (itemName != null && !"".equals(itemName)) {
				popup.callback.windowBack(itemName, true);
			}
		}
	}
}
