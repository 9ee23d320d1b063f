/*
 * Shows four permission lists for one enterprise, each a four-column grid backed by its own
 * PeopleMoneyPowerAdapter. getInstance puts the enterprise id and name into the fragment
 * arguments. initView reads them back, finds the views and calls initData, which sets the title,
 * builds the grids and requests list types 1 to 4 through connectNet. Each response arrives on the
 * main thread and replaces only the adapter that matches its type. It also adds the "(暂无人员)"
 * marker to that section's header when the list is empty, or removes it otherwise. A result code
 * of 12 in onActivityResult repeats all four requests.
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

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.PeopleMoneyPowerAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.PeopleMoneyBean;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 人员管理界面
 */

public class PeopleOrMoneyFragment extends BaseVfourFragment  {


    private ImageView mIvTitleBack;
    private TextView mTitleTvTitle;
    private TextView mTvPeople;
    private RecyclerView mRvPeople;
    private TextView mTvMoney;
    private RecyclerView mRvMoney;
    private TextView mTvStore;
    private RecyclerView mRvStore;
    private TextView mTvBusiness;
    private RecyclerView mRvBusiness;
    /**
     * Adapter n serves list type n in connectNet: 1 people, 2 money, 3 store, 4 business.
     */
    private PeopleMoneyPowerAdapter mAdapter1;
    private PeopleMoneyPowerAdapter mAdapter2;
    private PeopleMoneyPowerAdapter mAdapter3;
    private PeopleMoneyPowerAdapter mAdapter4;
    /**
     * Keeps -1 if the fragment has no arguments, and that value is then sent unchanged in every
     * request.
     */
    private int enterpriseId = -1;
    private String enterpriseName = "";

    /**
     * The values travel in the arguments Bundle, which Android restores together with the
     * fragment, so initView can still read them after the fragment is recreated.
     */
    public static PeopleOrMoneyFragment getInstance(int enterpriseId,String enterpriseName) {
        PeopleOrMoneyFragment fragment = new PeopleOrMoneyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("enterpriseId", enterpriseId);
        bundle.putString("enterpriseName", enterpriseName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_peole_money;
    }


    @Override
    public void initView(View view) {
        Bundle arguments = getArguments();
        if (arguments!=null){
            enterpriseId = arguments.getInt("enterpriseId");
            enterpriseName = arguments.getString("enterpriseName");
        }
        mIvTitleBack =  view.findViewById(R.id.title_iv_back);
        mTitleTvTitle =  view.findViewById(R.id.title_tv_title);
        mTvPeople =  view.findViewById(R.id.tv_people);
        mRvPeople =  view.findViewById(R.id.rv_people);
        mTvMoney =  view.findViewById(R.id.tv_money);
        mRvMoney =  view.findViewById(R.id.rv_money);
        mTvStore =  view.findViewById(R.id.tv_store);
        mRvStore =  view.findViewById(R.id.rv_store);
        mTvBusiness =  view.findViewById(R.id.tv_business);
        mRvBusiness =  view.findViewById(R.id.rv_business);
        initData();

    }

    private void initData() {
        // With the name "A" the title reads "A权限管理"; with the default empty name only the suffix
        // is shown.
        mTitleTvTitle.setText(enterpriseName+"权限管理");
        // The money grid is set up first because its RecycledViewPool is the one the other three
        // lists share.
        GridLayoutManager layoutManager2 = new GridLayoutManager(getActivity(), 4, LinearLayoutManager.VERTICAL, false);
        // Returning children to the pool on detach lets the shared pool reuse those holders in the
        // other lists.
        layoutManager2.setRecycleChildrenOnDetach(true);
        // All four adapters get the same flag, true only when userInfo.getCharge() equals 1.
        mAdapter2 = new PeopleMoneyPowerAdapter(getActivity(),this,userInfo.getCharge()==1);
        mRvMoney.setLayoutManager(layoutManager2);
        mRvMoney.setAdapter(mAdapter2);

        //各列表共用同一个 ViewHolder 缓存池
        RecyclerView.RecycledViewPool pool = mRvMoney.getRecycledViewPool();


        GridLayoutManager layoutManager1 = new GridLayoutManager(getActivity(), 4, LinearLayoutManager.VERTICAL, false);
        layoutManager1.setRecycleChildrenOnDetach(true);
        mAdapter1 = new PeopleMoneyPowerAdapter(getActivity(),this,userInfo.getCharge()==1);
        mRvPeople.setLayoutManager(layoutManager1);
        mRvPeople.setAdapter(mAdapter1);
        // Sharing works because every list uses the same adapter class, so the pooled holders
        // match in view type.
        mRvPeople.setRecycledViewPool(pool);


        GridLayoutManager layoutManager3 = new GridLayoutManager(getActivity(), 4, LinearLayoutManager.VERTICAL, false);
        layoutManager3.setRecycleChildrenOnDetach(true);
        mAdapter3 = new PeopleMoneyPowerAdapter(getActivity(),this,userInfo.getCharge()==1);
        mRvStore.setLayoutManager(layoutManager3);
        mRvStore.setAdapter(mAdapter3);
        mRvStore.setRecycledViewPool(pool);


        GridLayoutManager layoutManager4 = new GridLayoutManager(getActivity(), 4, LinearLayoutManager.VERTICAL, false);
        layoutManager4.setRecycleChildrenOnDetach(true);
        mAdapter4 = new PeopleMoneyPowerAdapter(getActivity(),this,userInfo.getCharge()==1);
        mRvBusiness.setLayoutManager(layoutManager4);
        mRvBusiness.setAdapter(mAdapter4);
        mRvBusiness.setRecycledViewPool(pool);

        //返回上层
        mIvTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        //获取数据默认是1：人事，2：财务，3：仓库，4：商务
        connectNet(1);
        // The four requests run at the same time and can finish in any order; each response
        // touches only its own adapter and header. Each call also overwrites the disposable field,
        // so afterwards it refers to the type 4 request.
        connectNet(2);
        connectNet(3);
        connectNet(4);

    }

    private void connectNet(final int type) {
        // The request runs on the io scheduler and both consumers run on the main thread, so they
        // can touch views directly.
        disposable = NetworkRequest.getNetworkApi().getPeopleMoneyBean(enterpriseId,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PeopleMoneyBean>() {
                    @Override
                    public void accept(PeopleMoneyBean data) throws Exception {
                        // Code 0 is treated as success; any other code only shows the server's
                        // msg, if it sent one.
                        if (data.code==0) {
                            List<PeopleMoneyBean.DataBean> dataBean = data.data;

                            if (type == 1) {
                                // The adapter always takes the new result, and the header shows
                                // the "no people" note only while the result is empty.
                                mAdapter1.setData(dataBean);
                                mAdapter1.notifyDataSetChanged();
                                if (dataBean.size()!=0) {
                                    // For example, "人事权限列表(暂无人员)" becomes "人事权限列表"; if the marker
                                    // is absent, replace leaves the text unchanged, so repeated
                                    // non-empty results keep the header stable.
                                    mTvPeople.setText(mTvPeople.getText().toString().replace("(暂无人员)", ""));
                                } else {
                                    // The whole header is rewritten with the marker so that a
                                    // later non-empty result has something to strip.
                                    mTvPeople.setText("人事权限列表(暂无人员)");
                                }

                            } else if (type == 2) {
                                mAdapter2.setData(dataBean);
                                mAdapter2.notifyDataSetChanged();
                                if (dataBean.size()!=0) {
                                    mTvMoney.setText(mTvMoney.getText().toString().replace("(暂无人员)", ""));
                                } else {
                                    mTvMoney.setText("财务权限列表(暂无人员)");
                                }
                            } else if (type == 3) {
                                mAdapter3.setData(dataBean);
                                mAdapter3.notifyDataSetChanged();
                                if (dataBean.size()!=0) {
                                    mTvStore.setText(mTvStore.getText().toString().replace("(暂无人员)", ""));
                                } else {
                                    mTvStore.setText("仓库权限列表(暂无人员)");
                                }
                            } else if (type == 4) {
                                mAdapter4.setData(dataBean);
                                mAdapter4.notifyDataSetChanged();
                                if (dataBean.size() != 0) {
                                    mTvBusiness.setText(mTvBusiness.getText().toString().replace("(暂无人员)", ""));
                                } else {
                                    mTvBusiness.setText("商务权限列表(暂无人员)");
                                }
                            }

                        } else {
                            // A failed code with a null msg shows nothing at all.
                            if (data.msg != null) {
                                ToastUtil.showToast(data.msg);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // RxJava 2 also sends exceptions thrown inside the success consumer here,
                        // so those show the same retry toast.
                        ToastUtil.showToast("获取数据失败，请重试");
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //结果码为12时重新加载全部列表
        if (resultCode ==12 ) {
            connectNet(1);
            connectNet(2);
            connectNet(3);
            connectNet(4);
        }
    }
}
