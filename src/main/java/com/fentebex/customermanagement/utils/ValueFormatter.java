/*
 * Adapts the chart library's two-argument axis-label callback to a one-argument form: the axis is
 * dropped and the value passed on, so subclasses format numbers alone.
 */
package com.fentebex.customermanagement.utils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * 坐标轴文字: subclasses override getFormattedValue(float) only.
 */
public abstract class ValueFormatter implements IAxisValueFormatter {

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    /**
     * The plain number by default.
     */
    public String getFormattedValue(float value) {
        // String.valueOf gives Java's float text, e.g. 3.0f becomes "3.0".
        return String.valueOf(value);
    }
}
