// Stand-in for Huawei HMS Maps (com.huawei.hms:maps): a circle on the
// ground (radius in metres) that a map holds until it is cleared, not the real library.
package com.huawei.hms.maps.model;

public final class Circle {

    private LatLng center;
    private double radius;
    final float strokeWidth;
    final int strokeColor;
    final int fillColor;

    /** Made by the map's addCircle. */
    public Circle(CircleOptions options) {
        this.center = options.center;
        this.radius = options.radius;
        this.strokeWidth = options.strokeWidth;
        this.strokeColor = options.strokeColor;
        this.fillColor = options.fillColor;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }
}
