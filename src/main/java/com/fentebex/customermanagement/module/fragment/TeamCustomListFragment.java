/*
 * Shows a team's customer list with filters for customer rank, follow-up period, region,
 * assignment state and department or member, loads it page by page, and assigns selected customers
 * to a manager. initView binds the views and then calls initData, which fills the option lists,
 * starts the first requests and sets up the adapter and the pull-to-refresh listener. onClick
 * opens drop-down filters or starts OneStageNavigationActivity as a picker, and onActivityResult
 * applies the picked department, member or manager. Each filter change resets page to 1 and calls
 * getTeamCustomListData, whose response replaces or extends mList depending on isClear. Selected
 * customer ids collect in listCustomId, from the adapter callback customId and from the select-all
 * box.
 */
package com.fentebex.customermanagement.module.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.refactor.library.SmoothCheckBox;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.TeamCustomListAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.CustomTypeBean;
import com.fentebex.customermanagement.model.FenPeiBean;
import com.fentebex.customermanagement.model.Region;
import com.fentebex.customermanagement.model.TeamCustomListBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.MyPopupWindow;
import com.github.mikephil.charting.charts.PieChart;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TeamCustomListFragment extends BaseVfourFragment implements View.OnClickListener,
        TeamCustomListAdapter.ChooseCustom {
    private ImageView ivTitleBack;
    private TextView titleTvTitle;
    private TextView titleTvCount;
    private View mToolbar;
    private RelativeLayout rlType;
    private TextView mTvType;
    private MyPopupWindow memberPopWindow;

    private RelativeLayout rlTime;
    private TextView mTvTime;
    private ImageView ivTypeDetail;
    private ImageView ivTimeDetail;
    private MyPopupWindow timePopWindow;
    /**
     * Follow-up period labels. The position of the chosen label, not its text, is sent as
     * follow_date, so "0" through "5" depend on this order.
     */
    private List<String> timeList = new ArrayList<>();
    private RecyclerView rv;
    private TwinklingRefreshLayout rf;
    private Disposable disposable;
    /**
     * Tells the next successful list response whether to empty mList first. onLoadMore sets it
     * false so that page is appended, and every successful response sets it back to true. It
     * starts false, so the first response appends to the empty list.
     */
    private boolean isClear = false;
    /**
     * Page count from the last successful response. onLoadMore stops asking once page reaches it.
     * It starts at 1, so load-more before any response reports no more data.
     */
    private int totoalPage = 1;

    private CardView cardView;
    private ExpandableListView expandableListView;

    /**
     * Rows handed to the adapter through setData. The select-all listener flips each row's isCheck
     * flag here and re-sends the list.
     */
    private List<TeamCustomListBean.DataBean.ListBean> mList = new ArrayList<>();
    private TeamCustomListAdapter mAdapter;
    /**
     * -10 means no manager has been picked. tv_confirm refuses to assign until a request-18
     * result, started from tv_manager, stores a real id here.
     */
    private int managerId = -10;//客户所属经理id
    /**
     * Page number for the next list request. Every filter change resets it to 1, onLoadMore raises
     * it, and a failed load-more response lowers it again.
     */
    int page = 1;

    private RelativeLayout mRlDepartment;
    private View line;
    private PopupWindow popupWindow;
    private PieChart mPieChart;
    private TextView mTvA;
    private TextView mTvB;

    private TextView mTvC;
    private TextView mTvE;
    private TextView mTvD;
    private TextView mTvWeiZhi;
    private TextView mTvAddCustom;
    private TextView mTvFollowAdd;
    private TextView mTvMoreThan;
    private SmoothCheckBox mCbAllCheck;
    private TextView mTvAllCheck;

    private TextView mTvManager;
    private TextView mTvConfirm;
    /**
     * Ids of the customers currently selected for assignment. The adapter callback and the
     * select-all box both write to it, and tv_confirm joins it into one string.
     */
    private List<String> listCustomId;
    /**
     * Ids for select-all, taken from the server's customer_ids field rather than from the loaded
     * rows. The list response rebuilds it each time.
     */
    private List<String> listAllCheck;
    /**
     * Null until a follow-up period is chosen, then the chosen index as a string, e.g. "本周" at
     * position 2 gives "2".
     */
    private String follow_date;
    private String customer_rank;
    /**
     * Department filter, sent as a string. A department pick from request 11 replaces it, and a
     * member pick sets it to null so that only the member filter applies.
     */
    private String team_id;
    private String team_name;
    private String isallot = "-1";//是否已分配 0未分配 1已分配 -1全部
    /**
     * listFenpei and listFenpeiValue run in parallel: a label's index picks its value, e.g. index
     * 1 sends isallot "1".
     */
    private List<String> listFenpei;
    private List<String> listFenpeiValue;
    private MyPopupWindow fenpeiPopWindow;
    private RelativeLayout mRlFenpei;
    private RelativeLayout mRlRegion;
    private MyPopupWindow regionPopWindow;
    private List<String> listRegion = new ArrayList<>();
    /**
     * Region filter. It stays null, meaning no region, until an entry is picked from
     * regionPopWindow.
     */
    private String regionStrting;

    private RelativeLayout mRlPerson;
    private TextView mTvPerson;
    private String employee_check_id = null;//成员id
    private TextView mTvFenpei;
    private TextView mTvRegion;
    private String managerTeamId;//分配到的部门id
    /**
     * Two pickers, tv_manager and rl_person, share request code 18 and picker type 40. This flag
     * is set only by tv_manager, so onActivityResult can tell an assignment manager apart from a
     * member filter.
     */
    private boolean chooseManagerP;//选择客户经理
    private boolean chooseManager;//选择分配
    private boolean miss;

    /**
     * Labels and values for customer rank, filled in pairs by getCustomType so the rank drop-down
     * can use one position for both.
     */
    private List<String> customType = new ArrayList<>();//客户类型
    private List<String> customTypeValue = new ArrayList<>();
    /**
     * Sent to getRegion. onActivityResult sets it to 0 after a member pick and to 1 after a
     * department pick.
     */
    private int type = 1;//成员还是部门 0成员 1部门
    private TextView mTvDepartment;
    /**
     * Set by a click on the region row so that the next getRegion response opens the drop-down.
     * The getRegion call from initData leaves it false, so at start the popup is built but not
     * shown.
     */
    private boolean showRegionWindow;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_team_costorm_list;
    }

    /**
     * Finds the views and wires their click listeners. initData must come last because it uses
     * many of the views found here.
     */
    @Override
    public void initView(View view) {
        mToolbar = view.findViewById(R.id.toolbar);
        mToolbar.setVisibility(View.VISIBLE);
        cardView = (CardView) view.findViewById(R.id.card_view);
        rlType = (RelativeLayout) view.findViewById(R.id.rl_type);
        mTvFenpei = (TextView) view.findViewById(R.id.tv_fenpei);
        mTvRegion = (TextView) view.findViewById(R.id.tv_region);
        mTvDepartment = (TextView) view.findViewById(R.id.tv_department);
        rlType.setOnClickListener(this);
        ivTypeDetail = (ImageView) view.findViewById(R.id.iv_type_detail);
        rlTime = (RelativeLayout) view.findViewById(R.id.rl_time);
        rlTime.setOnClickListener(this);
        ivTimeDetail = (ImageView) view.findViewById(R.id.iv_time_detail);
        rv = (RecyclerView) view.findViewById(R.id.rv);
        rf = (TwinklingRefreshLayout) view.findViewById(R.id.rf);
        mTvTime = (TextView) view.findViewById(R.id.time);
        mTvType = (TextView) view.findViewById(R.id.type);
        ivTitleBack = (ImageView) view.findViewById(R.id.iv_title_back);
        mRlDepartment = (RelativeLayout) view.findViewById(R.id.rl_department);
        ivTitleBack.setOnClickListener(this);
        titleTvTitle = (TextView) view.findViewById(R.id.title_tv_title);
        titleTvCount = (TextView) view.findViewById(R.id.title_tv_count);
        titleTvCount.setOnClickListener(this);
        mRlDepartment.setOnClickListener(this);
        line = view.findViewById(R.id.line);
        mPieChart = (PieChart) view.findViewById(R.id.chart2);
        mTvA = (TextView) view.findViewById(R.id.tv_A);
        mTvB = (TextView) view.findViewById(R.id.tv_B);
        mTvC = (TextView) view.findViewById(R.id.tv_C);
        mTvE = (TextView) view.findViewById(R.id.tv_E);
        mTvD = (TextView) view.findViewById(R.id.tv_D);
        mTvWeiZhi = (TextView) view.findViewById(R.id.tv_weizhi);
        mTvAddCustom = (TextView) view.findViewById(R.id.tv_add_custom_);
        mTvFollowAdd = (TextView) view.findViewById(R.id.tv_follow_add_);
        mTvMoreThan = (TextView) view.findViewById(R.id.tv_more_than_);
        mCbAllCheck = (SmoothCheckBox) view.findViewById(R.id.cb_all_check);
        mTvAllCheck = (TextView) view.findViewById(R.id.tv_all_check);
        mTvManager = (TextView) view.findViewById(R.id.tv_manager);
        mTvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        mRlRegion = (RelativeLayout) view.findViewById(R.id.rl_region);
        mRlFenpei = (RelativeLayout) view.findViewById(R.id.rl_fenpei);
        mRlPerson = (RelativeLayout) view.findViewById(R.id.rl_person);
        mTvPerson = (TextView) view.findViewById(R.id.tv_person);

        initData();
    }


    /**
     * Sets up the select-all box, the filter option lists, the first requests, the adapter and the
     * refresh listener.
     */
    private void initData() {
        cardView.setVisibility(View.VISIBLE);
        mTvManager.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
        // Checking copies the server's id set into listCustomId and marks every loaded row.
        // Unchecking empties the selection and unmarks every row. Either way the adapter is given
        // mList again and redrawn.
        mCbAllCheck.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (isChecked) {
                    listCustomId.clear();
                    listCustomId.addAll(listAllCheck);
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).isCheck = true;
                    }
                    mAdapter.setData(mList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    listCustomId.clear();
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).isCheck = false;
                    }
                    mAdapter.setData(mList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        mRlPerson.setOnClickListener(this);

        mRlRegion.setOnClickListener(this);
        mRlFenpei.setOnClickListener(this);
        // getTeam_id() is concatenated into a string, because the filter is sent as a string.
        team_id = userInfo.getTeam_id() + "";
        team_name = userInfo.getTeam_name();
        titleTvTitle.setText("团队客户");
        mTvDepartment.setText(team_name);

        // When BaseApplication.isTeam is set, the department chosen there replaces the user's own
        // team, both as the filter and as the shown name.
        if (BaseApplication.isTeam) {
            mTvDepartment.setText(BaseApplication.chooseName);
            team_id = BaseApplication.choose_id + "";
        }


        timeList.add("全部");
        timeList.add("当天");
        timeList.add("本周");
        timeList.add("本月");
        timeList.add("本季");
        timeList.add("本年");

        // Created after the select-all listener is registered. This is still fine, because that
        // listener can only fire on a user tap after initData returns.
        listCustomId = new ArrayList<>();
        listAllCheck = new ArrayList<>();

        listFenpei = new ArrayList<>();
        listFenpeiValue = new ArrayList<>();
        // Same order as listFenpeiValue, so "全部" at index 2 maps to "-1", which matches the
        // initial isallot.
        listFenpei.add("未分配");
        listFenpei.add("已分配");
        listFenpei.add("全部");
        listFenpeiValue.add("0");
        listFenpeiValue.add("1");
        listFenpeiValue.add("-1");


        // First load with no rank, region, member or follow-up filter, isallot "-1" and page 1.
        // mAdapter is only created further down, but the response is delivered on the main thread
        // after this method returns, so the adapter exists by then.
        getTeamCustomListData(userInfo.getTeam_id(), customer_rank, regionStrting, employee_check_id, team_id, isallot, page);

        getCustomType();

        // Runs once at start so that regionPopWindow exists before any click. showRegionWindow is
        // still false, so nothing is shown.
        getRegion(team_id);

        ProgressLayout headerView = new ProgressLayout(getActivity());
        rf.setHeaderView(headerView);
        rf.setFloatRefresh(true);

        mAdapter = new TeamCustomListAdapter(getActivity());
        mAdapter.chooseCustomListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(layoutManager);

        rf.setOnRefreshListener(new RefreshListenerAdapter() {
            /**
             * 刷新
             * @param refreshLayout
             */
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull-to-refresh starts over from page 1 with the current filters. mList is
                // emptied here, and the response keeps it that way when isClear is true.
                page = 1;
                mList.clear();
                getTeamCustomListData(userInfo.getTeam_id(), customer_rank, regionStrting, employee_check_id, team_id, isallot, page);

                // Asks for the rank options again if the first getCustomType call left either list
                // empty.
                if (customType.size() == 0 || customTypeValue.size() == 0) {
                    getCustomType();
                }
            }

            /**
             * 加载更多
             * @param refreshLayout
             */
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: with totoalPage 3 and page 3, this shows a toast and stops the spinner
                // without sending a request.
                if (page >= totoalPage) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    rf.finishLoadmore();
                    return;
                }
                // A false isClear makes the response append the new page to mList instead of
                // replacing it.
                isClear = false;
                page++;
                getTeamCustomListData(userInfo.getTeam_id(), customer_rank, regionStrting, employee_check_id, team_id, isallot, page);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Rank drop-down. The arrow turns 180 degrees on open and another 180 on dismiss, so it
        // ends where it started. The popup is built once, around the customType list that
        // getCustomType fills.
        if (i == R.id.rl_type) {
            ViewCompat.animate(ivTypeDetail).rotationBy(180).setDuration(250).start();
            if (memberPopWindow == null) {
                memberPopWindow = new MyPopupWindow(getActivity(), line, customType, new MyPopupWindow.ChooseItemListener1() {
                    @Override
                    public void choosedItem(int positon) {
                        mTvType.setText(customType.get(positon));
                        // The value at the same position as the label goes to the server. mList is
                        // not cleared here, because the response clears it when isClear is true.
                        customer_rank = customTypeValue.get(positon);
                        page = 1;
                        getTeamCustomListData(userInfo.getTeam_id(), customer_rank, regionStrting, employee_check_id, team_id, isallot, page);
                    }
                });
                memberPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ViewCompat.animate(ivTypeDetail).rotationBy(180).setDuration(250).start();
                    }
                });
            }
            memberPopWindow.showAsDropDown(line);
        } else if (i == R.id.rl_time) {
            ViewCompat.animate(ivTimeDetail).rotationBy(180).setDuration(250).start();
            if (timePopWindow == null) {
                timePopWindow = new MyPopupWindow(getActivity(), line, timeList, new MyPopupWindow.ChooseItemListener1() {
                    @Override
                    public void choosedItem(int positon) {
                        Toast.makeText(BaseApplication.getApplication(), timeList.get(positon), Toast.LENGTH_SHORT).show();
                        mTvTime.setText(timeList.get(positon));
                        page = 1;
                        follow_date = positon + "";
                        // The list is emptied and redrawn right away, before the request, so the
                        // old rows vanish while the new ones load.
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                        getTeamCustomListData(userInfo.getTeam_id(), customer_rank, regionStrting, employee_check_id, team_id, isallot, page);
                    }
                });
                timePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ViewCompat.animate(ivTimeDetail).rotationBy(180).setDuration(250).start();
                    }
                });
            }
            timePopWindow.showAsDropDown(line);
        } else if (i == R.id.iv_title_back) {
            getActivity().finish();
        } else if (i == R.id.title_tv_count || i == R.id.title_tv_title) {
            setBackgroundAlpha(getActivity(), 0.5f);
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.text_view, null, false);
            TextView textView = (TextView) inflate.findViewById(R.id.tv_my);

            textView.setText("我的客户");
            if (popupWindow == null) {
                popupWindow = new PopupWindow(inflate, 280, 80, true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.setTouchable(true);

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the personal customer screen with type 1 and finishes the current
                        // activity, so back does not return here.
                        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("intent_flag", 1);
                        getActivity().startActivity(intent);
                        getActivity().finish();
                    }
                });

                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(getActivity(), 1f);
                    }
                });
            }
            popupWindow.showAsDropDown(titleTvTitle);
        } else if (i == R.id.rl_department) {
            Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
            intent.putExtra("type", 33);
            intent.putExtra("team_id", userInfo.getTeam_id());
            intent.putExtra("team_name", team_name);
            intent.putExtra("isShow", true);
            startActivityForResult(intent, 11);
        } else if (i == R.id.tv_manager) {
            // Marks the coming request-18 result as the assignment manager, not as a member
            // filter.
            chooseManagerP = true;
            Intent intent1 = new Intent(getActivity(), OneStageNavigationActivity.class);
            intent1.putExtra("type", 40);
            startActivityForResult(intent1, 18);
        } else if (i == R.id.tv_confirm) {
            // Assigning needs at least one selected customer and a picked manager. Each check
            // stops with a toast.
            if (listCustomId.size() == 0) {
                ToastUtil.showToast("请先选择客户");
                return;
            }
            if (managerId == -10) {
                ToastUtil.showToast("请先选择客户经理");
                return;
            }
            // ArrayList.toString gives "[12, 34]", and cutting the first and last character leaves
            // "12, 34", which is sent as the id list.
            String temp = listCustomId.toString();
            fenPeiPerson(temp.substring(1, temp.length() - 1), managerId);
        } else if (i == R.id.rl_region) {
            // Fetches regions again for the current department and asks the response to open the
            // drop-down.
            getRegion(team_id);
            showRegionWindow = true;
        } else if (i == R.id.rl_fenpei) {
            // Assignment-state drop-down, built once. A choice sets isallot from the parallel
            // value list and reloads from page 1.
            if (fenpeiPopWindow == null) {
                fenpeiPopWindow = new MyPopupWindow(getActivity(), line, listFenpei, new MyPopupWindow.ChooseItemListener1() {
                    @Override
                    public void choosedItem(int positon) {
                        mTvFenpei.setText(listFenpei.get(positon));
                        isallot = listFenpeiValue.get(positon);
                        page = 1;
                        getTeamCustomListData(userInfo.getTeam_id(), customer_rank, regionStrting, employee_check_id, team_id, isallot, page);
                    }
                });
                fenpeiPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                });
            }
            fenpeiPopWindow.showAsDropDown(line);
        } else if (i == R.id.rl_person) {
            // Member picker on request 18. chooseManagerP stays false, so the result becomes the
            // member filter.
            Intent intent1 = new Intent(getActivity(), OneStageNavigationActivity.class);
            intent1.putExtra("type", 40);
            startActivityForResult(intent1, 18);
        }
    }

    /**
     * 按筛选条件分页加载团队客户列表
     * isallot	#是否被分配 -1全部 0 未分 1 已分
     */
    private void getTeamCustomListData(int employeeId, String customer_rank, String region, String emplid, String team_id, String isallot, int page) {
        // The first argument is the caller's userInfo team id. The eighth argument is always null
        // here, and follow_date is read from the field rather than passed in. Work runs on the io
        // scheduler and results arrive on the main thread.
        disposable = NetworkRequest.getNetworkApi().getTeamCustomListData(employeeId, customer_rank, region, page,
                emplid, team_id, isallot, null, follow_date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TeamCustomListBean>() {
                               @Override
                               public void accept(TeamCustomListBean bean) throws Exception {
                                   if (bean.code == 0) {
                                       TeamCustomListBean.DataBean data = bean.data;
                                       // Updated only on success, so a failed request keeps the
                                       // previous page limit.
                                       totoalPage = data.totalPage;
                                       List<TeamCustomListBean.DataBean.ListBean> list = data.list;
                                       //全选用的下标
                                       if (!TextUtils.isEmpty(data.customer_ids)) {
                                           if (data.customer_ids.contains(",")) {
                                               List<String> temp = Arrays.asList(data.customer_ids.split(","));
                                               listAllCheck = new ArrayList<>(temp);
                                           } else {
                                               if (listAllCheck.size() != 0) {
                                                   listAllCheck.clear();
                                               }
                                               listAllCheck.add(data.customer_ids);
                                           }
                                       } else {
                                           listAllCheck.clear();
                                       }

                                       // Cleared for refresh and filter loads; kept for load-more,
                                       // which set isClear false.
                                       if (isClear) {
                                           mList.clear();
                                       }
                                       isClear = true;
                                       mList.addAll(list);
                                       // The select-all label counts loaded rows, e.g. two pages
                                       // of 10 rows show 20.
                                       mTvAllCheck.setText("全选[" + mList.size() + "]");
                                       mAdapter.setData(mList);
                                       mAdapter.notifyDataSetChanged();

                                       // Both finish calls run because the same response can end
                                       // either a refresh or a load-more.
                                       rf.finishRefreshing();
                                       rf.finishLoadmore();
                                   } else {
                                       // A failed load-more (isClear still false) moves page back,
                                       // e.g. from 3 to 2, so the next load-more asks for page 3
                                       // again. Page 1 is never lowered.
                                       if (!isClear && TeamCustomListFragment.this.page > 1) {
                                           TeamCustomListFragment.this.page--;
                                       }
                                       rf.finishRefreshing();
                                       rf.finishLoadmore();
                                       if (bean.msg != null) {
                                           Toast.makeText(getActivity(), bean.msg, Toast.LENGTH_SHORT).show();
                                       }
                                   }
                               }
                           }
                        ,

                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A request error shows the throwable's text and stops both spinners.
                        // mList and page stay as they were.
                        Toast.makeText(getActivity(), "" + throwable, Toast.LENGTH_SHORT).show();
                        rf.finishRefreshing();
                        rf.finishLoadmore();
                    }
                }
        );
    }

    //获取客户类型
    private void getCustomType() {
        disposable = NetworkRequest.getNetworkApi().
                getCustomType().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<CustomTypeBean>() {
                              @Override
                              public void accept(CustomTypeBean bean) throws Exception {
                                  if (bean.code == 0) {
                                      // Filling happens only while a list is empty, so a repeated
                                      // call from pull-to-refresh adds no duplicates. Names and
                                      // values are added in pairs, keeping their positions
                                      // aligned.
                                      if (customType.size() == 0 || customTypeValue.size() == 0) {
                                          for (int i = 0; i < bean.data.size(); i++) {
                                              String name = bean.data.get(i).name;
                                              String value = bean.data.get(i).value;
                                              customType.add(name);
                                              customTypeValue.add(value);
                                          }
                                      }
                                  } else {
                                      if (bean.msg != null) {
                                          Toast.makeText(getActivity(), bean.msg, Toast.LENGTH_SHORT).show();
                                      }
                                  }
                              }
                          }
                        , new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(getActivity(), "加载失败：" + throwable, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * 获取地区
     * type	#成员还是部门 0成员 1部门
     */
    private void getRegion(String team_id) {
        // Regions are requested for the current member id, the given department and type, so the
        // options follow whichever of member or department is the active filter.
        disposable = NetworkRequest.getNetworkApi().getRegion(employee_check_id, team_id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Region>() {
                               @Override
                               public void accept(Region region) throws Exception {
                                   if (region.code == 0) {
                                       List<Region.DataBean> list = region.data;
                                       // listRegion is cleared and refilled in place, so the popup
                                       // built around it on the first success keeps the same list
                                       // object.
                                       listRegion.clear();
                                       for (int i = 0; i < list.size(); i++) {
                                           listRegion.add(list.get(i).region);
                                       }

                                       if (regionPopWindow == null) {
                                           regionPopWindow = new MyPopupWindow(getActivity(), line, listRegion, new MyPopupWindow.ChooseItemListener1() {
                                               @Override
                                               public void choosedItem(int positon) {
                                                   mTvRegion.setText(listRegion.get(positon));
                                                   regionStrting = listRegion.get(positon);
                                                   page = 1;
                                                   // The field team_id is used here because the method
                                                   // parameter of the same name hides it. A selection
                                                   // made later uses the department filter active at
                                                   // that time.
                                                   getTeamCustomListData(userInfo.getTeam_id(), customer_rank, regionStrting, employee_check_id, TeamCustomListFragment.this.team_id, isallot, page);
                                               }
                                           });

                                           regionPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                               @Override
                                               public void onDismiss() {

                                               }
                                           });
                                       }

                                       // Shows the drop-down only when a region-row click asked
                                       // for it, then resets the flag so that a later background
                                       // fetch stays hidden.
                                       if (showRegionWindow) {
                                           regionPopWindow.showAsDropDown(line);
                                           showRegionWindow = false;
                                       }

                                   } else {
                                       if (region.msg != null) {
                                           ToastUtil.showToast(region.msg);
                                       }
                                   }
                               }
                           }
                        ,

                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("地区信息获取失败");
                    }
                }
        );
    }

    /**
     * 将选中的客户分配给客户经理
     * team_id	#选中的客户id，逗号分隔，可多个
     * manager_id	#客户被分配经理id
     */
    private void fenPeiPerson(String team_id, int manager_id) {

        // The parameter named team_id carries the joined customer ids built by tv_confirm, e.g.
        // "12, 34", and manager_id is the picked manager.
        disposable = NetworkRequest.getNetworkApi().getFenpei(team_id, manager_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FenPeiBean>() {
                               @Override
                               public void accept(FenPeiBean fenPeiBean) throws Exception {
                                   if (fenPeiBean.code == 0) {
                                       ToastUtil.showToast(fenPeiBean.msg);
                                       // After a successful assignment, the selection is cleared
                                       // and the list is reloaded from page 1 with the current filters.
                                       page = 1;
                                       listCustomId.clear();
                                       // The select-all box is unchecked so that it matches the
                                       // empty selection before the list reloads.
                                       mCbAllCheck.setChecked(false);
                                       getTeamCustomListData(userInfo.getTeam_id(), customer_rank, regionStrting, employee_check_id, TeamCustomListFragment.this.team_id, isallot, page);
                                   } else {
                                       if (fenPeiBean.msg != null) {
                                           ToastUtil.showToast(fenPeiBean.msg);
                                       }
                                   }
                               }
                           }
                        ,

                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a request error the selection and the list stay as they are, so the
                        // user can try again.
                        ToastUtil.showToast("分配失败");
                    }
                }
        );
    }

    /**
     * Sets the window's alpha and adds FLAG_DIM_BEHIND for any value other than exactly 1. For
     * example, 0.5f dims the screen and 1f clears the flag and restores it.
     */
    private void setBackgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }

    /**
     * Handles results from the department picker (request 11) and the shared person picker
     * (request 18). resultCode is not checked, and a null data intent, such as when the picker
     * returns no intent, leaves every filter as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == 11) {
            if (chooseManager) {
                // The "heigher_id" extra defaults to 0 when missing, so "0" would be stored.
                managerTeamId = data.getIntExtra("heigher_id", 0) + "";
            } else {
                // A department pick replaces the member filter: the member is cleared and its
                // label reset, type becomes 1, and the list reloads from page 1.
                team_id = data.getIntExtra("heigher_id", 0) + "";
                String teamName = data.getStringExtra("heigher_name");
                employee_check_id = null;
                mTvPerson.setText("选择成员");
                mTvDepartment.setText(teamName);
                type = 1;
                page = 1;
                getTeamCustomListData(userInfo.getTeam_id(), customer_rank, regionStrting, employee_check_id, team_id, isallot, page);
            }
            // Reset after every request-11 result, so the flag applies to one picker round only.
            chooseManager = false;
        } else if (requestCode == 18) {
            // The "id" extra defaults to -1 when missing.
            int id = data.getIntExtra("id", -1);
            String name = data.getStringExtra("name");
            if (chooseManagerP) {
                // The picked person becomes the assignment target, and managerTeamId is cleared.
                managerId = id;
                managerTeamId = null;
                mTvManager.setText(name);
            } else {
                // A member pick replaces the department filter: team_id becomes null, type becomes
                // 0, the department label is reset, and the list reloads from page 1.
                employee_check_id = id + "";
                type = 0;
                team_id = null;
                mTvPerson.setText(name);
                mTvDepartment.setText("选择部门");
                page = 1;
                getTeamCustomListData(userInfo.getTeam_id(), customer_rank, regionStrting, employee_check_id, team_id, isallot, page);
            }
            // Reset after every request-18 result, so a later rl_person pick is read as a member
            // filter again.
            chooseManagerP = false;
        }
    }

    /**
     * 回调接口，记录选中或取消选中的客户id
     *
     * @param customId  客户id
     * @param isCheck   是否选中
     */
    @Override
    public void customId(String customId, boolean isCheck) {
        // Keeps listCustomId free of duplicates: an id is added only when absent and removed by
        // value only when present.
        if (isCheck) {
            if (!listCustomId.contains(customId)) {
                listCustomId.add(customId);
            }
        } else {
            if (listCustomId.contains(customId)) {
                listCustomId.remove(customId);
            }
        }
    }

}
