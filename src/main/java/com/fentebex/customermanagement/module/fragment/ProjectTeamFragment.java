/*
 * Shows a paged list of projects for a team or a chosen employee, along with summary counts and
 * money totals, and lets the user filter it by date range, stage and person. initView finds the
 * views and calls initData, which sets the owner id, the list, the pull-to-refresh handlers and
 * the filter option lists, then loads page 1. Each filter change stores its value in a shared
 * field (project_date, project_stage or employee_id), resets mPage to 1, sets isClear and calls
 * getProjectList again. The response handler then replaces mList or appends to it.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ProjectTeamAdapter;
import com.fentebex.customermanagement.adapter.StringListAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EmployeeBean;
import com.fentebex.customermanagement.model.ProjectTeamListBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ScreenUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.RvItemDecoration;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles its own clicks: onClick dispatches on the view id to the date sheet, the stage sheet,
 * the back button or the person picker.
 */
public class ProjectTeamFragment extends BaseVfourFragment implements View.OnClickListener {


    /**
     * The current page number, starting at 1. Every filter change and every pull-down refresh sets
     * it back to 1, and load-more increments it.
     */
    private int mPage = 1;
    private ImageView mIvBack;
    private RecyclerView mRv;
    private ProjectTeamAdapter mAdapter;
    /**
     * Holds the rows of every page loaded so far. It is passed to mAdapter after each successful
     * response, so appending here is how pages accumulate.
     */
    private List<ProjectTeamListBean.DataBean.DataPageBean.ListBean> mList = new ArrayList<>();
    private RelativeLayout mLlTime;
    private TextView mTvTime;
    /**
     * These filter values are sent to the server with each request. An empty string comes from the
     * last option of each picker, "全部", so at start no stage or date filter is applied.
     */
    private String project_stage = "", project_date = "";
    private RelativeLayout mLlState;
    private TextView mState;
    private RelativeLayout mLlPeople;
    private TextView mTvPerson;
    private TwinklingRefreshLayout mRf;
    /**
     * Stays 0 until the first successful response sets it, so load-more before then reports that
     * there is no more data.
     */
    private int mTotalPage;
    private ImageView mIvStage;
    private ImageView mIvTime;
    private ImageView mIvEmployee;
    /**
     * Stage labels shown in the stage sheet. They are index-aligned with stateValue, which holds
     * the value actually sent.
     */
    private ArrayList<String> successRate = new ArrayList<>();
    /**
     * Parallel to mEmployeeId: the same index in both lists refers to the same person.
     */
    private ArrayList<String> mEmployeeName = new ArrayList<>();
    private ArrayList<Integer> mEmployeeId = new ArrayList<>();
    private List<EmployeeBean.DataBean> mEmployeeList = new ArrayList<>();
    private StringListAdapter stageListAdapter;
    private StringListAdapter employeeListAdapter;
    /**
     * When true, the next successful response clears mList before appending, so a filter change
     * shows only the new results. The response handler resets it to false.
     */
    private boolean isClear = false;
    /**
     * Built once in initData and reused on every tap of the person row.
     */
    private Intent intent;
    /**
     * Owner whose projects are requested. It starts as the chosen id in team mode or the user's
     * team id otherwise, and onActivityResult replaces it with the person picked.
     */
    private int employee_id;
    private TextView mTitle;
    private ArrayList<String> stateValue;
    private View mToolBar;
    private TextView mTvProjectNum;
    private TextView mTvChengJiaoNum;
    private TextView mTvShiDanNum;
    private TextView mTvProjectMoney;
    private TextView mTvChengJiaoMoney;
    private TextView mTvShiDanMoney;
    private TextView mTvChengDanNum;
    private TextView mTvChengDanMoney;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_project_team;
    }

    @Override
    public void initView(View view) {
        mTitle = view.findViewById(R.id.tv_title);//标题
        mIvBack = view.findViewById(R.id.iv_back);//返回
        mTvTime = view.findViewById(R.id.tv_time);//时间

        mIvStage = view.findViewById(R.id.iv_stage);//阶段下拉图标
        mIvTime = view.findViewById(R.id.iv_time);//时间下拉图标
        mIvEmployee = view.findViewById(R.id.iv_people);//人员下拉图标

        mRv = view.findViewById(R.id.rv);

        mState = view.findViewById(R.id.tv_state);//阶段

        mTvPerson = view.findViewById(R.id.tv_person);//团队

        mLlTime = view.findViewById(R.id.ll_time);//时间的布局
        mLlState = view.findViewById(R.id.ll_state);//阶段的布局
        mLlPeople = view.findViewById(R.id.ll_people);//人员的布局

        mRf = view.findViewById(R.id.rf);//刷新

        mTvProjectNum = view.findViewById(R.id.tv_project_num);
        mTvChengJiaoNum = view.findViewById(R.id.tv_chengjiao_num);
        mTvShiDanNum = view.findViewById(R.id.tv_shidan_num);
        mTvChengDanNum = view.findViewById(R.id.tv_chengdan_num);

        mTvProjectMoney = view.findViewById(R.id.tv_project_money);
        mTvChengJiaoMoney = view.findViewById(R.id.tv_chengjiao_money);
        mTvShiDanMoney = view.findViewById(R.id.tv_shidan_money);
        mTvChengDanMoney = view.findViewById(R.id.tv_chengdan_money);


        // In team mode the title bar is made visible and named after the chosen person. Only then
        // does the back arrow get a listener.
        if (BaseApplication.isTeam) {
            mToolBar = view.findViewById(R.id.title_bar);
            mToolBar.setVisibility(View.VISIBLE);
            mTitle.setText(BaseApplication.chooseName + "的项目");
            mIvBack.setOnClickListener(this);
        }
        initData();
    }

    private void initData() {
        mLlTime.setOnClickListener(this);//时间
        mLlState.setOnClickListener(this);//阶段
        mLlPeople.setOnClickListener(this);//人员

        if (BaseApplication.isTeam) {
            employee_id = BaseApplication.choose_id;
        } else {
            employee_id = userInfo.getTeam_id();
        }

        // Starts the picker screen with type 33. The current team id and name are passed so the
        // picker can show them.
        intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("type", 33);
        intent.putExtra("team_id", employee_id);
        intent.putExtra("team_name", userInfo.getTeam_name());
        intent.putExtra("isShow",true);

        // The person label starts as the user's team name, even in team mode, where employee_id
        // comes from choose_id instead.
        mTvPerson.setText(userInfo.getTeam_name());

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mAdapter = new ProjectTeamAdapter(getActivity());
        // Adds 10dp of spacing below each project row.
        RvItemDecoration decoration = new RvItemDecoration(0, 0, 0, ScreenUtil.dip2px(getActivity(), 10.0f));
        mRv.addItemDecoration(decoration);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);
        // The first load always uses empty stage and date filters and page 1, which matches the
        // initial field values.
        getProjectList(employee_id, "", "", 1);

        final ProgressLayout headerView = new ProgressLayout(getActivity());
        mRf.setHeaderView(headerView);//刷新头
        mRf.setFloatRefresh(true);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh clears the list directly instead of setting isClear, then reloads page 1
                // with the current filters kept.
                mList.clear();
                mPage = 1;
                getProjectList(employee_id, project_stage, project_date, mPage);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // With mTotalPage 3, load-more moves mPage from 1 to 2 to 3. At 3 it only stops
                // the footer and shows a toast. Before any response, 1 >= 0 also takes this
                // branch.
                if (mPage >= mTotalPage) {
                    mRf.finishLoadmore();
                    Toast.makeText(BaseApplication.getApplication(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    mPage++;
                    getProjectList(employee_id, project_stage, project_date, mPage);
                }
            }
        });


        // Date labels are index-aligned with dataValue below. For example, picking "本月" at index 2
        // sends "3".
        data.add("当天");
        data.add("本周");
        data.add("本月");
        data.add("本季");
        data.add("本年");
        data.add("全部");

        dataValue.add("1");
        dataValue.add("2");
        dataValue.add("3");
        dataValue.add("4");
        dataValue.add("5");
        // "全部" maps to an empty string, which sends no date filter.
        dataValue.add("");

        successRate.add("成单");
        successRate.add("失单");
        successRate.add("成交");
        successRate.add("洽谈中");
        successRate.add("全部");

        stateValue = new ArrayList<>();
        // Stage values line up with successRate by position. For example, "成交" at index 2 sends
        // "2" and "全部" sends "".
        stateValue.add("0");
        stateValue.add("1");
        stateValue.add("2");
        stateValue.add("3");
        stateValue.add("");

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_time://日期
                // The arrow turns 180 degrees on open, and the dismiss listener turns it another
                // 180. Every close therefore returns it to its starting angle.
                ViewCompat.animate(mIvTime).rotationBy(180).setDuration(150).start();
                // The date sheet and its adapter are built only on the first tap and reused
                // afterwards, since their options never change.
                if (dataDialog == null) {
                    dataDialog = new BottomSheetDialog(getActivity());
                    View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
                    RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
                    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(manager);
                    final StringListAdapter dataListAdapter = new StringListAdapter(getActivity(), data);
                    dataListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            mTvTime.setText(dataListAdapter.getDatas().get(position));
                            // The label comes from the adapter's list, but the value sent comes
                            // from dataValue at the same position.
                            project_date = dataValue.get(position);
                            isClear = true;
                            // Resetting to page 1 together with isClear makes the next response
                            // replace the list rather than extend it.
                            mPage = 1;
                            getProjectList(employee_id, project_stage, project_date, mPage);
                            dataDialog.dismiss();

                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return true;
                        }
                    });
                    recyclerView.setAdapter(dataListAdapter);
                    dataDialog.setContentView(contentView);
                    dataDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            ViewCompat.animate(mIvTime).rotationBy(180).setDuration(150).start();
                        }
                    });
                }
                dataDialog.show();
                break;
            case R.id.ll_state://阶段
                ViewCompat.animate(mIvStage).rotationBy(180).setDuration(150).start();
                // Unlike the date sheet, the stage sheet is rebuilt on every tap, and
                // stageListAdapter is replaced each time.
                BottomSheetDialog setStageDialog = new BottomSheetDialog(getActivity());
                View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
                RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
                LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(manager);
                stageListAdapter = new StringListAdapter(getActivity(), successRate);
                stageListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        mState.setText(stageListAdapter.getDatas().get(position));
                        // The stage value is taken from stateValue by the tapped position, so both
                        // lists must keep the same order and length.
                        project_stage = stateValue.get(position);
                        isClear = true;
                        mPage = 1;
                        getProjectList(employee_id, project_stage, project_date, mPage);
                        setStageDialog.dismiss();

                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return true;
                    }
                });
                recyclerView.setAdapter(stageListAdapter);
                setStageDialog.setContentView(contentView);
                setStageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        ViewCompat.animate(mIvStage).rotationBy(180).setDuration(150).start();
                    }
                });
                setStageDialog.show();
                break;

            case R.id.iv_back://返回
                getActivity().finish();
                break;
            case R.id.iv_title_add:
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type", 110);
                getActivity().startActivity(intent);
                break;
            case R.id.ll_people://人员
                // Uses request code 11. onActivityResult reads the picked person from the returned
                // data.
                startActivityForResult(this.intent, 11);
                break;
        }
    }


    /**
     * These field initializers run when the fragment is constructed. The lists therefore already
     * exist when initData fills them, even though they are declared below it.
     */
    BottomSheetDialog dataDialog = null;
    private ArrayList<String> data = new ArrayList<>();
    private ArrayList<String> dataValue = new ArrayList<>();


    /**
     * Requests one page on an io thread and handles the result on the main thread, so the views
     * can be updated directly. The subscription is kept in disposable.
     */
    private void getProjectList(int employeeId, String stage, String date, int page) {
        disposable = NetworkRequest.getNetworkApi().getProjectTeamList(employeeId, stage, date, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ProjectTeamListBean>() {
                    @Override
                    public void accept(ProjectTeamListBean bean) throws Exception {
                        // Both the refresh header and the load-more footer are stopped before the
                        // result is checked, so neither keeps spinning whichever gesture started
                        // the request.
                        mRf.finishRefreshing();
                        mRf.finishLoadmore();
                        if (bean.code == 0) {
                            // The page count is updated on every successful response, and the next
                            // load-more compares against it.
                            mTotalPage = bean.data.data_page.totalPage;
                            List<ProjectTeamListBean.DataBean.DataPageBean.ListBean> list = bean.data.data_page.list;
                            ProjectTeamListBean.DataBean.DataCountBean data_count = bean.data.data_count;

                            // Appending "" turns each count into text. Passing an int straight to
                            // setText would be treated as a resource id instead.
                            mTvProjectNum.setText(data_count.project_sum + "");
                            mTvChengJiaoNum.setText(data_count.chengjiao_sum + "");
                            mTvShiDanNum.setText(data_count.shidan_sum + "");
                            mTvChengDanNum.setText(data_count.chengdan_sum + "");

                            mTvProjectMoney.setText(data_count.money_sum + "");
                            mTvChengJiaoMoney.setText(data_count.money_chengjiao + "");
                            mTvShiDanMoney.setText(data_count.money_shidan + "");
                            mTvChengDanMoney.setText(data_count.money_chengdan + "");



                            // For a filter change, isClear drops the old rows first. For load-more
                            // and refresh it is false, so the new page is appended to what is
                            // already there.
                            if (isClear) {
                                mList.clear();
                            }
                            isClear = false;
                            mList.addAll(list);
                            mAdapter.setData(mList);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // For a non-zero code, a toast is shown only when the server sent a
                            // message. The list and totals are left as they were.
                            if (bean.msg != null) {
                                Toast.makeText(BaseApplication.getApplication(), bean.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the animations are stopped and the throwable's text is shown.
                        // mPage has already been incremented by load-more and is not rolled back.
                        mRf.finishRefreshing();
                        mRf.finishLoadmore();
                        Toast.makeText(BaseApplication.getApplication(), throwable + "", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    BottomSheetDialog setStageDialog = null;


    /**
     * Fills the parallel name and id lists from the server. Each call appends to them rather than
     * replacing them.
     */
    private void getEmployee() {
        disposable = NetworkRequest.getNetworkApi().getEmployeeData(employee_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EmployeeBean>() {
                    @Override
                    public void accept(EmployeeBean employeeBean) throws Exception {
                        if (employeeBean.code == 0) {
                            mEmployeeList = employeeBean.data;
                            // Copies each employee into mEmployeeId and mEmployeeName at the same
                            // index, keeping the two lists aligned.
                            for (int i = 0; i < mEmployeeList.size(); i++) {
                                int employee_id = mEmployeeList.get(i).employee_id;
                                String employee_name = mEmployeeList.get(i).employee_name;
                                mEmployeeId.add(employee_id);
                                mEmployeeName.add(employee_name);
                            }
                            // A final "自己" entry is added with the user's own employee id, or 0
                            // when userInfo is null. This keeps both lists the same length.
                            int employee_id = 0;
                            if (userInfo != null) {
                                employee_id = userInfo.getEmployee_id();
                            }
                            mEmployeeName.add("自己");
                            mEmployeeId.add(employee_id);
                        } else {
                            if (employeeBean.msg != null) {
                                ToastUtil.showToast(employeeBean.msg);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when the returned result code is 11 and data is present, so a cancelled picker
        // leaves the current person unchanged.
        if (data != null && resultCode == 11) {
            isClear = true;
            // Falls back to 0 when the extra is missing. The shown name and the next request then
            // both follow the picked person.
            employee_id = data.getIntExtra("heigher_id", 0);
            String heigher_name = data.getStringExtra("heigher_name");
            mTvPerson.setText(heigher_name);
            mPage = 1;
            getProjectList(employee_id, project_stage, project_date, mPage);

        }
    }


}
