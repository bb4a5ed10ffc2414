// Stand-in for Google Play services Location (com.google.android.gms:play-services-location), not the
// real library: fused location through a connected GoogleApiClient built with LocationServices.API.
package com.google.android.gms.location;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

/**
 * A final class here; in the real library FusedLocationProviderApi is an interface.
 */
public final class FusedLocationProviderApi {

    FusedLocationProviderApi() {
    }

    /** The newest last-known fix, or null if the device has none. */
    public Location getLastLocation(GoogleApiClient client) {
        return DeviceLocation.last(connected(client).manager);
    }

    /** Fixes arrive on the calling thread's looper. */
    public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        DeviceLocation.request(connected(client).manager, request, listener, Looper.myLooper());
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }

    public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        DeviceLocation.remove(connected(client).manager, listener);
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }

    private static DeviceLocationClient connected(GoogleApiClient client) {
        if (!client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
        return client.getClient(LocationServices.CLIENT_KEY);
    }
}
