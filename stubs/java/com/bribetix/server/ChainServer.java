/*
 * A small working replacement for the salon chain's server (bid 58), which can't be had.
 * Plain JDK HttpServer on 127.0.0.1:18058 (the port R.string.url names). The app posts
 * application/x-www-form-urlencoded UTF-8 fields to /<path>, <path> being the name of the string
 * resource of the request, and reads {"response": ..., "data": ...} as windows/parser/* does;
 * "error" is the failure value. State is seeded from /chain/data.json on the class path
 * (stubs/resources) and changed by writes; pictures named in it are served from /img/<file>.
 * Tests: ChainServer.start(), reset(), lastCode(mobile), state(). By hand: main().
 */
package com.bribetix.server;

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
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class ChainServer {
	static final int PORT = 18058;
	static final String BASE = "http://127.0.0.1:" + PORT + "/";
	static final JsonPrimitive ERROR = new JsonPrimitive("error");
	static final JsonPrimitive OK = new JsonPrimitive("ok");
	static final List<String> PICTURES = Arrays.asList("logo", "avatar", "pic", "image", "list_image",
			"home_image", "big_image", "small_image", "campaign_image", "vip_image");
	private static ChainServer instance;
	private static HttpServer http;
	private final SecureRandom random = new SecureRandom();
	private JsonObject state;

	/**
	 * Idempotent. Each Robolectric sandbox loads its own copy of this class; the JDK's HttpServer
	 * class is shared, so the copy that starts last takes the port over from an earlier copy.
	 */
	public static synchronized ChainServer start() {
		if (instance == null) {
			instance = new ChainServer();
		}
		Object listening = System.getProperties().get(HttpServer.class.getName());
		if (http == null || listening != http) {
			if (listening instanceof HttpServer) {
				((HttpServer) listening).stop(0);
			}
			try {
				http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
			} catch (IOException e) {
				throw new IllegalStateException("chain server cannot listen on " + BASE, e);
			}
			http.createContext("/", instance::handle);
			http.setExecutor(Executors.newCachedThreadPool(r -> {
				Thread t = new Thread(r, "chain-server");
				t.setDaemon(true);
				return t;
			}));
			http.start();
			System.getProperties().put(HttpServer.class.getName(), http);
			System.out.println("[chain] listening on " + BASE);
		}
		return instance;
	}

	private ChainServer() {
		reset();
	}

	/** Reseeds the whole state from data.json. */
	public synchronized void reset() {
		try (InputStream in = ChainServer.class.getResourceAsStream("/chain/data.json")) {
			state = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The code last "sent by SMS" to this phone, or null. */
	public synchronized String lastCode(String mobile) {
		JsonObject code = state.getAsJsonObject("codes").getAsJsonObject(mobile);
		return code == null ? null : s(code, "code");
	}

	/** The live state (the same object the server changes). */
	public synchronized JsonObject state() {
		return state;
	}

	public static void main(String[] args) throws InterruptedException {
		start();
		Thread.currentThread().join();
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath().substring(1);
		byte[] body;
		String type = "application/json; charset=utf-8";
		int status = 200;
		if (path.startsWith("img/")) {
			try (InputStream in = ChainServer.class.getResourceAsStream("/chain/" + path)) {
				body = in == null ? null : in.readAllBytes();
			}
			type = "image/png";
		} else {
			Map<String, String> f = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			String query = ex.getRequestURI().getRawQuery();
			if (query != null) {
				f.putAll(form(query));
			}
			System.out.println("[chain] " + path + " " + f);
			JsonElement data;
			synchronized (this) {
				data = answer(path, f);
			}
			JsonObject env = null;
			if (data != null) {
				env = new JsonObject();
				env.addProperty("response", data.equals(ERROR) ? "error" : "ok");
				env.add("data", data);
			}
			body = env == null ? null : env.toString().getBytes(StandardCharsets.UTF_8);
		}
		if (body == null) {
			System.out.println("[chain] no such path: " + path);
			status = 404;
			body = ("no such path: " + path).getBytes(StandardCharsets.UTF_8);
			type = "text/plain; charset=utf-8";
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	/** Form fields; a name sent without "=" (a null value in the app's map) maps to null. */
	static Map<String, String> form(String text) {
		Map<String, String> f = new LinkedHashMap<>();
		for (String pair : text.split("&")) {
			if (!pair.isEmpty()) {
				int eq = pair.indexOf('=');
				String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
				f.put(name, eq < 0 ? null : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return f;
	}

	/** The "data" of the answer to a path, ERROR on a failure, null for an unknown path. */
	private JsonElement answer(String path, Map<String, String> f) {
		String ptstr = f.get("ptstr");
		JsonObject user = ptstr == null ? null : find("members", "ptstr", ptstr);
		if (ptstr != null && user == null) {
			return path.equals("url_feedback") ? feedback(f, null) : ERROR;
		}
		switch (path) {
		case "DEVICEINIT":
			return deviceInit(f);
		case "url_business_home":
			return home(f);
		case "BARBERSHOPLIST":
			return shopList(f);
		case "SHOPATRRIBUTEFIND":
			return shop(f.get("sid"));
		case "url_campaign_list":
			return chain(f) ? campaigns(null) : ERROR;
		case "all_hairstyle_detail_url":
			return styles(f, user);
		case "url_hairstyle_info":
			return styleInfo(f.get("hid"), user);
		case "url_hairstyle_like":
			return styleAction(f.get("hid"), user, "likedBy", "ilike");
		case "url_hairstyle_dislike":
			return styleAction(f.get("hid"), user, "dislikedBy", "dislike");
		case "url_hairstyle_collect":
			return styleAction(f.get("hid"), user, "collectedBy", "collect");
		case "url_barber_list":
			return barberList(f, user);
		case "barber_detail_url":
			return barberDetail(f.get("bid"), user);
		case "barber_like_url":
			return barberAction(f.get("bid"), user, "likedBy", "ilike");
		case "barber_collect_url":
			return barberAction(f.get("bid"), user, "followedBy", "follow");
		case "USER_BINDING":
			return userBinding(f);
		case "url_userinfo":
			return user == null ? ERROR : userInfo(user);
		case "url_vip":
		case "vip_detail_orderInfo_url":
			return user == null ? ERROR : vip(user);
		case "MOBILE_REGIST":
			return sendCode(f.get("mobile"), user);
		case "MOBILE_REGIST_VERIFY":
			return verifyCode(f.get("mobile"), f.get("code"), user);
		case "UNBIND":
		case "url_unbind":
			return unbind(user);
		case "url_getmsg":
			return user == null ? ERROR : messages(user, f.get("tm"));
		case "url_show":
			return show(f.get("consume_id"));
		case "url_commit":
			return commit(f, user);
		case "url_feedback":
			return feedback(f, user);
		default:
			return null;
		}
	}

	private JsonElement deviceInit(Map<String, String> f) {
		JsonObject dinfo;
		try {
			dinfo = JsonParser.parseString(String.valueOf(f.get("dinfo"))).getAsJsonObject();
		} catch (RuntimeException e) {
			return ERROR;
		}
		dinfo.addProperty("uuid", f.get("uuid"));
		dinfo.addProperty("bid", f.get("bid"));
		state.getAsJsonObject("devices").add(String.valueOf(s(dinfo, "pushtoken")), dinfo);
		return OK;
	}

	private JsonElement home(Map<String, String> f) {
		if (!chain(f)) {
			return ERROR;
		}
		JsonObject data = new JsonObject();
		data.add("info", pick(state.getAsJsonObject("chain"), "logo", "phone", "home_image", "campaign_image", "vip_image"));
		return data;
	}

	private JsonElement shopList(Map<String, String> f) {
		if (!chain(f)) {
			return ERROR;
		}
		JsonArray list = new JsonArray();
		for (JsonElement shop : state.getAsJsonArray("shops")) {
			list.add(shopOut(shop.getAsJsonObject()));
		}
		JsonObject data = new JsonObject();
		data.add("list", list);
		data.add("city", state.getAsJsonObject("cities"));
		return data;
	}

	private JsonElement shop(String sid) {
		JsonObject shop = find("shops", "id", sid);
		if (shop == null) {
			return ERROR;
		}
		JsonObject data = new JsonObject();
		data.add("shop", shopOut(shop));
		data.add("camp", campaigns(sid));
		JsonArray barbers = new JsonArray();
		for (JsonObject b : all("barbers", "sid", sid)) {
			barbers.add(barberOut(b, null));
		}
		data.add("barb", barbers);
		JsonArray styles = new JsonArray();
		for (JsonObject h : all("styles", "sid", sid)) {
			styles.add(styleOut(h));
		}
		data.add("hair", styles);
		return data;
	}

	private JsonArray campaigns(String sid) {
		JsonArray list = new JsonArray();
		for (JsonObject c : all("campaigns", "sid", sid)) {
			list.add(pick(c, "id", "sid", "title", "desc", "phone", "big_image", "small_image"));
		}
		return list;
	}

	/** Categories, the styles of shop sid (all shops without one) in category cid ("0": all), the user's collected ids. */
	private JsonElement styles(Map<String, String> f, JsonObject user) {
		String sid = f.get("sid");
		String cid = f.get("cid") == null ? "0" : f.get("cid");
		if ((sid != null && find("shops", "id", sid) == null) || find("categories", "id", cid) == null) {
			return ERROR;
		}
		JsonArray cates = new JsonArray();
		for (JsonElement c : state.getAsJsonArray("categories")) {
			cates.add(pick(c.getAsJsonObject(), "id", "name"));
		}
		JsonArray hair = new JsonArray();
		StringBuilder coll = new StringBuilder();
		for (JsonObject h : all("styles", "sid", sid)) {
			if (cid.equals("0") || cid.equals(s(h, "cid"))) {
				hair.add(styleOut(h));
			}
			if (user != null && has(h, "collectedBy", s(user, "id"))) {
				coll.append(coll.length() > 0 ? "," : "").append(s(h, "id"));
			}
		}
		JsonObject data = new JsonObject();
		data.add("cate", cates);
		data.add("hair", hair);
		data.addProperty("coll", coll.toString());
		return data;
	}

	private JsonElement styleInfo(String hid, JsonObject user) {
		JsonObject h = find("styles", "id", hid);
		if (h == null) {
			return ERROR;
		}
		String uid = user == null ? null : s(user, "id");
		JsonObject status = new JsonObject();
		status.addProperty("ilike", has(h, "likedBy", uid) ? 1 : 0);
		status.addProperty("dislike", has(h, "dislikedBy", uid) ? 1 : 0);
		status.addProperty("collect", has(h, "collectedBy", uid) ? 1 : 0);
		JsonObject data = new JsonObject();
		data.add("hair", styleOut(h));
		data.add("status", status);
		return data;
	}

	/** Like, dislike or collect a style once per user; answers the style's new count. */
	private JsonElement styleAction(String hid, JsonObject user, String set, String count) {
		JsonObject h = find("styles", "id", hid);
		if (h == null || user == null) {
			return ERROR;
		}
		mark(h, set, count, s(user, "id"));
		JsonObject data = new JsonObject();
		data.addProperty(count, s(h, count));
		return data;
	}

	/** The barbers of shop sid (all shops without one) of rank ("0": all ranks); follow is this user's "1" or "0". */
	private JsonElement barberList(Map<String, String> f, JsonObject user) {
		String sid = f.get("sid");
		String rank = f.get("rank") == null ? "0" : f.get("rank");
		if (sid != null && find("shops", "id", sid) == null) {
			return ERROR;
		}
		JsonArray list = new JsonArray();
		for (JsonObject b : all("barbers", "sid", sid)) {
			if (rank.equals("0") || rank.equals(s(b, "rank_id"))) {
				JsonObject out = barberOut(b, null);
				out.addProperty("follow", user != null && has(b, "followedBy", s(user, "id")) ? "1" : "0");
				list.add(out);
			}
		}
		JsonObject data = new JsonObject();
		data.add("barb", list);
		return data;
	}

	private JsonElement barberDetail(String bid, JsonObject user) {
		JsonObject b = find("barbers", "id", bid);
		if (b == null) {
			return ERROR;
		}
		String uid = user == null ? null : s(user, "id");
		JsonObject status = new JsonObject();
		status.addProperty("follow", has(b, "followedBy", uid) ? 1 : 0);
		status.addProperty("ilike", has(b, "likedBy", uid) ? 1 : 0);
		JsonArray comments = new JsonArray();
		for (JsonElement c : b.getAsJsonArray("comments")) {
			comments.add(pick(c.getAsJsonObject(), "id", "nick_name", "pic", "comment", "service", "skill"));
		}
		JsonObject data = new JsonObject();
		data.add("barb", barberOut(b, null));
		// "satus" is the key BarberParser reads.
		data.add("satus", status);
		data.add("comm", comments);
		return data;
	}

	/** Like or follow a barber once per user: like answers {"ilike": count}, follow the new follower count. */
	private JsonElement barberAction(String bid, JsonObject user, String set, String count) {
		JsonObject b = find("barbers", "id", bid);
		if (b == null || user == null) {
			return ERROR;
		}
		mark(b, set, count, s(user, "id"));
		if (count.equals("follow")) {
			return new JsonPrimitive(s(b, count));
		}
		JsonObject data = new JsonObject();
		data.addProperty(count, s(b, count));
		return data;
	}

	/** Finds or creates the member of (uid, utype) from uinfo; the sign is md5(did uid utype salt uinfo). */
	private JsonElement userBinding(Map<String, String> f) {
		String uid = f.get("uid"), utype = f.get("utype"), uinfo = f.get("uinfo");
		String signed = f.get("did") + uid + utype + s(state.getAsJsonObject("chain"), "signSalt") + uinfo;
		if (uid == null || utype == null || !md5(signed).equals(f.get("sign"))) {
			return ERROR;
		}
		JsonObject member = null;
		for (JsonObject m : all("members", "uid", uid)) {
			if (utype.equals(s(m, "utype"))) {
				member = m;
			}
		}
		if (member == null) {
			member = new JsonObject();
			try {
				member = JsonParser.parseString(String.valueOf(uinfo)).getAsJsonObject();
			} catch (RuntimeException e) {
				// no profile sent: the member starts without one
			}
			JsonArray members = state.getAsJsonArray("members");
			member.addProperty("id", String.valueOf(9001 + members.size()));
			member.addProperty("ptstr", UUID.randomUUID().toString().replace("-", ""));
			member.addProperty("utype", utype);
			member.addProperty("uid", uid);
			member.addProperty("mobile", "");
			members.add(member);
		}
		member.addProperty("did", f.get("did"));
		JsonObject data = new JsonObject();
		data.addProperty("ptstr", s(member, "ptstr"));
		return data;
	}

	/** Profile (mobile "" while no phone is bound), collected styles, followed barbers, their categories. */
	private JsonElement userInfo(JsonObject user) {
		String uid = s(user, "id");
		JsonObject info = pick(user, "id", "nickname", "gender", "birthday", "avatar", "mobile");
		info.add("image", info.get("avatar"));
		info.addProperty("bind", s(user, "mobile").isEmpty() ? "0" : "1");
		JsonArray styles = new JsonArray(), barbers = new JsonArray(), cates = new JsonArray();
		for (JsonObject h : all("styles", null, null)) {
			if (has(h, "collectedBy", uid)) {
				styles.add(styleOut(h));
				JsonObject cate = pick(find("categories", "id", s(h, "cid")), "id", "name");
				if (!cates.contains(cate)) {
					cates.add(cate);
				}
			}
		}
		for (JsonObject b : all("barbers", null, null)) {
			if (has(b, "followedBy", uid)) {
				barbers.add(barberOut(b, null));
			}
		}
		JsonObject data = new JsonObject();
		data.add("info", info);
		data.add("hairstyle", styles);
		data.add("barber", barbers);
		data.add("hairstyle_cate", cates);
		return data;
	}

	/** The VIP card registered to the user's bound phone and its records; "error" parts while there is none. */
	private JsonElement vip(JsonObject user) {
		String mobile = s(user, "mobile");
		JsonObject card = mobile.isEmpty() ? null : find("cards", "mobile", mobile);
		JsonObject data = new JsonObject();
		data.add("vip", card == null ? ERROR : pick(card, "id", "name", "mobile", "logo", "sid", "balance",
				"total_deposit", "total_consume", "total_save"));
		if (card != null) {
			data.getAsJsonObject("vip").addProperty("bind", "1");
		}
		JsonArray records = new JsonArray();
		if (card != null) {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
			for (JsonElement e : card.getAsJsonArray("consume")) {
				JsonObject c = pick(e.getAsJsonObject(), "id", "transaction_type", "ammount", "balance");
				c.addProperty("consume_time", format.format(new Date(e.getAsJsonObject().get("ctime").getAsLong() * 1000)));
				records.add(c);
			}
		}
		data.add("consume", card == null ? ERROR : records);
		return data;
	}

	/** Makes a six-digit code for the phone; the log line stands in for the SMS gateway. */
	private JsonElement sendCode(String mobile, JsonObject user) {
		if (user == null || mobile == null || !mobile.matches("1\\d{10}")) {
			return ERROR;
		}
		JsonObject code = new JsonObject();
		code.addProperty("code", String.format("%06d", random.nextInt(1000000)));
		code.addProperty("member", s(user, "id"));
		state.getAsJsonObject("codes").add(mobile, code);
		System.out.println("[chain] SMS to " + mobile + ": code " + s(code, "code"));
		return OK;
	}

	private JsonElement verifyCode(String mobile, String code, JsonObject user) {
		JsonObject sent = mobile == null ? null : state.getAsJsonObject("codes").getAsJsonObject(mobile);
		// Only a phone that a VIP card is registered to can be bound.
		if (user == null || sent == null || !s(sent, "code").equals(code) || !s(sent, "member").equals(s(user, "id"))
				|| find("cards", "mobile", mobile) == null) {
			return ERROR;
		}
		state.getAsJsonObject("codes").remove(mobile);
		user.addProperty("mobile", mobile);
		return OK;
	}

	private JsonElement unbind(JsonObject user) {
		if (user == null) {
			return ERROR;
		}
		user.addProperty("mobile", "");
		return OK;
	}

	/** The user's messages newer than tm (seconds), oldest first. */
	private JsonElement messages(JsonObject user, String tm) {
		long since = tm == null || !tm.matches("\\d+") ? 0 : Long.parseLong(tm);
		JsonArray list = new JsonArray();
		for (JsonObject m : all("messages", "member", s(user, "id"))) {
			if (m.get("ctime").getAsLong() > since) {
				list.add(pick(m, "id", "type", "title", "content", "ctime", "to_id", "consume_id", "ext"));
			}
		}
		return list;
	}

	/** The barber who served consumption consume_id, with its time. */
	private JsonElement show(String consumeId) {
		JsonObject record = consumption(consumeId);
		if (record == null) {
			return ERROR;
		}
		JsonObject data = new JsonObject();
		data.add("barb", barberOut(find("barbers", "id", s(record, "barber")), record.get("ctime")));
		return data;
	}

	/** Stores a rating as a comment of barber to_id (or of the barber of consume_id). */
	private JsonElement commit(Map<String, String> f, JsonObject user) {
		JsonObject b = find("barbers", "id", f.get("to_id"));
		JsonObject record = consumption(f.get("consume_id"));
		if (b == null && record != null) {
			b = find("barbers", "id", s(record, "barber"));
		}
		if (b == null || user == null) {
			return ERROR;
		}
		JsonArray comments = b.getAsJsonArray("comments");
		int id = 1;
		for (JsonObject other : all("barbers", null, null)) {
			id += other.getAsJsonArray("comments").size();
		}
		JsonObject comment = new JsonObject();
		comment.addProperty("id", String.valueOf(id));
		comment.addProperty("nick_name", s(user, "nickname"));
		comment.add("pic", user.get("avatar"));
		comment.addProperty("comment", f.get("content"));
		comment.addProperty("service", number(f.get("service")));
		comment.addProperty("skill", number(f.get("skill")));
		comment.addProperty("consume_id", f.get("consume_id"));
		comments.add(comment);
		return OK;
	}

	private JsonElement feedback(Map<String, String> f, JsonObject user) {
		JsonObject entry = new JsonObject();
		entry.addProperty("feedback", f.get("feedback"));
		entry.addProperty("did", f.get("did"));
		entry.addProperty("bid", f.get("bid"));
		entry.addProperty("member", user == null ? null : s(user, "id"));
		state.getAsJsonArray("feedback").add(entry);
		return OK;
	}

	private boolean chain(Map<String, String> f) {
		return s(state.getAsJsonObject("chain"), "bid").equals(f.get("bid"));
	}

	private JsonObject consumption(String id) {
		for (JsonObject card : all("cards", null, null)) {
			for (JsonElement c : card.getAsJsonArray("consume")) {
				if (s(c.getAsJsonObject(), "id").equals(id)) {
					return c.getAsJsonObject();
				}
			}
		}
		return null;
	}

	private JsonObject shopOut(JsonObject shop) {
		return pick(shop, "id", "cid", "name", "list_image", "home_image", "address", "phone", "desc", "x_pos", "y_pos");
	}

	private JsonObject styleOut(JsonObject h) {
		JsonObject out = pick(h, "id", "sid", "name", "avatar", "ilike", "dislike", "collect");
		out.addProperty("cname", s(find("categories", "id", s(h, "cid")), "name"));
		return out;
	}

	/** A barber with his like and follower counts; consume_time only where a consumption is meant. */
	private JsonObject barberOut(JsonObject b, JsonElement consumeTime) {
		JsonObject out = pick(b, "id", "sid", "rank_id", "name", "nick_name", "phone", "hair_styles", "years",
				"avatar", "pic", "ilike", "follow");
		if (consumeTime != null) {
			out.add("consume_time", consumeTime);
		}
		return out;
	}

	/** A copy of these keys: numbers as strings, except where the app's classes hold ints; pictures as full URLs. */
	private static JsonObject pick(JsonObject o, String... keys) {
		List<String> ints = Arrays.asList("gender", "service", "skill", "id", "ctime", "to_id", "consume_id", "x_pos", "y_pos");
		JsonObject out = new JsonObject();
		for (String k : keys) {
			JsonElement v = o.get(k);
			if (v != null && v.isJsonPrimitive() && PICTURES.contains(k) && !v.getAsString().contains("://")) {
				v = new JsonPrimitive(BASE + "img/" + v.getAsString());
			} else if (v != null && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber() && !ints.contains(k)) {
				v = new JsonPrimitive(v.getAsString());
			}
			out.add(k, v);
		}
		return out;
	}

	private JsonObject find(String list, String key, String value) {
		List<JsonObject> found = value == null ? List.of() : all(list, key, value);
		return found.isEmpty() ? null : found.get(0);
	}

	/** The objects of a state list whose key holds value (all of them when value is null). */
	private List<JsonObject> all(String list, String key, String value) {
		List<JsonObject> out = new java.util.ArrayList<>();
		for (JsonElement e : state.getAsJsonArray(list)) {
			if (value == null || value.equals(s(e.getAsJsonObject(), key))) {
				out.add(e.getAsJsonObject());
			}
		}
		return out;
	}

	private static boolean has(JsonObject o, String set, String uid) {
		return uid != null && o.getAsJsonArray(set).contains(new JsonPrimitive(uid));
	}

	/** Adds the user to the set and raises the count, once per user. */
	private static void mark(JsonObject o, String set, String count, String uid) {
		if (!has(o, set, uid)) {
			o.getAsJsonArray(set).add(uid);
			o.addProperty(count, o.get(count).getAsInt() + 1);
		}
	}

	private static String s(JsonObject o, String key) {
		JsonElement v = o == null ? null : o.get(key);
		return v == null || v.isJsonNull() ? null : v.getAsString();
	}

	private static int number(String text) {
		return text != null && text.matches("\\d+") ? Integer.parseInt(text) : 0;
	}

	static String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (java.security.NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
