/*
 * Shows a paged, searchable list of stock-in or stock-out documents, chosen by a type string and a
 * status passed in the fragment arguments. initView turns those arguments into a title and a flag,
 * sets up pull-to-refresh, load-more and a search box, then sends the first request. connectNet
 * builds the query from the shared page, keyword and status fields and picks the API by flag. Each
 * successful response either replaces or extends listRv, depending on isClear, before the adapter
 * is redrawn. An EventBus message with what 10034 also reloads page 1, so the fragment registers
 * in initView and unregisters in onDestroyView.
 */
package com.fentebex.customermanagement.module.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.StoreInAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.InStoreListBean
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.ToastUtil
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap
import java.util.LinkedList

import kotlinx.android.synthetic.main.fragment_instore2.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 出入库单据列表页面
 */
class InStroe2Fragment : BaseVfourFragment() , View.OnClickListener {
    /**
     * When true, the next successful response replaces the list. Load-more sets it false so that
     * one response is appended, and every success sets it back to true.
     */
    private  var isClear = false
    private var mMap: MutableMap<String, Any>? = null
    private var listRv: MutableList<InStoreListBean.DataBean.ListBean>? = null
    private var mAdapter: StoreInAdapter? = null
    private var status= 0
    private var page = 1
    /**
     * Updated from each successful response and compared with page to stop load-more. Before the
     * first response it is 1.
     */
    private var totalPage = 1
    private var keyword: String = ""
    var instore_type = ""
    /**
     * Set in initView to 1–4 from the status and type pair, then passed to the adapter and used by
     * connectNet to pick the API. It stays 0 when the status is neither 2 nor 4, or when the type
     * matches none of the four strings.
     */
    var flag = 0
    companion object {
        /**
         * Stores the type and status in the arguments Bundle, which is where initView reads them
         * back.
         */
        fun getInstance(type: String, status: Int): InStroe2Fragment {
            val fragment = InStroe2Fragment()
            val bundle = Bundle()
            bundle.putString("instore_type", type)
            bundle.putInt("status",status)
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_instore2
    }

    override fun initView(rootView: View) {
        // 注册EventBus
        EventBus.getDefault().register(this)
        mMap =HashMap()
        listRv = LinkedList()
        flag=0
        val bundle = arguments
        if(bundle!=null){
            instore_type = bundle.getString("instore_type")
            status = bundle.getInt("status")
            // Status 2 gives the pending titles and status 4 the completed ones. Both map the same
            // type to the same flag, so "销售退货" yields flag 2 under either status.
            if (status==2) {
                if ("采购" == instore_type){
                    title_tv_title.text ="采购待入库"
                    flag=1
                }
                else if ("销售退货" == instore_type){
                    title_tv_title.text ="销售退货待入库"
                    flag=2
                }
                else if ("采购退货" == instore_type){
                    title_tv_title.text ="采购退货待出库"
                    flag=3
                }
                else if ("销售" == instore_type){
                    title_tv_title.text ="销售待出库"
                    flag=4
                }
            }else if(status==4){
                if ("采购" == instore_type){
                    title_tv_title.text ="采购已入库"
                    flag=1
                }
                else if ("销售退货" == instore_type){
                    title_tv_title.text ="销售退货已入库"
                    flag=2
                }
                else if ("采购退货" == instore_type){
                    title_tv_title.text ="采购退货已出库"
                    flag=3
                }
                else if ("销售" == instore_type){
                    title_tv_title.text ="销售已出库"
                    flag=4
                }
            }

        }
        mAdapter = StoreInAdapter(activity)
        mAdapter!!.setFlag(flag)
        MyUtils.setRV(rv_InStroe2, rf_InStroe2, mAdapter, activity)
        rf_InStroe2.setOnRefreshListener(object :RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                super.onRefresh(refreshLayout)
                page=1
                connectNet()
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                super.onLoadMore(refreshLayout)
                // With totalPage 3 and page 3, a toast is shown and no request is sent. With page
                // 2, page becomes 3 and the next page is fetched.
                if(page>=totalPage){
                    Toast.makeText(activity, "没有更多数据了", Toast.LENGTH_SHORT).show()
                    rf_InStroe2.finishLoadmore()
                    return
                }
                // Makes the next page append to the rows already shown instead of replacing them.
                isClear = false
                page++
                connectNet()
            }
        })
        iv_clear.setOnClickListener(this)
        et_search_tv.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Runs on every edit, so each keystroke resets to page 1 and sends a new request whose
            // result replaces the list.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)){//当文本为空时，清空关键字
                    keyword = ""
                    iv_clear.visibility = View.GONE
                }else {
                    iv_clear.visibility = View.VISIBLE
                    keyword = s.toString()//保存关键字
                }
                isClear = true
                page = 1
                connectNet()

            }

        })
        connectNet()
    }
    private fun connectNet() {

        // The same map is reused, so each call overwrites these five entries with the current
        // values.
        mMap!!.put("status", status)
        mMap!!.put("type", instore_type)
        mMap!!.put("enterprise_id", userInfo.enterprise_id)
        mMap!!.put("page", page)
        mMap!!.put("keyword", keyword)

        val nbaNews: Observable<InStoreListBean>?
        nbaNews = when (flag) {
            1 ->{  NetworkRequest.getNetworkApi().inStoreList(mMap!!)}
            2 ->{   NetworkRequest.getNetworkApi().inStoreList(mMap!!)}
            3 ->{   NetworkRequest.getNetworkApi().getOutStoreListBean(mMap!!)}
            4 ->{   NetworkRequest.getNetworkApi().getOutStoreListBean(mMap!!)}
            else ->{   null}
        }
            // The request runs on the IO scheduler and its result is handled on the main thread,
            // where the views are updated. The subscription is kept in disposable.
            disposable = nbaNews?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                {
                    // A nonzero code shows the server message and leaves the list unchanged. Both
                    // branches then stop the refresh and load-more indicators.
                    if (it.code == 0) {
                        totalPage = it.data.totalPage
                        val lists = it.data.list
                        if (isClear) {
                            listRv!!.clear()
                        }
                        isClear = true
                        listRv!!.addAll(lists)
                        mAdapter!!.setList(listRv)
                        mAdapter!!.setType(instore_type)
                        mAdapter!!.notifyDataSetChanged()
                    }
                    else {
                        ToastUtil.showToast(it.msg)
                    }
                    rf_InStroe2.finishLoadmore()
                    rf_InStroe2.finishRefreshing()
                },
                {
                    // On failure the indicators are stopped and the list, page and isClear keep
                    // their current values.
                    rf_InStroe2.finishLoadmore()
                    rf_InStroe2.finishRefreshing()
                    ToastUtil.showToast("获取数据失败")
                }
            )
    }
        override fun onClick(v: View?) {
            // Clearing the text fires onTextChanged with empty text, which hides this button,
            // resets the keyword and reloads page 1.
            if (v!!.id == R.id.iv_clear) {
                et_search_tv.setText("")
            }
        }

    override fun onDestroyView() {
        // Matches the registration in initView so that the destroyed view no longer receives
        // events.
        super.onDestroyView()
        // 解除注册EventBus
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only what 10034 is handled. It reloads page 1 with the current keyword and status, and all
     * other messages are ignored.
     */
    @Subscribe
    fun onEventMainThread(eventBusMsg: EventBusMsg) {

        val what = eventBusMsg.what
        if (what == 10034) {
            page = 1
            connectNet()
        }

    }

}
