/*
 * Shows group-wide funds for the logged-in user's enterprise as a vertical list of team entries. A
 * header above the list holds the enterprise name, a total and a horizontal bar chart. initView
 * sets up the list with an empty data set, inflates the header and wires its views through
 * initHeadView, then calls connectNet. connectNet fetches the funds on an IO thread and handles
 * the result on the main thread. A successful response fills the list and walks the entries once
 * to build the total, the bar values, the bar labels and the largest value for the chart. A
 * non-zero response code or a failed request shows a toast and leaves the views unchanged.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.MoneyForBossAdapter;
import com.fentebex.customermanagement.adapter.SingleBarDoubleValueAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.MoneyBean;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MoneyForBossFragment extends BaseVfourFragment {
    private TextView mTvTitle;
    private ImageView mIvBack;
    private RecyclerView mRvCompany;
    private MoneyForBossAdapter companyAdapter;
    private TextView mTvDepart;
    private TextView mTvTotalNum;
    private RecyclerView mRvBar;
    private SingleBarDoubleValueAdapter barAdapter;
    /**
     * supplierNum and companyName are parallel lists, so index i in both comes from the same
     * response entry.
     */
    private ArrayList<Double> supplierNum;
    private ArrayList<String> companyName;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_supplier_for_boss;
    }

    @Override
    public void initView(View view) {
        mTvTitle = view.findViewById(R.id.title_tv_title);
        mIvBack = view.findViewById(R.id.iv_back);
        mTvTitle.setText("资金");
        supplierNum = new ArrayList<>();
        companyName = new ArrayList<>();
        mRvCompany = view.findViewById(R.id.rv_fragment_supplier);
        // The adapter starts empty, and the response later replaces its contents through
        // setNewData.
        ArrayList<MoneyBean.DataBean> list = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        companyAdapter = new MoneyForBossAdapter(R.layout.item_company, list, getActivity(), userInfo.getEmployee_id());
        mRvCompany.setAdapter(companyAdapter);
        mRvCompany.setLayoutManager(linearLayoutManager);
        // Inflated against the RecyclerView's parent so it gets layout params, with false so it is
        // not attached there. It is then added as the adapter's header so that it scrolls with the
        // list.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.head_supplier_for_boss, (ViewGroup) mRvCompany.getParent(), false);
        // Must run before connectNet, because the success handler writes into mTvDepart,
        // mTvTotalNum and barAdapter.
        initHeadView(headView);
        companyAdapter.addHeaderView(headView);
        connectNet();
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    //初始化头部
    private void initHeadView(View headView) {
        mTvDepart = (TextView) headView.findViewById(R.id.tv_depart);
        mTvTotalNum = (TextView) headView.findViewById(R.id.tv_supplier_total_num);
        mRvBar = headView.findViewById(R.id.rv_bar);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        barAdapter = new SingleBarDoubleValueAdapter(getActivity());
        mRvBar.setLayoutManager(linearLayoutManager);
        mRvBar.setAdapter(barAdapter);
    }

    /**
     * The subscription is stored in the inherited disposable field, and both callbacks run on the
     * main thread because of observeOn.
     */
    private void connectNet(){
        disposable = NetworkRequest.getNetworkApi().getMoneyForBoss(userInfo.getEmployee_id(), userInfo.getEnterprise_id())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<MoneyBean>() {
            @Override
            public void accept(MoneyBean moneyBean) throws Exception {
                // On any non-zero code the server message is shown if present, and the list and
                // header keep their previous contents.
                if (moneyBean.code != 0) {
                    if(moneyBean.msg != null){
                        ToastUtil.showToast(moneyBean.msg);
                    }
                    return;
                }
                // The lists are cleared first so that a repeated call rebuilds the chart instead
                // of appending to the old values.
                supplierNum.clear();
                companyName.clear();
                List<MoneyBean.DataBean> data = moneyBean.data;
                companyAdapter.setNewData(data);
                mTvDepart.setText(userInfo.getEnterprise_name());
                double total = 0;
                // Both totals start at 0, so for amounts 3.5, 8 and 2 the loop gives total 13.5
                // and max 8. A value at or below 0 never raises max.
                double max = 0;
                for(int i = 0; i < data.size(); i++){
                    total = total + data.get(i).hk_money;
                    supplierNum.add(data.get(i).hk_money);
                    companyName.add(data.get(i).team_name);
                    if(max < data.get(i).hk_money){max = data.get(i).hk_money;}
                }
                // The double is joined to the label as text, so the example above displays
                // "资金总数：13.5".
                mTvTotalNum.setText("资金总数：" + total);
                // The chart gets the values, the names in the same order and the largest value.
                // notifyDataSetChanged then redraws it.
                barAdapter.setData(supplierNum, companyName, max);
                barAdapter.notifyDataSetChanged();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtil.showToast("获取集团资金失败");
            }
        });


    }
}
