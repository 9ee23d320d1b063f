/*
 * Shows the team's capital records for a start and end date. initView sets both dates to today,
 * formatted year-month-day with a zero-padded month and day, and loads the list. Tapping the start
 * or end row opens a date picker that is shared between the two. Picking a date writes it into the
 * matching field and label and reloads. getData shows the waiting dialog and sends both dates as
 * they are. It closes the dialog on success and on failure, and replaces the rows only when the
 * reply code is 0.
 */
package com.fentebex.customermanagement.module.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.picker.DatePicker;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.GroupCapitalAdapter;
import com.fentebex.customermanagement.base.BaseFragmentActivity;
import com.fentebex.customermanagement.model.GroupCapitalResult;
import com.fentebex.customermanagement.network.NetworkRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

/**
 * 集团资金管理
 */
public class GroupCapitalActivity extends BaseFragmentActivity {
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    GroupCapitalAdapter adapter;
    Calendar calendar;
    private DatePicker picker;

    /**
     * Query parameters, also shown as the two labels; updated in initView and in the picker
     * callback.
     */
    String paraStartDate="";
    String paraEndDate="";
    /**
     * Today's date as captured in initView, with a one-based month; used only to seed the picker.
     */
    int year = 0, month = 0, day = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_capital;
    }

    @Override
    public void initView() {
        titleTvTitle.setText("集团资金管理");

        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so the third month reads 2 and becomes 3 here.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Pads to two digits: month 3 and day 7 become "03" and "07", while 11 stays "11".
        String monthString = month < 10 ? "0"+month : ""+month;
        String dayString = day < 10 ? "0" + day : "" + day;
        paraStartDate = year + "-" + monthString + "-" + dayString;
        paraEndDate = year + "-" + monthString + "-" + dayString;
        tvStartTime.setText(paraStartDate);
        tvEndTime.setText(paraEndDate);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GroupCapitalAdapter(GroupCapitalActivity.this);
        recyclerView.setAdapter(adapter);

        getData();
    }

    private void getData() {
        // Without user info nothing is requested and no dialog is shown.
        if (userInfo != null) {
            // The dialog is created on the first request and reused after that, and it is only
            // reshown if it is not already on screen.
            if (watingDialog == null) {
                watingDialog = build.show();
            } else if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
            disposable = NetworkRequest.getNetworkApi().getGroupCapital(userInfo.getTeam_id(), paraStartDate, paraEndDate).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<GroupCapitalResult>() {
                        @Override
                        public void accept(GroupCapitalResult result) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            if (result.code == 0) {
                                // An empty result clears the rows from the previous request.
                                adapter.setDataList(result.data);
                            } else {
                                // The server's message is shown, and the rows from the previous
                                // successful request stay in place.
                                Toast.makeText(GroupCapitalActivity.this, result.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            // A connection or parsing failure also leaves the current rows
                            // unchanged.
                            Toast.makeText(GroupCapitalActivity.this, "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    private void setDate(int type, String date) {
        // The picker is built and configured only on the first call; later calls reuse it with the
        // settings it already has.
        if (picker == null) {
            picker = new DatePicker(this);

            picker.setCanLoop(true);//不禁用循环
            picker.setWheelModeEnable(true);
            picker.setTopPadding(15);
            //设置时间范围
            picker.setRangeStart(1963, 8, 29);//开始时间
            // The range ends on the last day of the later of the current year and the fixed year,
            // so it always reaches the end of the current year.
            picker.setRangeEnd(Math.max(year, 2025), 12, 31);//终止时间
            // Preselects the date captured in initView, not the date currently shown on the label.
            picker.setSelectedItem(year, month, day);//当前时间
            picker.setWeightEnable(true);
            picker.setPressedTextColor(Color.parseColor("#FF7723"));
            picker.setTitleTextColor(Color.parseColor("#00000000"));
            picker.setSelectedTextColor(Color.parseColor("#FF7723"));
            picker.setSubmitTextColor(Color.parseColor("#FF7723"));
            LineConfig lineConfig = new LineConfig();
            lineConfig.setVisible(true);
            lineConfig.setColor(Color.parseColor("#FF7723"));
            lineConfig.setAlpha(120);
        }
        // The listener is replaced on every call, so the type from the latest tap decides which
        // date the pick updates.
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Type 1 comes from the start row; any other value, 2 in practice, updates the end
                // date.
                if (type == 1) {//开始时间
                    paraStartDate = year + "-" + month + "-" + day;
                    String showStartDate = paraStartDate;
                    tvStartTime.setText(showStartDate);
                } else {
                    paraEndDate = year + "-" + month + "-" + day;
                    String showEndDate = paraEndDate;
                    tvEndTime.setText(showEndDate);
                }
                // Reloads with both current dates after every pick, whichever one changed.
                getData();
            }
        });
        picker.show();
    }

    @OnClick({R.id.rl_start_filter, R.id.rl_end_filter, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_start_filter:
                String startTime = tvStartTime.getText().toString().trim();
                setDate(1, startTime);
                break;
            case R.id.rl_end_filter:
                String endTime = tvEndTime.getText().toString().trim();
                setDate(2, endTime);
                break;
        }
    }
}
