/*
 * Stand-in for the Alibaba trade SDK's JSONUtils: reads optional values (null or 0 when missing)
 * and turns JSON objects into maps and back.
 */
package com.alibaba.sdk.android.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class JSONUtils {
    private JSONUtils() {
    }

    public static String optString(JSONObject object, String key) {
        return object.isNull(key) ? null : object.optString(key);
    }

    public static long optLong(JSONObject object, String key) {
        return object.optLong(key, 0L);
    }

    public static int optInteger(JSONObject object, String key) {
        return object.optInt(key, 0);
    }

    public static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, fromJson(object.get(key)));
        }
        return map;
    }

    private static Object fromJson(Object value) throws JSONException {
        if (value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<Object>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        return value;
    }

    public static JSONObject toJson(Map<String, Object> map) {
        return new JSONObject(map);
    }
}
