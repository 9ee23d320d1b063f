/*
 * Shows a team goal detail screen for the team_id, year and month that getInstance stores in the
 * arguments. initView finds the title, back button, refresh text and both RecyclerViews, then
 * initData reads the arguments, sends one request and attaches a horizontal ChartBarAdapter and a
 * vertical TeamGoalDetailBottomAdapter. requestNet fetches on the io scheduler and handles the
 * result on the main thread. A non-zero code with a message is toasted, and a failure toasts the
 * throwable and reveals the refresh text. Tapping that text repeats the request with the same
 * stored arguments, and the back button finishes the host activity.
 */
package com.fentebex.customermanagement.module.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ChartBarAdapter;
import com.fentebex.customermanagement.adapter.TeamGoalDetailBottomAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.TeamGoalDetailBean;
import com.fentebex.customermanagement.network.NetworkRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class TeamGoalDetailFragment extends BaseVfourFragment implements View.OnClickListener {
    private ImageView mIvTitleBack;
    private TextView mTitleTvTitle;
    private RecyclerView mRv;
    private ChartBarAdapter adapter;
    private ArrayList<Integer> goalValue = new ArrayList<>();
    private ArrayList<Integer> realValue = new ArrayList<>();
    private TextView mRefresh;
    private RecyclerView mRvBottom;
    private TeamGoalDetailBottomAdapter mBottomAdapter;
    private TextView mTvGoalMoney;
    /**
     * Filled once in initData from the arguments and passed unchanged to every later requestNet
     * call made from the refresh tap.
     */
    private String year;
    private String month;
    private int team_id;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_team_goal_detail;
    }

    @Override
    public void initView(View view) {
        mIvTitleBack = (ImageView) view.findViewById(R.id.iv_title_back);
        mTitleTvTitle = (TextView) view.findViewById(R.id.title_tv_title);
        mTvGoalMoney = (TextView) view.findViewById(R.id.tv_goal_money);
        mRv = (RecyclerView) view.findViewById(R.id.rv);
        mRefresh = (TextView) view.findViewById(R.id.refresh);
        mRvBottom = (RecyclerView) view.findViewById(R.id.rv_bottom);

        // Called only after every findViewById, because initData sets text and click listeners on
        // these views at once.
        initData();
    }

    private void initData() {
        mTitleTvTitle.setText("团队目标详情");
        mIvTitleBack.setOnClickListener(this);
        mRefresh.setOnClickListener(this);

        // getArguments is null unless the fragment was made through getInstance or given arguments
        // some other way, and then the next line fails. With a bundle lacking the keys, getInt
        // gives 0 and getString gives null.
        Bundle bundle = getArguments();
        team_id = bundle.getInt("team_id");
        year = bundle.getString("year");
        month = bundle.getString("month");
        requestNet(year, month, team_id);

        adapter = new ChartBarAdapter(getActivity());
        LinearLayoutManager hLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        // The horizontal manager lays the chart bars side by side in one scrolling row, while the
        // bottom list scrolls vertically.
        mRv.setAdapter(adapter);
        mRv.setLayoutManager(hLayoutManager);

        LinearLayoutManager vLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mBottomAdapter = new TeamGoalDetailBottomAdapter(getActivity());
        mRvBottom.setAdapter(mBottomAdapter);
        mRvBottom.setLayoutManager(vLayoutManager);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.refresh:// 再次请求数据
                requestNet(year, month, team_id);
                break;
        }
    }

    private void requestNet(String year, String month, int team_id) {
        // Each call stores its subscription in the inherited disposable field, so only the newest
        // request is referenced there.
        disposable = NetworkRequest.getNetworkApi().getTeamDetailData(year, month, team_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TeamGoalDetailBean>() {
                    @Override
                    public void accept(TeamGoalDetailBean teamGoalDetailBean) throws Exception {
                        // Code 0 counts as success, and on success this handler changes no view. A
                        // non-zero code with a null msg passes silently.
                        if (teamGoalDetailBean.code != 0 && teamGoalDetailBean.msg != null) {
                            Toast.makeText(BaseApplication.getApplication(), teamGoalDetailBean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        // Concatenating with an empty string shows the throwable's toString, its
                        // class name and message, in the toast.
                        Toast.makeText(BaseApplication.getApplication(), "" + t, Toast.LENGTH_SHORT).show();
                        // The refresh text is made visible only here, so it appears after the
                        // first failed request and nothing in this class hides it again.
                        if (mRefresh.getVisibility() != View.VISIBLE) {
                            mRefresh.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Stores the three values under the keys "team_id", "year" and "month", which initData reads
     * back.
     */
    public static TeamGoalDetailFragment getInstance(int team_id, String year, String month) {
        TeamGoalDetailFragment fragment = new TeamGoalDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("team_id", team_id);
        bundle.putString("year", year);
        bundle.putString("month", month);
        fragment.setArguments(bundle);
        return fragment;
    }
}
