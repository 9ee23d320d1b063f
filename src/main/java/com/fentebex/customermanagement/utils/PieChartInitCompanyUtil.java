package com.fentebex.customermanagement.utils;

import android.graphics.Color;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 饼图初始化: one slice per value with its name, and the title plus the total in the middle.
 * The screens list the names beside the chart themselves, so the chart draws no legend.
 */
public class PieChartInitCompanyUtil {

    /**
     * Slice colours in order; the list starts again after the last one.
     */
    static final int[] COLORS = {
            Color.parseColor("#4A90E2"), Color.parseColor("#50E3C2"), Color.parseColor("#F5A623"),
            Color.parseColor("#FF6B6B"), Color.parseColor("#9B59B6"), Color.parseColor("#B8B8B8"),
            Color.parseColor("#7ED321"), Color.parseColor("#F8E71C")
    };

    public PieChartInitCompanyUtil(PieChart chart, List<Double> values, List<String> names, String centerText) {
        List<PieEntry> entries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        double total = 0;
        for (int i = 0; i < values.size(); i++) {
            double value = values.get(i) == null ? 0 : values.get(i);
            total += value;
            entries.add(new PieEntry((float) value, i < names.size() ? names.get(i) : ""));
            colors.add(COLORS[i % COLORS.length]);
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setCenterText(centerText + "\n" + new BigDecimal(Double.toString(total))
                .setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
        chart.setData(new PieData(dataSet));
        chart.invalidate();
    }
}
