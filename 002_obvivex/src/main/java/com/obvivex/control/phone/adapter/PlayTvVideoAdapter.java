/*
 * Binds VideoInfo items to poster rows showing a title and an image. Each row's image gets a fresh
 * VideoTouchListener that reads this adapter's shared canClick flag and callback. The listener
 * reports the touched video through callback.touchBackVideo. getView reuses recycled rows through
 * a VideoBaseInfoHolder tag and prefers the bpic image over lpic.
 */
package com.obvivex.control.phone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvivex.control.phone.R;
import com.obvivex.control.phone.model.VideoInfo;
import com.obvivex.control.phone.util.ImageUtils;
import com.obvivex.control.phone.wiget.CustomImageView;
import com.obvivex.control.phone.wiget.CustomTextView;

public class PlayTvVideoAdapter extends ArrayListAdapter<VideoInfo> {

	private static final int LAYOUT = R.layout.video_chanelfeture_videobaseinfo_item;

	private static final String TAG = "=PlayTVParentTitleAdapter=";

	private Context context;
	private LayoutInflater inflater;
	
	/**
	 * Shared by every row's VideoTouchListener; a fired release sets it false until the next
	 * accepted press sets it true.
	 */
	boolean canClick=true;
	
	/**
	 * May be null; the touch listener then fires nothing.
	 */
	com.obvivex.control.phone.listener.VideoTouchListener callback;
	
	public PlayTvVideoAdapter(Context context,com.obvivex.control.phone.listener.VideoTouchListener callback) {
		this.context = context;
		this.callback=callback;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VideoBaseInfoHolder holder = null;
		if (null == convertView) {
			holder = new VideoBaseInfoHolder();
			convertView = inflater.inflate(R.layout.video_chanelfeture_videobaseinfo_item, null);
			holder.customImageView = (CustomImageView) convertView.findViewById(R.id.videobaseinfo_imageview);
			holder.title = (CustomTextView) convertView.findViewById(R.id.videobaseinfo_title);
			holder.play_coun = (CustomTextView) convertView.findViewById(R.id.videobaseinfo_playcount);
			convertView.setTag(holder);
		} else {
			holder = (VideoBaseInfoHolder) convertView.getTag();
		}
		
		VideoInfo entity = getItem(position);
		
		// An empty title leaves the recycled row's previous title showing.
		if(!TextUtils.isEmpty(entity.title)){
			holder.title.setText(entity.title);
		}
		// bpic wins when present; lpic is used only when bpic is null or empty, with
		// movie_default_bg as the placeholder in both cases.
		if(TextUtils.isEmpty(entity.bpic)){
			ImageUtils.setDisplayImager(R.drawable.movie_default_bg, holder.customImageView, entity.lpic, true);
		}else{
			ImageUtils.setDisplayImager(R.drawable.movie_default_bg, holder.customImageView, entity.bpic, true);
		}
		// A new listener replaces the previous one on every bind, so a recycled image always
		// reports the item now at this position.
		holder.customImageView.setOnTouchListener(new VideoTouchListener(this, position,entity));
		return convertView;
	}
	
}
