/*
 * Caches a video row's image, title and play-count views for reuse.
 */
package com.obvivex.control.phone.adapter;

import com.obvivex.control.phone.wiget.CustomImageView;
import com.obvivex.control.phone.wiget.CustomTextView;

class VideoBaseInfoHolder{
		public CustomImageView customImageView;
		public CustomTextView title;
		public CustomTextView play_coun;
	}
