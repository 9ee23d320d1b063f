/*
 * Collects one achievement record and submits it. The employee comes from
 * OneStageNavigationActivity, the project and customer names and the amount are typed in, and the
 * date comes from a TimeUtil picker. popSaveDialog validates the form, copies the values into the
 * para fields, and shows a confirm dialog. Confirming calls toSaveData, which sends those fields
 * with chooseMemberId, chooseProjectId and data. On success it posts an EventBus message and
 * finishes the activity.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.fentebex.customermanagement.utils.TimeUtil;
import com.fentebex.customermanagement.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class AddAchievementFragment extends BaseVfourFragment {

    TextView titleTvTitle;
    TextView tvSave;
    TextView tvEmployeeName_1;
    EditText etProjectName;
    EditText etCustomName;
    EditText etAchievement_1;

    LinearLayout llOpen;
    TextView tvData1;
    ImageView ivSelect;

    private boolean switchOpen = true;   //初始化switch的状态
    /**
     * Set from the activity result. It is -1 until an employee is picked, and it can go back to -1
     * if the picker returns no id.
     */
    private int chooseMemberId = -1;   //选择的员工ID
    private int chooseProjectId = -1;  //选择的项目ID

    /**
     * Written by popSaveDialog just before the confirm dialog and read by toSaveData, so the
     * request always uses the values from the last validation.
     */
    private String paraProjectName = "";
    private String paraCustomerName = "";
    private int paraMoney = 0;

    // 年月日
    private String data;


    @Override
    public void initView(View view) {

        titleTvTitle.setText("录入业绩");
        tvSave.setVisibility(View.VISIBLE);

    }

    void chooseMember2(){

        chooseMember();
    }

    //选择员工
    private void chooseMember(){

        // Type 40 is passed to the navigation activity. onActivityResult matches on result code
        // 18, not on this request code.
        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("type",40);
        startActivityForResult(intent,18);
    }

    void popSaveDialog(){

        // The checks run in order and stop at the first failure with a toast, so the user sees one
        // message at a time. The employee check looks at the displayed name, not at
        // chooseMemberId.
        String employeeName = tvEmployeeName_1.getText().toString().trim();
        paraProjectName = etProjectName.getText().toString().trim();
        paraCustomerName = etCustomName.getText().toString().trim();
        String achievement = etAchievement_1.getText().toString().trim();

        if (ExampleUtil.isEmpty(employeeName)){
            Toast.makeText(getActivity(), "请选择或填写员工名字", Toast.LENGTH_SHORT).show();
            return;
        }

        if (ExampleUtil.isEmpty(paraProjectName)){
            Toast.makeText(getActivity(), "请选择或填写项目名称", Toast.LENGTH_SHORT).show();
            return;
        }

        if (ExampleUtil.isEmpty(paraCustomerName)){
            Toast.makeText(getActivity(), "请选择或填写客户名称", Toast.LENGTH_SHORT).show();
            return;
        }

        if (ExampleUtil.isEmpty(achievement)){
            Toast.makeText(getActivity(), "填写业绩", Toast.LENGTH_SHORT).show();
            return;
        }

        // data is only set by the date picker, so an untouched date blocks the save.
        if (TextUtils.isEmpty(data)){
            ToastUtil.showToast("请选择业绩日期");
            return;
        }

        // parseInt accepts whole numbers only. "1500" gives 1500, while "1500.5", "1,500" or a
        // value beyond int range such as "3000000000" shows the format toast and sends nothing.
        try {
            paraMoney = Integer.parseInt(achievement);
        }catch (Exception e){
            Toast.makeText(getActivity(), "业绩格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }

        // The confirm dialog is built on the first save and reused. Because the fields are re-read
        // above on every tap, the reused dialog still submits the current values.
        if (saveMaterialDialog == null) {
            saveBuilder = new MaterialDialog.Builder(getActivity());
            saveBuilder.title("提示");
            saveBuilder.titleColor(Color.parseColor("#000000"));
            saveBuilder.content("确定录入业绩信息？");
            saveBuilder.contentColor(Color.parseColor("#000000"));
            saveBuilder.positiveText("录入");
            saveBuilder.positiveColor(Color.parseColor("#169AFF"));
            saveBuilder.titleGravity(GravityEnum.CENTER);
            saveBuilder.buttonsGravity(GravityEnum.START);
            saveBuilder.negativeText("取消");
            saveBuilder.negativeColor(Color.parseColor("#999999"));
            saveBuilder.cancelable(true);
            saveMaterialDialog = saveBuilder.build();
            saveBuilder
                    .onAny(new MaterialDialog.SingleButtonCallback() {
                                       @Override
                                       public void onClick(MaterialDialog dialog, DialogAction which) {
                                           // Confirm submits and then dismisses. Cancel only
                                           // dismisses, and the entered values stay in the form.
                                           if (which == DialogAction.POSITIVE) {
                                               toSaveData();
                                               saveMaterialDialog.dismiss();
                                           } else if (which == DialogAction.NEGATIVE) {
                                               saveMaterialDialog.dismiss();
                                           }
                                       }
                                   }
                    );
        }
        saveMaterialDialog.show();

    }

    private void toSaveData() {

        if (watingDialog == null) {
            watingDialog = build.show();
        } else {
            if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
        }

        // chooseProjectId is sent as it stands, alongside the typed project and customer names.
        disposable = NetworkRequest.getNetworkApi().getAddAchievement(chooseMemberId,chooseProjectId,paraProjectName,paraCustomerName,paraMoney,data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoDataResult>() {
                    @Override
                    public void accept(NoDataResult noDataResult) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        // Code 0 is success. The 10029 event is posted to EventBus's default bus
                        // before the activity finishes, so its subscribers are notified first.
                        if (noDataResult.code == 0){
                            Toast.makeText(getActivity(), "添加成功", Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new EventBusMsg(10029,null));
                            getActivity().finish();
                        }else {
                            // A failure shows the server's message when one is present and a
                            // generic text otherwise.
                            if (noDataResult.msg != null){
                                Toast.makeText(getActivity(), noDataResult.msg, Toast.LENGTH_SHORT).show();
                            }else {
                                Toast.makeText(getActivity(), "添加失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }

                        Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                    }
                });

    }


    void back(){
        getActivity().finish();
    }

    void selectData(){
        // rotationBy is relative, so turning 180 on open and another 180 on dismiss brings the
        // arrow back to where it started.
        ViewCompat.animate(ivSelect).rotationBy(180).setDuration(200).start();

        TimeUtil timeUtil = new TimeUtil(getActivity());
        timeUtil.selectYearMonthDay(new TimeUtil.SelectTime() {
            @Override
            public void getSelectTime(String time) {
                // Stores the picker's string as given, and that string is shown and later sent
                // unchanged as the achievement date.
                data = time;
                tvData1.setText(data);
            }

            @Override
            public void dismiss() {
                ViewCompat.animate(ivSelect).rotationBy(180).setDuration(200).start();
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on result code 18 and ignores the request code. The "id" extra read into
        // project_id becomes the member id even when it is -1, but the name label changes only for
        // a real id.
        if (data != null && resultCode == 18) {
            int project_id = data.getIntExtra("id",-1);
            String project_name = data.getStringExtra("name");
            chooseMemberId = project_id;
            if (project_id != -1){
                tvEmployeeName_1.setText(project_name);
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_achievement;
    }

}
