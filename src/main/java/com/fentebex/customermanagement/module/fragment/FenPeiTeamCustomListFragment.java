/*
 * Shows a team's customers as a paged, filterable list and lets the user tick customers and assign
 * them to a chosen manager. initView binds the views and hands off to initData, which picks the
 * team from the fragment arguments or the signed-in user, fills the fixed filter lists and starts
 * three requests: customers, customer types and regions. Each filter change (type, follow time,
 * region, allotment state, person or department, search text) updates a field and calls
 * getTeamCustomListData again, whose response either replaces or extends mList depending on
 * isClear. Ticked ids collect in listCustomId, fed by the adapter's customId callback or by
 * select-all, and confirm sends them with managerId to fenPeiPerson, which reloads the list on
 * success.
 */
package com.fentebex.customermanagement.module.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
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
import com.fentebex.customermanagement.utils.ScreenUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.MyPopupWindow;
import com.fentebex.customermanagement.widgets.RvItemDecoration;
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

/**
 * The adapter reports single ticks through the ChooseCustom callback customId, and every clickable
 * filter row routes through onClick.
 */
public class FenPeiTeamCustomListFragment extends BaseVfourFragment implements View.OnClickListener, TeamCustomListAdapter.ChooseCustom {
    private View line;

    /**
     * Follow-time labels; the index of the picked label, not its text, is what gets sent as
     * follow_date.
     */
    private List<String> timeList = new ArrayList<>();

    /**
     * Allotment labels, paired by index with listFenpeiValue, so position 0 in one list matches
     * position 0 in the other.
     */
    private List<String> listFenpei;
    private List<String> listFenpeiValue;
    /**
     * Ids of every customer matching the current filters, rebuilt from each list response and
     * copied wholesale into listCustomId by select-all.
     */
    private List<String> listAllCheck;
    private CardView cardView;

    private TeamCustomListAdapter mAdapter;
    /**
     * When true, the next list response replaces mList; when false, it is appended. The response
     * handler sets it back to true, so only onLoadMore's reset to false produces an append.
     */
    private boolean isClear = false;

    private View mToolbar;
    private ImageView ivTitleBack;

    /**
     * Mirrors the select-all checkbox; while true, every later response re-ticks all rows and
     * refills listCustomId.
     */
    private boolean isAllCheck;
    private SmoothCheckBox mCbAllCheck;
    private RelativeLayout mRlRegion;
    private RelativeLayout mRlFenpei;
    private TextView mTvRegion;
    private TextView mTvFenpei;

    private MyPopupWindow timePopWindow;
    private MyPopupWindow memberPopWindow;
    private MyPopupWindow regionPopWindow;
    private MyPopupWindow fenpeiPopWindow;
    private ImageView ivTypeDetail;
    private ImageView ivTimeDetail;
    private ExpandableListView expandableListView;
    private RecyclerView rv;
    private TwinklingRefreshLayout rf;
    private TextView mTvType;
    private TextView mTvTime;

    private List<String> customType = new ArrayList<>();
    private List<String> customTypeValue = new ArrayList<>();

    /**
     * Page count from the last list response, used by onLoadMore as the upper bound; starts at 1
     * so nothing loads past page 1 before a response arrives.
     */
    private int totoalPage = 1;
    private List<TeamCustomListBean.DataBean.ListBean> mList = new ArrayList<>();
    private TextView titleTvCount;
    //区域列表
    private List<String> listRegion = new ArrayList<>();
    /**
     * Region picked in the region popup; stays null until one is picked and is sent as-is with
     * each list request.
     */
    private String regionStrting;
    /**
     * Set only by the region row click so the popup opens once the region request returns; the
     * load in initData leaves it false, so no popup appears then.
     */
    private boolean showRegionWindow;
    private TextView mTvManager;
    private RelativeLayout mRlPerson;
    private TextView mTvConfirm;

    private PopupWindow popupWindow;
    private TextView titleTvTitle;
    private String team_name;
    /**
     * Current page, reset to 1 by every filter change and refresh, and raised only by onLoadMore.
     */
    int page = 1;
    private TextView mTvAllCheck;
    private boolean chooseManager;
    /**
     * Distinguishes the two screens that share request code 18: true when the manager picker was
     * opened from tv_manager, false when it was opened from rl_person as a filter.
     */
    private boolean chooseManagerP;
    private RelativeLayout mRlDepartment;
    private TextView mTvDepartment;
    private boolean miss;
    private TextView mTvPerson;
    private RelativeLayout rlType;
    private RelativeLayout rlTime;

    private Disposable disposable;
    /**
     * Null until a follow time is picked, then the picked index as a string, for example "2" for
     * the third label.
     */
    private String follow_date;
    /**
     * Exactly one of employee_check_id and team_id is normally set: a person filter clears
     * team_id, a department filter clears employee_check_id.
     */
    private String employee_check_id = null;
    private String team_check_id = null;
    //客户id
    private List<String> listCustomId;
    private EditText mEtSearch;
    private ImageView mIvClear;
    private String team_id;
    /**
     * 1 while scoped to a department and 0 while scoped to a person; passed to getRegion with the
     * matching id.
     */
    private int type = 1;
    private String customer_rank;
    /**
     * -10 marks that no manager has been chosen yet; confirm refuses to assign until
     * onActivityResult replaces it.
     */
    private int managerId = -10;
    /**
     * Current search text; read directly from the field by getTeamCustomListData rather than
     * passed in.
     */
    private String searchName;
    //0-未分配，1-已分配；-1：全部
    private String isallot = "-1";
    private String managerTeamId;
    private RelativeLayout flCheck;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_team_costorm_list;
    }

    @Override
    public void initView(View view) {
        // The toolbar is made visible only when BaseApplication.isTeam is set; otherwise its
        // layout visibility is left untouched.
        if (BaseApplication.isTeam) {
            mToolbar = view.findViewById(R.id.toolbar);
            mToolbar.setVisibility(View.VISIBLE);
        }
        cardView = view.findViewById(R.id.card_view);
        rlType = view.findViewById(R.id.rl_type);
        mTvFenpei = view.findViewById(R.id.tv_fenpei);
        mTvRegion = view.findViewById(R.id.tv_region);
        mTvDepartment = view.findViewById(R.id.tv_department);
        rlType.setOnClickListener(this);
        ivTypeDetail = view.findViewById(R.id.iv_type_detail);
        rlTime = view.findViewById(R.id.rl_time);
        rlTime.setOnClickListener(this);
        ivTimeDetail = view.findViewById(R.id.iv_time_detail);
        rv = view.findViewById(R.id.rv);
        rf = view.findViewById(R.id.rf);

        mTvTime = view.findViewById(R.id.time);
        mTvType = view.findViewById(R.id.type);
        ivTitleBack = view.findViewById(R.id.iv_title_back);
        mRlDepartment = view.findViewById(R.id.rl_department);
        ivTitleBack.setOnClickListener(this);
        titleTvTitle = view.findViewById(R.id.title_tv_title);
        titleTvCount = view.findViewById(R.id.title_tv_count);
        titleTvCount.setOnClickListener(this);
        mRlDepartment.setOnClickListener(this);
        line = view.findViewById(R.id.line);
        mCbAllCheck = view.findViewById(R.id.cb_all_check);
        mTvAllCheck = view.findViewById(R.id.tv_all_check);
        mTvManager = view.findViewById(R.id.tv_manager);
        mTvConfirm = view.findViewById(R.id.tv_confirm);
        mRlRegion = view.findViewById(R.id.rl_region);
        mRlFenpei = view.findViewById(R.id.rl_fenpei);
        mRlPerson = view.findViewById(R.id.rl_person);
        mTvPerson = view.findViewById(R.id.tv_person);
        flCheck = view.findViewById(R.id.fl_check);
        mEtSearch = view.findViewById(R.id.et_search);
        mIvClear = view.findViewById(R.id.iv_clear);
        mIvClear.setOnClickListener(this);

        // initData must run after every lookup above because it registers listeners on these views
        // and the request callbacks write to them.
        initData();
    }

    private void initData() {
        cardView.setVisibility(View.VISIBLE);
        mTvManager.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
        flCheck.setOnClickListener(this);
        // Toggling select-all ticks or unticks every loaded row and swaps listCustomId between all
        // matching ids and nothing, so earlier single ticks are discarded either way.
        mCbAllCheck.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                isAllCheck = isChecked;
                if (isChecked) {
                    // Copies ids from listAllCheck, which covers customers not yet loaded, so
                    // confirm can assign rows the user has never scrolled to.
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

        //获取参数
        Bundle arguments = getArguments();
        // getInt returns 0 when the key is absent, so with any arguments bundle team_id becomes a
        // non-empty string such as "0"; only a missing bundle leaves it null and triggers the
        // fallback below.
        if (arguments != null) {
            team_id = "" + arguments.getInt("teamId");
            team_name = arguments.getString("teamName");
        }

        // Without arguments, the signed-in user's own team id and name are used.
        if (TextUtils.isEmpty(team_id)) {
            team_id = "" + userInfo.getTeam_id();
            team_name = userInfo.getTeam_name();
        }

        titleTvTitle.setText(team_name + "客户分配");

        timeList.add("全部");
        timeList.add("当天");
        timeList.add("本周");
        timeList.add("本月");
        timeList.add("本季");
        timeList.add("本年");

        // These lists are created before the first request because its response clears and fills
        // listAllCheck and listCustomId.
        listCustomId = new ArrayList<>();
        listAllCheck = new ArrayList<>();
        listFenpei = new ArrayList<>();
        listFenpeiValue = new ArrayList<>();
        listFenpei.add("未分配");
        listFenpei.add("已分配");
        listFenpei.add("全部");
        listFenpeiValue.add("0");
        listFenpeiValue.add("1");
        listFenpeiValue.add("-1");

        // First load: isClear is still false, so the rows are appended to the empty mList. The
        // response is delivered on the main thread after initData returns, so mAdapter, created
        // below, already exists when it is used.
        getTeamCustomListData(userInfo.getTeam_id(), customer_rank, regionStrting, employee_check_id, team_id, isallot, page);
        getCustomType();
        getRegion(team_id);
        ProgressLayout headerView = new ProgressLayout(getActivity());
        rf.setHeaderView(headerView);
        rf.setFloatRefresh(true);

        RvItemDecoration itemDecoration = new RvItemDecoration(0, ScreenUtil.dip2px(getActivity(), 10), 0, 0);

        mAdapter = new TeamCustomListAdapter(getActivity(), userInfo.getCharge());
        mAdapter.chooseCustomListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(manager);

        // Pull-to-refresh restarts at page 1 with the current filters; load-more fetches the next
        // page and appends it.
        rf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                mList.clear();
                getTeamCustomListData(userInfo.getTeam_id(), customer_rank, regionStrting, employee_check_id, team_id, isallot, page);
                // Customer types are fetched again only if the first attempt left either list
                // empty.
                if (customType.size() == 0 || customTypeValue.size() == 0) {
                    getCustomType();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: with totoalPage 3, page 2 moves to 3 and loads it, while page 3 shows
                // the no-more-data toast and only stops the load indicator.
                if (page >= totoalPage) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    rf.finishLoadmore();
                } else {
                    isClear = false;
                    page++;
                    getTeamCustomListData(userInfo.getTeam_id(), customer_rank, regionStrting, employee_check_id, team_id, isallot, page);
                }
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke stores the text and reloads page 1 with it; an empty field sends
                // an empty search string.
                searchName = s.toString();
                page = 1;
                getTeamCustomListData(userInfo.getTeam_id(), customer_rank, regionStrting, employee_check_id, team_id, isallot, 1);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_type:
                // The arrow turns 180 degrees on open and another 180 on dismiss, so it ends back
                // in its starting orientation.
                ViewCompat.animate(ivTypeDetail).rotationBy(180).setDuration(250).start();
                if (memberPopWindow == null) {
                    // Built once on first click from the customType list; a pick sets the shown
                    // label and customer_rank from the matching value by index, then reloads page
                    // 1.
                    memberPopWindow = new MyPopupWindow(getActivity(), line, customType, new MyPopupWindow.ChooseItemListener1() {
                        @Override
                        public void choosedItem(int position) {
                            mTvType.setText(customType.get(position));
                            customer_rank = customTypeValue.get(position);
                            page = 1;
                            isClear = true;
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
                break;
            case R.id.rl_time:
                ViewCompat.animate(ivTimeDetail).rotationBy(180).setDuration(250).start();
                if (timePopWindow == null) {
                    timePopWindow = new MyPopupWindow(getActivity(), line, timeList, new MyPopupWindow.ChooseItemListener1() {
                        @Override
                        public void choosedItem(int position) {
                            // The pick's label is shown both as a toast and in the time field.
                            Toast.makeText(BaseApplication.getApplication(), timeList.get(position), Toast.LENGTH_SHORT).show();
                            mTvTime.setText(timeList.get(position));
                            isClear = true;
                            page = 1;
                            // The position index itself becomes the follow-time filter.
                            follow_date = "" + position;
                            // Rows are cleared immediately so the old results disappear before the
                            // new response arrives.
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
                break;
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.title_tv_title:
            case R.id.title_tv_count:
                // Dims the activity window while the title popup is open; the popup's dismiss
                // listener restores full alpha.
                setBackgroundAlpha(getActivity(), 0.5f);
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.text_view, null);
                TextView tvGroup = inflate.findViewById(R.id.tv_group);
                tvGroup.setText("我的客户");
                if (popupWindow == null) {
                    // Created once with a fixed 280 by 80 size and focusable, and set to close on
                    // outside touches.
                    popupWindow = new PopupWindow(inflate, 280, 80, true);
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setBackgroundDrawable(new BitmapDrawable());
                    popupWindow.setTouchable(true);
                    tvGroup.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Leaves this screen for the navigation activity with type 1 and
                            // closes this activity.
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
                            setBackgroundAlpha(getActivity(), 1.0f);
                        }
                    });
                }

                popupWindow.showAsDropDown(titleTvTitle);
                break;
            case R.id.rl_department:
                // Opens the department picker with request code 20; its reply is handled in the
                // resultCode 20 branch of onActivityResult.
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type", 134);
                intent.putExtra("team_id", Integer.valueOf(userInfo.getTeam_id()));
                intent.putExtra("team_name", team_name);
                intent.putExtra("isShow", true);
                startActivityForResult(intent, 20);
                break;
            case R.id.tv_manager:
                // Marks that the next code 18 result picks the assignee rather than a person
                // filter.
                chooseManagerP = true;
                Intent intent1 = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent1.putExtra("type", 40);
                startActivityForResult(intent1, 18);
                break;
            case R.id.tv_confirm:
                // Assignment needs at least one ticked customer and a chosen manager; each missing
                // piece shows its own toast and stops here.
                if (listCustomId.size() == 0) {
                    ToastUtil.showToast("请先选择客户");
                    return;
                } else if (managerId == -10) {
                    ToastUtil.showToast("请先选择客户经理");
                    return;
                } else {
                    // Turns the list into a comma-separated string: ["12","34"] prints as "[12,
                    // 34]", the brackets are cut to "12, 34", and removing spaces gives "12,34".
                    String substring = listCustomId.toString();
                    fenPeiPerson(substring.substring(1, substring.length() - 1).replace(" ", ""), managerId);
                }
                break;
            case R.id.rl_region:
                // Regions are fetched fresh each time; the flag makes the response open the popup
                // once the data is in.
                getRegion(team_id);
                showRegionWindow = true;
                break;
            case R.id.rl_fenpei:
                // Built once; a pick stores the matching value from listFenpeiValue as isallot and
                // reloads page 1.
                if (fenpeiPopWindow == null) {
                    fenpeiPopWindow = new MyPopupWindow(getActivity(), line, listFenpei, new MyPopupWindow.ChooseItemListener1() {
                        @Override
                        public void choosedItem(int position) {
                            mTvFenpei.setText(listFenpei.get(position));
                            isallot = listFenpeiValue.get(position);
                            page = 1;
                            isClear = true;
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
                break;
            case R.id.rl_person:
                // Same picker and request code as tv_manager, but chooseManagerP stays false, so
                // the result becomes a person filter.
                Intent intent3 = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent3.putExtra("type", 40);
                startActivityForResult(intent3, 18);
                break;
            case R.id.fl_check:
                // Flipping the checkbox fires its change listener, which does the actual
                // select-all work.
                if (mCbAllCheck.isChecked()) {
                    mCbAllCheck.setChecked(false);
                } else {
                    mCbAllCheck.setChecked(true);
                }
                break;
            case R.id.iv_clear:
                // Clearing the text fires onTextChanged, which reloads page 1 with an empty
                // search.
                mEtSearch.setText("");
                break;
        }
    }

    /**
     * 获取团队用户列表
     */
    private void getTeamCustomListData(int charges, String customerRank, String region, String
            persionEnd, String teamEnd, String isallot, int page) {
        // The network call takes page before the person and team ids, and adds searchName and
        // follow_date from fields, so the argument order differs from this method's parameters.
        // Each call overwrites disposable.
        disposable = NetworkRequest.getNetworkApi().getTeamCustomListData(charges, customerRank, region, page, persionEnd, teamEnd, isallot, searchName, follow_date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TeamCustomListBean>() {
                    @Override
                    public void accept(TeamCustomListBean data) throws Exception {
                        // A non-zero code shows the server message when there is one and leaves
                        // mList and both id lists unchanged.
                        if (data.code != 0) {
                            if (data.msg != null) {
                                Toast.makeText(getActivity(), data.msg, Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }

                        totoalPage = data.data.totalPage;
                        List<TeamCustomListBean.DataBean.ListBean> list = data.data.list;
                        String customerIds = data.data.customer_ids;
                        // customer_ids holds the ids of every matching customer, not just the
                        // loaded rows, and select-all copies it. If the string is empty,
                        // listAllCheck is emptied.
                        if (!TextUtils.isEmpty(customerIds)) {
                            // Example: "5,7,9" splits into three ids, while a single id "5" with
                            // no comma becomes a one-item list.
                            if (customerIds.contains(",")) {
                                String[] split = customerIds.split(",");
                                List<String> list1 = Arrays.asList(split);
                                listAllCheck = new ArrayList<>(list1);
                            } else {
                                if (listAllCheck.size() != 0) {
                                    listAllCheck.clear();
                                }
                                listAllCheck.add(customerIds);
                            }
                        } else {
                            listAllCheck.clear();
                        }
                        // Replace or append decided by isClear, which is then set to true so the
                        // next response replaces unless onLoadMore resets it first.
                        if (isClear) {
                            mList.clear();
                        }
                        isClear = true;
                        mList.addAll(list);

                        // While select-all is on, newly appended rows are ticked too and the
                        // selection is refreshed from the new full id list.
                        if (isAllCheck) {
                            listCustomId.clear();
                            listCustomId.addAll(listAllCheck);
                            for (int i = 0; i < mList.size(); i++) {
                                mList.get(i).isCheck = true;
                            }
                        }

                        // The select-all label shows the server's total matching count, not the
                        // number of loaded rows.
                        mTvAllCheck.setText("全选[" + data.data.customer_number + "]");

                        mAdapter.setData(mList);
                        mAdapter.notifyDataSetChanged();
                        // Both indicators are stopped because the same handler serves refresh and
                        // load-more.
                        rf.finishRefreshing();
                        rf.finishLoadmore();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the list is left as it was and only the indicators are
                        // stopped.
                        Toast.makeText(getActivity(), throwable + "", Toast.LENGTH_SHORT).show();
                        rf.finishRefreshing();
                        rf.finishLoadmore();
                    }
                });
    }

    /**
     * Fills the parallel customType and customTypeValue lists used by the type popup.
     */
    private void getCustomType() {
        disposable = NetworkRequest.getNetworkApi().getCustomType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CustomTypeBean>() {
                    @Override
                    public void accept(CustomTypeBean data) throws Exception {
                        if (data.code != 0) {
                            if (data.msg != null) {
                                Toast.makeText(getActivity(), data.msg, Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                        // Once both lists are filled, later responses are ignored, so repeated
                        // calls never duplicate entries.
                        if (customType.size() != 0 && customTypeValue.size() != 0) {
                            return;
                        }
                        for (int i = 0; i < data.data.size(); i++) {
                            String name = data.data.get(i).name;
                            String value = data.data.get(i).value;
                            customType.add(name);
                            customTypeValue.add(value);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(getActivity(), "加载失败：" + throwable, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Fetches regions for the current scope: a person id with type 0 or a team id with type 1, as
     * set by onActivityResult.
     */
    private void getRegion(String team_id) {
        disposable = NetworkRequest.getNetworkApi().getRegion(employee_check_id, team_id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Region>() {
                    @Override
                    public void accept(Region region) throws Exception {
                        if (region.code != 0) {
                            if (region.msg != null) {
                                ToastUtil.showToast(region.msg);
                            }
                            return;
                        }
                        List<Region.DataBean> data = region.data;
                        // The list is cleared and refilled in place rather than replaced, and the
                        // popup below is built only once with this same list.
                        listRegion.clear();
                        for (int i = 0; i < data.size(); i++) {
                            listRegion.add(data.get(i).region);
                        }
                        if (regionPopWindow == null) {
                            regionPopWindow = new MyPopupWindow(getActivity(), line, listRegion, new MyPopupWindow.ChooseItemListener1() {
                                @Override
                                public void choosedItem(int position) {
                                    mTvRegion.setText(listRegion.get(position));
                                    regionStrting = listRegion.get(position);
                                    page = 1;
                                    isClear = true;
                                    // The parameter team_id shadows the field here, so the
                                    // qualified field read gives the team selected at pick time
                                    // rather than when the region request was made.
                                    getTeamCustomListData(userInfo.getTeam_id(), customer_rank, regionStrting, employee_check_id, FenPeiTeamCustomListFragment.this.team_id, isallot, page);

                                }
                            });
                            regionPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                }
                            });
                        }
                        // Opens the popup only when the region row asked for it, then resets the
                        // flag so later loads stay silent.
                        if (showRegionWindow) {
                            regionPopWindow.showAsDropDown(line);
                            showRegionWindow = false;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("地区信息获取失败");
                    }
                });
    }

    /**
     * Sends the comma-joined customer ids and the manager id; the server decides the outcome and
     * its code is checked below.
     */
    private void fenPeiPerson(String customer_ids, int manager) {
        disposable = NetworkRequest.getNetworkApi().getFenpei(customer_ids, manager)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FenPeiBean>() {
                    @Override
                    public void accept(FenPeiBean fenPeiBean) throws Exception {
                        if (fenPeiBean.code != 0) {
                            if (fenPeiBean.msg != null) {
                                ToastUtil.showToast(fenPeiBean.msg);
                            }
                            return;
                        }
                        // On success the selection and the loaded rows are dropped, and the list
                        // is reloaded with the current filters and page so the allotment changes
                        // show.
                        listCustomId.clear();
                        mList.clear();

                        getTeamCustomListData(userInfo.getTeam_id(), customer_rank, regionStrting, employee_check_id, team_id, isallot, page);

                        ToastUtil.showToast(fenPeiBean.msg);

                        getTeamCustomListData(userInfo.getTeam_id(), customer_rank, regionStrting, employee_check_id, team_id, isallot, page);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("分配失败");
                    }
                });

    }

    /**
     * Sets the window's alpha and dim flag together: 1.0 clears FLAG_DIM_BEHIND, and any other
     * value, such as 0.5, adds it. The attributes must be written back with setAttributes to take
     * effect.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with no data, or with result code 11, are ignored; 18 comes from the person
        // picker and 20 from the department picker.
        if (data != null && resultCode != 11) {
            if (resultCode == 18) {
                int id = data.getIntExtra("id", -1);
                String name = data.getStringExtra("name");
                // When the picker was opened from tv_manager, the id becomes the assignee for
                // confirm and no reload happens.
                if (chooseManagerP) {
                    managerId = id;
                    managerTeamId = null;
                    mTvManager.setText(name);
                } else {
                    // As a filter, the chosen person replaces the team scope, resets the
                    // department label and reloads page 1.
                    employee_check_id = "" + id;
                    team_id = null;
                    type = 0;
                    mTvPerson.setText(name);
                    mTvDepartment.setText("选择部门");
                    page = 1;
                    isClear = true;
                    getTeamCustomListData(userInfo.getTeam_id(), customer_rank, regionStrting, employee_check_id, team_id, isallot, page);
                }
                // Reset after every code 18 result so the next picker launch starts as a filter
                // unless tv_manager sets it again.
                chooseManagerP = false;
            } else if (resultCode == 20) {
                // The department picker can return either a department or a person; is_depart
                // chooses which scope field is set and which is cleared.
                boolean is_depart = data.getBooleanExtra("is_depart", false);
                int id = data.getIntExtra("id", 0);
                String name1 = data.getStringExtra("name");
                page = 1;
                isClear = true;
                mTvDepartment.setText(name1);
                titleTvTitle.setText(name1 + "客户");
                if (is_depart) {
                    employee_check_id = null;
                    team_id = "" + id;
                    type = 1;
                } else {
                    employee_check_id = "" + id;
                    team_id = null;
                    type = 0;
                }
                getTeamCustomListData(userInfo.getTeam_id(), customer_rank, regionStrting, employee_check_id, team_id, isallot, page);
            }
        }
    }

    @Override
    public void customId(String id, boolean isChecked) {
        if (isChecked) {
            if (!listCustomId.contains(id)) {
                listCustomId.add(id);
            }
        } else {
            if (listCustomId.contains(id)) {
                listCustomId.remove(id);
            }
        }
    }

    /**
     * Packs teamId and teamName into the arguments that initData reads; using this keeps initData
     * from falling back to the signed-in user's team.
     */
    public static FenPeiTeamCustomListFragment getInstance(int teamId, String name) {
        FenPeiTeamCustomListFragment fragmentTeamCustomListFragment = new FenPeiTeamCustomListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("teamId", teamId);
        bundle.putString("teamName", name);
        fragmentTeamCustomListFragment.setArguments(bundle);
        return fragmentTeamCustomListFragment;
    }
}
