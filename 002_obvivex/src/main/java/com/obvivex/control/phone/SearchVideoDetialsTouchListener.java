/*
 * Turns a touched video into a play request. The request is built from the video's classId and id
 * and handed to handlerData with code 4, which SearchVideoDetialsHandler sends to the TV.
 */
package com.obvivex.control.phone;

import com.obvivex.control.phone.listener.VideoTouchListener;
import com.obvivex.control.phone.model.VideoInfo;
import com.obvivex.control.phone.parser.RemoteJsonBuilder;

class SearchVideoDetialsTouchListener implements VideoTouchListener {
    final SearchVideoDetialsActivity activity;

    SearchVideoDetialsTouchListener(SearchVideoDetialsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void touchBackVideo(VideoInfo videoInfo) {
        if (videoInfo != null) {
            String json = RemoteJsonBuilder.createRemoteStartVideoPlay(videoInfo.classId, videoInfo.id);
            activity.handlerData(activity.handler, json, 4, 200);
        }
    }
}
