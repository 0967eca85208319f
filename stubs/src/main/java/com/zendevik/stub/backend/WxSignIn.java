/*
 * Stands in for WeChat's sign-in API (the address WxLoginHelper reads from gouchao.wxApiUrl), served by
 * BackendServer under /sns/: oauth2/access_token trades a code for a new access token and an openid made
 * from the WeChat account that the code names (before its "."), the same at each sign-in of that account;
 * userinfo answers the user of a token it issued for that openid (nickname, sex, headimgurl), anything
 * else an errcode JSON.
 */
package com.zendevik.stub.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

class WxSignIn {

	final Map<String, String> tokens = new HashMap<>(); // access token -> openid

	synchronized void handle(HttpExchange ex) throws IOException {
		Map<String, String> q = BackendServer.parse(ex).p;
		JsonObject out = new JsonObject();
		String path = ex.getRequestURI().getPath();
		if (path.equals("/sns/oauth2/access_token") && q.get("code") != null && !q.get("code").isEmpty()) {
			String openId = "o" + UUID.nameUUIDFromBytes(q.get("code").split("\\.")[0].getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
			String token = UUID.randomUUID().toString().replace("-", "");
			tokens.put(token, openId);
			out.addProperty("access_token", token);
			out.addProperty("expires_in", 7200);
			out.addProperty("openid", openId);
			out.addProperty("scope", "snsapi_userinfo");
		} else if (path.equals("/sns/userinfo") && q.get("openid") != null && q.get("openid").equals(tokens.get(q.get("access_token")))) {
			String openId = q.get("openid");
			out.addProperty("openid", openId);
			out.addProperty("nickname", "微信用户" + openId.substring(openId.length() - 4));
			out.addProperty("sex", openId.hashCode() % 2 == 0 ? 1 : 2);
			out.addProperty("headimgurl", "");
		} else {
			out.addProperty("errcode", path.endsWith("/access_token") ? 40029 : 40001);
			out.addProperty("errmsg", path.endsWith("/access_token") ? "invalid code" : "invalid credential");
		}
		BackendServer.send(ex, 200, BackendServer.JSON, BackendServer.json(out));
	}
}
