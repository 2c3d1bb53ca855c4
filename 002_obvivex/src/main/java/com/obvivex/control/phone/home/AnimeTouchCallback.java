/*
 * Builds a remote start-play JSON from a tapped video's classId and id and queues it on the
 * fragment's handler as message 4 after 200 ms; a null video is ignored.
 */
package com.obvivex.control.phone.home;

import com.obvivex.control.phone.listener.VideoTouchListener;
import com.obvivex.control.phone.model.VideoInfo;
import com.obvivex.control.phone.parser.RemoteJsonBuilder;

class AnimeTouchCallback implements VideoTouchListener {
    final AnimeFragment fragment;

    AnimeTouchCallback(AnimeFragment animeFragment) {
        this.fragment = animeFragment;
    }

    @Override
    public void touchBackVideo(VideoInfo video) {
        if (video != null) {
            String json = RemoteJsonBuilder.createRemoteStartVideoPlay(video.classId, video.id);
            this.fragment.handlerData(this.fragment.handler, json, 4, 200);
        }
    }
}
