/*
 * Runs the owner's isOpen check for one host on an executor thread, and the boolean result is
 * discarded.
 */
package com.obvivex.control.phone.input;

class OpenQueryTask implements Runnable {

	final XiaoMiControl owner;
	private String host;
	public OpenQueryTask(XiaoMiControl control, String hostIP) {
		this.owner = control;
		this.host = hostIP;
	}

	@Override
	public void run() {
		owner.isOpen(host);
	}

}
