/*
 * Lists paged IncomeBean records for an employee or a customer chosen through the fragment's
 * arguments, filtered by keyword, payment status and start and end dates. initView reads the
 * arguments, sets up the RecyclerView and pull-to-refresh layout and issues the first request.
 * connectNet fetches one page with the current filters, and every filter change resets mPage to 1
 * and calls it again. A load-more appends to mList while any other request replaces it, and a
 * failed load-more rolls mPage back.
 */
package com.fentebex.customermanagement.module.fragment;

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
import com.fentebex.customermanagement.adapter.IncomeAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.IncomeBean;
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

public class InComePeopleFragment extends BaseVfourFragment {

    /**
     * Assigned and cleared by InComePeopleFragment_ViewBinding, so these fields keep package
     * access and are null before binding and after unbind.
     */
    ImageView ivTitleBack;
    TextView titleTvTitle;
    RecyclerView mRv;
    TwinklingRefreshLayout mRf;

    EditText etSearchTv;
    ImageView ivClear;

    TextView tvStatus;
    View line;

    ImageView ivDetail;

    TextView startTime;
    TextView endTime;

    private List<IncomeBean.DataBean.PageBean.ListBean> mList;
    private IncomeAdapter mAdapter;
    private String mKeyWord;

    /**
     * 1-based page to request; mTotalPage comes from the last successful response and caps
     * load-more.
     */
    private int mPage = 1;
    private int mTotalPage = 1;

    private String start_date;
    /**
     * Set false when a load-more starts and back to true once its response is handled; the
     * handlers use it to append instead of replace, and to roll mPage back on failure.
     */
    private boolean isClear;

    private String end_date;

    private int enterprise_id;
    private int flag;

    private String name;
    /**
     * -1 is sent when no id applies; getInstance arguments replace at most one of the two, chosen
     * by flag.
     */
    private int check_employee_id = -1 ,check_customer_id = -1;
    private ArrayList<String> listStatus;
    private MyPopupWindow statusPopWindow;
    /**
     * Payment status sent with each request; it stays -1 until a status is picked and returns to
     * -1 when the popup's last entry is chosen.
     */
    private int mStatus = -1;

    /**
     * flag selects which filter receives id: 1 fills check_employee_id and 2 fills
     * check_customer_id; name is used only in the title.
     */
    public static InComePeopleFragment getInstance(int flag, int id, String name, int enterprise_id) {
        InComePeopleFragment mInComePeopleFragment = new InComePeopleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putInt("flag", flag);
        bundle.putInt("id", id);
        bundle.putInt("enterprise_id", enterprise_id);
        mInComePeopleFragment.setArguments(bundle);
        return mInComePeopleFragment;
    }


    @Override
    public void initView(View view) {
        // Order matters: showWindow maps the first three indices to status codes and treats the
        // last entry as no status filter.
        listStatus = new ArrayList<>();
        listStatus.add("未收");
        listStatus.add("已确认");
        listStatus.add("已收款");
        listStatus.add("支付状态：全部");

        mAdapter = new IncomeAdapter(R.layout.item_income, mList, getActivity());
        mRv.setAdapter(mAdapter);
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        mList = new ArrayList<>();
        Bundle bundle = getArguments();
        if (bundle != null) {
            flag = bundle.getInt("flag");
            // Any other flag leaves both ids at -1, so both are sent as -1.
            if (flag == 1) {
                check_employee_id = bundle.getInt("id");
            } else if (flag == 2) {
                check_customer_id = bundle.getInt("id");
            }
            enterprise_id = bundle.getInt("enterprise_id");
            name = bundle.getString("name");
            titleTvTitle.setText(name + "应收款");
        }

        ProgressLayout headerView = new ProgressLayout(getActivity());
        mRf.setHeaderView(headerView);
        mRf.setFloatRefresh(true);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh always reloads page 1, and the response handler clears mList because
                // mPage is 1.
                mPage = 1;
                connectNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: with mTotalPage 3, pulls at mPage 1 and 2 fetch pages 2 and 3; a pull
                // at mPage 3 only shows a toast and stops the load-more animation.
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
                // Every keystroke starts a new page-1 request; connectNet cancels the previous
                // subscription first, so earlier keywords' responses are not applied.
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
        // First load, with a null keyword, status -1 and null dates.
        connectNet();
    }


    /**
     * 网络请求
     */
    private void connectNet() {
        // The result is handled on the main thread. The subscription is stored in disposable,
        // cancelling and replacing any earlier one.
        unsubscribe();
        disposable = NetworkRequest.getNetworkApi().getIncomeBean(enterprise_id, userInfo.getEmployee_id(), mKeyWord, mPage, check_employee_id, check_customer_id, mStatus, start_date, end_date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IncomeBean>() {
                    @Override
                    public void accept(IncomeBean bean) throws Exception {
                        // Any non-zero code goes to the failure branch.
                        if (bean.code == 0) {
                            mTotalPage = bean.data.page.totalPage;
                            List<IncomeBean.DataBean.PageBean.ListBean> list = bean.data.page.list;
                            // mPage 1 covers refresh and filter changes; a load-more arrives with
                            // isClear false and mPage above 1, so its rows are appended.
                            if (isClear || mPage == 1) {
                                mList.clear();
                            }
                            isClear = true;
                            mList.addAll(list);
                            // Passes mList to the adapter after each success, replacing whatever
                            // list the adapter was constructed with.
                            mAdapter.setNewData(mList);
                        } else {
                            if (bean.msg != null) {
                                ToastUtil.showToast(bean.msg);
                            }
                            // Undoes the increment from onLoadMore: a load-more that moves mPage
                            // from 2 to 3 and fails returns it to 2, so the next pull asks for
                            // page 3 again.
                            if (!isClear) {
                                mPage--;
                                isClear = true;
                            }
                        }
                        // Both finish calls run on every outcome so neither the refresh nor the
                        // load-more animation is left running.
                        mRf.finishRefreshing();
                        mRf.finishLoadmore();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("获取数据失败");
                        if (!isClear) {
                            mPage--;
                            isClear = true;
                        }
                        mRf.finishRefreshing();
                        mRf.finishLoadmore();
                    }
                });
    }

    /**
     * 点击事件
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_clear:
                // Clearing the text fires onTextChanged, which hides ivClear and reloads page 1
                // with an empty keyword.
                etSearchTv.setText("");
                break;
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.rl_stage:
                // The popup anchors under line, and ivDetail is the arrow rotated when it opens
                // and closes.
                showWindow(statusPopWindow, line, listStatus, 1, ivDetail);
                break;
            case R.id.rl_start_time:
                TimeUtil time = new TimeUtil(getActivity());
                time.selectYearMonthDay(new TimeUtil.SelectTime() {
                    @Override
                    public void getSelectTime(String date) {
                        // The picked date string is stored and sent unchanged as start_date; its
                        // format comes from TimeUtil.
                        start_date = date;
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
                TimeUtil end = new TimeUtil(getActivity());
                end.selectYearMonthDay(new TimeUtil.SelectTime() {
                    @Override
                    public void getSelectTime(String date) {
                        end_date = date;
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

    private void showWindow(MyPopupWindow window, View line, final List<String> listDate, final int flag, final ImageView imageView) {
        // A null window is built with a listener that, when flag is 1, turns the chosen index into
        // mStatus and then reloads page 1.
        if (window == null) {
            window = new MyPopupWindow(getActivity(), line, listDate, new MyPopupWindow.ChooseItemListener1() {
                @Override
                public void choosedItem(int index) {
                    if (flag == 1) {
                        // Example with the four status labels: indices 0, 1 and 2 give mStatus 2,
                        // 3 and 4, and index 3, the last, gives -1.
                        if (index == listDate.size() - 1) {
                            mStatus = -1;
                            tvStatus.setText("支付状态：全部");
                        } else {
                            mStatus = index +2 ;
                        }
                        tvStatus.setText(listDate.get(index));
                    }
                    mPage = 1;
                    connectNet();
                }
            });
        }
        window.showAsDropDown(line);
        // rotate turns by a relative 180 degrees, so this turn and the one in the dismiss listener
        // bring the arrow back to where it started.
        rotate(imageView);
        windowDismiss(window, imageView);
    }


    /**
     * 旋转
     */
    private void rotate(ImageView imageView) {
        // rotationBy adds to the current angle over 100 ms rather than setting an absolute angle.
        ViewCompat.animate(imageView).rotationBy(180).setDuration(100).start();
    }


    /**
     * 弹窗关闭事件
     */
    private void windowDismiss(MyPopupWindow window, final ImageView imageView) {
        // Replaces any dismiss listener set earlier on this window.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rotate(imageView);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_income_people;
    }
}
