/*
 * Stand-in for the Weibo SDK's AsyncWeiboRunner (com.sina.weibo.sdk.net), with the Weibo open API
 * behind it: a plain sign-in service that answers users/show.json for the account SsoHandler
 * signed in (checked by its access token and uid) with that account's user JSON, and any other
 * call, or a token or uid it did not issue, with an error JSON through onWeiboException.
 * Answers come on the main thread.
 */
package com.sina.weibo.sdk.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.exception.WeiboException;

import org.json.JSONException;
import org.json.JSONObject;

public class AsyncWeiboRunner {

    private final Context context;

    public AsyncWeiboRunner(Context context) {
        this.context = context;
    }

    public void requestAsync(final String url, final WeiboParameters params, final String httpMethod,
            final RequestListener listener) {
        final String path = url.replaceFirst("^[a-z]+://[^/]+", "");
        String answer;
        boolean found = false;
        try {
            if (!path.endsWith("/users/show.json") || !"GET".equals(httpMethod)) {
                answer = error("unsupported api", 10014, path);
            } else {
                String token = params.get("access_token");
                String uid = token == null ? null : context.getSharedPreferences("weibo_sign_in_stand_in",
                        Context.MODE_PRIVATE).getString("token:" + token, null);
                if (uid == null) {
                    answer = error("invalid_access_token", 21332, path);
                } else if (!uid.equals(params.get("uid"))) {
                    answer = error("User does not exists!", 20003, path);
                } else {
                    JSONObject user = new JSONObject();
                    user.put("id", Long.parseLong(uid));
                    user.put("idstr", uid);
                    user.put("screen_name", "微博用户" + uid.substring(uid.length() - 4));
                    user.put("name", "微博用户" + uid.substring(uid.length() - 4));
                    user.put("gender", "m");
                    user.put("profile_image_url", "");
                    user.put("avatar_large", "");
                    answer = user.toString();
                    found = true;
                }
            }
        } catch (JSONException e) {
            answer = e.getMessage();
        }
        final boolean ok = found;
        final String body = answer;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    listener.onComplete(body);
                } else {
                    listener.onWeiboException(new WeiboException(body));
                }
            }
        });
    }

    private static String error(String message, int code, String path) throws JSONException {
        JSONObject error = new JSONObject();
        error.put("error", message);
        error.put("error_code", code);
        error.put("request", path);
        return error.toString();
    }
}
