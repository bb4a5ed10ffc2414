// Stand-in for Google Play services Maps (com.google.android.gms:play-services-maps): the image of a
// marker, either a drawable resource id or a Bitmap, not the real library.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    final int resourceId;
    final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
