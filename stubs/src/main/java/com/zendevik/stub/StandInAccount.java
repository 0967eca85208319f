/*
 * Not a stand-in itself: shared by the sign-in stand-ins (Taobao's LoginServiceImpl, Weibo's
 * SsoHandler, QQAuth, WeChat's WXAPIFactory). This device's stand-in account for such a service is
 * kept in SharedPreferences, so it stays the same at each sign-in: made on first use, then read back.
 */
package com.zendevik.stub;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.function.Supplier;

public final class StandInAccount {

    private StandInAccount() {
    }

    /** The account id under key in the preferences file, made by newId and kept there when there is none yet. */
    public static String get(Context context, String file, String key, Supplier<String> newId) {
        SharedPreferences prefs = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        String id = prefs.getString(key, null);
        if (id == null) {
            id = newId.get();
            prefs.edit().putString(key, id).apply();
        }
        return id;
    }
}
