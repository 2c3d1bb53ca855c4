/*
 * Binds Channel items to rows showing a channel name followed by a colon, the title of its first
 * EPG program, and an optional icon. The public isPlace flag hides the icon area for every row.
 * Each row's EPG image forwards clicks with its channel to the ChildChannelListener through
 * SatelliteClickListener. Rows are reused through a SatelliteHolder tag, and fields skipped for
 * empty data keep the recycled row's old content.
 */
package com.obvivex.control.phone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obvivex.control.phone.R;
import com.obvivex.control.phone.listener.ChildChannelListener;
import com.obvivex.control.phone.model.Channel;
import com.obvivex.control.phone.model.EpgProgram;
import com.obvivex.control.phone.util.ImageUtils;
import com.obvivex.control.phone.wiget.CustomImageView;
import com.obvivex.control.phone.wiget.CustomTextView;

import java.util.List;

/**
 * 卫视频道列表
 * 
 *
 */
public class SatelliteAdapter extends ArrayListAdapter<Channel> {

	private Context context;
	private LayoutInflater inflater;
	
	private static final String TAG  = "=OnliveSatelliteFragmentAdapter=";
	/**
	 * When true, every row hides its icon area regardless of the channel's icon; the isPlace
	 * method sets it.
	 */
	public boolean isPlace = false;
	
	/**
	 * Package-level access lets SatelliteClickListener read it; it may be null.
	 */
	ChildChannelListener channelCallback;
	
	public SatelliteAdapter(Context context,ChildChannelListener callback) {
		this.context = context;
		this.channelCallback=callback;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	  
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SatelliteHolder holder = null;
		
		
		if (null == convertView) {
			holder = new SatelliteHolder();
			convertView = inflater.inflate(R.layout.onlive_satelliefragment_item, null);

			holder.ico = (CustomImageView) convertView.findViewById(R.id.onlive_ico);
			holder.epg_ico=(CustomImageView)convertView.findViewById(R.id.onlive_epg_imageview);
			holder.title = (CustomTextView) convertView.findViewById(R.id.onlive_title);
			holder.act = (CustomTextView) convertView.findViewById(R.id.onlive_act);
			holder.onlive_linearlayout_ico = (RelativeLayout) convertView.findViewById(R.id.onlive_linearlayout_ico);
			convertView.setTag(holder);
		} else {
			holder = (SatelliteHolder) convertView.getTag();
		}
		Channel entity = getItem(position);
		
		String title=entity.zh_name;
		// Example: zh_name "CCTV1" is shown as "CCTV1:"; an empty name leaves the recycled row's
		// old title.
		if(!TextUtils.isEmpty(title)){
			StringBuffer buffer = new StringBuffer();
			buffer.append(title).append(":");
			holder.title.setText(buffer.toString());
		}
		
		// epgsList must be non-null, since size is read unguarded; an empty list skips the loop
		// and leaves the row's previous program title.
		List<EpgProgram> epgsList=entity.epgsList;
		int size=epgsList.size();
		for(int i = 0 ; i<size;i++){
			EpgProgram epg = epgsList.get(i);
			
			// Only the first program's title is shown; later iterations do nothing.
			if(i==0){
				String act=epgsList.get(0).title;
				if(!TextUtils.isEmpty(act)){
					holder.act.setText(act);
				}
			}
		
		}
		
		// The icon area and icon are hidden when isPlace is set or the channel has no icon, and
		// the image is loaded only when both are shown.
		if(isPlace|| TextUtils.isEmpty(entity.icon)){
			holder.onlive_linearlayout_ico.setVisibility(View.GONE);
			holder.ico.setVisibility(View.GONE);
		}else{
			holder.onlive_linearlayout_ico.setVisibility(View.VISIBLE);
			holder.ico.setVisibility(View.VISIBLE);
			ImageUtils.setDisplayImager(R.drawable.onlive_defualt_icon, holder.ico, entity.icon, true);
		}

		holder.epg_ico.setOnClickListener(new SatelliteClickListener(this, entity));
		
		return convertView;
	}

	/**
	 * Only stores the flag; rows pick it up on their next getView.
	 */
	public void isPlace(boolean isPlace){
		this.isPlace=isPlace;
	}


}
