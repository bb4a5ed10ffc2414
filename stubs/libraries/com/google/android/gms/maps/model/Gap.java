// Stand-in for Google Play services Maps (com.google.android.gms:play-services-maps): an empty stretch
// of a polyline pattern, in pixels, not the real library.
package com.google.android.gms.maps.model;

public final class Gap extends PatternItem {

    public Gap(float length) {
        super(length);
    }
}
