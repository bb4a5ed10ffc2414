// Stand-in for Google Play services Maps (com.google.android.gms:play-services-maps): one element of a
// polyline stroke pattern, not the real library.
package com.google.android.gms.maps.model;

public class PatternItem {

    final float length;

    PatternItem(float length) {
        this.length = length;
    }
}
