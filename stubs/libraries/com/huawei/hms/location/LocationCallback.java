// Stand-in for Huawei HMS Location (com.huawei.hms:location): receives fixes and availability changes,
// not the real library.
package com.huawei.hms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult locationResult) {
    }

    public void onLocationAvailability(LocationAvailability locationAvailability) {
    }
}
