/*
 * A Weibo user read from the open API's user JSON (users/show): the id, screen name, gender
 * ("m", "f" or "n") and large avatar address that sign-in registers.
 */
package com.zendevik.gouchao.weibo;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SinaUserParser {

	public String id;
	public String screenName;
	public String gender;
	public String avatarUrl;

	/**
	 * 解析用户信息JSON，不是用户信息时返回null
	 */
	public static SinaUserParser parse(String jsonString) {
		if (TextUtils.isEmpty(jsonString)) {
			return null;
		}
		try {
			JSONObject json = new JSONObject(jsonString);
			String id = json.optString("idstr", json.optString("id", ""));
			if (TextUtils.isEmpty(id)) {
				return null;
			}
			SinaUserParser user = new SinaUserParser();
			user.id = id;
			user.screenName = json.optString("screen_name", "");
			user.gender = json.optString("gender", "");
			user.avatarUrl = json.optString("avatar_large", json.optString("profile_image_url", ""));
			return user;
		} catch (JSONException e) {
			return null;
		}
	}
}
