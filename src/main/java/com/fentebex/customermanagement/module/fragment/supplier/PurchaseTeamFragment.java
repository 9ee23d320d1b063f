/*
 * Shows a paged, filterable list of purchase records for one enterprise and reloads it whenever a
 * filter changes. Each filter change updates a field, resets mPage to 1 and calls connectNet. The
 * filters are search text, audit status, store, time range and end date, and a returned result or
 * a matching EventBus message also reloads. connectNet sends all filters in one request and fills
 * the shared mList on the main thread. mIsClear decides whether a response replaces the list or
 * appends to it, so refresh and load-more share one request path.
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
import com.fentebex.customermanagement.adapter.PurchaseAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.config.Constants;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.PurchaseBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.MyUtils;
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
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 采购主页
 */

public class PurchaseTeamFragment extends BaseVfourFragment {


    /**
     * View references are assigned by PurchaseTeamFragment_ViewBinding and cleared in its unbind,
     * so they are valid only while the view exists.
     */
    ImageView ivClear;
    TextView tvAudit;
    ImageView ivAudit;
    TextView tvStore;
    ImageView ivStore;
    RecyclerView mRv;
    TwinklingRefreshLayout mRf;
    LinearLayout lLselect;
    EditText etSearchTv;
    TextView titleTvTitle;
    TextView startTime;
    TextView endTime;
    View line;
    View toolbar;
    ImageView ivStartTime;


    /**
     * Backing list for the adapter; responses are added to it, and it is cleared only when
     * mIsClear is true.
     */
    private List<PurchaseBean.DataBean.ListBean> mList;
    private PurchaseAdapter mAdapter;
    private Intent intent;
    private MyPopupWindow auditWindow;
    private MyPopupWindow timeWindow;
    /**
     * Current page, counted from 1; mTotalPage comes from the last successful response and caps
     * load-more.
     */
    private int mPage = 1;
    private int mTotalPage = 1;
    private String mKeyword;
    /**
     * False means the next successful response appends. It starts false, so the first response is
     * added to the empty list, and every success sets it back to true.
     */
    private boolean mIsClear;
    /**
     * Date bounds sent with each request. The time popup sets both together, and the end-date
     * picker sets end_date alone.
     */
    private String start_date;
    private String end_date;
    /**
     * Filter ids sent with each request; -1 is the starting value and the value chosen for the
     * "全部" status entry. create_id is not changed anywhere here.
     */
    private int status = -1;
    private int store_id = -1;
    private int create_id = -1;
    private ArrayList<String> listStatus;
    private int mEnterprise_id;
    private String teamName;


    /**
     * 初始化view
     */
    @Override
    public void initView(View view) {
        // Registered here and unregistered in onDestroyView; the two calls must stay paired or
        // EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);
        mList = new ArrayList<>();
        intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        // Status labels in the order that maps to status values: positions 0 to 6 become status 0
        // to 6, and the last entry (position 7) becomes -1.
        listStatus = new ArrayList<>();
        listStatus.add("审核中");
        listStatus.add("已拒绝");
        listStatus.add("已通过");
        listStatus.add("入库中");
        listStatus.add("已入库");
        listStatus.add("等待付款");
        listStatus.add("确认收款");
        listStatus.add("全部");

        Bundle mBundle = getArguments();
        mEnterprise_id = userInfo.getEnterprise_id();
        toolbar.setVisibility(View.GONE);
        // Arguments take precedence over userInfo's enterprise id. getInstance supplies an empty
        // Bundle, and getInt returns 0 when the key is missing.
        if (mBundle != null) {
            mEnterprise_id = mBundle.getInt("mEnterprise_id");
        } else {
            if (userInfo != null) {
                mEnterprise_id = userInfo.getEnterprise_id();
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mAdapter = new PurchaseAdapter(getActivity(), false);
        mRv.setAdapter(mAdapter);
        mRv.setLayoutManager(linearLayoutManager);
        ProgressLayout headerView = new ProgressLayout(getActivity());
        mRf.setHeaderView(headerView);
        mRf.setFloatRefresh(true);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull-to-refresh restarts at page 1; mIsClear is true after any earlier success,
                // so the list is replaced.
                mPage = 1;
                connectNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: with mTotalPage 3 and mPage 3, no request is sent and the footer closes
                // at once. With mPage 2, mPage becomes 3 and the response is appended.
                if (mPage >= mTotalPage) {
                    ToastUtil.showToast("没有更多数据了");
                    mRf.finishLoadmore();
                } else {
                    mIsClear = false;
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
                // Each keystroke sends a request from page 1 with the new keyword. After the clear
                // icon is used, an empty keyword is sent.
                mKeyword = s.toString();
                mPage = 1;
                connectNet();
                // The clear icon is shown only while there is text, and its visibility changes
                // only when the text switches between empty and non-empty.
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
        // Initial load, using page 1 and the starting values of all filters.
        connectNet();
        // These extras stay on the shared intent, which is reused for both the store picker and
        // the add screen.
        intent.putExtra("mEnterprise_id", mEnterprise_id);
        intent.putExtra("teamName", teamName);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_purchase;
    }


    /**
     * 网络请求
     */
    private void connectNet() {
        // The request runs on an IO thread and its result is delivered on the main thread. The
        // Disposable goes into the inherited disposable field, replacing any earlier one.
        disposable = NetworkRequest.getNetworkApi().getPurchase(mEnterprise_id, create_id, status, store_id, mKeyword, mPage, start_date, end_date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PurchaseBean>() {
                    @Override
                    public void accept(PurchaseBean saleBean) throws Exception {
                        // Code 0 marks success, and only then is the page count updated and both
                        // refresh indicators closed. On a non-zero code the list is left
                        // untouched.
                        if (saleBean.code == 0) {
                            mTotalPage = saleBean.data.totalPage;
                            List<PurchaseBean.DataBean.ListBean> mList1 = saleBean.data.list;
                            // A refresh or filter change replaces the list and a load-more appends
                            // to it. The reset to true makes later calls replace unless load-more
                            // sets it false again.
                            if (mIsClear) {
                                mList.clear();
                            }
                            mIsClear = true;
                            mList.addAll(mList1);
                            mAdapter.setData(mList);
                            mAdapter.notifyDataSetChanged();
                            mRf.finishRefreshing();
                            mRf.finishLoadmore();

                        } else {
                            if (saleBean.msg != null) {
                                ToastUtil.showToast(saleBean.msg);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("获取数据失败");
                        // Both indicators are closed on failure so the refresh layout leaves its
                        // loading state; mIsClear keeps its value.
                        mRf.finishRefreshing();
                        mRf.finishLoadmore();
                    }
                });
    }

    /**
     * Click handler wired by the binding class for the clear icon and the back, audit, store, add,
     * start-time and end-time views.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_audit:
                showWindow(auditWindow, line, listStatus, 1, ivAudit);
                break;
            case R.id.rl_store:
                // The type and isCheckStoreId extras are read by OneStageNavigationActivity.
                // onActivityResult matches the reply by result code 184, not by the request code.
                intent.putExtra("type", 56);
                intent.putExtra("isCheckStoreId", true);
                startActivityForResult(intent, 184);
                break;
            case R.id.iv_clear:
                etSearchTv.setText("");
                break;
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.add:
                // Sent with the add click; a reply carrying result code 35 reloads page 1.
                intent.putExtra("type", 61);
                startActivityForResult(intent, 35);
                break;
            case R.id.rl_start_time:
                showWindow(timeWindow, line, Constants.getTimeSlot(), 2, ivStartTime);
                break;
            case R.id.rl_end_time:
                // The chosen day becomes end_date on its own, while start_date keeps any value set
                // from the time popup.
                TimeUtil timeUtil = new TimeUtil(getActivity());
                timeUtil.selectYearMonthDay(new TimeUtil.SelectTime() {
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
     * 展示PopWindow
     */
    private void showWindow(MyPopupWindow myPopupWindow, View line, List<String> list, int flag, ImageView icon) {
        if (myPopupWindow == null) {
            myPopupWindow = new MyPopupWindow(getActivity(), line, list, new MyPopupWindow.ChooseItemListener1() {
                @Override
                public void choosedItem(int position) {
                    mPage = 1;
                    // Flag 1 sets the audit status and flag 2 sets the time range.
                    if (flag == 1) {
                        // Example: with eight labels, position 7 ("全部") gives status -1 and
                        // position 2 gives status 2.
                        if (position == list.size() - 1) {
                            status = -1;
                        } else {
                            status = position;
                        }
                        tvAudit.setText(listStatus.get(position));
                        connectNet();
                    } else if (flag == 2) {
                        startTime.setText(Constants.getTimeSlot().get(position));
                        // Position 0 clears both dates, 1 uses today, 2 the current week, 3 the
                        // current month and 4 the current year. Any other position keeps the
                        // previous dates.
                        if (position == 0) {
                            start_date = "";
                            end_date = "";
                        } else if (position == 1) {
                            start_date = Constants.getToday();
                            end_date = Constants.getToday();
                        } else if (position == 2) {
                            // Week bounds come from the current WEEK_OF_YEAR of the default
                            // Calendar.
                            start_date = MyUtils.getStartDayOfWeekNo(Calendar.getInstance().get(Calendar.WEEK_OF_YEAR));
                            end_date = MyUtils.getEndDayOfWeekNo(Calendar.getInstance().get(Calendar.WEEK_OF_YEAR));
                        } else if (position == 3) {
                            String month = "";
                            // Zero-pads the month so dates read year-month-day. For example,
                            // mMonth 7 gives "07" and a start_date of mThisYear-07-01, and the end
                            // day comes from Constants.getMonthLastDay().
                            if (BaseApplication.mMonth < 10) {
                                month = "0" + BaseApplication.mMonth;
                            } else {
                                month = "" + BaseApplication.mMonth;
                            }
                            start_date = BaseApplication.mThisYear + "-" + month + "-01";
                            end_date = BaseApplication.mThisYear + "-" + month + "-" + Constants.getMonthLastDay();
                        } else if (position == 4) {
                            start_date = BaseApplication.mThisYear + "-01-01";
                            end_date = BaseApplication.mThisYear + "-12-31";
                        }
                        startTime.setText(Constants.getTimeSlot().get(position));
                        connectNet();
                    }
                }
            });
        }
        // Anchors the popup below line, turns the arrow icon 180° and registers a dismiss listener
        // that turns it back.
        myPopupWindow.showAsDropDown(line);
        rotate(icon);
        windowDismiss(myPopupWindow, icon);
    }

    /**
     * 点击筛选框旋转图标
     *
     * @param icon 图标
     */
    private void rotate(ImageView icon) {
        // rotationBy adds to the current angle, so show and dismiss each call this once to return
        // the icon to its starting angle.
        ViewCompat.animate(icon).rotationBy(180).setDuration(100).start();
    }

    /**
     * 窗口消失监听
     *
     * @param myPopupWindow PopularWindow
     * @param icon          图标
     */
    private void windowDismiss(MyPopupWindow myPopupWindow, ImageView icon) {
        myPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rotate(icon);
            }
        });
    }

    /**
     * 响应onActivityResult
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        返回数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the returned Intent is null, nothing is reloaded, even for a known result code.
        if (data != null) {
            if (resultCode == 184) {
                // A missing store_id defaults to 0, and that 0 is then sent as the store filter.
                int storeId = data.getIntExtra("store_id", 0);
                String storeName = data.getStringExtra("store_name");
                tvStore.setText(storeName);
                store_id = storeId;
                mPage = 1;
                connectNet();
            } else if (resultCode == 35) {
                mPage = 1;
                connectNet();
            }
        }

    }

    /**
     * Returns a fragment with an empty arguments Bundle, so initView takes the branch that reads
     * mEnterprise_id from it.
     */
    public static PurchaseTeamFragment getInstance() {
        PurchaseTeamFragment purchaseTeamFragment = new PurchaseTeamFragment();
        Bundle bundle = new Bundle();
        purchaseTeamFragment.setArguments(bundle);
        return purchaseTeamFragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg eventBusMsg) {
        // Only messages with what 10021 trigger a reload from page 1. ThreadMode.MAIN delivers on
        // the main thread, so views can be touched directly.
        if (eventBusMsg.what == 10021) {
            mPage = 1;
            connectNet();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in initView so the fragment receives no further events after
        // its view is destroyed.
        EventBus.getDefault().unregister(this);

    }
}
