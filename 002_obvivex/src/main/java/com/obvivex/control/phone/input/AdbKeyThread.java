/*
 * Thread that runs two adb commands through AdbUtils, first connecting to the host and then
 * sending one key event code, and logs every line the call returns.
 */
package com.obvivex.control.phone.input;

import com.obvivex.control.phone.util.AdbUtils;
import com.obvivex.control.phone.util.Log2;

import java.util.Iterator;
import java.util.List;

class AdbKeyThread extends Thread {

	private final String host;
	private final int keycode;

	AdbKeyThread(String ip, int keycode) {
		this.host = ip;
		this.keycode = keycode;
	}

	@Override
	public void run() {
		// Both commands go in one array with the connect first, so the key event follows the
		// connection attempt.
		String[] command = new String[] { "adb connect " + host,
				"adb shell input keyevent " + keycode };

		List<String> temp = AdbUtils.execute(command);

		Iterator<String> iterator = temp.iterator();
		while (iterator.hasNext()) {
			Log2.infoWithTag("*ExecuteADBControl*", iterator.next());
		}
	}
}
