/*
 * Shows the logged-in employee's approval notifications as a paged list with pull-to-refresh and
 * load-more, and opens a detail screen when a row is tapped. Both gestures and the first load in
 * initView call connectNet, which fetches the page in mPage and either replaces or extends
 * mNewList according to isClear. refreshList then diffs that list against the mOldList snapshot
 * and pushes the changes to the adapter. Tapping a row routes by super_type and payment_type; if
 * the row was unseen, it is marked seen locally and seeApproval reports it to the server.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ApprovalNotificationAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.ApprovalNotificationBean;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.module.activity.ApprovalPaymentDetailActivity;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.PaymentDeailActivity2;
import com.fentebex.customermanagement.module.activity.PurchaseDetail2Activity;
import com.fentebex.customermanagement.module.activity.SaleDetail2Activity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ScreenUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.utils.list_diff_util.ApprovalNotificationDiffUtil;
import com.fentebex.customermanagement.widgets.RvItemDecoration;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ApprovalNotificationListFragment extends BaseVfourFragment implements ApprovalNotificationAdapter.OnclickItem {


    private ApprovalNotificationAdapter mAdapter;
    private TextView mTvTitle;
    private ImageView mIvBack;
    private RecyclerView mRv;
    private TwinklingRefreshLayout mRf;
    /**
     * Pages are 1-based; mTotalPage comes from each successful response and caps load-more.
     */
    private int mPage = 1;
    private int mTotalPage = 1;
    /**
     * When true, the next successful response replaces mNewList instead of appending to it. It
     * starts false, but the first load still shows one page because mNewList is empty then.
     */
    private boolean isClear;
    /**
     * mOldList is the list the adapter last received a diff for, and mNewList is the list being
     * built; refreshList compares the two.
     */
    List<ApprovalNotificationBean.DataBean.ListBean> mOldList;
    List<ApprovalNotificationBean.DataBean.ListBean> mNewList;


    @Override
    public void initView(View view) {
        mOldList = new LinkedList<>();
        mNewList = new LinkedList<>();
        // Built once and reused on every click, so extras put on it stay for later clicks.
        intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        mAdapter = new ApprovalNotificationAdapter(getActivity());
        mAdapter.setOnclickItemListener(this);

        mRv = (RecyclerView) view.findViewById(R.id.rv_approval_notification_list);
        mRf = (TwinklingRefreshLayout) view.findViewById(R.id.rf_approval_notification_list);
        mIvBack = (ImageView) view.findViewById(R.id.iv_title_back);
        mTvTitle = (TextView) view.findViewById(R.id.title_tv_title);
        mTvTitle.setText("审批消息");

        ProgressLayout progressLayout = new ProgressLayout(getActivity());
        mRf.setHeaderView(progressLayout);
        mRf.setFloatRefresh(true);

        mRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        mRv.addItemDecoration(new RvItemDecoration(0, 0, ScreenUtil.dip2px(getActivity(), 25), 0));
        mRv.setAdapter(mAdapter);

        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting to page 1 with isClear set makes a refresh show only the first page
                // again.
                ApprovalNotificationListFragment.this.mPage = 1;
                isClear = true;
                connectNet();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // With mTotalPage 3 and mPage 3, no request is made and only the load-more spinner
                // is stopped.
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

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        connectNet();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_approval_notification_list;
    }

    private void connectNet() {
        // The fetch runs on the io scheduler and the result is handled on the main thread, so the
        // list and adapter are only touched on the UI thread.
        disposable = NetworkRequest.getNetworkApi().getApprovalNotificationBean(userInfo.getEmployee_id(), mPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApprovalNotificationBean>() {
                    @Override
                    public void accept(ApprovalNotificationBean bean) throws Exception {
                        // Only code 0 counts as success; any other code leaves the list unchanged
                        // and shows the server message if one exists.
                        if (bean.code == 0) {
                            mTotalPage = bean.data.totalPage;
                            List<ApprovalNotificationBean.DataBean.ListBean> list = bean.data.list;
                            // A null page list still clears on refresh, which leaves the screen
                            // empty.
                            if (isClear) {
                                mNewList.clear();
                            }
                            if (list != null) {
                                mNewList.addAll(list);
                            }
                            refreshList();
                            // Reset after each success so a later refresh replaces the list;
                            // onLoadMore sets it back to false before each of its requests.
                            isClear = true;
                            mRf.finishRefreshing();
                            mRf.finishLoadmore();
                        } else {
                            if (bean.msg != null) {
                                ToastUtil.showToast(bean.msg);
                            }
                            mRf.finishRefreshing();
                            mRf.finishLoadmore();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("获取审批列表失败");
                        // Rolls back a failed load-more, so after a failure on page 3 mPage
                        // returns to 2 and the next load-more asks for page 3 again.
                        if (!isClear && mPage > 1) {
                            mPage--;
                        }
                        mRf.finishRefreshing();
                        mRf.finishLoadmore();
                    }
                });


    }

    private void refreshList() {
        // The diff runs before mOldList is overwritten, so it compares the previous snapshot with
        // the new content; the true flag asks DiffUtil to detect moved items.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ApprovalNotificationDiffUtil(mOldList, mNewList), true);
        result.dispatchUpdatesTo(mAdapter);
        // The snapshot is copied rather than aliased, so later changes to mNewList show up in the
        // next diff.
        mOldList.clear();
        mOldList.addAll(mNewList);
        mAdapter.setData(mNewList);
    }


    /**
     * Used only for payment_type 3, and receives payment_id on every super_type 1 click before the
     * branch is chosen.
     */
    private Intent intent;

    @Override
    public void onclickItemListener(int position) {
        ApprovalNotificationBean.DataBean.ListBean listBean = mNewList.get(position);
        // The super_type 1 branches declare a local intent that hides the field, so the field
        // intent is started only for payment_type 3.
        if (listBean.super_type == 1) {
            intent.putExtra("payment_id", listBean.payment_id);
            if (listBean.payment_type == 1) {
                Intent intent = new Intent(getActivity(), PaymentDeailActivity2.class);
                intent.putExtra("payment_id", listBean.payment_id);
                getActivity().startActivity(intent);
            } else if (listBean.payment_type == 2) {
                Intent intent = new Intent(getActivity(), ApprovalPaymentDetailActivity.class);
                intent.putExtra("payment_id", listBean.payment_id);
                getActivity().startActivity(intent);
            } else if (listBean.payment_type == 3) {
                // For payment_type 3 the reused field intent is started with a type extra instead
                // of a detail activity.
                intent.putExtra("type", 167);
                getActivity().startActivity(intent);
            }
        } else if (listBean.super_type == 2) {
            Intent intent = new Intent(getActivity(), PurchaseDetail2Activity.class);
            intent.putExtra("purchase_id", listBean.purchase_id);
            getActivity().startActivity(intent);
        } else if (listBean.super_type == 3) {
            Intent intent = new Intent(getActivity(), SaleDetail2Activity.class);
            intent.putExtra("sale_id", listBean.sale_id);
            getActivity().startActivity(intent);
        } else {
            // An unknown super_type returns here and leaves the item unseen. A super_type 1 item
            // with another payment_type starts no screen but is still marked seen below.
            return;
        }
        // The item is marked seen and redrawn before the server answers, and news_payment_id is
        // sent, not payment_id. A full notifyDataSetChanged is used, so mOldList still holds the
        // same item objects.
        if (listBean.see_status != 1) {
            listBean.see_status = 1;
            mNewList.set(position, listBean);
            seeApproval(listBean.news_payment_id);
            mAdapter.setData(mNewList);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void seeApproval(int payment_id) {
        // The result is stored in the same disposable field that connectNet uses.
        disposable = NetworkRequest.getNetworkApi().readApprovalNews(payment_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoDataResult>() {
                    @Override
                    public void accept(NoDataResult result) throws Exception {
                        if (result.code == 0) {
                            // Other listeners learn through the default bus that a notification
                            // was read, but only after the server confirms with code 0.
                            EventBus.getDefault().post(new EventBusMsg(10004, null));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed read call keeps the local flag as it is.
                    }
                });
    }
}
