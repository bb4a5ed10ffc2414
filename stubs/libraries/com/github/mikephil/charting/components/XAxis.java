// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): plain drawing only, not the real library.
package com.github.mikephil.charting.components;

/**
 * The horizontal axis, labelled below the plot.
 */
public class XAxis extends AxisBase {
}
