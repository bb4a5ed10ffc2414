// Stand-in for Huawei HMS Location (com.huawei.hms:location): the fixes delivered to a LocationCallback,
// oldest first, not the real library.
package com.huawei.hms.location;

import android.location.Location;

import java.util.List;

public final class LocationResult {

    private final List<Location> locations;

    LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public List<Location> getLocations() {
        return locations;
    }
}
