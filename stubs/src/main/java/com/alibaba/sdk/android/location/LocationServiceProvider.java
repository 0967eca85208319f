/*
 * Stand-in for the Alibaba trade SDK's LocationServiceProvider: one source of locations.
 */
package com.alibaba.sdk.android.location;

import android.location.Location;

public interface LocationServiceProvider {
    Location getLastKnownLocation();

    Location requestSingleLocationUpdate();
}
