/*
 * Shows a paged, pull-to-refresh list of payable records fetched from the network, filtered by one
 * of two type strings chosen from a dropdown popup. One shared parameter map holds enterprise_id,
 * page and type. Refresh, load-more, a dropdown choice and a matching EventBus message each update
 * that map and then call connectNet. connectNet fills the summary labels and either replaces or
 * extends the list depending on mIsClear, while restoreAfterFailure rolls back a failed load-more.
 * initView must run first, since it creates the map, list, adapter and popup and registers for the
 * EventBus events that onDestroyView unregisters.
 */
package com.fentebex.customermanagement.module.fragment

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.Payment2Adapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.PaymentIndexBean
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.ScreenUtil
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.widgets.MyPopupWindow
import com.fentebex.customermanagement.widgets.RvItemDecoration
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PaymentFragment2 : BaseVfourFragment(), View.OnClickListener {

    /*分页的页数*/
    private var page: Int = 1
    /**
     * Backing list handed to the adapter on every success; it keeps pages across load-more calls
     * and is cleared only when a response arrives while mIsClear is true.
     */
    private lateinit var mList: MutableList<PaymentIndexBean.DataBean.ListBean>
    private var mAdapter: Payment2Adapter? = null
    /**
     * Request parameters passed to getPaymentIndexBean; entries are overwritten in place, so the
     * last put for page or type applies to every later request.
     */
    private var hashMap: HashMap<String,Any>? = null
    /*加载更多时为false，新数据追加到列表而不清空*/
    private var  mIsClear: Boolean= false
    /**
     * Besides being sent as a parameter, this decides which count label connectNet shows.
     */
    private lateinit var mType: String
    var myPopupWindow: MyPopupWindow? = null
    /*总页数*/
    private var totalPage = 1

    override fun getLayoutId(): Int = R.layout.fragment_payment2

    override fun initView(rootView: View?) {
        val tvTitleTV =  requireView().findViewById<TextView>(R.id.title_tv_title)
        tvTitleTV.text = "应付账款"
        EventBus.getDefault().register(this);
        hashMap = HashMap()
        mList = ArrayList()
        hashMap?.put("enterprise_id",userInfo.enterprise_id)
        mAdapter = Payment2Adapter(activity!!)
        requireView()?.findViewById<RecyclerView>(R.id.rv)?.addItemDecoration(RvItemDecoration(0,0,ScreenUtil.dip2px(context,10f),0))
        MyUtils.setRV(requireView()?.findViewById(R.id.rv), requireView()?.findViewById(R.id.rf), mAdapter,activity)
        requireView()?.findViewById<TwinklingRefreshLayout>(R.id.rf)?.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                super.onRefresh(refreshLayout)
                // mIsClear is left as is; after any finished request it is true, so this response
                // replaces the list.
                page = 1
                hashMap?.put("page",page)
                connectNet()

            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                super.onLoadMore(refreshLayout)
                // page is advanced before the bound check; e.g. with totalPage 3 and page 3, page
                // becomes 4, the toast shows and no request is sent.
                page++

                if (page > totalPage) {
                    ToastUtil.showToast("没有更多数据了")
                    requireView()?.findViewById<TwinklingRefreshLayout>(R.id.rf)?.finishLoadmore()
                    return
                }
                // false makes the next success append instead of replace, and lets
                // restoreAfterFailure step page back if this request fails.
                mIsClear = false

                hashMap?.put("page",page)
                connectNet()

            }
        })

        requireView()?.findViewById<TextView>(R.id.tv_type_PaymentFragment2)?.text = "采购"
        hashMap?.put("type","采购")
        mType = "采购"
        mAdapter?.setType(mType)
        // mIsClear is still false here, so the first response is appended to the empty list.
        connectNet()
        //        下拉框
        val list = listOf("采购", "销售退货")
        requireView()?.findViewById<LinearLayout>(R.id.ll_type_PaymentFragment2)?.setOnClickListener(this@PaymentFragment2)
        // Choosing a type resets to page 1, and since mIsClear is true after earlier requests, the
        // new results replace the old list.
        myPopupWindow = MyPopupWindow(context, null, list, object : MyPopupWindow.ChooseItemListener1 {
            override fun choosedItem(i: Int) {
                mType =list[i]
                mAdapter?.setType(mType)
                requireView()?.findViewById<TextView>(R.id.tv_type_PaymentFragment2)?.text = mType
                page = 1
                hashMap?.put("page",page)
                hashMap?.put("type",list[i])
                connectNet()
            }
        })
    }

    private fun connectNet() {
        disposable = NetworkRequest.getNetworkApi()!!.getPaymentIndexBean(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Both finish calls run because connectNet serves refresh and load-more alike.
                    requireView()?.findViewById<TwinklingRefreshLayout>(R.id.rf)?.finishRefreshing()
                    requireView()?.findViewById<TwinklingRefreshLayout>(R.id.rf)?.finishLoadmore()
                    if (it.code != 0) {
                        restoreAfterFailure()
                        ToastUtil.showToast(it.msg)
                    } else {
                        val list = it.data.list
                        requireView()?.findViewById<TextView>(R.id.tv_supplier_num)?.text = "" + it.data.count
                        if ("采购" == mType) {
                            requireView()?.findViewById<TextView>(R.id.tv_label1)?.text = "供应商数"
                        } else {
                            requireView()?.findViewById<TextView>(R.id.tv_label1)?.text = "客户数"
                        }
                        requireView()?.findViewById<TextView>(R.id.tv_sum_money)?.text = "${it.data.money} 元"
                        
                        totalPage = it.data.totalPage
                        // Example: page 2 arrives with mIsClear false, so page-1 items stay and
                        // page-2 items are appended; mIsClear then becomes true for the next
                        // refresh.
                        if (mIsClear)
                            mList.clear()
                        mIsClear = true
                        mList.addAll(list)
                        mAdapter?.setList(mList)
                    }
                }, {
                    requireView()?.findViewById<TwinklingRefreshLayout>(R.id.rf)?.finishRefreshing()
                    requireView()?.findViewById<TwinklingRefreshLayout>(R.id.rf)?.finishLoadmore()
                    restoreAfterFailure()
                    ToastUtil.showToast("获取数据失败")
                })
    }

    private fun restoreAfterFailure() {
        // Only a failed load-more steps back: if page 2 fails, page returns to 1, so the next
        // load-more asks for page 2 again.
        if (!mIsClear && page > 1) {
            page--
        }
        mIsClear = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    fun onEventMainThread(event: EventBusMsg) {
        // Other what values are ignored; a match reloads page 1 with the current type.
        if (event.what == 1010) {
            page = 1
            hashMap?.put("page",page)
            connectNet()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_type_PaymentFragment2-> {
                myPopupWindow!!.showAsDropDown(requireView()?.findViewById(R.id.ll_type_PaymentFragment2))
            }
        }
    }
}
