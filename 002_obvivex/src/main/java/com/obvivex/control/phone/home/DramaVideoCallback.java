/*
 * Turns a tapped drama video into a play command for the TV.
 */
package com.obvivex.control.phone.home;

import com.obvivex.control.phone.listener.VideoTouchListener;
import com.obvivex.control.phone.model.VideoInfo;
import com.obvivex.control.phone.parser.RemoteJsonBuilder;

class DramaVideoCallback implements VideoTouchListener {
    final TvDramaFragment fragment;

    DramaVideoCallback(TvDramaFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.obvivex.control.phone.listener.VideoTouchListener
    public void touchBackVideo(VideoInfo videoBaseInfo) {
        if (videoBaseInfo != null) {
            // The JSON built from the video's classId and id goes out as message 4, which
            // TvDramaHandler sends to the connected device; a null video is ignored.
            this.fragment.handlerData(this.fragment.handler, RemoteJsonBuilder.createRemoteStartVideoPlay(videoBaseInfo.classId, videoBaseInfo.id), 4, 200);
        }
    }
}
