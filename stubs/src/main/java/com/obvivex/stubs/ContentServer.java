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
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Replacement for the content servers the apps call (not available): a small HTTP server on this
 * machine serving, from the data files in stubs/data,
 * <ul>
 * <li>GET /update/{app}?versionCode=N: the upgrade XML; an update (type and text from
 * data/update/{app}.properties) when N is below that file's versionCode, else type "0";</li>
 * <li>GET /files/{name}: a file from data/files;</li>
 * <li>the app store, from data/apps.tsv: GET /apps (page, pageSize; kind filters the apps'
 * {@code kinds}, 0 app, 1 game, 2 video; type filters their category code {@code type}; orderBy
 * downloads or update_time, newest or most first), GET /apps/search (keyword in the title,
 * package, category name or description), GET /apps/detail?id=, and POST /apps/update with
 * {@code apps=["package",…]}, answering the catalogue rows of those packages;</li>
 * <li>video on demand: GET /features (data/features.json: the five columns, their categories and
 * sub-levels), GET /features/videos (channel = column, feature = a category's name_zh) and GET
 * /videos/search (column, keyword in the title, director or actor), paged, from data/videos.tsv.</li>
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
		} else if (path.equals("/features")) {
			send(exchange, 200, "application/json; charset=utf-8", Files.readAllBytes(new File(dataDir, "features.json").toPath()));
		} else if (path.equals("/features/videos") || path.equals("/videos/search")) {
			String keyword = query.getOrDefault("keyword", "");
			List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
			for (Map<String, String> video : table("videos.tsv")) {
				video.put("bpic", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/" + video.get("bpic"));
				if (path.equals("/features/videos") ? video.get("column").equals(query.get("channel")) && video.get("feature").equals(query.get("feature"))
						: video.get("column").equals(query.get("column")) && !keyword.isEmpty()
								&& (video.get("title") + video.get("director") + video.get("actor")).contains(keyword)) {
					rows.add(video);
				}
			}
			send(exchange, 200, "application/json; charset=utf-8",
					paged(rows, query, "id", "classId", "videoId", "title", "director", "actor", "bpic").getBytes(StandardCharsets.UTF_8));
		} else if (path.equals("/channels") || path.startsWith("/epg")) {
			send(exchange, 200, "application/json; charset=utf-8", live(path, query, exchange).getBytes(StandardCharsets.UTF_8));
		} else if (path.startsWith("/apps")) {
			String json = apps(path, query, exchange);
			send(exchange, json == null ? 404 : 200, "application/json; charset=utf-8", json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8));
		} else {
			send(exchange, 404, "text/plain", new byte[0]);
		}
	}

	private static final String[] APP_KEYS = { "id", "title", "package_name", "version_name", "version_code", "file_size", "download_url",
			"icon", "kinds", "type", "update_time" };

	private String apps(String path, Map<String, String> query, HttpExchange exchange) throws IOException {
		List<Map<String, String>> apps = table("apps.tsv");
		String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/";
		for (Map<String, String> app : apps) {
			app.put("download_url", base + app.get("file"));
			app.put("icon", base + app.get("icon"));
		}
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		if (path.equals("/apps/detail")) {
			for (Map<String, String> app : apps) {
				if (app.get("id").equals(query.get("id"))) {
					StringBuilder shots = new StringBuilder("[");
					for (String shot : app.get("screenshots").split(",")) {
						shots.append(shots.length() > 1 ? "," : "").append(string(base + shot));
					}
					String object = object(app, APP_KEYS);
					return "{\"data\":" + object.substring(0, object.length() - 1) + ",\"description\":" + string(app.get("description"))
							+ ",\"screenshots\":" + shots + "]}}";
				}
			}
			return null;
		} else if (path.equals("/apps/update")) {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			for (Map<String, String> app : apps) {
				if (body.contains("\"" + app.get("package_name") + "\"")) {
					rows.add(app);
				}
			}
		} else if (path.equals("/apps/search")) {
			String keyword = query.getOrDefault("keyword", "").toLowerCase();
			for (Map<String, String> app : apps) {
				String text = (app.get("title") + " " + app.get("package_name") + " " + app.get("category") + " " + app.get("description")).toLowerCase();
				if (!keyword.isEmpty() && text.contains(keyword)) {
					rows.add(app);
				}
			}
			rows = page(rows, query);
		} else if (path.equals("/apps")) {
			for (Map<String, String> app : apps) {
				if (matches(app.get("kinds"), query.get("kind")) && matches(app.get("type"), query.get("type"))) {
					rows.add(app);
				}
			}
			String order = query.get("orderBy");
			if ("downloads".equals(order) || "update_time".equals(order)) {
				rows.sort((a, b) -> "downloads".equals(order) ? Long.compare(Long.parseLong(b.get(order)), Long.parseLong(a.get(order)))
						: b.get(order).compareTo(a.get(order)));
			}
			rows = page(rows, query);
		} else {
			return null;
		}
		StringBuilder json = new StringBuilder("{\"data\":[");
		for (Map<String, String> row : rows) {
			json.append(json.length() > 9 ? "," : "").append(object(row, APP_KEYS));
		}
		return json.append("]}").toString();
	}

	private static final String[] PROGRAMME_KEYS = { "startTime", "endTime", "title", "videoId", "classId" };

	private String live(String path, Map<String, String> query, HttpExchange exchange) throws IOException {
		List<Map<String, String>> channels = table("channels.tsv");
		List<Map<String, String>> programmes = table("programmes.tsv");
		for (Map<String, String> channel : channels) {
			channel.put("icon", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/" + channel.get("icon"));
		}
		LocalDate today = LocalDate.now(ZoneId.systemDefault());
		String now = LocalTime.now(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("HH:mm"));
		StringBuilder list = new StringBuilder();
		if (path.equals("/channels")) {
			List<String> groups = new ArrayList<String>(java.util.Arrays.asList("SATELLITE", "CCTV", "PLACE"));
			groups.remove(query.get("classify"));
			groups.add(0, query.get("classify"));
			for (String group : groups) {
				StringBuilder members = new StringBuilder();
				String name = "";
				for (Map<String, String> channel : channels) {
					if (channel.get("group").equals(group)) {
						name = channel.get("group_name");
						StringBuilder epgs = new StringBuilder();
						for (Map<String, String> programme : programmes) {
							if (programme.get("channelId").equals(channel.get("channelId")) && programme.get("endTime").compareTo(now) > 0) {
								epgs.append(epgs.length() > 0 ? "," : "").append(object(programme, PROGRAMME_KEYS));
							}
						}
						String object = object(channel, "channelId", "zh_name", "city", "icon");
						members.append(members.length() > 0 ? "," : "").append(object, 0, object.length() - 1)
								.append(",\"m3u8\":[],\"m3u8Json\":[],\"epgs\":[").append(epgs).append("]}");
					}
				}
				if (members.length() > 0) {
					list.append(list.length() > 0 ? "," : "").append("{\"type\":").append(string(group)).append(",\"zh_name\":")
							.append(string(name)).append(",\"channels\":[").append(members).append("]}");
				}
			}
		} else if (path.equals("/epg")) {
			if (query.getOrDefault("date", "").matches("[0-9]{4}-[0-9]{2}-[0-9]{2}")) {
				for (Map<String, String> programme : programmes) {
					if (programme.get("channelId").equals(query.get("channel"))) {
						list.append(list.length() > 0 ? "," : "").append(object(programme, PROGRAMME_KEYS));
					}
				}
			}
		} else if (path.equals("/epg/search")) {
			String keyword = query.getOrDefault("keyword", "");
			for (Map<String, String> channel : channels) {
				StringBuilder matches = new StringBuilder();
				for (int day = 0; day < 5 && !keyword.isEmpty(); day++) {
					String date = today.plusDays(day).toString();
					for (Map<String, String> programme : programmes) {
						if (programme.get("channelId").equals(channel.get("channelId")) && programme.get("title").contains(keyword)) {
							Map<String, String> entry = new HashMap<String, String>();
							entry.put("id", channel.get("channelId") + "-" + date + "-" + programme.get("startTime"));
							entry.put("playTitle", programme.get("title"));
							entry.put("time", programme.get("startTime"));
							entry.put("date", date);
							matches.append(matches.length() > 0 ? "," : "").append(object(entry, "id", "playTitle", "time", "date"));
						}
					}
				}
				if (matches.length() > 0) {
					String object = object(channel, "channelId", "zh_name", "city", "icon");
					list.append(list.length() > 0 ? "," : "").append(object, 0, object.length() - 1).append(",\"epglist\":[")
							.append(matches).append("]}");
				}
			}
		}
		return "{\"obvivex\":{\"systemTime\":" + string(today + " " + now) + ",\"list\":[" + list + "]}}";
	}

	/** {"obvivex":{"list":[the page asked for],"currentPage","totalPage","pageSize","totalrecords"}}. */
	static String paged(List<Map<String, String>> rows, Map<String, String> query, String... keys) {
		int size = Integer.parseInt(query.getOrDefault("pageSize", "20"));
		StringBuilder json = new StringBuilder("{\"obvivex\":{\"list\":[");
		for (Map<String, String> row : page(rows, query)) {
			json.append(json.charAt(json.length() - 1) == '[' ? "" : ",").append(object(row, keys));
		}
		return json.append("],\"currentPage\":").append(query.getOrDefault("page", "1")).append(",\"totalPage\":")
				.append((rows.size() + size - 1) / size).append(",\"pageSize\":").append(size).append(",\"totalrecords\":")
				.append(rows.size()).append("}}").toString();
	}

	private static boolean matches(String value, String filter) {
		return filter == null || filter.isEmpty() || filter.equals(value);
	}

	/** The page asked for (page from 1, pageSize rows each) of rows. */
	static <T> List<T> page(List<T> rows, Map<String, String> query) {
		int size = Integer.parseInt(query.getOrDefault("pageSize", "20"));
		int from = (Integer.parseInt(query.getOrDefault("page", "1")) - 1) * size;
		return from >= rows.size() ? new ArrayList<T>() : rows.subList(from, Math.min(rows.size(), from + size));
	}

	/** A data file of tab-separated rows, the first naming the columns; lines starting with # are left out. */
	List<Map<String, String>> table(String name) throws IOException {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		String[] columns = null;
		for (String line : Files.readAllLines(new File(dataDir, name).toPath(), StandardCharsets.UTF_8)) {
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			String[] cells = line.split("\t", -1);
			if (columns == null) {
				columns = cells;
				continue;
			}
			Map<String, String> row = new HashMap<String, String>();
			for (int i = 0; i < columns.length; i++) {
				row.put(columns[i], i < cells.length ? cells[i] : "");
			}
			rows.add(row);
		}
		return rows;
	}

	/** A JSON object of the given keys of row; values that are whole numbers are written as numbers. */
	static String object(Map<String, String> row, String... keys) {
		StringBuilder json = new StringBuilder("{");
		for (String key : keys) {
			String value = row.get(key);
			json.append(json.length() > 1 ? "," : "").append(string(key)).append(':')
					.append(value != null && value.matches("-?[0-9]{1,15}") ? value : string(value));
		}
		return json.append('}').toString();
	}

	static String string(String value) {
		StringBuilder json = new StringBuilder("\"");
		for (char c : String.valueOf(value).toCharArray()) {
			if (c == '"' || c == '\\') {
				json.append('\\').append(c);
			} else if (c < ' ') {
				json.append(String.format("\\u%04x", (int) c));
			} else {
				json.append(c);
			}
		}
		return json.append('"').toString();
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
