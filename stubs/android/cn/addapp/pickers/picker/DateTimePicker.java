// Stand-in for the addapp pickers library (not served by the registries here): the date-and-time picker dialog.
package cn.addapp.pickers.picker;

import android.app.Activity;

import java.util.Calendar;

/**
 * Picks a date in the date range and a time (24-hour) in the time range; the listener gets
 * zero-padded month, day, hour and minute.
 */
public class DateTimePicker extends WheelPicker {
    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }

    private final int[] dateStart;
    private final int[] dateEnd;
    private final int[] timeStart = {0, 0};
    private final int[] timeEnd = {23, 59};
    private final int[] selected;
    private String[] labels = {"年", "月", "日", "时", "分"};
    private OnYearMonthDayTimePickListener onDateTimePickListener;

    /** timeMode 3 is the 24-hour mode, the one the callers use (and the one shown). */
    public DateTimePicker(Activity activity, int timeMode) {
        // timeMode is ignored here, so any value gives 24-hour wheels, whereas the library's
        // 12-hour mode shows 12-hour wheels.
        super(activity);
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        dateStart = new int[]{year - 10, 1, 1};
        dateEnd = new int[]{year + 10, 12, 31};
        selected = new int[]{year, now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)};
    }

    public void setDateRangeStart(int startYear, int startMonth, int startDay) {
        dateStart[0] = startYear;
        dateStart[1] = startMonth;
        dateStart[2] = startDay;
    }

    public void setDateRangeEnd(int endYear, int endMonth, int endDay) {
        dateEnd[0] = endYear;
        dateEnd[1] = endMonth;
        dateEnd[2] = endDay;
    }

    public void setTimeRangeStart(int startHour, int startMinute) {
        timeStart[0] = startHour;
        timeStart[1] = startMinute;
    }

    public void setTimeRangeEnd(int endHour, int endMinute) {
        timeEnd[0] = endHour;
        timeEnd[1] = endMinute;
    }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        selected[0] = year;
        selected[1] = month;
        selected[2] = day;
        selected[3] = hour;
        selected[4] = minute;
    }

    /** The labels after the wheels; null for none. */
    public void setLabel(String yearLabel, String monthLabel, String dayLabel, String hourLabel, String minuteLabel) {
        labels = new String[]{yearLabel, monthLabel, dayLabel, hourLabel, minuteLabel};
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        this.onDateTimePickListener = listener;
    }

    @Override
    protected int getColumnCount() {
        return 5;
    }

    @Override
    protected int[] getRange(int column, int[] values) {
        if (column < 3) {
            return dateRange(column, values, dateStart, dateEnd);
        }
        return timeRange(column - 3, values[3], timeStart, timeEnd);
    }

    @Override
    protected int[] getSelectedValues() {
        return selected.clone();
    }

    @Override
    protected String getLabel(int column) {
        return labels[column];
    }

    @Override
    protected boolean isPadded(int column) {
        return column > 0;
    }

    @Override
    protected void onSubmit(int[] values) {
        if (onDateTimePickListener != null) {
            onDateTimePickListener.onDateTimePicked(String.valueOf(values[0]), pad(values[1]), pad(values[2]),
                    pad(values[3]), pad(values[4]));
        }
    }
}
