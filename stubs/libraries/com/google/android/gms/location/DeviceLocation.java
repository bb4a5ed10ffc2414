// Part of the stand-in for Google Play services Location (com.google.android.gms:play-services-location),
// not the real library: the fused provider here is the device's LocationManager. Updates come from
// the GPS provider with the request's interval and smallest displacement; the last location is the
// newest last-known fix of the enabled providers.
package com.google.android.gms.location;

import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

final class DeviceLocation {

    /** The app's LocationListener or LocationCallback, and what was registered for it. */
    private static final Map<Object, android.location.LocationListener> registered = new HashMap<>();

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

    /** A second request for the same receiver replaces the first. */
    static synchronized void request(LocationManager manager, LocationRequest request, Object receiver, Looper looper) {
        remove(manager, receiver);
        android.location.LocationListener listener = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (receiver instanceof LocationListener) {
                    ((LocationListener) receiver).onLocationChanged(location);
                } else {
                    ((LocationCallback) receiver).onLocationResult(new LocationResult(Collections.singletonList(location)));
                }
            }

            @Override
            public void onProviderEnabled(String provider) {
                if (receiver instanceof LocationCallback) {
                    ((LocationCallback) receiver).onLocationAvailability(new LocationAvailability(true));
                }
            }

            @Override
            public void onProviderDisabled(String provider) {
                if (receiver instanceof LocationCallback) {
                    ((LocationCallback) receiver).onLocationAvailability(new LocationAvailability(false));
                }
            }
        };
        // Only the request's interval and smallest displacement reach the GPS provider; the fused
        // provider also honours priority and the other request settings.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(),
                request.getSmallestDisplacement(), listener, looper);
        registered.put(receiver, listener);
    }

    static synchronized void remove(LocationManager manager, Object receiver) {
        android.location.LocationListener listener = registered.remove(receiver);
        if (listener != null) {
            manager.removeUpdates(listener);
        }
    }
}
