/*
 * Stand-in for the Alibaba trade SDK's ResourceUtils: a string by resource name, from the app's
 * resources when it has one, else from the SDK's own texts.
 */
package com.alibaba.sdk.android.util;

import android.content.Context;

import com.alibaba.sdk.android.system.SystemContext;

import java.util.HashMap;
import java.util.Map;

public final class ResourceUtils {
    private static final Map<String, String> TEXTS = new HashMap<String, String>();

    static {
        TEXTS.put("com_taobao_tae_sdk_cart_title", "购物车");
        TEXTS.put("com_taobao_tae_sdk_trade_title", "确认订单");
        TEXTS.put("com_taobao_tae_sdk_trade_confirm_progress_message", "正在确认交易结果…");
        TEXTS.put("com_taobao_tae_sdk_logout_fail_message", "退出登录失败");
        TEXTS.put("com_taobao_tae_sdk_system_exception", "系统异常，请稍后再试");
        TEXTS.put("com_taobao_tae_sdk_loading_progress_message", "加载中…");
    }

    private ResourceUtils() {
    }

    public static String getString(String name) {
        if (SystemContext.appContext != null) {
            Context context = SystemContext.appContext.getAndroidContext();
            int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
            if (id != 0) {
                return context.getString(id);
            }
        }
        String text = TEXTS.get(name);
        return text != null ? text : name;
    }
}
