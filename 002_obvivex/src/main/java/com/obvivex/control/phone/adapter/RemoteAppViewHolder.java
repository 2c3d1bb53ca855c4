/*
 * Caches the icon and name views of one remote-app row for RemoteAppStoreAdapter.
 */
package com.obvivex.control.phone.adapter;

import com.obvivex.control.phone.wiget.CustomImageView;
import com.obvivex.control.phone.wiget.CustomTextView;

class RemoteAppViewHolder {
    public CustomImageView app_ico;
    public CustomTextView app_name;
}
