// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): plain drawing only, not the real library.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * A line series; each point is marked with a circle of the circle colour.
 */
public class LineDataSet extends DataSet<Entry> {

    private int circleColor = getColor();

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }
}
