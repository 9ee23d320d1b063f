/*
 * Custom view drawing a pie from a list of named integer values. setData copies the list and
 * redraws; onDraw sums the non-negative values, gives each slice an angle in proportion to its
 * share, and writes the share as a percentage at 60% of the radius along the slice's middle angle.
 * Negative values count as 0, and when the total is 0 nothing is drawn.
 */
package com.fentebex.customermanagement.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Pie of a few named counts, drawn clockwise from 12 o'clock in the order given, each slice
 * labelled with its share of the total. Slices take the colours of COLORS in turn.
 */
public class PieChart extends View {
    /**
     * Opaque ARGB colours; a seventh slice reuses the first.
     */
    private static final int[] COLORS = {0xFF4D8DF7, 0xFF36C7A4, 0xFFFFB23F, 0xFFF96868, 0xFF9B7CF2, 0xFF5BC0EB};

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private List<PieData> data = new ArrayList<>();
    private int decimals = 0;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // scaledDensity makes the 12sp label follow the user's font size setting.
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Shows data; decimals is the number of digits after the point in the percentages, e.g. 1
     * gives "25.0%".
     */
    public void setData(List<PieData> data, int decimals) {
        // A copy is kept, so later changes to the caller's list do not show until setData is
        // called again; null counts as empty.
        this.data = data == null ? new ArrayList<PieData>() : new ArrayList<>(data);
        // Negative digit counts become 0.
        this.decimals = Math.max(0, decimals);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = 0;
        for (PieData d : data) {
            // Negative values are left out of the total and later get a zero-width slice.
            total += Math.max(0, d.value);
        }
        if (total <= 0) {
            return;
        }
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The pie fits the smaller inner side and is centred within the padding.
        float radius = Math.min(w, h) / 2f;
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // -90 degrees is 12 o'clock, since drawArc measures angles clockwise from 3 o'clock.
        float start = -90;
        for (int i = 0; i < data.size(); i++) {
            float share = Math.max(0, data.get(i).value) / total;
            // E.g. values 1 and 3 give shares 0.25 and 0.75 and sweeps of 90 and 270 degrees.
            float sweep = share * 360;
            slicePaint.setColor(COLORS[i % COLORS.length]);
            // useCenter true draws a wedge to the centre rather than a bare arc.
            canvas.drawArc(oval, start, sweep, true, slicePaint);
            if (share > 0) {
                double middle = Math.toRadians(start + sweep / 2);
                float tx = cx + (float) (Math.cos(middle) * radius * 0.6);
                // ascent is negative, so subtracting half of ascent plus descent centres the text
                // vertically on the point.
                float ty = cy + (float) (Math.sin(middle) * radius * 0.6) - (textPaint.ascent() + textPaint.descent()) / 2;
                // The format is built at run time, e.g. decimals 1 gives "%.1f%%", printing 25.0%
                // for a share of 0.25; the fixed locale keeps the decimal point a dot.
                canvas.drawText(String.format(Locale.CHINA, "%." + decimals + "f%%", share * 100), tx, ty, textPaint);
            }
            // A zero slice adds no angle.
            start += sweep;
        }
    }

    /**
     * One slice: its name and its count.
     */
    public static class PieData {
        public String name;
        public int value;

        public PieData(String name, int value) {
            this.name = name;
            this.value = value;
        }
    }
}
