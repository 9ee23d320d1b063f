/*
 * Shows a paged list of one employee's projects, with summary counts and money totals, and lets
 * the user filter it by stage or by date. getNewInstance stores the employee id and name as
 * arguments. initView binds the views, then initData reads those arguments, wires the listeners
 * and requests page 1 along with the employee list. Picking a filter or pulling to refresh resets
 * mPage to 1 and calls getProjectList, while load-more advances mPage. On success, getProjectList
 * appends to mList, clearing it first only when a filter change has set isClear, and stores
 * mTotalPage, which limits later load-more calls.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ProjectListAdapter;
import com.fentebex.customermanagement.adapter.StringListAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EmployeeBean;
import com.fentebex.customermanagement.model.ProjectListBean;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.TimeUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ProjectAdminOtherFragment extends BaseVfourFragment implements View.OnClickListener {

    private TextView mTvTime, mTitle, mState, mTvPerson;
    private RelativeLayout mRlSelect, mLlTime;
    private LinearLayout mLlState, mLlPeople;
    private ImageView mIvStage, mIvTime, mIvBack, mIvEmployee;
    private TwinklingRefreshLayout mRf;
    private RecyclerView mRv;
    private TextView mTvProjectNum, mTvChengJiaoNum, mTvShiDanNum, mTvChengDanNum;
    private TextView mTvProjectMoney, mTvChengJiaoMoney, mTvShiDanMoney, mTvChengDanMoney;
    /**
     * Id of the employee whose projects are shown, read from the arguments. It is sent with every
     * project request and with the employee request.
     */
    private int employee_id;
    private String name;
    /**
     * mTotalPage comes from the last successful response. mPage is the last page requested,
     * starting at 1. For example, with totalPage 3 and pages 1 to 3 loaded, mPage is 3, so the
     * next load-more only shows the "no more data" toast.
     */
    private int mTotalPage, mPage = 1;
    private ProjectListAdapter mAdapter;
    /**
     * Rows from every page loaded so far, in order. After each successful response the whole list
     * is handed to the adapter again.
     */
    private List<ProjectListBean.DataBean.DataPageBean.ListBean> mList = new ArrayList<>();
    /**
     * The stage and date filters start empty and are sent unchanged until the user picks a value
     * in onClick.
     */
    private String project_stage = "";
    private String project_date = "";

    /**
     * Ten labels, from 10% to 100%, filled in initData and shown in the stage sheet. The label the
     * user picks is sent as the stage value.
     */
    private ArrayList<String> successRate = new ArrayList<>();
    private StringListAdapter stageListAdapter, employeeListAdapter;
    /**
     * Parallel lists filled by getEmployee, so the name and id at the same index belong together.
     * The last entry pairs "自己" with the logged-in user's id, or with 0.
     */
    private ArrayList<String> mEmployeeName = new ArrayList<>();
    private ArrayList<Integer> mEmployeeId = new ArrayList<>();
    private List<EmployeeBean.DataBean> mEmployeeList = new ArrayList<>();
    /**
     * Set by a date or stage pick so that the next successful response replaces mList instead of
     * extending it. Any successful response resets it to false.
     */
    private boolean isClear = false;

    /**
     * initData reads the arguments back under the same "id" and "name" keys and calls
     * getArguments() without a null check, so the fragment must be created through this method.
     */
    public static ProjectAdminOtherFragment getNewInstance(int id, String name) {
        Bundle mBundle = new Bundle();
        mBundle.putString("name", name);
        mBundle.putInt("id", id);
        ProjectAdminOtherFragment mFragment = new ProjectAdminOtherFragment();
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_project_other;
    }

    @Override
    public void initView(View view) {
        mTvTime = view.findViewById(R.id.tv_time);
        mRlSelect = view.findViewById(R.id.rl_select);
        mIvStage = view.findViewById(R.id.iv_stage);
        mIvTime = view.findViewById(R.id.iv_time);
        mIvBack = view.findViewById(R.id.iv_back);
        mIvEmployee = view.findViewById(R.id.iv_people);
        mRv = view.findViewById(R.id.rv_content);
        mTitle = view.findViewById(R.id.tv_project_title);
        mState = view.findViewById(R.id.tv_state);
        mTvPerson = view.findViewById(R.id.tv_employee_name);

        mLlTime = view.findViewById(R.id.rl_time);
        mLlState = view.findViewById(R.id.ll_state);
        mLlPeople = view.findViewById(R.id.ll_people);
        mRf = view.findViewById(R.id.project_refresh);
        mTvProjectNum = view.findViewById(R.id.tv_project_num);
        mTvChengJiaoNum = view.findViewById(R.id.tv_chengjiao_num);
        mTvShiDanNum = view.findViewById(R.id.tv_shidan_num);
        mTvChengDanNum = view.findViewById(R.id.tv_chengdan_num);
        mTvProjectMoney = view.findViewById(R.id.tv_project_money);
        mTvChengJiaoMoney = view.findViewById(R.id.tv_chengjiao_money);
        mTvShiDanMoney = view.findViewById(R.id.tv_shidan_money);
        mTvChengDanMoney = view.findViewById(R.id.tv_chengdan_money);
        initData();
    }

    private void initData() {
        Bundle mBundle = getArguments();
        // Bundle.getInt returns 0 if the key is absent.
        employee_id = mBundle.getInt("id");
        name = mBundle.getString("name");
        mTitle.setText(name + "的项目");
        mIvBack.setOnClickListener(this);
        mLlTime.setOnClickListener(this);
        mLlState.setOnClickListener(this);
        mLlPeople.setOnClickListener(this);
        LinearLayoutManager mManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mAdapter = new ProjectListAdapter(getActivity(), false);
        mRv.setLayoutManager(mManager);
        mRv.setAdapter(mAdapter);
        // The first request asks for page 1 with an empty stage and date, which match the fields'
        // starting values.
        getProjectList(employee_id, "", "", 1);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh clears the list itself before requesting page 1, so it does not rely on
                // isClear. It sends the current stage and date.
                mList.clear();
                mPage = 1;
                getProjectList(employee_id, project_stage, project_date, mPage);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more stops once the last page has been reached. It still ends the loading
                // indicator so the layout does not stay in the loading state.
                if (mPage >= mTotalPage) {
                    mRf.finishLoadmore();
                    Toast.makeText(BaseApplication.getApplication(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The page number advances before the request, and the response is appended
                // because isClear is false here.
                mPage++;
                getProjectList(employee_id, project_stage, project_date, mPage);
            }
        });

        getEmployee();

        // These labels are what the stage sheet lists. Position n in the sheet maps to the label
        // (n+1)*10%.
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
    }

    @Override
    public void onClick(View view) {
        // Only the back button, the time row and the stage row are handled here. A click on any
        // other view does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.rl_time:
                // The arrow turns 180 degrees when the picker opens and another 180 when it is
                // dismissed, which brings it back to where it started.
                ViewCompat.animate(mIvTime).rotationBy(180).setDuration(150).start();
                // The picker hands back the chosen date as a string. That string becomes both the
                // filter value and the displayed text.
                new TimeUtil(getActivity()).selectYearMonthDay(new TimeUtil.SelectTime() {
                    @Override
                    public void getSelectTime(String time) {
                        project_date = time;
                        mTvTime.setText(time);
                        isClear = true;
                        // The request starts again from page 1. isClear makes the
                        // result replace the list.
                        mPage = 1;
                        getProjectList(employee_id, project_stage, project_date, mPage);
                    }

                    @Override
                    public void dismiss() {
                        ViewCompat.animate(mIvTime).rotationBy(180).setDuration(150).start();
                    }
                });
                break;
            case R.id.ll_state:
                ViewCompat.animate(mIvStage).rotationBy(180).setDuration(150).start();
                // Each tap builds a new dialog and a new adapter over the same successRate list.
                final BottomSheetDialog setStageDialog = new BottomSheetDialog(getActivity());
                View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
                RecyclerView mRecyclerView = view1.findViewById(R.id.recycler_view);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                mRecyclerView.setLayoutManager(mLayoutManager);
                stageListAdapter = new StringListAdapter(getActivity(), successRate);
                stageListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // The position indexes the adapter's data, which is successRate, so the
                        // label shown and the label sent are the same.
                        mState.setText(stageListAdapter.getDatas().get(position));
                        project_stage = stageListAdapter.getDatas().get(position);
                        isClear = true;
                        mPage = 1;
                        getProjectList(employee_id, project_stage, project_date, mPage);
                        // The dialog is closed after the request starts. Its dismiss listener then
                        // turns the stage arrow back.
                        setStageDialog.dismiss();
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning true consumes the long press so that nothing else handles it.
                        return true;
                    }
                });
                mRecyclerView.setAdapter(stageListAdapter);
                setStageDialog.setContentView(view1);
                setStageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        ViewCompat.animate(mIvStage).rotationBy(180).setDuration(150).start();
                    }
                });
                setStageDialog.show();
                break;
        }
    }

    private void getProjectList(int id, String stage, String date, int page) {
        // The last three arguments are always empty strings. Only the id, stage, date and page
        // vary between calls.
        disposable = NetworkRequest.getNetworkApi()
                .getProjectList(id, stage, date, page, "", "", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ProjectListBean>() {
                    @Override
                    public void accept(ProjectListBean projectListBean) throws Exception {
                        // Both indicators are finished no matter whether a refresh, a load-more or
                        // a filter pick started the request. Finishing one that was not running is
                        // harmless here because both are always called.
                        mRf.finishRefreshing();
                        mRf.finishLoadmore();
                        // A nonzero code shows the server message, if there is one, and returns.
                        // mList, the totals and mTotalPage are left unchanged.
                        if (projectListBean.code != 0) {
                            if (projectListBean.msg != null) {
                                Toast.makeText(BaseApplication.getApplication(), projectListBean.msg, Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                        mTotalPage = projectListBean.data.data_page.totalPage;
                        List<ProjectListBean.DataBean.DataPageBean.ListBean> list = projectListBean.data.data_page.list;
                        ProjectListBean.DataBean.DataCountBean c = projectListBean.data.data_count;
                        // The summary counts and money totals are replaced on every successful
                        // response, whichever page was requested.
                        mTvProjectNum.setText(c.project_sum + "");
                        mTvChengJiaoNum.setText(c.chengjiao_sum + "");
                        mTvShiDanNum.setText(c.shidan_sum + "");
                        mTvChengDanNum.setText(c.chengdan_sum + "");
                        mTvProjectMoney.setText(c.money_sum + "");
                        mTvChengJiaoMoney.setText(c.money_chengjiao + "");
                        mTvShiDanMoney.setText(c.money_shidan + "");
                        mTvChengDanMoney.setText(c.money_chengdan + "");

                        // For example, page 1 brings 10 rows and page 2 adds 10 more, giving 20. A
                        // stage pick then sets isClear, so its response replaces those 20 rows
                        // with only the filtered ones.
                        if (isClear) {
                            mList.clear();
                        }
                        isClear = false;
                        mList.addAll(list);
                        // The full list is set again and the whole adapter is redrawn, not just
                        // the newly added range.
                        mAdapter.setData(mList);
                        mAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRf.finishRefreshing();
                        mRf.finishLoadmore();
                        // The toast shows the throwable's toString, which is its class name and
                        // message.
                        Toast.makeText(BaseApplication.getApplication(), throwable + "", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void getEmployee() {
        // This request shares the disposable field with getProjectList, and it fills the name and
        // id lists in place.
        disposable = NetworkRequest.getNetworkApi()
                .getEmployeeData(employee_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EmployeeBean>() {
                    @Override
                    public void accept(EmployeeBean employeeBean) throws Exception {
                        // 数据回调失败
                        if (employeeBean.code != 0) {
                            if (employeeBean.msg != null) {
                                ToastUtil.showToast(employeeBean.msg);
                            }
                            return;
                        }

                        // mEmployeeList is replaced by the response data. The loop below appends
                        // to mEmployeeName and mEmployeeId without clearing them first.
                        mEmployeeList = employeeBean.data;
                        for (int i = 0; i < mEmployeeList.size(); i++) {
                            // This local employee_id shadows the field of the same name. Only the
                            // list entry's id is collected here.
                            int employee_id = mEmployeeList.get(i).employee_id;
                            String employee_name = mEmployeeList.get(i).employee_name;
                            mEmployeeId.add(employee_id);
                            mEmployeeName.add(employee_name);
                        }
                        // The id stays 0 when userInfo is null, so the "自己" entry is always added,
                        // with either the user's id or 0.
                        int id = 0;
                        if (userInfo != null) {
                            id = userInfo.getEmployee_id();
                        }
                        mEmployeeName.add("自己");
                        mEmployeeId.add(id);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast(throwable);
                    }
                });
    }
}
