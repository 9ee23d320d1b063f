/*
 * Shows a paged, filterable list of receivables for one enterprise and employee, loaded from the
 * network into IncomeAdapter2 inside a pull-to-refresh layout. initView reads the IDs from the
 * arguments or falls back to the logged-in user, wires the refresh, load-more and search
 * listeners, and makes the first request. Every reload goes through connectNet, which rebuilds the
 * shared query map from the current page, keyword, status and date range, so each filter handler
 * only updates its field, sets mPage to 1 and calls connectNet. The isClear flag decides whether a
 * successful response replaces mList or appends to it.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.DoubleAdapter;
import com.fentebex.customermanagement.adapter.IncomeAdapter2;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.config.Constants;
import com.fentebex.customermanagement.model.AddReceiptBean;
import com.fentebex.customermanagement.model.DoubleBean;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.IncomeBean;
import com.fentebex.customermanagement.model.IncomeBean2;
import com.fentebex.customermanagement.module.activity.AddReceiptActivity;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.MyUtils;
import com.fentebex.customermanagement.utils.ScreenUtil;
import com.fentebex.customermanagement.utils.TimeUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.MyPopupWindow;
import com.fentebex.customermanagement.widgets.RvItemDecoration;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the click callback for the list adapter (onclickYiShou) and the bar adapters
 * (clickBarListener); both open OneStageNavigationActivity through the shared intent field.
 */
public class InComeFragment extends BaseVfourFragment implements IncomeAdapter2.ClickYiShou, DoubleAdapter.ClickBar {

    /**
     * The view fields from here through ll_type are filled by InComeFragment_ViewBinding from the
     * fragment layout and set back to null by its unbind.
     */
    TextView endTime;
    ImageView ivStartTime;
    TextView startTime;
    TextView titleTvTitle;
    TextView tvStatus;
    ImageView ivTitleAdd;
    EditText etSearchTv;
    ImageView ivClear;
    TwinklingRefreshLayout mRf;
    RecyclerView mRv;
    View line;
    ImageView ivDetail;
    View toolbar;
    View ll_type;
    private MyPopupWindow timePopWindow;
    private DoubleAdapter bar1Adapter;
    private DoubleAdapter bar2Adapter;
    private ArrayList<DoubleBean> listBar1;
    private ArrayList<DoubleBean> listBar2;
    private IncomeAdapter2 mAdapter;
    /**
     * Current search text; when it is null or empty, connectNet leaves the keyword key out of the
     * request.
     */
    private String mKeyWord;

    /**
     * When true, the next successful response clears mList and the bar lists before adding rows.
     * Load-more sets it to false so the page is appended, and every successful response sets it
     * back to true.
     */
    private boolean isClear;
    private List<IncomeBean2.DataBean.ListBean> mList;
    /**
     * mPage is the page to request next; mTotalPage comes from the last successful response and is
     * the limit load-more checks against.
     */
    private int mPage = 1;
    private int mTotalPage = 1;
    private TextView tvYS;
    private TextView tvWS;
    private String teamName;
    private int employee_id;
    /**
     * start_date and end_date are sent as start_time and end_time; a null or empty value leaves
     * that key out.
     */
    private String start_date;
    private String end_date;
    private List<IncomeBean.DataBean.CountBean> listEmployeeCount;
    private List<IncomeBean.DataBean.CountCustomerBean> listCostomCountCustomer;
    /**
     * -1 means no status filter; 2 and 4 are the codes sent for the first and second entries of
     * listStatus.
     */
    private int mStatus = -1;
    /**
     * When the arguments set this, the list opens already filtered on status 2.
     */
    private boolean hideHead;

    private MyPopupWindow statusPopWindow;
    private ArrayList<String> listStatus;
    /**
     * The same map is reused for every request, so connectNet puts or removes each optional key on
     * every call and no earlier filter carries over.
     */
    private Map<String, Object> mMap;
    /**
     * One Intent is reused for all navigation taps, so extras put by an earlier tap stay on it
     * unless a later tap overwrites them.
     */
    private Intent intent;
    private int enterprise_id;
    /**
     * Number of the last day of the current month, used as the end day of the "this month" time
     * slot.
     */
    private int mMonthDay;

    @Override
    public void initView(View view) {
        Calendar mCalendar = Calendar.getInstance();
        // Setting day 1 and rolling back one day wraps within the same month instead of moving to
        // the previous month, so it lands on the last day. For example, in a 30-day month day 1
        // rolled by -1 becomes 30.
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);
        mCalendar.roll(Calendar.DAY_OF_MONTH, -1);
        mMonthDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        mMap = new HashMap<>();
        // Registered here and unregistered in onDestroyView, so the subscriber methods receive
        // events only while the view exists.
        EventBus.getDefault().register(this);

        intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        Bundle arguments = getArguments();
        // Without arguments the IDs stay 0, and the toolbar and type row keep the visibility set
        // in the layout.
        if (arguments != null) {
            enterprise_id = arguments.getInt("enterprise_id");
            employee_id = arguments.getInt("employee_id");
            hideHead = arguments.getBoolean("hideHead", false);
            boolean showTitle = arguments.getBoolean("showTitle");
            if (showTitle) {
                toolbar.setVisibility(View.VISIBLE);
                ll_type.setVisibility(View.VISIBLE);
            } else {
                toolbar.setVisibility(View.GONE);
                ll_type.setVisibility(View.GONE);
            }

        }
        // An enterprise_id of 0, whether missing or passed as 0, replaces both IDs with the
        // logged-in user's, even when a nonzero employee_id was passed.
        if (enterprise_id == 0) {
            enterprise_id = userInfo.getEnterprise_id();
            employee_id = userInfo.getEmployee_id();
        }
        teamName = userInfo.getEnterprise_name();

        mList = new ArrayList<>();
        listBar1 = new ArrayList<>();
        listBar2 = new ArrayList<>();

        // The order matters: showWindow maps positions 0 and 1 to status codes and treats the last
        // entry as "all".
        listStatus = new ArrayList<>();
        listStatus.add("待确认");
        listStatus.add("已收款");
        listStatus.add("支付状态：全部");

        titleTvTitle.setText(teamName + "应收欠款");
        mAdapter = new IncomeAdapter2(R.layout.item_income2, mList, getActivity());
        LayoutInflater from = LayoutInflater.from(getContext());
        from.inflate(R.layout.head_income, (ViewGroup) mRv.getParent(), false);
        mAdapter.setOnclickYiShou(this);
        // Uses the same status and label that picking the first listStatus entry would set, so the
        // filter and its label agree.
        if (hideHead) {
            mStatus = 2;
            tvStatus.setText("待确认");
        }
        mRv.setAdapter(mAdapter);
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ProgressLayout refreshView = new ProgressLayout(getActivity());
        mRf.setHeaderView(refreshView);
        mRf.setFloatRefresh(true);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A pull-down resets to page 1 but leaves isClear unchanged. After any earlier
                // success it is true, so the list is replaced rather than appended.
                mPage = 1;
                //获取网络数据,并显示
                connectNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Stops when the last page is already loaded (for example mPage 3 of mTotalPage
                // 3). Otherwise it requests the next page in append mode.
                if (mPage >= mTotalPage) {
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
                // Runs on every edit, including the clear button's setText(""), and each edit
                // sends a new request from page 1.
                mKeyWord = s.toString();
                mPage = 1;
                if (TextUtils.isEmpty(mKeyWord)) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
                connectNet();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ivTitleAdd.setVisibility(View.VISIBLE);
        // Initial load of page 1, using the IDs and any status set above.
        connectNet();
    }

    private void initHead(View view) {
        ((TextView) view.findViewById(R.id.tv_custom_name_label)).setText("已收欠款");
        ((TextView) view.findViewById(R.id.tv2)).setText("未收欠款");
        tvYS = view.findViewById(R.id.tv_custom_num);
        tvWS = view.findViewById(R.id.tv_follow_num);
        bar1Adapter = new DoubleAdapter(getActivity());
        bar1Adapter.setOnClickBarListener(1, this);
        RecyclerView rv1 = view.findViewById(R.id.rv_1);
        rv1.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rv1.addItemDecoration(new RvItemDecoration(0, ScreenUtil.dip2px(getContext(), 10), 0, 0));
        rv1.setAdapter(bar1Adapter);

        bar2Adapter = new DoubleAdapter(getActivity());
        bar2Adapter.setOnClickBarListener(2, this);
        RecyclerView rv2 = view.findViewById(R.id.rv_2);
        rv2.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rv2.addItemDecoration(new RvItemDecoration(0, ScreenUtil.dip2px(getContext(), 10), 0, 0));
        rv2.setAdapter(bar2Adapter);
    }

    /**
     * Builds the request from the current fields, runs it on the io scheduler and handles the
     * result on the main thread. The subscription is stored in disposable.
     */
    private void connectNet() {
        mMap.put("employee_id", employee_id);
        mMap.put("enterprise_id", enterprise_id);
        mMap.put("page", mPage);
        // An empty filter removes its key instead of sending an empty value, because the map is
        // reused between calls.
        if (TextUtils.isEmpty(mKeyWord)) {
            mMap.remove("keyword");
        } else {
            mMap.put("keyword", mKeyWord);
        }
        if (mStatus == -1) {
            mMap.remove("status");
        } else {
            mMap.put("status", mStatus);
        }
        if (TextUtils.isEmpty(start_date)) {
            mMap.remove("start_time");
        } else {
            mMap.put("start_time", start_date);
        }
        if (TextUtils.isEmpty(end_date)) {
            mMap.remove("end_time");
        } else {
            mMap.put("end_time", end_date);
        }

        disposable = NetworkRequest.getNetworkApi()
                .getReceivableListTwoBean(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IncomeBean2>() {
                    @Override
                    public void accept(IncomeBean2 bean) throws Exception {
                        // A nonzero code only shows the server message; the list and the page
                        // number are left unchanged.
                        if (bean.code == 0) {
                            IncomeBean2.DataBean data = bean.data;
                            mTotalPage = data.totalPage;
                            List<IncomeBean2.DataBean.ListBean> list = data.list;
                            // In replace mode the list is cleared before the new rows are added;
                            // in append mode the new page follows the rows already shown.
                            if (isClear) {
                                listBar1.clear();
                                listBar2.clear();
                                mList.clear();
                            }
                            // Resetting the flag means the next request, such as a filter change,
                            // replaces the list unless load-more clears the flag again.
                            isClear = true;
                            mList.addAll(list);
                            mAdapter.setNewData(mList);
                        } else {
                            if (bean.msg != null) {
                                ToastUtil.showToast(bean.msg);
                            }
                        }
                        // Both indicators are stopped after success and after an error code, and
                        // the error consumer below does the same, so neither spinner stays running
                        // after a response.
                        mRf.finishLoadmore();
                        mRf.finishRefreshing();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("获取数据失败");
                        // A failed load-more undoes its page increment so the next try requests
                        // the same page: a failed request for page 3 puts mPage back to 2. A
                        // failed refresh leaves mPage at 1.
                        if (!isClear) {
                            isClear = true;
                            mPage--;
                        }
                        mRf.finishRefreshing();
                        mRf.finishLoadmore();
                    }
                });
    }

    /**
     * Click target for the six views wired in InComeFragment_ViewBinding; the action is chosen by
     * view ID.
     */
    public void onViewClicked(View view) {
        Intent it;
        switch (view.getId()) {
            case R.id.iv_title_add:
                it = new Intent(getActivity(), AddReceiptActivity.class);
                // Opens the receipt screen with an empty AddReceiptBean.
                AddReceiptBean bean = new AddReceiptBean();
                it.putExtra("AddReceiptBean", bean);
                startActivity(it);

                break;
            case R.id.iv_finish:
                getActivity().finish();
                break;
            case R.id.iv_clear:
                // Clearing the text triggers onTextChanged, which hides this icon and reloads
                // without a keyword.
                etSearchTv.setText("");
                break;
            case R.id.rl_stage:
                // Flag 1 makes the popup set the status filter; flag 2 in the next case makes it
                // set the date range.
                showWindow(statusPopWindow, line, listStatus, 1, ivDetail);
                break;
            case R.id.rl_start_time:
                showWindow(timePopWindow, line, Constants.getTimeSlot(), 2, ivStartTime);
                break;
            case R.id.rl_end_time:
                // Picking an end date changes only end_date; start_date keeps whatever the time
                // slot popup last set.
                new TimeUtil(getActivity()).selectYearMonthDay(new TimeUtil.SelectTime() {
                    @Override
                    public void getSelectTime(String data) {
                        end_date = data;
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
     * Builds a popup over the given list when window is null, shows it below line and turns the
     * arrow icon. The dismiss listener turns the icon back, so each opening is paired with a
     * reverse turn.
     */
    private void showWindow(MyPopupWindow window, View line, List<String> list, final int flag, final ImageView imageView) {
        if (window == null) {
            window = new MyPopupWindow(getActivity(), line, list, new MyPopupWindow.ChooseItemListener1() {
                @Override
                public void choosedItem(int position) {
                    if (flag == 1) {//状态
                        // The status is matched by label text, and the last position then
                        // overrides it with -1, meaning no filter. For example, position 1 gives 4
                        // and position 2 gives -1; the label always ends as the chosen entry.
                        if ("待确认".equals(list.get(position))) {
                            mStatus = 2;
                        } else if ("已收款".equals(list.get(position))) {
                            mStatus = 4;
                        }
                        if (position == list.size() - 1) {
                            mStatus = -1;
                            tvStatus.setText("支付状态：全部");
                        }
                        tvStatus.setText(list.get(position));
                    } else if (flag == 2) {//时间
                        // Positions 0 to 4 select all time (both dates cleared), today, this week,
                        // this month or this year. Any other position keeps the previous dates.
                        startTime.setText(Constants.getTimeSlot().get(position));
                        if (position == 0) {
                            start_date = "";
                            end_date = "";
                        } else if (position == 1) {
                            start_date = Constants.getToday();
                            end_date = Constants.getToday();
                        } else if (position == 2) {
                            // The week number of today is passed to MyUtils to get that week's
                            // first and last day.
                            int week = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR);
                            start_date = MyUtils.getStartDayOfWeekNo(week);
                            end_date = MyUtils.getEndDayOfWeekNo(week);
                        } else if (position == 3) {
                            String mon = "";
                            // Pads the month to two digits: month 3 gives "03", so the range runs
                            // from YEAR-03-01 to YEAR-03-mMonthDay.
                            if (BaseApplication.mMonth < 10) {
                                mon = "0" + BaseApplication.mMonth;
                            } else {
                                mon = BaseApplication.mMonth + "";
                            }
                            start_date = BaseApplication.mThisYear + "-" + mon + "-" + "01";
                            end_date = BaseApplication.mThisYear + "-" + mon + "-" + mMonthDay;
                        } else if (position == 4) {
                            start_date = BaseApplication.mThisYear + "-01-01";
                            end_date = BaseApplication.mThisYear + "-12-31";
                        }

                    }
                    // Every pick from either popup reloads from page 1.
                    mPage = 1;
                    connectNet();
                }
            });
        }
        window.showAsDropDown(line);
        rotate(imageView);
        windowDismiss(window, imageView);
    }

    private void rotate(ImageView view) {
        // Turns the icon a further 180 degrees on each call, so an open followed by a dismiss
        // brings it back to where it started.
        ViewCompat.animate(view).rotationBy(180).setDuration(100).start();
    }

    private void windowDismiss(MyPopupWindow window, final ImageView imageView) {
        /*设置popwindow消失时事件*/
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rotate(imageView);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_income;
    }

    /**
     * Stores the IDs and flags under the keys initView reads. Passing 0 as the enterprise ID makes
     * the fragment use the logged-in user's IDs.
     */
    public static InComeFragment getInstance(int id, int id1, String name, boolean hideHead, boolean showTitle) {
        InComeFragment fragment = new InComeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("enterprise_id", id);
        bundle.putInt("employee_id", id1);
        bundle.putString("teamName", name);
        bundle.putBoolean("hideHead", hideHead);
        bundle.putBoolean("showTitle", showTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Uses EventBus's default thread mode, so it runs on the thread that posts the message; what
     * 1010 reloads page 1.
     */
    @Subscribe
    public void onEventMainThread(EventBusMsg msg) {
        if (msg.what == 1010) {
            mPage = 1;
            connectNet();
        }
    }

    @Override
    public void onclickYiShou(int id, double allPrice) {
        // Type 209, the receivable ID and the amount go to the navigation screen.
        intent.putExtra("type", 209);
        intent.putExtra("receivable_id", id);
        intent.putExtra("rest", allPrice);
        getActivity().startActivity(intent);
    }

    @Override
    public void clickBarListener(int event, int flag) {
        // The flag tells which bar list was tapped: 1 sends the employee at position event and 2
        // sends the customer. Any other flag sends only type and enterprise_id, plus any extras
        // left from earlier taps.
        intent.putExtra("type", 182);
        intent.putExtra("enterprise_id", enterprise_id);
        if (flag == 1) {
            int employeeId = listEmployeeCount.get(event).employee_id;
            intent.putExtra("flag", 1);
            intent.putExtra("id", employeeId);
            intent.putExtra("name", listEmployeeCount.get(event).employee_name);
        } else if (flag == 2) {

            int id = listCostomCountCustomer.get(event).customer_id;
            intent.putExtra("flag", 2);
            intent.putExtra("id", id);
            intent.putExtra("name", listCostomCountCustomer.get(event).customer_name);
        }
        getActivity().startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in initView; without it the bus would keep a reference to this
        // fragment and deliver events after its views are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every EventBusMsg reaches both subscriber methods, and each acts only on its own what value.
     * 10026 reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        switch (msg.what) {
            case 10026://刷新数据
                mPage = 1;
                connectNet();
                break;
        }
    }
}
