/*
 * LinearLayout whose measured height can be capped through setMaxHeight.
 */
package com.fentebex.customermanagement.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MyLinearLayout extends LinearLayout {
    private int maxHeigth;
    public MyLinearLayout(Context context) {
        super(context);
    }

    public MyLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    /**
     * The value is in pixels, and zero or less turns the cap off. No relayout is requested here,
     * so a change takes effect at the next measure pass.
     */
    public void setMaxHeight(int maxHeight){
        maxHeigth=maxHeight;
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeigth>0){
            // The parent's height spec is replaced rather than combined. With a cap of 400, the
            // layout measures at most 400 px, and it may reach 400 even when the parent offered
            // only 300.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeigth, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

}
