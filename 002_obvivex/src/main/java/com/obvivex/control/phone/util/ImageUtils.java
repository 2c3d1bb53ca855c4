package com.obvivex.control.phone.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * 从网络加载图片到 ImageView; 加载中、地址为空或失败时显示默认图
 */
public class ImageUtils {

	private static DisplayImageOptions.Builder options(int defaultRes, boolean cache) {
		return new DisplayImageOptions.Builder().showImageOnLoading(defaultRes).showImageForEmptyUri(defaultRes)
				.showImageOnFail(defaultRes).cacheInMemory(cache).cacheOnDisk(cache);
	}

	public static void setDisplayImager(int defaultRes, ImageView imageView, String url, boolean cache) {
		ImageLoader.getInstance().displayImage(url, imageView, options(defaultRes, cache).build());
	}

	/**
	 * 圆角图片
	 */
	public static void setRouteDisplayImager(int defaultRes, ImageView imageView, String url, boolean cache, int radius) {
		ImageLoader.getInstance().displayImage(url, imageView,
				options(defaultRes, cache).displayer(new RoundedBitmapDisplayer(radius)).build());
	}
}
