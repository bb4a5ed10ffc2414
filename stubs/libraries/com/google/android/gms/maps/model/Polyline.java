// Stand-in for Google Play services Maps (com.google.android.gms:play-services-maps): a line that a map
// holds until it is removed or the map is cleared, not the real library.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {

    private final List<Polyline> owner;
    final List<LatLng> points;
    final int color;
    final float width;
    final List<PatternItem> pattern;

    /** Made by the map's addPolyline; owner is the map's list of polylines. */
    public Polyline(PolylineOptions options, List<Polyline> owner) {
        this.owner = owner;
        this.points = new ArrayList<>(options.points);
        this.color = options.color;
        this.width = options.width;
        this.pattern = options.pattern;
    }

    public void remove() {
        owner.remove(this);
    }
}
