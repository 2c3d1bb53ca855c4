/*
 * Handles touches on a video poster in PlayTvVideoAdapter rows. ACTION_DOWN is accepted unless it
 * is a rapid repeat; it arms the adapter's shared canClick flag and calls AppUtils.changeLight
 * with -50. Release or cancel calls changeLight with 0 again. Only a release after an accepted
 * press reports the video through the adapter's callback, and it then clears canClick.
 */
package com.obvivex.control.phone.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.obvivex.control.phone.model.VideoInfo;
import com.obvivex.control.phone.util.AppUtils;

class VideoTouchListener implements View.OnTouchListener{
	final PlayTvVideoAdapter adapter;
	private int position;
	private VideoInfo item;
	
	public VideoTouchListener(PlayTvVideoAdapter adapter, int position,VideoInfo item){
		this.adapter = adapter;
		this.position = position;
		this.item =item;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (!AppUtils.isFastDoubleClick()) {
				adapter.canClick = true;
				// The cast requires the touched view to be an ImageView, which holds for the
				// CustomImageView the adapter attaches this listener to.
				AppUtils.changeLight((ImageView)v, -50);
			} else {
				return false;
			}
			
			break;
		case MotionEvent.ACTION_UP:

			// The light is reset on every release, even when no callback fires.
			AppUtils.changeLight((ImageView)v, 0);

			if (adapter.canClick) {
				if(adapter.callback!=null && item!=null){
					adapter.callback.touchBackVideo(item);
				}
				// canClick is always true here, so this always clears it until the next accepted
				// press.
				adapter.canClick = !adapter.canClick;
			}

			break;
		case MotionEvent.ACTION_CANCEL:
			AppUtils.changeLight((ImageView)v, 0);
			break;
		}
		return true;
	}
	
}
