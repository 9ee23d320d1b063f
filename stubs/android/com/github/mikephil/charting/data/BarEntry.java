// Stands in for MPAndroidChart's bar value: x is the bar's position, y its length.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
