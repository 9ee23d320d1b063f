/*
 * Shows one sale order in detail, loaded by the id in the fragment arguments, and lets the viewer
 * edit it, approve or refuse it, or hand it over to another employee. connectNet fetches the
 * detail and fills the header fields, the goods list, the approver grid and the approval record
 * list. It runs on open, on pull-to-refresh, and when a launched screen returns with result code
 * 186 or 42. One shared Intent to the navigation activity is prepared in initView, and each button
 * changes its extras before launching it. A handover goes through onActivityResult, then a
 * confirmation dialog, then transfer, which posts an event on success.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ApprovalPeopleAdapter;
import com.fentebex.customermanagement.adapter.ApprovalRecordAdapter;
import com.fentebex.customermanagement.adapter.SaleGoodsInfoAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.ExpenseListBean;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.PurchaseApproverBean;
import com.fentebex.customermanagement.model.RecordBean;
import com.fentebex.customermanagement.model.SaleDetailBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.GlideApp;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 销售详情
 */
public class SaleDetailFragment extends BaseVfourFragment {


    @BindView(R.id.iv_title_back_)
    ImageView ivTitleBack;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_shop_num)
    TextView tvShopNum;
    @BindView(R.id.tv_shop_data)
    TextView tvShopData;
    @BindView(R.id.tv_supplier)
    TextView tvSupplier;
    @BindView(R.id.tv_income_store)
    TextView tvIncomeStore;
    @BindView(R.id.tv_sum_money)
    TextView tvSumMoney;
    @BindView(R.id.tv_service_tax)
    TextView tvServiceTax;
    @BindView(R.id.tv_equipment_tax)
    TextView tvEquipmentTax;
    @BindView(R.id.tv_pay_proportion)
    TextView tvPayProportion;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_title_info)
    TextView tvTitleInfo;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.ll_add)
    LinearLayout mLlAdd;
    @BindView(R.id.rv_goods_info)
    RecyclerView rvGoodsInfo;
    @BindView(R.id.rv_approval_person)
    RecyclerView rvApprovalPerson;
    @BindView(R.id.rf)
    TwinklingRefreshLayout mRf;
    @BindView(R.id.tv_delay)
    TextView tvDelay;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_type)
    TextView tvType;

    /**
     * Read from the arguments under sale_id, and stays 0 if the fragment has no arguments;
     * getInstance always supplies them.
     */
    private int sale_id;
    private SaleGoodsInfoAdapter mAdapter;
    /**
     * One Intent shared by every button, so extras put by one click stay on it for later launches
     * unless another click overwrites them.
     */
    private Intent intent;
    /**
     * The last successfully loaded detail. It is null until the first successful response and is
     * passed to the edit screen as it stands.
     */
    private SaleDetailBean.DataBean data;
    private ApprovalPeopleAdapter peopleAdapter;
    /**
     * The handover target taken from the returned result, read later by transfer once the user
     * confirms.
     */
    private int check_employee_id;
    private ApprovalRecordAdapter recordAdapter;

    @Override
    public void initView(View rootView) {

        Bundle arguments = getArguments();
        if (null != arguments) {
            sale_id = arguments.getInt("sale_id");
        }
        // Preset with type 192 and the sale id. The click handlers overwrite type and add further
        // extras as needed.
        intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("type", 192);
        intent.putExtra("sale_id", sale_id);

        mAdapter = new SaleGoodsInfoAdapter(getActivity());
        rvGoodsInfo.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
        rvGoodsInfo.setAdapter(mAdapter);
        // Approvers are laid out two per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, OrientationHelper.VERTICAL, false);
        peopleAdapter = new ApprovalPeopleAdapter(getActivity());
        rvApprovalPerson.setLayoutManager(layoutManager);
        rvApprovalPerson.setAdapter(peopleAdapter);
        // The request starts before the record adapter below is created. Its response is delivered
        // on the main thread, which runs only after initView returns, so recordAdapter is set by
        // then.
        connectNet();

        titleTvTitle.setText("销售单详情");
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        recordAdapter = new ApprovalRecordAdapter(getActivity());
        rvRecord.setLayoutManager(layoutManager1);
        rvRecord.setAdapter(recordAdapter);


        ProgressLayout progressLayout = new ProgressLayout(getActivity());
        mRf.setHeaderView(progressLayout);
        mRf.setFloatRefresh(true);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                connectNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mRf.finishLoadmore();
            }
        });
        // This is the back view whose id has a trailing underscore; onViewClicked separately
        // handles the id without it.
        ivTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    private void connectNet() {
        // Fetches the detail for the current employee and sale id on an io thread and applies it
        // on the main thread. The subscription goes into the base class disposable field,
        // replacing the earlier handle on each call. Every path (success, error code or failure)
        // ends the refresh spinner.
        disposable = NetworkRequest.getNetworkApi().getSaleDetail(userInfo.getEmployee_id(), sale_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SaleDetailBean>() {
                    @Override
                    public void accept(SaleDetailBean saleDetailBean) throws Exception {
                        if (saleDetailBean.code == 0) {
                            data = saleDetailBean.data;

                            //合同状态： 0 审核中 1已拒绝 2已通过 3出库中 4已出库 5等待付款 6确认收款
                            if (data.status != 1) {
                                tvEdit.setVisibility(View.GONE);
                            }
                            // Status values outside 0 to 6 leave the status text unchanged.
                            switch (data.status) {
                                case 0:
                                    tvState.setText("状态：审核中");
                                    break;
                                case 1:
                                    tvState.setText("状态：已拒绝");
                                    if (data.create_id == userInfo.getEmployee_id()) {
                                        tvEdit.setVisibility(View.VISIBLE);
                                    }
                                    break;
                                case 2:
                                    tvState.setText("状态：已通过");
                                    break;
                                case 3:
                                    tvState.setText("状态：出库中");
                                    break;
                                case 4:
                                    tvState.setText("状态：已出库");
                                    break;
                                case 5:
                                    tvState.setText("等待付款");
                                    break;
                                case 6:
                                    tvState.setText("状态：确认收款");
                                    break;
                            }

                            tvShopNum.setText(data.sale_number);
                            tvShopData.setText(data.create_date);
                            tvSupplier.setText(data.customer_name);
                            tvIncomeStore.setText(data.store_name);
                            // Money and tax values are shown as received. Only the total gets a
                            // currency sign, and the taxes are turned into strings by
                            // concatenation.
                            tvSumMoney.setText("￥"+data.sum_money);
                            tvServiceTax.setText(data.service_tax + "");
                            tvEquipmentTax.setText(data.equipment_tax + "");
                            tvPayProportion.setText(data.check_proportion);
                            tvPayMoney.setText(data.check_money);
                            tvDelay.setText(data.full_payment_day);
                            tvProjectName.setText(data.project_name);
                            // delivery_type 1 shows cash on delivery; any other value shows
                            // payment before shipping.
                            tvType.setText(data.delivery_type == 1 ? "货到付款":"款到发货");
                            tvTitleInfo.setText(data.create_name + "：" + data.title);
                            tvRemark.setText(data.remarks);

                            // Visibility follows approver_boolean on each load, and transfer hides
                            // the bar again after a successful handover.
                            if (data.approver_boolean) {
                                mLlAdd.setVisibility(View.VISIBLE);
                            } else {
                                mLlAdd.setVisibility(View.GONE);
                            }

                            // Each adapter gets the new list followed by a full redraw, and a null
                            // list is passed straight through.
                            List<ExpenseListBean> expense_list = data.expense_list;
                            mAdapter.setData(expense_list);
                            mAdapter.notifyDataSetChanged();

                            List<PurchaseApproverBean> appList = data.appList;
                            peopleAdapter.setData(appList);
                            peopleAdapter.notifyDataSetChanged();

                            mRf.finishRefreshing();
                            List<RecordBean> record_list = data.record_list;
                            recordAdapter.setData(record_list);
                            recordAdapter.notifyDataSetChanged();
                            // The header image is the first record's head_img appended to a fixed
                            // server prefix, with a fallback drawable on load error. A null or
                            // empty record list leaves the image unchanged.
                            if (null != record_list && record_list.size() != 0) {
                                String head_img = record_list.get(0).head_img;
                                GlideApp.with(getContext()).load("https://www.app-server.example/sale" + head_img).error(R.drawable.reny).into(ivHead);
                            }
                        } else {
                            // A non-zero code shows the server message when there is one and keeps
                            // the data shown before.
                            if (null != saleDetailBean.msg) {
                                ToastUtil.showToast(saleDetailBean.msg);
                            }
                            mRf.finishRefreshing();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("获取数据失败");
                        mRf.finishRefreshing();
                    }
                });
    }

    @OnClick({R.id.tv_edit, R.id.iv_title_back, R.id.tv_transfer, R.id.tv_refuse, R.id.tv_agree})
    public void onViewClicked(View view) {
        // Each action reuses the shared Intent, so after transfer, for example, the type stays 40
        // until another button sets it again. Refuse and agree differ only in status 1 versus 2
        // and share request code 186.
        switch (view.getId()) {
            case R.id.tv_edit:
                // Edit reopens the form with type 66, the loaded detail and a reapply title. If no
                // load has succeeded yet, the detail extra is null.
                intent.putExtra("type", 66);
                intent.putExtra("mEnterprise_id", userInfo.getEnterprise_id());
                intent.putExtra("teamName", userInfo.getEnterprise_name());
                intent.putExtra("enity",data);
                intent.putExtra("title", "重新申请");
                startActivityForResult(intent, 42);
                break;
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.tv_transfer:
                // The chosen employee comes back through onActivityResult under result code 18,
                // with id and name extras.
                intent.putExtra("type", 40);
                startActivityForResult(intent, 18);
                break;
            case R.id.tv_refuse:
                intent.putExtra("sale_id", sale_id);
                intent.putExtra("type", 192);
                intent.putExtra("status", 1);
                startActivityForResult(intent, 186);
                break;
            case R.id.tv_agree:
                intent.putExtra("sale_id", sale_id);
                intent.putExtra("type", 192);
                intent.putExtra("status", 2);
                startActivityForResult(intent, 186);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on the result code set by the launched screen, not on the request code. Codes
        // 186 and 42 reload the detail, and 18 carries the chosen employee.
        if (resultCode == 186) {
            connectNet();
        } else if (resultCode == 18) {//转交结果回调
            // The id defaults to -1 when the extra is missing. Choosing oneself, for example
            // employee 7 picking 7, shows a message and returns before any dialog.
            check_employee_id = data.getIntExtra("id", -1);
            if (check_employee_id == userInfo.getEmployee_id()) {
                ToastUtil.showToast("自己不能转交给自己，请重新选择");
                return;
            }
            String name = data.getStringExtra("name");
            // transfer runs only if the user confirms this dialog.
            comfirtWindow("转交", "确认转交给 " + name + " ?");
        }else if(resultCode == 42){
            connectNet();
        }
    }


    /**
     * 转交
     */
    private void transfer() {
        // Hands the sale over to check_employee_id. The server message is shown whatever the code.
        // On code 0 the approval bar is hidden and event 10021 is posted on the default EventBus.
        disposable = NetworkRequest.getNetworkApi()
                .getSaleTransfer(userInfo.getEmployee_id(), sale_id, check_employee_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoDataResult>() {
                    @Override
                    public void accept(NoDataResult noDataResult) throws Exception {
                        ToastUtil.showToast(noDataResult.msg);
                        if (noDataResult.code == 0) {
                            mLlAdd.setVisibility(View.GONE);
                            EventBus.getDefault().post(new EventBusMsg(10021, null));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("转交失败");
                    }
                });
    }

    /**
     * Builds a two-button dialog whose confirm button calls transfer. Cancel only closes it, and
     * check_employee_id keeps the chosen id.
     */
    private void comfirtWindow(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setIcon(R.mipmap.ic_launcher_round);//设置标题的图片
        builder.setTitle(title);//设置对话框的标题
        builder.setMessage(message);//设置对话框的内容
        //设置对话框的按钮
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                transfer();
            }
        });
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    /**
     * Stores the sale id in the arguments, where initView reads it back, so the id is present when
     * the view is built.
     */
    public static SaleDetailFragment getInstance(int sale_id) {
        SaleDetailFragment saleDetailFragment = new SaleDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("sale_id", sale_id);
        saleDetailFragment.setArguments(bundle);
        return saleDetailFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sale_detail;
    }

}
