/*
 * Supplies SearchAppActivity's category grid. Each row shows the icon and name found at the same
 * index of the activity's classifyIcons and classifyNames arrays, and the row count is the length
 * of the names array.
 */
package com.obvivex.control.phone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obvivex.control.phone.wiget.CustomImageView;
import com.obvivex.control.phone.wiget.CustomTextView;

class ClassifyAdapter extends BaseAdapter {
	
	final SearchAppActivity activity;
	
	private LayoutInflater inflater;
	private Context context;
	
	ClassifyAdapter(SearchAppActivity activity, Context context) {
		super();
		this.activity = activity;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		// classifyIcons must have at least as many entries as classifyNames, or getView throws for
		// the later positions.
		return activity.classifyNames.length;
	}
	
	@Override
	public Object getItem(int position) {
		return activity.classifyNames[position];
	}
	
	@Override
	public long getItemId(int position) {
		// The position itself serves as the id, so ids stay stable only while the arrays keep
		// their order.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = inflater.inflate(R.layout.search_app_activity_classify_item, null);
		CustomImageView imageView = (CustomImageView) convertView.findViewById(R.id.sreach_app_classify_image);
		CustomTextView textView = (CustomTextView) convertView.findViewById(R.id.sreach_app_classify_textview);
		imageView.setBackgroundResource(activity.classifyIcons[position]);
		textView.setText(activity.classifyNames[position]);
		return convertView;
	}
	
}
