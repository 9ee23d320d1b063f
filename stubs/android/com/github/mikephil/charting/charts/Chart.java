// Stands in for MPAndroidChart's chart base view: keeps the data, description, legend and marker, draws the legend,
// and selects the value nearest a tap (shown with the marker).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.text.DecimalFormat;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private MarkerView marker;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean highlightPerDrag = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    protected Highlight highlight;
    protected Entry highlightEntry;
    protected float highlightPx, highlightPy;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final DecimalFormat valueFormat = new DecimalFormat("###,###,##0.#");
    private float downX, downY;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        highlight = null;
        highlightEntry = null;
        notifyDataSetChanged();
    }

    /** Re-reads the data after it changed. */
    public void notifyDataSetChanged() {
        if (data != null) data.notifyDataChanged();
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return highlightPerDrag;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        // Stores the coefficient as given, while MPAndroidChart clamps it to between 0 and 0.999;
        // nothing here reads it, since this stub has no fling deceleration.
        dragDecelerationFrictionCoef = coef;
    }

    public float getDragDecelerationFrictionCoef() {
        return dragDecelerationFrictionCoef;
    }

    /**
     * Does nothing in this stub, so no grid background is ever filled; in MPAndroidChart, enabling
     * this fills the content area behind the grid.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    /** The plain stand-in draws at once; the animation only redraws. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    protected float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    protected float sp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }

    protected String formatValue(float value, Entry e, int dataSetIndex) {
        if (data != null && data.getValueFormatter() != null) return data.getValueFormatter().getFormattedValue(value, e, dataSetIndex);
        return valueFormat.format(value);
    }

    /** Pixel position of an entry, or null when it is not shown. */
    protected abstract float[] pixelOf(Entry e, int dataSetIndex);

    /** Height the legend takes below or above the chart (0 when inside or disabled). */
    protected float legendSpace() {
        if (!legend.isEnabled() || legend.isDrawInsideEnabled() || data == null || data.getDataSetCount() == 0) return 0;
        if (legend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
            return data.getDataSetCount() * (sp(legend.getTextSize()) + dp(legend.getYEntrySpace()) + dp(2)) + dp(legend.getYOffset());
        }
        return sp(legend.getTextSize()) + dp(6) + dp(legend.getYOffset());
    }

    protected void drawLegend(Canvas canvas, RectF area) {
        if (!legend.isEnabled() || data == null) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(sp(legend.getTextSize()));
        float form = dp(legend.getFormSize());
        float gap = form > 0 ? dp(4) : 0;
        float lineH = sp(legend.getTextSize()) + dp(2);
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        int n = data.getDataSetCount();
        float totalW = 0, maxW = 0;
        for (int i = 0; i < n; i++) {
            String label = data.getDataSetByIndex(i).getLabel();
            float w = form + gap + paint.measureText(label == null ? "" : label);
            totalW += w + dp(10);
            maxW = Math.max(maxW, w);
        }
        float blockW = vertical ? maxW : totalW;
        float blockH = vertical ? n * (lineH + dp(legend.getYEntrySpace())) : lineH;
        float xo = dp(legend.getXOffset()), yo = dp(legend.getYOffset());
        float left;
        switch (legend.getHorizontalAlignment()) {
            case RIGHT: left = (legend.isDrawInsideEnabled() ? area.right : getWidth()) - blockW - xo; break;
            case CENTER: left = (getWidth() - blockW) / 2f; break;
            default: left = (legend.isDrawInsideEnabled() ? area.left : 0) + xo;
        }
        float top;
        switch (legend.getVerticalAlignment()) {
            case TOP: top = (legend.isDrawInsideEnabled() ? area.top : 0) + yo; break;
            case CENTER: top = (getHeight() - blockH) / 2f; break;
            default: top = (legend.isDrawInsideEnabled() ? area.bottom : getHeight()) - blockH - yo;
        }
        float x = left, y = top;
        for (int i = 0; i < n; i++) {
            IDataSet<? extends Entry> set = data.getDataSetByIndex(i);
            String label = set.getLabel() == null ? "" : set.getLabel();
            float cy = y + lineH / 2f;
            if (form > 0 && legend.getForm() != Legend.LegendForm.NONE) {
                paint.setColor(set.getColor());
                if (legend.getForm() == Legend.LegendForm.LINE) {
                    paint.setStrokeWidth(dp(2));
                    canvas.drawLine(x, cy, x + form, cy, paint);
                } else if (legend.getForm() == Legend.LegendForm.CIRCLE) {
                    canvas.drawCircle(x + form / 2f, cy, form / 2f, paint);
                } else {
                    canvas.drawRect(x, cy - form / 2f, x + form, cy + form / 2f, paint);
                }
            }
            paint.setColor(legend.getTextColor());
            canvas.drawText(label, x + form + gap, cy + paint.getTextSize() / 3f, paint);
            if (vertical) {
                y += lineH + dp(legend.getYEntrySpace());
            } else {
                x += form + gap + paint.measureText(label) + dp(10);
            }
        }
    }

    protected void drawDescription(Canvas canvas) {
        if (!description.isEnabled() || description.getText() == null || description.getText().isEmpty()) return;
        paint.setColor(0xff000000);
        paint.setTextSize(sp(8));
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description.getText(), getWidth() - dp(5), getHeight() - dp(5), paint);
        paint.setTextAlign(Paint.Align.LEFT);
    }

    protected void drawMarker(Canvas canvas) {
        if (marker == null || highlightEntry == null) return;
        marker.draw(canvas, highlightPx, highlightPy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only taps are handled here: a press and a release less than 8 dp apart select the
        // nearest entry. The drag, scale, pinch and highlight-per-drag flags are stored but not
        // acted on, whereas MPAndroidChart pans, zooms and highlights while dragging through its
        // touch listener.
        if (!touchEnabled || data == null) return super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.hypot(event.getX() - downX, event.getY() - downY) < dp(8)) {
                    selectNearest(event.getX(), event.getY());
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Selects the entry nearest the tap, or clears the selection when that entry is already selected. */
    private void selectNearest(float px, float py) {
        Entry best = null;
        int bestSet = -1;
        float bestD = Float.MAX_VALUE, bx = 0, by = 0;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            for (Entry e : data.getDataSetByIndex(i).getValues()) {
                float[] p = pixelOf(e, i);
                if (p == null) continue;
                float d = (float) Math.hypot(p[0] - px, p[1] - py);
                if (d < bestD) {
                    bestD = d;
                    best = e;
                    bestSet = i;
                    bx = p[0];
                    by = p[1];
                }
            }
        }
        if (best == null || best == highlightEntry) {
            highlight = null;
            highlightEntry = null;
        } else {
            highlight = new Highlight(best.getX(), best.getY(), bestSet);
            highlightEntry = best;
            highlightPx = bx;
            highlightPy = by;
            if (marker != null) marker.refreshContent(best, highlight);
        }
        invalidate();
    }
}
