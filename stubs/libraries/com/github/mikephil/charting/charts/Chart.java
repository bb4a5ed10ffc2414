// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): plain drawing only, not the real library.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

/**
 * A chart view that keeps its data and axes and draws them plainly: a grid with labelled y values
 * on the left (and right), the x labels of whole x values below, the series, a legend row and the
 * description text. Nothing is drawn until data is set.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    private static final int Y_LABEL_COUNT = 5;

    private T data;
    private Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();

    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** The plot area in pixels and the value ranges it shows; set at the start of each draw. */
    float plotLeft;
    float plotTop;
    float plotRight;
    float plotBottom;
    float xMin;
    float xMax;
    float yMin;
    float yMax;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return data;
    }

    /**
     * Takes effect on the next draw (call invalidate()).
     */
    public void setData(T data) {
        this.data = data;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * Room added at each end of the x range, in x units, so that the series fits.
     */
    abstract float xPadding();

    /**
     * Draws the series and their value labels inside the plot area.
     */
    abstract void drawData(Canvas canvas);

    float toPixelX(float x) {
        return plotLeft + (x - xMin) / (xMax - xMin) * (plotRight - plotLeft);
    }

    float toPixelY(float y) {
        return plotBottom - (y - yMin) / (yMax - yMin) * (plotBottom - plotTop);
    }

    float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /**
     * Draws the set's label for an entry, centred on x with its baseline at y; empty text is
     * skipped.
     */
    void drawValue(Canvas canvas, DataSet<?> set, Entry entry, float x, float y) {
        String text = set.getValueFormatter().getFormattedValue(entry.getY());
        if (text == null || text.isEmpty()) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTypeface(set.getValueTypeface());
        paint.setTextSize(dp(set.getValueTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, x, y, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // When no data is set this stub draws nothing, while MPAndroidChart's Chart draws its
        // no-data text in the view.
        if (data == null) {
            return;
        }
        boolean empty = true;
        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        // Starting both bounds at 0 keeps zero inside the y range for every series. MPAndroidChart
        // instead fits the axis to the data's own minimum and maximum, plus some top and bottom
        // spacing, unless an axis minimum or maximum is set.
        float minY = 0f;
        float maxY = 0f;
        float valueTextSize = 0f;
        for (DataSet<?> set : data.getDataSets()) {
            valueTextSize = Math.max(valueTextSize, set.getValueTextSize());
            for (Entry entry : set.getEntries()) {
                empty = false;
                minX = Math.min(minX, entry.getX());
                maxX = Math.max(maxX, entry.getX());
                minY = Math.min(minY, entry.getY());
                maxY = Math.max(maxY, entry.getY());
            }
        }
        if (empty) {
            return;
        }
        xMin = minX - xPadding();
        xMax = maxX + xPadding();
        if (xMax == xMin) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        yMin = minY;
        yMax = maxY == minY ? minY + 1f : maxY;

        float labelSize = dp(10);
        float lineHeight = labelSize + dp(4);
        // The y grid is always Y_LABEL_COUNT values spread evenly from yMin to yMax, for example
        // 0, 2.5, 5, 7.5 and 10 for data up to 10. MPAndroidChart computes rounded intervals from
        // the axis label count instead.
        float[] yValues = new float[Y_LABEL_COUNT];
        for (int i = 0; i < Y_LABEL_COUNT; i++) {
            yValues[i] = yMin + i * (yMax - yMin) / (Y_LABEL_COUNT - 1);
        }
        String[] leftLabels = yLabels(axisLeft, yValues);
        String[] rightLabels = yLabels(axisRight, yValues);

        plotLeft = getPaddingLeft() + labelsWidth(axisLeft, leftLabels, labelSize);
        plotRight = getWidth() - getPaddingRight() - labelsWidth(axisRight, rightLabels, labelSize);
        plotTop = getPaddingTop() + dp(valueTextSize) + dp(4);
        plotBottom = getHeight() - getPaddingBottom() - lineHeight
                - (xAxis.isDrawLabelsEnabled() ? lineHeight : 0f);
        if (plotRight <= plotLeft || plotBottom <= plotTop) {
            return;
        }

        // grid and y labels
        for (int i = 0; i < Y_LABEL_COUNT; i++) {
            float y = toPixelY(yValues[i]);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(0.5f));
            paint.setColor(Color.LTGRAY);
            canvas.drawLine(plotLeft, y, plotRight, y, paint);
            if (leftLabels != null) {
                drawLabel(canvas, axisLeft, leftLabels[i], plotLeft - dp(4), y + labelSize / 3, labelSize, Paint.Align.RIGHT);
            }
            if (rightLabels != null) {
                drawLabel(canvas, axisRight, rightLabels[i], plotRight + dp(4), y + labelSize / 3, labelSize, Paint.Align.LEFT);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        paint.setColor(Color.GRAY);
        canvas.drawLine(plotLeft, plotBottom, plotRight, plotBottom, paint);

        // x labels at the whole x values the entries span
        if (xAxis.isDrawLabelsEnabled()) {
            for (int x = (int) Math.ceil(minX); x <= Math.floor(maxX); x++) {
                String label = xAxis.getValueFormatter().getAxisLabel(x, xAxis);
                drawLabel(canvas, xAxis, label, toPixelX(x), plotBottom + lineHeight, labelSize, Paint.Align.CENTER);
            }
        }

        drawData(canvas);

        // legend row: a colour square and the label of each set
        float rowBaseline = getHeight() - getPaddingBottom() - dp(4);
        float legendX = plotLeft;
        for (DataSet<?> set : data.getDataSets()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor());
            canvas.drawRect(legendX, rowBaseline - labelSize * 0.8f, legendX + labelSize * 0.8f, rowBaseline, paint);
            legendX += labelSize;
            String label = set.getLabel() == null ? "" : set.getLabel();
            drawLabel(canvas, null, label, legendX, rowBaseline, labelSize, Paint.Align.LEFT);
            legendX += paint.measureText(label) + labelSize;
        }

        String descriptionText = description.getText();
        if (descriptionText != null && !descriptionText.isEmpty()) {
            drawLabel(canvas, null, descriptionText, plotRight, rowBaseline, labelSize, Paint.Align.RIGHT);
        }
    }

    private static String[] yLabels(AxisBase axis, float[] values) {
        if (!axis.isDrawLabelsEnabled()) {
            return null;
        }
        String[] labels = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            labels[i] = axis.getValueFormatter().getAxisLabel(values[i], axis);
        }
        return labels;
    }

    private float labelsWidth(AxisBase axis, String[] labels, float labelSize) {
        if (labels == null) {
            return dp(4);
        }
        paint.setTypeface(axis.getTypeface());
        paint.setTextSize(labelSize);
        float width = 0f;
        for (String label : labels) {
            width = Math.max(width, paint.measureText(label));
        }
        return width + dp(8);
    }

    private void drawLabel(Canvas canvas, AxisBase axis, String text, float x, float y, float size, Paint.Align align) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTypeface(axis == null ? Typeface.DEFAULT : axis.getTypeface());
        paint.setTextSize(size);
        paint.setTextAlign(align);
        canvas.drawText(text, x, y, paint);
    }
}
