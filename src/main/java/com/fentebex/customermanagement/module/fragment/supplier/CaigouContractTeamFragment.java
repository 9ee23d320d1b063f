/*
 * Shows a paged, searchable list of a team's purchase contracts, filterable by contract status and
 * by a start and end date. Arguments from getInstance set the enterprise id, the title and
 * confirm-money mode. initView wires up the list, pull-to-refresh, the search box and EventBus,
 * then loads page 1. Every trigger (refresh, load more, typing, a status or date pick, an activity
 * result, an EventBus message) edits the shared filter fields and mPage, then calls connectNet,
 * which sends all of them in one request. The isClear flag links each request to its callback:
 * true replaces the list, false appends to it, and a failure rolls mPage back only for appends.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.CaigouContractAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.CaigouContactListBean;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.TimeUtil;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 采购合同——团队
 */
public class CaigouContractTeamFragment extends BaseVfourFragment {

    /**
     * Enterprise whose contracts are listed. It stays 0 when there are no arguments, and it is
     * sent with every request and put into the add-contract intent.
     */
    private int mEnterprise_id;
    /**
     * 团队名称
     */
    private String teamName;
    /**
     * 搜索关键字
     */
    private String mKeyword;
    /**
     * Holds the picker's text once a date is chosen and stays null until then; nothing in this
     * class clears it afterwards.
     */
    private String start_date;
    private String end_date;

    /**
     * Status filter sent to the server: -1 means all, and 0, 2 or 3 come from the mapping in
     * showWindow. Confirm-money mode starts it at 2.
     */
    private int contract_status = -1;

    /**
     * One-based page for the next request. Every filter change resets it to 1, only load more
     * advances it, and failed appends roll it back.
     */
    private int mPage = 1;
    TextView titleTvTitle;
    ImageView ivTitleAdd;
    RecyclerView mRv;
    TwinklingRefreshLayout mRf;
    EditText etSearchTv;
    ImageView ivClear;
    /**
     * Page count from the last successful response. It is 0 until then, so a load more before the
     * first response only shows the no-more toast.
     */
    private int totalPage;
    /**
     * Rows gathered across pages; the same list object is handed to the adapter after each
     * successful response.
     */
    private List<CaigouContactListBean.DataBean.ListBean> mList;
    private CaigouContractAdapter adapter;
    /**
     * True when the next response should replace mList and false when it should be appended. Only
     * load more sets it false, and every response sets it back to true.
     */
    private boolean isClear;
    TextView tvStatus;
    ImageView ivStatus;
    View line;
    View title_bar;
    LinearLayout llStatus;
    TextView startTime;
    TextView endTime;
    private MyPopupWindow statusWindow;// 状态
    private ArrayList<String> listStatus;
    private boolean confirmMoney;
    /**
     * Built once in initView with the enterprise id and team name, then given the "type" extra and
     * reused for each tap on the add button.
     */
    private Intent intent;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_caigou_contract;
    }

    @Override
    public void initView(View view) {
        // Registered here and unregistered in onDestroyView, so onEvent only receives messages
        // while the view exists.
        EventBus.getDefault().register(this);

        ivTitleAdd.setVisibility(View.VISIBLE);

        Bundle arguments = getArguments();
        if (arguments != null) {
            mEnterprise_id = arguments.getInt("mEnterprise_id");
            teamName = arguments.getString("teamName");
            confirmMoney = arguments.getBoolean("confirmMoney");
        }
        // A missing or empty team name falls back to the signed-in user's enterprise name before
        // it is used in the title and the intent.
        if (TextUtils.isEmpty(teamName)) {
            teamName = userInfo.getEnterprise_name();
        }
        titleTvTitle.setText(teamName + "采购合同");

        intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("mEnterprise_id", mEnterprise_id);
        intent.putExtra("teamName", teamName);

        mList = new ArrayList<>();

        // The order matters: showWindow maps the last entry to -1 (all statuses) by its position
        // and maps the other entries by their text.
        listStatus = new ArrayList<>();
        listStatus.add("签约中");
        listStatus.add("已签约");
        listStatus.add("已完成");
        listStatus.add("合同状态（全部）");

        // Confirm-money mode shows the extra title bar, preselects status 2 with its label and
        // builds the adapter with the extra true flag, all before the first load, so even the
        // first request is filtered.
        if (confirmMoney) {
            title_bar.setVisibility(View.VISIBLE);
            contract_status = 2;
            tvStatus.setText("状态:已签约");
            adapter = new CaigouContractAdapter(getActivity(), userInfo.getEmployee_id(), true);
        } else {
            adapter = new CaigouContractAdapter(getActivity(), userInfo.getEmployee_id());
        }
        mRv.setAdapter(adapter);
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        ProgressLayout layout = new ProgressLayout(getActivity());
        mRf.setHeaderView(layout);
        mRf.setFloatRefresh(true);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull-down always restarts at page 1, and connectNet then sets isClear so the
                // list is replaced.
                mPage = 1;
                connectNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: with totalPage 3 and mPage 3 the last page is already shown, so only
                // the toast appears and the footer closes. With mPage 2, mPage becomes 3 and that
                // response is appended.
                if (totalPage <= mPage) {
                    ToastUtil.showToast("没有更多数据了");
                    mRf.finishLoadmore();
                } else {
                    isClear = false;
                    mPage++;
                    connectNet();
                }
            }
        });
        //搜索
        etSearchTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke resets to page 1 and reloads with the full text; an emptied box
                // sends an empty keyword rather than null.
                mKeyword = s.toString();
                mPage = 1;
                connectNet();
                // Keeps the clear icon visible only while the box holds text.
                if (ivClear.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(s)) {
                        ivClear.setVisibility(View.GONE);
                    }
                } else {
                    if (!TextUtils.isEmpty(s)) {
                        ivClear.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Initial load using the filters from the arguments, with mPage still at 1.
        connectNet();
    }

    private void connectNet() {
        unsubscribe();
        // A page-1 request always replaces the list, whatever value a load more left in isClear.
        if (mPage == 1) isClear = true;
        // Each call disposes and replaces the stored disposable. Dates stay null until picked, and
        // "-1" is always sent as the fifth argument.
        disposable = NetworkRequest.getNetworkApi()
                .getCaigouContractList(mEnterprise_id, mPage, mKeyword, contract_status, "-1",start_date,end_date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CaigouContactListBean>() {
                    @Override
                    public void accept(CaigouContactListBean bean) throws Exception {
                        // The list is only updated when code is 0.
                        if (bean.code == 0) {
                            List<CaigouContactListBean.DataBean.ListBean> list = bean.data.list;
                            totalPage = bean.data.totalPage;
                            // A page-1 load replaces the rows and a load more appends them.
                            // isClear is reset afterwards so later reloads default to replacing.
                            if (isClear) {
                                mList.clear();
                            }
                            isClear = true;
                            mList.addAll(list);
                            adapter.setData(mList);
                            adapter.notifyDataSetChanged();
                        } else {
                            if (bean.msg != null) {
                                ToastUtil.showToast(bean.msg);
                            }
                            // A rejected load more puts mPage back, for example from 3 to 2, so
                            // the next load more asks for page 3 again. A rejected page-1 load
                            // leaves mPage at 1.
                            if (!isClear) { isClear = true; mPage--; }
                        }
                        mRf.finishLoadmore();
                        mRf.finishRefreshing();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("获取数据失败");
                        // Network errors get the same rollback, and the mPage > 1 check keeps the
                        // page from dropping below 1.
                        if (!isClear && mPage > 1) {
                            mPage--;
                        }
                        isClear = true;
                        mRf.finishLoadmore();
                        mRf.finishRefreshing();
                    }
                });
    }

    /**
     * Receives clicks from the listeners set in the binding class, so the case ids must match the
     * views bound there.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Setting empty text fires the search watcher, which hides this icon and reloads
                // page 1 with an empty keyword.
                etSearchTv.setText("");
                break;
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.rl_status:
                showWindow(statusWindow, line, listStatus, 1, ivStatus);
                break;
            // Picking a start date stores the picked text, shows it and reloads from page 1. The
            // end-date case below works the same way for end_date.
            case R.id.rl_start_time:
                new TimeUtil(getActivity()).selectYearMonthDay(new TimeUtil.SelectTime() {
                    @Override
                    public void getSelectTime(String inputTime) {
                        start_date = inputTime;
                        startTime.setText(start_date);
                        mPage = 1;
                        connectNet();
                    }

                    @Override
                    public void dismiss() {

                    }
                });
                break;
            case R.id.rl_end_time:
                new TimeUtil(getActivity()).selectYearMonthDay(new TimeUtil.SelectTime() {
                    @Override
                    public void getSelectTime(String inputTime) {
                        end_date = inputTime;
                        endTime.setText(end_date);
                        mPage = 1;
                        connectNet();
                    }

                    @Override
                    public void dismiss() {

                    }
                });
                break;
            // Adds "type" 62 to the shared intent and starts it with request code 40; any reload
            // then happens in onActivityResult.
            case R.id.iv_title_add:
                //采购合同
                intent.putExtra("type", 62);
                startActivityForResult(intent,40);
                break;
        }
    }

    /**
     * @param popuWindow 弹框
     * @param view       弹框基于的view
     * @param flag       1:状态
     * @param img        箭头
     */
    private void showWindow(MyPopupWindow popuWindow, View view, List<String> list, final int flag, final ImageView img) {
        // When the passed reference is null, a new popup is built over the given list, and its
        // item listener applies the status filter.
        if (popuWindow == null) {
            popuWindow = new MyPopupWindow(getActivity(), view, list, new MyPopupWindow.ChooseItemListener1() {
                @Override
                public void choosedItem(int position) {
                    mPage = 1;
                    if (flag == 1) {
                        String s = listStatus.get(position);
                        // Position 3 of the four entries is the all-status item and maps to -1,
                        // while the others map by text; for example position 1, "已签约", sets 2. The
                        // label then shows the chosen text and page 1 reloads.
                        if (position == list.size() - 1) {
                            contract_status = -1;
                        } else {
                            if (s.equals("签约中")) {
                                contract_status = 0;
                            } else if (s.equals("已签约")) {
                                contract_status = 2;
                            } else if (s.equals("已完成")) {
                                contract_status = 3;
                            }
                        }
                        tvStatus.setText(listStatus.get(position));
                        connectNet();
                    }
                }
            });
        }
        // The arrow turns once when the popup opens and once more when it is dismissed.
        popuWindow.showAsDropDown(view);
        rotate(img);
        windowDismiss(popuWindow, img);
    }

    /**
     * 旋转箭头
     */
    private void rotate(final ImageView img) {
        // rotationBy adds to the current angle, so two calls of 180 degrees bring the arrow back
        // to where it started.
        ViewCompat.animate(img).rotationBy(180).setDuration(100).start();
    }

    private void windowDismiss(MyPopupWindow popuWindow, final ImageView img) {
        popuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rotate(img);
            }
        });
    }

    /**
     * The keys written here must match the ones read in initView; a missing key reads there as 0,
     * null or false.
     */
    public static CaigouContractTeamFragment getInstance(int mEnterprise_id, String teamName,boolean confirmMoney) {
        CaigouContractTeamFragment jqTeamFragment = new CaigouContractTeamFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mEnterprise_id", mEnterprise_id);
        bundle.putString("teamName", teamName);
        bundle.putBoolean("confirmMoney", confirmMoney);
        jqTeamFragment.setArguments(bundle);
        return jqTeamFragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when data is present and the result code is 40. The request code is not
        // checked, and any exception thrown by the reload is ignored.
        if (data != null && resultCode == 40) {
            try {
                mPage = 1;
                connectNet();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Message 10023 reloads from page 1 with the current filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        switch (msg.what) {
            case 10023:
                mPage = 1;
                connectNet();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
