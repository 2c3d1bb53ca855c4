/*
 * Holder for one grid item: its view, its container, a selectable flag and its data.
 */
package com.obvivex.control.phone.wiget;

import android.view.View;
import android.view.ViewGroup;

class GridItemHolder {
    public View view = null;
    public ViewGroup viewContainer = null;
    public boolean isSelectable;
    public Object data;

}
