/*
 * Builds a six-slice pie chart of customer counts by level, A to E plus unknown. Each slice is
 * labelled from LEVELS and coloured from the shared PieChartInitCompanyUtil palette; the summed
 * count is shown as the centre text before the chart redraws.
 */
package com.fentebex.customermanagement.utils;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户级别饼图: the A to E and unknown customer counts, with the total in the middle.
 */
public class PieChartInitUtil {

    private static final String[] LEVELS = {"A类", "B类", "C类", "D类", "E类", "未知"};

    public PieChartInitUtil(PieChart chart, int aSum, int bSum, int cSum, int dSum, int eSum, int weizhiSum) {
        // The order of the counts must match LEVELS, since slice i takes its label from LEVELS[i]
        // and its colour from COLORS[i]. The six levels fit within the eight colours, so no wrap
        // is needed.
        int[] counts = {aSum, bSum, cSum, dSum, eSum, weizhiSum};
        List<PieEntry> entries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        int total = 0;
        for (int i = 0; i < counts.length; i++) {
            total += counts[i];
            entries.add(new PieEntry(counts[i], LEVELS[i]));
            colors.add(PieChartInitCompanyUtil.COLORS[i]);
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setCenterText("客户总数\n" + total);
        chart.setData(new PieData(dataSet));
        chart.invalidate();
    }
}
