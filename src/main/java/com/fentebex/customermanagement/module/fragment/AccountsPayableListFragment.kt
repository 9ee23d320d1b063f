/*
 * Lists the payable accounts of the user's enterprise, filtered by the account type given to
 * getInstance. initData fills the shared request map mMap and creates the adapter, so it must run
 * before connectNet. connectNet sends mMap and shows the supplier count, total amount and list
 * rows from the reply. Each search edit resets the page to 1 and fetches again.
 */
package com.fentebex.customermanagement.module.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.AccountsPayableListAdapter
import com.fentebex.customermanagement.base.BaseListFragment
import com.fentebex.customermanagement.model.AccountPayableListBean
import com.fentebex.customermanagement.network.NetModel
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.ToastUtil
import kotlinx.android.synthetic.main.fragment_accounts_payable_list.*

class AccountsPayableListFragment  : BaseListFragment() {
    private lateinit var mAdapter: AccountsPayableListAdapter;
    companion object {
        /**
         * Stores the type under the key "account_type", which initData reads back.
         */
        fun getInstance(account_type: Int):AccountsPayableListFragment{
            val fragment = AccountsPayableListFragment();
            val bundle = Bundle();
            bundle.putInt("account_type",account_type);
            fragment.arguments = bundle;
            return fragment;
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_accounts_payable_list;

    }

    override fun connectNet() {
        mNetModel.accountPayableList(mMap, object :NetModel.IAccountPayableListSubScriber{
            override fun onSuccess(bean: AccountPayableListBean) {
                mRf.finishRefreshing();
                mRf.finishLoadmore();
                // A non-zero code leaves the totals and list as they were and only shows the
                // server message.
                if (bean.code==0){
                    val data = bean.data
                    mTotalPage = data.list.totalPage
                    tv_supplier_AccountsPayableList.text = data.number.toString()+""
                    tv_account_AccountsPayableList.text ="￥"+MyUtils.getBigNum(data.price)
                    val list = data.list.list;
                    mAdapter.setList(list);

                }else{
                    ToastUtil.showToast(bean.msg)
                }
            }

            override fun onFail(it: Throwable) {
                // A failure only stops the indicators; the current list stays and no message is
                // shown.
                mRf.finishRefreshing();
                mRf.finishLoadmore();
            }

        });
    }

    override fun initData(rootView: View?) {
        // "type" is only sent when the fragment was created with arguments
        val account_type = arguments?.getInt("account_type")?.also { mMap["type"] = it } ?: 0;
        // Without arguments account_type falls back to 0, so the type-0 label shows even though no
        // type is sent.
        if (account_type==0){
            tv_pay_status_AccountsPayableList.text="应付账款"
        }else{
            tv_pay_status_AccountsPayableList.text="已结账款"
        }
        mMap["enterprise_id"] = userInfo.enterprise_id
        mAdapter = AccountsPayableListAdapter(activity!!, account_type)
        mRv.setAdapter(mAdapter);
        et_search_tv.setOnClearTextChangeLisener { s ->
            mPage = 1
            mMap["page"] = mPage
            if (TextUtils.isEmpty(s)){
                mMap.remove("supplier_name")
            }else{
                mMap["supplier_name"] = s!!
            }
            connectNet()

        }
    }
}
