// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): plain drawing only, not the real library.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.util.Locale;

/**
 * Turns values into label text. Subclasses override what they need; axis labels fall back to
 * getFormattedValue.
 */
public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        // MPAndroidChart's base class returns String.valueOf(value) instead.
        return String.format(Locale.US, "%.1f", value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
