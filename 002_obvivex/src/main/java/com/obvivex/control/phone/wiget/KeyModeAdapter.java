/*
 * List adapter for the key-mode popup's rows. It reads the popup's modeItems list and keyMode
 * string and inflates a fresh text row for each position.
 */
package com.obvivex.control.phone.wiget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obvivex.control.phone.R;

class KeyModeAdapter extends BaseAdapter {

	final KeyModePopupWindow popup;
	
	KeyModeAdapter(final KeyModePopupWindow paramRemoteControlPopup,
			Context context) {
		this.popup = paramRemoteControlPopup;
		// The popup's inflater is assigned here, so getView works only after this adapter has been
		// built.
		this.popup.inflater = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	@Override
	public int getCount() {
		return 	popup.modeItems.size();
	}

	@Override
	public Object getItem(int position) {
		return popup.modeItems.get(position);
		
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup viewGroup) {
		// A new row is inflated on every call, and the view passed in is not reused.
		view = popup.inflater
				.inflate(R.layout.home_r_control_key_mode_window_item, null);
		CustomTextView itemTV = (CustomTextView) view.findViewById(R.id.key_mode_window_text);
		String itemName = popup.modeItems.get(position);
		 if (itemName != null && !"".equals(itemName)) {
			 itemTV.setText(popup.modeItems.get(position));
			 // With no current mode, every row turns gray. Otherwise only the row equal to keyMode
			 // turns light blue, and the other rows keep the layout's color.
			 if (popup.keyMode == null || "".equals(popup.keyMode)) {
				 itemTV.setTextColor(popup.activity.getResources().getColor(
							R.color.color_gray_black));
			 } else if (popup.keyMode.equals(itemName)) {
				 itemTV.setTextColor(popup.activity.getResources().getColor(
							R.color.color_light_blue));
			 }
		}
		return view;
	}
}
