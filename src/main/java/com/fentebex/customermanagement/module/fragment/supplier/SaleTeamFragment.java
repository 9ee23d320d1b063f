/*
 * Shows a paged, filterable list of sale records inside a fragment whose own toolbar is hidden.
 * initView builds the list, the refresh and load-more handlers and the search watcher, then calls
 * connectNet. Every filter change writes its field, resets mPage to 1 and calls connectNet again;
 * the changes come from keyword, audit status, store, time range, end date, an activity result or
 * an event bus message. connectNet sends all current filter fields in one request and, on success,
 * either replaces or extends mList depending on mIsClear. SaleTeamFragment_ViewBinding must fill
 * the view fields before initView runs, and onDestroyView cancels pending requests and unregisters
 * from the event bus.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.fentebex.customermanagement.adapter.SaleAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.config.Constants;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.SaleListBean;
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
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description:销货
 */
public class SaleTeamFragment extends BaseVfourFragment {


    TextView titleTvTitle;
    EditText etSearchTv;
    ImageView ivClear;
    TextView tvAudit;
    ImageView ivAudit;
    TextView tvStore;
    ImageView ivStore;
    ImageView ivStartTime;
    View line;
    RecyclerView mRv;
    TwinklingRefreshLayout mRf;
    TextView startTime;
    TextView endTime;
    /**
     * 1-based page index sent with each request; load-more increments it, and a failed load-more
     * rolls it back.
     */
    private int mPage = 1;//第几页
    /**
     * Total pages reported by the last successful response; load-more stops once mPage reaches it.
     */
    private int mTotalPage = 1;
    /**
     * -1 means no filter for both fields. Otherwise status holds the position chosen in the audit
     * menu, and store_id holds the id returned by the store picker.
     */
    private int status = -1;
    private int store_id = -1;
    /**
     * When true, the next successful response replaces mList; when false, it is appended. Only
     * load-more sets it false, and every response or failure sets it back to true.
     */
    private boolean mIsClear;
    private int mEnterprise_id;
    private String mKeyword;
    /**
     * Accumulated rows across loaded pages; the adapter is handed this same list after every
     * successful response.
     */
    private List<SaleListBean.DataBean.ListBean> mList;
    private SaleAdapter mAdapter;
    /**
     * Collects every request subscription so that onDestroyView can cancel any still pending.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * A single Intent is reused for both the add screen and the store screen, so extras put for
     * one launch remain set for the next.
     */
    private Intent intent;
    /**
     * Menu labels whose order matters: the chosen position is sent as status, and the last entry
     * stands for all.
     */
    private ArrayList<String> listStatus;
    private MyPopupWindow auditWindow;
    private MyPopupWindow timeWindow;
    /**
     * Date range sent with each request; both stay null until a time slot or end date is picked,
     * and the first time slot sets both to empty strings.
     */
    private String start_date;
    private String end_date;
    private boolean isChoose = false;
    View toolbar;
    private String teamName;

    public static SaleTeamFragment getInstance() {
        SaleTeamFragment fragment = new SaleTeamFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sale;
    }

    @Override
    public void initView(View view) {
        // Registered here and unregistered in onDestroyView, so each created view holds exactly
        // one registration; EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
        toolbar.setVisibility(View.GONE);
        mList = new ArrayList<>();
        intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        listStatus = new ArrayList<>();
        listStatus.add("审核中");
        listStatus.add("已拒绝");
        listStatus.add("已通过");
        listStatus.add("出库中");
        listStatus.add("出库完成");
        listStatus.add("收款中");
        listStatus.add("收款完成");
        listStatus.add("全部");
        getArguments();
        // userInfo comes from the base fragment, and its enterprise id is sent with every request.
        mEnterprise_id = userInfo.getEnterprise_id();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        mAdapter = new SaleAdapter(getActivity(), isChoose);
        mRv.setAdapter(mAdapter);
        mRv.setLayoutManager(linearLayoutManager);
        ProgressLayout headerView = new ProgressLayout(getActivity());
        mRf.setHeaderView(headerView);
        mRf.setFloatRefresh(true);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull-to-refresh restarts from page 1, so the response replaces the list while
                // mIsClear is true.
                mPage = 1;
                connectNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: with mTotalPage 3, load-more on page 3 only shows a toast and ends the
                // spinner, while on page 2 it requests page 3 and appends it.
                if (mPage >= mTotalPage) {
                    ToastUtil.showToast("没有更多数据了");
                    mRf.finishLoadmore();
                } else {
                    // Set before connectNet so that the response appends rather than replaces, and
                    // so that a failure knows to roll mPage back.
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
                // Each keystroke triggers a fresh page-1 request with the new keyword; nothing
                // waits for typing to stop.
                mKeyword = s.toString();
                mPage = 1;
                connectNet();
                // The clear button is visible only while the field has text.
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
        connectNet();
    }


    private void connectNet() {
        // disposable is a field of the base fragment; each subscription is also added to
        // mDisposables so it can be cancelled on view destruction.
        disposable = NetworkRequest.getNetworkApi()
                .getSaleList(mEnterprise_id, status, store_id, mPage, mKeyword, -1, start_date, end_date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SaleListBean>() {
                    @Override
                    public void accept(SaleListBean bean) throws Exception {
                        // A code of 0 is treated as success; any other code is reported through
                        // msg when one is present.
                        if (bean.code == 0) {
                            mTotalPage = bean.data.totalPage;
                            List<SaleListBean.DataBean.ListBean> list = bean.data.list;
                            // The list is replaced for refresh and filter changes and extended for
                            // load-more; the flag is then reset so the next request replaces by
                            // default.
                            if (mIsClear) {
                                mList.clear();
                            }
                            mIsClear = true;
                            mList.addAll(list);
                            mAdapter.setData(mList);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // A failed load-more undoes its page increment, e.g. page 3 back to 2,
                            // so the next load-more asks for page 3 again.
                            if (!mIsClear) {
                                mIsClear = true;
                                mPage--;
                            }
                            if (bean.msg != null) {
                                ToastUtil.showToast(bean.msg);
                            }
                        }
                        // Both spinners are stopped, because this callback does not know whether a
                        // refresh or a load-more started the request.
                        mRf.finishRefreshing();
                        mRf.finishLoadmore();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing errors get the same page rollback and spinner
                        // handling as a non-zero response code.
                        ToastUtil.showToast("获取数据失败");
                        if (!mIsClear) {
                            mIsClear = true;
                            mPage--;
                        }
                        mRf.finishRefreshing();
                        mRf.finishLoadmore();
                    }
                });
        mDisposables.add(disposable);
    }


    /**
     * Single click handler for all bound views, dispatched by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                etSearchTv.setText("");
                break;
            case R.id.iv_title_add:
                // Launched with request code 42; onActivityResult reloads page 1 when the result
                // code is 42.
                intent.putExtra("type", 66);
                intent.putExtra("mEnterprise_id", mEnterprise_id);
                intent.putExtra("teamName", teamName);
                startActivityForResult(intent, 42);
                break;
            // Closes the whole host activity, not just this fragment.
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.rl_audit:
                showWindow(auditWindow, line, listStatus, 1, ivAudit);
                break;
            case R.id.rl_store:
                // Opens the store picker; its answer comes back in onActivityResult under result
                // code 184.
                intent.putExtra("type", 56);
                intent.putExtra("mEnterprise_id", mEnterprise_id);
                intent.putExtra("teamName", teamName);
                intent.putExtra("isCheckStoreId", true);
                startActivityForResult(intent, 184);
                break;
            case R.id.rl_start_time:
                // Flag 2 makes showWindow map the chosen time slot to start_date and end_date.
                showWindow(timeWindow, line, Constants.getTimeSlot(), 2, ivStartTime);
                break;
            case R.id.rl_end_time:
                // Picking an end date changes only end_date; start_date keeps whatever the time
                // slot menu last set.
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
     * Shows a drop-down menu under v, and when an item is chosen it updates the filter selected by
     * flag and refetches page 1.
     */
    private void showWindow(MyPopupWindow window, View v, final List<String> list, final int flag, final ImageView imageView) {
        if (window == null) {
            window = new MyPopupWindow(getActivity(), v, list, new MyPopupWindow.ChooseItemListener1() {
                @Override
                public void choosedItem(int pos) {
                    mPage = 1;
                    if (flag == 1) {
                        // Example: the audit list has 8 entries, so position 7 sends -1 and
                        // positions 0 to 6 are sent as the status value itself.
                        if (pos == list.size() - 1) {
                            status = -1;//全部
                        } else {
                            status = pos;
                        }
                        tvAudit.setText(listStatus.get(pos));
                    } else if (flag == 2) {
                        startTime.setText(Constants.getTimeSlot().get(pos));
                        Calendar now = Calendar.getInstance();
                        // Positions 0 to 4 set no range, today, the current week by WEEK_OF_YEAR,
                        // this month and this year; any other position changes only the label.
                        if (pos == 0) {
                            start_date = "";
                            end_date = "";
                        } else if (pos == 1) {
                            String today = Constants.getToday();
                            start_date = today;
                            end_date = today;
                        } else if (pos == 2) {
                            start_date = MyUtils.getStartDayOfWeekNo(now.get(Calendar.WEEK_OF_YEAR));
                            end_date = MyUtils.getEndDayOfWeekNo(now.get(Calendar.WEEK_OF_YEAR));
                        } else if (pos == 3) {
                            String month;
                            // Zero-pads the month, e.g. 7 becomes "07", which gives a start of
                            // year-07-01; the end day comes from Constants.getMonthLastDay.
                            if (BaseApplication.mMonth < 10) {
                                month = "0" + BaseApplication.mMonth;
                            } else {
                                month = "" + BaseApplication.mMonth;
                            }
                            start_date = BaseApplication.mThisYear + "-" + month + "-01";
                            end_date = BaseApplication.mThisYear + "-" + month + "-" + Constants.getMonthLastDay();
                        } else if (pos == 4) {
                            start_date = BaseApplication.mThisYear + "-01-01";
                            end_date = BaseApplication.mThisYear + "-12-31";
                        }
                    }
                    // The refetch runs for every choice, even for a position that set no field.
                    connectNet();
                }
            });
        }
        // The arrow rotates once on show and once more on dismiss, so it is turned while the menu
        // is open and turned back afterwards.
        window.showAsDropDown(v);
        rotate(imageView);
        windowDismiss(window, imageView);
    }

    /**
     * 箭头动画
     *
     * @param imageView
     */
    private void rotate(ImageView imageView) {
        // rotationBy is relative, so calls accumulate: two calls turn the arrow a full circle,
        // back to how it looked at the start.
        ViewCompat.animate(imageView)
                .rotationBy(180)
                .setDuration(100)
                .start();
    }

    /**
     * 菜单popWindow销毁监听
     *
     * @param window
     * @param imageView
     */
    private void windowDismiss(MyPopupWindow window, final ImageView imageView) {
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rotate(imageView);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode rather than requestCode; a null data Intent leaves the filters
        // unchanged.
        if (data != null) {
            if (resultCode == 184) {
                // store_id falls back to 0 when the extra is absent, a value distinct from the -1
                // used for no store filter.
                int storeId = data.getIntExtra("store_id", 0);
                String storeName = data.getStringExtra("store_name");
                tvStore.setText(storeName);
                store_id = storeId;
                mPage = 1;
                connectNet();
            } else if (resultCode == 42) {
                mPage = 1;
                connectNet();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear, unlike dispose, leaves the container reusable for the next view of this fragment,
        // and it cancels pending callbacks that would touch destroyed views.
        mDisposables.clear();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        // Only these three message codes trigger a refetch. mPage is reset, so page 1 is
        // requested again and replaces the list.
        if (msg.what == 10025 || msg.what == 10021 || msg.what == 1004) {
            mPage = 1;
            connectNet();
        }
    }
}
