/*
 * Shows the details of one reimbursement. initView reads detailed_id from the intent, sets up a
 * three-column image grid and then calls connectNet. connectNet fetches the record on the IO
 * scheduler and fills the text views and image adapter on the main thread. A non-zero response
 * code shows the server message and leaves the views empty, and a request error shows a generic
 * failure toast.
 */
package com.fentebex.customermanagement.module.activity

import android.support.v7.widget.GridLayoutManager

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.ImageAdapter
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.model.ReimbursementBean
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_cost_detail2.*

class CostDetail2Activity : BaseFragmentActivity() {
    // Stays 0 when the intent or the extra is absent, and 0 is still sent as the request id.
    private var detailed_id = 0
    private lateinit var mAdapter: ImageAdapter
    override fun initView() {
        marginTopBar(rootView)
        title_tv_title!!.text = "费用详情"
        val intent = intent
        if (intent != null) detailed_id = intent.getIntExtra("detailed_id", 0)
        // The adapter starts empty and only receives images when the response arrives.
        mAdapter = ImageAdapter(this, ArrayList())
        rv_CostDetail2!!.layoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        rv_CostDetail2!!.adapter = mAdapter
        // Must run after mAdapter is assigned, because the success callback uses the lateinit
        // adapter.
        connectNet()
    }

    private fun connectNet() {
        // The subscription is kept in the inherited disposable field.
        disposable = NetworkRequest.getNetworkApi()!!.getReimbursement(detailed_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ requestBean: ReimbursementBean ->
                    if (requestBean.code != 0) {
                        ToastUtil.showToast(requestBean.msg)
                        return@subscribe
                    }
                    val data = requestBean.data
                    tv_type_CostDetail2!!.text = data.reasons
                    tv_leibie_CostDetail2!!.text = data.reimbursement_category
                    // The amount is shown through MyUtils.getBigNum rather than raw.
                    tv_money_CostDetail2!!.text = MyUtils.getBigNum(data.money)
                    tv_remark_CostDetail2!!.text = data.remarks
                    mAdapter.setData(data.imagesList)
                }) { throwable: Throwable ->
                    ToastUtil.showToast("获取数据失败")
                }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cost_detail2
    }

}
