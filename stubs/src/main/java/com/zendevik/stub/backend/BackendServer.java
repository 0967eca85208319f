/*
 * Stands in for the app's own backend (the server behind com.zendevik.net, base address in AppUrl):
 * a small HTTP server (JDK com.sun.net.httpserver + Gson) answering every request path under /api/
 * with the ReturnData JSON the request classes parse (statusCode "0000" = success, else a code and
 * a message). State lives in memory, started from seed.json beside this class. Under /sns/ it also
 * answers as WeChat's sign-in API (WxSignIn).
 * Start: java com.zendevik.stub.backend.BackendServer PORT   (serves http://127.0.0.1:PORT/api/)
 */
package com.zendevik.stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class BackendServer {

	static final String OK = "0000", BAD = "4001", NOT_FOUND = "4004";
	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	static final Gson GSON = new Gson();
	static final String JSON = "application/json;charset=UTF-8";
	/** kinds of community items (ntype): star, style, film/TV, brand, place */
	static final String[] INFO_FIELD = { "star", "style", "film", "brand", "collAddress" };
	/** the lists of each kind, as a collocation (starArray, styleArray, fileArray) and getCommInfo (star, style, brand, coll) name them */
	static final String[] ARRAY_FIELD = { "starArray", "styleArray", "fileArray", "brandArray", "collArray" };

	final JsonObject db;
	final Map<String, Function<Req, JsonObject>> routes = new HashMap<>();
	final Map<String, byte[]> files = new HashMap<>();

	public static void main(String[] args) throws IOException {
		HttpServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 7080);
		System.out.println("backend stand-in: http://127.0.0.1:" + s.getAddress().getPort() + "/api/");
	}

	/** Starts a server with fresh seed state on 127.0.0.1:port (0 = any free port). */
	public static HttpServer start(int port) throws IOException {
		return start(port, db -> {
		});
	}

	/** Starts a server as start(port) after the caller has changed its seed state (a test adds rows). */
	public static HttpServer start(int port, Consumer<JsonObject> state) throws IOException {
		BackendServer b = new BackendServer();
		state.accept(b.db);
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/api/", b::handle);
		server.createContext("/sns/", new WxSignIn()::handle);
		server.start();
		return server;
	}

	BackendServer() throws IOException {
		try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
			db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		}
		routes();
	}

	// ---- HTTP ----

	static class Fail extends RuntimeException {
		final String code;

		Fail(String code, String message) {
			super(message);
			this.code = code;
		}
	}

	static class Req {
		final Map<String, String> p = new HashMap<>();
		String host;
		byte[] file;
		String fileName;

		boolean has(String k) {
			return p.get(k) != null && !p.get(k).isEmpty() && !"null".equals(p.get(k));
		}

		String s(String k) {
			return has(k) ? p.get(k) : null;
		}

		long l(String k, long d) {
			try {
				return has(k) ? Long.parseLong(p.get(k).trim()) : d;
			} catch (NumberFormatException e) {
				throw new Fail(BAD, "参数错误: " + k);
			}
		}

		int i(String k, int d) {
			return (int) l(k, d);
		}

		Boolean b(String k) {
			return has(k) ? Boolean.valueOf(p.get(k).trim()) : null;
		}
	}

	void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath().substring("/api/".length());
		int status = 200;
		String type = JSON;
		byte[] out;
		try {
			Req r = parse(ex);
			Function<Req, JsonObject> route = routes.get(path);
			if (path.startsWith("upload/")) {
				synchronized (this) {
					out = files.get(path.substring("upload/".length()));
				}
				type = "image/jpeg";
				if (out == null) {
					status = 404;
					out = new byte[0];
				}
			} else if (path.equals("videos/show_basic.json")) {
				JsonObject video;
				synchronized (this) {
					video = showBasic(r);
				}
				if (video.has("error"))
					status = 400;
				out = json(video);
			} else if (route == null) {
				status = 404;
				out = json(reply(NOT_FOUND, "没有这个接口: " + path, null));
			} else {
				JsonObject body;
				synchronized (this) {
					try {
						body = reply(OK, "成功", route.apply(r));
					} catch (Fail f) {
						body = reply(f.code, f.getMessage(), null);
					}
				}
				out = json(body);
			}
		} catch (RuntimeException e) {
			status = 500;
			out = json(reply("5000", String.valueOf(e), null));
		}
		send(ex, status, type, out);
	}

	/** Answers the request: the status, the content type and the body (none when empty). */
	static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
		if (out.length > 0)
			ex.getResponseBody().write(out);
		ex.close();
	}

	static byte[] json(JsonObject o) {
		return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
	}

	static JsonObject reply(String code, String message, JsonObject addDatas) {
		JsonObject o = new JsonObject();
		o.add("addDatas", addDatas);
		o.addProperty("message", message);
		o.addProperty("statusCode", code);
		return o;
	}

	static Req parse(HttpExchange ex) throws IOException {
		Req r = new Req();
		r.host = ex.getRequestHeaders().getFirst("Host");
		form(r, ex.getRequestURI().getRawQuery());
		byte[] body = ex.getRequestBody().readAllBytes();
		String ct = ex.getRequestHeaders().getFirst("Content-Type");
		if (ct != null && ct.startsWith("multipart/form-data")) {
			Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
			if (m.find())
				multipart(r, new String(body, StandardCharsets.ISO_8859_1), m.group(1));
		} else if (body.length > 0) {
			form(r, new String(body, StandardCharsets.UTF_8));
		}
		return r;
	}

	static void form(Req r, String s) {
		if (s == null || s.isEmpty())
			return;
		for (String kv : s.split("&")) {
			int e = kv.indexOf('=');
			String k = URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), StandardCharsets.UTF_8);
			String v = e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), StandardCharsets.UTF_8);
			r.p.merge(k, v, (a, b) -> a + "," + b);
		}
	}

	/** Multipart body read byte for byte as ISO-8859-1 text: text parts go to the parameters, a file part to r.file. */
	static void multipart(Req r, String body, String boundary) {
		for (String part : body.split(Pattern.quote("--" + boundary))) {
			int head = part.indexOf("\r\n\r\n");
			if (part.startsWith("--") || head < 0)
				continue;
			String headers = part.substring(0, head), content = part.substring(head + 4);
			if (content.endsWith("\r\n"))
				content = content.substring(0, content.length() - 2);
			Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
			Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
			if (file.find()) {
				r.file = content.getBytes(StandardCharsets.ISO_8859_1);
				r.fileName = file.group(1);
			} else if (name.find()) {
				r.p.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
			}
		}
	}

	// ---- answers (addDatas) ----

	/** One page of a list: page from 1, maxresult items (all when not sent); count = items on the page. */
	static JsonObject page(Req r, List<? extends JsonElement> all) {
		int max = r.i("maxresult", 0), page = Math.max(1, r.i("page", 1));
		if (max <= 0)
			max = Math.max(1, all.size());
		int from = (int) Math.min(all.size(), (long) (page - 1) * max), to = Math.min(all.size(), from + max);
		JsonArray a = new JsonArray();
		all.subList(from, to).forEach(a::add);
		JsonObject d = new JsonObject();
		d.add("resultlist", a);
		d.addProperty("count", a.size());
		d.addProperty("totalrecord", all.size());
		return d;
	}

	static JsonObject single(JsonElement e) {
		JsonObject d = new JsonObject();
		d.add("singleResult", e);
		d.addProperty("count", 1);
		d.addProperty("totalrecord", 1);
		return d;
	}

	static JsonObject single(boolean b) {
		return single(new JsonPrimitive(b));
	}

	// ---- state helpers ----

	static long L(JsonObject o, String k) {
		JsonElement e = o.get(k);
		return e == null || e.isJsonNull() ? 0 : e.getAsLong();
	}

	static float F(JsonObject o, String k) {
		JsonElement e = o.get(k);
		return e == null || e.isJsonNull() ? 0 : e.getAsFloat();
	}

	static boolean B(JsonObject o, String k) {
		JsonElement e = o.get(k);
		return e != null && !e.isJsonNull() && e.getAsBoolean();
	}

	static String S(JsonObject o, String k) {
		JsonElement e = o.get(k);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	static String now() {
		return LocalDateTime.now().format(TIME);
	}

	static final Comparator<JsonObject> NEWEST = Comparator
			.comparing((JsonObject o) -> S(o, "updateTime") + S(o, "createTime"))
			.thenComparingLong(o -> L(o, "id")).reversed();
	static final Comparator<JsonObject> BY_POS = Comparator.comparingLong(o -> L(o, "pos"));

	Stream<JsonObject> rows(String table) {
		List<JsonObject> l = new ArrayList<>();
		db.getAsJsonArray(table).forEach(e -> l.add(e.getAsJsonObject()));
		return l.stream();
	}

	JsonObject byId(String table, long id) {
		return rows(table).filter(o -> L(o, "id") == id).findFirst().orElse(null);
	}

	JsonObject must(String table, long id, String what) {
		JsonObject o = byId(table, id);
		if (o == null)
			throw new Fail(NOT_FOUND, what + "不存在: " + id);
		return o;
	}

	JsonObject insert(String table, JsonObject o) {
		o.addProperty("id", rows(table).mapToLong(x -> L(x, "id")).max().orElse(0) + 1);
		db.getAsJsonArray(table).add(o);
		return o;
	}

	void delete(String table, JsonObject o) {
		JsonArray a = db.getAsJsonArray(table);
		for (int i = 0; i < a.size(); i++)
			if (a.get(i) == o)
				a.remove(i);
	}

	JsonObject user(Req r) {
		return must("users", r.l("uid", 0), "用户");
	}

	/** The user's row in a table of one row per user (privacy, myStyles), if there is one. */
	Optional<JsonObject> rowOf(String table, long uid) {
		return rows(table).filter(x -> L(x, "uid") == uid).findFirst();
	}

	/** The user's row in a table of one row per user, inserted (with only its uid) when there is none. */
	JsonObject rowFor(String table, long uid) {
		return rowOf(table, uid).orElseGet(() -> {
			JsonObject o = new JsonObject();
			o.addProperty("uid", uid);
			return insert(table, o);
		});
	}

	static void copy(Req r, JsonObject to, String... keys) {
		for (String k : keys)
			if (r.has(k))
				to.addProperty(k, r.s(k));
	}

	static void nums(Req r, JsonObject to, String... keys) {
		for (String k : keys)
			if (r.has(k))
				to.addProperty(k, r.l(k, 0));
	}

	static List<Long> ids(JsonObject o, String k) {
		List<Long> l = new ArrayList<>();
		if (o.has(k))
			o.getAsJsonArray(k).forEach(e -> l.add(e.getAsLong()));
		return l;
	}

	static Stream<JsonObject> tags(JsonObject c) {
		List<JsonObject> l = new ArrayList<>();
		if (c.has("tags"))
			c.getAsJsonArray("tags").forEach(e -> l.add(e.getAsJsonObject()));
		return l.stream();
	}

	static <T extends JsonElement> List<T> list(Stream<T> s) {
		return s.collect(Collectors.toList());
	}

	// ---- community items (stars, styles, films/TV, brands, places) ----

	JsonObject comm(long ntype, long id) {
		return rows("comms").filter(c -> L(c, "ntype") == ntype && L(c, "id") == id).findFirst()
				.orElseThrow(() -> new Fail(NOT_FOUND, "对象不存在: " + ntype + "/" + id));
	}

	Stream<JsonObject> comms(long ntype) {
		return rows("comms").filter(c -> L(c, "ntype") == ntype);
	}

	/** The stars of one class (starClass 0 女星, 1 男星, 2 童星). */
	Stream<JsonObject> stars(long starClass) {
		return comms(0).filter(c -> L(c, "starClass") == starClass);
	}

	/** One item under the names each data class reads (GCStar, GCStyle, GCFilmTv, GCBrandType, GCCollAdress, StarTypelistData, PopularSet, ConcerSet). */
	JsonObject commView(JsonObject c) {
		JsonObject v = c.deepCopy();
		String name = S(c, "name");
		for (String k : new String[] { "starName", "styleName", "tvName", "brandName", "title", "commName", "conName" })
			v.addProperty(k, name);
		v.addProperty("brandPath", S(c, "picPath"));
		v.addProperty("conId", L(c, "id"));
		List<JsonObject> colls = list(collsOf(L(c, "ntype"), L(c, "id")));
		long likes = colls.stream().mapToLong(x -> likesOf(L(x, "id"))).sum();
		v.addProperty("count", colls.size());
		v.addProperty("commCount", colls.size());
		v.addProperty("conCount", L(c, "concern"));
		v.addProperty("commConcern", L(c, "concern"));
		v.addProperty("popular", L(c, "concern") + likes);
		v.addProperty("orderPos", L(c, "pos"));
		v.addProperty("classify", L(c, "ntype"));
		return v;
	}

	List<JsonObject> commViews(Stream<JsonObject> s) {
		return list(s.map(this::commView));
	}

	static final Comparator<JsonObject> POPULAR = Comparator.comparingLong((JsonObject o) -> L(o, "popular")).reversed();

	// ---- collocations ----

	/** The items of one kind a collocation belongs to: 0 its stars, 1 styles, 2 films, 3 its tags' brands, 4 its place (none when 0). */
	static List<Long> idsOf(JsonObject c, int kind) {
		switch (kind) {
		case 0: return ids(c, "stars");
		case 1: return ids(c, "styles");
		case 2: return ids(c, "films");
		case 3: return tags(c).map(t -> L(t, "brand")).collect(Collectors.toList());
		case 4: return L(c, "place") != 0 ? List.of(L(c, "place")) : List.of();
		default: return List.of();
		}
	}

	static boolean related(JsonObject c, long ntype, long id) {
		return idsOf(c, (int) ntype).contains(id);
	}

	Stream<JsonObject> collsOf(long ntype, long id) {
		return rows("collocations").filter(c -> related(c, ntype, id));
	}

	long likesOf(long collId) {
		return rows("likes").filter(l -> L(l, "collocatId") == collId).count();
	}

	JsonObject like(long uid, long collId) {
		return rows("likes").filter(l -> L(l, "uid") == uid && L(l, "collocatId") == collId).findFirst().orElse(null);
	}

	/** A collocation as CollectCommSet: its stars, styles, films, place and tags (with brands) filled in, counts and the user's like. */
	JsonObject collView(JsonObject c, long uid) {
		JsonObject v = new JsonObject();
		for (String k : new String[] { "id", "uid", "title", "picPath", "smallPicPath", "Width", "heigth", "bPublic", "nstype", "updateTime" })
			v.add(k, c.get(k));
		for (int kind : new int[] { 0, 1, 2 }) {
			JsonArray a = new JsonArray();
			for (long id : idsOf(c, kind))
				a.add(commView(comm(kind, id)));
			v.add(ARRAY_FIELD[kind], a);
		}
		for (long place : idsOf(c, 4))
			v.add("collAddress", commView(comm(4, place)));
		JsonArray subs = new JsonArray();
		tags(c).forEach(t -> {
			JsonObject s = t.deepCopy();
			s.add("brand", commView(comm(3, L(t, "brand"))));
			s.add("uid", c.get("uid"));
			subs.add(s);
		});
		v.add("subMatchArray", subs);
		v.addProperty("likeCount", likesOf(L(c, "id")));
		v.addProperty("commCount", rows("comments").filter(m -> L(m, "collactId") == L(c, "id")).count());
		v.addProperty("bLike", like(uid, L(c, "id")) != null);
		return v;
	}

	JsonObject colls(Req r, Stream<JsonObject> s, Comparator<JsonObject> order) {
		long uid = r.l("uid", 0);
		return page(r, list(s.filter(c -> B(c, "bPublic")).sorted(order).map(c -> collView(c, uid))));
	}

	/** Goods-type ids for gId: the type itself, with its children when isParent. */
	Set<Long> typeSet(Req r) {
		long gId = r.l("gId", 0);
		Set<Long> s = new LinkedHashSet<>();
		s.add(gId);
		if (Boolean.TRUE.equals(r.b("isParent")))
			rows("goodsTypes").filter(t -> L(t, "parentID") == gId).forEach(t -> s.add(L(t, "id")));
		return s;
	}

	/** stype 1: dearest first, 2: cheapest first, else by id. */
	JsonObject goods(Req r, Stream<JsonObject> s) {
		int stype = r.i("stype", 0);
		Comparator<JsonObject> price = Comparator.comparingDouble(g -> F(g, "currPrice"));
		Comparator<JsonObject> order = stype == 1 ? price.reversed() : stype == 2 ? price : Comparator.comparingLong(g -> L(g, "id"));
		return page(r, list(s.filter(g -> B(g, "bPublish")).sorted(order)));
	}

	// ---- addresses ----

	List<JsonObject> addressesOf(long uid) {
		return list(rows("addresses").filter(a -> L(a, "uid") == uid)
				.sorted(Comparator.comparing((JsonObject a) -> !B(a, "bMoren")).thenComparingLong(a -> L(a, "id"))));
	}

	/** Keeps exactly one default address per user: the chosen one, else the one there is, else the first. */
	void defaults(long uid, JsonObject chosen) {
		List<JsonObject> mine = addressesOf(uid);
		if (chosen != null)
			mine.forEach(a -> a.addProperty("bMoren", a == chosen));
		else if (!mine.isEmpty() && mine.stream().noneMatch(a -> B(a, "bMoren")))
			mine.get(0).addProperty("bMoren", true);
	}

	/** The user's (uid) address whose id is under key, else 4004. */
	JsonObject myAddress(Req r, String key) {
		long id = r.l(key, 0);
		JsonObject a = byId("addresses", id);
		if (a == null || L(a, "uid") != r.l("uid", 0))
			throw new Fail(NOT_FOUND, "地址不存在: " + id);
		return a;
	}

	JsonObject saveAddress(Req r, JsonObject a) {
		copy(r, a, "usrName", "phone", "addressB", "addressS");
		a.addProperty("updateTime", now());
		boolean moren = Boolean.TRUE.equals(r.b("bMoren"));
		if (r.b("bMoren") != null)
			a.addProperty("bMoren", moren);
		defaults(L(a, "uid"), moren ? a : null);
		return single(a);
	}

	// ---- golds ----

	JsonObject gold(long uid, int ntype, boolean add, long relaId, float amount) {
		JsonObject g = new JsonObject();
		g.addProperty("uid", uid);
		g.addProperty("ntype", ntype);
		g.addProperty("bAdd", add);
		g.addProperty("relaId", relaId);
		g.addProperty("chaoBean", amount);
		g.addProperty("updateTime", now());
		return insert("golds", g);
	}

	boolean signedToday(long uid) {
		String today = LocalDate.now().toString();
		return rows("golds").anyMatch(g -> L(g, "uid") == uid && L(g, "ntype") == 0 && B(g, "bAdd") && S(g, "updateTime").startsWith(today));
	}

	JsonObject follow(Req r) {
		long uid = r.l("uid", 0), ntype = r.l("ntype", 0), id = r.l("connId", 0);
		return rows("follows").filter(f -> L(f, "uid") == uid && L(f, "ntype") == ntype && L(f, "connId") == id).findFirst().orElse(null);
	}

	JsonObject post(Req r, String table, String... keys) {
		user(r);
		comm(r.l("ntype", 0), r.l("commId", 0));
		JsonObject o = new JsonObject();
		nums(r, o, "uid", "ntype", "commId");
		copy(r, o, keys);
		if (r.file != null && r.file.length > 0) // the picture, uploaded under its key (the last one)
			o.addProperty(keys[keys.length - 1], upload(r, table));
		o.addProperty("publish", true);
		o.addProperty("updateTime", now());
		return single(insert(table, o));
	}

	/** Keeps the uploaded file and answers its address under /api/upload/. */
	String upload(Req r, String prefix) {
		String ext = r.fileName != null && r.fileName.contains(".") ? r.fileName.substring(r.fileName.lastIndexOf('.')) : ".jpg";
		String name = prefix + "_" + (files.size() + 1) + ext;
		files.put(name, r.file);
		return "http://" + r.host + "/api/upload/" + name;
	}

	/** Youku's videos/show_basic.json: a contributed video's basic info by its page address (video_url), as that API answers it (no envelope). */
	JsonObject showBasic(Req r) {
		JsonObject v = rows("videos").filter(x -> B(x, "publish") && S(x, "url").equals(r.s("video_url"))).findFirst().orElse(null), o = new JsonObject();
		if (v == null) {
			JsonObject e = new JsonObject();
			e.addProperty("description", "视频不存在: " + r.s("video_url"));
			o.add("error", e);
			return o;
		}
		o.addProperty("id", L(v, "id"));
		o.addProperty("title", S(v, "title"));
		o.addProperty("link", S(v, "url"));
		o.addProperty("thumbnail", S(v, "picPath"));
		o.addProperty("published", S(v, "updateTime"));
		return o;
	}

	// ---- paths ----

	void on(String path, Function<Req, JsonObject> f) {
		routes.put(path, f);
	}

	void routes() {
		// collocations
		on("home/getCollList", r -> colls(r, rows("collocations"), NEWEST));
		on("home/getBestCollList", r -> colls(r, rows("collocations").filter(c -> B(c, "best")),
				Comparator.comparingLong((JsonObject c) -> likesOf(L(c, "id"))).reversed().thenComparing(NEWEST)));
		on("home/getTypeCollList", r -> colls(r, rows("collocations").filter(c -> L(c, "nstype") == r.l("ntype", 0)), NEWEST));
		on("gcworth/hotXiaoCollList", r -> colls(r, rows("collocations").filter(c -> L(c, "hotType") == r.l("hotType", 0)), NEWEST));
		on("home/getCommCollList", r -> {
			comm(r.l("ntype", 0), r.l("id", 0));
			return colls(r, collsOf(r.l("ntype", 0), r.l("id", 0)), NEWEST);
		});
		on("gcworth/typeGoodsCollList", r -> {
			Set<Long> types = typeSet(r);
			return colls(r, rows("collocations").filter(c -> tags(c).anyMatch(t -> types.contains(L(t, "goodTypeId")))), NEWEST);
		});
		on("home/getConcerCollList", r -> {
			List<JsonObject> mine = list(rows("follows").filter(f -> L(f, "uid") == r.l("uid", 0)));
			return colls(r, rows("collocations").filter(c -> mine.stream().anyMatch(f -> related(c, L(f, "ntype"), L(f, "connId")))), NEWEST);
		});
		on("home/getLikeCollaList", r -> {
			List<Long> liked = list(rows("likes").filter(l -> L(l, "uid") == r.l("uid", 0)).sorted(NEWEST))
					.stream().map(l -> L(l, "collocatId")).collect(Collectors.toList());
			return colls(r, rows("collocations").filter(c -> liked.contains(L(c, "id"))),
					Comparator.comparingInt(c -> liked.indexOf(L(c, "id"))));
		});
		on("home/getCollById", r -> single(collView(must("collocations", r.l("id", 0), "搭配"), r.l("uid", 0))));
		on("home/likeCollact", r -> {
			long uid = L(user(r), "id");
			JsonObject c = must("collocations", r.l("collocatId", 0), "搭配"), l = like(uid, L(c, "id"));
			if (l != null) {
				delete("likes", l);
			} else {
				l = new JsonObject();
				l.addProperty("uid", uid);
				l.addProperty("collocatId", L(c, "id"));
				l.addProperty("updateTime", now());
				db.getAsJsonArray("likes").add(l);
			}
			return single(collView(c, uid));
		});
		on("home/getCommInfo", r -> {
			long ntype = r.l("ntype", 0);
			JsonObject e = comm(ntype, r.l("id", 0));
			List<JsonObject> cs = list(collsOf(ntype, L(e, "id")));
			JsonObject info = new JsonObject();
			info.addProperty("ntype", ntype);
			info.add(INFO_FIELD[(int) ntype], commView(e));
			long count = 0, total = 0;
			for (int kind : new int[] { 0, 1, 3, 4 }) { // no films
				Set<Long> found = new LinkedHashSet<>();
				for (JsonObject c : cs)
					found.addAll(idsOf(c, kind));
				if (kind == ntype)
					found.remove(L(e, "id"));
				JsonObject p = page(r, list(found.stream().map(id -> commView(comm(kind, id)))));
				info.add(ARRAY_FIELD[kind], p.get("resultlist"));
				count = Math.max(count, L(p, "count"));
				total = Math.max(total, L(p, "totalrecord"));
			}
			JsonObject d = single(info);
			d.addProperty("count", count);
			d.addProperty("totalrecord", total);
			return d;
		});
		// comments
		on("home/getCommentList", r -> {
			long id = L(must("collocations", r.l("id", 0), "搭配"), "id");
			return page(r, list(rows("comments").filter(c -> L(c, "collactId") == id && B(c, "bShow")).sorted(NEWEST)));
		});
		on("home/sendComment", r -> {
			long cid = L(must("collocations", r.l("collactId", 0), "搭配"), "id"), reply = r.l("replyId", 0);
			if (reply > 0 && byId("users", reply) == null)
				throw new Fail(NOT_FOUND, "回复的用户不存在: " + reply);
			if (!r.has("content"))
				throw new Fail(BAD, "评论内容为空");
			JsonObject c = new JsonObject();
			c.addProperty("uid", r.l("uid", 0));
			c.addProperty("collactId", cid);
			c.addProperty("nType", r.i("nType", 0));
			copy(r, c, "nickName", "usrPic", "content");
			if (reply > 0)
				c.addProperty("replyId", reply);
			c.addProperty("bShow", true);
			c.addProperty("createTime", now());
			return single(insert("comments", c));
		});
		// follows
		on("home/concer", r -> {
			user(r);
			JsonObject e = comm(r.l("ntype", 0), r.l("connId", 0));
			if (follow(r) == null) {
				JsonObject f = new JsonObject();
				for (String k : new String[] { "uid", "ntype", "connId" })
					f.addProperty(k, r.l(k, 0));
				f.addProperty("updateTime", now());
				db.getAsJsonArray("follows").add(f);
				e.addProperty("concern", L(e, "concern") + 1);
			}
			return single(true);
		});
		on("home/unConcer", r -> {
			JsonObject e = comm(r.l("ntype", 0), r.l("connId", 0)), f = follow(r);
			if (f != null) {
				delete("follows", f);
				e.addProperty("concern", Math.max(0, L(e, "concern") - 1));
			}
			return single(false);
		});
		on("home/concerStatus", r -> single(follow(r) != null));
		on("gcuser/getConcerList", r -> page(r, list(rows("follows").filter(f -> L(f, "uid") == r.l("uid", 0)).sorted(NEWEST)
				.map(f -> commView(comm(L(f, "ntype"), L(f, "connId")))))));
		// goods and their types
		on("home/getCommGoodList", r -> {
			long ntype = r.l("ntype", 0), id = L(comm(ntype, r.l("id", 0)), "id");
			List<Long> cs = list(collsOf(ntype, id)).stream().map(c -> L(c, "id")).collect(Collectors.toList());
			return goods(r, rows("goods").filter(g -> ntype == 0 ? L(g, "mingId") == id : ntype == 3 ? L(g, "brandId") == id : cs.contains(L(g, "coll"))));
		});
		on("home/getTagGoodList", r -> {
			long id = L(must("collocations", r.l("id", 0), "搭配"), "id"), tag = r.l("tagId", 0);
			return goods(r, rows("goods").filter(g -> L(g, "coll") == id && (tag == 0 || L(g, "tag") == tag || L(g, "mingId") == tag)));
		});
		on("gcworth/typeGoodsList", r -> {
			Set<Long> types = typeSet(r);
			return goods(r, rows("goods").filter(g -> types.contains(L(g, "gId"))));
		});
		on("gcworth/actiGoodsList", r -> {
			long a = L(must("activities", r.l("activiId", 0), "活动"), "id");
			return goods(r, rows("goods").filter(g -> L(g, "activiId") == a));
		});
		on("gcworth/hotGoodsList", r -> goods(r, rows("goods").filter(g -> B(g, "bHot") && L(g, "hotType") == r.l("ntype", 0))));
		on("goods/searchList", r -> goods(r, rows("goods").filter(g -> !r.has("search") || S(g, "goodName").contains(r.s("search")))));
		on("gcworth/activiList", r -> page(r, list(rows("activities").filter(a -> B(a, "bPublish") && L(a, "ntype") == r.l("ntype", 0)))));
		on("goods/getTopList", r -> page(r, list(rows("topTypes").filter(t -> L(t, "ntype") == r.l("ntype", 0)))));
		on("goods/getTypeList", r -> page(r, list(rows("goodsTypes").filter(t -> L(t, "parentID") == r.l("parentID", 0)))));
		on("gcworth/worthGoodTypeList", r -> page(r, list(rows("goodsTypes").filter(t -> {
			JsonObject top = byId("topTypes", L(t, "parentID"));
			return top != null && L(top, "ntype") == r.l("ntype", 0);
		}))));
		on("gcworth/hotXiaoTypeList", r -> page(r, list(rows("hotXiaoTypes").filter(t -> B(t, "bPublish") && L(t, "ntype") == r.l("ntype", 0)))));
		// square and community lists
		on("square/getBrandList", r -> page(r, commViews(comms(3).filter(b -> !Boolean.TRUE.equals(r.b("bHot")) || B(b, "hot"))
				.sorted(Boolean.TRUE.equals(r.b("bOrder")) ? Comparator.comparingLong((JsonObject b) -> L(b, "concern")).reversed() : BY_POS))));
		on("square/getFilmList", r -> page(r, commViews(comms(2).sorted(BY_POS))));
		on("square/getStyleList", r -> page(r, commViews(comms(1).sorted(BY_POS))));
		on("square/getStarList", r -> page(r, commViews(comms(r.l("ntype", 0)).sorted(BY_POS))));
		on("square/getStarByTypeList", r -> page(r, list(commViews(r.i("ntype", 0) == 0 ? comms(0) : stars(r.l("ntype", 0) - 1)).stream().sorted(POPULAR)))); // ntype: strip 人气榜 (all stars), 女星, 男星
		on("square/squareHotStarList", r -> page(r, list(commViews(stars(r.l("ntype", 0)).filter(c -> B(c, "hot"))).stream().sorted(POPULAR)))); // ntype: 女星, 男星, 童星
		on("communit/getPopularList", r -> page(r, list(commViews(r.i("ntype", 0) < 3 ? stars(r.l("ntype", 0)) : comms(new long[] { 0, 0, 0, 2, 3 }[r.i("ntype", 0)])).stream().sorted(POPULAR)))); // ntype: page 女星, 男星, 童星, 综艺节目, 时尚品牌
		on("goods/searchTuanList", r -> page(r, commViews(rows("comms").filter(c -> !r.has("search") || S(c, "name").contains(r.s("search")))
				.sorted(Comparator.comparingLong((JsonObject c) -> L(c, "concern")).reversed()))));
		on("square/squareHot", r -> {
			JsonObject h = new JsonObject();
			String[] keys = { "star", "style", "filmTv" };
			for (int kind = 0; kind < keys.length; kind++) {
				JsonArray a = new JsonArray();
				commViews(comms(kind).filter(c -> B(c, "hot")).sorted(BY_POS)).forEach(a::add);
				h.add(keys[kind], a);
			}
			return single(h);
		});
		// community posts
		on("communit/getNewsList", r -> page(r, list(rows("news").filter(n -> B(n, "publish") && L(n, "ntype") == r.l("ntype", 0)
				&& L(n, "commId") == r.l("commId", 0)).sorted(NEWEST).map(n -> {
					JsonObject v = n.deepCopy();
					v.addProperty("starName", S(n, "title"));
					v.addProperty("picPath", S(n, "picPath1"));
					return v;
				}))));
		on("communit/addNews", r -> post(r, "news", "title", "introduce", "picPath1"));
		on("communit/addVideo", r -> post(r, "videos", "title", "url", "picPath"));
		// columns, campaigns, covers, filter keys
		on("home/getColumnList", r -> page(r, list(rows("columns").filter(c -> B(c, "bPublish")).sorted(NEWEST))));
		on("home/getHotColumnList", r -> page(r, list(rows("columns").filter(c -> B(c, "bPublish") && B(c, "bHot")).sorted(NEWEST))));
		on("system/getCompList", r -> page(r, list(rows("campaigns").filter(c -> B(c, "bShow") && L(c, "nType") == r.l("nType", 0)
				&& L(c, "platform") == r.l("platform", 0)).sorted(NEWEST))));
		on("system/directImg", r -> single(rows("covers").filter(c -> L(c, "nType") == r.l("nType", 0) && L(c, "platform") == r.l("platform", 0))
				.sorted(NEWEST).findFirst().orElseThrow(() -> new Fail(NOT_FOUND, "没有封面"))));
		on("system/filterKeyList", r -> page(r, list(rows("filterKeys"))));
		// users
		on("gcuser/register", r -> {
			if (!r.has("usrName"))
				throw new Fail(BAD, "用户名为空");
			JsonObject u = rows("users").filter(x -> S(x, "usrName").equals(r.s("usrName")) && L(x, "nType") == r.l("nType", 0)).findFirst().orElse(null);
			if (u == null) {
				u = new JsonObject();
				copy(r, u, "usrName", "nickName", "picPath");
				nums(r, u, "gender", "nType");
				u.addProperty("chaoBean", 0);
				u.addProperty("nGrade", 0);
				u.addProperty("likeCount", 0);
				u.addProperty("feelCount", 0);
				u.addProperty("createTime", now());
				insert("users", u);
			}
			nums(r, u, "platform");
			copy(r, u, "deviceID");
			u.addProperty("updateTime", now());
			return single(u);
		});
		on("gcuser/getUser", r -> {
			JsonObject u = user(r).deepCopy();
			if (!Boolean.TRUE.equals(r.b("checkSelf"))) {
				u.remove("moneyPwd");
				u.remove("deviceID");
			}
			return single(u);
		});
		on("gcuser/updateUser", r -> {
			JsonObject u = user(r);
			copy(r, u, "nickName");
			nums(r, u, "gender");
			u.addProperty("updateTime", now());
			return single(u);
		});
		on("gcuser/upUsrImage", r -> {
			JsonObject u = user(r);
			if (r.file == null || r.file.length == 0)
				throw new Fail(BAD, "没有上传图片");
			u.addProperty("picPath", upload(r, "u" + L(u, "id")));
			u.addProperty("updateTime", now());
			return single(u);
		});
		on("gcuser/getPriacy", r -> {
			long uid = L(user(r), "id");
			return single(rowOf("privacy", uid).orElseGet(() -> {
				JsonObject p = new JsonObject();
				p.addProperty("id", 0);
				p.addProperty("uid", uid);
				p.addProperty("bCollocat", false);
				p.addProperty("bTuan", false);
				return p;
			}));
		});
		on("gcuser/setPriacy", r -> {
			JsonObject p = rowFor("privacy", L(user(r), "id"));
			for (String k : new String[] { "bCollocat", "bTuan" })
				if (r.b(k) != null)
					p.addProperty(k, r.b(k));
			return single(p);
		});
		on("home/getMyStyleList", r -> {
			List<Long> chosen = new ArrayList<>();
			rows("myStyles").filter(s -> L(s, "uid") == r.l("uid", 0)).forEach(s -> {
				Matcher m = Pattern.compile("\\d+").matcher(S(s, "styleArray"));
				while (m.find())
					chosen.add(Long.parseLong(m.group()));
			});
			return page(r, commViews(comms(1).filter(c -> chosen.contains(L(c, "id")))
					.sorted(Comparator.comparingInt(c -> chosen.indexOf(L(c, "id"))))));
		});
		on("home/setMyStyle", r -> {
			JsonObject s = rowFor("myStyles", L(user(r), "id"));
			s.addProperty("styleArray", r.has("typeArray") ? r.s("typeArray") : "");
			return single(s);
		});
		// addresses
		on("gcuser/getAdressList", r -> page(r, addressesOf(r.l("uid", 0))));
		on("gcuser/addAdress", r -> {
			JsonObject a = new JsonObject();
			a.addProperty("uid", L(user(r), "id"));
			a.addProperty("bMoren", false);
			insert("addresses", a);
			return saveAddress(r, a);
		});
		on("gcuser/modiAdress", r -> saveAddress(r, myAddress(r, "adrId")));
		on("gcuser/deleAdress", r -> {
			JsonObject a = myAddress(r, "id");
			delete("addresses", a);
			defaults(L(a, "uid"), null);
			return single(a);
		});
		// golds and gifts
		on("activity/getSignStatus", r -> page(r, List.of(new JsonPrimitive(signedToday(r.l("uid", 0))))));
		on("activity/signActivity", r -> {
			JsonObject u = user(r);
			if (signedToday(L(u, "id")))
				throw new Fail("3003", "今天已经签到过了");
			float n = db.getAsJsonObject("config").get("signGolds").getAsFloat();
			u.addProperty("chaoBean", F(u, "chaoBean") + n);
			return single(gold(L(u, "id"), 0, true, 0, n));
		});
		on("activity/getBeanList", r -> page(r, list(rows("golds").filter(g -> L(g, "uid") == r.l("uid", 0)
				&& (r.b("bAdd") == null || B(g, "bAdd") == r.b("bAdd"))).sorted(NEWEST))));
		on("activity/getExchList", r -> page(r, list(rows("gifts").filter(g -> B(g, "bPublic")).sorted(BY_POS))));
		on("activity/exchange", r -> {
			JsonObject u = user(r), g = must("gifts", r.l("exchId", 0), "礼品");
			if (!B(g, "bPublic"))
				throw new Fail(NOT_FOUND, "礼品不存在: " + L(g, "id"));
			JsonObject a = byId("addresses", r.l("adressId", 0));
			if (B(g, "bPost") && (a == null || L(a, "uid") != L(u, "id")))
				throw new Fail("3004", "请选择收货地址");
			if (L(g, "inventory") <= 0)
				throw new Fail("3002", "礼品已兑完");
			float cost = F(g, "chaoBean");
			if (F(u, "chaoBean") < cost)
				throw new Fail("3001", "喵币不足");
			u.addProperty("chaoBean", F(u, "chaoBean") - cost);
			g.addProperty("inventory", L(g, "inventory") - 1);
			g.addProperty("exchCount", L(g, "exchCount") + 1);
			gold(L(u, "id"), 3, false, L(g, "id"), cost);
			return single(u);
		});
	}
}
