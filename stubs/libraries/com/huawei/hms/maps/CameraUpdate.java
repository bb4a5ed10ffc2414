// Stand-in for Huawei HMS Maps (com.huawei.hms:maps): a change of the
// camera (new centre, new zoom, or a box to fit), not the real library.
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.LatLngBounds;

public final class CameraUpdate {

    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int width;
    private final int height;
    private final int padding;

    /** target null keeps the centre, zoom NaN keeps the zoom; bounds, if given, decide both. */
    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int width, int height, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    /**
     * The map is drawn with a plain linear projection: at zoom z one degree of latitude or
     * longitude is 256 * 2^z / 360 pixels.
     */
    static double pixelsPerDegree(float zoom) {
        return 256 * Math.pow(2, zoom) / 360;
    }

    /** viewWidth and viewHeight are the map's size inside its padding. */
    CameraPosition applyTo(CameraPosition current, int viewWidth, int viewHeight) {
        if (bounds == null) {
            return new CameraPosition(target != null ? target : current.target,
                    Float.isNaN(zoom) ? current.zoom : clamp(zoom));
        }
        int w = width;
        int h = height;
        if (w == 0 && h == 0) {
            w = viewWidth;
            h = viewHeight;
        }
        if (w <= 0 || h <= 0) {
            throw new IllegalStateException("newLatLngBounds(LatLngBounds, int): the map has no size yet"
                    + " (not laid out); give the size with newLatLngBounds(LatLngBounds, int, int, int)");
        }
        // Spans are fitted linearly; the real map uses Web Mercator, so north-south fits differ
        // away from the equator.
        double latSpan = bounds.northeast.latitude - bounds.southwest.latitude;
        double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
        double fitX = lngSpan > 0 ? (w - 2.0 * padding) / lngSpan : Double.POSITIVE_INFINITY;
        double fitY = latSpan > 0 ? (h - 2.0 * padding) / latSpan : Double.POSITIVE_INFINITY;
        double perDegree = Math.min(fitX, fitY);
        float fitZoom = perDegree <= 0 ? MIN_ZOOM : (float) (Math.log(perDegree * 360 / 256) / Math.log(2));
        return new CameraPosition(bounds.getCenter(), clamp(fitZoom));
    }

    private static float clamp(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
