/*
 * Lists the supplier companies for the logged-in user's enterprise and opens a detail screen for
 * the one tapped. getInstance packs a title and a whichPage value into the arguments. initView
 * shows the title, sets up the list with an adapter that starts empty, wires the back button and
 * requests the data. connectNet hands the fetched rows to the adapter on success.
 * clickItemListener, called by the adapter, starts OneStageNavigationActivity with the tapped
 * enterprise id, the team name, and whichPage as its type.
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
 * 老板的集团供应商界面
 */

public class BossChooseCompanyFragment extends BaseVfourFragment implements ApprovalListForBossAdapter.ClickItem {
    private RecyclerView mRvCompany;
    private ApprovalListForBossAdapter companyAdapter;
    private ArrayList<Integer> supplierNum;
    private ArrayList<String> companyName;
    private String title;
    private TextView mTvTitle;
    private ImageView mIvBack;
    /**
     * Passed through unchanged as the type extra of the screen opened on item click. It is 0 when
     * no arguments were given.
     */
    private int whichPage;

    @Override
    public void initView(View rootView) {
        mTvTitle = (TextView) rootView.findViewById(R.id.title_tv_title);
        mIvBack = (ImageView) rootView.findViewById(R.id.iv_title_back);
        //获取参数
        Bundle arguments = getArguments();
        // Without arguments, title stays null and whichPage stays 0.
        if (arguments != null) {
            title = arguments.getString("title");
            whichPage = arguments.getInt("whichPage");
        }
        mTvTitle.setText(title);
        supplierNum = new ArrayList<>();
        companyName = new ArrayList<>();
        mRvCompany = (RecyclerView) rootView.findViewById(R.id.rv_company);
        ArrayList<SupplierListForBossBean.DataBean> list = new ArrayList<>();
        LinearLayoutManager layoutmanager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // The adapter starts with an empty list and gets its rows from connectNet. This fragment
        // is registered to receive its item clicks.
        companyAdapter = new ApprovalListForBossAdapter(R.layout.item_company, list, getActivity());
        companyAdapter.setOnclickItemListener(this);
        mRvCompany.setAdapter(companyAdapter);
        mRvCompany.setLayoutManager(layoutmanager);

        connectNet();
        // Back closes the whole host activity, not just this fragment.
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
    }

    //网络请求数据
    private void connectNet() {
        // Fetches suppliers for the enterprise id of the inherited userInfo on the io scheduler,
        // and delivers the reply on the main thread.
        disposable = NetworkRequest.getNetworkApi().getSupplierListForBoss(userInfo.getEnterprise_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SupplierListForBossBean>() {
                    @Override
                    public void accept(SupplierListForBossBean supplierListForBossBean) throws Exception {
                        // A non-zero code shows the server message, if there is one, and leaves
                        // the current rows in place.
                        if (supplierListForBossBean.code != 0) {
                            if (supplierListForBossBean.msg != null)
                                ToastUtil.showToast(supplierListForBossBean.msg);
                            return;
                        }
                        supplierNum.clear();
                        companyName.clear();
                        List<SupplierListForBossBean.DataBean> list = supplierListForBossBean.data;
                        // The response data is passed to setNewData as the adapter's rows.
                        companyAdapter.setNewData(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any request error only shows a toast, and the list keeps whatever it
                        // showed before.
                        ToastUtil.showToast("获取集团供应商失败");
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_approval_for_boss;
    }

    //实例化
    public static BossChooseCompanyFragment getInstance(String title, int whichPage) {
        // The values go into a Bundle under the same keys that initView reads.
        BossChooseCompanyFragment fragment = new BossChooseCompanyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("whichPage", whichPage);
        fragment.setArguments(bundle);
        return fragment;
    }

    //点击事件
    @Override
    public void clickItemListener(int enterpriseId, String teamName) {
        // Started with startActivity rather than for a result, so nothing on this screen reloads
        // when the user returns.
        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("mEnterprise_id", enterpriseId);
        intent.putExtra("teamName", teamName);
        intent.putExtra("type", whichPage);
        getActivity().startActivity(intent);
    }
}
