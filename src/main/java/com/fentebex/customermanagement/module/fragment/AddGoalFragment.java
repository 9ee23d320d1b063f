/*
 * A form screen that creates or edits one monthly target amount for either one employee or one
 * team. initView binds the views and calls initData, which takes default ids from userInfo, lets
 * managers (charge 1) pick the goal type and target person, and in edit mode loads the stored goal
 * through getGoalData to prefill the form. The popup, the month picker, getGoalData and the picker
 * activities handled in onActivityResult all write the shared fields employee_id, team_id,
 * target_type and target_month. A tap on commit validates the form and passes those fields to
 * commitGoal, which sends an add or an update request, closes the activity on success and posts an
 * EventBus message.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.addapp.pickers.picker.DatePicker;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.AddMyGoal;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.GoalWeekBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.network.api.NetworkApi;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.MyPopupWindow;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AddGoalFragment extends BaseVfourFragment implements View.OnClickListener {

    private ImageView mIvTitleBack;
    private TextView mTitleTvTitle;
    private RelativeLayout mLlGoalType;
    private TextView mTvGoalType;
    private RelativeLayout mLlMoth;
    private TextView mTvMoth;
    private EditText mEtMoney;
    private TextView mCommint;
    /**
     * Labels for the goal type popup; list index plus one gives target_type, so index 0 means
     * personal (1) and index 1 means team (2).
     */
    private ArrayList<String> mGoalType = new ArrayList<>();
    private String target_month;
    /**
     * employee_id and team_id start from userInfo and are overwritten by the team default, the
     * popup, the picker results or a loaded goal; commitGoal sends whatever they hold at submit
     * time.
     */
    private int employee_id;
    private int team_id;
    /**
     * 1 for a personal goal and 2 for a team goal, the same mapping getGoalData uses when it reads
     * a loaded goal.
     */
    private int target_type =1;
    MyPopupWindow myPopupWindow;
    /**
     * Set from the arguments; when true, commitGoal sends an update with mTargetId, which
     * otherwise stays -1.
     */
    private boolean mIsUpdataGoal = false;
    private int mTargetId = -1;
    /**
     * Amount parsed from mEtMoney when commit is tapped.
     */
    private long paraCapital = 0L;
    private RelativeLayout mLlDepartment;
    private TextView mTvDepartment;
    private RelativeLayout mRlGoalTo;
    private TextView mTvGoalTo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_my_goal;
    }

    @Override
    public void initView(View view) {
        mIvTitleBack = view.findViewById(R.id.iv_title_back);
        mTitleTvTitle = view.findViewById(R.id.title_tv_title);
        mLlGoalType = view.findViewById(R.id.ll_goal_type);
        mTvGoalType = view.findViewById(R.id.tv_goal_type);
        mLlMoth = view.findViewById(R.id.ll_moth);
        mTvMoth = view.findViewById(R.id.tv_moth);
        mEtMoney = view.findViewById(R.id.et_money);
        mCommint = view.findViewById(R.id.commit);

        mLlDepartment = view.findViewById(R.id.ll_department);//选择部门
        mTvDepartment = view.findViewById(R.id.tv_department);
        mRlGoalTo = view.findViewById(R.id.ll_goal_to);//选择对象
        mTvGoalTo = view.findViewById(R.id.tv_goal_to);
        initData();
    }

    private void initData() {
        mTitleTvTitle.setText("添加目标");
        mIvTitleBack.setOnClickListener(this);
        mLlMoth.setOnClickListener(this);
        mCommint.setOnClickListener(this);
        mLlDepartment.setOnClickListener(this);
        if(userInfo!=null){
            employee_id = userInfo.getEmployee_id();
            team_id = userInfo.getTeam_id();
        }
        // Managers (charge 1) get a clickable goal type row and a visible target person row; for
        // everyone else the type row is disabled.
        if(userInfo.getCharge()==1){
            if(BaseApplication.isTeam){//如果是团队，默认团队目标
                // With BaseApplication.isTeam set, the form starts as a team goal for the team
                // held in BaseApplication.choose_id.
                team_id = BaseApplication.choose_id;
                target_type = 2;
                mTvGoalType.setText(BaseApplication.chooseName+"目标");
            }
            mLlGoalType.setOnClickListener(this);
            mRlGoalTo.setVisibility(View.VISIBLE);
            mRlGoalTo.setOnClickListener(this);
        }else{
            mLlGoalType.setClickable(false);
        }
        mGoalType.add("个人目标");
        mGoalType.add("团队目标");
        //获取目标ID
        Bundle bundle = getArguments();
        if(bundle!=null){
            mIsUpdataGoal = bundle.getBoolean("is_updata_goal",false);
            if(mIsUpdataGoal){
                // getInstance puts no "is_team" key, so Bundle.getInt gives 0 here until
                // getGoalData replaces target_type with 1 or 2.
                mTargetId = bundle.getInt("target_id");
                target_type = bundle.getInt("is_team");
                getGoalData(mTargetId);
                // The wait dialog stays up until getGoalData gets a reply or fails.
                if(watingDialog==null){
                    watingDialog=build.show();
                }else{
                    if(!watingDialog.isShowing()){
                        watingDialog.show();
                    }
                }
                //如果是修改目标，不允许添加目标类型
                mLlGoalType.setClickable(false);
                // In edit mode the type and target person are fixed; clearing mGoalType leaves the
                // popup with no entries to choose.
                mTvMoth.setClickable(false);
                mGoalType.clear();
                mRlGoalTo.setVisibility(View.GONE);
            }
        }

        // Choosing team (position 1) shows the department row, resets team_id to the user's own
        // team and hides the target person row for managers; choosing personal does the reverse.
        myPopupWindow = new MyPopupWindow(getActivity(), mTvGoalType,mGoalType, new MyPopupWindow.ChooseItemListener1() {
            @Override
            public void choosedItem(int position) {
                target_type = position+1;
                mTvGoalType.setText(mGoalType.get(position));
                if(position ==1){
                    mLlDepartment.setVisibility(View.VISIBLE);
                    mTvDepartment.setText(userInfo.getTeam_name());
                    team_id = userInfo.getTeam_id();
                    if(userInfo.getCharge()==1){
                        mRlGoalTo.setVisibility(View.GONE);
                    }
                }else{
                    if(userInfo.getCharge()==1) {
                        mRlGoalTo.setVisibility(View.VISIBLE);
                    }
                    mLlDepartment.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.ll_goal_type:
                // Charge 2 users get no popup even if the row receives a click.
                if(userInfo.getCharge() == 2){//普通员工
                    return;
                }
                myPopupWindow.showAsDropDown(mTvGoalType);
                break;
            case R.id.ll_moth:
                selectMoth();
                break;
            case R.id.commit:
                // Checks run in order: amount present, parses as a long, not zero, month chosen,
                // goal type label filled; the first failure shows a toast and stops the submit.
                String money = mEtMoney.getText().toString();
                if(TextUtils.isEmpty(money)){
                    ToastUtil.showToast("请填写金额");
                    return;
                }
                try{
                    // Long.valueOf throws on decimals such as "12.5" or on values outside the long
                    // range, which ends in the format toast; a negative value like "-5" parses and
                    // passes the zero check.
                    paraCapital= Long.valueOf(money);
                }catch (Exception e){
                    ToastUtil.showToast("请填写正确金额格式");
                    return;
                }
                if(paraCapital==0){
                    ToastUtil.showToast("金额不可为 0");
                    return;
                }
                if(TextUtils.isEmpty(target_month)){
                    ToastUtil.showToast("请填选择月份");
                    return;
                }
                mTvGoalType.getText();
                if(mTvGoalType.getText().equals("")){
                    Toast.makeText(BaseApplication.getApplication(), "请完善资料在提交", Toast.LENGTH_SHORT).show();
                    return;
                }
                commitGoal(employee_id,target_type, target_month,paraCapital,team_id);
                break;
            case R.id.ll_department://选择部门
                // Opens the department picker rooted at the user's own team; its reply arrives in
                // onActivityResult with result code 11.
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type", 33);
                intent.putExtra("team_id", userInfo.getTeam_id());
                intent.putExtra("team_name", userInfo.getTeam_name());
                intent.putExtra("isShow", true);
                startActivityForResult(intent, 11);
                break;
            case R.id.ll_goal_to://选择对象
                // Opens the target person picker; its reply arrives with result code 18.
                Intent intent1 = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent1.putExtra("type", 40);
                startActivityForResult(intent1, 18);
                break;
        }
    }

    /**
     * Builds a year-month picker that spans from two years before BaseApplication.mThisYear to
     * five years after it, preselects that year and BaseApplication.mMonth, and writes the choice
     * to target_month. mThisYear must be a numeric string or Integer.parseInt throws.
     */
    private void selectMoth() {
        DatePicker picker = new DatePicker(getActivity(), DatePicker.YEAR_MONTH);
        picker.setGravity(Gravity.CENTER);
        picker.setWidth((int) (0.6 * picker.getScreenWidthPixels()));
        picker.setRangeStart(Integer.parseInt(BaseApplication.mThisYear)-2, 10, 14);
        picker.setRangeEnd(Integer.parseInt(BaseApplication.mThisYear) + 5, 11, 11);
        picker.setSelectedItem(Integer.parseInt(BaseApplication.mThisYear), BaseApplication.mMonth);
        picker.setCanLinkage(true);
        picker.setWeightEnable(true);
        picker.setWheelModeEnable(true);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                // Stored as year, a hyphen, then month, exactly as the picker hands them over;
                // this string is what commitGoal sends.
                target_month = year +"-"+ month;
                mTvMoth.setText(target_month);
            }
        });
        picker.show();
    }

    /**
     * Picks updateGoal, which also carries mTargetId, in edit mode and getAddGoal otherwise; the
     * request runs on the io scheduler and the reply is handled on the main thread.
     */
    private void commitGoal(int employee_id,int target_type,String target_month,long money,int team_id) {
        NetworkApi netManager = NetworkRequest.getNetworkApi();
        Observable<AddMyGoal> observable;
        if(mIsUpdataGoal){
            observable = netManager.updateGoal(employee_id,target_type,target_month,money,team_id,mTargetId);
        }else{
            observable= netManager.getAddGoal(employee_id,target_type,target_month,money,team_id);
        }
        disposable=observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddMyGoal>() {
                    @Override
                    public void accept(AddMyGoal addMyGoal) throws Exception {
                        // Code 0 is success: the server message is shown, the host activity
                        // finishes, and EventBusMsg 10012 is posted for any subscriber that shows
                        // goal lists.
                        if(addMyGoal.code==0){
                            Toast.makeText(BaseApplication.getApplication(), addMyGoal.msg, Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent();
                            intent.putExtra("refresh",true);
                            getActivity().finish();
                            //已经添加了新的目标
                            EventBus.getDefault().post(new EventBusMsg(10012,null));

                        }else if(addMyGoal.msg!=null){
                            Toast.makeText(BaseApplication.getApplication(), addMyGoal.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Loads the goal named by target_id and fills the form; both the reply path and the error path
     * cancel the wait dialog that initData opened.
     */
    private void getGoalData(int target_id){
        disposable=NetworkRequest.getNetworkApi().getGoalData(target_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GoalWeekBean>() {
                    @Override
                    public void accept(GoalWeekBean goalData) throws Exception {
                        watingDialog.cancel();
                        if(goalData.code==0){
                            watingDialog.cancel();
                            GoalWeekBean.DataBean dataBean = goalData.data;
                            if(dataBean==null){
                                return;
                            }
                            // target_type arrives as a string; "2" marks a team goal and takes
                            // team_id from the reply, anything else is treated as personal and
                            // takes employee_id.
                            if("2".equals(dataBean.target_type)){//团队目标
                                mTvGoalType.setText("团队目标");
                                mTitleTvTitle.setText("修改"+dataBean.team_name+"目标");
                                team_id = dataBean.team_id;
                                target_type = 2;
                            }else{
                                target_type = 1;
                                mTvGoalType.setText("个人目标");
                                mTitleTvTitle.setText("修改"+dataBean.employee_name+"目标");
                                employee_id=dataBean.employee_id;
                            }
                            target_month = dataBean.target_month;
                            mTvMoth.setText(target_month);
                            // The amount field shows the sum of the five weekly parts, e.g.
                            // 100+200+300+400+0 shows "1000", which the user edits and resubmits
                            // as the monthly total.
                            mEtMoney.setText(""+(dataBean.one_week+dataBean.two_week+dataBean.three_week+dataBean.four_week+dataBean.five_week));
                        }else if(goalData.msg!=null){
                            ToastUtil.showToast(goalData.msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network failure closes the wait dialog and shows a load-failed toast,
                        // leaving the form empty.
                        watingDialog.cancel();
                        ToastUtil.showToast("获取目标数据失败");
                    }
                });
    }

    /**
     * Branches on resultCode, not requestCode: 11 is a department pick and 18 is a target person
     * pick; a null data intent changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != data) {
            if (resultCode == 11) {
                //部门
                int bm_team_id = data.getIntExtra("heigher_id", 0);
                team_id = bm_team_id;
                String name = data.getStringExtra("heigher_name");
                mTvDepartment.setText(name);
            } else if (resultCode == 18) {
                //目标对象
                employee_id = data.getIntExtra("id", -1);
                team_id = data.getIntExtra("team_id", 0);
                String text = data.getStringExtra("name");
                target_type=1;
                mTvGoalType.setText("个人目标");
                mTvGoalTo.setText(text);
            }
        }
    }
    /**
     * Builds the fragment with edit mode and target id as arguments; pass false and any id to add
     * a new goal.
     */
    public static AddGoalFragment getInstance(boolean updata,int id){
        AddGoalFragment addGoalFragment = new AddGoalFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_updata_goal",updata);
        bundle.putInt("target_id",id);
        addGoalFragment.setArguments(bundle);
        return addGoalFragment;
    }
}
