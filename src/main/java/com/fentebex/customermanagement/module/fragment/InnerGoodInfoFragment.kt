/*
 * Shows the goods lines of one document as a vertical list, for a sale detail, a sale return or a
 * purchase return. A factory stores a record id and a tag string in the arguments. When the view
 * is created, the tag picks an adapter and one of three requests. Each request runs on an IO
 * thread and hands its result to the main thread. There, a zero code replaces the adapter's data
 * and a non-zero code shows the server message as a toast.
 */
package com.fentebex.customermanagement.module.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.GoodsInfoAdapter
import com.fentebex.customermanagement.adapter.SaleGoodsInfoAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.PurchaseReturnGoodsDetail
import com.fentebex.customermanagement.model.SaleDetailBean
import com.fentebex.customermanagement.model.SaleReturnGoodsDetailBean
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class InnerGoodInfoFragment : BaseVfourFragment() {
    /**
     * Record id taken from the arguments and passed to every request; it stays 0 when the
     * arguments lack "id".
     */
    private var mId = 0
    /**
     * Shared by the sale-return and purchase-return views, which both bind it to the same
     * RecyclerView.
     */
    private var mAdapter: GoodsInfoAdapter? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_goods_info
    }

    /**
     * Used only by the "SaleDetailActivity" branch.
     */
    private var mAdapter2: SaleGoodsInfoAdapter? = null
    /**
     * Selects the branch in onViewCreated; an empty or unmatched value leaves the list with no
     * adapter and sends no request.
     */
    private var mView_type: String = ""

    companion object {
        /**
         * The tag must equal one of the three strings matched in onViewCreated, or the list stays
         * empty.
         */
        fun getInstance(id: Int, tag: String): InnerGoodInfoFragment {
            val bundle = Bundle()
            bundle.putInt("id", id)
            bundle.putString("tag", tag)
            val innerGoodInfoFragment = InnerGoodInfoFragment()
            innerGoodInfoFragment.arguments = bundle
            return innerGoodInfoFragment
        }
    }

    override fun initView(rootView: View) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arguments are read here, not in initView, so mId and mView_type are set before any
        // request is sent.
        if (arguments != null) {
            mId = arguments!!.getInt("id", 0)
            mView_type = arguments?.getString("tag", "")!!
        }
        // Both adapters are built on every call even though only one is attached.
        mAdapter = GoodsInfoAdapter(activity)
        mAdapter2 = SaleGoodsInfoAdapter(activity)
        // The layout manager is set before branching, so every view type gets the same vertical
        // list.
        this.view!!.findViewById<RecyclerView>(R.id.rv_goods_detail)
                .layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        when (mView_type) {
            "SaleReturnGoodsDetailActivity" -> {
                this.view!!.findViewById<RecyclerView>(R.id.rv_goods_detail).adapter = mAdapter
                saleReturnNet()
            }
            "PurchaseReturnDetaiActivity" -> {
                this.view!!.findViewById<RecyclerView>(R.id.rv_goods_detail).adapter = mAdapter
                connectNet()
            }
            "SaleDetailActivity" -> {
                this.view!!.findViewById<RecyclerView>(R.id.rv_goods_detail).adapter = mAdapter2
                sale()
            }
        }


    }

    private fun connectNet() {
        val api = NetworkRequest.getNetworkApi()!!
        // Stores the subscription in the inherited disposable field, replacing any earlier value.
        disposable = api.getPurchaseReturnGoodsDetaiBean(mId, userInfo.employee_id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ purchaseBean: PurchaseReturnGoodsDetail ->
                    if (purchaseBean.code != 0) {
                        // On a non-zero code the message is shown only if present, and the list
                        // keeps its previous contents.
                        if (purchaseBean.msg != null) {
                            ToastUtil.showToast(purchaseBean.msg)
                        }
                        return@subscribe
                    }
                    val expense_list = purchaseBean.data.expense_list
                    // A full notifyDataSetChanged follows setData because the whole list is
                    // replaced at once.
                    mAdapter?.setData(expense_list)
                    mAdapter?.notifyDataSetChanged()

                }) { throwable: Throwable ->
                    ToastUtil.showToast("获取数据失败")

                }
    }

    private fun saleReturnNet() {
        val api = NetworkRequest.getNetworkApi()!!
        val userId = userInfo.employee_id
        // Same flow as connectNet, against the sale-return endpoint.
        disposable = api.getSaleReturnGoodsDetaiBean(mId, userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ saleReturnGoodsDetailBean: SaleReturnGoodsDetailBean ->
                    if (saleReturnGoodsDetailBean.code != 0) {
                        if (saleReturnGoodsDetailBean.msg != null) {
                            ToastUtil.showToast(saleReturnGoodsDetailBean.msg)
                        }
                        return@subscribe
                    }
                    val expense_list = saleReturnGoodsDetailBean.data.expense_list
                    mAdapter?.setData(expense_list)
                    mAdapter?.notifyDataSetChanged()
                }) { throwable: Throwable -> ToastUtil.showToast("获取数据失败") }
    }

    private fun sale() {
        val api = NetworkRequest.getNetworkApi()!!
        val userId = userInfo.employee_id
        // This endpoint takes the employee id first and the record id second, the reverse of the
        // other two calls.
        disposable = api.getSaleDetail(userId, mId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ saleDetailBean: SaleDetailBean ->

                    when (saleDetailBean.code) {
                        // Only code 0 fills mAdapter2; any other code falls to the else branch,
                        // which shows a toast only when msg is non-null.
                        0 -> {
                            val data = saleDetailBean.data
                            mAdapter2?.setData(data.expense_list)
                            mAdapter2?.notifyDataSetChanged()
                        }

                        else -> if (saleDetailBean.msg != null)
                            ToastUtil.showToast(saleDetailBean.msg)
                    }
                })
                { throwable: Throwable ->
                    ToastUtil.showToast("获取数据失败")
                }
    }
}
