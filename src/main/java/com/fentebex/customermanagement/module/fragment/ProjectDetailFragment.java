/*
 * Shows a read-only view of one project record and refreshes it when an edit is saved. On first
 * display the record comes from the "ListBean" argument. After that, initData is called again with
 * a newer record, either from an activity result with code 143 or from an EventBus message with
 * code 10011; ProjectDetailEditFragment produces both when a save succeeds. The fragment stays
 * registered with EventBus from initView until onDestroyView.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.ProjectListBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectDetailFragment extends BaseVfourFragment {
    private TextView mTvProjectName;
    private TextView mTvProjectMoney;
    private TextView mTvCustomName;
    private TextView mTvProjectStage;
    private TextView mTvDealProbility;
    private TextView mTvContractTime;
    private TextView mTvContract;
    private TextView mTvRemark;

    @Override
    public void initView(View decorView) {
        mTvProjectName = decorView.findViewById(R.id.tv_project_name);//项目名称
        mTvProjectMoney = decorView.findViewById(R.id.tv_project_money);//项目金额
        mTvCustomName = decorView.findViewById(R.id.tv_custom_name);//客户名称
        mTvProjectStage = decorView.findViewById(R.id.tv_project_stage);//项目阶段
        mTvDealProbility = decorView.findViewById(R.id.tv_deal_probility);//成交概率
        mTvContractTime = decorView.findViewById(R.id.tv_contract_time);//合同签订时间
        mTvContract = decorView.findViewById(R.id.tv_contact);//相关联系人
        mTvRemark = decorView.findViewById(R.id.tv_remark);//备注
        // Registration happens before the first initData and is undone in onDestroyView, so
        // updates arrive only while the view exists.
        EventBus.getDefault().register(this);
        initData(null);
    }

    /**
     * 初始化数据
     */
    private void initData(ProjectListBean.DataBean.DataPageBean.ListBean bean) {
        // A null bean means first display, so the record from the arguments is used. A non-null
        // bean from a save replaces it on screen only; the arguments are not updated.
        Bundle bundle = getArguments();
        if (bean == null) {
            bean = (ProjectListBean.DataBean.DataPageBean.ListBean) bundle.getSerializable("ListBean");
        }
        mTvProjectName.setText(bean.project_name);
        mTvProjectMoney.setText(bean.project_money + "");
        mTvCustomName.setText(bean.customer_name);
        mTvRemark.setText(bean.project_remarks);
        mTvContract.setText(bean.project_body);
        // Uses the same code-to-label table as the edit screen: "0" to "5" give the six stage
        // names, and any other value is shown raw.
        if ("0".equals(bean.project_stage)) {
            mTvProjectStage.setText("初步洽谈");
        } else if ("1".equals(bean.project_stage)) {
            mTvProjectStage.setText("流失商机");
        } else if ("2".equals(bean.project_stage)) {
            mTvProjectStage.setText("成交商机");
        } else if ("3".equals(bean.project_stage)) {
            mTvProjectStage.setText("需求确定");
        } else if ("4".equals(bean.project_stage)) {
            mTvProjectStage.setText("方案报价");
        } else if ("5".equals(bean.project_stage)) {
            mTvProjectStage.setText("合同谈判");
        } else {
            mTvProjectStage.setText(bean.project_stage);
        }
        // The contract time row shows sign_date, which is the same field the edit screen changes
        // with its date picker.
        mTvContractTime.setText(bean.sign_date);
        mTvDealProbility.setText(bean.deal_chance);
    }

    /**
     * @param data 初始化Fragment
     */
    public static ProjectDetailFragment getInstance(ProjectListBean.DataBean.DataPageBean.ListBean data) {
        ProjectDetailFragment fragment = new ProjectDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ListBean", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == 143) {
            // The extra key here is the lowercase "listBean", which matches the edit screen's
            // result intent. It differs from the "ListBean" argument key.
            ProjectListBean.DataBean.DataPageBean.ListBean listBean = (ProjectListBean.DataBean.DataPageBean.ListBean) data.getSerializableExtra("listBean");
            initData(listBean);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_project_detail;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg message) {
        switch (message.what) {
            case 10011:
                // Anything that posts code 10011 must put a ListBean in obj, as the edit screen
                // does, because it is cast without a check.
                ProjectListBean.DataBean.DataPageBean.ListBean listBean = (ProjectListBean.DataBean.DataPageBean.ListBean) message.obj;
                initData(listBean);
                break;
        }
    }
}
