// Stand-in for Huawei HMS Location (com.huawei.hms:location), not the real library: fused location as
// Tasks, backed by the device's LocationManager (see DeviceLocation).
package com.huawei.hms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.huawei.hmf.tasks.Task;

public class FusedLocationProviderClient {

    private final LocationManager manager;

    FusedLocationProviderClient(Context context) {
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Fails (no permission, no GPS provider) through the task. */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        try {
            DeviceLocation.request(manager, request, callback, looper);
            return DoneTask.succeeded(null);
        } catch (SecurityException | IllegalArgumentException e) {
            return DoneTask.failed(e);
        }
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        DeviceLocation.remove(manager, callback);
        return DoneTask.succeeded(null);
    }

    /** The newest last-known fix of the enabled providers; fails when the device has none. */
    public Task<Location> getLastLocation() {
        try {
            Location location = DeviceLocation.last(manager);
            if (location == null) {
                return DoneTask.failed(new Exception("no last known location"));
            }
            return DoneTask.succeeded(location);
        } catch (SecurityException e) {
            return DoneTask.failed(e);
        }
    }
}
