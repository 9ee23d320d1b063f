/*
 * A purchase inbound report list built on BaseListActivity, with two tabs stored in flag: 1 for
 * goods and 2 for supplier. Each connectNet copies flag and mPage into mMap and fetches through
 * getCaigouInOrder. It writes the sum and the total price into the header and puts the returned
 * rows into mList, which is handed to the adapter as a whole. mIsClear decides whether those rows
 * replace the current list or are added to it.
 */
package com.fentebex.customermanagement.module.activity

import android.view.View
import android.widget.TextView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.CaigouInOrderReportAdapter
import com.fentebex.customermanagement.model.CaigouInOrderBean
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.setLinearVertical
import com.fentebex.customermanagement.utils.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class CaigouInOrderReportActivity : BaseListActivity() {
    private val mAdapter: CaigouInOrderReportAdapter by lazy {
        CaigouInOrderReportAdapter(this)
    }
    /**
     * Holds rows from every loaded page in order, and the adapter receives this same list each
     * time.
     */
    private val mList: MutableList<CaigouInOrderBean.DataBean.ListBean.ListBean1> by lazy {
        mutableListOf<CaigouInOrderBean.DataBean.ListBean.ListBean1>()
    }
    override fun initData() {
        marginTopBar(findViewById(R.id.rootView))
        findViewById<TextView>(R.id.title_tv_title).text = "采购入库统计"
        findViewById<TextView>(R.id.tv_goods_flag).setBackgroundResource(R.color.textBlue)
        viewClick()
        mRv.setLinearVertical(this)
        mRv.adapter = mAdapter
    }

    private fun viewClick() {
        //货号
        findViewById<TextView>(R.id.tv_goods_flag).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Only a tab switch refetches; it restarts at page 1 and, since it sets mIsClear,
                // replaces the list.
                if (flag != 1) {
                    flag = 1
                    mPage = 1
                    mIsClear = true
                    findViewById<TextView>(R.id.tv_goods_flag).setBackgroundResource(R.color.textBlue)
                    findViewById<TextView>(R.id.tv_supplier_flag).setBackgroundResource(R.color.white)
                    connectNet()
                }
            }
        })
        //供应商
        findViewById<TextView>(R.id.tv_supplier_flag).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (flag != 2) {
                    flag = 2
                    mPage = 1
                    mIsClear = true
                    findViewById<TextView>(R.id.tv_supplier_flag).setBackgroundResource(R.color.textBlue)
                    findViewById<TextView>(R.id.tv_goods_flag).setBackgroundResource(R.color.white)
                    connectNet()
                }
            }
        })
    }

    override fun connectNet() {
        // flag and page are rewritten on every call, so the request always reflects the current
        // mPage, whichever path changed it.
        mMap["flag"] = flag
        mMap["page"] = mPage
        disposable = NetworkRequest.getNetworkApi()!!.getCaigouInOrder(mMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<CaigouInOrderBean> {
                    // Both indicators are closed on every response, because the request may have
                    // come from either gesture or from a tab switch or search.
                    mRf?.finishLoadmore()
                    mRf?.finishRefreshing()
                    if (it.code != 0) {
                        ToastUtil.showToast(it.msg)
                    } else {
                        val data = it.data
                        findViewById<TextView>(R.id.tv_total_num).text = "合计数量：${data.data.sum}"
                        findViewById<TextView>(R.id.tv_total_money).text = "合计金额：${data.data.count_price}"

                        // The base's load-more compares mPage with this total to decide whether
                        // another page exists.
                        mTotalPage = data.list.totalPage
                        val list = data.list.list
                        if (mIsClear) {
                            mList.clear()
                        }
                        // This is reset after every successful response, so only a load-more,
                        // which sets it to false, adds rows to the end. For example, after pages 1
                        // and 2 mList holds both pages' rows, and a later refresh clears it first.
                        mIsClear = true
                        mList.addAll(list)
                        mAdapter.setList(mList)
                    }
                }, Consumer<Throwable> {
                    // On failure the list stays as it was and mIsClear is left unchanged.
                    ToastUtil.showToast("获取数据失败")
                    mRf?.finishLoadmore()
                    mRf?.finishRefreshing()
                })
    }

    /**
     * Starts at 1, which matches the goods tab that initData highlights.
     */
    private var flag = 1
    override fun getLayoutId(): Int {
        return R.layout.activity_caigou_in_order_report
    }
}
