// Stand-in for Huawei HMS Maps (com.huawei.hms:maps): a filled area
// that a map holds until it is cleared, not the real library.
package com.huawei.hms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {

    final List<LatLng> points;
    final float strokeWidth;
    final int strokeColor;
    final int fillColor;
    private boolean clickable;
    private Object tag;

    /** Made by the map's addPolygon. */
    public Polygon(PolygonOptions options) {
        this.points = new ArrayList<>(options.points);
        this.strokeWidth = options.strokeWidth;
        this.strokeColor = options.strokeColor;
        this.fillColor = options.fillColor;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
