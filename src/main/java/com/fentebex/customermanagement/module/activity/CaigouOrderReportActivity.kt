/*
 * Shows purchase-order statistics as a paged list grouped by goods or by supplier, with totals
 * above it. A tab click sets flag, resets the inherited paging state (mPage, mIsClear) and calls
 * connectNet. connectNet writes flag and page into the shared mMap, fetches on the io scheduler
 * and handles the result on the main thread. It then either replaces or extends mList before
 * handing it to mAdapter.
 */
package com.fentebex.customermanagement.module.activity

import android.widget.TextView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.CaigouOrderReportAdapter
import com.fentebex.customermanagement.model.CaigouOrderBean
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.utils.setLinearVertical
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_caigou_order_report.*

class CaigouOrderReportActivity : BaseListActivity() {
    private val mAdapter by lazy { CaigouOrderReportAdapter(this) }
    private val mList by lazy { ArrayList<CaigouOrderBean.DataBean.ListBean.ListBean2>() }
    // Grouping sent as the "flag" request parameter: 1 for the goods tab (the default), 2 for the
    // supplier tab.
    private var flag = 1
    override fun initData() {
        marginTopBar(rootView)
        findViewById<TextView>(R.id.title_tv_title).text = "采购订单统计"
        // Highlights the goods tab to match the initial flag of 1.
        tv_goods_flag.setBackgroundResource(R.color.textBlue)
        viewClick()
        mRv.setLinearVertical(this)
        mRv.adapter = mAdapter

    }

    private fun viewClick() {
        //按商品统计
        tv_goods_flag.setOnClickListener {
            // Clicking the tab that is already active does nothing, so no duplicate request is
            // sent.
            if (flag != 1) {
                flag = 1
                // Restarting at page 1 with mIsClear set makes the next response replace the rows
                // of the other grouping instead of appending to them.
                mPage = 1
                mIsClear = true
                tv_goods_flag.setBackgroundResource(R.color.textBlue)
                tv_supplier_flag.setBackgroundResource(R.color.white)
                connectNet()
            }
        }

        //按供应商统计
        tv_supplier_flag.setOnClickListener {
            if (flag != 2) {
                flag = 2
                mPage = 1
                mIsClear = true
                tv_supplier_flag.setBackgroundResource(R.color.textBlue)
                tv_goods_flag.setBackgroundResource(R.color.white)
                connectNet()
            }
        }
    }

    override fun connectNet() {
        // mMap is reused across requests, so both keys are overwritten on every call to keep it
        // current.
        mMap["flag"] = flag
        mMap["page"] = mPage
        disposable = NetworkRequest.getNetworkApi()!!.getCaigouOrder(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // Both indicators are stopped because the same handler serves refresh
                            // and load-more, and the error branch does the same.
                            mRf?.finishLoadmore()
                            mRf?.finishRefreshing()
                            // A non-zero code shows the server message and leaves the list
                            // unchanged.
                            if (it.code != 0) {
                                ToastUtil.showToast(it.msg)
                            } else {
                                //设置总数量和总价格
                                val data = it.data
                                tv_total_num.text = "合计数量：${data.data.sum}"
                                tv_total_money.text = "合计金额：${data.data.count_price}"

                                mTotalPage = data.list.totalPage
                                val list = data.list.list

                                if (mIsClear) {
                                    mList.clear()
                                }
                                // Reset to true after each success, so the next request replaces
                                // the list unless mIsClear is set to false before it.
                                mIsClear = true
                                mList.addAll(list)
                                mAdapter.setList(mList)
                            }
                        },
                        {
                            ToastUtil.showToast("获取数据失败")
                            mRf?.finishLoadmore()
                            mRf?.finishRefreshing()
                        }
                )
    }

    override fun getLayoutId(): Int = R.layout.activity_caigou_order_report
}
