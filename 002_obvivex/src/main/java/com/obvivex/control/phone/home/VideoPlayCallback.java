/*
 * Turns a tapped documentary video into a play command that DocumentaryFragment's handler
 * receives.
 */
package com.obvivex.control.phone.home;

import com.obvivex.control.phone.listener.VideoTouchListener;
import com.obvivex.control.phone.model.VideoInfo;
import com.obvivex.control.phone.parser.RemoteJsonBuilder;

class VideoPlayCallback implements VideoTouchListener {
    final DocumentaryFragment fragment;

    VideoPlayCallback(DocumentaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.obvivex.control.phone.listener.VideoTouchListener
    public void touchBackVideo(VideoInfo videoBaseInfo) {
        if (videoBaseInfo != null) {
            // The JSON from the video's classId and id is handed to handlerData with code 4 and
            // 200, the same call DramaVideoCallback makes for dramas; null videos are ignored.
            this.fragment.handlerData(this.fragment.handler, RemoteJsonBuilder.createRemoteStartVideoPlay(videoBaseInfo.classId, videoBaseInfo.id), 4, 200);
        }
    }
}
