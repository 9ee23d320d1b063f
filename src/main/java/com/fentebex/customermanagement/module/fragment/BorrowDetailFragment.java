/*
 * Shows one borrow record's details to the current employee and lets them agree to, refuse or
 * transfer it. initView reads borrow_id from the arguments that getInstance stores, sets up the
 * two lists, and calls connectNet. connectNet fills the text views, the goods list and the record
 * list from getBorrowDetail on the main thread. Clicks arrive through onViewClicked: refuse and
 * agree open OneStageNavigationActivity with the shared intent, while transfer starts a picker
 * whose result leads to onActivityResult, a confirmation dialog, and then transmitBorrow. After a
 * successful transfer this fragment reloads and posts an EventBus message that both this fragment
 * and BorrowListFragment handle by reloading.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ApprovalRecordAdapter;
import com.fentebex.customermanagement.adapter.BorrowGoodsDetailAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.BorrowDetailBean;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.RecordBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * userInfo and disposable are not declared here, so they come from BaseVfourFragment. The view
 * fields below are assigned by BorrowDetailFragment_ViewBinding and nulled by its unbind.
 */
public class BorrowDetailFragment extends BaseVfourFragment {


    ImageView ivTitleBack;
    TextView titleTvTitle;
    ImageView ivHead;
    TextView tvTitleInfo;
    TextView tvState;
    TextView tvData;
    TextView tvNum;
    TextView tvJia;
    TextView tvAddress;
    TextView tvContract;
    TextView tvPhone;
    TextView tvStore;
    TextView tvBorrowDate;
    TextView tvReturnDate;
    TextView tvSumMoney;
    TextView tvRemark;
    RecyclerView mRvGoods;
    RecyclerView rvRecord;
    LinearLayout llShenpi;

    /**
     * Stays 0 if the fragment has no arguments, or if the arguments lack the borrow_id key,
     * because getInt falls back to 0.
     */
    private int borrow_id;
    /**
     * Shared navigation intent. It carries the id extra set in initView, and each refuse or agree
     * click overwrites its type and status extras before starting the activity.
     */
    private Intent intent;
    private BorrowGoodsDetailAdapter goodsAdapter;
    private ApprovalRecordAdapter recordAdapter;
    /**
     * Each handled picker result replaces both the builder and the dialog.
     */
    private MaterialDialog.Builder transmitAppBuilder;
    private MaterialDialog transmitDialog;

    /**
     * Stores the id under the same borrow_id key that initView reads back. A fragment created any
     * other way leaves borrow_id at 0.
     */
    public static BorrowDetailFragment getInstance(int id) {
        BorrowDetailFragment fragment = new BorrowDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("borrow_id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_borrow_detail;
    }

    @Override
    public void initView(View rootView) {
        // Registered here and unregistered in onDestroyView, so onEvent only reloads while the
        // view exists.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            borrow_id = bundle.getInt("borrow_id");
        }
        titleTvTitle.setText("借测单详情");

        // Built after borrow_id is read, because the id extra is copied at this point and is never
        // refreshed afterwards.
        intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("id", borrow_id);

        goodsAdapter = new BorrowGoodsDetailAdapter(getActivity());
        mRvGoods.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRvGoods.setAdapter(goodsAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recordAdapter = new ApprovalRecordAdapter(getActivity());
        rvRecord.setLayoutManager(layoutManager);
        rvRecord.setAdapter(recordAdapter);
        connectNet();
    }

    /**
     * Loads the detail for borrow_id as seen by the current employee. The request runs on the io
     * scheduler, and the result is applied on the main thread because it touches views. The
     * returned disposable replaces the inherited field.
     */
    private void connectNet() {
        disposable = NetworkRequest.getNetworkApi().getBorrowDetail(borrow_id, userInfo.getEmployee_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BorrowDetailBean>() {
                    @Override
                    public void accept(BorrowDetailBean borrowDetailBean) throws Exception {
                        // A non-zero code leaves every view as it was and shows the user no
                        // message.
                        if (borrowDetailBean.code != 0) {

                            return;
                        }
                        BorrowDetailBean.DataBean data = borrowDetailBean.data;
                        tvTitleInfo.setText(data.create_name);
                        tvData.setText(data.create_date);
                        tvContract.setText(data.contacts_name);
                        tvNum.setText(data.borrow_number);
                        tvJia.setText(data.borrow_name);
                        tvAddress.setText(data.borrow_address);
                        tvPhone.setText(data.phone);
                        tvStore.setText(data.store_name);
                        tvBorrowDate.setText(data.borrow_date);
                        tvReturnDate.setText(data.return_date);
                        tvSumMoney.setText(data.sum_money);
                        // Three leading spaces indent the remark. A null remarks value would
                        // appear as the text null.
                        tvRemark.setText("   " + data.remarks);


                        // Maps status 0, 1 and 2 to three label strings. Any other value leaves
                        // state null, and concatenation then renders it as null after the prefix.
                        String state = null;
                        switch (data.status) {
                            case 0:
                                state = "审核中";
                                break;
                            case 1:
                                state = "已拒绝";
                                break;
                            case 2:
                                state = "已通过";
                                break;
                        }
                        tvState.setText("状态:" + state);

                        // approver_boolean alone decides whether llShenpi is shown or removed from
                        // the layout.
                        if (data.approver_boolean) {
                            llShenpi.setVisibility(View.VISIBLE);
                        } else {
                            llShenpi.setVisibility(View.GONE);
                        }

                        List<BorrowDetailBean.DataBean.ExpenseListBean> list = data.expense_list;
                        // Both adapters receive the lists exactly as returned and are then told to
                        // redraw all of their rows.
                        goodsAdapter.setData(list);
                        goodsAdapter.notifyDataSetChanged();

                        List<RecordBean> recordDatas = data.record_list;
                        recordAdapter.setData(recordDatas);
                        recordAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing failures only show a toast. The views keep whatever
                        // the last successful load set.
                        ToastUtil.showToast("数据获取失败");
                    }
                });
    }

    /**
     * Receives the clicks from all four listeners set up by the binding class.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.tv_transfer:
                // A fresh local intent, which shadows the field, opens the picker with type 40.
                // Request code 18 is passed here, but onActivityResult checks the result code
                // instead.
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type", 40);
                startActivityForResult(intent, 18);
                break;
            case R.id.tv_refuse:
                // Refuse and agree differ only in the status extra: 1 for refuse, 2 for agree.
                this.intent.putExtra("type", 223);
                this.intent.putExtra("status", 1);
                getActivity().startActivity(this.intent);
                break;
            case R.id.tv_agree:
                this.intent.putExtra("type", 223);
                this.intent.putExtra("status", 2);
                getActivity().startActivity(this.intent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a choice can deliver null data, and returning here avoids
        // reading extras from it.
        if (data == null) return;
        // Only result code 18 is handled, whichever request code started the activity.
        if (resultCode == 18) {
            // -1 is the fallback when the picker sends no id.
            final int employeeId = data.getIntExtra("id", -1);
            // Choosing yourself is rejected with a toast before any dialog appears.
            if (employeeId == userInfo.getEmployee_id()) {
                ToastUtil.showToast("不能转交给自己");
                return;
            }
            String name = data.getStringExtra("name");
            transmitAppBuilder = new MaterialDialog.Builder(getContext())
                    .title("转交提示")
                    .titleColor(Color.parseColor("#000000"))
                    .content("确定转交给" + name + "?")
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
                    // Only the positive button sends the transfer. Any other button just closes
                    // the dialog.
                    if (which == DialogAction.POSITIVE) {
                        transmitBorrow(employeeId);
                    }
                }
            });
            transmitDialog.show();
        }
    }

    /**
     * Asks the server to hand borrow_id from the current employee to employeeId.
     */
    private void transmitBorrow(int employeeId) {
        disposable = NetworkRequest.getNetworkApi().BorrowTransmit(userInfo.getEmployee_id(), borrow_id, employeeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoDataResult>() {
                    @Override
                    public void accept(NoDataResult noDataResult) throws Exception {
                        // A non-zero code and a thrown error both end in the same failure toast.
                        if (noDataResult.code != 0) {
                            ToastUtil.showToast("转交失败");
                            return;
                        }
                        ToastUtil.showToast("转交成功");
                        // Hides the approval area immediately rather than waiting for the reload
                        // to set it.
                        llShenpi.setVisibility(View.GONE);
                        connectNet();
                        // Message 10029 reaches BorrowListFragment and also this fragment's own
                        // onEvent. The detail therefore loads a second time, in addition to the
                        // direct connectNet call above.
                        EventBus.getDefault().post(new EventBusMsg(10029, null));

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("转交失败");
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg eventBusMsg) {
        // Any other message code is ignored.
        if (eventBusMsg.what == 10029) {
            connectNet();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView. Without it the bus would keep calling onEvent
        // on a fragment whose views have been released.
        EventBus.getDefault().unregister(this);
    }
}
