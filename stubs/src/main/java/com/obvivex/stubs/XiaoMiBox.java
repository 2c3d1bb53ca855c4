package com.obvivex.stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for a Xiaomi box (a device, not rebuilt): its remote-control HTTP service on port 6095
 * of the TV's address. It answers {@code /controller} with 200 and records the key code of each
 * {@code action=keyevent} request, in the order they came.
 * Start: {@code java com.obvivex.stubs.XiaoMiBox [address]} (127.0.0.1).
 */
public class XiaoMiBox {
	private final HttpServer server;
	private final List<String> keys = new CopyOnWriteArrayList<String>();

	public XiaoMiBox(String address) throws IOException {
		server = HttpServer.create(new InetSocketAddress(address, 6095), 0);
		server.createContext("/controller", exchange -> {
			Map<String, String> query = ContentServer.parseQuery(exchange.getRequestURI().getRawQuery());
			if ("keyevent".equals(query.get("action"))) {
				keys.add(String.valueOf(query.get("keycode")));
				System.out.println("XiaoMiBox key: " + query.get("keycode"));
			}
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
	}

	/** The key codes received so far. */
	public List<String> getKeys() {
		return keys;
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws Exception {
		new XiaoMiBox(args.length > 0 ? args[0] : "127.0.0.1");
	}
}
