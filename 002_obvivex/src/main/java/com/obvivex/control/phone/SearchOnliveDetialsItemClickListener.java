/*
 * Turns a tap on a channel row into a live-play request. The JSON is built from the row's zh_name
 * and handed to handlerData.
 */
package com.obvivex.control.phone;

import android.view.View;
import android.widget.AdapterView;

import com.obvivex.control.phone.model.ChannelEpg;
import com.obvivex.control.phone.parser.RemoteJsonBuilder;

class SearchOnliveDetialsItemClickListener implements AdapterView.OnItemClickListener {
    final SearchOnliveDetialsActivity activity;

    SearchOnliveDetialsItemClickListener(SearchOnliveDetialsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ChannelEpg channelEpg = (ChannelEpg) activity.adapter.getItem(position);
        if (channelEpg != null) {
            String json = RemoteJsonBuilder.createRemoteStartOnlivePlay(channelEpg.zh_name);
            // handlerData receives the handler, the JSON, code 4 and 200.
            // SearchOnliveDetialsHandler's case 4 is what sends the JSON to the TV.
            activity.handlerData(activity.handler, json, 4, 200);
        }
    }
}
