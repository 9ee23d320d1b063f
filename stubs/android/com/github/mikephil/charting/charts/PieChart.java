// Stands in for MPAndroidChart's pie chart: one slice an entry, sized by its share, with the share (or value) and
// label written on it, an optional hole with a centre text, and the legend.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.text.DecimalFormat;

public class PieChart extends Chart<PieData> {

    private boolean usePercentValues;
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private CharSequence centerText = "";
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private final RectF circle = new RectF();
    private final DecimalFormat percent = new DecimalFormat("###,###,##0.0");

    public PieChart(Context context) {
        super(context);
        getLegend().setOrientation(Legend.LegendOrientation.VERTICAL);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        getLegend().setOrientation(Legend.LegendOrientation.VERTICAL);
    }

    /** Writes each slice's share in percent instead of its value. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    /** Radius of the hole in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    /** Entry label size in sp. */
    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    private float total() {
        float sum = 0;
        for (PieEntry e : data.getDataSet().getValues()) sum += Math.abs(e.getValue());
        return sum;
    }

    @Override
    protected float[] pixelOf(Entry e, int dataSetIndex) {
        IPieDataSet set = data.getDataSet();
        float sum = total();
        if (sum == 0) return null;
        float angle = -90f;
        for (PieEntry p : set.getValues()) {
            float sweep = Math.abs(p.getValue()) / sum * 360f;
            if (p == e) {
                double mid = Math.toRadians(angle + sweep / 2f);
                float r = circle.width() / 2f * (drawHole ? (1 + holeRadius / 100f) / 2f : 0.6f);
                return new float[]{circle.centerX() + (float) Math.cos(mid) * r, circle.centerY() + (float) Math.sin(mid) * r};
            }
            angle += sweep;
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSet() == null || data.getDataSet().getEntryCount() == 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xff999999);
            paint.setTextSize(sp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            paint.setTextAlign(Paint.Align.LEFT);
            return;
        }
        IPieDataSet set = data.getDataSet();
        float legendW = 0;
        Legend legend = getLegend();
        if (legend.isEnabled() && !legend.isDrawInsideEnabled() && legend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
            paint.setTextSize(sp(legend.getTextSize()));
            for (PieEntry e : set.getValues()) legendW = Math.max(legendW, paint.measureText(e.getLabel() == null ? "" : e.getLabel()));
            legendW += dp(legend.getFormSize()) + dp(14);
        }
        float w = getWidth() - getPaddingLeft() - getPaddingRight() - legendW;
        float h = getHeight() - getPaddingTop() - getPaddingBottom() - (legendW == 0 ? legendSpace() : 0);
        float d = Math.min(w, h) - dp(10);
        if (d <= 0) return;
        float cx = getPaddingLeft() + w / 2f, cy = getPaddingTop() + h / 2f;
        circle.set(cx - d / 2f, cy - d / 2f, cx + d / 2f, cy + d / 2f);

        float sum = total();
        float angle = -90f;
        float gap = set.getSliceSpace();
        int i = 0;
        for (PieEntry e : set.getValues()) {
            float sweep = sum == 0 ? 0 : Math.abs(e.getValue()) / sum * 360f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(i));
            RectF r = circle;
            if (e == highlightEntry) {
                r = new RectF(circle);
                r.inset(-dp(5), -dp(5));
            }
            canvas.drawArc(r, angle, sweep, true, paint);
            if (gap > 0 && sweep > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(gap));
                paint.setColor(Color.WHITE);
                double a = Math.toRadians(angle);
                // Slice space is imitated by a white line along each slice's starting edge, not by
                // the angular gaps MPAndroidChart cuts, so it only looks like a gap on a white
                // background.
                canvas.drawLine(cx, cy, cx + (float) Math.cos(a) * d, cy + (float) Math.sin(a) * d, paint);
            }
            angle += sweep;
            i++;
        }
        if (drawHole) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, d / 2f * holeRadius / 100f, paint);
            if (centerText.length() > 0) {
                paint.setColor(Color.BLACK);
                paint.setTextSize(sp(12));
                paint.setTextAlign(Paint.Align.CENTER);
                String[] lines = centerText.toString().split("\n");
                float lh = paint.getTextSize() * 1.2f;
                float y = cy - lh * (lines.length - 1) / 2f + paint.getTextSize() / 3f;
                for (String line : lines) {
                    canvas.drawText(line, cx, y, paint);
                    y += lh;
                }
                paint.setTextAlign(Paint.Align.LEFT);
            }
        }
        i = 0;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        for (PieEntry e : set.getValues()) {
            float[] p = pixelOf(e, 0);
            if (p != null && e.getValue() != 0) {
                // In percent mode the share is formatted here with one decimal and a " %" suffix,
                // bypassing the data's value formatter; MPAndroidChart instead passes the percent
                // value to that formatter.
                String value = usePercentValues ? percent.format(Math.abs(e.getValue()) / sum * 100f) + " %" : formatValue(e.getValue(), e, 0);
                paint.setColor(data.getValueTextColor());
                paint.setTextSize(sp(data.getValueTextSize()));
                canvas.drawText(value, p[0], p[1], paint);
                if (drawEntryLabels && e.getLabel() != null) {
                    paint.setColor(entryLabelColor);
                    paint.setTextSize(sp(entryLabelTextSize));
                    canvas.drawText(e.getLabel(), p[0], p[1] + paint.getTextSize() * 1.1f, paint);
                }
            }
            i++;
        }
        paint.setTextAlign(Paint.Align.LEFT);
        drawPieLegend(canvas, set, legendW);
        drawDescription(canvas);
        drawMarker(canvas);
    }

    /** The pie's legend names the slices, not the series. */
    private void drawPieLegend(Canvas canvas, IPieDataSet set, float legendW) {
        Legend legend = getLegend();
        if (!legend.isEnabled()) return;
        float form = dp(legend.getFormSize());
        paint.setTextSize(sp(legend.getTextSize()));
        float lineH = paint.getTextSize() + dp(4) + dp(legend.getYEntrySpace());
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float x = vertical ? getWidth() - getPaddingRight() - legendW + dp(4) : getPaddingLeft() + dp(legend.getXOffset());
        float y = vertical ? (getHeight() - lineH * set.getEntryCount()) / 2f : getHeight() - getPaddingBottom() - lineH - dp(legend.getYOffset());
        int i = 0;
        for (PieEntry e : set.getValues()) {
            String label = e.getLabel() == null ? "" : e.getLabel();
            paint.setColor(set.getColor(i++));
            canvas.drawRect(x, y + lineH / 2f - form / 2f, x + form, y + lineH / 2f + form / 2f, paint);
            paint.setColor(legend.getTextColor());
            canvas.drawText(label, x + form + dp(4), y + lineH / 2f + paint.getTextSize() / 3f, paint);
            if (vertical) y += lineH;
            else x += form + dp(14) + paint.measureText(label);
        }
    }
}
