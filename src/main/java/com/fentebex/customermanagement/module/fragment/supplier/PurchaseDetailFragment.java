/*
 * Shows one purchase order, identified by the id in the fragment arguments, with its goods,
 * approvers and approval records in three RecyclerViews. initView builds the adapters and calls
 * connectNet, which fetches the detail and fills the texts, status label, edit button, action bar
 * and lists; pull-to-refresh repeats that fetch. The agree, refuse, edit and transfer buttons all
 * launch OneStageNavigationActivity through one shared Intent, distinguished by a "type" extra.
 * onActivityResult reloads on result codes 186 and 35. On 18 it takes the chosen approver,
 * confirms in a dialog and then calls transfer, which posts an EventBus message on success.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.fentebex.customermanagement.adapter.PurchaseGoodsInfoAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.ExpenseListBean;
import com.fentebex.customermanagement.model.PurchaseApproverBean;
import com.fentebex.customermanagement.model.PurchaseDetailBean;
import com.fentebex.customermanagement.model.RecordBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.GlideApp;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PurchaseDetailFragment extends BaseVfourFragment {
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.rv_goods_info)
    RecyclerView rvGoodsInfo;
    @BindView(R.id.rv_approval_person)
    RecyclerView rvApprovalPerson;
    @BindView(R.id.tv_sum_money)
    TextView tvSumMoney;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_shop_num)
    TextView tvShopNum;
    @BindView(R.id.tv_shop_data)
    TextView tvShopData;
    @BindView(R.id.tv_supplier)
    TextView tvSupplier;
    @BindView(R.id.tv_income_store)
    TextView tvIncomeStore;
    @BindView(R.id.tv_title_info)
    TextView tvTitleInfo;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.mRf)
    TwinklingRefreshLayout mRf;
    @BindView(R.id.mLlAdd)
    LinearLayout mLlAdd;
    /**
     * Read from arguments in initView and sent with every detail and transfer request; it stays 0
     * when no arguments were set.
     */
    private int purchase_id;
    private PurchaseGoodsInfoAdapter mAdapter;
    private ApprovalPeopleAdapter peopleAdapter;
    private ApprovalRecordAdapter recordAdapter;
    /**
     * Shared launch Intent, so extras put by an earlier click stay on it for later launches; for
     * example, "status" from agree is still present when edit is tapped.
     */
    private Intent intent;
    /**
     * Detail from the last successful response, sent as the "enity" extra on edit; null until the
     * first response arrives.
     */
    private PurchaseDetailBean.DataBean data;
    /**
     * Employee picked on result code 18, read later by transfer; -1 when the returned data has no
     * "id".
     */
    private int check_employee_id;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_purchase_detail;
    }

    @Override
    public void initView(View view) {
        // Arguments exist when the fragment comes from getInstance; otherwise purchase_id keeps
        // its default 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            purchase_id = bundle.getInt("purchase_id");
        }
        // The Intent is built after the id is read so its "purchase_id" extra carries the real
        // value.
        intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("purchase_id", purchase_id);
        mAdapter = new PurchaseGoodsInfoAdapter(getActivity());
        rvGoodsInfo.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvGoodsInfo.setAdapter(mAdapter);

        // Approvers are laid out two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),
                2, GridLayoutManager.VERTICAL, false);
        peopleAdapter = new ApprovalPeopleAdapter(getActivity());
        rvApprovalPerson.setLayoutManager(gridLayoutManager);
        rvApprovalPerson.setAdapter(peopleAdapter);
        // The response is delivered through the main-thread scheduler after initView has returned,
        // so recordAdapter, created below, is already set when the callback uses it.
        connectNet();

        titleTvTitle.setText("采购单详情");
        LinearLayoutManager llm2 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        recordAdapter = new ApprovalRecordAdapter(getActivity());
        rvRecord.setLayoutManager(llm2);
        rvRecord.setAdapter(recordAdapter);

        ProgressLayout headerView = new ProgressLayout(getActivity());
        mRf.setHeaderView(headerView);
        mRf.setFloatRefresh(true);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                connectNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The detail is a single record, so a load-more pull is ended at once without any
                // request.
                mRf.finishLoadmore();

            }

        });

        ivTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });


    }

    private void connectNet() {
        // Assigning to the base class's disposable replaces whatever subscription it held before.
        disposable = NetworkRequest.getNetworkApi()
                .getPurchaseDetail(userInfo.getEmployee_id(), purchase_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(detailBean -> {
                    // A non-zero code shows the server message when one is present and leaves
                    // every view as it was.
                    if (detailBean.code != 0) {
                        if (detailBean.msg != null) {
                            ToastUtil.showToast(detailBean.msg);
                        }
                        return;
                    }
                    data = detailBean.data;
                    // tvEdit is hidden for every status except 1, and case 1 below shows it when
                    // the order's creator is the logged-in employee; for example, create_id 7 with
                    // employee 7 shows it.
                    if (data.status != 1) {
                        tvEdit.setVisibility(View.GONE);
                    }
                    // Codes 0 to 6 each map to a status label; any other value leaves tvState's
                    // previous text.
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
                            tvState.setText("状态：入库中");
                            break;
                        case 4:
                            tvState.setText("状态：已入库");
                            break;
                        case 5:
                            tvState.setText("状态：等待付款");
                            break;
                        case 6:
                            tvState.setText("状态：确认收款");
                            break;
                    }

                    tvShopNum.setText(data.purchase_number);
                    tvShopData.setText(data.create_tims);
                    tvSupplier.setText(data.supplier_name);
                    tvIncomeStore.setText(data.store_name);
                    tvTitleInfo.setText(data.create_name);
                    tvDeliveryTime.setText(data.delivery_date);
                    // The amount is appended to the currency sign exactly as the server sent it,
                    // with no formatting.
                    tvSumMoney.setText("￥" + data.sum_money);
                    tvRemark.setText(data.remarks);

                    // approver_boolean alone decides whether the approval action bar is shown.
                    if (data.approver_boolean) {
                        mLlAdd.setVisibility(View.VISIBLE);
                    } else {
                        mLlAdd.setVisibility(View.GONE);
                    }
                    List<ExpenseListBean> data1 = data.expense_list;
                    mAdapter.setData(data1);
                    mAdapter.notifyDataSetChanged();

                    List<PurchaseApproverBean> data2 = data.appList;
                    peopleAdapter.setData(data2);
                    peopleAdapter.notifyDataSetChanged();
                    // Ends the pull-to-refresh animation once a response with code 0 has been
                    // applied.
                    mRf.finishRefreshing();

                    List<RecordBean> data3 = data.record_list;
                    recordAdapter.setData(data3);
                    recordAdapter.notifyDataSetChanged();

                    // The avatar comes from the first record's head_img, appended to a fixed
                    // server base address; a failed load shows the reny drawable, and the image is
                    // cropped to a circle.
                    if (data3 != null && data3.size() != 0) {
                        String img = data3.get(0).head_img;
                        GlideApp.with(getContext())
                                .load("https://www.app-server.example/sale" + img)
                               .error(R.drawable.reny).circleCrop()
                               .into(ivHead);
                    }
                }, throwable -> {
                    // A failed request shows a generic toast and still stops the refresh
                    // animation.
                    ToastUtil.showToast("获取数据失败");
                    mRf.finishRefreshing();
                });
    }


    /**
     * Hands the order to check_employee_id, which onActivityResult sets before the confirm dialog.
     * The server message is toasted whatever the code; code 0 also hides the action bar and posts
     * an EventBusMsg with code 10021 and no payload to the default bus.
     */
    private void transfer() {
        disposable =
                NetworkRequest.getNetworkApi().getPursueTransfer(userInfo.getEmployee_id(), purchase_id, check_employee_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    ToastUtil.showToast(result.msg);
                    if (result.code == 0) {
                        mLlAdd.setVisibility(View.GONE);
                        EventBus.getDefault().post(new EventBusMsg(10021, null));

                    }
                }, throwable -> {
                    ToastUtil.showToast("转交失败");
                });
    }

    /**
     * Agree and refuse both send type 186, with status 2 and 1 respectively, and request code 186.
     * Edit sends type 61 with the enterprise fields and the loaded detail, using request 35.
     * Transfer sends type 40 to choose an approver, using request 18.
     */
    @OnClick({R.id.iv_title_back, R.id.tv_agree, R.id.tv_edit, R.id.tv_refuse, R.id.tv_transfer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.tv_agree:
                intent.putExtra("type", 186);
                intent.putExtra("status", 2);
                startActivityForResult(intent, 186);
                break;
            case R.id.tv_edit:
                //编辑
                intent.putExtra("type", 61);
                intent.putExtra("mEnterprise_id", userInfo.getEnterprise_id());
                intent.putExtra("teamName", userInfo.getEnterprise_name());
                intent.putExtra("enity", data);
                startActivityForResult(intent, 35);
                break;
            case R.id.tv_refuse:
                intent.putExtra("type", 186);
                intent.putExtra("status", 1);
                startActivityForResult(intent, 186);
                break;
            case R.id.tv_transfer:
                //选择审核人
                intent.putExtra("type", 40);
                startActivityForResult(intent, 18);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == 186) {
            connectNet();
        } else if (resultCode == 18) {
            check_employee_id = intent.getIntExtra("id", -1);
            // Example: if the logged-in employee is 12 and id 12 is picked, a toast appears and no
            // dialog opens.
            if (check_employee_id == userInfo.getEmployee_id()) {
                ToastUtil.showToast("自己不能转交给自己，请重新选择");
                return;
            }
            String name = intent.getStringExtra("name");

            // A missing "name" extra is concatenated as the text "null".
            comfirtWindow("转交", "确认转交给 " + name + " ?");
        } else if (resultCode == 35) {
            connectNet();
        }
    }

    /**
     * Asks for confirmation before calling transfer; the negative button has no listener, so it
     * only closes the dialog.
     */
    private void comfirtWindow(String title, String info) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setIcon(R.mipmap.ic_launcher_round);
        alertDialog.setTitle(title);
        alertDialog.setMessage(info);
        alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                transfer();
            }
        });
        alertDialog.setNegativeButton("取消", null);
        alertDialog.create().show();
    }


    /**
     * Puts the id in the arguments Bundle, which initView reads back into purchase_id.
     */
    public static PurchaseDetailFragment getInstance(int purchase_id) {
        PurchaseDetailFragment fragment = new PurchaseDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("purchase_id", purchase_id);
        fragment.setArguments(bundle);
        return fragment;
    }


}
