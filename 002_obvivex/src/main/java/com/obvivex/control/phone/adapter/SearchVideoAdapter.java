/*
 * Binds VideoInfo search results to rows showing title, director, actors and a poster, plus a
 * watch button. The watch button forwards the row's video to the VideoTouchListener callback
 * through VideoWatchClickListener. Rows are reused through a VideoDetailHolder tag.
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
import com.obvivex.control.phone.wiget.CustomButton;
import com.obvivex.control.phone.wiget.CustomImageView;
import com.obvivex.control.phone.wiget.CustomTextView;

public class SearchVideoAdapter extends ArrayListAdapter<VideoInfo> {
	
	private static final String TAG = "=SearchFragmentContentAdapter=";

	public Context context ;
    public LayoutInflater inflater;

    /**
     * Package-level access lets VideoWatchClickListener read it; it may be null.
     */
    com.obvivex.control.phone.listener.VideoTouchListener callback;
    
	public SearchVideoAdapter(Context context,com.obvivex.control.phone.listener.VideoTouchListener callback) {
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.callback=callback;
		
	}
    
   
  	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
  		VideoDetailHolder holder = null;
		if (null == convertView) {
			holder = new VideoDetailHolder();
			convertView = inflater.inflate(R.layout.search_video_detials_item, null);
			holder.video_title=(CustomTextView)convertView.findViewById(R.id.video_title);
			holder.video_direct=(CustomTextView)convertView.findViewById(R.id.video_direct);
			holder.video_act=(CustomTextView)convertView.findViewById(R.id.video_act);
			holder.video_go_watch = (CustomButton)convertView.findViewById(R.id.video_go_watch);
			holder.video_image=(CustomImageView)convertView.findViewById(R.id.video_imageview);
			convertView.setTag(holder);
		} else {
			holder = (VideoDetailHolder) convertView.getTag();
		}
		VideoInfo entity = getItem(position);
		// A null item leaves the recycled row, including its old click listener, unchanged.
		if(entity!=null){
			
			holder.video_title.setText(entity.title);
			holder.video_direct.setText(entity.director);
			holder.video_act.setText(entity.actor);
			
			// Uses bpic when present and falls back to lpic when it is empty, with
			// movie_default_bg as the placeholder.
			if(TextUtils.isEmpty(entity.bpic)){
				ImageUtils.setDisplayImager(R.drawable.movie_default_bg, holder.video_image, entity.lpic, true);
			}else{
				ImageUtils.setDisplayImager(R.drawable.movie_default_bg, holder.video_image, entity.bpic, true);
			}
			// A new listener is set on every bind so that a recycled button reports the video now
			// at this row.
			holder.video_go_watch.setOnClickListener(new VideoWatchClickListener(this, entity));
			
		}
		
		return convertView;
	}
	
	
	
}
