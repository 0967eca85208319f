/*
 * Supplies locations through Android's LocationManager, using whichever enabled provider best fits
 * a low-power Criteria. A request registers a SingleUpdateListener on the executor's default
 * looper. When a fix arrives, the listener stores it in lastLocation and unregisters itself.
 * lastLocation is the only state that the listener and both methods share. Because the update
 * arrives later, requestSingleLocationUpdate returns whatever lastLocation held before the call,
 * which is null until a first fix has come in.
 */
package com.alibaba.sdk.android.location.provider;

import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;

import com.alibaba.sdk.android.location.LocationServiceProvider;
import com.alibaba.sdk.android.system.SystemContext;
import com.alibaba.sdk.android.trace.AliSDKLogger;

public class LocationManagerProvider implements LocationServiceProvider {
    /**
     * Package-private so SingleUpdateListener can write the newest fix into it; null until the
     * first callback.
     */
    Location lastLocation;
    private long minTime = 500L;
    private float minDistance = 0.0F;
    private SingleUpdateListener pendingListener;
    private static final String logTag = LocationManagerProvider.class.getSimpleName();

    /**
     * Starts an update at construction so that a fix may already be cached before the first query;
     * any Throwable is only logged, so construction never fails.
     */
    public LocationManagerProvider() {
        try {
            this.requestSingleLocationUpdate();
        } catch (Throwable e) {
            AliSDKLogger.e(logTag, "Fail to request single location update, the error message is " + e.getMessage());
        }
    }

    @Override
    public Location getLastKnownLocation() {
        LocationManager locationManager = (LocationManager) SystemContext.appContext.getAndroidContext().getSystemService("location");
        Criteria criteria = new Criteria();
        // 1 is Criteria.POWER_LOW; with enabledOnly set to true, getBestProvider returns an
        // enabled provider or null when none is enabled.
        criteria.setPowerRequirement(1);
        String provider = locationManager.getBestProvider(criteria, true);
        if(provider == null) {
            AliSDKLogger.e(logTag, "Unable to find the best provider, requestSingleLocationUpdate failed");
            return null;
        } else {
            Location location = locationManager.getLastKnownLocation(provider);
            // The system may hold no cached fix for this provider, so fall back to the fix this
            // object last received.
            if (location == null) {
                location = lastLocation;
            }

            return location;
        }
    }

    @Override
    public Location requestSingleLocationUpdate() {
        LocationManager locationManager = (LocationManager) SystemContext.appContext.getAndroidContext().getSystemService("location");
        Criteria criteria = new Criteria();
        criteria.setPowerRequirement(1);
        String provider = locationManager.getBestProvider(criteria, true);
        if (provider == null) {
            AliSDKLogger.e(logTag, "Unable to find the best provider, requestSingleLocationUpdate failed");
            return null;
        } else {
            if (pendingListener != null) {
                locationManager.removeUpdates(pendingListener);
            }
            pendingListener = new SingleUpdateListener(this, locationManager);
            locationManager.requestLocationUpdates(provider, this.minTime, this.minDistance, pendingListener, SystemContext.executorService.getDefaultLooper());
            // Returns the previous fix, not the one just requested, which the listener stores
            // later.
            return lastLocation;
        }
    }
}
