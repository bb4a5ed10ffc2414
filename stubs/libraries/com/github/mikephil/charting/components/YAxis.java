// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): plain drawing only, not the real library.
package com.github.mikephil.charting.components;

/**
 * A vertical axis, labelled at the left or right side of the plot.
 */
public class YAxis extends AxisBase {
}
