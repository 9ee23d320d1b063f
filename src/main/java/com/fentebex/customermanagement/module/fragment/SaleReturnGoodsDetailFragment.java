/*
 * Shows one sales return record, fetched by the id passed to getInstance, and offers edit, two
 * status buttons and hand-over to another employee. initView sets up three lists and a
 * pull-to-refresh layout, registers on EventBus and calls connectNet. connectNet fills the text
 * views and adapters from the response and decides whether the edit button and the llAdd panel
 * appear. Every click reuses one Intent aimed at OneStageNavigationActivity, differing in the type
 * extra. A chosen employee comes back through onActivityResult, a confirm dialog leads to
 * transmitBorrow, and its success posts event 10029, which makes onEvent reload the detail.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ApprovalPeopleAdapter;
import com.fentebex.customermanagement.adapter.ApprovalRecordAdapter;
import com.fentebex.customermanagement.adapter.GoodsInfoAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.GoodsInfo;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.PurchaseApproverBean;
import com.fentebex.customermanagement.model.RecordBean;
import com.fentebex.customermanagement.model.SaleReturnGoodsDetailBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：销售退货单详情
 */
public class SaleReturnGoodsDetailFragment extends BaseVfourFragment {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_sale_number)
    TextView tvSaleNumber;
    @BindView(R.id.tv_return_date)
    TextView tvReturnDate;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.tv_in_date)
    TextView tvInDate;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.rv_goods_info)
    RecyclerView rvGoodsInfo;
    @BindView(R.id.tv_sum_money)
    TextView tvSumMoney;
    @BindView(R.id.rv_approval_person)
    RecyclerView rvApprovalPerson;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.mRf)
    TwinklingRefreshLayout mRf;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.tv_edit)
    TextView tvEdit;

    /**
     * One Intent is shared by every click in onViewClicked, so extras put by an earlier click stay
     * on it and travel with a later click's own extras.
     */
    private Intent intent;
    /**
     * Id of the record shown, read from the arguments; it stays 0 if none were given, and it is
     * sent in the detail request, the hand-over and both status actions.
     */
    private int sale_return_id;
    private GoodsInfoAdapter mAdapter;
    private ApprovalPeopleAdapter peopleAdapter;
    private ApprovalRecordAdapter recordAdapter;
    /**
     * Last successful response body; it is null until connectNet succeeds, and the edit click
     * hands it whole to the next screen.
     */
    private SaleReturnGoodsDetailBean.DataBean data;
    private MaterialDialog.Builder transmitAppBuilder;
    private MaterialDialog transmitDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sale_return_detail;
    }

    @Override
    public void initView(View view) {
        // Registered here and unregistered in onDestroyView, so onEvent runs only while this
        // fragment's view exists.
        EventBus.getDefault().register(this);
        titleTvTitle.setText("销售退货单详情");
        intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The key matches the one getInstance writes.
            sale_return_id = bundle.getInt("sale_return_id");
        }
        mAdapter = new GoodsInfoAdapter(getActivity());
        rvGoodsInfo.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvGoodsInfo.setAdapter(mAdapter);

        // Approvers are laid out two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        peopleAdapter = new ApprovalPeopleAdapter(getActivity());
        rvApprovalPerson.setLayoutManager(gridLayoutManager);
        rvApprovalPerson.setAdapter(peopleAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recordAdapter = new ApprovalRecordAdapter(getActivity());
        rvRecord.setLayoutManager(linearLayoutManager);
        rvRecord.setAdapter(recordAdapter);

        ProgressLayout headerView = new ProgressLayout(getActivity());
        mRf.setHeaderView(headerView);
        mRf.setFloatRefresh(true);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull-down reloads the whole detail through the same request as the first load.
                connectNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The detail arrives in one response, so load-more has nothing to fetch and is
                // closed at once.
                mRf.finishLoadmore();
            }
        });
        // First load as soon as the views and adapters are ready.
        connectNet();
    }

    @OnClick({R.id.iv_title_back, R.id.tv_edit, R.id.tv_2, R.id.tv_1, R.id.tv_transmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.tv_transmit: //转交
                // Opens the navigation activity with type 40 and waits for a result under request
                // code 18; the chosen employee comes back in onActivityResult.
                intent.putExtra("type", 40);
                startActivityForResult(intent, 18);
                break;
            case R.id.tv_edit:  //编辑
                // Passes the loaded record to the edit screen; connectNet shows this button only
                // for status 1 records created by the current user.
                intent.putExtra("type", 217);
                intent.putExtra("enterprise_id", userInfo.getEnterprise_id());
                intent.putExtra("enity", data);
                getActivity().startActivity(intent);
                break;
            case R.id.tv_2:
                // tv_2 and tv_1 open the same screen with type 226 and this record's id, differing
                // only in the status extra, 2 or 1.
                intent.putExtra("type", 226);
                intent.putExtra("id", sale_return_id);
                intent.putExtra("status", 2);
                getActivity().startActivity(intent);
                break;
            case R.id.tv_1:
                intent.putExtra("type", 226);
                intent.putExtra("id", sale_return_id);
                intent.putExtra("status", 1);
                getActivity().startActivity(intent);
                break;
        }
    }

    private void connectNet() {
        // Keeps the subscription in the inherited disposable field; the request runs on the io
        // scheduler and both callbacks run on the main thread, so they can update views directly.
        disposable = NetworkRequest.getNetworkApi()
                .getSaleReturnGoodsDetaiBean(sale_return_id, userInfo.getEmployee_id())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SaleReturnGoodsDetailBean>() {
                    @Override
                    public void accept(SaleReturnGoodsDetailBean saleReturnGoodsDetailBean) throws Exception {
                        // A nonzero code means the server refused; its message is toasted when
                        // present, and the return leaves the screen showing its previous content.
                        if (saleReturnGoodsDetailBean.code != 0) {
                            if (saleReturnGoodsDetailBean.msg != null) {
                                ToastUtil.showToast(saleReturnGoodsDetailBean.msg);
                            }
                            return;
                        }
                        data = saleReturnGoodsDetailBean.data;
                        // Edit is offered only when status is 1 and the viewer created the record:
                        // with status 1 and create_id equal to the logged-in employee id it shows,
                        // while any other status or creator hides it.
                        if (data.status == 1 && data.create_id == userInfo.getEmployee_id()) {
                            tvEdit.setVisibility(View.VISIBLE);
                        } else {
                            tvEdit.setVisibility(View.GONE);
                        }
                        tvNum.setText(data.sale_return_number);
                        tvSaleNumber.setText(data.sale_number);
                        tvReturnDate.setText(data.return_date);
                        tvInDate.setText(data.enter_date);
                        tvStore.setText(data.store_name);
                        tvRemark.setText(data.remarks);
                        // Prefixes the yuan sign to the total exactly as the server sent it, with
                        // no number formatting.
                        tvSumMoney.setText("￥" + data.sum_money);
                        List<GoodsInfo> goodsInfos = data.expense_list;
                        mAdapter.setData(goodsInfos);
                        mAdapter.notifyDataSetChanged();

                        List<PurchaseApproverBean> peopleBeans = data.appList;
                        peopleAdapter.setData(peopleBeans);
                        peopleAdapter.notifyDataSetChanged();
                        // Stops the refresh spinner once the response has been applied.
                        mRf.finishRefreshing();

                        List<RecordBean> recordBeans = data.record_list;
                        recordAdapter.setData(recordBeans);
                        recordAdapter.notifyDataSetChanged();

                        // approver_boolean alone decides whether the llAdd panel is shown.
                        if (data.approver_boolean) {
                            llAdd.setVisibility(View.VISIBLE);
                        } else {
                            llAdd.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing failure: the old content stays, a toast is shown and
                        // the spinner is stopped.
                        ToastUtil.showToast("获取数据失败");
                        mRf.finishRefreshing();
                    }
                });
    }

    /**
     * Factory for this fragment; the id is stored in the arguments so initView can read it back.
     */
    public static SaleReturnGoodsDetailFragment getInstance(int id) {
        SaleReturnGoodsDetailFragment fragment = new SaleReturnGoodsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("sale_return_id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        // Only event 10029 triggers a reload; transmitBorrow posts it after a successful
        // hand-over, and every other subscriber registered for EventBusMsg receives it too.
        if (msg.what == 10029) {
            connectNet();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the picker without a result Intent, for example by pressing back, does nothing.
        if (data == null) {
            return;
        }
        // Only result code 18 is handled, the same number the transmit click uses as its request
        // code.
        if (resultCode == 18) {
            // Falls back to -1 when no id was returned.
            final int employee_id = data.getIntExtra("id", -1);
            // Handing the record to oneself is refused before any dialog appears.
            if (employee_id == userInfo.getEmployee_id()) {
                ToastUtil.showToast("不能转交给自己");
                return;
            }
            String userName = data.getStringExtra("name");
            // built for every selection so the text and the callback match the chosen employee
            transmitAppBuilder = new MaterialDialog.Builder(getContext())
                    .title("转交提示")
                    .titleColor(Color.parseColor("#000000"))
                    .content("确定转交给" + userName + "?")
                    .negativeText("取消")
                    .positiveText("确定")
                    .contentColor(Color.parseColor("#000000"))
                    .positiveColor(Color.parseColor("#169AFF"))
                    .titleGravity(GravityEnum.CENTER)
                    .buttonsGravity(GravityEnum.START)
                    .negativeColor(Color.parseColor("#999999"));
            transmitDialog = transmitAppBuilder.build();
            transmitAppBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    if (which == DialogAction.POSITIVE) {
                        transmitBorrow(employee_id);
                    }
                }
            });
            transmitDialog.show();
        }
    }

    /**
     * Sends the current employee, this record's id and the chosen employee to the hand-over
     * request.
     */
    private void transmitBorrow(int employee_id) {
        disposable = NetworkRequest.getNetworkApi()
                .saleReturnGoodsTransmit(userInfo.getEmployee_id(), sale_return_id, employee_id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoDataResult>() {
                    @Override
                    public void accept(NoDataResult noDataResult) throws Exception {
                        // On code 0 the llAdd panel is hidden at once, then the 10029 event makes
                        // onEvent fetch the updated detail; a nonzero code shows no message.
                        if (noDataResult.code == 0) {
                            ToastUtil.showToast("转交成功");
                            llAdd.setVisibility(View.GONE);
                            EventBus.getDefault().post(new EventBusMsg(10029, null));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only a network or parsing failure reaches this toast.
                        ToastUtil.showToast("转交失败");
                    }
                });
    }
}
