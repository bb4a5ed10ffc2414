// Stand-in for Huawei HMS Maps (com.huawei.hms:maps): a drawn stretch
// of a polyline pattern, in pixels, not the real library.
package com.huawei.hms.maps.model;

public final class Dash extends PatternItem {

    public Dash(float length) {
        super(length);
    }
}
