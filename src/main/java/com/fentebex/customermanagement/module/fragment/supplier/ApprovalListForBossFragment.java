/*
 * Shows the enterprise's group suppliers in a vertical list so a boss can pick one for approval.
 * getInstance stores a title and a selectIndex. initView reads them, sets up an empty adapter and
 * a back button, and starts connectNet. connectNet loads the list on an io thread and hands it to
 * the adapter on the main thread. A tapped row reaches clickItemListener through the adapter
 * callback. That opens OneStageNavigationActivity with the company's id and name and a navigation
 * type chosen from selectIndex.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ApprovalListForBossAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.SupplierListForBossBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 为老板审批显示集团供应商列表
 */
public class ApprovalListForBossFragment extends BaseVfourFragment implements ApprovalListForBossAdapter.ClickItem {

    private TextView mTvTitle;
    private ImageView mIvBack;
    private RecyclerView mRvCompany;
    private ApprovalListForBossAdapter companyAdapter;
    private String title;
    private int selectIndex;
    private ArrayList<Integer> supplierNum;
    private ArrayList<String> companyName;

    @Override
    public void initView(View view) {
        mTvTitle = view.findViewById(R.id.tv_title_title);
        mIvBack = view.findViewById(R.id.iv_title_back);
        Bundle arguments = getArguments();
        if (arguments != null) {
            title = arguments.getString("title");
            // Without arguments, title stays null and selectIndex stays 0, which later selects
            // type 158.
            selectIndex = arguments.getInt("selectIndex");
        }
        mTvTitle.setText(title);
        supplierNum = new ArrayList<>();
        companyName = new ArrayList<>();
        mRvCompany = view.findViewById(R.id.rv_company);
        // The adapter starts with an empty list; rows appear only after connectNet succeeds and
        // calls setNewData.
        ArrayList<SupplierListForBossBean.DataBean> companies = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        companyAdapter = new ApprovalListForBossAdapter(R.layout.item_company, companies, getActivity());
        // Registers this fragment so that row taps reach clickItemListener.
        companyAdapter.setOnclickItemListener(this);
        mRvCompany.setAdapter(companyAdapter);
        mRvCompany.setLayoutManager(linearLayoutManager);

        connectNet();
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

    }

    private void connectNet() {
        // The subscription is kept in the base class's disposable field. The request uses the
        // enterprise id from userInfo, not any id from the arguments.
        disposable = (NetworkRequest.getNetworkApi().getSupplierListForBoss(userInfo.getEnterprise_id()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SupplierListForBossBean>() {
                    @Override
                    public void accept(SupplierListForBossBean companyForBoss) throws Exception {
                        // A non-zero code counts as failure: the server message is shown if there
                        // is one, and the current rows are left unchanged.
                        if (companyForBoss.code != 0) {
                            if (companyForBoss.msg != null) {
                                ToastUtil.showToast(companyForBoss.msg);
                            }
                            return;
                        }
                        supplierNum.clear();
                        companyName.clear();
                        List<SupplierListForBossBean.DataBean> data = companyForBoss.data;
                        // Replaces all rows with the returned list.
                        companyAdapter.setNewData(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing errors only show a toast, and the list keeps whatever
                        // rows it already held.
                        ToastUtil.showToast("获取集团供应商失败");
                    }
                });
    }
    /**
     * @param title 标题
     */
    public static ApprovalListForBossFragment getInstance(String title, int selectIndex) {
        // Example: getInstance(title, 2) makes each row tap open the navigation screen with type
        // 176.
        ApprovalListForBossFragment fragment = new ApprovalListForBossFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("selectIndex", selectIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_approval_for_boss;
    }

    @Override
    public void clickItemListener(int enterpriseId, String teamName) {
        // Passes the tapped row's enterprise id and name, plus this fragment's selectIndex, on to
        // OneStageNavigationActivity.
        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("mEnterprise_id", enterpriseId);
        intent.putExtra("teamName", teamName);
        intent.putExtra("selectIndex", selectIndex);
        // 导航页类型
        if (selectIndex == 2) {
            intent.putExtra("type", 176);
        } else {
            intent.putExtra("type", 158);
        }
        getActivity().startActivity(intent);
    }
}
