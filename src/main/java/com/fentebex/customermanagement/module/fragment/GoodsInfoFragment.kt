/*
 * Shows the goods belonging to one payment's approval detail in a vertical list. getInstance puts
 * the payment id into the fragment arguments. onViewCreated reads that id back, attaches a linear
 * layout manager and an ApprovalGoodsDetailAdapter to the RecyclerView, then calls connectNet.
 * connectNet runs the detail request on the IO scheduler, handles the reply on the main thread and
 * keeps the subscription in the inherited disposable. A failed request shows a toast.
 */
package com.fentebex.customermanagement.module.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.ApprovalGoodsDetailAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.AppprovalDetailBean
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 审批详情内的商品信息
 */
class GoodsInfoFragment: BaseVfourFragment() {

    private var goodsDetailAdapter:ApprovalGoodsDetailAdapter?=null
    /**
     * Defaults to 0 and stays 0 when there are no arguments or the key is absent; the request
     * sends it unchanged.
     */
    private var payment_id:Int=0

    companion object {
        /**
         * The id goes through a Bundle rather than a constructor, so the framework can restore it
         * when it recreates the fragment.
         */
        fun getInstance(payment_id:Int):GoodsInfoFragment{
            val fragment = GoodsInfoFragment()
            val bundle = Bundle()
            bundle.putInt("payment_id",payment_id)
            fragment.arguments =bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null){
            // This must be read before connectNet runs at the end of this method, because the
            // request sends payment_id.
            payment_id = arguments!!.getInt("payment_id", 0)
        }
        val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        goodsDetailAdapter = ApprovalGoodsDetailAdapter(activity)
        // getView() is non-null here because onViewCreated receives the view that was just
        // created, and the layout manager has to be attached for the list to lay out its rows.
        getView()!!.findViewById<RecyclerView>(R.id.rv_goods_detail).layoutManager = manager
        getView()!!.findViewById<RecyclerView>(R.id.rv_goods_detail).adapter = goodsDetailAdapter
        connectNet()
    }

    private fun connectNet() {
        // The request sends the employee_id of the inherited userInfo together with payment_id.
        disposable = NetworkRequest.getNetworkApi()!!.getApprovalDetailBean(userInfo.employee_id, payment_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean: AppprovalDetailBean ->
                    if (bean.code == 0) {
                        val detail_list = bean.data

                    } else if (bean.data != null) {
                        ToastUtil.showToast(bean.msg)
                    }
                },{ throwable: Throwable ->
                    ToastUtil.showToast("获取数据失败")
                })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_goods_info
    }

    /**
     * Left empty; all setup happens in onViewCreated.
     */
    override fun initView(rootView: View?) {

    }
}
