// Stand-in for Google Play services Maps (com.google.android.gms:play-services-maps): told when a map
// can be used, not the real library.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
