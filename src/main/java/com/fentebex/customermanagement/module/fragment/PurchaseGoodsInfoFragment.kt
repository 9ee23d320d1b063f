/*
 * Shows the expense items of one purchase in a vertical RecyclerView. getInstance stores the
 * purchase id in the arguments, and onViewCreated reads it back, attaches the adapter to
 * rv_baoxiao_detail and starts the request. The request runs on the IO scheduler and its result is
 * handled on the main thread. There a non-zero code only shows the server message, while a zero
 * code hands data.expense_list to the adapter.
 */
package com.fentebex.customermanagement.module.fragment

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.OrientationHelper
import android.support.v7.widget.RecyclerView
import android.view.View

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.PurchaseGoodsInfoAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PurchaseGoodsInfoFragment : BaseVfourFragment() {

    private var mAdapter: PurchaseGoodsInfoAdapter? = null
    /**
     * Stays 0 when the fragment was built without a purchase_id argument, and that 0 is then sent
     * in the request.
     */
    private var purchase_id: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.recycle_view
    }

    /**
     * Left empty because setup happens in onViewCreated, once the view inflated from getLayoutId
     * exists and can be searched with findViewById.
     */
    override fun initView(rootView: View?) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            arguments?.let {
                purchase_id = it.getInt("purchase_id", 0)
            }
        }

        mAdapter = PurchaseGoodsInfoAdapter(activity as Activity)
        this.view!!.findViewById<RecyclerView>(R.id.rv_baoxiao_detail).layoutManager = LinearLayoutManager(context, OrientationHelper.VERTICAL, false)
        this.view!!.findViewById<RecyclerView>(R.id.rv_baoxiao_detail).adapter = mAdapter

        purchaseActivityNet()
    }

    private fun purchaseActivityNet() {
        // The subscription is kept in the inherited disposable field, and a failed call only shows
        // a fixed failure toast.
        disposable = NetworkRequest.getNetworkApi()!!.getPurchaseDetail(userInfo.employee_id, purchase_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    it?.let {
                        // Any code other than 0 counts as failure: the message is shown when
                        // present, and the adapter keeps its current rows.
                        if (it.code != 0) {
                            if (it.msg != null) {
                                ToastUtil.showToast(it.msg)
                            }
                            return@subscribe
                        }

                        val expens_list = it.data.expense_list
                        mAdapter?.setData(expens_list)
                        mAdapter?.notifyDataSetChanged()
                    }
                }, {
                    //出错了
                    ToastUtil.showToast("获取数据失败")
                })
    }

    companion object {
        fun getInstance(purchase_id: Int): PurchaseGoodsInfoFragment {
            val llfi = PurchaseGoodsInfoFragment()
            val bundle = Bundle()
            bundle.putInt("purchase_id", purchase_id)
            llfi.arguments = bundle
            return llfi
        }
    }
}
