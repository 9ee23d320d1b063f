/*
 * Shows one year's sales targets against achieved results for the teams under the selected team
 * id, one ViewPager tab per team, with a summary ring and a monthly bar chart for whichever tab is
 * selected. initView finds the views and calls initData, which fixes the year and team id, wires
 * the click listeners and adapters, then requests both the goal data and the list of years.
 * getData loads one response into netData, setCompanyData rebuilds the tabs from it, and
 * setPageData fills the summary and bars for the current tab. A new year from the popup, a team
 * picked in OneStageNavigationActivity, or an EventBus message all reload through getData.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.tu.circlelibrary.CirclePercentBar;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.GoalAdmintBarAdapter;
import com.fentebex.customermanagement.adapter.VpAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.GoalAdmin2Bean;
import com.fentebex.customermanagement.model.TeamBean;
import com.fentebex.customermanagement.model.YearBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.MyUtils;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.MyPopupWindow;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoalAdminFragmentTeam2 extends BaseVfourFragment implements View.OnClickListener {

    private TextView mTitleTvTitle;
    private ImageView mIvTitleBack;
    private TabLayout mTabLayout;
    private ViewPager mViewPage;
    private VpAdapter mVpAdapter;
    private TextView mTvExcessMoney;
    private ImageView mIvTitleAdd;
    private List<String> mYearList = new ArrayList<>();
    private List<String> mTypeList = new ArrayList<>();
    private MyPopupWindow yearPopWindow;
    private MyPopupWindow typePopWindow;
    private RelativeLayout mRlYear;
    private TextView mTvYear;
    private ImageView mIvYear;
    private RelativeLayout mRlDepartment;
    private TextView mTvDepartment;
    private ImageView mIvDepartment;
    private int mType = 2;
    /**
     * Falls back to this year when BaseApplication.mThisYear cannot be parsed; it is the year sent
     * with every request and passed on to the adapters.
     */
    private int mYear = 2018;
    /**
     * Team id sent with every goal request; it stays 0 when userInfo is null and is replaced by a
     * pick returned in onActivityResult.
     */
    private int mId = 0;
    private CirclePercentBar mPercent;
    /**
     * Both lists are filled in step from the same month_target entries, so each index pairs a
     * target id with its target_num.
     */
    private ArrayList<Integer> mTargetId = new ArrayList<>();
    private ArrayList<Integer> mTargetNum = new ArrayList<>();
    private TextView mTvGoalMoney;
    private TextView mTvRealMoney;
    private RecyclerView mRv;
    private GoalAdmintBarAdapter mBarAdapter;
    private ArrayList<String> mTeamNameList = new ArrayList<>();
    private ArrayList<Integer> mTeamIdList = new ArrayList<>();
    private String team_name = "";
    private Intent intent;
    /**
     * Index of the selected tab; it is also the index into netData, because setCompanyData builds
     * one tab per netData entry in order.
     */
    private int mSelectPosition = 0;
    /**
     * Latest non-empty team list from the server; setPageData reads from it and does nothing while
     * it is null.
     */
    private List<GoalAdmin2Bean.DataBean> netData;
    private RelativeLayout mRlFinish;
    private FrameLayout mEmpty;
    private View mToolbar;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goal_admin_team2;
    }

    @Override
    public void initView(View v) {
        // Paired with the unregister in onDestroy so that onEvent stops receiving messages once
        // the fragment is gone.
        EventBus.getDefault().register(this);
        if (BaseApplication.isTeam) {
            mToolbar = v.findViewById(org.devio.takephoto.R.id.toolbar);
            mToolbar.setVisibility(View.VISIBLE);
        }
        mTabLayout = (TabLayout) v.findViewById(R.id.tabLayout);
        mViewPage = (ViewPager) v.findViewById(R.id.vp_page);
        mIvTitleBack = (ImageView) v.findViewById(R.id.iv_title_back);
        mTitleTvTitle = (TextView) v.findViewById(R.id.title_tv_title);
        mTvExcessMoney = (TextView) v.findViewById(R.id.tv_excess_money);
        mIvTitleAdd = (ImageView) v.findViewById(R.id.iv_title_add);
        mRlYear = (RelativeLayout) v.findViewById(R.id.rl_year);
        mTvYear = (TextView) v.findViewById(R.id.tv_year);
        mIvYear = (ImageView) v.findViewById(R.id.iv_year);
        mRlDepartment = (RelativeLayout) v.findViewById(R.id.rl_department);
        mTvDepartment = (TextView) v.findViewById(R.id.tv_department);
        mIvDepartment = (ImageView) v.findViewById(R.id.iv_department);
        mPercent = (CirclePercentBar) v.findViewById(R.id.circleBar);
        mTvGoalMoney = (TextView) v.findViewById(R.id.tv_goal_money);
        mTvRealMoney = (TextView) v.findViewById(R.id.tv_read_money);
        mRv = (RecyclerView) v.findViewById(R.id.rv);
        mEmpty = (FrameLayout) v.findViewById(R.id.fl_empty);
        mRlFinish = (RelativeLayout) v.findViewById(R.id.rl_finish_money);
        initData();
    }

    private void initData() {
        try {
            // Only a numeric string replaces mYear; on a parse failure the stack trace is printed
            // and the earlier value is kept.
            mYear = Integer.parseInt(BaseApplication.mThisYear);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // One Intent is reused for every launch from this fragment, so extras added in onClick
        // stay on it for later launches as well.
        intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        mTitleTvTitle.setText("团队目标");
        if (userInfo != null) {
            mId = userInfo.getTeam_id();
            team_name = userInfo.getTeam_name();
            // In team mode the team chosen elsewhere in the app replaces the user's own team id;
            // otherwise the user's team and name are used.
            if (BaseApplication.isTeam) {
                mId = BaseApplication.choose_id;
                intent.putExtra("team_name", BaseApplication.chooseName);
            } else {
                intent.putExtra("team_name", team_name);
                mId = userInfo.getTeam_id();
            }
        }
        mIvTitleBack.setOnClickListener(this);
        mRlYear.setOnClickListener(this);
        mRlDepartment.setOnClickListener(this);
        mIvTitleAdd.setOnClickListener(this);

        mBarAdapter = new GoalAdmintBarAdapter(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRv.setAdapter(mBarAdapter);
        mRv.setLayoutManager(manager);

        mVpAdapter = new VpAdapter(getChildFragmentManager(), getActivity());
        // Keeps two pages on each side of the current tab alive, so the GoalInnerFragment
        // instances next to the visible one are not destroyed while swiping.
        mViewPage.setOffscreenPageLimit(2);
        mViewPage.setAdapter(mVpAdapter);
        mTabLayout.setupWithViewPager(mViewPage);
        // Type 2 makes getData use the team endpoint; every call in this class passes 2.
        getData(mYear, 2, mId);
        getYearData();
        mTypeList.add("个人目标");
        mTypeList.add("团队目标");
        mViewPage.setCurrentItem(mSelectPosition);
        // Each page swipe updates the ring, the totals and the bar chart from netData for the new
        // position, without a new request.
        mViewPage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
        {
            @Override
            public void onPageSelected(int position)
            {
                super.onPageSelected(position);
                mSelectPosition = position;
                setPageData(mSelectPosition);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int i1 = v.getId();
        ArrayList<String> item = new ArrayList<>();
        item.add("text1");
        switch (i1) {
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.rl_year:
                // getYearData is asynchronous, so the popup opened by this same click shows
                // whatever mYearList holds at that moment, which is empty if no response has
                // arrived yet.
                if (mYearList.size() == 0)
                    getYearData();
                showWindow(yearPopWindow, mRlYear, mYearList, 2, mIvYear);
                break;
            case R.id.rl_department:
                // Opens the team picker; the chosen team comes back through onActivityResult,
                // which checks the result code 11, not this request code.
                intent.putExtra("type", 33);
                if (userInfo != null) {
                    intent.putExtra("team_id", userInfo.getTeam_id());
                    intent.putExtra("team_name", userInfo.getTeam_name());
                }
                intent.putExtra("isShow", true);
                startActivityForResult(intent, 11);
                break;
            case R.id.iv_title_add:
                break;
            case R.id.rl_finish_money:
                // With power_type 1 only type 133 is set; any other value sends type 129 along
                // with the user's own team id and name as the title.
                if (userInfo.getPower_type() == 1) {
                    intent.putExtra("type", 133);
                } else {
                    intent.putExtra("type", 129);
                    intent.putExtra("team_id", userInfo.getTeam_id());
                    intent.putExtra("title", userInfo.getTeam_name());
                    intent.putExtra("show_title", true);
                }
                getActivity().startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Turns the arrow by a further 180 degrees over 100 ms; one call on show and one on dismiss
     * bring it back to its first angle.
     */
    private void rotate(ImageView imageView) {
        ViewCompat.animate(imageView)
                .rotationBy(180)
                .setDuration(100)
                .start();
    }

    /**
     * 设置PopupWindow布局消失事件
     *
     * @param popUpWindow 要设置的 popUpWindow
     * @param iv          箭头
     */
    private void windowDismiss(MyPopupWindow popUpWindow, final ImageView iv) {
        // A new listener is set on each showWindow call and replaces the previous one, so each
        // dismissal rotates the arrow once.
        popUpWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rotate(iv);
            }
        });
    }

    private void getData(int year, int type, int teamId) {
        mTvYear.setText(year + "");
        Observable<GoalAdmin2Bean> goalAdminTeam;

        // Type 1 selects the personal endpoint and any other value selects the team endpoint; both
        // return the same GoalAdmin2Bean shape.
        if (type == 1) {
            goalAdminTeam = NetworkRequest.getNetworkApi().getGoalAdminPerson(year, type, teamId);
        } else {
            goalAdminTeam = NetworkRequest.getNetworkApi().getGoalAdminTeam(year, type, teamId);
        }

        // The request runs on the io scheduler and its result is handled on the main thread; each
        // new request overwrites the shared disposable field.
        disposable = goalAdminTeam
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GoalAdmin2Bean>()
                {
                    @Override
                    public void accept(GoalAdmin2Bean goalAdminBean) throws Exception
                    {
                        if (goalAdminBean.code != 0) {
                            ToastUtil.showToast(goalAdminBean.msg);
                        } else {
                            netData = goalAdminBean.data;
                            // An empty list returns early, so the tabs and summary from the
                            // previous load stay on screen.
                            if (netData.size() == 0) {
                                return;
                            }
                            // The tabs are rebuilt before the summary is filled, so
                            // mSelectPosition is applied to the new netData; after
                            // onActivityResult resets it to 0, this shows the first team.
                            setCompanyData(netData);
                            setPageData(mSelectPosition);
                        }
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        ToastUtil.showToast("加载失败");
                    }
                });

    }

    ArrayList<String> tab = new ArrayList<>();
    ArrayList<Fragment> fragmentList = new ArrayList<>();

    /**
     * Rebuilds the tab titles and one GoalInnerFragment per team from scratch, then passes both
     * lists to the ViewPager adapter.
     */
    private void setCompanyData(List<GoalAdmin2Bean.DataBean> netData) {
        if (tab.size() != 0) {
            tab.clear();
        }
        if (fragmentList.size() != 0) {
            fragmentList.clear();
        }
        for (int i = 0; i < netData.size(); i++) {
            GoalAdmin2Bean.DataBean dataBean = netData.get(i);
            tab.add(dataBean.team_name);

            // Twelve slots, one per month; months the server leaves out stay at 0.
            double[] targetByMonth = new double[12];
            double[] meritByMonth = new double[12];
            List<GoalAdmin2Bean.DataBean.MonthMeritBean> month_merit = dataBean.month_merit;
            List<GoalAdmin2Bean.DataBean.MonthTargetBean> month_target = dataBean.month_target;
            mTargetId = null;
            mTargetNum = null;
            // Each team gets new id and number lists, so each GoalInnerFragment receives its own
            // lists instead of one shared by every tab.
            mTargetId = new ArrayList<>();
            mTargetNum = new ArrayList<>();
            for (int j1 = 0; j1 < month_merit.size(); j1++) {
                int month1 = month_merit.get(j1).month;
                double v = month_merit.get(j1).sum_money;
                // Month numbers run from 1 to 12, so month 3 goes to slot 2; a month outside that
                // range throws ArrayIndexOutOfBoundsException.
                meritByMonth[month1 - 1] = v;
                if (v > 0) {

                } else if (v == 0) {

                } else {

                }
            }

            for (int j1 = 0; j1 < month_target.size(); j1++) {
                int month1 = month_target.get(j1).month;
                double v = month_target.get(j1).sum_money;
                targetByMonth[month1 - 1] = v;

                mTargetId.add(month_target.get(j1).target_id);
                if (month_target.get(j1).target_num == null) {
                    // A missing target_num is stored as -100 so that the list stays the same
                    // length as mTargetId.
                    mTargetNum.add(-100);
                } else {
                    mTargetNum.add(month_target.get(j1).target_num);
                }

                if (v > 0) {

                } else if (v == 0) {

                } else {

                }

            }

            // The fragment gets the team's monthly targets and results, type 2, that team's id,
            // the year as a string, and the id and number lists.
            GoalInnerFragment goalInnerFragment = GoalInnerFragment.getInstance(targetByMonth, meritByMonth, 2, dataBean.team_id, mYear + "", mTargetId,
                    mTargetNum);
            fragmentList.add(goalInnerFragment);
        }
        mVpAdapter.setData(tab, fragmentList);
        mVpAdapter.notifyDataSetChanged();
    }

    private void setPageData(int position) {
        if (netData == null) {
            return;
        }
        if (netData.size() == 0) {
            return;
        }
        // The position must be below netData.size(); tabs and netData come from the same list, so
        // a selected tab index is always in range.
        GoalAdmin2Bean.DataBean dataBean = netData.get(position);
        List<GoalAdmin2Bean.DataBean.MonthMeritBean> month_merit = dataBean.month_merit;
        List<GoalAdmin2Bean.DataBean.MonthTargetBean> month_target = dataBean.month_target;

        double sum_target = dataBean.sum_target;
        double sum_merit = dataBean.sum_merit;
        double convert = 0;
        // Completion percentage is merit over target: a target of 200000 with merit of 150000
        // gives 75.0. A zero target leaves it at 0 instead of dividing by zero.
        if (sum_target != 0) {
            convert = 100.00f * sum_merit / sum_target;
        }
        double excess_money = sum_target - sum_merit;
        if (excess_money > 0) {

        } else if (excess_money == 0) {

        } else {

        }

        mTvGoalMoney.setText(MyUtils.getBigNum(sum_target));
        mTvRealMoney.setText(MyUtils.getBigNum(sum_merit));
        // Only money above the target is shown as excess; merit of 250000 against a target of
        // 200000 shows 50000, and anything at or below the target shows "0".
        if (sum_target < sum_merit) {
            mTvExcessMoney.setText(MyUtils.getBigNum(sum_merit - sum_target));
        } else {
            mTvExcessMoney.setText("0");
        }

        BigDecimal bigDecimal = new BigDecimal(convert);
        double round = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // The ring is capped at 999.9, so a team at twelve times its target still shows 999.9.
        if (convert > 999.9) {
            mPercent.setPercentData(999.9f, new DecelerateInterpolator());
        } else {
            mPercent.setPercentData((float) convert, new DecelerateInterpolator());
        }

        // Same month-to-slot mapping as in setCompanyData, but only for the selected team, feeding
        // the horizontal bar chart.
        double[] targetByMonth = new double[12];
        double[] meritByMonth = new double[12];
        mTargetId.clear();
        mTargetNum.clear();
        for (int j1 = 0; j1 < month_merit.size(); j1++) {
            int month1 = month_merit.get(j1).month;
            double v = month_merit.get(j1).sum_money;
            meritByMonth[month1 - 1] = v;
            if (v > 0) {

            } else if (v == 0) {

            } else {

            }
        }

        for (int j1 = 0; j1 < month_target.size(); j1++) {
            int month1 = month_target.get(j1).month;
            double v = month_target.get(j1).sum_money;
            targetByMonth[month1 - 1] = v;

            mTargetId.add(month_target.get(j1).target_id);
            if (month_target.get(j1).target_num == null) {
                mTargetNum.add(-100);
            } else {
                mTargetNum.add(month_target.get(j1).target_num);
            }

            if (v > 0) {

            } else if (v == 0) {

            } else {

            }

        }
        // The bar adapter receives the months, type 2, the year and the team id before it is told
        // to redraw.
        mBarAdapter.setData(targetByMonth, meritByMonth, 2);
        mBarAdapter.setTime(mYear + "");
        mBarAdapter.setTeamId(dataBean.team_id);
        mBarAdapter.notifyDataSetChanged();
    }

    private void getYearData() {

        disposable = NetworkRequest.getNetworkApi().getYearBean()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<YearBean>()
                {
                    @Override
                    public void accept(YearBean yearBean) throws Exception
                    {
                        if (yearBean.code != 0) {
                            ToastUtil.showToast(yearBean.msg);
                        } else {
                            List<YearBean.DataBean> data = yearBean.data;
                            // Cleared first so that repeated loads replace the years instead of
                            // appending duplicates.
                            mYearList.clear();
                            for (int i = 0; i < data.size(); i++) {
                                mYearList.add(data.get(i).year);
                            }
                        }
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        ToastUtil.showToast("时间加载失败");
                    }
                });
    }

    private void getTeamName(int id) {
        disposable = NetworkRequest.getNetworkApi().getTeamName(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TeamBean>()
                {
                    @Override
                    public void accept(TeamBean teamBean) throws Exception
                    {
                        if (teamBean.code != 0) {
                            ToastUtil.showToast(teamBean.msg);
                        } else {
                            List<TeamBean.DataBean> data = teamBean.data;
                            // Only the first entry's team list is read; an empty data list throws
                            // inside this consumer, and RxJava then passes the error to the
                            // failure toast.
                            List<TeamBean.DataBean.ListBeanX> list = data.get(0).list;
                            mTeamIdList.clear();
                            mTeamNameList.clear();
                            // Names and ids are added at the same indices, so position i in
                            // mTeamNameList matches team id i in mTeamIdList.
                            for (int i = 0; i < list.size(); i++) {
                                mTeamNameList.add(list.get(i).team_name);
                                mTeamIdList.add(list.get(i).team_id);
                            }
                        }
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        ToastUtil.showToast("部门信息加载失败");
                    }
                });
    }

    private void showWindow(MyPopupWindow popupWindow, View view, List<String> date, final int flag, ImageView moreView) {
        // The null check and the assignment apply to the local parameter only; the yearPopWindow
        // field passed in keeps its value.
        if (popupWindow == null) {
            popupWindow = new MyPopupWindow(getActivity(), view, date, new MyPopupWindow.ChooseItemListener1()
            {
                @Override
                public void choosedItem(int position)
                {
                    // Flag 1 does nothing; flag 2 treats the chosen row as a year, shows it and
                    // reloads team goals for the current team id.
                    if (flag == 1) {
                    } else if (flag == 2) {
                        // The year string from the server must be numeric, or parseInt throws
                        // inside the click handler.
                        mYear = Integer.parseInt(mYearList.get(position));
                        mTvYear.setText(mYearList.get(position));
                        getData(mYear, 2, mId);
                    }

                }
            });
        }
        // The window is shown first, then the arrow turns, then the dismiss listener is set so
        // that closing the window turns the arrow back.
        popupWindow.showAsDropDown(view);
        //执行动画
        rotate(moreView);
        //设置PopupWindow消失事件
        windowDismiss(popupWindow, moreView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts to result code 11 with data present; a missing heigher_id becomes team id 0.
        if (data != null && resultCode == 11) {
            mId = data.getIntExtra("heigher_id", 0);
            String heigher_name = data.getStringExtra("heigher_name");
            mTvDepartment.setText(heigher_name);

            // Goes back to the first tab before reloading, so that the old position is not used as
            // an index into the new, possibly shorter, team list.
            mSelectPosition = 0;
            mViewPage.setCurrentItem(mSelectPosition);
            getData(mYear, 2, mId);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the pager's child views and drops the reference once the fragment is destroyed.
        mViewPage.removeAllViews();
        mViewPage = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg line)
    {
        // Only message code 10012 triggers a reload, using the current year and team id.
        if (line.what == 10012) {
            getData(mYear, 2, mId);
        }
    }
}
