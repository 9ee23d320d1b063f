/*
 * Shows one employee's contract list. initData takes the employee id from the fragment arguments
 * or from the logged-in user, then creates a ContractListPresent that fetches the list. The
 * presenter delivers results back through updaUi. A swipe-to-refresh repeats the same request and
 * sets a flag, so the next updaUi stops the spinner and shows a refresh-success toast.
 */
package com.fentebex.customermanagement.module.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ContractListAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.contract.ContractListContract;
import com.fentebex.customermanagement.model.ContractListBean;
import com.fentebex.customermanagement.present.ContractListPresent;

import java.util.List;

public class ContractFragment extends BaseVfourFragment implements ContractListContract.IView {
    private RecyclerView mRv;
    private SwipeRefreshLayout mRf;
    private ContractListAdapter mAdapter;
    private RelativeLayout mRlEmpty;

    private ContractListPresent mPresent;
    /**
     * Stays 0 when the arguments do not mark a team contract and userInfo is null, so the
     * presenter is then built with employee id 0.
     */
    private int mEmployee_id = 0;
    private boolean mIsRefresh = false;

    @Override
    public void initView(View view) {
        mRv = (RecyclerView) view.findViewById(R.id.rv);
        mRf = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        mRlEmpty = (RelativeLayout) view.findViewById(R.id.rl_empty);
        initData();
    }

    private void initData() {
        // The arguments are dereferenced without a check, so this fragment must be created with a
        // Bundle set via setArguments.
        Bundle bundle = getArguments();
        int contractType = bundle.getInt("contract_type");
        boolean teamContract = bundle.getBoolean("team_contract", false);
        // With team_contract true the id comes from the "id" argument, which is 0 if absent;
        // otherwise it comes from the current user.
        if (teamContract) {
            mEmployee_id = bundle.getInt("id");
        } else {
            if (userInfo != null) {
                mEmployee_id = userInfo.getEmployee_id();
            }
        }

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        mPresent = new ContractListPresent(this, mEmployee_id, contractType);
        mPresent.doUrlRequest();
        mAdapter = new ContractListAdapter(getActivity(), contractType);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);

        mRf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marks this round as user-started, so updaUi knows it must end the refresh
                // indicator.
                mIsRefresh = true;
                mPresent.doUrlRequest();
            }
        });
    }

    @Override
    public void updaUi(ContractListBean bean) {
        List<ContractListBean.DataBean.ListBean> data = bean.data.list;
        // A null or empty list hides the refresh container and shows the empty view, and the
        // adapter keeps whatever rows it had before.
        if (data != null && data.size() != 0) {
            mRf.setVisibility(View.VISIBLE);
            mRlEmpty.setVisibility(View.GONE);
            mAdapter.setData(data);
            mAdapter.notifyDataSetChanged();
        } else {
            mRf.setVisibility(View.GONE);
            mRlEmpty.setVisibility(View.VISIBLE);
        }
        // This check sits outside both branches, so the spinner stops and the toast shows even
        // when the refreshed list is empty.
        if (mIsRefresh) {
            mRf.setRefreshing(false);
            Toast.makeText(getActivity(), "刷新成功", Toast.LENGTH_SHORT).show();
            mIsRefresh = false;
        }
    }

    @Override
    public void UrlRequestFail() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contract;
    }
}
