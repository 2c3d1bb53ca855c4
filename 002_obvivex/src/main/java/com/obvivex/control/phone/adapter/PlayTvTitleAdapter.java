/*
 * Binds FeatureSubCategory titles and highlights the one whose name_zh matches the value saved in
 * shared preferences under columnType. Every getView reads that value again, so a saved change
 * shows on the next redraw. setColunmType must be called before rows are drawn, so that the lookup
 * uses the intended key.
 */
package com.obvivex.control.phone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvivex.control.phone.R;
import com.obvivex.control.phone.model.FeatureSubCategory;
import com.obvivex.control.phone.util.AppPreferences;
import com.obvivex.control.phone.wiget.CustomTextView;

public class PlayTvTitleAdapter extends ArrayListAdapter<FeatureSubCategory> {

	private static final String TAG = "=PlayTVParentTitleAdapter=";

	private Context context;
	private LayoutInflater inflater;
	
	/**
	 * Preference key under which the selected title's name_zh is stored.
	 */
	private String columnType;
	
	public PlayTvTitleAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TitleHolder holder = null;
		if (null == convertView) {
			holder = new TitleHolder();
			convertView = inflater.inflate(R.layout.video_chanelfeture_title_item, null);
			holder.title = (CustomTextView) convertView.findViewById(R.id.chanelfeture_title);
			convertView.setTag(holder);
		} else {
			holder = (TitleHolder) convertView.getTag();
		}
		
		FeatureSubCategory entity = getItem(position);
		// The preference is looked up once per row rather than once per refresh.
		String selectTitle=AppPreferences.getSharedPreferences(context, columnType);
		
		if(entity!=null){
			holder.title.setText(entity.name_zh);
			// When nothing is saved, no color is set and recycled rows keep their earlier color;
			// otherwise a match is light blue and the rest gray-black.
			if(selectTitle!=null && !"".equals(selectTitle)){
				if(selectTitle.equals(entity.name_zh)){
					holder.title.setTextColor(context.getResources().getColor(R.color.color_light_blue));
				}else{
					holder.title.setTextColor(context.getResources().getColor(R.color.color_gray_black));
				}
			}
		}
		return convertView;
	}
	
	public void setColunmType(String type){
		this.columnType=type;
	}

	
}
