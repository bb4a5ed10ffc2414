// Stand-in for Huawei HMS Maps (com.huawei.hms:maps): the image of a
// marker, either a drawable resource id or a Bitmap, not the real library.
package com.huawei.hms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    final int resourceId;
    final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
