// Stands in for MPAndroidChart's legend: a coloured form and the label of each series, placed by its alignments.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class Legend {

    public enum LegendForm { NONE, SQUARE, CIRCLE, LINE }

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    private boolean enabled = true;
    private LegendForm form = LegendForm.SQUARE;
    private float formSize = 8f;
    private float textSize = 10f;
    private int textColor = Color.BLACK;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean drawInside;
    private float yEntrySpace;
    private float xOffset = 5f;
    private float yOffset = 3f;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public boolean isEnabled() { return enabled; }

    public void setForm(LegendForm form) { this.form = form; }

    public LegendForm getForm() { return form; }

    /** Size of the form in dp. */
    public void setFormSize(float size) { this.formSize = size; }

    public float getFormSize() { return formSize; }

    /** Text size in sp. */
    public void setTextSize(float size) { this.textSize = size; }

    /**
     * Returned as set, unclamped and unconverted, while the library limits text size to 6 to 24 dp
     * and stores it, like the x and y offsets, in pixels.
     */
    public float getTextSize() { return textSize; }

    public void setTextColor(int color) { this.textColor = color; }

    public int getTextColor() { return textColor; }

    public void setVerticalAlignment(LegendVerticalAlignment value) { this.verticalAlignment = value; }

    public LegendVerticalAlignment getVerticalAlignment() { return verticalAlignment; }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) { this.horizontalAlignment = value; }

    public LegendHorizontalAlignment getHorizontalAlignment() { return horizontalAlignment; }

    public void setOrientation(LegendOrientation value) { this.orientation = value; }

    public LegendOrientation getOrientation() { return orientation; }

    /** Whether the legend is drawn over the chart area instead of beside it. */
    public void setDrawInside(boolean value) { this.drawInside = value; }

    public boolean isDrawInsideEnabled() { return drawInside; }

    /** Space between vertical entries, in dp. */
    public void setYEntrySpace(float space) { this.yEntrySpace = space; }

    public float getYEntrySpace() { return yEntrySpace; }

    public void setXOffset(float offset) { this.xOffset = offset; }

    public float getXOffset() { return xOffset; }

    public void setYOffset(float offset) { this.yOffset = offset; }

    public float getYOffset() { return yOffset; }
}
