/*
 * Receives a single fix for a LocationManagerProvider: it writes the fix into the provider's
 * lastLocation and then unregisters itself from the manager. Status and enable or disable events
 * are ignored.
 */
package com.alibaba.sdk.android.location.provider;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

final class SingleUpdateListener implements LocationListener {
    final LocationManagerProvider provider;
    final LocationManager manager;

    SingleUpdateListener(LocationManagerProvider provider, LocationManager manager) {
        this.provider = provider;
        this.manager = manager;
    }

    @Override
    public final void onLocationChanged(Location location) {
        provider.lastLocation = location;
        // Unregistering after the first fix stops the repeated updates at the 500 ms interval that
        // the provider requested.
        manager.removeUpdates(this);
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public final void onProviderEnabled(String provider) {

    }

    @Override
    public final void onProviderDisabled(String provider) {

    }
}
