// Stand-in for Huawei HMS Maps (com.huawei.hms:maps): an empty stretch
// of a polyline pattern, in pixels, not the real library.
package com.huawei.hms.maps.model;

public final class Gap extends PatternItem {

    public Gap(float length) {
        super(length);
    }
}
