// Stand-in for Huawei HMS Maps (com.huawei.hms:maps): converts between
// map coordinates and pixels on the map view for the camera at the time it was taken, not the real
// library. The mapping is linear (see CameraUpdate.pixelsPerDegree).
package com.huawei.hms.maps;

import android.graphics.Point;

import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;

public final class Projection {

    private final LatLng target;
    private final double pixelsPerDegree;
    private final double centerX;
    private final double centerY;

    /** centerX/centerY: the pixel the camera target is drawn at. */
    Projection(CameraPosition camera, double centerX, double centerY) {
        this.target = camera.target;
        this.pixelsPerDegree = CameraUpdate.pixelsPerDegree(camera.zoom);
        this.centerX = centerX;
        this.centerY = centerY;
    }

    /**
     * Linear in degrees, not the Mercator projection of the real map.
     */
    public Point toScreenLocation(LatLng location) {
        return new Point(
                (int) Math.round(centerX + (location.longitude - target.longitude) * pixelsPerDegree),
                (int) Math.round(centerY - (location.latitude - target.latitude) * pixelsPerDegree));
    }

    public LatLng fromScreenLocation(Point point) {
        return new LatLng(
                target.latitude - (point.y - centerY) / pixelsPerDegree,
                target.longitude + (point.x - centerX) / pixelsPerDegree);
    }
}
