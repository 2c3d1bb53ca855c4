package com.obvivex.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Replacement for the content servers the apps call (not available): a small HTTP server on this
 * machine serving, from the data files in stubs/data,
 * <ul>
 * <li>GET /update/{app}?versionCode=N: the upgrade XML; an update (type and text from
 * data/update/{app}.properties) when N is below that file's versionCode, else type "0";</li>
 * <li>GET /files/{name}: a file from data/files.</li>
 * </ul>
 * Start: {@code java com.obvivex.stubs.ContentServer [port] [dataDir]} (8090, stubs/data).
 */
public class ContentServer {

	private final HttpServer server;
	private final File dataDir;

	public ContentServer(int port, File dataDir) throws IOException {
		this.dataDir = dataDir;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			try {
				handle(exchange);
			} catch (Exception e) {
				send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
			} finally {
				exchange.close();
			}
		});
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public String getBaseUrl() {
		return "http://127.0.0.1:" + getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
		if (path.startsWith("/update/")) {
			byte[] xml = upgradeXml(path.substring("/update/".length()), query.get("versionCode"), exchange);
			send(exchange, xml == null ? 404 : 200, "text/xml; charset=utf-8", xml == null ? new byte[0] : xml);
		} else if (path.startsWith("/files/")) {
			File file = new File(new File(dataDir, "files"), new File(path.substring("/files/".length())).getName());
			if (file.isFile()) {
				send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
			} else {
				send(exchange, 404, "text/plain", new byte[0]);
			}
		} else {
			send(exchange, 404, "text/plain", new byte[0]);
		}
	}

	private byte[] upgradeXml(String app, String versionCode, HttpExchange exchange) throws IOException {
		File file = new File(new File(dataDir, "update"), new File(app).getName() + ".properties");
		if (!file.isFile()) {
			return null;
		}
		Properties latest = load(file);
		int asked = versionCode == null ? 0 : Integer.parseInt(versionCode.trim());
		String upgrade;
		if (asked < Integer.parseInt(latest.getProperty("versionCode"))) {
			String url = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/" + latest.getProperty("file");
			upgrade = "<upgrade type=\"" + attr(latest.getProperty("type")) + "\" changes=\"" + attr(latest.getProperty("changes"))
					+ "\" url=\"" + attr(url) + "\" newversion=\"" + attr(latest.getProperty("versionName"))
					+ "\" contents=\"" + attr(latest.getProperty("contents")) + "\"/>";
		} else {
			upgrade = "<upgrade type=\"0\"/>";
		}
		return ("<?xml version=\"1.0\" encoding=\"utf-8\"?><response>" + upgrade + "</response>").getBytes(StandardCharsets.UTF_8);
	}

	static Properties load(File file) throws IOException {
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			properties.load(new java.io.InputStreamReader(in, StandardCharsets.UTF_8));
		}
		return properties;
	}

	static String attr(String value) {
		return String.valueOf(value).replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
	}

	static Map<String, String> parseQuery(String rawQuery) {
		Map<String, String> query = new HashMap<String, String>();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
							URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return query;
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		if (body.length > 0) {
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		}
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
		File data = new File(args.length > 1 ? args[1] : "stubs/data");
		ContentServer server = new ContentServer(port, data);
		System.out.println("ContentServer on " + server.getBaseUrl() + " serving " + data.getAbsolutePath());
	}
}
