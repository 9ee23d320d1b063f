// Stand-in for the addapp pickers library (not served by the registries here): the dialog with number wheels that its pickers share.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Locale;

import cn.addapp.pickers.common.LineConfig;

/**
 * A dialog with one number wheel per column, a cancel and a submit button. Each column's range may
 * depend on the values chosen in the columns before it (a month's days, the ends of the range);
 * changing a column narrows the ones after it. Submit hands the chosen values to onSubmit.
 */
public abstract class WheelPicker {
    protected final Activity activity;
    private int pressedTextColor = 0xFF0288CE;
    private int titleTextColor = Color.BLACK;
    private int selectedTextColor = 0xFF0288CE;
    private int submitTextColor = 0xFF0288CE;
    private int topPaddingDp = 10;
    private LineConfig lineConfig = new LineConfig();
    private boolean lineVisible = true;
    private boolean topLineVisible = true;
    private boolean canLoop = true;
    /** Kept as set; the wheels always follow the chosen year and month. */
    private boolean canLinkage = true;
    private boolean weightEnable = false;
    /** Kept as set; the wheels here are the platform's NumberPickers in either mode. */
    private boolean wheelModeEnable = true;
    private boolean actionButtonTop = true;
    private int gravity = Gravity.BOTTOM;
    private int width = ViewGroup.LayoutParams.MATCH_PARENT;
    private DialogInterface.OnDismissListener onDismissListener;

    private Dialog dialog;
    private NumberPicker[] wheels;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /** How many wheels there are. */
    protected abstract int getColumnCount();

    /** {min, max} of the column, given the values of the columns before it. */
    protected abstract int[] getRange(int column, int[] values);

    /** The value each column starts on (clamped to its range). */
    protected abstract int[] getSelectedValues();

    /** The label after the column's wheel, or null. */
    protected abstract String getLabel(int column);

    /** Called with the chosen value of each column when the user submits. */
    protected abstract void onSubmit(int[] values);

    /** Names to show for the column's values (value i shows names[i - min]); null shows the numbers. */
    protected String[] getDisplayedValues(int column, int[] values) {
        return null;
    }

    /** Whether the column's wheel is shown; a hidden column keeps its selected value. */
    protected boolean isColumnShown(int column) {
        return true;
    }

    /** Two digits for all but a year column. */
    protected boolean isPadded(int column) {
        return true;
    }

    public void setPressedTextColor(int color) {
        pressedTextColor = color;
    }

    public void setTitleTextColor(int color) {
        titleTextColor = color;
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    public void setTopPadding(int topPaddingDp) {
        this.topPaddingDp = topPaddingDp;
    }

    public void setLineConfig(LineConfig lineConfig) {
        this.lineConfig = lineConfig;
    }

    public void setLineVisible(boolean lineVisible) {
        this.lineVisible = lineVisible;
    }

    public void setTopLineVisible(boolean topLineVisible) {
        this.topLineVisible = topLineVisible;
    }

    /** Whether a wheel wraps around from its last value to its first. */
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setCanLinkage(boolean canLinkage) {
        this.canLinkage = canLinkage;
    }

    /** Whether the wheels share the width equally. */
    public void setWeightEnable(boolean weightEnable) {
        this.weightEnable = weightEnable;
    }

    public void setWheelModeEnable(boolean wheelModeEnable) {
        this.wheelModeEnable = wheelModeEnable;
    }

    /** Whether the cancel/submit bar sits above the wheels (else below). */
    public void setActionButtonTop(boolean actionButtonTop) {
        this.actionButtonTop = actionButtonTop;
    }

    /** Where the dialog sits in the window (bottom by default). */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /** The dialog's width in pixels (the window's width by default). */
    public void setWidth(int width) {
        this.width = width;
    }

    public int getScreenWidthPixels() {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void show() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(buildContent());
        dialog.setOnDismissListener(onDismissListener);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private int dp(float value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density);
    }

    private View buildContent() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(dp(10), dp(topPaddingDp), dp(10), dp(topPaddingDp));
        TextView cancel = actionButton("取消", Color.BLACK);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView title = new TextView(activity);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(titleTextColor);
        TextView submit = actionButton("确定", submitTextColor);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] values = currentValues();
                dialog.dismiss();
                onSubmit(values);
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);

        LinearLayout wheelRow = new LinearLayout(activity);
        wheelRow.setGravity(Gravity.CENTER);
        wheelRow.setPadding(0, dp(8), 0, dp(8));
        int columns = getColumnCount();
        wheels = new NumberPicker[columns];
        int[] selected = getSelectedValues();
        for (int i = 0; i < columns; i++) {
            final int column = i;
            NumberPicker wheel = new NumberPicker(activity);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextColor(selectedTextColor);
            }
            if (isPadded(i)) {
                wheel.setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        return pad(value);
                    }
                });
            }
            wheels[i] = wheel;
            LinearLayout cell = new LinearLayout(activity);
            cell.setGravity(Gravity.CENTER);
            cell.addView(wheel);
            String label = getLabel(i);
            if (label != null) {
                TextView labelView = new TextView(activity);
                labelView.setText(label);
                labelView.setTextColor(selectedTextColor);
                labelView.setPadding(dp(2), 0, dp(6), 0);
                cell.addView(labelView);
            }
            cell.setVisibility(isColumnShown(i) ? View.VISIBLE : View.GONE);
            wheelRow.addView(cell, weightEnable
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    updateRanges(column + 1, currentValues());
                }
            });
        }
        updateRanges(0, selected);

        View topLine = line(0xFFDDDDDD, 255);
        topLine.setVisibility(topLineVisible ? View.VISIBLE : View.GONE);
        boolean wheelLines = lineVisible && lineConfig.isVisible();
        View lineAbove = line(lineConfig.getColor(), lineConfig.getAlpha());
        View lineBelow = line(lineConfig.getColor(), lineConfig.getAlpha());
        lineAbove.setVisibility(wheelLines ? View.VISIBLE : View.GONE);
        lineBelow.setVisibility(wheelLines ? View.VISIBLE : View.GONE);

        if (actionButtonTop) {
            root.addView(bar);
            root.addView(topLine);
        }
        root.addView(lineAbove);
        root.addView(wheelRow);
        root.addView(lineBelow);
        if (!actionButtonTop) {
            root.addView(topLine);
            root.addView(bar);
        }
        return root;
    }

    private TextView actionButton(String text, int color) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setPadding(dp(10), dp(4), dp(10), dp(4));
        button.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{}},
                new int[]{pressedTextColor, color}));
        return button;
    }

    private View line(int color, int alpha) {
        View line = new View(activity);
        line.setBackgroundColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
        line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, dp(0.5f))));
        return line;
    }

    /** Sets the ranges of the columns from `from` on, keeping each value inside its new range. */
    private void updateRanges(int from, int[] values) {
        for (int i = from; i < wheels.length; i++) {
            int[] range = getRange(i, values);
            NumberPicker wheel = wheels[i];
            wheel.setDisplayedValues(null);
            wheel.setMinValue(range[0]);
            wheel.setMaxValue(range[1]);
            values[i] = Math.max(range[0], Math.min(range[1], values[i]));
            wheel.setDisplayedValues(getDisplayedValues(i, values));
            wheel.setValue(values[i]);
            wheel.setWrapSelectorWheel(canLoop);
        }
    }

    private int[] currentValues() {
        int[] values = new int[wheels.length];
        for (int i = 0; i < wheels.length; i++) {
            values[i] = wheels[i].getValue();
        }
        return values;
    }

    static String pad(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    /**
     * {min, max} of a year (column 0), month (1) or day (2) wheel between start and end ({y, m, d}),
     * given the year and month chosen in values.
     */
    static int[] dateRange(int column, int[] values, int[] start, int[] end) {
        int year = values[0];
        switch (column) {
            case 0:
                return new int[]{start[0], end[0]};
            case 1:
                return new int[]{year == start[0] ? start[1] : 1, year == end[0] ? end[1] : 12};
            default:
                int month = values[1];
                int min = year == start[0] && month == start[1] ? start[2] : 1;
                int max = Math.min(daysInMonth(year, month), year == end[0] && month == end[1] ? end[2] : 31);
                return new int[]{Math.min(min, max), max};
        }
    }

    /** {min, max} of an hour (column 0) or minute (1) wheel between start and end ({h, m}). */
    static int[] timeRange(int column, int hour, int[] start, int[] end) {
        if (column == 0) {
            return new int[]{start[0], end[0]};
        }
        return new int[]{hour == start[0] ? start[1] : 0, hour == end[0] ? end[1] : 59};
    }

    static int daysInMonth(int year, int month) {
        switch (month) {
            case 2:
                return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0 ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 31;
        }
    }
}
