// Stand-in for the addapp pickers library (not served by the registries here): the year-month(-day) picker dialog.
package cn.addapp.pickers.picker;

import android.app.Activity;

import java.util.Calendar;

/** Picks a date between the range start and end; the listener gets zero-padded month and day. */
public class DatePicker extends WheelPicker {
    public static final int YEAR_MONTH_DAY = 0;
    public static final int YEAR_MONTH = 1;

    /** Marker for the two listener kinds, one per mode. */
    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month);
    }

    private final int mode;
    private final int[] start;
    private final int[] end;
    private final int[] selected;
    private OnDatePickListener onDatePickListener;

    public DatePicker(Activity activity) {
        this(activity, YEAR_MONTH_DAY);
    }

    public DatePicker(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        start = new int[]{year - 10, 1, 1};
        end = new int[]{year + 10, 12, 31};
        selected = new int[]{year, now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)};
    }

    public void setRangeStart(int startYear, int startMonth, int startDay) {
        start[0] = startYear;
        start[1] = startMonth;
        start[2] = startDay;
    }

    public void setRangeEnd(int endYear, int endMonth, int endDay) {
        end[0] = endYear;
        end[1] = endMonth;
        end[2] = endDay;
    }

    public void setSelectedItem(int year, int month, int day) {
        selected[0] = year;
        selected[1] = month;
        selected[2] = day;
    }

    public void setSelectedItem(int year, int month) {
        selected[0] = year;
        selected[1] = month;
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.onDatePickListener = listener;
    }

    @Override
    protected int getColumnCount() {
        return mode == YEAR_MONTH ? 2 : 3;
    }

    @Override
    protected int[] getRange(int column, int[] values) {
        return dateRange(column, values, start, end);
    }

    @Override
    protected int[] getSelectedValues() {
        return mode == YEAR_MONTH ? new int[]{selected[0], selected[1]} : selected.clone();
    }

    @Override
    protected String getLabel(int column) {
        return new String[]{"年", "月", "日"}[column];
    }

    @Override
    protected boolean isPadded(int column) {
        return column > 0;
    }

    @Override
    protected void onSubmit(int[] values) {
        if (onDatePickListener instanceof OnYearMonthDayPickListener && values.length == 3) {
            ((OnYearMonthDayPickListener) onDatePickListener).onDatePicked(String.valueOf(values[0]),
                    pad(values[1]), pad(values[2]));
        } else if (onDatePickListener instanceof OnYearMonthPickListener) {
            ((OnYearMonthPickListener) onDatePickListener).onDatePicked(String.valueOf(values[0]), pad(values[1]));
        }
    }
}
