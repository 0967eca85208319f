/*
 * An error answered by the Weibo open API: its JSON (error, error_code, request), or, when the
 * message is no such JSON, the message itself as the error.
 */
package com.zendevik.gouchao.weibo;

import org.json.JSONException;
import org.json.JSONObject;

public class WeiboErrorParser {

	public String error;
	public String errorCode;
	public String request;

	public static WeiboErrorParser parse(String jsonString) {
		WeiboErrorParser info = new WeiboErrorParser();
		if (jsonString == null) {
			return info;
		}
		try {
			JSONObject json = new JSONObject(jsonString);
			info.error = json.optString("error");
			info.errorCode = json.optString("error_code");
			info.request = json.optString("request");
		} catch (JSONException e) {
			info.error = jsonString;
		}
		return info;
	}

	@Override
	public String toString() {
		return "error: " + error + ", error_code: " + errorCode + ", request: " + request;
	}
}
