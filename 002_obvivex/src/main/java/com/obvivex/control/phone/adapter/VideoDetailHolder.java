/*
 * Caches a search video row's title, director, actor, watch button and poster views for reuse.
 */
package com.obvivex.control.phone.adapter;

import com.obvivex.control.phone.wiget.CustomButton;
import com.obvivex.control.phone.wiget.CustomImageView;
import com.obvivex.control.phone.wiget.CustomTextView;

class VideoDetailHolder{
	public CustomTextView video_title;
	public CustomTextView video_direct;
	public CustomTextView video_act;
	public CustomButton video_go_watch;
	
	public CustomImageView video_image;
}
