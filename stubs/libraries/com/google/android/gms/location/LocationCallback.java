// Stand-in for Google Play services Location (com.google.android.gms:play-services-location): receives
// fixes and availability changes requested through FusedLocationProviderClient, not the real library.
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult locationResult) {
    }

    public void onLocationAvailability(LocationAvailability locationAvailability) {
    }
}
