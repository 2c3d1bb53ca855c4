/*
 * Binds plain string titles to rows and colors the row whose text equals the chosen column light
 * blue and every other row gray-black. setSelectColunm stores the choice, and later getView calls
 * read it, so the list has to be redrawn after a change to show the new choice.
 */
package com.obvivex.control.phone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvivex.control.phone.R;
import com.obvivex.control.phone.wiget.CustomTextView;

/**
 * 地方卫视父标题
 * 
 *
 */
public class PlaceTitleAdapter extends ArrayListAdapter<String> {
	
	private static final String TAG = "=OnlivePlaceFragmentAdapter=";

	private Context context;
	private LayoutInflater inflater;

	/**
	 * Null or empty means no choice, and in that case getView sets no color at all.
	 */
	private String selectedColumn;
	
	public PlaceTitleAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PlaceTitleHolder holder = null;
		if (null == convertView) {
			holder = new PlaceTitleHolder();
			convertView = inflater.inflate(R.layout.onlive_placefragment_item, null);
			holder.parent_title = (CustomTextView) convertView.findViewById(R.id.parent_title);
			convertView.setTag(holder);
		} else {
			holder = (PlaceTitleHolder) convertView.getTag();
		}
		String entity = getItem(position);
		// An empty or null title skips both the text and the color, so a recycled row keeps
		// whatever the previous item showed.
		if(!TextUtils.isEmpty(entity)){
			holder.parent_title.setText(entity);
			
			// Example: with selectedColumn "A", row "A" turns light blue and row "B" gray-black;
			// with no selection, each recycled row keeps its earlier color.
			if(selectedColumn!=null && !"".equals(selectedColumn)){
				if(entity.equals(selectedColumn)){
					holder.parent_title.setTextColor(context.getResources().getColor(R.color.color_light_blue));
				}else{
					holder.parent_title.setTextColor(context.getResources().getColor(R.color.color_gray_black));
				}
			}
		}

		return convertView;
	}


	/**
	 * Only stores the value and does not refresh the list.
	 */
	public void setSelectColunm(String value){
		selectedColumn=value;
	}
}
