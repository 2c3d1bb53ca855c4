/*
 * Binds a list of ShowItem entries to rows that show a start time and a title, with a play marker
 * and a play button. Rows are recycled through a PlayItemHolder kept as the view tag.
 * playingIndex, set through setTodayEpg, decides which single row is drawn highlighted. Pressing a
 * row's play button hands that row's item, together with this adapter, to a
 * VideoRelevancyClickListener.
 */
package com.obvivex.control.phone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvivex.control.phone.R;
import com.obvivex.control.phone.listener.RelevancyVideoListener;
import com.obvivex.control.phone.model.ShowItem;
import com.obvivex.control.phone.wiget.CustomButton;
import com.obvivex.control.phone.wiget.CustomImageView;
import com.obvivex.control.phone.wiget.CustomTextView;

public class EpgAdapter extends ArrayListAdapter<ShowItem> {
	private static final String TAG = "=OnliveEPGAdapter=";
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Position of the highlighted row; -1 matches no position, so by default no row is
	 * highlighted.
	 */
	private int playingIndex = -1;
	RelevancyVideoListener listener;

	public EpgAdapter(Context context, RelevancyVideoListener listener) {
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.listener = listener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PlayItemHolder holder;
		// A new row is inflated and its views are looked up once; a recycled row reuses the holder
		// saved in its tag.
		if (null == convertView) {
			holder = new PlayItemHolder();
			convertView = inflater.inflate(R.layout.onlive_epg_item, null);
			holder.playImageView = (CustomImageView) convertView.findViewById(R.id.epg_play_imageview);
			holder.time = (CustomTextView) convertView.findViewById(R.id.epg_time);
			holder.content = (CustomTextView) convertView.findViewById(R.id.epg_content);
			holder.playButton = (CustomButton) convertView.findViewById(R.id.epg_play_button);
			convertView.setTag(holder);
		} else {
			holder = (PlayItemHolder) convertView.getTag();
		}

		ShowItem item = (ShowItem) getItem(position);
		if (null != item) {
			holder.time.setText(item.startTime);
			holder.content.setText(item.title);
			// Both branches set color and visibility because a recycled row still carries whatever
			// the previous item left. With playingIndex 2, row 2 turns light blue with the marker
			// shown, and a reused view that used to be row 2 goes back to gray with the marker
			// gone.
			if (playingIndex == position) {
				holder.time.setTextColor(context.getResources().getColor(R.color.color_light_blue));
				holder.content.setTextColor(context.getResources().getColor(R.color.color_light_blue));
				holder.playImageView.setVisibility(View.VISIBLE);
			} else {
				holder.time.setTextColor(context.getResources().getColor(R.color.color_gray_black));
				holder.content.setTextColor(context.getResources().getColor(R.color.color_gray_black));
				holder.playImageView.setVisibility(View.GONE);
			}
		}
		// TextUtils.isEmpty treats null and "" alike, so an item with either kind of videoId gets
		// no play button.
		if(TextUtils.isEmpty(item.videoId)) {
			holder.playButton.setVisibility(View.GONE);
		} else {
			holder.playButton.setVisibility(View.VISIBLE);
		}
		// A fresh listener is attached on every bind, so a recycled button acts on the item now
		// shown and not on the one it was first built for.
		holder.playButton.setOnClickListener(new VideoRelevancyClickListener(this, item));

		return convertView;
	}

	/**
	 * Stores the row to highlight and asks the list to redraw, so both the old and the new row
	 * pick up their colors.
	 */
	public void setTodayEpg(int playingIndex) {
		this.playingIndex = playingIndex;
		notifyDataSetChanged();
	}
}
