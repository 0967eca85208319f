/*
 * Converts sessions and tokens to and from JSON strings with org.json. Each parse method creates a
 * fresh model and fills it from the keys that the matching write method produces, so what one
 * writes the other can read back. Nested user and otherInfo objects are only written and read when
 * they are present. Malformed JSON, or a failed put, is rethrown as an unchecked RuntimeException
 * that wraps the JSONException.
 */
package com.alibaba.sdk.android.system.session;

import com.alibaba.sdk.android.session.model.InternalSession;
import com.alibaba.sdk.android.session.model.User;
import com.alibaba.sdk.android.session.model.Token;
import com.alibaba.sdk.android.util.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Session 序列化和反序列化
 *
 */
public final class SessionJson {
    /**
     * Reads createTime, expireIn and sid at the top level; a missing "user" or "otherInfo" object
     * leaves that field of the new session as constructed.
     */
    public static InternalSession parseSession(String json) {
        InternalSession session = new InternalSession();
        try {
            // Throws JSONException for text that is not a JSON object, which reaches the caller as
            // a RuntimeException.
            JSONObject object = new JSONObject(json);
            session.createTime = JSONUtils.optLong(object, "createTime");
            session.expireIn = JSONUtils.optInteger(object, "expireIn");
            session.sid = JSONUtils.optString(object, "sid");
            JSONObject userObject = object.optJSONObject("user");
            if (userObject != null) {
                User user = new User();
                session.user = user;
                user.avatarUrl = JSONUtils.optString(userObject, "avatarUrl");
                user.id = JSONUtils.optString(userObject, "id");
                user.nick = JSONUtils.optString(userObject, "nick");
            }
            JSONObject otherInfo = object.optJSONObject("otherInfo");
            if (otherInfo != null) {
                // The nested object is converted into a map, which sessionToJson turns back into
                // JSON under the same key.
                session.otherInfo = JSONUtils.toMap(otherInfo);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return session;
    }

    /**
     * Writes the same keys that parseSession reads; a null user or otherInfo adds no key at all.
     */
    public static String sessionToJson(InternalSession session) {
        JSONObject object = new JSONObject();
        try {
            object.put("createTime", session.createTime);
            object.put("expireIn", session.expireIn);
            // With org.json, putting a null value removes the key, so a null sid leaves "sid" out
            // of the output.
            object.put("sid", session.sid);
            User user = session.user;
            if (user != null) {
                JSONObject userJson = new JSONObject();
                userJson.put("avatarUrl", user.avatarUrl);
                userJson.put("id", user.id);
                userJson.put("nick", user.nick);
                object.put("user", userJson);
            }
            if (session.otherInfo != null) {
                object.put("otherInfo", JSONUtils.toJson(session.otherInfo));
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return object.toString();
    }

    /**
     * The token's value is stored under the key "token", which parseToken reads back into
     * Token.value.
     */
    public static String tokenToJson(Token token) {
        JSONObject object = new JSONObject();
        try {
            object.put("createTime", token.createTime);
            object.put("expireIn", token.expireIn);
            object.put("token", token.value);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return object.toString();
    }

    /**
     * The counterpart of tokenToJson, reading createTime, expireIn and token into a new Token.
     */
    public static Token parseToken(String json) {
        Token token = new Token();
        try {
            JSONObject object = new JSONObject(json);
            token.createTime = JSONUtils.optLong(object, "createTime");
            token.expireIn = JSONUtils.optInteger(object, "expireIn");
            token.value = JSONUtils.optString(object, "token");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return token;
    }
}
