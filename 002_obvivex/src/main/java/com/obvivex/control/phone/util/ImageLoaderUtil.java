package com.obvivex.control.phone.util;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 图片加载库的初始化
 */
public class ImageLoaderUtil {

	public static void configurationImageLoader(Context context) {
		ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context.getApplicationContext())
				.threadPoolSize(3).denyCacheImageMultipleSizesInMemory().build());
	}
}
