/*
 * Converts a tapped video's classId and id into a start-play JSON and queues it on the fragment's
 * handler as message 4, 200 ms later; null videos are skipped.
 */
package com.obvivex.control.phone.home;

import com.obvivex.control.phone.listener.VideoTouchListener;
import com.obvivex.control.phone.model.VideoInfo;
import com.obvivex.control.phone.parser.RemoteJsonBuilder;

class ArtsTouchCallback implements VideoTouchListener {
    final ArtsFragment fragment;

    ArtsTouchCallback(ArtsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void touchBackVideo(VideoInfo video) {
        if (video != null) {
            String json = RemoteJsonBuilder.createRemoteStartVideoPlay(video.classId, video.id);
            this.fragment.handlerData(this.fragment.handler, json, 4, 200);
        }
    }
}
