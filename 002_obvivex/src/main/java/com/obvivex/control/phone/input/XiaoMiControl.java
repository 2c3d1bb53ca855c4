/*
 * Sends remote key presses as HTTP requests to port 6095 on the TV, and checks whether that
 * endpoint answers. executeKey maps a key name to a short word, formats it into the key URL and
 * fires the request on a cached thread pool, so it returns at once. isOpen blocks until it has an
 * answer, while queryOpen runs isOpen on the pool and drops the result.
 */
package com.obvivex.control.phone.input;

import com.obvivex.control.phone.util.Log2;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class XiaoMiControl {
	
	private static final String TAG = "*ExecuteXiaoMi*";
	
	/**小米遥控器按键地址*/
	private static final String KEY_EVENT_URL = "http://%s:6095/controller?action=keyevent&keycode=%s";
	
	/**小米遥控器检测地址*/
	private static final String IME_QUERY_URL = "http://%s:6095/controller?action=imequery";
	
	/**
	 * A cached pool reuses idle threads and creates new ones as needed, so many quick key presses
	 * are sent in parallel with no fixed limit.
	 */
	private ExecutorService executor = Executors.newCachedThreadPool();
	
	/**
	 * Each line checks one name and otherwise keeps the earlier value. The names are distinct, so
	 * at most one line matches, and an unmatched name keeps the starting value. tvkey must not be
	 * null, because equals is called on it.
	 */
	private String mapKeyName(String tvkey) {
		String keyEventString = "";
		keyEventString = tvkey.equals("key_left") ? "left" : keyEventString;
		keyEventString = tvkey.equals("key_right") ? "right" : keyEventString;
		keyEventString = tvkey.equals("key_up") ? "up" : keyEventString;
		keyEventString = tvkey.equals("key_down") ? "down" : keyEventString;
		keyEventString = tvkey.equals("key_menu") ? "menu" : keyEventString;
		keyEventString = tvkey.equals("key_home") ? "home" : keyEventString;
		keyEventString = tvkey.equals("key_volumedown") ? "volumedown" : keyEventString;
		keyEventString = tvkey.equals("key_volumeup") ? "volumeup" : keyEventString;
		keyEventString = tvkey.equals("key_enter") ? "enter" : keyEventString;
		
		keyEventString = tvkey.equals("key_power") ? "power" : keyEventString;
		keyEventString = tvkey.equals("key_back") ? "back" : keyEventString;

		return keyEventString;
	}

	/**
	 * tv端的按键通过http+xiaomi的方式
	 * @param tvKey tv端的key +arg的值
	 * @param hostIp 地址
	 */
	public void executeKey(String tvKey,String hostIp) {
		
		String keyName = mapKeyName(tvKey);
		
		// Example: key_volumeup maps to volumeup, which fills the keycode parameter after the
		// host.
		String url = String.format(KEY_EVENT_URL, hostIp,keyName);

		executor.execute(new HttpKeyRunnable(url));
		
    }
	
	/**
	 * 判断tv端xiaomi时候正常开启
	 * @param hostIP 地址
	 * @return Boolean
	 */
	public boolean isOpen(String hostIP) {
		
		boolean isOpen = false;
		
		String url = String.format(IME_QUERY_URL, hostIP);

		Log2.infoWithTag(TAG, "isOpen="+ url);
		
		try {
			URL urlMu =new URL(url);
			HttpURLConnection httpURLConnection = (HttpURLConnection) urlMu.openConnection();
			// Only HTTP 200 counts as open; any other code or any exception gives false.
			int code = httpURLConnection.getResponseCode();
			if (code==HttpURLConnection.HTTP_OK) {
				Log2.infoWithTag(TAG, "isOpen responsecode="+httpURLConnection.getResponseCode());
				httpURLConnection.disconnect();
				
				isOpen =true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return isOpen;
	}
	
	
	/**
	 * 手机app网络检测task<br>
	 * 
	 * @param hostIP 地址
	 */
	public void queryOpen(String hostIP) {
		executor.execute(new OpenQueryTask(this, hostIP));
	}
	
}
