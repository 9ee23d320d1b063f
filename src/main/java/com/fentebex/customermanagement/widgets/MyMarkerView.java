/*
 * Chart marker view that, each time a value is highlighted, puts the entry's y value as formatted
 * by MyUtils.getBigNum into its text view.
 */
package com.fentebex.customermanagement.widgets;

import android.content.Context;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.utils.MyUtils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Chart marker that shows the value of the tapped bar in the layout's tvContent.
 */
public class MyMarkerView extends MarkerView {
    private TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The text is set before super.refreshContent, which measures and lays out the marker, so
        // its size fits the new text.
        tvContent.setText(MyUtils.getBigNum(e.getY()));
        super.refreshContent(e, highlight);
    }
}
