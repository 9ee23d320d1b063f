// Stands in for MPAndroidChart's large-number formatter: 1500 -> "1.5k", 2000000 -> "2m" (k, m, b, t).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;

import java.text.DecimalFormat;

public class LargeValueFormatter implements IValueFormatter, IAxisValueFormatter {

    private static final String[] SUFFIX = {"", "k", "m", "b", "t"};
    private final DecimalFormat format = new DecimalFormat("###.#");

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex) {
        return format(value);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return format(value);
    }

    private String format(double value) {
        int i = 0;
        double v = value;
        while (Math.abs(v) >= 1000 && i < SUFFIX.length - 1) {
            v /= 1000;
            i++;
        }
        String s = format.format(v);
        // a value that rounds up to 1000 moves to the next suffix (999.96k -> 1m)
        if (i < SUFFIX.length - 1 && Math.abs(Double.parseDouble(s)) >= 1000) {
            s = format.format(v / 1000);
            i++;
        }
        return s + SUFFIX[i];
    }
}
