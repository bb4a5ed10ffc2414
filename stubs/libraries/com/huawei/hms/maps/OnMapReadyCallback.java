// Stand-in for Huawei HMS Maps (com.huawei.hms:maps): told when a map
// can be used, not the real library.
package com.huawei.hms.maps;

public interface OnMapReadyCallback {

    void onMapReady(HuaweiMap huaweiMap);
}
