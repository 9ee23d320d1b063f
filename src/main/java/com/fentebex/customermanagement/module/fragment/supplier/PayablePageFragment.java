/*
 * Shows a paged list of payment records fetched through getPayList, filtered by status, search
 * keyword and an optional date range, above an optional header whose layout depends on type.
 * initView reads the arguments, builds the list and header in setupRecyclerView, then calls
 * initData. Search edits, date picks, the status dialog, pull-to-refresh and the EventBus message
 * all set page back to 1 and call initData again, while load-more calls it with the current page.
 * The fields page, status, keyword, start_date, end_date and firstTime are shared by all these
 * paths and read by every request. Tapping pay on a row opens another activity through onClickPay.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.HorizontalSingleBarAdapter;
import com.fentebex.customermanagement.adapter.LaybelAdapter;
import com.fentebex.customermanagement.adapter.PayablePageAdapter1;
import com.fentebex.customermanagement.adapter.StringListAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.AddPaymentBean;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.LaybelBean;
import com.fentebex.customermanagement.model.PayListResult;
import com.fentebex.customermanagement.module.activity.AddPaymentActivity;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.TimeUtil;
import com.fentebex.customermanagement.widgets.RvItemDecoration;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功能介绍：应付款
 */
public class PayablePageFragment extends BaseVfourFragment implements PayablePageAdapter1.ClickPay {
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recycleView;
    @BindView(R.id.rl_filter)
    RelativeLayout rlFilter;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.toolbar)
    View toolBar;
    @BindView(R.id.tv_start_time)
    TextView startTime;
    @BindView(R.id.tv_end_time)
    TextView endTime;
    @BindView(R.id.ll_type)
    LinearLayout ll_type;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.iv_title_add)
    ImageView iv_title_add;
    /**
     * Page size sent as the rows parameter of every request.
     */
    private static final int rows = 20;
    /**
     * One-based page for the next request. A response is treated as a fresh load when page <= 1
     * and as an append otherwise, and page is incremented after each successful response with a
     * non-null list. For example, the first load fetches page 1 and leaves page at 2, then a
     * load-more fetches page 2, appends it and leaves page at 3.
     */
    private int page = 1;
    private List<String> statusList;
    private List<PayListResult.Pay> dataList;
    private PayablePageAdapter1 adapter;
    /**
     * When true, initData shows the waiting dialog. Cleared only when a response cancels a showing
     * dialog, and set again by the status filter and the EventBus reload.
     */
    private boolean firstTime = true;
    private BottomSheetDialog setStatusDialog = null;
    private StringListAdapter statusListAdapter;
    private int enterpriseId = -1;
    /**
     * Selects the header layout and how responses fill it: 1 gives a supplier bar chart, 2 an
     * expense grid, 3 a plain header, and -1 no header.
     */
    private int type = -1;
    /**
     * Sent as the status filter. The first filter option maps to 2 and the second to 3, and
     * initChartView and the expense grid pick their amounts by whether this equals 2.
     */
    private int status = 2;
    private String keyword = "";
    private boolean showToolBar;
    private ImageView mIvBack;
    private TextView mTvTitle;

    /**
     * Stays null until a start date is picked, and is sent unchanged with each request.
     */
    private String start_date;

    private String end_date;
    /**
     * Created only in initHeadView for type 2, and refilled on each page-1 response for that type.
     */
    private ArrayList<LaybelBean> listLaybel;
    private RecyclerView mRvLable;
    private TextView mTvLaybel;
    private RecyclerView mRvBar;
    private HorizontalSingleBarAdapter hBarAdapter;
    private LaybelAdapter adapterLaybel;

    /**
     * Totals taken from the last successful response. They are shown only when the header provides
     * tvYfMoney and tvWfMoney.
     */
    private double yf_money;
    private double wf_money;
    private TextView tvYfMoney;
    private TextView tvWfMoney;

    /**
     * Supplier names kept parallel to the amounts list built in initChartView, so index i of each
     * refers to the same supplier.
     */
    private ArrayList<String> nameList = new ArrayList<>();

    /**
     * Packs the arguments under the keys initView reads back. When showToolBar is true, initView
     * replaces the status passed here with 2.
     */
    public static PayablePageFragment getInstance(int m_type, int enterpriseId, boolean showToolBar,int status) {
        Bundle mBundle = new Bundle();
        mBundle.putInt("mType", m_type);
        mBundle.putInt("status", status);
        mBundle.putInt("enterpriseId", enterpriseId);
        mBundle.putBoolean("showToolBar", showToolBar);
        PayablePageFragment v = new PayablePageFragment();
        v.setArguments(mBundle);
        return v;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_payable_page;
    }

    @Override
    public void initView(View root) {
        // Paired with the unregister in onDestroyView, so events are received only while the view
        // exists.
        EventBus.getDefault().register(this);
        statusList = new ArrayList<>();
        statusList.add("未支付");
        statusList.add("已支付");
        ll_type.setVisibility(View.GONE);
        iv_title_add.setVisibility(View.VISIBLE);
        Bundle mBundle = this.getArguments();
        if (mBundle != null) {
            enterpriseId = mBundle.getInt("enterpriseId", -1);
            type = mBundle.getInt("mType", -1);
            // Falls back to -1 when the key is missing.
            status = mBundle.getInt("status", -1);
            showToolBar = mBundle.getBoolean("showToolBar");
        }
        // With the toolbar shown, status is forced to 2 and the filter label is set to the first
        // option, so both match no matter what status was passed in.
        if (showToolBar) {
            toolBar.setVisibility(View.VISIBLE);
            ll_type.setVisibility(View.VISIBLE);
            status = 2;
            tvFilter.setText("未支付");
            mIvBack = root.findViewById(R.id.iv_back);
            mTvTitle = root.findViewById(R.id.tv_title);
            mTvTitle.setText(userInfo.getEnterprise_name() + "待付款处理");
            mIvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }
        // Must exist before setupRecyclerView, which builds the adapter on this list.
        dataList = new ArrayList<>();
        //初始化
        setupRecyclerView();
        initData();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change restarts from page 1, so the list is replaced rather than
                // appended.
                String key = s.toString();
                page = 1;
                if (TextUtils.isEmpty(key)) {
                    keyword = "";
                    iv_clear.setVisibility(View.GONE);
                } else {
                    iv_clear.setVisibility(View.VISIBLE);
                    keyword = key;
                }
                initData();
            }
        });
    }

    //初始化接口返回数据
    private void initData() {
        // Nothing is requested while userInfo is null, so the refresh spinners stay as they are.
        if (userInfo != null) {
            int account_id = userInfo.getEmployee_id();
            if (firstTime) {
                if (watingDialog == null) {
                    watingDialog = build.show();
                } else if (!watingDialog.isShowing()) {
                    watingDialog.show();
                }
            }
            // Called before disposable is reassigned to the new request.
            unsubscribe();
            // The request runs on the IO scheduler, and results are delivered on the main thread
            // because both handlers change views.
            disposable = NetworkRequest.getNetworkApi().getPayList(account_id, enterpriseId, type, status, keyword, page, rows, start_date, end_date)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<PayListResult>() {
                        @Override
                        public void accept(PayListResult payResult) throws Exception {
                            // firstTime is cleared only if the dialog was actually showing.
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                                firstTime = false;
                            }
                            // Both finish calls run whichever gesture started the request, so
                            // neither spinner is left running.
                            refreshLayout.finishRefreshing();
                            refreshLayout.finishLoadmore();
                            // A code of 0 means success. Any other code shows the returned msg and
                            // leaves the list and page unchanged.
                            if (payResult.code == 0) {
                                // With a null list, page is not advanced and the list stays as it
                                // was, but the totals below are still updated.
                                if (payResult.data.getPage().getList() != null) {
                                    // Only a first-page response replaces the list and rebuilds
                                    // the type-specific header. Later pages are appended.
                                    if (page <= 1) {
                                        refreshCard(payResult.data.getPage().getList());
                                        if (type == 1) {
                                            initChartView(payResult.data.getSupplier_list());
                                        } else if (type == 2) {
                                            List<PayListResult.YF> yf_list = payResult.data.getYf_list();
                                            List<PayListResult.WF> wf_list = payResult.data.getWf_list();
                                            listLaybel.clear();
                                            // Status 2 fills the grid from wf_list and any other
                                            // status fills it from yf_list, with the label changed
                                            // to match.
                                            if (status == 2) {
                                                //未付款
                                                mTvLaybel.setText("费用待支付");
                                                for (int i = 0; i < wf_list.size(); i++) {
                                                    listLaybel.add(new LaybelBean(wf_list.get(i).getWf_money(), wf_list.get(i).getExpense_type()));
                                                }
                                            } else {
                                                //已支付
                                                mTvLaybel.setText("费用已支付");
                                                for (int i = 0; i < yf_list.size(); i++) {
                                                    listLaybel.add(new LaybelBean(yf_list.get(i).getWf_money(), yf_list.get(i).getExpense_type()));
                                                }
                                            }
                                            adapterLaybel.setList(listLaybel);
                                            adapterLaybel.notifyDataSetChanged();
                                        }
                                    } else {
                                        loadMoreCard(payResult.data.getPage().getList());
                                    }
                                    // Advanced after both replace and append, so the next
                                    // load-more asks for the following page.
                                    page++;
                                }
                                // Updated on every successful response, whether or not the list
                                // was null.
                                yf_money = payResult.data.getYf_money();
                                wf_money = payResult.data.getWf_money();
                                if (tvYfMoney != null && tvWfMoney != null) {
                                    tvYfMoney.setText("￥" + yf_money);
                                    tvWfMoney.setText("￥" + wf_money);
                                }
                            } else {
                                Toast.makeText(getActivity(), payResult.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                                firstTime = false;
                            }
                            refreshLayout.finishRefreshing();
                            refreshLayout.finishLoadmore();
                            // A failed page-1 load shows a toast. A failed load-more only stops
                            // the spinner, and page stays the same so it can be retried.
                            if (page <= 1) {
                                Toast.makeText(getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }


    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        adapter = new PayablePageAdapter1(getActivity(), dataList);
        adapter.setOnClickPay(this);
        View vHead = null;
        // The header layout is picked by type 1, 2 or 3. Type -1 adds no header, so tvYfMoney and
        // tvWfMoney stay null.
        if (type == 1) {
            vHead = LayoutInflater.from(getContext()).inflate(R.layout.recycler_view_layout, (ViewGroup) recycleView.getParent(), false);
        } else if (type == 2) {
            vHead = LayoutInflater.from(getContext()).inflate(R.layout.recycler_view_layout_feiyong, (ViewGroup) recycleView.getParent(), false);
        } else if (type == 3) {
            vHead = LayoutInflater.from(getContext()).inflate(R.layout.recycler_view_layout_other, (ViewGroup) recycleView.getParent(), false);
        }
        if (type != -1) {
            initHeadView(vHead);
            // These totals views are found in the header so initData can fill them.
            tvYfMoney = vHead.findViewById(R.id.tv_yf_money);
            tvWfMoney = vHead.findViewById(R.id.tv_wf_money);
            adapter.addHeaderView(vHead);
        }
        recycleView.setAdapter(adapter);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        // Row add and remove animations last 1000 ms each.
        animator.setAddDuration(1000);
        animator.setRemoveDuration(1000);
        recycleView.setItemAnimator(animator);
        //设置刷新组件
        ProgressLayout headerView = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setHeaderHeight(140);
        refreshLayout.setMaxHeadHeight(240);
        refreshLayout.setTargetView(recycleView);
        // Refresh resets page to 1 and replaces the list. Load-more keeps page, which already
        // points at the next unfetched page.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                initData();
            }
        });
    }

    /**
     * Type 1 sets up the vertical bar list used by initChartView. Type 2 creates listLaybel and a
     * two-column grid used by initData. Any other type leaves these fields null.
     */
    private void initHeadView(View vHead) {
        if (type == 1) {
            mRvBar = vHead.findViewById(R.id.rv_bar);
            mRvBar.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL, false));
            hBarAdapter = new HorizontalSingleBarAdapter(getContext());
            mRvBar.setAdapter(hBarAdapter);
        } else if (type == 2) {
            listLaybel = new ArrayList<>();

            mRvLable = vHead.findViewById(R.id.rv_lable);
            mTvLaybel = vHead.findViewById(R.id.tv_laybel);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
            adapterLaybel = new LaybelAdapter();
            mRvLable.setAdapter(adapterLaybel);
            mRvLable.setLayoutManager(gridLayoutManager);
            RvItemDecoration rvItemDecoration = new RvItemDecoration(0,1,1,0);
            mRvLable.addItemDecoration(rvItemDecoration);
        }
    }

    /**
     * Builds parallel amount and name lists, using wf_money when status is 2 and yf_money
     * otherwise, skips suppliers whose amount is zero and tracks the maximum for the adapter. For
     * example, with status 2 and wf amounts 0, 50 and 120, the result is amounts [50, 120] with
     * the second and third suppliers' names, and a maximum of 120. A null list leaves the chart
     * unchanged.
     */
    void initChartView(List<PayListResult.Supplier> supplier_list) {
        if (supplier_list == null) {
            return;
        }
        ArrayList<Double> list = new ArrayList<>();
        nameList.clear();
        // Starts at 0, so the maximum never drops below 0.
        double maxMoney = 0;
        for (int i = 0; i < supplier_list.size(); i++) {
            if (status == 2) {
                //未付款
                if (supplier_list.get(i).getWf_money() == 0) {
                    continue;
                }
                list.add(supplier_list.get(i).getWf_money());
                if (supplier_list.get(i).getWf_money() > maxMoney) {
                    maxMoney = supplier_list.get(i).getWf_money();
                }
            } else {
                if (supplier_list.get(i).getYf_money() == 0) {
                    continue;
                }
                //已付款
                if (supplier_list.get(i).getYf_money() > maxMoney) {
                    maxMoney = supplier_list.get(i).getYf_money();
                }
                list.add(supplier_list.get(i).getYf_money());
            }
            // Only reached for suppliers that were not skipped, which keeps nameList aligned with
            // list.
            nameList.add(supplier_list.get(i).getSupplier_name() + "");
        }
        hBarAdapter.setData(list, nameList, maxMoney);
        hBarAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces all rows with a page-1 result.
     */
    void refreshCard(List<PayListResult.Pay> data) {
        adapter.setNewData(data);
    }

    /**
     * Appends a later page to the rows already shown.
     */
    void loadMoreCard(List<PayListResult.Pay> data) {
        if (dataList != null) {
            adapter.addData(data);
        }
    }

    @OnClick({R.id.rl_filter, R.id.iv_clear, R.id.iv_title_add,R.id.rl_start_time,R.id.rl_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both date pickers reload from page 1 without setting firstTime, so after the first
            // load no waiting dialog appears.
            case R.id.rl_start_time:
                TimeUtil timeUtil = new TimeUtil(getActivity());
                timeUtil.selectYearMonthDay(new TimeUtil.SelectTime() {
                    @Override
                    public void getSelectTime(String data) {
                        start_date = data;
                        startTime.setText(start_date);
                        page = 1;
                        initData();
                    }
                    @Override
                    public void dismiss() {
                    }
                });
                break;
            case R.id.rl_end_time:
                TimeUtil timeUtil1 = new TimeUtil(getActivity());
                timeUtil1.selectYearMonthDay(new TimeUtil.SelectTime() {
                    @Override
                    public void getSelectTime(String data) {
                        end_date = data;
                        endTime.setText(end_date);
                        page = 1;
                        initData();
                    }
                    @Override
                    public void dismiss() {
                    }
                });
                break;
            case R.id.rl_filter:
                // The status sheet is built on first use and then reused, so statusListAdapter and
                // its listener are created once.
                if (setStatusDialog == null) {
                    setStatusDialog = new BottomSheetDialog(getActivity());
                    View vFilter = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
                    RecyclerView recyclerViewFilter = (RecyclerView) vFilter.findViewById(R.id.recycler_view);
                    LinearLayoutManager filterManger = new LinearLayoutManager(getActivity());
                    filterManger.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerViewFilter.setLayoutManager(filterManger);
                    statusListAdapter = new StringListAdapter(getActivity(), statusList);
                    statusListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            tvFilter.setText(statusListAdapter.getDatas().get(position));
                            // The list position maps to the status sent to the server: 0 becomes 2
                            // and 1 becomes 3.
                            if (position == 0) {
                                status = 2;
                            } else if (position == 1) {
                                status = 3;
                            }
                            setStatusDialog.dismiss();
                            page = 1;
                            // Clears the rows and brings back the waiting dialog so the old
                            // status's rows are not shown during the reload.
                            firstTime = true;
                            if (adapter != null) {
                                adapter.setNewData(null);
                            }
                            initData();
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return true;
                        }
                    });
                    recyclerViewFilter.setAdapter(statusListAdapter);
                    setStatusDialog.setContentView(vFilter);
                }
                setStatusDialog.show();
                break;
            case R.id.iv_clear:
                // Clearing the text triggers afterTextChanged, which resets the keyword, hides
                // this icon and reloads.
                etSearch.setText("");
                break;
            case R.id.iv_title_add:
                Intent intent1 = new Intent(getActivity(), AddPaymentActivity.class);
                // Opens the add-payment screen with a new AddPaymentBean and an mType string
                // extra.
                intent1.putExtra("AddPaymentBean", new AddPaymentBean());
                intent1.putExtra("mType", "采购");
                startActivity(intent1);
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(EventBusMsg msg) {
        switch (msg.what) {
            // On this message the list reloads from page 1 with the waiting dialog shown. Other
            // values are ignored.
            case 10003:
                firstTime = true;
                page = 1;
                initData();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the request before unregistering, matching the registration in initView.
        unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClickPay(int paymentId,double restMoney) {
        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("payment_id", paymentId);
        intent.putExtra("rest", restMoney);
        intent.putExtra("type", 202);
        getActivity().startActivity(intent);
    }

}
