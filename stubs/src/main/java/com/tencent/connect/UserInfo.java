/*
 * Stand-in for the QQ sign-in SDK's UserInfo (com.tencent.connect): getUserInfo() hands the
 * listener, on the main thread, the profile JSON of the signed-in stand-in QQ account (ret,
 * nickname, gender, figureurl*; it has no picture, so those are empty), or an error when the
 * token is not signed in.
 */
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        final String openId = token.getOpenId();
        final String accessToken = token.getAccessToken();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (openId == null || accessToken == null) {
                    listener.onError(new UiError(100030, "not signed in", "no valid access token"));
                    return;
                }
                JSONObject info = new JSONObject();
                try {
                    info.put("ret", 0);
                    info.put("msg", "");
                    info.put("nickname", "QQ用户" + openId.substring(openId.length() - 4));
                    info.put("gender", "男");
                    info.put("figureurl", "");
                    info.put("figureurl_qq_1", "");
                    info.put("figureurl_qq_2", "");
                } catch (JSONException e) {
                    listener.onError(new UiError(-1, "bad user info", e.getMessage()));
                    return;
                }
                listener.onComplete(info);
            }
        });
    }
}
