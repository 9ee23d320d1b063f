// Stands in for MPAndroidChart's base of the charts with axes: the x axis and the two value axes, their ranges and labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    /** The plotting area of the last draw. */
    protected final RectF content = new RectF();

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.RIGHT ? axisRight : axisLeft;
    }

    /** Sets each axis's range from the data; a value axis no series depends on takes the range of all of them. */
    protected void calcAxes(float xPadBelow, float xPadAbove) {
        xAxis.calculate(data.getXMin() - xPadBelow, data.getXMax() + xPadAbove);
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            boolean used = false;
            for (int i = 0; i < data.getDataSetCount(); i++) used |= data.getDataSetByIndex(i).getAxisDependency() == axis.getAxisDependency();
            YAxis.AxisDependency dep = used ? axis.getAxisDependency() : null;
            axis.calculate(data.getYMin(dep), data.getYMax(dep));
        }
    }

    protected String label(AxisBase axis, float value) {
        return axis.getValueFormatter().getFormattedValue(value, axis);
    }

    /** Widest label of a value axis, 0 when it shows none. */
    protected float labelWidth(AxisBase axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return 0;
        paint.setTextSize(sp(axis.getTextSize()));
        float w = 0;
        for (float v : axis.labelValues()) w = Math.max(w, paint.measureText(label(axis, v)));
        return w + dp(6);
    }

    protected float labelHeight(AxisBase axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return 0;
        return sp(axis.getTextSize()) + dp(6);
    }

    protected boolean inRange(AxisBase axis, float v) {
        float eps = (axis.getAxisMaximum() - axis.getAxisMinimum()) * 1e-4f;
        return v >= axis.getAxisMinimum() - eps && v <= axis.getAxisMaximum() + eps;
    }

    protected void gridPaint() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(0.5f));
        paint.setColor(0xffdddddd);
    }

    protected void axisLinePaint() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        paint.setColor(0xff888888);
    }

    protected void textPaint(AxisBase axis) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(sp(axis.getTextSize()));
        paint.setColor(axis.getTextColor());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The library shows the no-data text only when no data object is set at all, and its text
        // can be changed; here a data object with zero data sets also shows the fixed text and
        // skips the axes, legend, description and marker.
        if (data == null || data.getDataSetCount() == 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xff999999);
            paint.setTextSize(sp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            paint.setTextAlign(Paint.Align.LEFT);
            return;
        }
        drawChart(canvas);
        drawLegend(canvas, content);
        drawDescription(canvas);
        drawMarker(canvas);
    }

    protected abstract void drawChart(Canvas canvas);
}
