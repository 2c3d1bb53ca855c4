/*
 * Caches a channel row's icon, title, current-program text, EPG image and icon container so
 * recycled rows skip findViewById.
 */
package com.obvivex.control.phone.adapter;

import android.widget.RelativeLayout;

import com.obvivex.control.phone.wiget.CustomImageView;
import com.obvivex.control.phone.wiget.CustomTextView;

class SatelliteHolder{
		public CustomImageView ico;
		public CustomTextView title;
		public CustomTextView act;
		public CustomImageView epg_ico;
		public RelativeLayout onlive_linearlayout_ico;
	}
