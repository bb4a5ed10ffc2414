// Part of the stand-in for Huawei HMS Location (com.huawei.hms:location), not the real library: the
// fused provider here is the device's LocationManager. Updates come from the GPS provider with the
// request's interval; the last location is the newest last-known fix of the enabled providers.
package com.huawei.hms.location;

import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

final class DeviceLocation {

    /** The app's LocationCallback, and what was registered for it. */
    private static final Map<LocationCallback, android.location.LocationListener> registered = new HashMap<>();

    private DeviceLocation() {
    }

    static Location last(LocationManager manager) {
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }

    /** A second request for the same callback replaces the first. */
    static synchronized void request(LocationManager manager, LocationRequest request, LocationCallback callback, Looper looper) {
        remove(manager, callback);
        android.location.LocationListener listener = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
            }

            @Override
            public void onProviderEnabled(String provider) {
                callback.onLocationAvailability(new LocationAvailability(true));
            }

            @Override
            public void onProviderDisabled(String provider) {
                callback.onLocationAvailability(new LocationAvailability(false));
            }
        };
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(), 0f, listener, looper);
        registered.put(callback, listener);
    }

    static synchronized void remove(LocationManager manager, LocationCallback callback) {
        android.location.LocationListener listener = registered.remove(callback);
        if (listener != null) {
            manager.removeUpdates(listener);
        }
    }
}
