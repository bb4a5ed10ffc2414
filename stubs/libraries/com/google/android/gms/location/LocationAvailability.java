// Stand-in for Google Play services Location (com.google.android.gms:play-services-location): whether
// fixes can currently be had (the GPS provider is on), not the real library.
package com.google.android.gms.location;

public final class LocationAvailability {

    private final boolean available;

    LocationAvailability(boolean available) {
        this.available = available;
    }

    public boolean isLocationAvailable() {
        return available;
    }
}
