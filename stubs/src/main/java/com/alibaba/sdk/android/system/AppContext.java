/*
 * Stand-in for the Alibaba trade SDK's app context: the Android context the SDK was started with,
 * the app key, and the services; a LocationServiceProvider is asked for by its "location_provider"
 * parameter, of which only "native" (Android's LocationManager) exists here.
 */
package com.alibaba.sdk.android.system;

import android.content.Context;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.location.LocationServiceProvider;
import com.alibaba.sdk.android.location.provider.LocationManagerProvider;

import java.util.Map;

public final class AppContext {
    private final Context context;
    private LocationServiceProvider nativeLocationProvider;

    public AppContext(Context context) {
        this.context = context;
    }

    public Context getAndroidContext() {
        return context;
    }

    public String getAppKey() {
        String appKey = AlibabaSDK.getProperty("top", "appKey");
        return appKey != null ? appKey : context.getPackageName();
    }

    public synchronized <T> T getService(Class<T> type, Map<String, String> params) {
        if (type == LocationServiceProvider.class) {
            if (params != null && "native".equals(params.get("location_provider"))) {
                if (nativeLocationProvider == null) {
                    nativeLocationProvider = new LocationManagerProvider();
                }
                return type.cast(nativeLocationProvider);
            }
            return null;
        }
        return AlibabaSDK.getService(type);
    }
}
