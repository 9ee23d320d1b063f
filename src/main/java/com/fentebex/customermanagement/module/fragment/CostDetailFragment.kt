/*
 * Fetches and shows an approval detail for one payment id. getInstance stores the id in the
 * fragment arguments, and onViewCreated reads it back and attaches a vertical list with its
 * adapter before requesting the detail for the current employee and that id. The request runs on
 * an I/O thread, and its result is handled on the main thread, where messages appear as toasts.
 */
package com.fentebex.customermanagement.module.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.ApprovalBaoXiaoDetailAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.recycle_view.*

/**
 *报销申请详情页
 * */
class CostDetailFragment : BaseVfourFragment() {

    private var baoXiaoAdapter: ApprovalBaoXiaoDetailAdapter? = null
    private var payment_id: Int = 0

    companion object {
        /**
         * The id goes into the argument bundle because arguments survive fragment recreation;
         * onViewCreated reads it back under the same "payment_id" key.
         */
        fun getInstance(payment_id: Int): CostDetailFragment {
            val fragment = CostDetailFragment()
            val bundle = Bundle()
            bundle.putInt("payment_id", payment_id)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.run {
            // If the arguments or the key are missing, payment_id stays 0 and is sent to the
            // request as is.
            payment_id = getInt("payment_id", 0)
        }

        baoXiaoAdapter = ApprovalBaoXiaoDetailAdapter(activity)
        rv_baoxiao_detail.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rv_baoxiao_detail.adapter = baoXiaoAdapter

        connectNet()
    }

    private fun connectNet() {
        // disposable is inherited and holds the subscription; the !! throws if getNetworkApi
        // returns null.
        disposable = NetworkRequest.getNetworkApi()!!.getApprovalDetailBean(userInfo.employee_id, payment_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                if (data.code == 0) {
                    val data1 = data.data
                }
                else{
                    // A non-zero code shows the server message only when the response still
                    // carries a data payload.
                    if (data.data != null) {
                        ToastUtil.showToast(data.msg)
                    }
                }
            }, {
                // Transport or parsing errors end here with a fixed toast rather than a server
                // message.
                ToastUtil.showToast("获取数据失败")
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.recycle_view
    }

    override fun initView(rootView: View?) {
    }
}
