/*
 * Builds a screen for adding a team task, and sends it to the server once every required field is
 * filled in. Click handlers wired in by the binding class collect the task's values into the para*
 * fields. The time rows open a shared date-time picker. The executor and copy-for rows launch
 * OneStageNavigationActivity and read the choice back in onActivityResult. popSaveDialog validates
 * the inputs and asks for confirmation, then toSaveData posts them through NetworkRequest. On a
 * zero result code it broadcasts EventBusMsg 7, returns result 7 to the calling activity and
 * closes it.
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

public class AddTeamMissionFragment extends BaseVfourFragment {


    /**
     * View fields are filled by AddTeamMissionFragment_ViewBinding and are non-null only between
     * its constructor and unbind.
     */
    TextView titleTvTitle;
    TextView tvSave;
    EditText etTitle;
    TextView tvStartTime;
    TextView tvEndTime;
    TextView tvExecutorName;
    TextView tvCopyFor;
    EditText etContent;

    /**
     * Built lazily on the first setTime call and reused after that, so its range, styling and
     * first selection are configured once.
     */
    private DateTimePicker picker;

    private String paraTitle;

    /**
     * Picked start time with ":00" appended for seconds, set in popSaveDialog.
     */
    private String paraStartTime;

    private String paraEndTime;

    /**
     * Executor id as a string, converted from the int "heigher_id" extra in onActivityResult; it
     * stays null until an executor has been chosen.
     */
    private String paraExecutorId;


    private String paraExecutorName;


    /**
     * Copy-for values come from the request-6 result; they are sent as-is and are not validated,
     * so they may be null.
     */
    private String paraCopyForId;


    private String paraCopyForName;

    private String paraContent;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_team_mission;
    }

    @Override
    public void initView(View view) {
        titleTvTitle.setText("添加团队任务");
        tvSave.setVisibility(View.VISIBLE);
    }


    void back() {
        getActivity().finish();
    }

    void setStartTime() {
        setTime(1);
    }

    void setEndTime() {
        setTime(2);
    }

    /**
     * type 1 writes the picked value into the start-time row and any other value writes it into
     * the end-time row. Calendar.MONTH is zero-based, hence the +1 for the picker's one-based
     * month.
     */
    void setTime(final int type) {

        java.util.Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // 获取当前年份
        int mMonth = c.get(Calendar.MONTH) + 1;// 获取当前月份
        int mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
        int mHour = c.get(Calendar.HOUR_OF_DAY);//时
        int mMinute = c.get(Calendar.MINUTE);//分
        if (picker == null) {
            // The selected item is set only here, so reopening the picker does not reset it to the
            // current time.
            picker = new DateTimePicker(getActivity(), 3);
            picker.setActionButtonTop(true);//设置确定按钮取消按钮是否在上面
            // Allowed range runs from January 1 of this year to November 11 of next year, with
            // times between 9:00 and 20:30.
            picker.setDateRangeStart(mYear, 1, 1);//起始时间
            picker.setDateRangeEnd(mYear + 1, 11, 11);//截止时间
            picker.setSelectedItem(mYear, mMonth, mDay, mHour, mMinute);
            picker.setTimeRangeStart(9, 0);//设置起始时间
            picker.setTimeRangeEnd(20, 30);//设置截止时间
            picker.setCanLinkage(false);
            picker.setWeightEnable(true);
            picker.setWheelModeEnable(true);
            LineConfig config = new LineConfig();
            config.setColor(Color.parseColor("#FF7723"));//线颜色
            picker.setPressedTextColor(Color.parseColor("#FF7723"));
            picker.setTitleTextColor(Color.parseColor("#00000000"));
            picker.setSelectedTextColor(Color.parseColor("#FF7723"));
            picker.setSubmitTextColor(Color.parseColor("#FF7723"));
            config.setAlpha(120);//线透明度
            config.setVisible(true);
            picker.setLineConfig(config);
            picker.setLabel(null, null, null, null, null);
        }
        // The listener is replaced on every call so that the captured type matches the row most
        // recently tapped, even though the picker instance is shared.
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                if (type == 1) {
                    tvStartTime.setText(year + "-" + month + "-" + day + " " + hour + ":" + minute);
                } else {
                    tvEndTime.setText(year + "-" + month + "-" + day + " " + hour + ":" + minute);
                }

            }
        });

        picker.show();
    }

    /**
     * Nothing happens when userInfo is null. Request code 11 is what onActivityResult uses to
     * recognise the executor result.
     */
    void chooseExecutor() {

        if (userInfo != null) {
            Intent outerIntent = new Intent(getActivity(), OneStageNavigationActivity.class);
            outerIntent.putExtra("type", 33);
            outerIntent.putExtra("team_id", userInfo.getTeam_id());
            outerIntent.putExtra("team_name", userInfo.getTeam_name());
            startActivityForResult(outerIntent, 11);
        }
    }

    /**
     * Request code 6 and navigation type 17 select the copy-for list. onActivityResult matches
     * this case by result code 6.
     */
    void chooseCopyFor() {


        Intent outerIntent = new Intent(getActivity(), OneStageNavigationActivity.class);
        outerIntent.putExtra("type", 17);
        startActivityForResult(outerIntent, 6);

    }


    /**
     * 比较两个日期的大小，日期格式为yyyy-MM-dd
     *
     * @param str1 the first date
     * @param str2 the second date
     * @return true if the first date is later than the second
     */
    public static boolean isDateOneBigger(String str1, String str2) {
        // The pattern reads only the leading yyyy-MM-dd part of values such as "... 09:30:00", so
        // only the day decides. Equal days return false, which lets the caller accept them.
        boolean isBigger = false;
        boolean isEquals = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(str1);
            dt2 = sdf.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt1.getTime() > dt2.getTime()) {
            isBigger = true;
        } else if (dt1.getTime() < dt2.getTime()) {
            isBigger = false;
        } else {
            isEquals = true;
        }
        return isBigger;
    }

    void popSaveDialog() {

        // The ":00" suffix is appended before validation, so a picked value ending in "09:30" is
        // sent ending in "09:30:00". The emptiness checks use the raw text without the suffix.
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
        // Runs only after both times are known to be non-empty. It rejects a start day later than
        // the end day.
        if (isDateOneBigger(paraStartTime, paraEndTime)) {
            Toast.makeText(getActivity(), "截止时间必须大于执行时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(paraExecutorId)) {
            Toast.makeText(getActivity(), "请选择执行人", Toast.LENGTH_SHORT).show();
            return;
        }

        if (ExampleUtil.isEmpty(paraContent)) {
            Toast.makeText(getActivity(), "请填写任务内容", Toast.LENGTH_SHORT).show();
            return;
        }

        // The confirmation dialog is built once and cached in the inherited saveMaterialDialog
        // field, then reshown on later taps.
        if (saveMaterialDialog == null) {
            saveBuilder = new MaterialDialog.Builder(getActivity());
            saveBuilder.title("提示");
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
                    // A positive click starts the upload before dismissing. A negative click only
                    // dismisses.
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

    /**
     * Without userInfo no request is made and no waiting dialog appears.
     */
    private void toSaveData() {
        if (userInfo != null) {


            int employeeId = userInfo.getEmployee_id();
            // The inherited waiting dialog is created on first use and only reshown afterwards, so
            // repeated saves do not stack dialogs.
            if (watingDialog == null) {
                watingDialog = build.show();
            } else if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
            // Work runs on the io scheduler and results arrive on the main thread, where views and
            // Toasts can be touched. The Disposable is kept in the inherited disposable field.
            disposable = NetworkRequest.getNetworkApi()
                    .getSaveTeamMission(2, employeeId, paraTitle, paraContent, paraStartTime, paraEndTime
                            , paraExecutorId, paraExecutorName, paraCopyForId, paraCopyForName, userInfo.getEnterprise_id())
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
                            // Only code 0 counts as success. Any other code just shows the
                            // server's message and leaves the screen open for edits.
                            if (noDataResult.code == 0) {
                                EventBus.getDefault().post(new EventBusMsg(7, null));
                                Intent intent = new Intent();
                                getActivity().setResult(7, intent);
                                getActivity().finish();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A failed request only closes the waiting dialog and shows nothing to
                            // the user.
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
        if (data != null) {
            try {

                // The copy-for branch is chosen by result code 6, and the executor branch by
                // request code 11. Results without data are ignored.
                if (resultCode == 6) {
                    paraCopyForId = data.getStringExtra("id");
                    paraCopyForName = data.getStringExtra("name");
                    tvCopyFor.setText(data.getStringExtra("firstName"));

                } else if (requestCode == 11) {
                    // A missing "heigher_id" extra gives the default 0, which becomes the string
                    // "0" rather than staying null.
                    paraExecutorId = data.getIntExtra("heigher_id", 0) + "";

                    paraExecutorName = data.getStringExtra("heigher_name");

                    tvExecutorName.setText(paraExecutorName);

                }
            } catch (Exception e) {

            }
        }
    }
}
