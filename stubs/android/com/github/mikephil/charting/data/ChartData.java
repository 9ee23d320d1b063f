// Stands in for MPAndroidChart's chart data base class: the series of one chart, their range and how values are labelled.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {

    private final List<T> dataSets;
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 9f;
    private IValueFormatter valueFormatter;

    @SafeVarargs
    protected ChartData(T... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public T getDataSetByIndex(int index) {
        return index < 0 || index >= dataSets.size() ? null : dataSets.get(index);
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    /** Re-reads the series after their entries changed. */
    public void notifyDataChanged() {
        for (T set : dataSets) set.calcMinMax();
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        // Kept on the data here, while the library's setter hands the formatter to every series
        // instead, as its value text colour and size setters also do.
        valueFormatter = formatter;
    }

    public IValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public float getXMin() {
        float v = Float.MAX_VALUE;
        for (T s : dataSets) if (s.getEntryCount() > 0) v = Math.min(v, s.getXMin());
        return v == Float.MAX_VALUE ? 0f : v;
    }

    public float getXMax() {
        float v = -Float.MAX_VALUE;
        for (T s : dataSets) if (s.getEntryCount() > 0) v = Math.max(v, s.getXMax());
        return v == -Float.MAX_VALUE ? 0f : v;
    }

    /** Smallest y of the series measured on the given axis (all series when it is null). */
    public float getYMin(YAxis.AxisDependency axis) {
        float v = Float.MAX_VALUE;
        for (T s : dataSets) if (s.getEntryCount() > 0 && (axis == null || s.getAxisDependency() == axis)) v = Math.min(v, s.getYMin());
        // With no non-empty series on that axis this gives 0, while the library falls back to the
        // other axis's minimum.
        return v == Float.MAX_VALUE ? 0f : v;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        float v = -Float.MAX_VALUE;
        for (T s : dataSets) if (s.getEntryCount() > 0 && (axis == null || s.getAxisDependency() == axis)) v = Math.max(v, s.getYMax());
        return v == -Float.MAX_VALUE ? 0f : v;
    }
}
