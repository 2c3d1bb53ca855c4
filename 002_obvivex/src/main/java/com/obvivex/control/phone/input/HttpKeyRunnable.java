/*
 * Runnable that issues one HTTP GET to a prepared URL and ignores the result. XiaoMiControl uses
 * it for key presses.
 */
package com.obvivex.control.phone.input;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpKeyRunnable implements Runnable{
	private static final String TAG = "*ExecuteRunable*";
	private String url;
	public HttpKeyRunnable(String url ) {
		this.url = url;
	}
	
	@Override
	public void run() {
		try {
			URL mUrl =new URL(url);
			HttpURLConnection conn = (HttpURLConnection) mUrl.openConnection();
			// Reading the response code is what actually sends the request; the code itself is
			// discarded.
			conn.getResponseCode();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
