/*
 * Keeps the Weibo sign-in token (uid, access token, refresh token, expiry time) in
 * SharedPreferences, so a later start can read it back.
 */
package com.zendevik.gouchao.weibo;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.zendevik.basesupport.SharedPrefsUtil;

public class WeiboTokenHelper {

	/**
	 * Preference file for the four token fields; readToken reads the same keys back through
	 * SharedPrefsUtil.
	 */
	private static final String PREFS_NAME = "weibo_token";
	private static final String KEY_UID = "uid";
	private static final String KEY_ACCESS_TOKEN = "access_token";
	private static final String KEY_REFRESH_TOKEN = "refresh_token";
	private static final String KEY_EXPIRES_TIME = "expires_time";

	public static void saveToken(Context context, Oauth2AccessToken token) {
		// A null context or token writes nothing, leaving any earlier token in place.
		if (context == null || token == null) {
			return;
		}
		// All four fields go in one edit, so a save replaces the whole token together.
		context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putString(KEY_UID, token.getUid())
				.putString(KEY_ACCESS_TOKEN, token.getToken())
				.putString(KEY_REFRESH_TOKEN, token.getRefreshToken())
				.putLong(KEY_EXPIRES_TIME, token.getExpiresTime())
				.apply();
	}

	public static Oauth2AccessToken readToken(Context context) {
		// A token object always comes back, never null; with no context its fields stay as a new
		// Oauth2AccessToken leaves them.
		Oauth2AccessToken token = new Oauth2AccessToken();
		if (context == null) {
			return token;
		}
		token.setUid(SharedPrefsUtil.getString(context, PREFS_NAME, KEY_UID));
		token.setToken(SharedPrefsUtil.getString(context, PREFS_NAME, KEY_ACCESS_TOKEN));
		token.setRefreshToken(SharedPrefsUtil.getString(context, PREFS_NAME, KEY_REFRESH_TOKEN));
		// The expiry is kept as the long that saveToken wrote from getExpiresTime.
		token.setExpiresTime(SharedPrefsUtil.getLong(context, PREFS_NAME, KEY_EXPIRES_TIME));
		return token;
	}
}
