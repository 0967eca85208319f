/*
 * Stand-in for the Alibaba trade SDK's entry point AlibabaSDK. asyncInit keeps the context, loads
 * the stored login session and calls the InitResultCallback back on the main thread. getService
 * hands out this project's own service classes (cart, order, promotion, TOP, H5 page, location)
 * and the stand-in's plain ItemService and LoginService.
 */
package com.alibaba.sdk.android;

import android.content.Context;

import com.alibaba.sdk.android.callback.InitResultCallback;
import com.alibaba.sdk.android.location.LocationService;
import com.alibaba.sdk.android.location.provider.LocationServiceImpl;
import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.login.impl.LoginServiceImpl;
import com.alibaba.sdk.android.session.impl.CredentialManager;
import com.alibaba.sdk.android.system.AppContext;
import com.alibaba.sdk.android.system.SystemContext;
import com.alibaba.sdk.android.system.TaskExecutor;
import com.alibaba.sdk.android.top.TopService;
import com.alibaba.sdk.android.top.impl.TopServiceImpl;
import com.alibaba.sdk.android.trade.CartService;
import com.alibaba.sdk.android.trade.ItemService;
import com.alibaba.sdk.android.trade.OrderService;
import com.alibaba.sdk.android.trade.PromotionService;
import com.alibaba.sdk.android.trade.cart.CartServiceImpl;
import com.alibaba.sdk.android.trade.impl.ItemServiceImpl;
import com.alibaba.sdk.android.trade.order.OrderServiceImpl;
import com.alibaba.sdk.android.trade.promotion.PromotionServiceImpl;
import com.alibaba.sdk.android.web.H5WebPageService;
import com.alibaba.sdk.android.web.impl.H5WebPageServiceImpl;

import java.util.HashMap;
import java.util.Map;

public final class AlibabaSDK {
    private static final Map<String, String> properties = new HashMap<String, String>();
    private static final Map<Class<?>, Object> services = new HashMap<Class<?>, Object>();
    private static volatile Environment environment = Environment.ONLINE;

    private AlibabaSDK() {
    }

    public static synchronized void setProperty(String group, String key, String value) {
        properties.put(group + "." + key, value);
    }

    public static synchronized String getProperty(String group, String key) {
        return properties.get(group + "." + key);
    }

    /**
     * In the Alibaba SDK the environment chooses which servers are used; this stub only stores it,
     * and nothing here reads it.
     */
    public static void setEnvironment(Environment env) {
        environment = env;
    }

    /**
     * Never fails: the real SDK initialises over the network and can report onFailure, while this
     * stub always posts onSuccess, even when it is called again after the context is already set.
     */
    public static void asyncInit(Context context, final InitResultCallback callback) {
        if (SystemContext.appContext == null) {
            Context app = context.getApplicationContext();
            SystemContext.appContext = new AppContext(app != null ? app : context);
            CredentialManager.INSTANCE.load();
        }
        if (callback != null) {
            TaskExecutor.INSTANCE.postUITask(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
    }

    public static synchronized <T> T getService(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            service = newService(type);
            if (service == null) {
                return null;
            }
            services.put(type, service);
        }
        return type.cast(service);
    }

    private static Object newService(Class<?> type) {
        if (type == LoginService.class) return LoginServiceImpl.INSTANCE;
        if (type == ItemService.class) return new ItemServiceImpl();
        if (type == CartService.class) return new CartServiceImpl();
        if (type == OrderService.class) return new OrderServiceImpl();
        if (type == PromotionService.class) return new PromotionServiceImpl();
        if (type == TopService.class) return new TopServiceImpl();
        if (type == H5WebPageService.class) return new H5WebPageServiceImpl();
        if (type == LocationService.class) return new LocationServiceImpl();
        return null;
    }
}
