// Stand-in for Huawei HMS Location (com.huawei.hms:location): whether fixes can currently be had (the
// GPS provider is on), not the real library.
package com.huawei.hms.location;

public final class LocationAvailability {

    private final boolean available;

    LocationAvailability(boolean available) {
        this.available = available;
    }

    public boolean isLocationAvailable() {
        return available;
    }
}
