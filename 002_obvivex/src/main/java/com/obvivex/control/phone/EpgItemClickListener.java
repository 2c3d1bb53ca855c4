/*
 * Item click listener holding the EPG activity; onItemClick returns without reading the tapped
 * row, view or id.
 */
package com.obvivex.control.phone;

import android.view.View;
import android.widget.AdapterView;

class EpgItemClickListener implements AdapterView.OnItemClickListener {
    
    final OnliveEPGActivity activity;
    
    EpgItemClickListener(OnliveEPGActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 点击节目单条目不做处理
    }

}
