// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): plain drawing only, not the real library.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Label settings of one chart axis.
 */
public abstract class AxisBase {

    private Typeface typeface = Typeface.DEFAULT;
    private ValueFormatter valueFormatter = new ValueFormatter() {
    };
    private boolean drawLabels = true;

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /**
     * Null is stored as given here, whereas MPAndroidChart falls back to a default axis formatter
     * when given null.
     */
    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setDrawLabels(boolean enabled) {
        this.drawLabels = enabled;
    }
}
