/*
 * Shows a paged, filterable contract list fetched with getCaigouContractList and reloads it
 * whenever a filter changes. initView reads the logged-in user and the arguments, builds the
 * adapter and refresh layout, hooks up the search box and makes the first request. connectNet is
 * the single path to the server. It is driven by pull-to-refresh, load-more, search text, the
 * status popup, the two date pickers, an activity result and event 10023. mPage, isClear and
 * totalPage are shared across these callbacks: a caller that starts over sets mPage to 1,
 * load-more clears isClear and advances mPage, and the response handler uses isClear to decide
 * whether to replace or append to mList.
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

public class CaigouContractFragment extends BaseVfourFragment {

    /**
     * Set and later nulled by CaigouContractFragment_ViewBinding.
     */
    View title_bar;
    ImageView ivTitleAdd;
    ImageView ivClear;
    RecyclerView mRv;
    TwinklingRefreshLayout mRf;
    EditText etSearchTv;
    TextView tvStatus;
    ImageView ivStatus;
    TextView titleTvTitle;
    View line;
    TextView startTime;
    TextView endTime;
    //登陆信息----接口
    private String mEmployeeId;//员工id
    private int mEnterprise_id;//公司id
    /**
     * Built once in initView with enterprise id and team name. onViewClicked adds type 62 to it
     * each time the add icon is pressed.
     */
    private Intent intent;
    /**
     * Taken from the latest successful response and 0 before any. onLoadMore stops once mPage
     * reaches it.
     */
    private int totalPage;//总页数
    /**
     * Backing list handed to the adapter. Page 1 replaces its contents and later pages append to
     * it.
     */
    private List<CaigouContactListBean.DataBean.ListBean> mList;
    /**
     * Null until the search box first changes. After that it holds the current text, which is
     * empty once the box is cleared.
     */
    private String mKeyword;
    private int mPage = 1;
    /**
     * True when the next successful response should replace mList. It is false only between
     * onLoadMore and that request's response.
     */
    private boolean isClear;
    private String teamName;
    private MyPopupWindow statusWindow;
    private ArrayList<String> listStatus;
    /**
     * -1 means no status filter. The popup sets 0, 2 or 3, and the arguments may preset it.
     */
    private int contract_status = -1;
    private CaigouContractAdapter adapter;
    /**
     * Null until picked in the date dialogs, and sent to the API as they are.
     */
    private String start_date, end_date;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_caigou_contract;
    }

    @Override
    public void initView(View view) {
        EventBus.getDefault().register(this);
        // Both checks compare strings, so the add icon needs a team index other than "-1" together
        // with finance type "1".
        if (!"-1".equals(userInfo.getTeam_index()) && "1".equals(userInfo.getFinance_type())) {
            ivTitleAdd.setVisibility(View.VISIBLE);//财务有权限添加
        }
        Bundle bundle = getArguments();
        if (null != bundle) {
            // A status of 2 from the arguments also shows the same text as the second popup entry,
            // which the popup maps back to 2.
            contract_status = bundle.getInt("contract_status", -1);
            if (contract_status == 2) tvStatus.setText("已签约");
        }
        mEmployeeId = userInfo.getEmployee_id() + "";
        mEnterprise_id = userInfo.getEnterprise_id();
        teamName = userInfo.getEnterprise_name();


        titleTvTitle.setText(teamName + "采购合同");
        intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("mEnterprise_id", mEnterprise_id);
        intent.putExtra("teamName", teamName);
        mList = new ArrayList<>();
        listStatus = new ArrayList<>();
        listStatus.add("签约中");
        listStatus.add("已签约");
        listStatus.add("已完成");
        listStatus.add("合同状态（全部）");

        adapter = new CaigouContractAdapter(getActivity(), userInfo.getEmployee_id());
        mRv.setAdapter(adapter);
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ProgressLayout headerView = new ProgressLayout(getActivity());
        mRf.setHeaderView(headerView);
        mRf.setFloatRefresh(true);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // isClear is not set here. connectNet sets it for page 1, so page 1 replaces the
                // list.
                mPage = 1;
                connectNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: totalPage 3 and mPage 3 shows the no-more toast and stops. With mPage 2
                // it moves to 3 and appends. Before any response totalPage is 0, so load-more
                // stops at once.
                if (totalPage <= mPage) {
                    ToastUtil.showToast("没有更多数据了");
                    mRf.finishLoadmore();
                    return;
                }
                isClear = false;
                mPage++;
                connectNet();

            }
        });
        etSearchTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Every keystroke resets to page 1 and sends a new request. The clear icon is
                // toggled only when the text switches between empty and non-empty.
                mKeyword = s.toString();
                mPage = 1;
                connectNet();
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
        // First load. mPage is 1, so connectNet sets isClear and page 1 fills the empty list.
        connectNet();
    }


    /**
     * Sends one request with the current page, keyword, status, employee id and dates, and handles
     * the result on the main thread. unsubscribe() runs before disposable is replaced by the new
     * request.
     */
    private void connectNet() {
        unsubscribe();
        // Any page-1 request replaces the list, even if an earlier load-more had cleared isClear.
        if (mPage == 1) isClear = true;
        disposable = NetworkRequest.getNetworkApi().getCaigouContractList(mEnterprise_id, mPage, mKeyword, contract_status, mEmployeeId, start_date, end_date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CaigouContactListBean>() {
                    @Override
                    public void accept(CaigouContactListBean gongSiListBean) throws Exception {

                        // A nonzero code counts as failure. The message is shown if present, and
                        // both refresh indicators are stopped.
                        if (gongSiListBean.code != 0) {
                            if (gongSiListBean.msg != null) {
                                ToastUtil.showToast(gongSiListBean.msg);
                            }
                            // Rolls back a failed load-more. Example: onLoadMore moved mPage from
                            // 1 to 2, so it returns to 1 and the next load-more asks for page 2
                            // again.
                            if (!isClear) { isClear = true; mPage--; }
                            mRf.finishLoadmore();
                            mRf.finishRefreshing();
                            return;
                        }
                        List<CaigouContactListBean.DataBean.ListBean> list = gongSiListBean.data.list;
                        totalPage = gongSiListBean.data.totalPage;
                        if (isClear) {
                            mList.clear();
                        }
                        // Reset so that only the next onLoadMore can make a response append.
                        isClear = true;
                        mList.addAll(list);
                        // The adapter receives the same mList instance each time and is then told
                        // that everything changed.
                        adapter.setData(mList);
                        adapter.notifyDataSetChanged();
                        mRf.finishLoadmore();
                        mRf.finishRefreshing();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("获取数据失败");
                        // Same rollback as for a nonzero code, here for request or parsing errors.
                        if (!isClear) { isClear = true; mPage--; }
                        mRf.finishLoadmore();
                        mRf.finishRefreshing();
                    }
                });
    }

    /**
     * Click entry point for every view the binding wires. Ids not listed do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.iv_title_add:
                // Starts the add screen with request code 40. onActivityResult reloads when that
                // screen returns result code 40 with data.
                intent.putExtra("type", 62);
                startActivityForResult(intent, 40);
                break;
            case R.id.iv_clear:
                // Clearing the text fires onTextChanged, which reloads page 1 and hides the clear
                // icon.
                etSearchTv.setText("");
                break;
            case R.id.rl_status:
                showWindow(statusWindow, line, listStatus, 1, ivStatus);
                break;
            case R.id.rl_start_time:
                // Each date choice updates its label and reloads from page 1. Dismissing the
                // dialog leaves the filter unchanged.
                new TimeUtil(getActivity()).selectYearMonthDay(new TimeUtil.SelectTime() {
                    @Override
                    public void getSelectTime(String time) {
                        start_date = time;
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
                    public void getSelectTime(String time) {
                        end_date = time;
                        endTime.setText(end_date);
                        mPage = 1;
                        connectNet();
                    }

                    @Override
                    public void dismiss() {

                    }
                });
                break;
        }

    }


    /**
     * Creates the popup when the passed window is null, shows it under view, turns the arrow, and
     * arranges for the arrow to turn back on dismiss. Only flag 1 changes a filter.
     */
    private void showWindow(MyPopupWindow window, View view, final List<String> list, final int flag,
                            final ImageView imageView) {
        if (window == null) {
            window = new MyPopupWindow(getActivity(), view, list, new MyPopupWindow.ChooseItemListener1() {
                @Override
                public void choosedItem(int i) {
                    mPage = 1;
                    if (flag == 1) {
                        String type = listStatus.get(i);
                        // The last entry means all statuses (-1), and the others map by label.
                        // Example: choosing index 1 matches the second label and sets 2, the value
                        // initView also shows with that label.
                        if (i == list.size() - 1)
                            contract_status = -1;
                        else if (type.equals("签约中"))
                            contract_status = 0;
                        else if (type.equals("已签约"))
                            contract_status = 2;
                        else if (type.equals("已完成"))
                            contract_status = 3;


                        tvStatus.setText(listStatus.get(i));
                        connectNet();
                    }
                }
            });
        }
        window.showAsDropDown(view);
        rotate(imageView);
        windowDismiss(window, imageView);
    }

    /**
     * Turns the arrow 180 degrees over 100 ms from its current angle, so a show followed by a
     * dismiss returns it to where it started.
     */
    private void rotate(ImageView imageView) {
        ViewCompat.animate(imageView)
                .rotationBy(180)
                .setDuration(100)
                .start();
    }

    /**
     * Replaces any earlier dismiss listener on this window with one that turns the arrow back.
     */
    private void windowDismiss(MyPopupWindow window, final ImageView imageView) {
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rotate(imageView);
            }
        });
    }

    /**
     * Puts the status under "contract_status", which initView reads to preset the filter.
     */
    public static CaigouContractFragment getInstance(int contractId, String name, int status) {
        CaigouContractFragment fragment = new CaigouContractFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mEnterprise_id", contractId);
        bundle.putInt("contract_status", status);
        bundle.putString("teamName", name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Checks the result code, not the request code, and needs non-null data before reloading
        // page 1.
        if (null != data && resultCode == 40) {
            try {
                mPage = 1;
                connectNet();

            } catch (Exception e) {

            }
        }
    }

    /**
     * Delivered on the main thread while registered, which is between initView and onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg eventBusMsg) {
        // Event 10023 reloads from page 1 with the current filters.
        if (eventBusMsg.what == 10023) {
            mPage = 1;
            connectNet();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView. Without it, a recreated view would register an
        // already registered subscriber, which EventBus rejects with an exception.
        EventBus.getDefault().unregister(this);
    }
}
