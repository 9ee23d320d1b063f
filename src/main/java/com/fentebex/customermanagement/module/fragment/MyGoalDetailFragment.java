/*
 * Shows the detail of one personal goal. getInstance packs a target id into the arguments, and
 * initView binds the views and calls initData. initData reads that id, fires a single
 * getGoalDetail request and sets up a horizontal chart adapter. On a zero response code the
 * success callback writes the month figure and the five weekly figures into text views, then feeds
 * the goal list, the actual list and the target month to ChartBarAdapter. The back icon closes the
 * host activity.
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
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.GoDetailBean;
import com.fentebex.customermanagement.network.NetworkRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MyGoalDetailFragment extends BaseVfourFragment implements View.OnClickListener {


    private TextView mTvGoalMoney;
    private RecyclerView mRv;
    private TextView mTvMonthGoal;
    private TextView mTvFirstWeekGoal;
    private TextView mTvSecWeekGoal;
    private TextView mTvThirdWeekGoal;
    private TextView mTvFourthWeekGoal;
    private TextView mTvFiveWeekGoal;
    /**
     * Goal amounts in chart order: index 0 is the month total and indexes 1 to 5 are weeks one to
     * five; a successful response appends six entries.
     */
    private ArrayList<Double> goalValue = new ArrayList<>();
    /**
     * Achieved amounts in the same index order as goalValue, so entry i of both lists describes
     * the same period for the chart.
     */
    private ArrayList<Double> realValue = new ArrayList<>();

    private ChartBarAdapter adapter;

    private ImageView mIvTitleBack;
    private  TextView mTitleTvTitle;
    private  int target_id;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_goal_detail;
    }

    @Override
    public void initView(View view) {
        // Views must be bound before initData runs, because initData immediately sets the title
        // text and the click listener on them.
        mIvTitleBack = view.findViewById(R.id.iv_title_back);
        mTitleTvTitle = view.findViewById(R.id.title_tv_title);
        mTvGoalMoney = view.findViewById(R.id.tv_goal_money);
        mRv = view.findViewById(R.id.rv);
        mTvMonthGoal = view.findViewById(R.id.tv_month_goal);
        mTvFirstWeekGoal = view.findViewById(R.id.tv_first_week_goal);
        mTvSecWeekGoal = view.findViewById(R.id.tv_sec_week_goal);
        mTvThirdWeekGoal = view.findViewById(R.id.tv_third_week_goal);
        mTvFourthWeekGoal = view.findViewById(R.id.tv_fourth_week_goal);
        mTvFiveWeekGoal = view.findViewById(R.id.tv_five_week_goal);
        initData();
    }

    /**
     * The request starts before the adapter exists. This works because the result comes back
     * through the main-thread scheduler, which runs the callback only after this method has
     * returned and adapter has been assigned.
     */
    private void initData() {
        mIvTitleBack.setOnClickListener(this);
        mTitleTvTitle.setText("个人目标详情");

        Bundle arguments = getArguments();
        // Relies on getInstance having stored target_id; Bundle.getInt yields 0 when the key is
        // absent.
        target_id = arguments.getInt("target_id");
        requestNet(target_id);

        adapter = new ChartBarAdapter(getActivity());
        // Horizontal and not reversed, so bars lay out left to right in list order, month first.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        mRv.setAdapter(adapter);
        mRv.setLayoutManager(mLayoutManager);
    }

    private void requestNet(int target_id) {
       disposable = NetworkRequest.getNetworkApi().getGoalDetail(target_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GoDetailBean>() {
                    @Override
                    public void accept(GoDetailBean goDetailBean) throws Exception {
                        // Any non-zero code counts as failure: the server message is toasted when
                        // present, and neither the lists nor the views are touched.
                        if (goDetailBean.code != 0) {
                            if (goDetailBean.msg != null) {
                                Toast.makeText(BaseApplication.getApplication(), goDetailBean.msg, Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                        double month_money = goDetailBean.data.month_money;
                        double one_week = goDetailBean.data.one_week;

                        double two_week = goDetailBean.data.two_week;
                        double three_week = goDetailBean.data.three_week;
                        double four_week = goDetailBean.data.four_week;
                        double five_week = goDetailBean.data.five_week;

                        goalValue.add(month_money);
                        goalValue.add(one_week);
                        goalValue.add(two_week);
                        goalValue.add(three_week);
                        goalValue.add(four_week);
                        goalValue.add(five_week);

                        realValue.add(goDetailBean.data.month_merit);
                        realValue.add(goDetailBean.data.one_merit);
                        realValue.add(goDetailBean.data.two_merit);
                        realValue.add(goDetailBean.data.three_merit);
                        realValue.add(goDetailBean.data.four_merit);
                        realValue.add(goDetailBean.data.five_merit);

                        String target_month = goDetailBean.data.target_month;


                        // Concatenation uses Double.toString, so a goal of 1500 shows as "1500.0";
                        // the header and the month row both show month_money.
                        mTvGoalMoney.setText(month_money + "");
                        mTvMonthGoal.setText(month_money + "");
                        mTvFirstWeekGoal.setText(one_week + "");
                        mTvSecWeekGoal.setText(two_week + "");
                        mTvThirdWeekGoal.setText(three_week + "");
                        mTvFourthWeekGoal.setText(four_week + "");
                        mTvFiveWeekGoal.setText(five_week + "");


                        // The adapter receives the month label and both lists before
                        // notifyDataSetChanged, so the redraw sees matching goal and actual data.
                        adapter.setTargetMonth(target_month);
                        adapter.setGoalValueData(goalValue);
                        adapter.setRealValueData(realValue);
                        adapter.notifyDataSetChanged();
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // Shows the throwable's string form, its class name and message, for
                        // network or parsing failures.
                        Toast.makeText(BaseApplication.getApplication(), "" + throwable, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Stores target_id in the arguments bundle, which Android keeps when it re-creates the
     * fragment, so initData can read it back.
     */
    public static MyGoalDetailFragment getInstance(int target_id) {
        MyGoalDetailFragment fragment = new MyGoalDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("target_id", target_id);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onClick(View view) {
        // Only the back icon is handled, and it finishes the whole host activity rather than
        // popping this fragment.
        switch (view.getId()) {
            case R.id.iv_title_back:
                getActivity().finish();
                break;
        }
    }
}
