// Stand-in for the addapp pickers library (not served by the registries here): the hour-and-minute picker dialog.
package cn.addapp.pickers.picker;

import android.app.Activity;

import java.util.Calendar;

/** Picks a 24-hour time in the range; the listener gets zero-padded hour and minute. */
public class TimePicker extends WheelPicker {
    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }

    private final int[] start = {0, 0};
    private final int[] end = {23, 59};
    private final int[] selected;
    private OnTimePickListener onTimePickListener;

    /** mode 3 is the 24-hour mode, the one the callers use (and the one shown). */
    public TimePicker(Activity activity, int mode) {
        super(activity);
        Calendar now = Calendar.getInstance();
        selected = new int[]{now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)};
    }

    public void setRangeStart(int startHour, int startMinute) {
        start[0] = startHour;
        start[1] = startMinute;
    }

    public void setRangeEnd(int endHour, int endMinute) {
        end[0] = endHour;
        end[1] = endMinute;
    }

    public void setSelectedItem(int hour, int minute) {
        selected[0] = hour;
        selected[1] = minute;
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        this.onTimePickListener = listener;
    }

    @Override
    protected int getColumnCount() {
        return 2;
    }

    @Override
    protected int[] getRange(int column, int[] values) {
        return timeRange(column, values[0], start, end);
    }

    @Override
    protected int[] getSelectedValues() {
        return selected.clone();
    }

    @Override
    protected String getLabel(int column) {
        return new String[]{"时", "分"}[column];
    }

    @Override
    protected void onSubmit(int[] values) {
        if (onTimePickListener != null) {
            onTimePickListener.onTimePicked(pad(values[0]), pad(values[1]));
        }
    }
}
