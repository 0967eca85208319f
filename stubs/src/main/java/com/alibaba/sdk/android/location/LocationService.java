/*
 * Stand-in for the Alibaba trade SDK's LocationService: the device's current location.
 */
package com.alibaba.sdk.android.location;

import android.location.Location;

public interface LocationService {
    Location getCurrentLocation();
}
