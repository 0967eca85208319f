/*
 * Obtains one current location by asking two location providers in turn, each looked up from the
 * app context by its "location_provider" value: first the "amap" one, then the "native" one. For
 * each provider it asks for a fresh single update and, if that is null, for the last known
 * location. Any exception from a provider is swallowed and counts as no result.
 */
package com.alibaba.sdk.android.location.provider;

import android.location.Location;

import com.alibaba.sdk.android.location.LocationService;
import com.alibaba.sdk.android.location.LocationServiceProvider;
import com.alibaba.sdk.android.system.SystemContext;

import java.util.Collections;
import java.util.Map;

public final class LocationServiceImpl implements LocationService {
    /**
     * Immutable single-entry maps shared by every call, passed to getService as the parameters
     * that choose which LocationServiceProvider comes back.
     */
    private static final Map<String, String> amapParams = Collections.singletonMap("location_provider", "amap");
    private static final Map<String, String> nativeParams = Collections.singletonMap("location_provider", "native");

    @Override
    public final Location getCurrentLocation() {
        Location location = null;
        LocationServiceProvider provider = SystemContext.appContext.getService(LocationServiceProvider.class, amapParams);
        if (provider != null) {
            try {
                location = provider.requestSingleLocationUpdate();
                if (location == null) {
                    location = provider.getLastKnownLocation();
                }
            } catch (Exception e) {}
        }

        // Fall back to the native provider when the amap provider yields nothing
        if (location == null) {
            provider = SystemContext.appContext.getService(LocationServiceProvider.class, nativeParams);
            if (provider != null) {
                try {
                    location = provider.requestSingleLocationUpdate();
                    if (location == null) {
                        location = provider.getLastKnownLocation();
                    }
                } catch (Exception e) {}
            }
        }
        // Null when neither provider exists or both give nothing, so callers must handle a null
        // result.
        return location;
    }
}
