// Stand-in for Google Play services Location (com.google.android.gms:play-services-location): receives
// fixes requested through FusedLocationApi, not the real library.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {

    void onLocationChanged(Location location);
}
