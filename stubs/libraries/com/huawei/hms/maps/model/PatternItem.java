// Stand-in for Huawei HMS Maps (com.huawei.hms:maps): one element of a
// polyline stroke pattern, not the real library.
package com.huawei.hms.maps.model;

public class PatternItem {

    final float length;

    PatternItem(float length) {
        this.length = length;
    }
}
