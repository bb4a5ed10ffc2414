// Stand-in for Google Play services Location (com.google.android.gms:play-services-location), not the
// real library: fused location as Tasks (the real play-services-tasks), backed by the device's
// LocationManager (see DeviceLocation).
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {

    private final LocationManager manager;

    FusedLocationProviderClient(Context context) {
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Fails (no permission, no GPS provider) through the task. */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        try {
            DeviceLocation.request(manager, request, callback, looper);
            return Tasks.forResult(null);
        } catch (SecurityException | IllegalArgumentException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        DeviceLocation.remove(manager, callback);
        return Tasks.forResult(null);
    }
}
