/*
 * Shows a paged, pull-to-refresh list of payment records filtered by the status passed to
 * getInstance. A refresh resets page to 1 and a load-more asks for the next page. connetNet sends
 * the enterprise id, status and page, then either replaces or extends mList depending on mIsClear.
 * The fragment is registered on EventBus while its view exists, so a 1010 message from
 * PayConfirmFragment reloads the first page.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.PayableHuokuanAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.AddPaymentBean
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.PaymentTwoList
import com.fentebex.customermanagement.module.activity.AddPaymentActivity
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.ToastUtil
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.fragment_payable_huokuan.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PayableHuokuanFragment : BaseVfourFragment() {
    private var mAdapter: PayableHuokuanAdapter? = null
    /**
     * page is the last page requested and totalPage is the count from the latest successful reply;
     * both start at 1 until a reply arrives.
     */
    private var page: Int = 1
    private var totalPage: Int = 1
    private var hashMap: MutableMap<String, Any>? = null
    private var mList: MutableList<PaymentTwoList.DataBean.ListBean>? = null
    /**
     * When true, the next successful load clears mList before adding rows. Load-more sets it to
     * false so rows are appended, and every successful load sets it back to true.
     */
    private var mIsClear: Boolean = false

    companion object {
        fun getInstance(status: Int):PayableHuokuanFragment {
            var bundle = Bundle()
            bundle.putInt("status",status)

            var payableHuokuanFragment = PayableHuokuanFragment()
            payableHuokuanFragment.arguments=bundle
            return payableHuokuanFragment
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_payable_huokuan
    }

    override fun initView(rootView: View?) {

        // Registered here and unregistered in onDestroyView, so events reach the fragment only
        // while its view exists.
        EventBus.getDefault().register(this)
        title_tv_title.text = "付款单"
        iv_title_add.visibility = View.VISIBLE

        hashMap = HashMap()

        val status = arguments!!.getInt("status")
        hashMap!!["enterprise_id"] = userInfo.enterprise_id
        hashMap!!["status"] = status
        mList = ArrayList()
        mAdapter = PayableHuokuanAdapter(activity!!)
        MyUtils.setRV(rv, rf, mAdapter, activity)
        // A refresh keeps mIsClear at true after an earlier success, so page 1 replaces the
        // current rows.
        rf.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                super.onRefresh(refreshLayout)
                page = 1
                hashMap!!["page"] = page

                connetNet()
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                super.onLoadMore(refreshLayout)
                // With totalPage 3 and page 3, load-more makes page 4, which is above 3, so a
                // toast shows and no request is made.
                page += 1
                if (page > totalPage) {
                    ToastUtil.showToast("没有更多数据了")
                    rf.finishLoadmore()
                    return
                }
                mIsClear = false
                hashMap!!["page"] = page
                connetNet()

            }
        })

        // The first load sends no "page" key, and mList is still empty, so nothing needs clearing.
        connetNet()

        iv_title_add.setOnClickListener {
            startActivity(Intent(activity, AddPaymentActivity::class.java).putExtra("AddPaymentBean",AddPaymentBean() as Serializable) )
        }
    }

    private fun connetNet() {
        disposable = NetworkRequest.getNetworkApi()!!.getPaymentTwoList(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Both refresh and load-more animations are stopped on every reply, whichever
                    // gesture started the request.
                    rf.finishLoadmore()
                    rf.finishRefreshing()
                    if (it.code != 0) {
                        ToastUtil.showToast(it.msg)
                    } else {
                        val list = it.data.list
                        totalPage = it.data.totalPage

                        if (mIsClear) {
                            mList!!.clear()
                        }
                        mIsClear = true
                        mList!!.addAll(list)
                        mAdapter!!.setList(mList!!)

                    }
                }, {
                    rf.finishLoadmore()
                    rf.finishRefreshing()
                    ToastUtil.showToast("获取数据失败")

                })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEventMainThread(event: EventBusMsg) {
        when (event.what) {
            1010 -> {
                page = 1
                hashMap!!["page"] = page
                connetNet()
            }
        }
    }
}
