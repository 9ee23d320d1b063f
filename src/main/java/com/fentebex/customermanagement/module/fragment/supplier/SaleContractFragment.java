/*
 * Shows a paged, filterable list of sale contracts for one enterprise. initView reads the
 * arguments set by getInstance, falling back to the signed-in user's enterprise, then sets up the
 * list, the pull-to-refresh layout and the search box, and loads page 1. Every filter change
 * (keyword, status popup, start or end date), as well as refresh, load-more, the EventBus message
 * and a returning activity result, goes through connectNet. connectNet requests one page using the
 * current filters and either replaces or extends mList depending on isClear. EventBus registration
 * in initView is paired with unregistering in onDestroyView.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.SaleContractAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.SaleContractListBean;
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
 * userInfo, disposable and unsubscribe(), used below, are not declared in this class and come from
 * BaseVfourFragment.
 */
public class SaleContractFragment extends BaseVfourFragment {
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.tv_search)
    EditText etSearchTv;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.iv_add)
    ImageView ivTitleAdd;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.rf)
    TwinklingRefreshLayout mRf;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_start_time)
    TextView startTime;
    @BindView(R.id.tv_end_time)
    TextView endTime;
    @BindView(R.id.title_bar)
    View title_bar;

    /**
     * Accumulates the rows of every page loaded so far; the adapter is handed this same list after
     * each successful response.
     */
    private List<SaleContractListBean.DataBean.ListBean> mList;
    private SaleContractAdapter adapter;
    /**
     * Page count from the last successful response; onLoadMore asks for another page only while
     * this exceeds mPage.
     */
    private int totalPage;
    private int mEnterprise_id;
    private String teamName;
    private int mEmployeeId;
    private String mKeyword;
    /**
     * 1-based page to request; every filter change, refresh and reload resets it to 1.
     */
    private int mPage = 1;
    /**
     * When true, the next successful response replaces mList; when false, the response is
     * appended. Only onLoadMore sets it to false, and any response or a failed load-more sets it
     * back to true.
     */
    private boolean isClear;
    /**
     * Built once in initView with the enterprise id and team name; the add button reuses it.
     */
    private Intent intent;
    private String start_date;
    private String end_date;
    private ArrayList<String> listStatus;
    private MyPopupWindow statusWindow;
    /**
     * -1 means no status filter; 0 to 3 match the positions of the first four entries in
     * listStatus.
     */
    private int contract_status = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sale_contract;
    }

    @Override
    public void initView(View view) {
        // Paired with unregister in onDestroyView; onEvent receives messages only in between.
        EventBus.getDefault().register(this);
        ivTitleAdd.setVisibility(View.VISIBLE);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mEnterprise_id = arguments.getInt("mEnterprise_id");
            // A missing key yields -1, the unfiltered status.
            contract_status = arguments.getInt("contract_status",-1);
            teamName = arguments.getString("teamName");
            // Only status 2 updates the label at start, with text equal to listStatus.get(2), so
            // this label agrees with the popup's choice for the same status.
            if(contract_status == 2){
                tvStatus.setText("已签约");
            }
        }
        mEmployeeId = userInfo.getEmployee_id();
        etSearchTv.setHint("销售单编号查询");
        // An id of 0, including when no arguments were given, means the fragment uses the
        // signed-in user's own enterprise id and name.
        if (mEnterprise_id == 0) {
            mEnterprise_id = userInfo.getEnterprise_id();
            teamName = userInfo.getEnterprise_name();
        }
        titleTvTitle.setText(teamName + "销售合同");
        intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("mEnterprise_id", mEnterprise_id);
        intent.putExtra("teamName", teamName);

        mList = new ArrayList<>();

        // Order matters: showWindow maps a picked index straight to contract_status, and the last
        // entry stands for all statuses.
        listStatus = new ArrayList<>();
        listStatus.add("签约中");
        listStatus.add("已作废");
        listStatus.add("已签约");
        listStatus.add("已完成");
        listStatus.add("合同状态（全部）");
        adapter = new SaleContractAdapter(getActivity(), userInfo.getEmployee_id());
        mRv.setAdapter(adapter);
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        ProgressLayout header = new ProgressLayout(getActivity());
        mRf.setHeaderView(header);
        mRf.setFloatRefresh(true);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh always restarts at page 1 and leaves isClear as is. isClear is true
                // after any completed request, so the list is replaced.
                mPage = 1;
                connectNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: with totalPage 3 and mPage 3 it shows the no-more-data toast and just
                // stops the spinner; with mPage 2 it requests page 3 in append mode.
                if (totalPage > mPage) {
                    isClear = false;
                    mPage += 1;
                    connectNet();
                } else {
                    ToastUtil.showToast("没有更多数据了");
                    mRf.finishLoadmore();
                }
            }
        });
        etSearchTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke starts a fresh page-1 search that replaces the list, including
                // when the text becomes empty.
                mKeyword = s.toString();
                mPage = 1;
                isClear = true;
                connectNet();
                // The clear icon changes only when the text switches between empty and non-empty.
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
        // The first load uses page 1 with isClear still false, which appends to the empty list.
        connectNet();
    }

    /**
     * Sends all current filters. start_date and end_date stay null until a date is picked, and
     * mKeyword stays null until the user types.
     */
    private void connectNet() {
        // Runs before disposable is replaced, so every request path calls the base class's
        // unsubscribe first.
        unsubscribe();
        disposable = NetworkRequest.getNetworkApi().getSaleContractList(
                mEmployeeId,
                mEnterprise_id,
                mPage,
                mKeyword,
                contract_status,
                start_date,
                end_date
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SaleContractListBean>() {
                    @Override
                    public void accept(SaleContractListBean saleContractListBean) throws Exception {
                        // A non-zero code is shown as a toast when a message exists; the list and
                        // paging state are left untouched.
                        if (saleContractListBean.code != 0) {
                            if (saleContractListBean.msg != null) {
                                ToastUtil.showToast(saleContractListBean.msg);
                            }
                        } else {
                            List<SaleContractListBean.DataBean.ListBean> list = saleContractListBean.data.list;
                            totalPage = saleContractListBean.data.totalPage;
                            if (isClear) {
                                mList.clear();
                            }
                            // After isClear has been used, it is reset to true so the next page-1
                            // request replaces the list rather than appending to it.
                            isClear = true;
                            mList.addAll(list);
                            adapter.setData(mList);
                            adapter.notifyDataSetChanged();
                        }
                        // Both spinners are stopped whichever gesture started the request,
                        // including when the response carries an error code.
                        mRf.finishLoadmore();
                        mRf.finishRefreshing();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("获取数据失败");
                        // A failed load-more rolls the page back. For example, with mPage raised
                        // from 2 to 3, a failure returns it to 2, so the next load-more asks for
                        // page 3 again.
                        if (!isClear) {
                            mPage -= 1;
                            isClear = true;
                        }
                        mRf.finishLoadmore();
                        mRf.finishRefreshing();
                    }
                });
    }

    /**
     * One handler for every click bound here, dispatched by view id.
     */
    @OnClick({R.id.finish, R.id.iv_clear, R.id.iv_add, R.id.iv_status, R.id.rl_start_time, R.id.rl_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish:
                getActivity().finish();
                break;
            case R.id.iv_clear:
                // Clearing the text fires onTextChanged, which reloads page 1 and hides the clear
                // icon.
                etSearchTv.setText("");
                break;
            case R.id.iv_add:
                // type 67 is added to the shared intent, which already carries mEnterprise_id and
                // teamName. onActivityResult reloads only when the result code is 44 and data is
                // present.
                intent.putExtra("type", 67);
                startActivityForResult(intent, 44);
                break;
            case R.id.iv_status:
                // statusWindow is passed as it is; showWindow builds a new popup whenever the
                // value it receives is null.
                showWindow(statusWindow, line, listStatus, 1, ivStatus);
                break;
            case R.id.rl_start_time:
                // The picked date string is sent unchanged as start_date on a page-1 reload;
                // dismissing the picker changes nothing.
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
                // Same as the start date, but for end_date.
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
            default:
                break;
        }
    }

    /**
     * flag selects which filter the popup drives; only 1, the status filter, has any effect on
     * selection.
     */
    private void showWindow(MyPopupWindow window, final View anchor, final List<String> list, final int flag, final ImageView imageView) {
        if (window == null) {
            window = new MyPopupWindow(getActivity(), anchor, list, new MyPopupWindow.ChooseItemListener1() {
                @Override
                public void choosedItem(int index) {
                    mPage = 1;
                    if (flag == 1) {
                        // Example with the five labels: index 2 sets contract_status to 2, while
                        // index 4, the last, sets -1 for all statuses.
                        if (index == list.size() - 1) {
                            contract_status = -1;
                        } else {
                            contract_status = index;
                        }
                        tvStatus.setText(listStatus.get(index));
                        connectNet();
                    }
                }
            });
        }
        // Showing, rotating the arrow and attaching the dismiss listener happen together, so the
        // arrow turns back when the popup closes.
        window.showAsDropDown(anchor);
        rotate(imageView);
        windowDismiss(window, imageView);
    }

    /**
     * Rotates by 180 degrees relative to the current angle over 100 ms. An open followed by a
     * dismiss takes the arrow from 0 to 180 and then to 360, which looks the same as the start.
     */
    private void rotate(ImageView iv) {
        ViewCompat.animate(iv).rotationBy(180).setDuration(100).start();
    }

    private void windowDismiss(MyPopupWindow window, final ImageView imageView) {
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rotate(imageView);
            }
        });
    }

    /**
     * These keys must match those read in initView. Passing 0 as the enterprise id makes the
     * fragment use the user's own enterprise.
     */
    public static SaleContractFragment getInstance(int mEnterprise_id, String teamName,int contract_status) {
        SaleContractFragment fragment = new SaleContractFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mEnterprise_id", mEnterprise_id);
        bundle.putString("teamName", teamName);
        bundle.putInt("contract_status", contract_status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks resultCode, not requestCode, against 44, and needs a non-null data intent before
        // reloading page 1.
        if (data != null && resultCode == 44) {
            try {
                mPage = 1;
                connectNet();
            } catch (Exception e) {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        // Only messages whose what equals 10023 trigger a page-1 reload; all others are ignored.
        if (msg.what == 10023) {
            mPage = 1;
            connectNet();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in initView, so each view lifetime registers and unregisters
        // exactly once.
        EventBus.getDefault().unregister(this);
    }
}
