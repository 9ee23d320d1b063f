/*
 * Shows the details of one receivable record, found by an integer id passed in the arguments
 * Bundle. getInstance stores the id, and initView reads it back, sets up an image grid and a goods
 * list, then calls connectNet. connectNet fetches the record off the main thread and fills the
 * text views and both adapters on the main thread. The fetched receivable_money is kept in weiShou
 * so the confirm button can pass it, with the id, to OneStageNavigationActivity. The fragment
 * stays registered on the default EventBus from initView until onDestroy, and an event whose what
 * is 10026 runs the fetch again.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ImageAdapter;
import com.fentebex.customermanagement.adapter.SalePurchaseReturnAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.ImageBean;
import com.fentebex.customermanagement.model.ReceivablesInfo;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.RvItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IncomeDetailFragment extends BaseVfourFragment {
    /**
     * Stays 0 when no arguments are set, and that 0 is then still used in the request and in the
     * confirm intent.
     */
    private int receivable_id;
    private ImageAdapter imageAdapter;
    private SalePurchaseReturnAdapter goodsAdapter;
    private List<ImageBean> list;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.tv_custom)
    TextView tvCustom;
    @BindView(R.id.tv_sum_money)
    TextView tvSumMoney;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_contract_num)
    TextView tvContractNum;
    @BindView(R.id.tv_way)
    TextView tvWay;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Holds data.receivable_money from the last successful fetch; it is 0.0 until a response
     * arrives, so a confirm tap before then sends 0.0 as "rest".
     */
    private double weiShou;
    @BindView(R.id.tv_payee)
    TextView tvPayee;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.rv_goods)
    RecyclerView rvGood;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_income_detail;
    }

    @Override
    public void initView(View view) {
        // EventBus throws if the same subscriber registers twice, so this check lets initView run
        // again for a recreated view while this instance is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        titleTvTitle.setText("应收详情");
        imageAdapter = new ImageAdapter(getActivity(), null);
        // Four columns, vertical orientation (1), not reversed; the adapter starts with null data
        // until the fetch supplies images_list.
        rvImg.setLayoutManager(new GridLayoutManager(getContext(), 4, 1, false));
        rvImg.setAdapter(imageAdapter);
        rvImg.addItemDecoration(new RvItemDecoration(0, 2, 0, 0));

        goodsAdapter = new SalePurchaseReturnAdapter(getActivity());
        // Orientation 1 is vertical, so goods are stacked in a single column.
        rvGood.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        rvGood.setAdapter(goodsAdapter);
        // The id has to be read before connectNet, because the request is built from it.
        Bundle arguments = getArguments();
        if (arguments != null) {
            receivable_id = arguments.getInt("receivable_id");
        }
        connectNet();
    }

    @OnClick({R.id.iv_title_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Both bound views share this handler, so the view id picks the action.
        switch (view.getId()) {
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.tv_confirm:
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                // The type value 209 is passed unchanged; the receiving activity also gets the
                // record id and the remaining amount.
                intent.putExtra("type", 209);
                intent.putExtra("receivable_id", receivable_id);
                intent.putExtra("rest",weiShou);
                getActivity().startActivity(intent);
                break;
        }
    }

    private void connectNet() {
        // The Disposable goes into the disposable field inherited from BaseVfourFragment; each
        // call overwrites it, so a refresh from onEvent replaces the earlier reference. Results
        // are observed on the main thread because accept writes to views.
        disposable = NetworkRequest.getNetworkApi().getReceivablesInfo(receivable_id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ReceivablesInfo>() {
                    @Override
                    public void accept(ReceivablesInfo bean) throws Exception {
                        // Code 0 means success. Any other code shows the server's msg, or nothing
                        // when msg is null, and in both cases the views keep their earlier
                        // content.
                        if (bean.code == 0) {
                            ReceivablesInfo.DataBean data = bean.data;
                            weiShou = data.receivable_money;
                            tvContractNum.setText(data.receivable_number);
                            tvWay.setText(data.type);
                            // The empty-string concatenation turns sum_money into a String, so the
                            // CharSequence overload of setText is used.
                            tvSumMoney.setText(data.sum_money + "");
                            tvData.setText(data.create_date);
                            tvPayee.setText(data.receivable_name);
                            tvRemark.setText(data.remarks);
                            imageAdapter.setData(data.images_list);
                            goodsAdapter.setList(data.salePurchaseReturnList,data.type);
                        } else {
                            if (bean.msg != null) {
                                ToastUtil.showToast(bean.msg);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // This runs for request failures and also for any exception thrown inside
                        // the success consumer above.
                        ToastUtil.showToast("获取数据失败");
                    }
                });
    }

    /**
     * The id travels in the arguments Bundle, so the fragment can read it in initView after being
     * recreated.
     */
    public static IncomeDetailFragment getInstance(int id) {
        IncomeDetailFragment detailFragment = new IncomeDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("receivable_id", id);
        detailFragment.setArguments(bundle);
        return detailFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the registration in initView, so the default bus drops its reference to
        // this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        // Only what == 10026 triggers a refetch; every other message is ignored.
        switch (msg.what) {
            case 10026:
                connectNet();
                break;
            default:
                break;
        }
    }
}
