// Stands in for MPAndroidChart's horizontal bar chart: x runs up the left side, each bar grows to the right by its
// value; grouped series sit side by side within their group.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class HorizontalBarChart extends BarLineChartBase<BarData> {

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() {
        return data;
    }

    /**
     * Ignored in this stub, so no shadow is ever drawn behind the bars, unlike MPAndroidChart when
     * this is enabled.
     */
    public void setDrawBarShadow(boolean enabled) {
    }

    /** Groups the bars of all series (see BarData.groupBars) and redraws. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (data == null) throw new RuntimeException("You need to set data for the chart before grouping bars.");
        data.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }

    private float yToPx(YAxis axis, float y) {
        return content.left + (y - axis.getAxisMinimum()) / (axis.getAxisMaximum() - axis.getAxisMinimum()) * content.width();
    }

    private float xToPx(float x) {
        XAxis xAxis = getXAxis();
        return content.bottom - (x - xAxis.getAxisMinimum()) / (xAxis.getAxisMaximum() - xAxis.getAxisMinimum()) * content.height();
    }

    @Override
    protected float[] pixelOf(Entry e, int dataSetIndex) {
        if (!inRange(getXAxis(), e.getX())) return null;
        YAxis axis = getAxis(data.getDataSetByIndex(dataSetIndex).getAxisDependency());
        return new float[]{yToPx(axis, e.getY()), xToPx(e.getX())};
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float half = data.getBarWidth() / 2f;
        calcAxes(half, half);
        XAxis xAxis = getXAxis();
        YAxis top = getAxisLeft(), bottom = getAxisRight();
        boolean xLeft = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float xLabelW = labelWidth(xAxis);
        content.set(getPaddingLeft() + (xLeft ? Math.max(xLabelW, dp(10)) : dp(10)),
                getPaddingTop() + Math.max(labelHeight(top), dp(10)),
                getWidth() - getPaddingRight() - (xLeft ? dp(10) : Math.max(xLabelW, dp(10))),
                getHeight() - getPaddingBottom() - Math.max(labelHeight(bottom), dp(4)) - legendSpace());
        if (content.width() <= 0 || content.height() <= 0) return;

        for (YAxis axis : new YAxis[]{top, bottom}) {
            if (!axis.isEnabled()) continue;
            for (float v : axis.labelValues()) {
                if (!inRange(axis, v)) continue;
                float px = yToPx(axis, v);
                if (axis.isDrawGridLinesEnabled()) {
                    gridPaint();
                    canvas.drawLine(px, content.top, px, content.bottom, paint);
                }
                if (axis.isDrawLabelsEnabled()) {
                    textPaint(axis);
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(label(axis, v), px, axis == top ? content.top - dp(3) : content.bottom + dp(3) + paint.getTextSize(), paint);
                    paint.setTextAlign(Paint.Align.LEFT);
                }
            }
            if (axis.isDrawAxisLineEnabled()) {
                axisLinePaint();
                float ay = axis == top ? content.top : content.bottom;
                canvas.drawLine(content.left, ay, content.right, ay, paint);
            }
        }
        if (xAxis.isEnabled()) {
            for (float v : xAxis.labelValues()) {
                if (!inRange(xAxis, v)) continue;
                float py = xToPx(v);
                if (xAxis.isDrawGridLinesEnabled()) {
                    gridPaint();
                    canvas.drawLine(content.left, py, content.right, py, paint);
                }
                if (xAxis.isDrawLabelsEnabled()) {
                    textPaint(xAxis);
                    paint.setTextAlign(xLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    canvas.drawText(label(xAxis, v), xLeft ? content.left - dp(3) : content.right + dp(3), py + paint.getTextSize() / 3f, paint);
                    paint.setTextAlign(Paint.Align.LEFT);
                }
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                axisLinePaint();
                float ax = xLeft ? content.left : content.right;
                canvas.drawLine(ax, content.top, ax, content.bottom, paint);
            }
        }

        int save = canvas.save();
        canvas.clipRect(content);
        float barPx = data.getBarWidth() / (xAxis.getAxisMaximum() - xAxis.getAxisMinimum()) * content.height();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            YAxis axis = getAxis(set.getAxisDependency());
            float zero = yToPx(axis, Math.max(axis.getAxisMinimum(), Math.min(0f, axis.getAxisMaximum())));
            int index = 0;
            for (BarEntry e : set.getValues()) {
                int color = set.getColor(index++);
                if (!inRange(xAxis, e.getX())) continue;
                float cy = xToPx(e.getX());
                float end = yToPx(axis, e.getY());
                paint.setStyle(Paint.Style.FILL);
                // A selected bar is only redrawn in a shade 30 % darker per channel, with alpha
                // kept; for example, 0xff6496c8 becomes 0xff46698c.
                paint.setColor(e == highlightEntry ? darker(color) : color);
                canvas.drawRect(Math.min(zero, end), cy - barPx / 2f, Math.max(zero, end), cy + barPx / 2f, paint);
                paint.setColor(data.getValueTextColor());
                paint.setTextSize(sp(data.getValueTextSize()));
                // Each bar's value is written past its outer end, with no check of the data set's
                // draw-values setting as MPAndroidChart makes.
                canvas.drawText(formatValue(e.getY(), e, i), Math.max(zero, end) + dp(3), cy + paint.getTextSize() / 3f, paint);
            }
        }
        canvas.restoreToCount(save);
    }

    private static int darker(int color) {
        return (color & 0xff000000) | ((int) (((color >> 16) & 0xff) * 0.7f) << 16) | ((int) (((color >> 8) & 0xff) * 0.7f) << 8) | (int) ((color & 0xff) * 0.7f);
    }
}
