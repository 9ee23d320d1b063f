/*
 * Shows a group-wide supplier summary. One request for the user's enterprise returns a list of
 * teams, which fills a vertical company list and, in that list's header, the enterprise name, the
 * total supplier count and a horizontal bar chart of counts per team. initView builds the header
 * before requesting data because the response callback writes into the header's views. The
 * parallel lists supplierNum and companyName are refilled together, so index i in each describes
 * the same team.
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
import com.fentebex.customermanagement.adapter.SingleBarAdapter;
import com.fentebex.customermanagement.adapter.SupplierListForBossAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.SupplierListForBossBean;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/***
 * 供应商列表-大老板查看
 */
public class SupplierListForBossFragment extends BaseVfourFragment {

    private RecyclerView mRvCompany;
    private RecyclerView mRvBar;
    private TextView mTvDepart, mTvTotalNum;
    private TextView mTvTitle;
    private ImageView mIvBack;
    private SupplierListForBossAdapter companyAdapter;
    private SingleBarAdapter barAdapter;
    /**
     * Parallel lists handed to barAdapter: supplierNum at index i is the count for the team named
     * at index i of companyName.
     */
    private ArrayList<Double> supplierNum;
    private ArrayList<String> companyName;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_supplier_for_boss;
    }

    @Override
    public void initView(View view) {
        mTvTitle = view.findViewById(R.id.tv_title);
        mIvBack = view.findViewById(R.id.back_img);
        mTvTitle.setText("供应商");
        supplierNum = new ArrayList<>();
        companyName = new ArrayList<>();
        mRvCompany = view.findViewById(R.id.rv_company);
        // Starts empty; the real rows replace it through setNewData when the response arrives.
        ArrayList<SupplierListForBossBean.DataBean> list = new ArrayList<>();
        LinearLayoutManager mLayout = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        companyAdapter = new SupplierListForBossAdapter(R.layout.item_company, list, getActivity());
        mRvCompany.setAdapter(companyAdapter);
        mRvCompany.setLayoutManager(mLayout);
        //添加head
        View header = LayoutInflater.from(getContext()).inflate(R.layout.head_supplier_for_boss, (ViewGroup) mRvCompany.getParent(), false);
        // The header above is inflated against the RecyclerView's parent only for its layout
        // params, since attach is false; it is shown as the list's first row through
        // addHeaderView.
        initHeadView(header);
        companyAdapter.addHeaderView(header);

        // Must come after initHeadView, because the success callback writes to mTvDepart,
        // mTvTotalNum and barAdapter.
        connectNet();
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes the whole host activity, not only this fragment.
                getActivity().finish();
            }
        });
    }

    private void initHeadView(View header) {
        mTvDepart = header.findViewById(R.id.tv_depart);
        mTvTotalNum = header.findViewById(R.id.tv_total_num);
        mRvBar = header.findViewById(R.id.rv_bar);
        LinearLayoutManager mLayout = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        barAdapter = new SingleBarAdapter(getActivity(), true);
        mRvBar.setLayoutManager(mLayout);
        mRvBar.setAdapter(barAdapter);
    }

    private void connectNet() {
        // Uses the enterprise id from the inherited userInfo, and fetches on io with delivery on
        // the main thread because the callback updates views.
        disposable = NetworkRequest.getNetworkApi().getSupplierListForBoss(userInfo.getEnterprise_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SupplierListForBossBean>() {
                    @Override
                    public void accept(SupplierListForBossBean bean) throws Exception {
                        if (bean.code == 0) {
                            // Cleared first so a repeated load does not append new bars to the old
                            // ones.
                            supplierNum.clear();
                            companyName.clear();
                            // Example: team sums 3 and 5 give total 8.0 and maxSum 5.0, and the
                            // header reads 供应商总数：8.0 because total is a float; maxSum starts at
                            // 0.0, so it stays 0.0 when every sum is 0.
                            float total = 0;
                            Double maxSum = 0.0;
                            List<SupplierListForBossBean.DataBean> list = bean.data;
                            // The company list gets the same objects the loop below reads, so its
                            // rows and the bars follow the order of bean.data.
                            companyAdapter.setNewData(list);
                            mTvDepart.setText(userInfo.getEnterprise_name());
                            for (int i = 0; i < list.size(); i++) {
                                //集团供应商数量求和
                                total += list.get(i).sum;
                                //部门供应商数量
                                supplierNum.add(list.get(i).sum);
                                //部门名字
                                companyName.add(list.get(i).team_name);
                                //求最大值
                                if (maxSum < list.get(i).sum) {
                                    maxSum = list.get(i).sum;
                                }
                            }
                            mTvTotalNum.setText("供应商总数：" + total);
                            // maxSum, the largest single team count, is passed along with the two
                            // lists it was computed from.
                            barAdapter.setData(supplierNum, companyName, maxSum);
                            barAdapter.notifyDataSetChanged();
                        } else {
                            // Any non-zero code shows the server message if there is one and
                            // leaves the previous header and list unchanged.
                            if (bean.msg != null) {
                                ToastUtil.showToast(bean.msg);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request shows a fixed message and keeps whatever was displayed
                        // before.
                        ToastUtil.showToast("获取集团供应商失败");
                    }
                });
    }
}
