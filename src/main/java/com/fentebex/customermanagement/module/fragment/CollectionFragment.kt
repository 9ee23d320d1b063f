/*
 * Shows a paged list of receivables with a customer count and a total outstanding amount, filtered
 * by a type picked from a drop-down popup. All queries go through connectNet, which sends the
 * shared hashMap of request parameters. Pull-to-refresh, load-more and the popup first change
 * page, type or the clear flag, then call connectNet. The response handler uses mIsClear to decide
 * whether to replace the list or append to it. restoreAfterFailure rolls back a page increment
 * that never loaded.
 */
package com.fentebex.customermanagement.module.fragment

import android.view.View
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.CollectionAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.ReceivableBean
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.ScreenUtil
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.widgets.MyPopupWindow
import com.fentebex.customermanagement.widgets.RvItemDecoration
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_payment2.*
import java.util.ArrayList
import java.util.HashMap

class CollectionFragment : BaseVfourFragment(), View.OnClickListener {

    //    应收账款列表
    private var mList: MutableList<ReceivableBean.DataBean.ListBean>? = null
    private var mAdapter: CollectionAdapter? = null
    // popuwindow的选项
    private lateinit var mType: String

    //    是否清除列表数据源
    private var mIsClear = false
    //    页数相关
    private var page = 1
    /**
     * Read from each successful response; load-more stops once page would pass it.
     */
    private var totalPage = 1
    /** 网络请求参数 */
    private var hashMap: HashMap<String, Any?>? = null

    var myPopupWindow: MyPopupWindow? = null

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ll_type_PaymentFragment2 -> {
                // The popup is built later in initView, so a tap before that point would throw
                // here.
                myPopupWindow!!.showAsDropDown(ll_type_PaymentFragment2)
            }
        }
    }

    override fun initView(rootView: View?) {
        title_tv_title.text = "应收账款"
        tv_label1.text = "客户数"
        tv_label2.text = "合计待收"
        ll_type_PaymentFragment2.setOnClickListener(this)
        hashMap = HashMap()
        mList = ArrayList()
        // The first request sends no "page" key; one is only set by refresh, load-more or a type
        // change.
        hashMap!!["enterprise_id"] = userInfo.enterprise_id
        hashMap!!["type"] = "销售"
        tv_type_PaymentFragment2.text = "销售"
        mAdapter = CollectionAdapter(activity!!)
        rv.addItemDecoration(RvItemDecoration(0, 0,
                ScreenUtil.dip2px(context, 10f),
                0
        ))

        MyUtils.setRV(rv, rf, mAdapter, activity)
        rf.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                super.onRefresh(refreshLayout)
                // Refresh relies on mIsClear already being true from the last finished request, so
                // the reply replaces the list.
                page = 1
                hashMap!!["page"] = page
                connectNet()
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                super.onLoadMore(refreshLayout)
                // Page is raised before the check, so with totalPage 3 and page 3 it becomes 4,
                // the toast shows, and no request is sent.
                page++
                if (page > totalPage) {
                    ToastUtil.showToast("没有更多数据了")
                    rf.finishLoadmore()
                    return
                }
                // Append mode: the reply's items are added after the ones already shown.
                mIsClear = false
                hashMap!!["page"] = page
                connectNet()
            }
        }
        )

        mType = "销售"
        val list = listOf("销售", "采购退货")
        myPopupWindow = MyPopupWindow(context, null, list, object : MyPopupWindow.ChooseItemListener1 {
            override fun choosedItem(i: Int) {
                mType = list[i]
                tv_type_PaymentFragment2.text = mType
                // mIsClear is not set here, so after any finished request it is true and the new
                // type's rows replace the old ones.
                page = 1
                hashMap!!["page"] = page
                hashMap!!["type"] = list[i]
                connectNet()
            }
        })
        connectNet()
    }

    private fun connectNet() {
        disposable = NetworkRequest.getNetworkApi()!!.getReceivableBean(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // Both indicators are stopped whatever kind of request started this call.
                    rf.finishRefreshing()
                    rf.finishLoadmore()
                    if (it.code == 0) {
                        val list = it.data.list
                        tv_supplier_num.text = "${it.data.customer_count}"
                        tv_sum_money.text = "${it.data.money} 元"
                        totalPage = it.data.totalPage
                        // After every reply the flag goes back to true, so only the load-more that
                        // set it to false appends.
                        if (mIsClear) {
                            mList!!.clear()
                        }
                        mIsClear = true
                        mList!!.addAll(list)
                        // The current type goes to the adapter with the rows.
                        mAdapter!!.setList(mList!!, mType)
                    } else {
                        restoreAfterFailure()
                        ToastUtil.showToast(it.msg)
                    }
                },
                        Consumer {
                            rf.finishRefreshing()
                            rf.finishLoadmore()
                            restoreAfterFailure()
                            ToastUtil.showToast("获取数据失败")
                        })
    }

    private fun restoreAfterFailure() {
        // Only a failed load-more rolls back. For example, a load-more on page 2 that fails sets
        // page back to 1, so the next load-more asks for page 2 again. A failed refresh leaves
        // page at 1.
        if (!mIsClear && page > 1) {
            page--
        }
        mIsClear = true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_payment2
    }

}
