/*
 * Lets the user fill in a new task (title, start and end time, executor, copy-to person, content)
 * and submit it. Times come from one shared date-time picker, and people come from
 * OneStageNavigationActivity via activity results. popSaveDialog validates the form and shows a
 * confirmation dialog whose positive button calls toSaveData. toSaveData sends the fields through
 * NetworkRequest off the main thread and, on success, posts an EventBus message and finishes the
 * host activity with a result. The para* fields carry state between these steps; executor and
 * copy-to ids are set only in onActivityResult.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.picker.DateTimePicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ExampleUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class AddMissionFragment extends BaseVfourFragment {
    TextView titleTvTitle;
    TextView tvSave;
    EditText etTitle;
    TextView tvStartTime;
    TextView tvEndTime;
    EditText etContent;
    TextView tvExecutorName;
    TextView tvCopyFor;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_mission;
    }

    @Override
    public void initView(View rootView) {
        titleTvTitle.setText("添加任务");
        tvSave.setVisibility(View.VISIBLE);
    }

    /**
     * Type 1 routes the picked value into the start-time field; type 2, used by setEndTime, routes
     * it into the end-time field.
     */
    void setStartTime() {
        setTime(1);
    }

    void setEndTime() {
        setTime(2);
    }

    /**
     * Request values are captured from the form in popSaveDialog or from chooser results in
     * onActivityResult, and toSaveData reads them only after the dialog is confirmed.
     */
    private String paraTitle;
    private String paraStartTime;
    private String paraEndTime;
    private String paraContent;
    private String paraExecutorId;
    private String paraCopyForId;
    private String paraExecutorName;
    private String paraCopyForName;

    /**
     * Created on the first setTime call and reused for both start and end times.
     */
    private DateTimePicker picker;

    /**
     * 设置时间
     *
     * @param type 类型 （1 表示开始时间，2表示结束时间）
     */
    void setTime(final int type) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;//获得月份
        int day = calendar.get(Calendar.DAY_OF_MONTH);//获得天数
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Range and styling are set only when the picker is first built, so the initial selection
        // is the time of first opening. Dates span January 1 of this year through December 31 of
        // next year, and times are limited to 09:00–20:30.
        if (picker == null) {
            picker = new DateTimePicker(getActivity(), 3);
            picker.setActionButtonTop(true);
            picker.setDateRangeStart(year, 1, 1);
            picker.setDateRangeEnd(year + 1, 12, 31);
            picker.setSelectedItem(year, month, day, hour, minute);
            picker.setTimeRangeStart(9, 0);
            picker.setTimeRangeEnd(20, 30);
            picker.setCanLinkage(false);
            picker.setWeightEnable(true);
            picker.setWheelModeEnable(true);

            LineConfig config = new LineConfig();
            config.setColor(Color.parseColor("#FF7723"));//线颜色
            picker.setPressedTextColor(Color.parseColor("#FF7723"));
            // A fully transparent color hides the title text.
            picker.setTitleTextColor(Color.parseColor("#00000000"));
            picker.setSelectedTextColor(Color.parseColor("#FF7723"));
            picker.setSubmitTextColor(Color.parseColor("#FF7723"));
            config.setAlpha(120);//线透明度
            config.setVisible(true);
            picker.setLineConfig(config);
            picker.setLabel(null, null, null, null, null);
        }
        // The listener is replaced on every call, outside the one-time setup, so it captures the
        // current type. Otherwise the end-time button would keep writing into the start field.
        // Output is year-month-day hour:minute, which popSaveDialog extends with seconds.
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                if (type == 1) {
                    tvStartTime.setText(year + "-" + month + "-" + day + ' ' + hour + ':' + minute);
                } else {
                    tvEndTime.setText(year + "-" + month + "-" + day + ' ' + hour + ':' + minute);
                }
            }
        });
        picker.show();
    }

    /**
     * Request code 5 and extra type 15 open the executor chooser; its reply arrives in
     * onActivityResult with result code 5.
     */
    void chooseExecutor() {
        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("type", 15);
        startActivityForResult(intent, 5);
    }

    /**
     * Request code 6 and extra type 17 open the copy-to chooser; its reply arrives with result
     * code 6.
     */
    void chooseCopyFor() {
        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("type", 17);
        startActivityForResult(intent, 6);
    }

    /**
     * 方法描述： 判断日期1是否大于日期2（只比较 yyyy-MM-dd 部分）
     * 返回值： true: 日期1大于日期2;  false: 其他情况
     */
    public static boolean isDateOneBigger(String str1, String str2) {


        boolean isBigger = false;
        // Only the leading yyyy-MM-dd part is parsed, because parse ignores the trailing time. Two
        // times on the same day therefore compare equal, and the method returns false.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(str1);
            dt2 = sdf.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Equal dates leave isBigger false, the same as the earlier-date case.
        if (dt1.getTime() > dt2.getTime()) {
            isBigger = true;
        } else if (dt1.getTime() < dt2.getTime()) {
            isBigger = false;
        }
        return isBigger;
    }

    void popSaveDialog() {

        // Seconds are appended before validation, so an empty time becomes just ":00". That is why
        // the emptiness checks below use the raw startTime and endTime.
        paraTitle = etTitle.getText().toString().trim();
        String startTime = tvStartTime.getText().toString().trim();
        String endTime = tvEndTime.getText().toString().trim();
        paraStartTime = startTime + ":00";
        paraEndTime = endTime + ":00";
        paraContent = etContent.getText().toString().trim();
        if (ExampleUtil.isEmpty(paraTitle)) {
            Toast.makeText(getActivity(), "请填写任务标题", Toast.LENGTH_SHORT).show();
            return;
        }

        if (ExampleUtil.isEmpty(startTime)) {
            Toast.makeText(getActivity(), "请选择执行时间", Toast.LENGTH_SHORT).show();
            return;
        }

        if (ExampleUtil.isEmpty(endTime)) {
            Toast.makeText(getActivity(), "请选择截止时间", Toast.LENGTH_SHORT).show();
            return;
        }

        // A start on a later calendar day than the end blocks saving; same-day pairs always pass.
        if (isDateOneBigger(paraStartTime, paraEndTime)) {
            Toast.makeText(getActivity(), "截止时间必须大于执行时间", Toast.LENGTH_SHORT).show();
            return;
        }

        // The executor id comes only from onActivityResult. The copy-to person has no check, so it
        // may stay null.
        if (ExampleUtil.isEmpty(paraExecutorId)) {
            Toast.makeText(getActivity(), "请选择执行人", Toast.LENGTH_SHORT).show();
            return;
        }

        if (ExampleUtil.isEmpty(paraContent)) {
            Toast.makeText(getActivity(), "请填写任务内容", Toast.LENGTH_SHORT).show();
            return;
        }

        // The confirmation dialog is built once and reused. Its positive button triggers
        // toSaveData, and either button dismisses it.
        if (saveMaterialDialog == null) {
            saveBuilder = new MaterialDialog.Builder(getActivity()).title("提示");
            saveBuilder.titleColor(Color.parseColor("#000000"));
            saveBuilder.content("确定添加该任务？");
            saveBuilder.contentColor(Color.parseColor("#000000"));
            saveBuilder.positiveText("添加");
            saveBuilder.positiveColor(Color.parseColor("#169AFF"));
            saveBuilder.titleGravity(GravityEnum.CENTER);
            saveBuilder.buttonsGravity(GravityEnum.START);
            saveBuilder.negativeText("取消");
            saveBuilder.negativeColor(Color.parseColor("#999999"));
            saveBuilder.cancelable(true);
            saveMaterialDialog = saveBuilder.build();
            saveBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    if (which == DialogAction.POSITIVE) {
                        toSaveData();
                        saveMaterialDialog.dismiss();
                    } else if (which == DialogAction.NEGATIVE) {
                        saveMaterialDialog.dismiss();
                    }
                }
            });
        }
        saveMaterialDialog.show();
    }

    private void toSaveData() {
        // Without user info, nothing is sent and no message is shown.
        if (userInfo != null) {
            int employeeId = userInfo.getEmployee_id();
            // A single waiting dialog is reused and is only reshown when it is hidden.
            if (watingDialog == null) {
                watingDialog = build.show();
            } else {
                if (!watingDialog.isShowing()) {
                    watingDialog.show();
                }
            }
            // The request runs on the IO scheduler and its callbacks run on the main thread, since
            // they touch dialogs, toasts and the activity. Three trailing request parameters are
            // sent as empty strings.
            disposable = NetworkRequest.getNetworkApi()
                    .getSaveMission(1, employeeId, paraTitle, paraContent, paraStartTime, paraEndTime, paraExecutorId, paraExecutorName, paraCopyForId, paraCopyForName, "", "", "", userInfo.getEnterprise_id())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(NoDataResult noDataResult) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            Log.i("结果", gson.toJson(noDataResult));
                            Toast.makeText(getActivity(), noDataResult.msg, Toast.LENGTH_SHORT).show();
                            // Only code 0 counts as success. Other listeners are told via
                            // EventBusMsg 7, and the activity returns result 7 and closes. Any
                            // other code leaves the form open with the server message shown.
                            if (noDataResult.code == 0) {
                                EventBus.getDefault().post(new EventBusMsg(7, null));
                                Intent intent = new Intent();
                                getActivity().setResult(7, intent);
                                getActivity().finish();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        // Errors only dismiss the waiting dialog, with no message, so the user can
                        // confirm again.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                        }
                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (data != null) {
                // Dispatch is on the result code the chooser sets (5 for executor, 6 for copy-to),
                // not on the request code. The id and name go into the request, while firstName is
                // only displayed.
                if (resultCode == 5) {
                    paraExecutorId = data.getStringExtra("id");
                    paraExecutorName = data.getStringExtra("name");
                    tvExecutorName.setText(data.getStringExtra("firstName"));
                } else if (resultCode == 6) {
                    paraCopyForId = data.getStringExtra("id");
                    paraCopyForName = data.getStringExtra("name");
                    tvCopyFor.setText(data.getStringExtra("firstName"));
                }
            }
        } catch (Exception e) {

        }
    }

    void back() {
        // Closes the host activity without confirmation, discarding anything entered.
        getActivity().finish();
    }
}
