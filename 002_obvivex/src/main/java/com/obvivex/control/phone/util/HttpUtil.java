package com.obvivex.control.phone.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 发送http请求的工具类: 返回响应内容, 状态不是 200 时返回 null, 出错时抛出异常
 */
public class HttpUtil {
	private static final int TIMEOUT_MS = 20000;

	public static String getConnection(String url) throws Exception {
		return request(url, null);
	}

	/**
	 * @param args 请求参数, 形如 name=value1&name2=value2
	 */
	public static String postConnection(String url, String args) throws Exception {
		return request(url, args);
	}

	private static String request(String url, String args) throws Exception {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT_MS);
			conn.setReadTimeout(TIMEOUT_MS);
			if (args != null) {
				conn.setDoOutput(true);
				OutputStream out = conn.getOutputStream();
				out.write(args.getBytes("UTF-8"));
				out.close();
			}
			if (conn.getResponseCode() != 200) {
				return null;
			}
			BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			StringBuilder result = new StringBuilder();
			String line;
			while ((line = in.readLine()) != null) {
				result.append(line);
			}
			in.close();
			return result.toString();
		} catch (Exception e) {
			Log2.debug("http request error: " + url + " " + e);
			throw new Exception(e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
