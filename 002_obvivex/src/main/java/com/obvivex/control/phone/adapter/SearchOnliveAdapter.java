/*
 * Binds ChannelEpg search results to rows showing a channel icon, the channel name, and the title
 * and time of its first EPG entry. getView reuses rows through a SearchOnliveHolder tag and skips
 * any field whose value is empty. A skipped field keeps the recycled row's old content.
 */
package com.obvivex.control.phone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvivex.control.phone.R;
import com.obvivex.control.phone.model.ChannelEpg;
import com.obvivex.control.phone.util.ImageUtils;
import com.obvivex.control.phone.wiget.CustomImageView;
import com.obvivex.control.phone.wiget.CustomTextView;

public class SearchOnliveAdapter extends ArrayListAdapter<ChannelEpg> {
	
	private static final String TAG = "=SearchOnliveDetialsAdapter=";
		
	public Context context ;
    public LayoutInflater inflater;

	public SearchOnliveAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
   
  	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchOnliveHolder holder = null;
		if (null == convertView) {
			holder = new SearchOnliveHolder();
			convertView = inflater.inflate(R.layout.onlive_search_item, null);
			holder.ico=(CustomImageView)convertView.findViewById(R.id.search_onlive_ico);
			holder.title=(CustomTextView)convertView.findViewById(R.id.search_onlive_title);
			holder.act=(CustomTextView)convertView.findViewById(R.id.search_onlive_act);
			holder.time=(CustomTextView)convertView.findViewById(R.id.search_onlive_time);
			convertView.setTag(holder);
		} else {
			holder = (SearchOnliveHolder) convertView.getTag();
		}
		ChannelEpg entity = getItem(position);
		// A null item leaves the recycled row exactly as it was.
		if(entity!=null){
			
			// With no icon the image is not reset, so the previous row's icon can remain.
			if(!TextUtils.isEmpty(entity.icon)){
				ImageUtils.setDisplayImager(R.drawable.onlive_defualt_icon, holder.ico, entity.icon, true);  
			}
			
		String channleTitle=entity.zh_name;
		// epglists must be non-null and hold at least one entry, because its first element is read
		// without a check.
		String title=entity.epglists.get(0).playTitle;
			
		String time=entity.epglists.get(0).time;
		
		// Each text field is set only when non-empty, so missing data shows whatever the recycled
		// row last held.
		if(!TextUtils.isEmpty(channleTitle)){
			holder.title.setText(channleTitle);
		}
		if(!TextUtils.isEmpty(title)){
			holder.act.setText(title);
		}
		if(!TextUtils.isEmpty(time)){
			holder.time.setText(time);
		}
			
		}
		
		return convertView;
	}
	
	
}
