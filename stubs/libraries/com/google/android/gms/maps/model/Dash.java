// Stand-in for Google Play services Maps (com.google.android.gms:play-services-maps): a drawn stretch
// of a polyline pattern, in pixels, not the real library.
package com.google.android.gms.maps.model;

public final class Dash extends PatternItem {

    public Dash(float length) {
        super(length);
    }
}
