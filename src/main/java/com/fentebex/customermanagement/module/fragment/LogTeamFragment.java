/*
 * Shows team logs for a selected team and report type, letting the user switch team through a
 * navigation screen and type through a drop-down list. initData seeds the team from userInfo,
 * prepares the launch Intent and type labels, sets up the list and refresh layout and issues the
 * first request. Refresh, a new type choice and a team result each reset mPage, set isClear and
 * call getData. Its success handler either replaces or extends mList and passes it to mAdapter,
 * and both handlers end the refresh and load-more animations.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.LogTeamAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.LogTeamBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.MyPopupWindow;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LogTeamFragment extends BaseVfourFragment implements View.OnClickListener {

    private ImageView mIvTitleBack;
    private TextView mTitleTvTitle;
    private RecyclerView mRv;
    private TwinklingRefreshLayout mRf;
    /**
     * Accumulated rows given to the adapter; getData clears it only when isClear is set.
     */
    List<LogTeamBean.DataBean> mList;
    private LogTeamAdapter mAdapter;
    private int mTeamId;
    /**
     * Built once in initData from the user's own team, so every launch of the team picker carries
     * that initial team id and name even after another team has been chosen.
     */
    private Intent mIntent;
    private RelativeLayout mLlDepartment;
    private TextView mTvDepartment;
    private String mTeamName;
    private int mPage = 1;
    /**
     * Report type sent with each request, from 1 to 3, equal to the chosen popup position plus
     * one.
     */
    private int mType = 1;
    private RelativeLayout mLlType;
    private List<String> typeList;
    private MyPopupWindow memberPopWindow;
    /**
     * Set by refresh, type change and team change so the next successful response replaces mList.
     * It is cleared after every success and left as is on error, so a retry still replaces.
     */
    private boolean isClear = false;
    private int mTotalPage = 1;
    private TextView mTvType;

    @Override
    public void initView(View view) {
        mIvTitleBack = view.findViewById(R.id.iv_title_back);
        mTitleTvTitle = view.findViewById(R.id.title_tv_title);
        mTvType = view.findViewById(R.id.tv_type);
        mLlDepartment = view.findViewById(R.id.ll_department);
        mLlType = view.findViewById(R.id.ll_type);
        mTvDepartment = view.findViewById(R.id.tv_department);
        mRv = view.findViewById(R.id.rv);
        mRf = view.findViewById(R.id.rf);
        initData();
    }

    private void initData() {
        mTitleTvTitle.setText(userInfo.getTeam_name() + "的日志");
        mLlDepartment.setOnClickListener(this);
        mIvTitleBack.setOnClickListener(this);
        mLlType.setOnClickListener(this);
        mTeamId = userInfo.getTeam_id();
        mTeamName = userInfo.getTeam_name();
        mIntent = new Intent(getActivity(), OneStageNavigationActivity.class);
        // The picker receives type 33 and the starting team; its answer comes back through
        // onActivityResult with request code 11.
        mIntent.putExtra("type", 33);
        mIntent.putExtra("team_id", mTeamId);
        mIntent.putExtra("team_name", mTeamName);
        mIntent.putExtra("isShow", true);
        mList = new ArrayList<>();
        typeList = new ArrayList<>();
        typeList.add("日  报");
        typeList.add("周  报");
        typeList.add("月  报");

        ProgressLayout headerView = new ProgressLayout(getActivity());
        mRf.setHeaderView(headerView);
        mRf.setFloatRefresh(true);
        mAdapter = new LogTeamAdapter(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mPage = 1;
                isClear = true;
                getData(mTeamId, mType, mPage);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // When mPage is not below mTotalPage no request is made, so the footer is closed
                // here directly.
                if (mPage < mTotalPage) {
                    mPage++;
                    getData(mTeamId, mType, mPage);
                } else {
                    ToastUtil.showToast("没有更多数据了");
                    mRf.finishLoadmore();
                }
            }
        });

        getData(mTeamId, mType, mPage);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_log_team;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_title_back) {
            getActivity().finish();
        } else if (i == R.id.ll_department) {
            startActivityForResult(mIntent, 11);
        } else if (i == R.id.ll_type) {
            // The popup is created on the first tap and reused afterwards; it lists typeList and
            // is anchored below mLlDepartment.
            if (memberPopWindow == null) {
                memberPopWindow = new MyPopupWindow(getActivity(), mLlDepartment, typeList, new MyPopupWindow.ChooseItemListener1() {
                    @Override
                    public void choosedItem(int position) {
                        mPage = 1;
                        // Choosing the type already shown only resets mPage. A different choice,
                        // such as position 2, sets mType to 3, updates the label and reloads with
                        // the list replaced.
                        if (mType != position + 1) {
                            mType = position + 1;
                            mTvType.setText(typeList.get(position));
                            isClear = true;
                            getData(mTeamId, mType, mPage);
                        }
                    }
                });
            }
            memberPopWindow.showAsDropDown(mLlDepartment);
        }
    }

    private void getData(int teamId, int type, int page) {
        // The request carries the team id, two empty strings and the report type.
        disposable = NetworkRequest.getNetworkApi().getLogTeamBean(teamId, "", "", type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LogTeamBean>() {
                    @Override
                    public void accept(LogTeamBean logTeamBean) throws Exception {
                        if (logTeamBean.code == 0) {
                            List<LogTeamBean.DataBean> data = logTeamBean.data;
                            if (isClear) {
                                mList.clear();
                            }
                            isClear = false;
                            mList.addAll(data);
                            mAdapter.setData(mList);
                        } else {
                            if (logTeamBean.msg != null) {
                                ToastUtil.showToast(logTeamBean.msg);
                            }
                        }
                        mRf.finishRefreshing();
                        mRf.finishLoadmore();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("数据加载失败，请重试");
                        mRf.finishRefreshing();
                        mRf.finishLoadmore();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null Intent with resultCode 11 is handled. The team id falls back to 0 when
        // the extra is missing, and the title and department label take the returned name before
        // page 1 is reloaded with the list replaced.
        if (data != null && resultCode == 11) {
            mTeamId = data.getIntExtra("heigher_id", 0);
            String teamName = data.getStringExtra("heigher_name");
            mTvDepartment.setText(teamName);
            mTitleTvTitle.setText(teamName + "的日志");
            isClear = true;
            mPage = 1;
            getData(mTeamId, mType, mPage);
        }
    }


}
