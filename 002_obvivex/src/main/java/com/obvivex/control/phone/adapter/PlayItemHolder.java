/*
 * Holds the content, time, play button and play image views of one play-item row for reuse.
 */
package com.obvivex.control.phone.adapter;

import com.obvivex.control.phone.wiget.CustomButton;
import com.obvivex.control.phone.wiget.CustomImageView;
import com.obvivex.control.phone.wiget.CustomTextView;

class PlayItemHolder{
		public CustomTextView content;
		public CustomTextView time;
		
		public CustomButton playButton;
		public CustomImageView playImageView;
		
	}
