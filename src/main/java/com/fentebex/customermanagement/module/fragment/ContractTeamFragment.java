/*
 * Lists one team's contracts page by page. initData takes the team from BaseApplication's current
 * choice when isTeam is set, otherwise from the logged-in user. It then requests page 1 through
 * connectNet and wires pull-to-refresh and load-more on a TwinklingRefreshLayout. connectNet
 * appends each successful page to mList, which the adapter displays, and records totalPage so
 * load-more knows when to stop. Tapping the department selector opens OneStageNavigationActivity
 * for a result; a returned team replaces team_id, resets to page 1 and sets isClear, so the next
 * reply replaces the rows instead of extending them.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ContractTeamAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.ContractTeamBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ScreenUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.RvItemDecoration;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ContractTeamFragment extends BaseVfourFragment implements View.OnClickListener {
    private ImageView mIvSelect;
    private TextView mTvDepartment;
    private RecyclerView mRv;
    private TwinklingRefreshLayout mRf;
    private ImageView mIvTitleBack;
    private TextView mTitleTvTitle;
    private ContractTeamAdapter mAdapter;
    private RelativeLayout mRlEmpty;

    /**
     * Holds the 1-based page last requested; onLoadMore increments it, and a refresh or a new team
     * resets it to 1.
     */
    private int mPage = 1;
    private int team_id;
    private String teamName;
    /**
     * Fixed at 1 and sent with every request.
     */
    private int contract_type = 1;
    /**
     * Built once in initData and reused for every selector launch, so each later putExtra
     * overwrites the earlier value under the same key.
     */
    private Intent intent;
    /**
     * Set from each successful reply and 0 before the first one. A load-more in that window sees
     * mPage 1 >= 0 and stops with the no-more-data toast.
     */
    private int mTotalPage;
    /**
     * Accumulates the rows of all loaded pages and is handed whole to the adapter after each
     * reply.
     */
    private List<ContractTeamBean.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * Set only by onActivityResult; it tells the next successful reply to drop the previous team's
     * rows before adding its own.
     */
    private boolean isClear = false;
    private View mToolbar;

    @Override
    public void initView(View view) {
        mIvSelect = (ImageView) view.findViewById(R.id.iv_select);
        mTvDepartment = (TextView) view.findViewById(R.id.tv_department);
        mRv = (RecyclerView) view.findViewById(R.id.rv);
        mRf = (TwinklingRefreshLayout) view.findViewById(R.id.refresh);
        mIvTitleBack = (ImageView) view.findViewById(R.id.back);
        mTitleTvTitle = (TextView) view.findViewById(R.id.title_tv_title);
        mRlEmpty = (RelativeLayout) view.findViewById(R.id.rl_empty);
        mToolbar = view.findViewById(R.id.ll_title_bar);
        initData();
    }

    private void initData() {

        mTitleTvTitle.setText("团队合同");
        // Stays empty unless BaseApplication holds a chosen team, so the selector then receives ""
        // as team_name.
        teamName = "";
        if (BaseApplication.isTeam) {
            team_id = BaseApplication.choose_id;
            teamName = BaseApplication.chooseName;
            mToolbar.setVisibility(View.VISIBLE);
            mTitleTvTitle.setText(teamName + "的合同");
        } else {
            // userInfo is used here without a null check, so it must be set before initView runs
            // whenever isTeam is false.
            team_id = userInfo.getTeam_id();
            userInfo.getTeam_name();
        }

        intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("type", 33);
        intent.putExtra("isShow", true);
        intent.putExtra("team_name", teamName);

        mIvSelect.setOnClickListener(this);
        mTvDepartment.setOnClickListener(this);
        mIvTitleBack.setOnClickListener(this);

        // observeOn posts the reply to the main thread, so it arrives after initData has returned
        // and mAdapter exists.
        connectNet(team_id, contract_type, mPage);

        mAdapter = new ContractTeamAdapter(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // The decoration receives 10 dp converted to pixels for the current screen density.
        RvItemDecoration decoration = new RvItemDecoration(0, 0, 0, ScreenUtil.dip2px(getActivity(), 10.0F));
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);
        mRv.addItemDecoration(decoration);
        ProgressLayout header = new ProgressLayout(getActivity());
        mRf.setHeaderView(header);
        mRf.setFloatRefresh(true);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh discards the accumulated rows and restarts at page 1, and the reply then
                // refills mList from scratch.
                mList.clear();
                mPage = 1;
                connectNet(team_id, contract_type, mPage);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: with mTotalPage 3, two pulls load pages 2 and 3. On the next pull mPage
                // is 3, so the gesture only finishes and a no-more-data toast appears.
                if (mPage >= mTotalPage) {
                    mRf.finishLoadmore();
                    Toast.makeText(BaseApplication.getApplication(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    // The page is advanced before the request is sent.
                    mPage++;
                    connectNet(team_id, contract_type, mPage);
                }
            }
        });
    }

    private void connectNet(int team_id, int contract_type, int page) {
        // Each call overwrites the inherited disposable field with the newest subscription.
        disposable = NetworkRequest.getNetworkApi().getContractTeam(team_id, contract_type, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContractTeamBean>() {
                    @Override
                    public void accept(ContractTeamBean bean) throws Exception {
                        // A non-zero code shows the server message if there is one and leaves
                        // mList, mTotalPage and the refresh indicators unchanged.
                        if (bean.code != 0) {
                            if (bean.msg != null) {
                                ToastUtil.showToast(bean.msg);
                            }
                            return;
                        }
                        mTotalPage = bean.data.totalPage;
                        List<ContractTeamBean.DataBean.ListBean> dataList = bean.data.list;

                        // Clearing on arrival of the new team's first page, rather than at
                        // selection time, keeps the old rows in mList until the reply comes.
                        if (isClear) {
                            mList.clear();
                        }
                        isClear = false;
                        mList.addAll(dataList);

                        // An empty result swaps in the empty view; otherwise the full accumulated
                        // list is given to the adapter again, not just the new page.
                        if (mList.size() == 0) {
                            mRlEmpty.setVisibility(View.VISIBLE);
                            mRf.setVisibility(View.GONE);
                        } else {
                            mRlEmpty.setVisibility(View.GONE);
                            mRf.setVisibility(View.VISIBLE);
                            mAdapter.setData(mList);
                            mAdapter.notifyDataSetChanged();
                        }
                        // Both finish calls run whichever gesture started the request, so either
                        // spinner ends.
                        mRf.finishLoadmore();
                        mRf.finishRefreshing();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // On a network or parse error only the indicators stop; mPage, mList and
                        // isClear keep their values.
                        ToastUtil.showToast("加载失败");
                        mRf.finishLoadmore();
                        mRf.finishRefreshing();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contract_team;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_select:
            case R.id.tv_department:
                // The current team is written into the shared intent right before launch, so the
                // selector always sees the latest choice.
                intent.putExtra("team_id", team_id);
                intent.putExtra("team_name", teamName);
                // Launched with request code 11, but onActivityResult tests the result code for 11
                // and ignores requestCode.
                startActivityForResult(intent, 11);
                break;
            case R.id.back:
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reply without "heigher_id" sets team_id to 0, and the list is then reloaded for that
        // id.
        if (data != null && resultCode == 11) {
            team_id = data.getIntExtra("heigher_id", 0);
            teamName = data.getStringExtra("heigher_name");
            mTitleTvTitle.setText(teamName + "的合同");
            mTvDepartment.setText(teamName + "部门");
            isClear = true;
            mPage = 1;
            connectNet(team_id, contract_type, mPage);
        }
    }
}
