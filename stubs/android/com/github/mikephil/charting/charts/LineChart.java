// Stands in for MPAndroidChart's line chart: each series drawn as a line through its points, with circles, values,
// axes, grid and legend.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float[] pixelOf(Entry e, int dataSetIndex) {
        XAxis x = getXAxis();
        YAxis y = getAxis(data.getDataSetByIndex(dataSetIndex).getAxisDependency());
        if (!inRange(x, e.getX())) return null;
        float px = content.left + (e.getX() - x.getAxisMinimum()) / (x.getAxisMaximum() - x.getAxisMinimum()) * content.width();
        float py = content.bottom - (e.getY() - y.getAxisMinimum()) / (y.getAxisMaximum() - y.getAxisMinimum()) * content.height();
        return new float[]{px, py};
    }

    @Override
    protected void drawChart(Canvas canvas) {
        calcAxes(0f, 0f);
        XAxis xAxis = getXAxis();
        YAxis left = getAxisLeft(), right = getAxisRight();
        float xLabelH = labelHeight(xAxis);
        boolean xBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        content.set(getPaddingLeft() + Math.max(labelWidth(left), dp(10)), getPaddingTop() + dp(10) + (xBottom ? 0 : xLabelH),
                getWidth() - getPaddingRight() - Math.max(labelWidth(right), dp(10)),
                getHeight() - getPaddingBottom() - dp(4) - (xBottom ? xLabelH : 0) - legendSpace());
        if (content.width() <= 0 || content.height() <= 0) return;

        // grid and value-axis labels
        for (YAxis axis : new YAxis[]{left, right}) {
            if (!axis.isEnabled()) continue;
            for (float v : axis.labelValues()) {
                if (!inRange(axis, v)) continue;
                float py = content.bottom - (v - axis.getAxisMinimum()) / (axis.getAxisMaximum() - axis.getAxisMinimum()) * content.height();
                if (axis.isDrawGridLinesEnabled()) {
                    gridPaint();
                    canvas.drawLine(content.left, py, content.right, py, paint);
                }
                if (axis.isDrawLabelsEnabled()) {
                    textPaint(axis);
                    boolean isLeft = axis == left;
                    paint.setTextAlign(isLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    canvas.drawText(label(axis, v), isLeft ? content.left - dp(3) : content.right + dp(3), py + paint.getTextSize() / 3f, paint);
                    paint.setTextAlign(Paint.Align.LEFT);
                }
            }
            if (axis.isDrawAxisLineEnabled()) {
                axisLinePaint();
                float ax = axis == left ? content.left : content.right;
                canvas.drawLine(ax, content.top, ax, content.bottom, paint);
            }
        }
        if (xAxis.isEnabled()) {
            for (float v : xAxis.labelValues()) {
                if (!inRange(xAxis, v)) continue;
                float px = content.left + (v - xAxis.getAxisMinimum()) / (xAxis.getAxisMaximum() - xAxis.getAxisMinimum()) * content.width();
                if (xAxis.isDrawGridLinesEnabled()) {
                    gridPaint();
                    canvas.drawLine(px, content.top, px, content.bottom, paint);
                }
                if (xAxis.isDrawLabelsEnabled()) {
                    textPaint(xAxis);
                    paint.setTextAlign(Paint.Align.CENTER);
                    float py = xBottom ? content.bottom + dp(3) + paint.getTextSize() : content.top - dp(3);
                    canvas.drawText(label(xAxis, v), px, py, paint);
                    paint.setTextAlign(Paint.Align.LEFT);
                }
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                axisLinePaint();
                float ay = xBottom ? content.bottom : content.top;
                canvas.drawLine(content.left, ay, content.right, ay, paint);
            }
        }

        // the series
        int save = canvas.save();
        canvas.clipRect(content.left - dp(6), content.top - dp(20), content.right + dp(6), content.bottom + dp(6));
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            // Points are joined by straight segments only, with no fill, so MPAndroidChart's
            // cubic, stepped and filled line modes are not imitated.
            Path path = new Path();
            boolean first = true;
            for (Entry e : set.getValues()) {
                float[] p = pixelOf(e, i);
                if (p == null) continue;
                if (first) path.moveTo(p[0], p[1]);
                else path.lineTo(p[0], p[1]);
                first = false;
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            for (Entry e : set.getValues()) {
                float[] p = pixelOf(e, i);
                if (p == null) continue;
                paint.setStyle(Paint.Style.FILL);
                // Circles and value texts are drawn for every visible point, with no check of the
                // data set's draw-circles or draw-values settings as MPAndroidChart makes.
                paint.setColor(set.getCircleColor());
                float r = dp(set.getCircleRadius());
                canvas.drawCircle(p[0], p[1], r, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(0xffffffff);
                    canvas.drawCircle(p[0], p[1], r / 2f, paint);
                }
                paint.setColor(data.getValueTextColor());
                paint.setTextSize(sp(data.getValueTextSize()));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(formatValue(e.getY(), e, i), p[0], p[1] - r - dp(3), paint);
                paint.setTextAlign(Paint.Align.LEFT);
            }
        }
        if (highlightEntry != null && highlight != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setColor(data.getDataSetByIndex(highlight.getDataSetIndex()).getHighLightColor());
            canvas.drawLine(highlightPx, content.top, highlightPx, content.bottom, paint);
            canvas.drawLine(content.left, highlightPy, content.right, highlightPy, paint);
        }
        canvas.restoreToCount(save);
    }
}
