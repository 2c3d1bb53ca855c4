package com.obvivex.control.phone.model;

/**
 * 应用详情的截图
 */
public class AppDetailImage {
	private String image_url;

	public String getImage_url() {
		return image_url;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}
}
