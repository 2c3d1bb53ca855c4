/*
 * Supplies the device names held by a DevicePopupWindow to its ListView: count, items and rows all
 * read the popup's devices list, so the adapter shows that list as it stands at each call.
 */
package com.obvivex.control.tv.wiget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obvivex.control.tv.R;

class DeviceAdapter extends BaseAdapter {

	final DevicePopupWindow popup;

	DeviceAdapter(DevicePopupWindow devicewindow, Context context) {
		super();
		popup = devicewindow;
		// Stores the inflater on the popup, where getView reads it, so no row can be built before
		// this constructor has run.
		popup.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return popup.devices.size();
	}

	@Override
	public Object getItem(int i) {
		return popup.devices.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		View view1 = popup.inflater.inflate(R.layout.devicelist_window_item,null);
		CustomTextView customtextview = (CustomTextView) view1.findViewById(R.id.key_mode_window_text);
		String s = (String) popup.devices.get(i);
		if (s != null && !"".equals(s))
			customtextview.setText((CharSequence) popup.devices.get(i));
		return view1;
	}
}
