/*
 * Caches the single title view of a place-title row for reuse.
 */
package com.obvivex.control.phone.adapter;

import com.obvivex.control.phone.wiget.CustomTextView;

class PlaceTitleHolder{
		public CustomTextView parent_title;
	}
