/*
 * WeChat sign-in. register() makes the API handle and registers the app with WeChat; init() asks
 * WeChat to sign in, and WeChat answers through WXEntryActivity, whose code UserLogin's receiver
 * hands to loginWithCode. That trades the code for an access token and then the user's profile at
 * WeChat's API (its address is the system property gouchao.wxApiUrl) and tells the callback.
 */
package com.zendevik.gouchao.wxapi;

import android.content.Context;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class WxLoginHelper {

    /**
     * Used both to create the API handle and to register the app with WeChat, and sent when
     * trading a code for a token.
     */
    public static final String APP_ID = "YOUR_WX_APP_ID";
    /**
     * Sent with the sign-in code when trading it for an access token.
     */
    private static final String APP_SECRET = "YOUR_WX_APP_SECRET";
    /** WxResponse.type of a finished sign-in. */
    public static final int TYPE_AUTH = 4;

    /**
     * Set by register; init calls sendReq on it, so register must run before init.
     */
    private static IWXAPI api;

    public static void register(Context context) {
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
    }

    public static void init(Context context) {
        SendAuth.Req req = new SendAuth.Req();
        // The snsapi_userinfo scope lets the resulting token read the profile at /sns/userinfo.
        req.scope = "snsapi_userinfo";
        req.state = "gouchao_wx_login";
        api.sendReq(req);
    }

    /**
     * 用授权码换取access_token，再获取用户信息（在后台线程调用）
     */
    public static void loginWithCode(String code, WxCallback callback) {
        try {
            // When the system property is set it replaces the WeChat API base for both calls
            // below.
            String base = System.getProperty("gouchao.wxApiUrl", "https://api.weixin.qq.com");
            JSONObject token = getJson(base + "/sns/oauth2/access_token?appid=" + encode(APP_ID)
                    + "&secret=" + encode(APP_SECRET) + "&code=" + encode(code)
                    + "&grant_type=authorization_code");
            // An error reply lacks access_token or openid, so either one missing ends the sign-in
            // as a failure.
            if (!token.has("access_token") || !token.has("openid")) {
                callback.onFailure();
                return;
            }
            JSONObject user = getJson(base + "/sns/userinfo?access_token="
                    + encode(token.getString("access_token")) + "&openid=" + encode(token.getString("openid")));
            // userinfo reports errors through a nonzero errcode; a reply with no errcode counts as
            // success.
            if (user.optInt("errcode", 0) != 0) {
                callback.onFailure();
                return;
            }
            WxAuthResult result = new WxAuthResult();
            // Falls back to the token's openid when the profile omits it.
            result.openId = user.optString("openid", token.getString("openid"));
            result.nickname = user.optString("nickname");
            // optString turns a numeric sex such as 1 into "1".
            result.sex = user.optString("sex");
            result.avatar = user.optString("headimgurl");
            result.country = user.optString("country");
            result.city = user.optString("city");
            WxResponse response = new WxResponse();
            // The type tells the callback this response is a finished sign-in.
            response.type = TYPE_AUTH;
            callback.onSuccess(response, result);
        } catch (IOException | JSONException e) {
            callback.onFailure();
        }
    }

    private static String encode(String value) throws IOException {
        // A null value is sent as an empty string rather than the text null.
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }

    private static JSONObject getJson(String address) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        // Each call waits at most 15 seconds to connect and 15 seconds for each read.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            // On an HTTP error status this throws IOException, which loginWithCode turns into
            // onFailure.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            // The body is decoded only after all of it is read, so UTF-8 characters split across
            // buffers stay whole.
            return new JSONObject(out.toString("UTF-8"));
        } finally {
            // disconnect runs even when reading or parsing throws.
            connection.disconnect();
        }
    }
}
