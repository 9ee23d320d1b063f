/*
 * Builds and submits a "new project" form for an admin: the fragment fills its views, loads the
 * customer list for the logged-in employee, and routes every tap through one onClick switch.
 * Customer, sign date, stage and success rate are picked through another activity, a date picker
 * and two reused bottom-sheet lists, and each choice is stored in fields. Commit checks the
 * amount, then commitInfo checks that the required values are set and posts them. On a zero
 * response code it sets an activity result, posts an EventBus message and closes the host
 * activity.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.StringListAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.CommitProjectBean;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.GetCustomListBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.TimeUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//销售管理 新建项目   管理员
public class AddProjectAdmin extends BaseVfourFragment implements View.OnClickListener {

    /**
     * -1 means "no employee known"; it stays -1 when userInfo is null, and commitInfo then refuses
     * to submit.
     */
    private int employee_id = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_project_admin;
    }

    @Override
    public void initView(View view) {
        mTvProjectName = (EditText) view.findViewById(R.id.tv_project_name);
        mTvCustomName = (TextView) view.findViewById(R.id.tv_custom_name);
        mTvProjectMoney = (TextView) view.findViewById(R.id.tv_project_money);
        mTvProjectStage = (TextView) view.findViewById(R.id.tv_project_stage);
        mTvDealProbility = (TextView) view.findViewById(R.id.tv_deal_probility);
        mTvCommit = (TextView) view.findViewById(R.id.tv_commit);
        mIvTitleBack = (ImageView) view.findViewById(R.id.iv_title_back);
        mTitleTvTitle = (TextView) view.findViewById(R.id.title_tv_title);
        mTvSigeData = (TextView) view.findViewById(R.id.tv_sige_data);
        etContent = (EditText) view.findViewById(R.id.et_content);
        etRemark = (EditText) view.findViewById(R.id.et_remark);
        // initData must run after the findViewById calls above, since it sets text and listeners
        // on these views.
        initData();
    }

    private void initData() {
        mTitleTvTitle.setText("新建项目");
        // userInfo comes from the base fragment; when it is missing, the customer list below is
        // requested with -1.
        if (userInfo != null) {
            employee_id = userInfo.getEmployee_id();
        }
        mTvCustomName.setOnClickListener(this);
        mTvProjectStage.setOnClickListener(this);
        mTvDealProbility.setOnClickListener(this);
        mTvCommit.setOnClickListener(this);
        mIvTitleBack.setOnClickListener(this);
        mTvSigeData.setOnClickListener(this);
        // The position in this list is what gets submitted as the project status, so the order
        // matters: the third entry becomes "2", which the code treats as the closed-deal stage.
        projectStatue.add("初步洽谈");
        projectStatue.add("流失商机");
        projectStatue.add("成交商机");
        projectStatue.add("需求确定");
        projectStatue.add("方案报价");
        projectStatue.add("合同谈判");

        // Entries are submitted as the literal percentage text, for example "30%", not as a
        // number.
        successRate.add("10%");
        successRate.add("20%");
        successRate.add("30%");
        successRate.add("40%");
        successRate.add("50%");
        successRate.add("60%");
        successRate.add("70%");
        successRate.add("80%");
        successRate.add("90%");
        successRate.add("100%");

        // Called after employee_id is read, because the request is keyed by it.
        getCustomList();

        //项目状态dialog   成交率
        setProjectStateDialog = new BottomSheetDialog(getActivity());
        setSuccessRateDialog = new BottomSheetDialog(getActivity());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sige_data:
                // The chosen date string is kept both in sign_date for submission and on screen.
                new TimeUtil(getActivity()).selectYearMonthDay(new TimeUtil.SelectTime() {
                    @Override
                    public void getSelectTime(String time) {
                        sign_date = time;
                        mTvSigeData.setText(time);
                    }

                    @Override
                    public void dismiss() {

                    }
                });
                break;
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.tv_custom_name:
                // Opens the customer chooser with request code 21; the picked customer comes back
                // through onActivityResult below.
                Intent intent2 = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent2.putExtra("type", 44);
                startActivityForResult(intent2, 21);
                break;
            case R.id.tv_project_stage:
                //底部dialog
                View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);  // bottom_sheet
                RecyclerView recyclerView = (RecyclerView) view1.findViewById(R.id.recycler_view);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                // The stage list and the rate list share this one adapter field, and opening
                // either list replaces it. Each click handler reads from whichever list was opened
                // last, which is also the one its dialog shows.
                statusListAdapter = new StringListAdapter(getActivity(), projectStatue);
                statusListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        mTvProjectStage.setText(statusListAdapter.getDatas().get(position));
                        // Stores the tapped index as text; tapping the third stage gives "2",
                        // which also forces the rate to "100%" in the next lines.
                        projectStatueValue = position + "";
                        if ("2".equals(projectStatueValue)) {
                            successRateValue = "100%";
                            mTvDealProbility.setText(successRateValue);
                        }
                        setProjectStateDialog.dismiss();
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return true;
                    }
                });
                recyclerView.setAdapter(statusListAdapter);
                setProjectStateDialog.setContentView(view1);
                setProjectStateDialog.show();
                break;
            case R.id.tv_deal_probility:
                // In the closed-deal stage the rate is fixed at 100%, so the rate list is not
                // shown and a toast explains why.
                if ("2".equals(projectStatueValue)) {
                    successRateValue = "100%";
                    Toast.makeText(getActivity(), "“成交”状态下概率为 100%", Toast.LENGTH_SHORT).show();
                    return;
                }
                //底部dialog
                View view2 = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);  // bottom_sheet
                RecyclerView recyclerView2 = (RecyclerView) view2.findViewById(R.id.recycler_view);
                LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
                layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView2.setLayoutManager(layoutManager2);
                statusListAdapter = new StringListAdapter(getActivity(), successRate);
                statusListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        mTvDealProbility.setText(statusListAdapter.getDatas().get(position));
                        // The rate is stored as the displayed text, so "70%" is sent as is.
                        successRateValue = statusListAdapter.getDatas().get(position);
                        setSuccessRateDialog.dismiss();
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return true;
                    }
                });
                recyclerView2.setAdapter(statusListAdapter);
                setSuccessRateDialog.setContentView(view2);
                setSuccessRateDialog.show();
                break;
            case R.id.tv_commit:
                // Re-applies the 100% rule in case the stage was picked before the rate, which
                // would otherwise leave an older rate in place.
                if ("2".equals(projectStatueValue)) {
                    successRateValue = "100%";
                }
                //数据校验  输入的金额不能为0
                String monyStr = mTvProjectMoney.getText().toString();
                if (!TextUtils.isEmpty(monyStr)) {
                    // A trailing decimal point is dropped before parsing, so "12." is checked as
                    // "12".
                    if (".".equals(monyStr.substring(monyStr.length() - 1, monyStr.length()))) {
                        monyStr = monyStr.substring(0, monyStr.length() - 1);
                    }
                    try {
                        // Any text that does not parse, such as "1.2.3", lands in the catch and
                        // shows the format toast. Values like "0" or "0.00" parse to zero and are
                        // rejected. An empty field skips this check and is caught by commitInfo
                        // instead.
                        Double money = Double.valueOf(monyStr);
                        if (money == 0.0) {
                            ToastUtil.showToast("金额不可为 0");
                            return;
                        }
                    } catch (Exception e) {
                        ToastUtil.showToast("请填写正确金额格式");
                        return;
                    }
                }

                // The raw field text is passed here, not the trimmed copy used for the check; mId
                // is -1 and sign_date is null until they have been chosen.
                commitInfo(employee_id, mTvProjectName.getText().toString(), mTvProjectMoney.getText().toString(), mId,
                        sign_date, projectStatueValue, successRateValue, create_time, etContent.getText().toString(), etRemark.getText().toString());
                break;
        }
    }

    private BottomSheetDialog setProjectStateDialog;
    private BottomSheetDialog setSuccessRateDialog;

    private StringListAdapter statusListAdapter;
    private ArrayList<String> projectStatue = new ArrayList<>();
    private ArrayList<String> successRate = new ArrayList<>();
    private String projectStatueValue = "";
    private String successRateValue = "";


    /**
     * Loads the employee's customers into the two parallel lists; a nonzero code shows the server
     * message and leaves the lists unset.
     */
    private void getCustomList() {
        disposable = NetworkRequest.getNetworkApi().getCustomList(employee_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetCustomListBean>() {
                    @Override
                    public void accept(GetCustomListBean getCustomListBean) throws Exception {
                        if (getCustomListBean.code != 0) {
                            if (getCustomListBean.msg != null) {
                                Toast.makeText(BaseApplication.getApplication(), getCustomListBean.msg, Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                        List<GetCustomListBean.DataBean> bean = getCustomListBean.data;
                        customName = new ArrayList<>();
                        customId = new ArrayList<>();
                        // Both lists are filled in the same loop, so index i in customName and
                        // customId refers to the same customer.
                        for (int i = 0; i < bean.size(); i++) {
                            customName.add(bean.get(i).customer_name);
                            customId.add(bean.get(i).customer_id);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(BaseApplication.getApplication(), throwable + "", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Rejects the submission with one generic toast if any required value is missing; remark is
     * the only text that may be empty. create_time is accepted but not forwarded, and null fills
     * the last request argument.
     */
    private void commitInfo(int employee_id, String project_name, String money, int customer_id, String sign_date,
                            String project_status, String success_rate, String create_time, String project_remark, String remark) {
        if (employee_id == -1 || TextUtils.isEmpty(project_name) || TextUtils.isEmpty(money) || customer_id == -1 ||
                TextUtils.isEmpty(sign_date) || TextUtils.isEmpty(project_status) || TextUtils.isEmpty(success_rate) ||
                TextUtils.isEmpty(project_remark)) {
            Toast.makeText(BaseApplication.getApplication(), "请完善信息再提交", Toast.LENGTH_SHORT).show();
            return;
        }
        disposable = NetworkRequest.getNetworkApi().getCommitProjectResult(employee_id, project_name, money, customer_id,
                sign_date, project_status, success_rate, project_remark, remark, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommitProjectBean>() {
                    @Override
                    public void accept(CommitProjectBean commitProjectBean) throws Exception {
                        // Success is decided by a zero response code.
                        // The server's message is shown either way.
                        if (commitProjectBean.msg != null) {
                            Toast.makeText(BaseApplication.getApplication(), commitProjectBean.msg, Toast.LENGTH_SHORT).show();
                        }
                        if (commitProjectBean.code == 0) {
                            Intent intent1 = new Intent();
                            // Result code 23 and EventBus message 10011 tell the caller and other
                            // listeners that a project was added; finish() must follow, since this
                            // fragment's job ends here.
                            getActivity().setResult(23, intent1);
                            EventBus.getDefault().post(new EventBusMsg(10011, null));
                            getActivity().finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(BaseApplication.getApplication(), throwable + "", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    private EditText mTvProjectName;
    private TextView mTvCustomName;
    private TextView mTvProjectMoney;
    private TextView mTvProjectStage;
    private TextView mTvDealProbility;
    private TextView mTvCommit;
    private ImageView mIvTitleBack;
    private TextView mTitleTvTitle;
    private TextView mTvSigeData;
    private EditText etContent;
    private EditText etRemark;


    /**
     * Filled by getCustomList; they stay null until a successful response arrives.
     */
    private ArrayList<String> customName;
    private ArrayList<Integer> customId;

    /**
     * Holds the chosen customer_id; -1 until the chooser returns one, and commitInfo rejects -1.
     */
    private int mId = -1;
    private String sign_date;
    private String create_time;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null result with result code 21 is used; the customer id defaults to -1 if
        // the extra is absent.
        if (data != null) {
            if (resultCode == 21) {
                try {
                    mId = data.getIntExtra("customer_id", -1);
                    String name = data.getStringExtra("customer_name");
                    mTvCustomName.setText(name);
                } catch (Exception e) {

                }
            }
        }
    }


}
