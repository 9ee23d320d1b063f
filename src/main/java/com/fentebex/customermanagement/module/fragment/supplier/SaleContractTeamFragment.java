/*
 * Shows a paged, searchable list of sales contracts for one enterprise, filtered by contract
 * status and an optional start and end date. Every trigger sets mPage, sometimes isClear and a
 * filter field, then calls connectNet(), which fetches one page. Triggers are pull-to-refresh,
 * load-more, typing in the search box, picking a status or date, a return from the add screen with
 * result code 44, and EventBus event 10023. A successful response either replaces mList or appends
 * to it, depending on isClear. It then sets isClear back to true, so only load-more ever leaves it
 * false, and only for its own request. getInstance supplies the enterprise id, team name and
 * confirmMoney flag that initView reads back.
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

public class SaleContractTeamFragment extends BaseVfourFragment {
    /**
     * View fields are package-private so that SaleContractTeamFragment_ViewBinding can assign them
     * and later null them in unbind().
     */
    TextView titleTvTitle;
    ImageView ivTitleAdd;
    ImageView ivClear;
    RecyclerView mRv;
    TwinklingRefreshLayout mRf;
    EditText etSearchTv;

    /**
     * Stays null until the first edit of the search box and is passed to the request as is.
     */
    private String mKeyword;
    /**
     * Page index starting at 1. Every action that changes a filter resets it to 1, and only
     * load-more raises it.
     */
    private int mPage = 1;
    /**
     * When true, the next successful response replaces mList instead of appending. It starts
     * false, but the first load appends to an empty list, which has the same effect.
     */
    private boolean isClear;
    private SaleContractAdapter adapter;
    /**
     * Taken from the last successful response and 0 before any. A load-more before the first
     * response therefore hits the "no more" branch, since 0 <= 1.
     */
    private int totalPage;
    /**
     * Stays 0 when there are no arguments or the key is absent.
     */
    private int mEnterprise_id;
    private String teamName;
    private Intent intent;
    private List<SaleContractListBean.DataBean.ListBean> mList;
    TextView tvStatus;
    View line;
    ImageView ivStatus;
    private MyPopupWindow statusWindow;
    private ArrayList<String> listStatus;
    View title_bar;
    private boolean confirmMoney;
    /**
     * -1 sends no status filter. Otherwise it holds the index of the chosen listStatus entry, or 2
     * in confirmMoney mode, which matches the label set there.
     */
    private int contract_status = -1;
    LinearLayout llSelect;
    TextView startTime;
    TextView endTime;
    /**
     * Both stay null until picked, and hold the string the date picker returns.
     */
    private String start_date;
    private String end_date;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sale_contract;
    }

    @Override
    public void initView(View view) {
        // Paired with the unregister in onDestroyView, so each created view is registered exactly
        // once.
        EventBus.getDefault().register(this);
        ivTitleAdd.setVisibility(View.VISIBLE);
        Bundle arguments = getArguments();
        // Missing arguments fall back to the defaults 0, "" and false.
        if (arguments != null) {
            mEnterprise_id = arguments.getInt("mEnterprise_id", 0);
            teamName = arguments.getString("teamName", "");
            confirmMoney = arguments.getBoolean("confirmMoney", false);
        }
        // An empty or missing team name falls back to the logged-in user's enterprise name.
        if (TextUtils.isEmpty(teamName)) {
            teamName = userInfo.getEnterprise_name();
        }
        // confirmMoney mode shows the title bar, fixes the status filter to 2 with its label, and
        // builds the adapter with its extra true flag.
        if (confirmMoney) {
            title_bar.setVisibility(View.VISIBLE);
            tvStatus.setText("状态:已签约");
            contract_status = 2;
            adapter = new SaleContractAdapter(getActivity(), userInfo.getEmployee_id(), true);
        } else {
            adapter = new SaleContractAdapter(getActivity(), userInfo.getEmployee_id());
        }
        titleTvTitle.setText(teamName + "销售合同 ");
        etSearchTv.setHint("销售单编号查询");
        // The intent is built once and reused for every add click. It carries the enterprise id
        // and team name, and the type extra is added at click time.
        intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("mEnterprise_id", mEnterprise_id);
        intent.putExtra("teamName", teamName);
        mList = new ArrayList<>();
        listStatus = new ArrayList<>();
        // The order matters: a chosen position is sent as the status code, and the last entry
        // clears the filter.
        listStatus.add("签约中");
        listStatus.add("已作废");
        listStatus.add("已签约");
        listStatus.add("已完成");
        listStatus.add("合同状态（全部）");

        mRv.setAdapter(adapter);
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ProgressLayout headerView = new ProgressLayout(getActivity());
        mRf.setHeaderView(headerView);
        mRf.setFloatRefresh(true);
        // Refresh leaves isClear untouched and relies on it being true again after the previous
        // response, so page 1 replaces the list.
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mPage = 1;
                connectNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // With totalPage 3, a load-more at mPage 3 only shows the toast. At mPage 2 it
                // requests page 3 with isClear false, so the results are appended.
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
        etSearchTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke reloads page 1 with the new keyword and replaces the list.
                mKeyword = s.toString();
                mPage = 1;
                isClear = true;
                connectNet();
                // The clear icon changes only when the text switches between empty and non-empty,
                // so typing more characters leaves it alone.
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
        // Initial load with whatever filters the arguments set.
        connectNet();
    }

    /**
     * Calls unsubscribe() before replacing disposable. The request runs on the io scheduler and
     * its result is delivered on the main thread, so both callbacks can touch views and the
     * adapter.
     */
    private void connectNet() {
        unsubscribe();
        disposable = NetworkRequest.getNetworkApi().getSaleContractList(-1, mEnterprise_id, mPage, mKeyword, contract_status, start_date, end_date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SaleContractListBean>() {
                    @Override
                    public void accept(SaleContractListBean bean) throws Exception {
                        // A nonzero code leaves mList and totalPage as they were. It shows the
                        // server message if there is one and stops both indicators.
                        if (bean.code != 0) {
                            if (bean.msg != null) {
                                ToastUtil.showToast(bean.msg);
                            }
                            mRf.finishLoadmore();
                            mRf.finishRefreshing();
                            return;
                        }
                        List<SaleContractListBean.DataBean.ListBean> list = bean.data.list;
                        totalPage = bean.data.totalPage;
                        // isClear decides between replacing and appending: refresh and filter
                        // changes replace, load-more appends.
                        if (isClear) {
                            mList.clear();
                        }
                        // Reset after every success, so the next request replaces unless load-more
                        // sets it false again.
                        isClear = true;
                        mList.addAll(list);
                        // The adapter always receives the same mList instance, and the whole list
                        // is then redrawn.
                        adapter.setData(mList);
                        adapter.notifyDataSetChanged();
                        // Both indicators are stopped because the caller may have been either a
                        // refresh or a load-more.
                        mRf.finishLoadmore();
                        mRf.finishRefreshing();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("获取数据失败");
                        // Rolls back a failed load-more: from mPage 3 with isClear false it
                        // returns to 2, so the next load-more asks for page 3 again.
                        if (!isClear && mPage > 1) {
                            mPage--;
                            isClear = true;
                        }
                        mRf.finishLoadmore();
                        mRf.finishRefreshing();
                    }
                });
    }

    /**
     * One handler serves all six bound clickable views, dispatched by id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_add:
                // Opens the add screen with type 67. onActivityResult reloads on result code 44,
                // not on this request code.
                intent.putExtra("type", 67);
                startActivityForResult(intent, 44);
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.iv_clear:
                // Setting empty text fires onTextChanged, which sets the keyword to "", reloads
                // page 1 and hides this icon.
                etSearchTv.setText("");
                break;
            case R.id.rl_start_time:
                // 开始时间
                new TimeUtil(getActivity()).selectYearMonthDay(new TimeUtil.SelectTime() {
                    @Override
                    public void getSelectTime(String time) {
                        // The date only replaces the list if isClear is already true, because this
                        // path does not set it.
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
                // 结束时间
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
            case R.id.ll_status:
                // Flag 1 marks the status popup, the only case choosedItem acts on.
                showWindow(statusWindow, line, listStatus, 1, ivStatus);
                break;
        }
    }

    /**
     * Shows the list below the given view, turns the arrow 180 degrees, and adds a dismiss
     * listener that turns it back.
     */
    private void showWindow(MyPopupWindow window, View view, List<String> list, final int flag, final ImageView imageView) {
        if (window == null) {
            window = new MyPopupWindow(getActivity(), view, list, new MyPopupWindow.ChooseItemListener1() {
                @Override
                public void choosedItem(int position) {
                    mPage = 1;
                    if (flag == 1) {
                        // With five entries, position 4 (the last) sends -1 and position 1 sends
                        // 1.
                        if (position == list.size() - 1) {
                            contract_status = -1;
                        } else {
                            contract_status = position;
                        }
                        tvStatus.setText(listStatus.get(position));
                        connectNet();
                    }
                }
            });
        }
        window.showAsDropDown(view);
        rotate(imageView);
        windowDismiss(window, imageView);
    }

    private void rotate(final ImageView imageView) {
        // rotationBy is relative, so the open and dismiss turns add up to 360 degrees and the
        // arrow returns to how it looked.
        ViewCompat.animate(imageView).rotationBy(180).setDuration(100).start();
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
     * The keys must match the ones initView reads, or those values fall back to their defaults.
     */
    public static SaleContractTeamFragment getInstance(int enterprise_id, String teamName, boolean confirmMoney) {
        SaleContractTeamFragment fragment = new SaleContractTeamFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mEnterprise_id", enterprise_id);
        bundle.putString("teamName", teamName);
        bundle.putBoolean("confirmMoney", confirmMoney);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode and a non-null data are checked; requestCode is ignored.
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
        switch (msg.what) {
            // Event 10023 reloads from page 1 with the current filters.
            case 10023:
                mPage = 1;
                connectNet();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, events would keep reaching the fragment after its views are gone.
        EventBus.getDefault().unregister(this);
    }
}
