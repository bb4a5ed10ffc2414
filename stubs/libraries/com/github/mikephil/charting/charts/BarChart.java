// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): plain drawing only, not the real library.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Draws each entry as a bar from zero to its value, centred on its x and 0.85 x units wide, with
 * the value above the bar.
 */
public class BarChart extends Chart<BarData> {

    private static final float BAR_WIDTH = 0.85f;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    float xPadding() {
        return 0.5f;
    }

    @Override
    void drawData(Canvas canvas) {
        float zero = toPixelY(0f);
        for (BarDataSet set : getData().getDataSets()) {
            for (BarEntry entry : set.getEntries()) {
                float left = toPixelX(entry.getX() - BAR_WIDTH / 2);
                float right = toPixelX(entry.getX() + BAR_WIDTH / 2);
                float top = toPixelY(entry.getY());
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                canvas.drawRect(left, Math.min(top, zero), right, Math.max(top, zero), paint);
                // A negative bar's value goes above zero here; MPAndroidChart puts it below the
                // bar.
                drawValue(canvas, set, entry, (left + right) / 2, Math.min(top, zero) - dp(3));
            }
        }
    }
}
