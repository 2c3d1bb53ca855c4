/*
 * Builds the start-play string from a chosen ShowItem's classId and videoId and passes it to
 * activity.handlerData with activity.handler, code 4 and 200; code 4 is the OnliveEpgHandler case
 * that pushes it to the device. A null item is ignored.
 */
package com.obvivex.control.phone;

import com.obvivex.control.phone.model.ShowItem;
import com.obvivex.control.phone.parser.RemoteJsonBuilder;

class RelevancyVideoPlayListener implements com.obvivex.control.phone.listener.RelevancyVideoListener {

    final OnliveEPGActivity activity;

    RelevancyVideoPlayListener(OnliveEPGActivity activity) {
        this.activity = activity;
    }

    @Override
    public void relevancyVideo(ShowItem showItem) {

        if (null != showItem) {

            String data = RemoteJsonBuilder.createRemoteStartVideoPlay(showItem.classId,
                                                                       showItem.videoId);

            activity.handlerData(activity.handler, data, 4, 200);

        }
    }
}
