/*
 * Asks the Weibo open API (users/show) for a signed-in user's profile; the listener gets the
 * user JSON, which SinaUserParser reads.
 */
package com.zendevik.gouchao.weibo;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;

public class WeiboUserInfoService {

	private static final String API_SERVER = "https://api.weibo.com/2";
	private static final String URL_USERS_SHOW = API_SERVER + "/users/show.json";

	private final Context context;
	private final String appKey;
	/**
	 * Only its token string is used, sent with each users/show request.
	 */
	private final Oauth2AccessToken accessToken;

	public WeiboUserInfoService(Context context, String appKey, Oauth2AccessToken accessToken) {
		this.context = context;
		this.appKey = appKey;
		this.accessToken = accessToken;
	}

	/**
	 * 根据用户ID获取用户信息
	 */
	public void loadUserInfo(long uid, RequestListener listener) {
		// The parameters carry the app key, then the user id and access token that users/show
		// expects.
		WeiboParameters params = new WeiboParameters(appKey);
		params.put("uid", uid);
		params.put("access_token", accessToken.getToken());
		// Asynchronous GET: the method returns at once and the listener hears the reply later.
		new AsyncWeiboRunner(context).requestAsync(URL_USERS_SHOW, params, "GET", listener);
	}
}
