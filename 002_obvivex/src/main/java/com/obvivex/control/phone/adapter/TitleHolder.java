/*
 * Caches the single title view of a feature title row for reuse.
 */
package com.obvivex.control.phone.adapter;

import com.obvivex.control.phone.wiget.CustomTextView;

class TitleHolder{
		public CustomTextView title;
	}
