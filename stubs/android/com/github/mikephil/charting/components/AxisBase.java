// Stands in for MPAndroidChart's axis base: labels, lines and the range an axis shows.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public abstract class AxisBase {

    private boolean enabled = true;
    private float textSize = 10f;
    private int textColor = Color.BLACK;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private IAxisValueFormatter valueFormatter;
    private int labelCount = 6;
    private boolean forceLabels;
    private boolean customMin, customMax;
    private float axisMinimum, axisMaximum;
    private float granularity = 1f;
    private boolean granularityEnabled;
    private boolean centerAxisLabels;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public boolean isEnabled() { return enabled; }

    /** Label text size in sp. */
    public void setTextSize(float size) { this.textSize = size; }

    /**
     * Returned exactly as set: this stub neither clamps nor converts the size, while the library
     * limits it to 6 to 24 dp and stores it in pixels.
     */
    public float getTextSize() { return textSize; }

    public void setTextColor(int color) { this.textColor = color; }

    public int getTextColor() { return textColor; }

    public void setDrawGridLines(boolean enabled) { this.drawGridLines = enabled; }

    public boolean isDrawGridLinesEnabled() { return drawGridLines; }

    public void setDrawAxisLine(boolean enabled) { this.drawAxisLine = enabled; }

    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }

    public void setDrawLabels(boolean enabled) { this.drawLabels = enabled; }

    public boolean isDrawLabelsEnabled() { return drawLabels; }

    public void setValueFormatter(IAxisValueFormatter formatter) { this.valueFormatter = formatter; }

    public IAxisValueFormatter getValueFormatter() {
        // The default formatter here always keeps at most one decimal, unlike the library's
        // default, which picks its decimal count from the computed label step.
        if (valueFormatter == null) {
            valueFormatter = new IAxisValueFormatter() {
                private final DecimalFormat format = new DecimalFormat("###,###,##0.#");

                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return format.format(value);
                }
            };
        }
        return valueFormatter;
    }

    /** Number of labels; with force, exactly that many, evenly from the minimum to the maximum. */
    public void setLabelCount(int count, boolean force) {
        // Stored as given, while the library clamps the count to 2 to 25.
        this.labelCount = count;
        this.forceLabels = force;
    }

    public int getLabelCount() { return labelCount; }

    public boolean isForceLabelsEnabled() { return forceLabels; }

    public void setAxisMinimum(float min) {
        customMin = true;
        axisMinimum = min;
    }

    public float getAxisMinimum() { return axisMinimum; }

    public void setAxisMaximum(float max) {
        customMax = true;
        axisMaximum = max;
    }

    public float getAxisMaximum() { return axisMaximum; }

    /** Smallest step between labels. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        this.granularityEnabled = true;
    }

    public float getGranularity() { return granularity; }

    public void setGranularityEnabled(boolean enabled) { this.granularityEnabled = enabled; }

    public boolean isGranularityEnabled() { return granularityEnabled; }

    /** Labels placed between the steps rather than on them. */
    public void setCenterAxisLabels(boolean enabled) { this.centerAxisLabels = enabled; }

    public boolean isCenterAxisLabelsEnabled() { return centerAxisLabels; }

    /** Works out the shown range from the data's range, keeping what was set by hand. */
    public void calculate(float dataMin, float dataMax) {
        float min = customMin ? axisMinimum : dataMin;
        float max = customMax ? axisMaximum : dataMax;
        // Here an empty range grows by 1 on one side only (2 and 2 give 2 to 3), while the library
        // widens it by 1 on both sides (1 to 3).
        if (max <= min) {
            if (!customMax) max = min + 1f;
            else if (!customMin) min = max - 1f;
            else max = min + 1f;
        }
        axisMinimum = min;
        axisMaximum = max;
    }

    /** The values at which labels (and grid lines) go. */
    public float[] labelValues() {
        float min = axisMinimum, max = axisMaximum, range = max - min;
        int count = Math.max(labelCount, 2);
        if (forceLabels) {
            float[] v = new float[count];
            float step = range / (count - 1);
            for (int i = 0; i < count; i++) v[i] = min + i * step;
            return v;
        }
        double raw = range / Math.max(labelCount, 1);
        double mag = Math.pow(10, Math.floor(Math.log10(raw)));
        double norm = raw / mag;
        double step = (norm > 5 ? 10 : norm > 2 ? 5 : norm > 1 ? 2 : 1) * mag;
        if (granularityEnabled && step < granularity) step = granularity;
        double first = Math.ceil(min / step) * step;
        int n = 0;
        for (double f = first; f <= max + step * 1e-4; f += step) n++;
        float[] v = new float[n];
        for (int i = 0; i < n; i++) v[i] = (float) (first + i * step);
        if (centerAxisLabels) {
            for (int i = 0; i < n; i++) v[i] += (float) step / 2f;
        }
        return v;
    }
}
