/*
 * Caches a search-result row's icon, channel title, program title and time views for reuse.
 */
package com.obvivex.control.phone.adapter;

import com.obvivex.control.phone.wiget.CustomImageView;
import com.obvivex.control.phone.wiget.CustomTextView;

class SearchOnliveHolder{
	public CustomImageView ico;
	public CustomTextView title;
	public CustomTextView act;
	public CustomTextView time;
	
}
