// Stand-in for the TwinklingRefreshLayout library (not served by the registries here): its spinning progress header.
package com.lcodecore.tkrefreshlayout.header.progresslayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lcodecore.tkrefreshlayout.IHeaderView;

/** A circular arc that grows while the list is pulled and spins while it refreshes. */
public class ProgressLayout extends View implements IHeaderView {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private float mSweep;
    private float mStart;
    private boolean mRunning;

    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        // The arc colour is fixed here. The library's ProgressLayout takes its colours through
        // setColorSchemeResources.
        mPaint.setColor(Color.parseColor("#3F51B5"));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        mRunning = false;
        mSweep = Math.min(fraction, 1f) * 300f;
        invalidate();
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        mRunning = true;
        mSweep = 270f;
        invalidate();
    }

    @Override
    public void reset() {
        mRunning = false;
        mSweep = 0f;
        mStart = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight()) * 0.4f;
        if (size <= 0 || mSweep <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mOval.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        canvas.drawArc(mOval, mStart - 90f, mSweep, false, mPaint);
        if (mRunning) {
            mStart = (mStart + 10f) % 360f;
            postInvalidateOnAnimation();
        }
    }
}
