/*
 * Shows one team's attendance for a single day, starting with today. `initView` builds today's
 * date as zero-padded yyyy-MM-dd, shows it in `tvTime`, sets up a vertical list with its adapter
 * and calls `getData`. `getData` asks the server for the team's records for `paraDate`, does the
 * network work on the io scheduler and handles the reply on the main thread, and closes the
 * waiting dialog whether it succeeds or fails. Tapping the filter row opens a date picker, and
 * picking a date rewrites `paraDate`, updates the label and fetches again. `initView` uses
 * `recyclerView` and `tvTime`, so both must be bound before it runs.
 */
package com.fentebex.customermanagement.module.kaoqin.fragment;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.picker.DatePicker;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.CompanysAttendanceResult;
import com.fentebex.customermanagement.module.kaoqin.adapter.CompanysAttendanceAdapter;
import com.fentebex.customermanagement.network.NetworkRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

public class GroupAttendanceFragment extends BaseVfourFragment {

    RecyclerView recyclerView;
    TextView tvTime;

    /**
     * The date sent to the server and shown in `tvTime`; it stays empty until `initView` fills it.
     */
    String paraDate = "";
    private DatePicker picker;
    Calendar calendar;

    CompanysAttendanceAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_group_attendance;
    }

    /**
     * Today's date, captured once in `initView` with a 1-based month; it seeds the picker's first
     * selection and is not changed by later picks.
     */
    int year = 0;
    int month = 0;
    int day = 0;

    @Override
    public void initView(View view) {
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // `Calendar.MONTH` counts from 0, so March comes back as 2 and is stored as 3.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);

        String monthStr;
        String dayStr;
        // Pads single digits so the string always has the form yyyy-MM-dd, for example year 2024,
        // month 3, day 7 gives "2024-03-07".
        if (month < 10) {
            monthStr = "0" + month;
        } else {
            monthStr = month + "";
        }

        if (day < 10) {
            dayStr = "0" + day;
        } else {
            dayStr = day + "";
        }
        paraDate = year + "-" + monthStr + "-" + dayStr;
        tvTime.setText(paraDate);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new CompanysAttendanceAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        getData();
    }

    private void getData() {
        // The team id comes from `userInfo`, so with no user no request is made and no dialog
        // appears.
        if (userInfo == null) return;
        // The dialog is created on the first call and shown again on later calls only if it is
        // hidden, so repeated fetches reuse one dialog instead of stacking new ones.
        if (watingDialog == null) {
            watingDialog = build.show();
        } else {
            if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
        }

        // The callbacks run on the main thread, which lets them touch the dialog, the adapter and
        // Toast directly.
        disposable = NetworkRequest.getNetworkApi()
                .getCompanysAttendance(userInfo.getTeam_id(), paraDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CompanysAttendanceResult>() {
                    @Override
                    public void accept(CompanysAttendanceResult companysAttendanceResult) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        // A code other than 0 shows the server's message and leaves the current
                        // list as it was; on code 0, null data also leaves it unchanged.
                        if (companysAttendanceResult.code == 0) {
                            // A successful list, even an empty one, replaces whatever the
                            // adapter last showed.
                            if (companysAttendanceResult.data != null) {
                                adapter.setDataList(companysAttendanceResult.data);
                            }
                        } else {
                            Toast.makeText(getContext(), companysAttendanceResult.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }

                        // Every transport or parsing error ends here with the same fixed message,
                        // and the list keeps its previous contents.
                        Toast.makeText(getContext(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Only `rl_filter` is handled; clicks from any other id do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_filter:
                // The picker is built and configured on the first tap only; later taps show the
                // same instance, which keeps its last selection and listener.
                if (picker == null) {
                    picker = new DatePicker(getActivity());
                    picker.setCanLoop(true);// 不禁止循环
                    picker.setWheelModeEnable(true);
                    picker.setTopPadding(15);
                    picker.setRangeStart(1963, 8, 29);// 起始日期
                    // The range ends at the later of the current year and 2025, so in 2024 it ends
                    // at 2025-12-31 and in 2027 at 2027-12-31, and today is always within range.
                    picker.setRangeEnd(Math.max(year, 2025), 12, 31);// 终止日期
                    picker.setSelectedItem(year, month, day);
                    picker.setWeightEnable(true);
                    picker.setPressedTextColor(Color.parseColor("#FF7723"));
                    // An alpha of 00 makes the title text fully transparent.
                    picker.setTitleTextColor(Color.parseColor("#00000000"));
                    picker.setSelectedTextColor(Color.parseColor("#FF7723"));
                    picker.setSubmitTextColor(Color.parseColor("#FF7723"));

                    LineConfig config = new LineConfig();
                    config.setVisible(true);
                    config.setColor(Color.parseColor("#FF7723"));
                    config.setAlpha(120);//线渐变透明度

                    picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                        @Override
                        public void onDatePicked(final String year, final String month, final String day) {
                            // These parameters shadow the `year`, `month` and `day` fields, so the
                            // fields keep today's date and only `paraDate` changes before the new
                            // fetch.
                            paraDate = year + "-" + month + "-" + day;
                            tvTime.setText(paraDate);
                            getData();
                        }
                    });
                }
                picker.show();

                break;
        }
    }
}
