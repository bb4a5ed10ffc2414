// Stand-in for Huawei HMS Maps (com.huawei.hms:maps): a line that a map holds until it is cleared,
// not the real library.
package com.huawei.hms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {

    final List<LatLng> points;
    final int color;
    final float width;
    final List<PatternItem> pattern;

    /** Made by the map's addPolyline. */
    public Polyline(PolylineOptions options) {
        this.points = new ArrayList<>(options.points);
        this.color = options.color;
        this.width = options.width;
        this.pattern = options.pattern;
    }
}
